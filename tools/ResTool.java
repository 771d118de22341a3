// ResTool: helpers around Debian's aapt (v1) so that an app keeps hand-written R classes with fixed ids.
// Run with the JDK's single-file launcher:  java tools/ResTool.java <command> ...
//   public  <outValuesDir> <attrSlot> <resDirs(:-separated)> <R.java>...   -> public.xml + ids.xml (aapt-side type ids)
//   remap   <in.apk> <out.apk> <attrSlot>                                  -> swaps type ids 0x01 <-> attrSlot in arsc + binary XML
//   rtxt    <in R.txt> <out R.txt> <attrSlot>                              -> same swap on an aapt R.txt
//   rjava   <final R.txt> <outSrcDir> <aarDir>...                          -> one R.java per AAR package, symbols from the AAR's R.txt
//   check   <final R.txt> <R.java>...                                      -> every field of the kept R classes must equal the table
//   slot    <R.java>...                                                    -> the attr type id of the kept R classes
//   aar-classes <dirOfAars> <classesDir>                                   -> classes.jar + libs/*.jar of each AAR, unpacked into one folder
//   aar-unpack  <dirOfAars> <outDir>                                       -> each AAR unpacked to outDir/<file name without .aar>/
// Why the swap: aapt v1 aborts with "First type is not attr!" unless attr is type 0x01, while the app's R
// (made by aapt2) has anim=0x01 and attr=0x04. We let aapt build with attr<->anim swapped, then swap back.
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Reads and rewrites the 0x7fTTEEEE resource ids of one app: `swap` exchanges type byte 0x01 with
 * a given slot and leaves everything else alone, and applying it twice gives back the input. Kept
 * R classes are parsed by regex (`parseKeptR`, `parseKeptArrays`). These maps feed `attrSlot`,
 * `genPublic` (with `definedNames` mapping underscore field names back to resource names) and
 * `check`. `remapApk` edits resources.arsc and binary XML in place through little-endian
 * ByteBuffers, changing type chunk ids, type name order and every id-bearing value. `readRtxt`
 * turns R.txt lines into type/name/value-text maps for `rjava` and `check`. The same slot must be
 * passed to public, remap and rtxt for ids to come back to the kept values.
 */
public class ResTool {
  public static void main(String[] a) throws Exception {
    // Arguments are positional after the command word; Integer.decode lets the slot be written as
    // 0x04 or 4.
    switch (a[0]) {
      case "public": genPublic(Paths.get(a[1]), Integer.decode(a[2]), a[3], Arrays.copyOfRange(a, 4, a.length)); break;
      case "remap": remapApk(Paths.get(a[1]), Paths.get(a[2]), Integer.decode(a[3])); break;
      case "rtxt": remapRtxt(Paths.get(a[1]), Paths.get(a[2]), Integer.decode(a[3])); break;
      case "rjava": rjava(Paths.get(a[1]), Paths.get(a[2]), Arrays.copyOfRange(a, 3, a.length)); break;
      case "check": check(Paths.get(a[1]), Arrays.copyOfRange(a, 2, a.length)); break;
      case "aar-classes": aarClasses(Paths.get(a[1]), Paths.get(a[2])); break;
      case "aar-unpack": aarUnpack(Paths.get(a[1]), Paths.get(a[2])); break;
      // Printed as two hex digits, e.g. 0x04, in a form the other commands' Integer.decode
      // accepts.
      case "slot": System.out.printf("0x%02x%n", attrSlot(Arrays.copyOfRange(a, 1, a.length))); break;
      default: throw new IllegalArgumentException(a[0]);
    }
  }

  // ---------------------------------------------------------------- AARs (Maven's plexus archiver knows no "aar")
  static List<Path> aars(Path dir) throws IOException {
    // A missing folder yields an empty list, so the AAR commands then do nothing instead of
    // failing.
    if (!Files.isDirectory(dir)) return List.of();
    // Sorted by path, so in aarClasses a later AAR's file replaces a same-named file from an
    // earlier one.
    try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
  }

  /**
   * Writes each accepted non-directory entry of a zip stream under dest, replacing existing files;
   * the stream is left open for the caller to close.
   */
  static void unzip(InputStream in, Path dest, java.util.function.Predicate<String> keep) throws IOException {
    ZipInputStream z = new ZipInputStream(in);
    for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || !keep.test(n)) continue;
      // Normalizing and then requiring a dest prefix rejects names such as ../x that would resolve
      // outside dest; both callers pass an absolute, normalized dest so the prefix test compares
      // like paths.
      Path t = dest.resolve(n).normalize();
      if (!t.startsWith(dest)) throw new IOException("bad entry " + n);
      Files.createDirectories(t.getParent());
      // Copying from the ZipInputStream reads only the current entry's bytes.
      Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  // SmartRefreshLayout's AARs on Maven Central still name the old support library (Gradle's Jetifier rewrites
  // them on the fly); the same rewrite here, on the class names in each class file's constant pool.
  static final String[][] JETIFY = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"}};

  /**
   * Rewrites only Utf8 constants (tag 1) of a class file, applying the JETIFY pairs in table
   * order; all other pool entries are copied by their fixed sizes. Order matters: ViewPager
   * precedes the general v4/view/ prefix, else android/support/v4/view/ViewPager would become
   * androidx/core/view/ViewPager.
   */
  static byte[] jetify(byte[] c) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
    ByteArrayOutputStream bo = new ByteArrayOutputStream(); DataOutputStream out = new DataOutputStream(bo);
    // Magic number, then minor and major version, copied as two u4 values.
    out.writeInt(in.readInt()); out.writeInt(in.readInt());
    // Pool entries are numbered 1 to count-1, hence the loop starts at 1.
    int n = in.readUnsignedShort(); out.writeShort(n);
    for (int i = 1; i < n; i++) {
      int tag = in.readUnsignedByte(); out.writeByte(tag);
      switch (tag) {
        case 1: { String u = in.readUTF(); for (String[] m : JETIFY) u = u.replace(m[0], m[1]); out.writeUTF(u); break; }
        // Long and double constants occupy two pool indexes, so i skips the next one.
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        default: out.writeInt(in.readInt()); // 3 4 9 10 11 12 17 18
      }
    }
    // Everything after the pool refers to it by index, and indexes do not move when a Utf8 string
    // changes length, so the rest is copied unchanged.
    in.transferTo(out);
    return bo.toByteArray();
  }

  /**
   * Merges the class jars of all AARs into one folder; each jar's manifest, module-info classes
   * and signature files are not extracted.
   */
  static void aarClasses(Path dir, Path out) throws IOException {
    // Made absolute and normalized so unzip's prefix check matches the resolved entry paths.
    out = out.toAbsolutePath().normalize();
    int n = 0;
    for (Path aar : aars(dir)) {
      try (ZipFile zf = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(zf.entries())) {
          String name = e.getName();
          if (!(name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar")))) continue;
          unzip(zf.getInputStream(e), out, x -> !(x.equals("META-INF/MANIFEST.MF") || x.endsWith("module-info.class")
              || x.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")));
          // After each jar of a matching AAR, every class under com/scwang is rewritten again;
          // classes already rewritten stay the same because no replacement target contains an
          // android/support/ prefix.
          if (aar.getFileName().toString().startsWith("io.github.scwang90.")) {
            try (Stream<Path> cs = Files.walk(out.resolve("com/scwang"))) {
              for (Path cf : cs.filter(x -> x.toString().endsWith(".class")).collect(Collectors.toList())) Files.write(cf, jetify(Files.readAllBytes(cf)));
            }
          }
          // Counts jars unpacked, not AARs.
          n++;
        }
      }
    }
    System.out.println("ResTool: unpacked " + n + " class jars of " + aars(dir).size() + " AARs into " + out);
  }

  /**
   * Gives each AAR its own folder and skips code entries (classes.jar, libs/, jni/, lint.jar),
   * keeping the rest, including any R.txt and AndroidManifest.xml that rjava looks for.
   */
  static void aarUnpack(Path dir, Path out) throws IOException {
    for (Path aar : aars(dir)) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path d = out.resolve(name).toAbsolutePath().normalize();
      try (InputStream in = Files.newInputStream(aar)) {
        unzip(in, d, x -> !(x.equals("classes.jar") || x.startsWith("libs/") || x.startsWith("jni/") || x.equals("lint.jar")));
      }
    }
  }

  // ---------------------------------------------------------------- kept R.java parsing
  static final Pattern CLS = Pattern.compile("static\\s+final\\s+class\\s+(\\w+)");
  static final Pattern FIELD = Pattern.compile("static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
  static final Pattern ARR = Pattern.compile("static\\s+final\\s+int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}", Pattern.DOTALL);

  /** type -> name -> id (styleable: name -> index) */
  static Map<String, Map<String, Integer>> parseKeptR(Path p) throws IOException {
    String src = Files.readString(p);
    Map<String, Map<String, Integer>> out = new TreeMap<>();
    // walk class by class (inner classes are not nested deeper than one level in R)
    Matcher cm = CLS.matcher(src);
    List<int[]> bounds = new ArrayList<>(); List<String> names = new ArrayList<>();
    // Only where each class header ends is recorded; fields belong to the nearest class header
    // above them, up to the next header.
    while (cm.find()) { bounds.add(new int[]{cm.end()}); names.add(cm.group(1)); }
    for (int i = 0; i < names.size(); i++) {
      // The last class runs to the end of the source.
      int from = bounds.get(i)[0], to = i + 1 < names.size() ? bounds.get(i + 1)[0] : src.length();
      // Values are parsed as long and narrowed to int, so a hex literal above 0x7fffffff keeps its
      // 32-bit pattern.
      Matcher fm = FIELD.matcher(src.substring(from, to));
      // Two classes with the same simple name share one map.
      Map<String, Integer> m = out.computeIfAbsent(names.get(i), k -> new TreeMap<>());
      while (fm.find()) m.put(fm.group(1), (int) Long.parseLong(fm.group(2).startsWith("0x") ? fm.group(2).substring(2) : fm.group(2), fm.group(2).startsWith("0x") ? 16 : 10));
    }
    return out;
  }
  /**
   * Keys are bare field names from all classes of the file; line comments inside the braces are
   * removed before splitting, and empty pieces such as from a trailing comma are dropped.
   */
  static Map<String, int[]> parseKeptArrays(Path p) throws IOException {
    Map<String, int[]> out = new TreeMap<>();
    Matcher m = ARR.matcher(Files.readString(p));
    while (m.find()) {
      String body = m.group(2).replaceAll("//[^\n]*", "").trim();
      out.put(m.group(1), body.isEmpty() ? new int[0] : Arrays.stream(body.split(",")).map(String::trim).filter(s -> !s.isEmpty())
          .mapToInt(s -> (int) Long.parseLong(s.startsWith("0x") ? s.substring(2) : s, s.startsWith("0x") ? 16 : 10)).toArray());
    }
    return out;
  }

  /** The type id that the kept R classes give to attr (aapt2 put it at 0x04 in the app); all must agree. */
  static int attrSlot(String[] rFiles) throws IOException {
    Set<Integer> t = new TreeSet<>();
    // The type id is bits 16 to 23: 0x7f040012 gives 0x04. Files without an attr class contribute
    // nothing.
    for (String rf : rFiles) for (int v : parseKeptR(Paths.get(rf)).getOrDefault("attr", Map.of()).values()) t.add((v >> 16) & 0xff);
    // Fails both when no attr ids are found and when files disagree.
    if (t.size() != 1) throw new IllegalStateException("attr type ids in kept R classes: " + t);
    return t.iterator().next();
  }

  /**
   * Only app-package ids (top byte 0x7f) change. With slot 4: 0x7f010005 becomes 0x7f040005,
   * 0x7f040005 becomes 0x7f010005, 0x7f020005 and 0x01010000 stay.
   */
  static int swap(int id, int slot) {
    // Unsigned shift, so ids with the top bit set are compared by their real top byte.
    if ((id >>> 24) != 0x7f) return id;
    int t = (id >> 16) & 0xff;
    int t2 = t == 1 ? slot : t == slot ? 1 : t;
    // The mask clears only the type byte before the new one is put in.
    return (id & 0xff00ffff) | (t2 << 16);
  }

  // ---------------------------------------------------------------- public.xml generation
  static final Pattern VALUE_DEF = Pattern.compile("<(\\w[\\w-]*)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
  static final Pattern TYPE_ATTR = Pattern.compile("\\btype=\"([^\"]+)\"");
  static final Pattern PLUS_ID = Pattern.compile("@\\+id/([\\w.]+)");

  /** Collects real resource names (which may contain '.') so that R field names (with '_') can be mapped back. */
  static Map<String, String> definedNames(String resDirs) throws IOException {
    Map<String, String> real = new HashMap<>(); // "type/normalized" -> real name
    // Colon-separated list; entries that are not folders are skipped.
    for (String d : resDirs.split(":")) {
      Path root = Paths.get(d);
      if (!Files.isDirectory(root)) continue;
      try (Stream<Path> s = Files.walk(root)) {
        for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
          // The type is the folder name before its first '-', so drawable-hdpi counts as drawable
          // and values-night as values.
          String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0];
          String fn = f.getFileName().toString();
          if (type.equals("values")) {
            String x = Files.readString(f, StandardCharsets.UTF_8);
            Matcher m = VALUE_DEF.matcher(x);
            while (m.find()) {
              String tag = m.group(1), t = tag;
              // An item counts only with a type attribute: item type="id" name="x" yields id/x.
              // Every *-array tag counts as array; declare-styleable, public, enum, flag,
              // java-symbol and android:-prefixed attr tags are not recorded.
              if (tag.equals("item")) { Matcher tm = TYPE_ATTR.matcher(m.group(2) + m.group(4)); if (!tm.find()) continue; t = tm.group(1); }
              else if (tag.endsWith("-array")) t = "array";
              else if (tag.equals("declare-styleable") || tag.equals("public") || tag.equals("enum") || tag.equals("flag") || tag.equals("java-symbol")) continue;
              else if (tag.equals("attr") && m.group(3).startsWith("android:")) continue;
              // Keys use '_' for '.' because R fields cannot hold dots: style Theme.App is keyed
              // style/Theme_App and maps back to Theme.App. The first spelling seen wins.
              real.putIfAbsent(t + "/" + m.group(3).replace('.', '_'), m.group(3));
            }
          } else {
            // The name stops at the first dot, so icon.9.png is drawable/icon.
            String name = fn.contains(".") ? fn.substring(0, fn.indexOf('.')) : fn;
            real.putIfAbsent(type + "/" + name, name);
            // XML files also declare ids through @+id/name.
            if (fn.endsWith(".xml")) {
              Matcher m = PLUS_ID.matcher(Files.readString(f, StandardCharsets.UTF_8));
              while (m.find()) real.putIfAbsent("id/" + m.group(1).replace('.', '_'), m.group(1));
            }
          }
        }
      }
    }
    return real;
  }

  /**
   * Pins every kept non-styleable field under its real resource name. It writes public.xml with
   * ids passed through swap so they match aapt's order with attr first. It also writes ids.xml
   * declaring each pinned id.
   */
  static void genPublic(Path outDir, int slot, String resDirs, String[] rFiles) throws IOException {
    Map<String, String> real = definedNames(resDirs);
    Map<String, Integer> pins = new TreeMap<>(); // "type/realName" -> id
    Map<Integer, String> byId = new HashMap<>();
    int undefined = 0;
    for (String rf : rFiles) {
      for (var e : parseKeptR(Paths.get(rf)).entrySet()) {
        // Styleable fields hold indexes into arrays, not resource ids.
        if (e.getKey().equals("styleable")) continue;
        for (var f : e.getValue().entrySet()) {
          String key = e.getKey() + "/" + f.getKey();
          String name = real.get(key);
          // An id missing from res is still pinned, under its field name, since ids.xml below
          // declares it; a missing name of any other type is counted and left out.
          if (name == null) { name = f.getKey(); if (!e.getKey().equals("id")) { undefined++; continue; } } // unused names stay undefined
          String k = e.getKey() + "/" + name;
          Integer old = pins.put(k, f.getValue());
          // The same resource across several R files must carry one id.
          if (old != null && !old.equals(f.getValue())) throw new IllegalStateException(k + " pinned twice: " + Integer.toHexString(old) + " vs " + Integer.toHexString(f.getValue()));
          String prev = byId.put(f.getValue(), k);
          // Two different resources may not share one id.
          if (prev != null && !prev.equals(k)) throw new IllegalStateException("id 0x" + Integer.toHexString(f.getValue()) + " used by " + prev + " and " + k);
        }
      }
    }
    Files.createDirectories(outDir);
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by tools/ResTool.java from the kept R classes; aapt-side ids (attr and type 0x01 swapped) -->\n<resources>\n");
    StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    // Pins is a TreeMap, so output is sorted by type and name and stays stable between runs.
    for (var e : pins.entrySet()) {
      String[] tn = e.getKey().split("/", 2);
      // With slot 4, attr 0x7f040003 is written as 0x7f010003 and anim 0x7f010000 as 0x7f040000.
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", tn[0], tn[1], swap(e.getValue(), slot)));
      if (tn[0].equals("id")) ids.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", tn[1]));
    }
    Files.writeString(outDir.resolve("public.xml"), pub.append("</resources>\n"));
    Files.writeString(outDir.resolve("ids.xml"), ids.append("</resources>\n"));
    System.out.println("ResTool: pinned " + pins.size() + " resources (" + undefined + " not defined in res)");
  }

  // ---------------------------------------------------------------- binary remap
  static void remapApk(Path in, Path out, int slot) throws IOException {
    int n = 0;
    // Every entry is copied to a new zip; the byte array is rewritten in place through the
    // ByteBuffer that wraps it.
    try (ZipFile zf = new ZipFile(in.toFile()); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(out))) {
      for (ZipEntry e : Collections.list(zf.entries())) {
        byte[] data = zf.getInputStream(e).readAllBytes();
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Text XML files are copied untouched; only XML whose first chunk type is 0x0003 (binary
        // XML) is remapped.
        if (e.getName().equals("resources.arsc")) { remapArsc(b, slot); n++; }
        else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) { remapXml(b, slot); n++; }
        // A fresh entry, so sizes recorded for the input are not carried onto the output.
        ZipEntry ne = new ZipEntry(e.getName());
        ne.setMethod(e.getMethod());
        // ZipOutputStream needs CRC and both sizes before writing a STORED entry; deflated entries
        // get them computed while writing.
        if (e.getMethod() == ZipEntry.STORED) { CRC32 c = new CRC32(); c.update(data); ne.setCrc(c.getValue()); ne.setSize(data.length); ne.setCompressedSize(data.length); }
        zo.putNextEntry(ne); zo.write(data); zo.closeEntry();
      }
    }
    System.out.println("ResTool: remapped type 0x01<->0x" + Integer.toHexString(slot) + " in " + n + " entries of " + out.getFileName());
  }

  /**
   * Types 0x01, 0x02, 0x07 and 0x08 are reference, attribute, dynamic reference and dynamic
   * attribute, the values that hold ids; ints, colors and string indexes are left alone.
   */
  static void fixRef(ByteBuffer b, int valueOff, int slot) { // Res_value at valueOff: size u16, res0 u8, dataType u8, data u32
    int type = b.get(valueOff + 3) & 0xff;
    if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(valueOff + 4, swap(b.getInt(valueOff + 4), slot));
  }

  /**
   * Walks the table's top-level chunks (header size at offset 2, total size at 4) by each chunk's
   * size and remaps package chunks (0x0200).
   */
  static void remapArsc(ByteBuffer b, int slot) {
    if (b.getShort(0) != 0x0002) throw new IllegalStateException("not a resource table");
    int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
    while (pos < end) {
      int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
      if (type == 0x0200) remapPackage(b, pos, slot);
      pos += size;
    }
  }

  static void remapPackage(ByteBuffer b, int p, int slot) {
    // Packages other than 0x7f are skipped.
    int pkgId = b.getInt(p + 8);
    if (pkgId != 0x7f) return;
    // The type strings offset sits at 268: package id u32 at 8, then a 128-char UTF-16 name of 256
    // bytes from 12.
    int hs = b.getShort(p + 2) & 0xffff, size = b.getInt(p + 4), typeStrings = b.getInt(p + 268);
    // type name pool: swap string offsets of index 0 and slot-1 so that names follow their new ids
    int sp = p + typeStrings, count = b.getInt(sp + 8), offs = sp + (b.getShort(sp + 2) & 0xffff);
    // Type id t has its name at pool index t-1, so slot-1 must exist.
    if (slot - 1 >= count) throw new IllegalStateException("type pool has only " + count + " names");
    int o0 = b.getInt(offs), o1 = b.getInt(offs + 4 * (slot - 1));
    // Swapping the two offset slots makes the name at index 0 the one for the new type id 1 and
    // vice versa.
    b.putInt(offs, o1); b.putInt(offs + 4 * (slot - 1), o0);
    b.putInt(sp + 16, b.getInt(sp + 16) & ~1); // clear SORTED flag
    // Child chunks (type strings, key strings, typeSpec and type chunks) start after the package
    // header.
    int pos = p + hs, end = p + size;
    while (pos < end) {
      int ct = b.getShort(pos) & 0xffff, chs = b.getShort(pos + 2) & 0xffff, cs = b.getInt(pos + 4);
      // TypeSpec (0x0202) and type (0x0201) chunks hold their type id at byte 8; it is exchanged
      // the same way swap does for full ids.
      if (ct == 0x0202 || ct == 0x0201) {
        int id = b.get(pos + 8) & 0xff;
        b.put(pos + 8, (byte) (id == 1 ? slot : id == slot ? 1 : id));
      }
      if (ct == 0x0201) {
        int flags = b.get(pos + 9) & 0xff;
        if ((flags & 0x03) != 0) throw new IllegalStateException("sparse/offset16 type chunks are not handled");
        // The u32 entry offsets follow the chunk header; the entry data starts at entriesStart.
        int entryCount = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16);
        for (int i = 0; i < entryCount; i++) {
          int off = b.getInt(pos + chs + 4 * i);
          // An offset of -1 means this configuration has no value for that entry.
          if (off == -1) continue;
          int e = pos + entriesStart + off;
          // An entry is size u16, flags u16, key u32; a simple entry's Res_value follows its size
          // bytes.
          int esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff;
          // A bag entry is followed by a count of 12-byte maps, each an attr id (swapped as an id)
          // plus a Res_value.
          if ((eflags & 0x0001) != 0) { // complex (bag)
            b.putInt(e + 8, swap(b.getInt(e + 8), slot)); // parent
            int mc = b.getInt(e + 12), m = e + esize;
            for (int k = 0; k < mc; k++, m += 12) { b.putInt(m, swap(b.getInt(m), slot)); fixRef(b, m + 4, slot); }
          } else fixRef(b, e + esize, slot);
        }
      }
      pos += cs;
    }
  }

  /**
   * Walks binary XML chunks: the resource map (0x0180) is an array of attribute ids, each swapped.
   * In start-element chunks (0x0102) each attribute's typed value is fixed. In CDATA chunks
   * (0x0104) the typed value after the data index is fixed.
   */
  static void remapXml(ByteBuffer b, int slot) {
    int pos = b.getShort(2) & 0xffff, end = b.getInt(4);
    while (pos < end) {
      int ct = b.getShort(pos) & 0xffff, chs = b.getShort(pos + 2) & 0xffff, cs = b.getInt(pos + 4);
      if (ct == 0x0180) for (int q = pos + chs; q < pos + cs; q += 4) b.putInt(q, swap(b.getInt(q), slot));
      else if (ct == 0x0102) {
        // The attribute extension holds the attribute start, size and count at 8, 10 and 12; each
        // attribute has ns, name and raw value (12 bytes) before its Res_value.
        int ext = pos + chs, aStart = b.getShort(ext + 8) & 0xffff, aSize = b.getShort(ext + 10) & 0xffff, aCount = b.getShort(ext + 12) & 0xffff;
        for (int i = 0; i < aCount; i++) fixRef(b, ext + aStart + i * aSize + 12, slot);
      } else if (ct == 0x0104) fixRef(b, pos + chs + 4, slot);
      pos += cs;
    }
  }

  // ---------------------------------------------------------------- R.txt handling
  static final Pattern HEX = Pattern.compile("0x([0-9a-fA-F]{8})");
  /**
   * Swaps every 8-hex-digit literal in the text, styleable array elements included; decimal
   * styleable indexes are left. With slot 4, "int attr foo 0x7f010003" becomes 0x7f040003.
   */
  static void remapRtxt(Path in, Path out, int slot) throws IOException {
    Matcher m = HEX.matcher(Files.readString(in));
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swap((int) Long.parseLong(m.group(1), 16), slot)));
    m.appendTail(sb);
    Files.writeString(out, sb.toString());
  }

  /** R.txt: "int type name value" or "int[] styleable name { a, b }" -> type -> name -> raw value text */
  static Map<String, Map<String, String>> readRtxt(Path p) throws IOException {
    Map<String, Map<String, String>> out = new TreeMap<>();
    for (String line : Files.readAllLines(p)) {
      // At most four fields, so an array value such as "{ 0x7f010001, 0x7f010002 }" stays one
      // field.
      String[] f = line.trim().split("\\s+", 4);
      if (f.length < 4) continue;
      // int[] rows get their own key so "int[] styleable Foo {...}" does not collide with "int
      // styleable Foo_bar 0" rows of the same class.
      String key = f[0].equals("int[]") ? "styleable[]" : f[1];
      out.computeIfAbsent(key, k -> new TreeMap<>()).put(f[2], f[3]);
    }
    return out;
  }

  static final Pattern PKG = Pattern.compile("\\bpackage=\"([^\"]+)\"");
  /**
   * Gathers symbol names per manifest package from AAR folders with a non-empty R.txt (folders
   * naming the same package merge). It then writes one R.java per package whose values come from
   * the final table, not from the AAR.
   */
  static void rjava(Path finalRtxt, Path outDir, String[] aarDirs) throws IOException {
    Map<String, Map<String, String>> fin = readRtxt(finalRtxt);
    Map<String, Map<String, Set<String>>> perPkg = new TreeMap<>();
    for (String d : aarDirs) {
      Path rt = Paths.get(d, "R.txt"), man = Paths.get(d, "AndroidManifest.xml");
      if (!Files.exists(rt) || Files.size(rt) == 0 || !Files.exists(man)) continue;
      Matcher m = PKG.matcher(Files.readString(man));
      if (!m.find()) continue;
      Map<String, Set<String>> syms = perPkg.computeIfAbsent(m.group(1), k -> new TreeMap<>());
      readRtxt(rt).forEach((t, names) -> syms.computeIfAbsent(t, k -> new TreeSet<>()).addAll(names.keySet()));
    }
    int files = 0, missing = 0;
    for (var pe : perPkg.entrySet()) {
      StringBuilder sb = new StringBuilder("// generated by tools/ResTool.java from the aapt R.txt, ids as in the final resource table\npackage " + pe.getKey() + ";\n\npublic final class R {\n  private R() {}\n");
      Map<String, StringBuilder> classes = new TreeMap<>();
      for (var te : pe.getValue().entrySet()) {
        boolean arr = te.getKey().equals("styleable[]");
        String cls = arr ? "styleable" : te.getKey();
        StringBuilder cb = classes.computeIfAbsent(cls, k -> new StringBuilder());
        // Array names are looked up under styleable[], others under their own type.
        Map<String, String> src = fin.getOrDefault(te.getKey(), Map.of());
        for (String n : te.getValue()) {
          String v = src.get(n);
          if (v == null) { missing++; continue; }
          // Value text is copied verbatim; an R.txt array value like "{ 0x7f010001 }" is already a
          // valid Java initializer.
          cb.append(arr ? "    public static final int[] " + n + " = " + v + ";\n" : "    public static final int " + n + " = " + v + ";\n");
        }
      }
      // int and int[] styleable fields land in one styleable class, since both map to that class
      // name.
      classes.forEach((c, body) -> sb.append("  public static final class ").append(c).append(" {\n    private ").append(c).append("() {}\n").append(body).append("  }\n"));
      Path f = outDir.resolve(pe.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb.append("}\n"));
      files++;
    }
    System.out.println("ResTool: wrote " + files + " library R classes" + (missing > 0 ? " (" + missing + " library symbols absent from the table, skipped)" : ""));
  }

  /**
   * Compares each kept int field with the final R.txt and each kept int[] with its styleable[]
   * row; mismatches go to stderr and make the process exit with status 1.
   */
  static void check(Path finalRtxt, String[] rFiles) throws IOException {
    Map<String, Map<String, String>> fin = readRtxt(finalRtxt);
    int ok = 0, skipped = 0; List<String> bad = new ArrayList<>();
    for (String rf : rFiles) {
      for (var e : parseKeptR(Paths.get(rf)).entrySet()) {
        for (var f : e.getValue().entrySet()) {
          // Styleable index fields are checked too, against the table's "int styleable" rows.
          String v = fin.getOrDefault(e.getKey(), Map.of()).get(f.getKey());
          if (v == null) skipped++; // a name that res does not define is not pinned
          else if ((int) Long.decode(v).longValue() == f.getValue()) ok++;
          else bad.add(rf + ": " + e.getKey() + "." + f.getKey() + " kept=0x" + Integer.toHexString(f.getValue()) + " table=" + v);
        }
      }
      for (var e : parseKeptArrays(Paths.get(rf)).entrySet()) {
        String v = fin.getOrDefault("styleable[]", Map.of()).get(e.getKey());
        // Braces and whitespace are removed, then elements split on commas and decoded as hex or
        // decimal.
        int[] t = v == null ? null : Arrays.stream(v.replaceAll("[{}\\s]", "").split(",")).filter(s -> !s.isEmpty()).mapToInt(s -> (int) Long.decode(s).longValue()).toArray();
        if (t == null) skipped++; else if (Arrays.equals(t, e.getValue())) ok++; else bad.add(rf + ": styleable " + e.getKey() + " kept=" + Arrays.toString(e.getValue()) + " table=" + v);
      }
    }
    bad.forEach(s -> System.err.println("ResTool: MISMATCH " + s));
    System.out.println("ResTool: " + ok + " kept R values match the resource table, " + bad.size() + " mismatch, " + skipped + " not defined");
    // A non-zero exit status lets a calling build step fail on any mismatch.
    if (!bad.isEmpty()) System.exit(1);
  }
}
