/*
 * Stand-in for the app's backend, which cannot be had: the endpoints of the local server
 * (StubServer), answered from the seed data (seed.json beside this class) and the state kept in
 * memory while it runs: users and tokens, captchas and SMS codes, follows, collects, votes,
 * browsing history, feedback, uploads, inquiries and notices.
 *
 * Paths: "v1/..." is the Volley API (envelope {code,msg,data,nowPage,totalNum,totalPage}; errors
 * as HTTP 200 with code 401/400/404), "advPlan/..." and "topic/list" the ad API, "api/m/..." the
 * Retrofit API (errors as HTTP status with {code,msg}), "files/..." pictures and uploads.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubs.server.StubServer.Part;
import stubs.server.StubServer.Req;
import stubs.server.StubServer.Resp;

import static stubs.server.Json.obj;
import static stubs.server.Json.s;

/**
 * Every endpoint is a Function<Req, Resp> in routes, keyed by its path without a leading slash,
 * and only dispatch runs them. Dispatch and the test accessors are synchronized, so the plain
 * maps, lists and counters below are touched under one lock. A handler that refuses a request
 * throws Fail, and dispatch turns it into an error envelope.
 */
final class Backend {
    /**
     * The msg of every success envelope built by ok, list, paged and index.
     */
    private static final String OK = "成功";
    /**
     * Default page size: used for paged lists, for the first block of index's recommend list, and
     * when history requests give no pageSize.
     */
    private static final int PAGE = 10;
    /**
     * Both the fixed start time and nowText use this zone, so seeded relative times and times
     * stamped later compare correctly.
     */
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /**
     * Zero-padded and ordered from year to second, so these strings sort in time order;
     * sortedDocs, user/notice and the cut of "days" from a timestamp all rely on that.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * 32 characters, from which captcha draws 4 at random, giving 32^4 = 1,048,576 possible
     * captchas.
     */
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** An answer other than success: code and message go into the envelope. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        /**
         * For "v1/" paths this goes only into the body, which is answered with HTTP 200; for every
         * other path it is also the HTTP status.
         */
        final int code;

        /**
         * The message becomes getMessage(), which dispatch copies into the envelope's msg.
         */
        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * Prefix of every absolute URL made here. Paths are appended without a leading slash (base +
     * "files/..."), so base is expected to end with "/".
     */
    private final String base;
    /**
     * Fixed when the server is built: seeded ages (series market dates, news times, seed notices,
     * promotion validity) are counted back or forward from this instant, while nowText reads the
     * clock on each call.
     */
    private final LocalDateTime now = LocalDateTime.now(ZONE);
    /**
     * Source of captcha text, SMS codes and login tokens.
     */
    private final Random rnd = new SecureRandom();
    /**
     * Filled once by routeVolley and routeRetrofit in the constructor. Two keys end in "/" and
     * take an id after them; dispatch reaches them by prefix.
     */
    private final Map<String, Function<Req, Resp>> routes = new HashMap<>();

    // seed, indexed by id
    private final JsonObject seed;
    /**
     * LinkedHashMaps keep seed order, which several answers use as their order: product/selectLine
     * sorts series by the position of their firm in firms, and modelsOf lists models in seed
     * order.
     */
    private final Map<String, JsonObject> brands = new LinkedHashMap<>();
    private final Map<String, JsonObject> firms = new LinkedHashMap<>();
    /**
     * Each series is enriched in the constructor with its brand, its marketTime and its showPrice,
     * none of which the seed gives directly.
     */
    private final Map<String, JsonObject> series = new LinkedHashMap<>();
    private final Map<String, JsonObject> models = new LinkedHashMap<>();
    private final Map<String, JsonObject> cities = new LinkedHashMap<>();
    private final Map<String, JsonObject> dealers = new LinkedHashMap<>();
    private final Map<String, JsonObject> promotions = new LinkedHashMap<>();
    /**
     * Every news item, keyed by id; those with a "vid" are also in videos as the same object, so a
     * hit counted through either map shows in both.
     */
    private final Map<String, JsonObject> docs = new LinkedHashMap<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    /**
     * Price-cut rows of the seed, each naming a dealer, a product (model id) and a cut in the same
     * unit as model prices.
     */
    private final List<JsonObject> cuts;

    // state kept while the server runs
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /**
     * Token to userid. Each login adds a new entry and earlier ones stay, so one user can hold
     * several working tokens until removeUser drops them all.
     */
    private final Map<String, String> tokens = new HashMap<>();
    /**
     * Device token to its current captcha text; login removes it on success.
     */
    private final Map<String, String> captchas = new HashMap<>();
    /**
     * Phone to its current SMS code, removed by a successful login.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    /**
     * What was last issued, keyed "captcha:<device>" or "sms:<phone>", for the test accessors.
     * Entries are overwritten but never removed, so a test can still read a code after login
     * consumed it.
     */
    private final Map<String, String> issued = new HashMap<>();
    /**
     * Userid to series ids, in the order they were set (setOf makes LinkedHashSets); followList
     * reverses that to show the newest first.
     */
    private final Map<String, Set<String>> follows = new HashMap<>();
    /**
     * Userid to liked document ids; for videos too the document id is stored, see mark.
     */
    private final Map<String, Set<String>> zans = new HashMap<>();
    private final Map<String, Set<String>> collects = new HashMap<>();
    private final Map<String, List<JsonObject>> userNotices = new HashMap<>();
    /**
     * Browsing history of all users in one list, oldest first; historyOf filters by creator and
     * reverses.
     */
    private final List<JsonObject> history = new ArrayList<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    /**
     * Purchase requests and price inquiries; the id of each is its 1-based position at the time it
     * is added.
     */
    private final List<JsonObject> leads = new ArrayList<>();
    /**
     * Uploaded files by stored name, with their content types in fileTypes; file() serves them
     * before any generated picture.
     */
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    /**
     * Ids of new users start at 10001, those of personal notices at 1001; history and file numbers
     * start at 1.
     */
    private int nextUser = 10001;
    private int nextHistory = 1;
    private int nextFile = 1;
    private int nextNotice = 1001;

    /**
     * Order matters: firms and models must be indexed before the series loop, which reads a
     * series' firm for its brand and its models for showPrice; the routes are built last.
     */
    Backend(String base) {
        this.base = base;
        seed = loadSeed();
        // s(x, "id") keys each index, so a later seed entry with the same id replaces an earlier
        // one.
        for (JsonObject b : Json.list(seed, "brands")) brands.put(s(b, "id"), b);
        for (JsonObject f : Json.list(seed, "firms")) firms.put(s(f, "id"), f);
        for (JsonObject c : Json.list(seed, "cities")) cities.put(s(c, "id"), c);
        for (JsonObject d : Json.list(seed, "dealers")) dealers.put(s(d, "id"), d);
        for (JsonObject p : Json.list(seed, "promotions")) promotions.put(s(p, "id"), p);
        cuts = Json.list(seed, "cuts");
        for (JsonObject m : Json.list(seed, "models")) models.put(s(m, "id"), m);
        // Each series gets "brand" from its firm, so a series whose firm is not among firms has no
        // brand set from it.
        for (JsonObject l : Json.list(seed, "series")) {
            JsonObject f = firms.get(s(l, "firm"));
            l.addProperty("brand", s(f, "brand"));
            JsonArray mk = l.getAsJsonArray("mk");
            // "mk" holds [months ago, day of month]. For [2, 31] the date is two months before the
            // start date, on day 31 clamped to that month's length, so day 30 in a 30-day month.
            LocalDate month = now.toLocalDate().minusMonths(mk.get(0).getAsInt());
            l.addProperty("marketTime", month.withDayOfMonth(Math.min(mk.get(1).getAsInt(), month.lengthOfMonth())).toString());
            List<JsonObject> own = modelsOf(s(l, "id"), true);
            // showPrice is the price of the cheapest on-sale model; a series with no on-sale model
            // gets none. A model without a price counts as 0 here.
            own.stream().min(Comparator.comparingDouble(m -> Json.d(m, "price", 0)))
                    .ifPresent(m -> l.addProperty("showPrice", s(m, "price")));
            series.put(s(l, "id"), l);
        }
        for (JsonObject d : Json.list(seed, "news")) {
            // Article time is the start time minus "hoursAgo" (0 when absent), in TIME format.
            d.addProperty("ts", now.minusHours(Json.i(d, "hoursAgo", 0)).format(TIME));
            docs.put(s(d, "id"), d);
            // Keyed by "vid", the id the video endpoints take.
            if (d.has("vid")) videos.put(s(d, "vid"), d);
        }
        routeVolley();
        routeRetrofit();
    }

    /** Reads seed.json and makes its /files/ and /h5/ paths absolute on this server. */
    private JsonObject loadSeed() {
        // Looked up next to this class in the same package.
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("stubs/server/seed.json missing");
            // absolute rewrites the parsed tree in place and returns it.
            return (JsonObject) absolute(Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Walks the tree depth first. Objects and arrays are changed in place; a string starting with
     * "/files/" or "/h5/" is replaced, so "/files/x.png" becomes base + "files/x.png". Every other
     * value is returned unchanged.
     */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if (v.startsWith("/files/") || v.startsWith("/h5/")) return Json.el(base + v.substring(1));
        }
        return e;
    }

    /**
     * Printed to standard output so a test run shows issued codes and recorded requests.
     */
    private static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    // ------------------------------------------------------------------ accessors for tests

    synchronized String captchaText(String deviceToken) {
        // A null device reads the key "captcha:", the same one device() gives a request without
        // deviceToken or with "null", so tests on an unset id still find the captcha.
        return issued.get("captcha:" + (deviceToken == null ? "" : deviceToken));
    }

    /**
     * Last code sent to this phone, still there after login has used it up.
     */
    synchronized String smsCode(String phone) {
        return issued.get("sms:" + phone);
    }

    /**
     * The latest feedback as JSON text, or null before any.
     */
    synchronized String lastFeedback() {
        return feedbacks.isEmpty() ? null : feedbacks.get(feedbacks.size() - 1).toString();
    }

    // ------------------------------------------------------------------ dispatch and envelopes

    synchronized Resp dispatch(Req r) {
        if (r.path.startsWith("files/")) return file(r.path.substring(6));
        Function<Req, Resp> h = routes.get(r.path);
        String tail = null;
        if (h == null) {
            for (String prefix : new String[]{"api/m/history/delete/", "api/m/history/clear/"}) {
                // The length check keeps the bare prefix out of this branch; the exact lookup
                // above already handles it.
                if (r.path.startsWith(prefix) && r.path.length() > prefix.length()) {
                    h = routes.get(prefix);
                    tail = r.path.substring(prefix.length());
                }
            }
        }
        // An unknown path answers HTTP 404 even under "v1/", unlike a Fail, which "v1/" paths
        // answer with 200.
        if (h == null) return Resp.json(404, obj("code", 404, "msg", "接口不存在: " + r.path));
        // Put into the request's own params, where handlers read it with r.p.
        if (tail != null) r.params.put("_tail", tail);
        // Only Fail becomes an error envelope; any other exception leaves dispatch.
        try {
            return h.apply(r);
        } catch (Fail f) {
            JsonObject body = obj("code", f.code, "msg", f.getMessage());
            // Fail(401) on a "v1/" path gives HTTP 200 with {code:401, msg}; on an "api/m/" path
            // it gives HTTP 401 with the same body.
            return Resp.json(r.path.startsWith("v1/") ? 200 : f.code, body);
        }
    }

    private static Resp ok(Object data) {
        return Resp.json(200, obj("code", 200, "msg", OK, "data", data));
    }

    /**
     * The whole list as one page: nowPage 0 and totalPage 1, also when the list is empty.
     */
    private static Resp list(List<?> items) {
        return Resp.json(200, obj("code", 200, "msg", OK, "data", items, "nowPage", 0, "totalNum", items.size(), "totalPage", 1));
    }

    /** One page (0-based "page") of the whole list, with nowPage/totalNum/totalPage. */
    private static Resp paged(Req r, List<?> all, int size, Function<List<?>, Object> wrap) {
        int page = Math.max(0, num(r.p("page"), 0));
        int total = all.size();
        List<?> slice = all.subList(Math.min(page * size, total), Math.min(page * size + size, total));
        int pages = Math.max(1, (total + size - 1) / size);
        return Resp.json(200, obj("code", 200, "msg", OK, "data", wrap.apply(slice), "nowPage", page, "totalNum", total, "totalPage", pages));
    }

    /**
     * Whitespace around the number is trimmed; null or text that is not an int gives the default.
     */
    private static int num(String v, int def) {
        try {
            return v == null ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Only an absent parameter is refused with 400; an empty value passes through.
     */
    private static String need(Req r, String key) {
        String v = r.p(key);
        if (v == null) throw new Fail(400, "缺少参数 " + key);
        return v;
    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal form, so 12.98 - 1.5, computed
     * as a double, still rounds HALF_UP to "11.48"; toPlainString never uses exponent notation.
     */
    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The number a value such as "1.5T" or "150kW" starts with. */
    private static double number(String v) {
        // Every character but digits and "." is dropped, so "1.5T" gives 1.5 and "150kW" gives
        // 150; a value with no digits leaves an empty string, which parseDouble rejects.
        return Double.parseDouble(v.replaceAll("[^0-9.]", ""));
    }

    private static String nz(String v) {
        // Turns an empty string into null, so an empty value is sent as null.
        return v == null || v.isEmpty() ? null : v;
    }

    private String nowText() {
        // The clock at call time, unlike the fixed now field.
        return LocalDateTime.now(ZONE).format(TIME);
    }

    // ------------------------------------------------------------------ users

    private JsonObject user(Req r) {
        // An unknown token, or one dropped with its user by removeUser, gives null: the caller
        // counts as logged out.
        String id = r.token == null ? null : tokens.get(r.token);
        return id == null ? null : users.get(id);
    }

    private JsonObject needUser(Req r) {
        // Endpoints that need an account refuse a logged-out caller with 401, which the app reads
        // as "log in first".
        JsonObject u = user(r);
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    private static String uid(JsonObject u) {
        return s(u, "userid");
    }

    /** The UserModel as the app reads it, with the token the caller holds. */
    private static JsonObject userOut(JsonObject u, String token) {
        // The stored user is deep-copied so its own "token" (the last one issued) is left alone,
        // and the answer carries the token this caller holds instead.
        JsonObject out = u.deepCopy();
        out.remove("token");
        Json.put(out, "token", token);
        return out;
    }

    private JsonObject newUser(String phone, String unionid) {
        // Ids count up from 10001 and are never reused, even after removeUser.
        String id = String.valueOf(nextUser++);
        // The name is a fixed prefix plus the last four digits of the phone ("13800001234" ends in
        // "1234"), or plus the id for a third-party account; bindPhone is "1" only when a phone is
        // given.
        JsonObject u = obj("userid", id, "userName", phone != null ? "车友" + phone.substring(phone.length() - 4) : "车友" + id,
                "desc", "", "unionid", unionid, "bindPhone", phone != null ? "1" : "0", "avatar", "", "city", "", "sex", "",
                "phone", phone, "userNameStatus", "1", "descStatus", "1", "avatarStatus", "1");
        users.put(id, u);
        // Every new account starts with one personal welcome notice.
        notice(id, "注册成功", "欢迎加入，快去关注喜欢的车型吧。");
        log("new user " + id + (phone != null ? " phone " + phone : " unionid " + unionid));
        return u;
    }

    private String issueToken(JsonObject u) {
        // 16 random bytes written as 32 lowercase hex characters.
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        tokens.put(t.toString(), uid(u));
        u.addProperty("token", t.toString());
        return t.toString();
    }

    private JsonObject userBy(String key, String value) {
        // Linear scan in registration order; the first match wins, and a null value never matches.
        for (JsonObject u : users.values()) if (value != null && value.equals(s(u, key))) return u;
        return null;
    }

    /**
     * Drops the account, every token pointing at it and all its per-user state; feedbacks and
     * leads keep their entries.
     */
    private void removeUser(String id) {
        users.remove(id);
        tokens.values().removeIf(id::equals);
        follows.remove(id);
        zans.remove(id);
        collects.remove(id);
        userNotices.remove(id);
        history.removeIf(h -> id.equals(s(h, "creator")));
    }

    private void notice(String userId, String title, String content) {
        // Personal notices are numbered from 1001 across all users and stamped with the current
        // time.
        userNotices.computeIfAbsent(userId, k -> new ArrayList<>())
                .add(obj("id", String.valueOf(nextNotice++), "title", title, "content", content, "time", nowText()));
    }

    private static Set<String> setOf(Map<String, Set<String>> m, JsonObject u) {
        // A logged-out caller gets a fresh empty set that is not stored, so reads answer "not set"
        // and writes to it are lost; for a logged-in caller the set is made on first use and kept.
        return u == null ? new HashSet<>() : m.computeIfAbsent(uid(u), k -> new LinkedHashSet<>());
    }

    private static void checkPhone(String phone) {
        // Exactly 11 digits, the first being 1.
        if (phone == null || !phone.matches("1[0-9]{10}")) throw new Fail(400, "请输入正确的手机号");
    }

    private void checkCaptcha(Req r) {
        // Compared case-insensitively against the latest captcha of the request's device. sendSms
        // leaves the captcha in place, so one captcha can send several SMS codes until a login
        // succeeds.
        String want = captchas.get(device(r));
        if (want == null || r.p("verifyCode") == null || !want.equalsIgnoreCase(r.p("verifyCode"))) {
            throw new Fail(400, "图形验证码错误");
        }
    }

    /** The device token of a request; absent, blank and "null" (an unset id in a URL) are one device. */
    private static String device(Req r) {
        String d = r.p("deviceToken");
        // An id printed into a URL while unset arrives as "null", so it is folded in with a
        // missing one.
        return d == null || "null".equals(d) ? "" : d;
    }

    private Resp captcha(Req r) {
        String device = device(r);
        StringBuilder text = new StringBuilder();
        // Four characters drawn independently from CAPTCHA_CHARS.
        for (int i = 0; i < 4; i++) text.append(CAPTCHA_CHARS.charAt(rnd.nextInt(CAPTCHA_CHARS.length())));
        // A new captcha replaces the previous one for this device, so only the latest image is
        // accepted.
        captchas.put(device, text.toString());
        issued.put("captcha:" + device, text.toString());
        log("captcha for " + device + ": " + text);
        // The picture of the text is drawn by StubServer.captcha and sent as PNG bytes.
        return new Resp(200, "image/png", StubServer.captcha(text.toString()));
    }

    private Resp sendSms(Req r) {
        String phone = r.p("phone");
        // The phone is checked before the captcha, so a bad phone is reported first.
        checkPhone(phone);
        checkCaptcha(r);
        // Six digits, zero-padded: 42 becomes "000042". A new code replaces the previous one for
        // this phone.
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        smsCodes.put(phone, code);
        issued.put("sms:" + phone, code);
        log("sms code for " + phone + ": " + code);
        return ok(obj("phone", phone));
    }

    /** user/login (phone, or unionid alone for a third-party sign-in) and user/bindPhone. */
    private Resp login(Req r, boolean bind) {
        String phone = r.p("phone");
        String unionid = r.p("unionid");
        // Third-party sign-in by unionid alone skips captcha and SMS code, and makes an account
        // for an unknown unionid.
        if (!bind && phone == null && unionid != null) {
            JsonObject u = userBy("unionid", unionid);
            if (u == null) u = newUser(null, unionid);
            // An account without a phone gets no token: the app asks to verify a phone first.
            return ok(s(u, "phone") == null ? userOut(u, null) : userOut(u, issueToken(u)));
        }
        // Phone login and binding both need a valid phone, the current captcha of the device and
        // the latest SMS code for that phone.
        checkPhone(phone);
        checkCaptcha(r);
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(r.p("code"))) throw new Fail(400, "动态码错误");
        JsonObject u = userBy("phone", phone);
        // Binding merges accounts: a unionid account with no phone account is taken over; when
        // both exist and differ, the unionid account and all its state are dropped and the phone
        // account keeps going; with neither, a new account is made. The survivor then gets the
        // phone and the unionid.
        if (bind) {
            if (unionid == null) throw new Fail(400, "缺少参数 unionid");
            JsonObject other = userBy("unionid", unionid);
            if (u == null && other != null) {
                u = other;
            } else if (u != null && other != null && u != other) {
                removeUser(uid(other));
            }
            if (u == null) u = newUser(phone, unionid);
            u.addProperty("phone", phone);
            u.addProperty("unionid", unionid);
            u.addProperty("bindPhone", "1");
        } else if (u == null) {
            u = newUser(phone, null);
        }
        // Code and captcha are consumed only after success, so a wrong code can be retried with
        // the same ones.
        smsCodes.remove(phone);
        captchas.remove(device(r));
        return ok(userOut(u, issueToken(u)));
    }

    private Resp setInfo(Req r) {
        JsonObject u = needUser(r);
        // "headPic" only stores the image and answers its URL; the avatar changes once that URL
        // comes back as "pic" with action "info".
        if ("headPic".equals(r.p("action"))) {
            String data = need(r, "imgBase64");
            byte[] img;
            try {
                // Everything up to the first comma is cut off, which drops a data-URL header;
                // without a comma indexOf gives -1 and the whole string is decoded. The MIME
                // decoder also passes over line breaks.
                img = Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                throw new Fail(400, "图片数据错误");
            }
            if (img.length == 0) throw new Fail(400, "图片数据错误");
            return ok(obj("pic", store(img, "head", null)));
        }
        if (!"info".equals(r.p("action"))) throw new Fail(400, "缺少参数 action");
        if (r.p("userName") != null) u.addProperty("userName", r.p("userName"));
        // Only "1" and "2" are stored; any other sex value leaves the old one.
        if ("1".equals(r.p("sex")) || "2".equals(r.p("sex"))) u.addProperty("sex", r.p("sex"));
        // City and desc are read from params directly, so a key that is present is stored after
        // trim even when empty, which clears the field.
        if (r.params.containsKey("city")) u.addProperty("city", r.params.get("city").trim());
        if (r.params.containsKey("desc")) u.addProperty("desc", r.params.get("desc").trim());
        if (r.p("pic") != null) u.addProperty("avatar", r.p("pic"));
        // Answers with the token the request came with.
        return ok(userOut(u, r.token));
    }

    // ------------------------------------------------------------------ model builders

    private String levelName(String id) {
        // Level id to name via the seed's "levels" table.
        return s(seed.getAsJsonObject("levels"), id);
    }

    private JsonObject brandJson(JsonObject b) {
        // The logo path is never uploaded, so file() answers it with a picture generated from the
        // name "brand-<id>".
        return obj("brandId", s(b, "id"), "brandName", s(b, "name"), "logo", base + "files/brand-" + s(b, "id") + ".png",
                "firstChar", s(b, "letter"));
    }

    private List<JsonObject> modelsOf(String lineId, boolean onSaleOnly) {
        // Models of a series in seed order; onSaleOnly drops those with stop "1".
        return models.values().stream().filter(m -> lineId.equals(s(m, "line")))
                .filter(m -> !onSaleOnly || !"1".equals(s(m, "stop"))).collect(Collectors.toList());
    }

    private boolean isNev(JsonObject line) {
        return Json.i(line, "nev", 0) == 1;
    }

    /** A series as CarModel (lineInfo, lists of series). */
    private JsonObject lineJson(JsonObject l, JsonObject user) {
        // cc joins the distinct non-zero engine sizes of the on-sale models: "1.5T" twice and
        // "2.0T" give "1.5T/2.0T"; an all-electric series ("0" only) gives "", which nz turns into
        // null. seatNum and productId come from the first on-sale model in seed order.
        JsonObject b = brands.get(s(l, "brand"));
        JsonObject f = firms.get(s(l, "firm"));
        List<JsonObject> own = modelsOf(s(l, "id"), true);
        String ccs = own.stream().map(m -> s(m, "cc")).filter(c -> !"0".equals(c)).distinct().collect(Collectors.joining("/"));
        return obj("lineId", s(l, "id"), "lineName", s(l, "name"), "brandId", s(b, "id"), "brandName", s(b, "name"),
                "logo", base + "files/brand-" + s(b, "id") + ".png", "pic", base + "files/line-" + s(l, "id") + ".png",
                "showPrice", s(l, "showPrice"), "levelName", levelName(s(l, "level")), "isNev", isNev(l) ? "1" : "0",
                "marketTime", s(l, "marketTime"), "firmId", s(f, "id"), "firmName", s(f, "name"), "cc", nz(ccs),
                "endurance", s(l, "endurance"), "capacity", s(l, "capacity"), "importType", "1",
                "seatNum", own.isEmpty() ? "5" : s(own.get(0), "seats", "5"),
                "productId", own.isEmpty() ? null : s(own.get(0), "id"),
                "isFollow", setOf(follows, user).contains(s(l, "id")) ? "1" : "0");
    }

    /** A car model (productId) as CarModel, with its series' fields. */
    private JsonObject productJson(JsonObject m, JsonObject user) {
        // isFollow is that of the model's series, since follows hold series ids.
        JsonObject l = series.get(s(m, "line"));
        JsonObject b = brands.get(s(l, "brand"));
        return obj("productId", s(m, "id"), "productName", s(m, "name"), "lineId", s(l, "id"), "lineName", s(l, "name"),
                "brandId", s(b, "id"), "brandName", s(b, "name"), "year", s(m, "year"), "stop", s(m, "stop", "0"),
                "showPrice", s(m, "price"), "cc", nz(s(m, "cc")), "hp", s(m, "hp"), "seatNum", s(m, "seats", "5"),
                "importType", "1", "isNev", isNev(l) ? "1" : "0", "speed", s(m, "gear"), "endurance", s(l, "endurance"),
                "capacity", s(l, "capacity"), "levelName", levelName(s(l, "level")), "marketTime", s(l, "marketTime"),
                "pic", base + "files/line-" + s(l, "id") + ".png",
                "isFollow", setOf(follows, user).contains(s(l, "id")) ? "1" : "0");
    }

    private JsonObject dealerJson(JsonObject d, String downPrice) {
        // downPrice is the cut passed in, or null where the caller has no series to price against.
        return obj("dealerId", s(d, "id"), "dealerName", s(d, "name"), "dealerType", s(d, "type"),
                "dealerAddress", s(d, "address"), "brief", s(d, "brief"), "logo", base + "files/dealer-" + s(d, "id") + ".png",
                "phone400", s(d, "phone400"), "xy", s(d, "xy"), "downPrice", downPrice);
    }

    private JsonObject cityJson(JsonObject c) {
        return obj("id", s(c, "id"), "name", s(c, "name"), "firstChar", s(c, "letter"));
    }

    /** An article or video as NewsModel; full adds the text, the related series and dealers. */
    private JsonObject docJson(JsonObject d, JsonObject user, boolean full, String cityId) {
        // "days" is the date part of the timestamp without dashes, 8 digits. The list form carries
        // the summary as content, the full form the body plus the series the item is about and up
        // to three dealers of that series' brand in cityId (any city when null), each with its
        // best cut.
        boolean video = d.has("vid");
        List<String> pics = Json.strings(d, "pics");
        String ts = s(d, "ts");
        JsonObject out = obj("documentId", s(d, "id"), "vid", s(d, "vid"), "title", s(d, "title"), "pic", pics,
                "shareUrl", base + "h5/index.html#/information/article-app?id=" + s(d, "id"), "shareDesc", s(d, "summary"),
                "sharePic", pics.isEmpty() ? null : pics.get(0), "time", ts, "days", ts.substring(0, 10).replace("-", ""),
                "content", full ? s(d, "body") : s(d, "summary"), "className", s(seed.getAsJsonObject("classes"), s(d, "class")),
                "classId", s(d, "class"), "docatt", s(d, "docatt"), "author", s(d, "author"), "hits", s(d, "hits"),
                "isVideo", video ? "1" : "0", "videoLen", s(d, "len"),
                "fileName", video ? base + "files/video-" + s(d, "vid") + ".mp4" : null,
                "isZan", setOf(zans, user).contains(s(d, "id")) ? "1" : "0",
                "isCollect", setOf(collects, user).contains(s(d, "id")) ? "1" : "0");
        if (full) {
            JsonObject line = series.get(s(d, "line"));
            if (line != null) {
                out.add("releLineInfo", lineJson(line, user));
                out.add("dealerList", Json.arr(dealersFor(line, cityId).stream().limit(3)
                        .map(x -> dealerJson(x, bestCut(x, line))).collect(Collectors.toList())));
            }
        }
        return out;
    }

    /**
     * Newest first, comparing the TIME strings of "ts".
     */
    private List<JsonObject> sortedDocs(Predicate<JsonObject> filter) {
        return docs.values().stream().filter(filter).sorted(Comparator.comparing((JsonObject d) -> s(d, "ts")).reversed())
                .collect(Collectors.toList());
    }

    private JsonObject adModel(JsonObject ad) {
        // A missing ad gives an empty object rather than null.
        return ad == null ? obj() : obj("id", s(ad, "planId"), "pic", s(ad, "picUrls"), "url", s(ad, "pageUrl"), "skipType", "3",
                "skipId", s(ad, "planId"));
    }

    private JsonObject ad(String page, String location) {
        // First ad in seed order for the page, and for the location when one is given.
        return Json.list(seed, "ads").stream().filter(a -> page.equals(s(a, "page")))
                .filter(a -> location == null || location.equals(s(a, "location"))).findFirst().orElse(null);
    }

    // ------------------------------------------------------------------ dealers and price cuts

    private List<JsonObject> dealersFor(JsonObject line, String cityId) {
        // A null city or series lifts that filter; a dealer counts for a series when its "brands"
        // list holds the series' brand.
        return dealers.values().stream().filter(d -> cityId == null || cityId.equals(s(d, "city")))
                .filter(d -> line == null || Json.strings(d, "brands").contains(s(line, "brand"))).collect(Collectors.toList());
    }

    /** The largest cut (万) a dealer gives on the models of a series, or null. */
    private String bestCut(JsonObject dealer, JsonObject line) {
        // Looks only at this dealer's cuts on models of this series, and compares them as numbers:
        // cuts "0.8" and "1.5" give "1.5"; none gives null.
        return cuts.stream().filter(c -> s(dealer, "id").equals(s(c, "dealer")))
                .filter(c -> models.containsKey(s(c, "product")) && s(line, "id").equals(s(models.get(s(c, "product")), "line")))
                .map(c -> s(c, "cut")).max(Comparator.comparingDouble(Double::parseDouble)).orElse(null);
    }

    /** Per model, the best cut among the dealers in the city (all cities without cityId). */
    private Map<String, JsonObject> bestCuts(String cityId) {
        // Keyed by model id, in the order models first appear among the cuts; on equal cuts the
        // first row in seed order stays, since only a strictly larger one replaces it.
        Map<String, JsonObject> best = new LinkedHashMap<>();
        for (JsonObject c : cuts) {
            JsonObject d = dealers.get(s(c, "dealer"));
            if (cityId != null && !cityId.equals(s(d, "city"))) continue;
            JsonObject old = best.get(s(c, "product"));
            if (old == null || Json.d(c, "cut", 0) > Json.d(old, "cut", 0)) best.put(s(c, "product"), c);
        }
        return best;
    }

    private List<JsonObject> storeLines(JsonObject dealer, String firmId) {
        // A firm whose brand the dealer does not sell, or an unknown or missing firm, gives an
        // empty list.
        if (firmId == null || !firms.containsKey(firmId)
                || !Json.strings(dealer, "brands").contains(s(firms.get(firmId), "brand"))) return new ArrayList<>();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : series.values()) {
            if (!firmId.equals(s(l, "firm"))) continue;
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            List<JsonObject> own = modelsOf(s(l, "id"), true);
            // Sorting by cc, then hp, then price before grouping makes the cc|hp groups come out
            // in that order, each with its models cheapest first; cc and hp compare as text.
            own.sort(Comparator.comparing((JsonObject m) -> s(m, "cc")).thenComparing(m -> s(m, "hp"))
                    .thenComparingDouble(m -> Json.d(m, "price", 0)));
            for (JsonObject m : own) {
                JsonObject g = groups.computeIfAbsent(s(m, "cc") + "|" + s(m, "hp"),
                        k -> obj("cc", "0".equals(s(m, "cc")) ? "电动" : s(m, "cc"), "hp", s(m, "hp"), "proList", new JsonArray()));
                JsonObject p = productJson(m, null);
                // This dealer's first cut on the model, or "0"; a model priced 15.98 with cut 2
                // gets dealerPrice "13.98".
                String cut = cuts.stream().filter(c -> s(dealer, "id").equals(s(c, "dealer")) && s(m, "id").equals(s(c, "product")))
                        .map(c -> s(c, "cut")).findFirst().orElse("0");
                p.addProperty("dealerPrice", money(Json.d(m, "price", 0) - Double.parseDouble(cut)));
                g.getAsJsonArray("proList").add(p);
            }
            // productNum counts the series' on-sale models, all of which appear in the groups.
            out.add(obj("lineId", s(l, "id"), "lineName", s(l, "name"), "showPrice", s(l, "showPrice"),
                    "pic", base + "files/line-" + s(l, "id") + ".png", "productNum", String.valueOf(own.size()),
                    "productList", new ArrayList<>(groups.values())));
        }
        return out;
    }

    // ------------------------------------------------------------------ Volley API

    private void routeVolley() {
        // Paths are registered short and copied under "v1/" at the end of this method.
        Map<String, Function<Req, Resp>> v = new HashMap<>();
        v.put("index/index", this::index);
        v.put("search/keywords", r -> search(r, false));
        v.put("search/search", r -> search(r, true));

        v.put("product/brandList", r -> {
            // TreeMap orders the groups by letter; brands inside a group keep seed order.
            Map<String, List<JsonObject>> byLetter = new java.util.TreeMap<>();
            for (JsonObject b : brands.values()) byLetter.computeIfAbsent(s(b, "letter"), k -> new ArrayList<>()).add(brandJson(b));
            List<JsonObject> out = new ArrayList<>();
            byLetter.forEach((letter, list) -> out.add(obj("latter", letter, "brandList", list)));
            return list(out);
        });
        v.put("product/selectLine", r -> {
            String brandId = need(r, "brandId");
            List<String> firmOrder = new ArrayList<>(firms.keySet());
            // Series of the brand, grouped by their firm's position in seed order, the most
            // popular first within a firm.
            return list(series.values().stream().filter(l -> brandId.equals(s(l, "brand")))
                    .sorted(Comparator.comparingInt((JsonObject l) -> firmOrder.indexOf(s(l, "firm")))
                            .thenComparing(Comparator.comparingInt((JsonObject l) -> Json.i(l, "hot", 0)).reversed()))
                    .map(l -> lineJson(l, user(r))).collect(Collectors.toList()));
        });
        v.put("product/lineList", this::lineList);
        v.put("product/lineInfo", r -> {
            JsonObject l = series.get(need(r, "lineId"));
            if (l == null) throw new Fail(404, "车系不存在");
            JsonObject u = user(r);
            List<JsonObject> own = modelsOf(s(l, "id"), false);
            // On-sale models first, by engine and price: the first is the series' lead model, which lineInfo names
            own.sort(Comparator.comparing((JsonObject m) -> "1".equals(s(m, "stop"))).thenComparingDouble(m -> number(s(m, "cc")))
                    .thenComparingDouble(m -> number(s(m, "hp"))).thenComparingDouble(m -> Json.d(m, "price", 0)));
            JsonObject info = lineJson(l, u);
            if (!own.isEmpty()) {
                // The lead model replaces lineJson's productId and showPrice, so when every model
                // is stopped the shown price is that of a stopped one.
                info.addProperty("productId", s(own.get(0), "id"));
                info.addProperty("showPrice", s(own.get(0), "price"));
            }
            Comparator<String> desc = Comparator.reverseOrder();
            // Model years, distinct and newest first by string order, apart for on-sale and
            // stopped models.
            return ok(obj("onYearArr", own.stream().filter(m -> !"1".equals(s(m, "stop"))).map(m -> s(m, "year")).distinct().sorted(desc).collect(Collectors.toList()),
                    "stopYearArr", own.stream().filter(m -> "1".equals(s(m, "stop"))).map(m -> s(m, "year")).distinct().sorted(desc).collect(Collectors.toList()),
                    "lineInfo", info,
                    "productList", own.stream().map(m -> productJson(m, u)).collect(Collectors.toList()),
                    "recommendLineList", recommend(l, u)));
        });
        v.put("product/nev", r -> {
            // Brands with at least one new-energy series, in seed order.
            Set<String> nevBrands = series.values().stream().filter(this::isNev).map(l -> s(l, "brand")).collect(Collectors.toSet());
            List<String> nevTypes = Json.strings(seed, "nevTypes");
            return ok(obj("brandList", brands.values().stream().filter(b -> nevBrands.contains(s(b, "id"))).map(this::brandJson).collect(Collectors.toList()),
                    "price", seed.get("nevPrices"),
                    "typeList", Json.list(seed, "types").stream().filter(t -> nevTypes.contains(s(t, "type")))
                            .sorted(Comparator.comparingInt(t -> nevTypes.indexOf(s(t, "type")))).collect(Collectors.toList())));
        });
        v.put("product/selectProduct", r -> {
            String lineId = need(r, "lineId");
            List<JsonObject> own = modelsOf(lineId, false);
            // Newest year first (compared as text), then cheapest first within a year; stopped
            // models are included.
            own.sort(Comparator.comparing((JsonObject m) -> s(m, "year")).reversed().thenComparingDouble(m -> Json.d(m, "price", 0)));
            return list(own.stream().map(m -> productJson(m, user(r))).collect(Collectors.toList()));
        });
        v.put("product/priceDown", this::priceDown);
        v.put("product/newCar", r -> {
            String date = need(r, "date");
            // A prefix match on the market date, so a year alone selects that year and year plus
            // month that month; newest first.
            return list(series.values().stream().filter(l -> s(l, "marketTime").startsWith(date))
                    .sorted(Comparator.comparing((JsonObject l) -> s(l, "marketTime")).reversed())
                    .map(l -> lineJson(l, user(r))).collect(Collectors.toList()));
        });
        v.put("product/rank", r -> {
            String level = r.p("level");
            // An absent level or "0" ranks every series; the top 10 by attention, so following a
            // series lifts it.
            return list(series.values().stream().filter(l -> levelMatches(l, "0".equals(level) ? null : level))
                    .sorted(Comparator.comparingInt(this::attention).reversed()).limit(10)
                    .map(l -> lineJson(l, user(r))).collect(Collectors.toList()));
        });
        v.put("product/paramsConfig", this::paramsConfig);
        v.put("product/recommendLine", r -> {
            JsonObject l = series.get(need(r, "lineId"));
            if (l == null) throw new Fail(404, "车系不存在");
            return list(recommend(l, user(r)));
        });

        v.put("user/getInfo", r -> ok(userOut(needUser(r), r.token)));
        v.put("user/followList", r -> {
            JsonObject u = needUser(r);
            // Reversed so the series followed last comes first; ids no longer among series are
            // skipped.
            List<String> ids = new ArrayList<>(setOf(follows, u));
            java.util.Collections.reverse(ids);
            return list(ids.stream().filter(series::containsKey).map(id -> lineJson(series.get(id), u)).collect(Collectors.toList()));
        });
        v.put("user/collectList", r -> {
            JsonObject u = needUser(r);
            List<String> ids = new ArrayList<>(setOf(collects, u));
            java.util.Collections.reverse(ids);
            return list(ids.stream().filter(docs::containsKey).map(id -> docJson(docs.get(id), u, false, null)).collect(Collectors.toList()));
        });
        v.put("user/notice", r -> {
            JsonObject u = needUser(r);
            // Personal notices plus the seed notices, rebuilt on each call, the latter timed from
            // the server start; newest first by time text.
            List<JsonObject> all = new ArrayList<>(userNotices.getOrDefault(uid(u), new ArrayList<>()));
            for (JsonObject n : Json.list(seed, "notices")) {
                all.add(obj("id", s(n, "id"), "title", s(n, "title"), "content", s(n, "content"),
                        "time", now.minusHours(Json.i(n, "hoursAgo", 0)).format(TIME)));
            }
            all.sort(Comparator.comparing((JsonObject n) -> s(n, "time")).reversed());
            return list(all);
        });
        v.put("user/deleteUser", r -> {
            JsonObject u = needUser(r);
            // Removes the account but keeps u in hand, so the answer can still name its id.
            removeUser(uid(u));
            log("user " + uid(u) + " deleted");
            return ok(obj("userid", uid(u)));
        });
        v.put("user/captcha", this::captcha);
        v.put("user/sendSms", this::sendSms);
        v.put("user/login", r -> login(r, false));
        v.put("user/bindPhone", r -> login(r, true));
        v.put("user/setInfo", this::setInfo);
        v.put("user/userCity", r -> {
            List<JsonObject> out = new ArrayList<>();
            // A first group under the key "hot" with the hot cities, then one group per letter in
            // alphabetical order.
            out.add(obj("letter", "hot", "cityList", cities.values().stream().filter(c -> Json.i(c, "hot", 0) == 1)
                    .map(this::cityJson).collect(Collectors.toList())));
            Map<String, List<JsonObject>> byLetter = new java.util.TreeMap<>();
            for (JsonObject c : cities.values()) byLetter.computeIfAbsent(s(c, "letter"), k -> new ArrayList<>()).add(cityJson(c));
            byLetter.forEach((letter, list) -> out.add(obj("letter", letter, "cityList", list)));
            return list(out);
        });
        v.put("user/userFollow", r -> {
            JsonObject u = needUser(r);
            String lineId = need(r, "lineId");
            if (!series.containsKey(lineId)) throw new Fail(404, "车系不存在");
            // The new follow state comes back as "1" or "0"; see toggle for the values of type.
            return ok(obj("isFollow", toggle(setOf(follows, u), lineId, r.p("type"))));
        });
        v.put("user/userBuyCar", r -> {
            // Needs no login: only a valid phone and an existing model.
            checkPhone(r.p("phone"));
            if (!models.containsKey(need(r, "productId"))) throw new Fail(404, "车型不存在");
            JsonObject lead = obj("id", String.valueOf(leads.size() + 1), "kind", "buy", "phone", r.p("phone"), "cityId", r.p("cityId"),
                    "productId", r.p("productId"), "time", nowText());
            leads.add(lead);
            log("car purchase request " + lead);
            return ok(obj("id", s(lead, "id")));
        });
        v.put("user/userZan", r -> mark(r, zans, false, "isZan"));
        v.put("user/userZanVideo", r -> mark(r, zans, true, "isZan"));
        v.put("user/userCollect", r -> mark(r, collects, false, "isCollect"));
        v.put("user/userCollectVideo", r -> mark(r, collects, true, "isCollect"));
        v.put("footprints/list", r -> {
            JsonObject u = needUser(r);
            // 1-based pages over the type-1 history, newest first; nowPage is reported 0-based, so
            // pageNum 1 answers nowPage 0.
            int pageNum = Math.max(1, num(r.p("pageNum"), 1));
            int size = Math.max(1, num(r.p("pageSize"), PAGE));
            List<JsonObject> own = historyOf(u, 1);
            List<JsonObject> out = own.stream().skip((long) (pageNum - 1) * size).limit(size)
                    .map(h -> obj("documentId", s(h, "articleId"), "title", s(h, "title"), "time", s(h, "updateTime"),
                            "pic", nz(s(h, "photosUrl")) == null ? new ArrayList<>() : List.of(s(h, "photosUrl"))))
                    .collect(Collectors.toList());
            return Resp.json(200, obj("code", 200, "msg", OK, "data", out, "nowPage", pageNum - 1, "totalNum", own.size(),
                    "totalPage", Math.max(1, (own.size() + size - 1) / size)));
        });

        v.put("tools/startPic", r -> ok(adModel(ad("开屏", null))));
        v.put("tools/getAd", r -> {
            String[] pages = {"首页", "品牌找车", "车型页", "我的"};
            // location 0 to 3 picks one of the four pages; anything else, including a missing
            // value, gives the empty ad object.
            int location = num(r.p("location"), 0);
            return ok(adModel(location >= 0 && location < pages.length ? ad(pages[location], null) : null));
        });
        v.put("tools/getCity", r -> {
            double lat;
            double lon;
            try {
                lat = Double.parseDouble(need(r, "lat"));
                lon = Double.parseDouble(need(r, "lon"));
            } catch (NumberFormatException e) {
                throw new Fail(400, "坐标错误");
            }
            // The city whose "xy" ("longitude,latitude") is nearest by squared difference in
            // degrees; for lat 31.2, lon 121.5 a city at "121.4,31.3" is at 0.01 + 0.01 = 0.02.
            return ok(cityJson(cities.values().stream().min(Comparator.comparingDouble(c -> {
                String[] xy = s(c, "xy").split(",");
                double dx = Double.parseDouble(xy[0]) - lon;
                double dy = Double.parseDouble(xy[1]) - lat;
                return dx * dx + dy * dy;
            })).orElseThrow()));
        });
        v.put("tools/math", r -> ok(seed.get("math")));
        // Echoes the given version and device with status "1".
        v.put("tools/app-status", r -> ok(obj("status", "1", "version", r.p("version"), "device", r.p("device"))));

        v.put("dealer/askPrice", this::askPrice);
        v.put("dealer/dealerList", r -> {
            // A lineId that names no series is refused; without lineId every dealer of the city
            // counts.
            JsonObject line = r.p("lineId") == null ? null : series.get(r.p("lineId"));
            if (r.p("lineId") != null && line == null) throw new Fail(404, "车系不存在");
            List<JsonObject> all = dealersFor(line, r.p("cityId"));
            // Computed before the type filter, so both flags describe every dealer for the series
            // and city, not only the page shown.
            boolean has4s = all.stream().anyMatch(d -> "1".equals(s(d, "type")));
            boolean hasZongHe = all.stream().anyMatch(d -> "2".equals(s(d, "type")));
            String type = r.p("type");
            // Type absent or "0" keeps all dealers, otherwise only dealers of that type; the best
            // cut is filled in only when a series is given.
            List<JsonObject> out = all.stream().filter(d -> type == null || "0".equals(type) || type.equals(s(d, "type")))
                    .map(d -> dealerJson(d, line == null ? null : bestCut(d, line))).collect(Collectors.toList());
            return paged(r, out, PAGE, slice -> obj("has4s", has4s ? "1" : "0", "hasZongHe", hasZongHe ? "1" : "0", "dealerList", slice));
        });
        v.put("dealer/dealerIndex", r -> {
            JsonObject d = dealer(r);
            Set<String> own = new HashSet<>(Json.strings(d, "brands"));
            // Firms of the dealer's brands that have at least one series; the first of them is
            // opened in lineList.
            List<JsonObject> firmList = firms.values().stream().filter(f -> own.contains(s(f, "brand")))
                    .filter(f -> series.values().stream().anyMatch(l -> s(f, "id").equals(s(l, "firm"))))
                    .map(f -> obj("firmId", s(f, "id"), "firmName", s(f, "name"))).collect(Collectors.toList());
            return ok(obj("dealerInfo", dealerJson(d, null), "firmList", firmList,
                    "lineList", firmList.isEmpty() ? new ArrayList<>() : storeLines(d, s(firmList.get(0), "firmId"))));
        });
        v.put("dealer/dealerDesc", r -> ok(dealerJson(dealer(r), null)));
        v.put("dealer/dealerLineList", r -> list(storeLines(dealer(r), r.p("firmId"))));
        v.put("dealer/promotionList", r -> {
            JsonObject d = dealer(r);
            return list(promotions.values().stream().filter(p -> s(d, "id").equals(s(p, "dealer")))
                    .map(p -> obj("documentId", s(p, "id"), "title", s(p, "title"), "content", s(p, "content"),
                            "days", s(p, "days"), "pic", p.get("pic"), "time", now.format(TIME)))
                    .collect(Collectors.toList()));
        });
        v.put("dealer/promotionContent", r -> {
            JsonObject p = promotions.get(need(r, "documentId"));
            if (p == null) throw new Fail(404, "促销信息不存在");
            JsonObject d = dealers.get(s(p, "dealer"));
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject x : Json.list(p, "products")) {
                // The product is named by series name plus model name; every product listed must
                // exist among models.
                JsonObject m = models.get(s(x, "product"));
                products.add(obj("productId", s(m, "id"), "productName", s(series.get(s(m, "line")), "name") + " " + s(m, "name"),
                        "guidePrice", s(m, "price"), "price", s(x, "price"), "privilege", s(x, "privilege")));
            }
            return ok(obj("dealerId", s(d, "id"), "dealerName", s(d, "name"), "title", s(p, "title"), "content", s(p, "content"),
                    "feature", s(p, "feature"), "address", s(d, "address"), "phone400", s(d, "phone400"), "xy", s(d, "xy"),
                    "validity", now.toLocalDate().plusDays(Json.i(p, "days", 0)).toString(), "days", Json.i(p, "days", 0),
                    "aptitude", Json.i(p, "aptitude", 0), "productList", products, "pic", p.get("pic")));
        });
        v.put("dealer/linePriceDown", r -> {
            String lineId = need(r, "lineId");
            Map<String, JsonObject> best = bestCuts(r.p("cityId"));
            List<JsonObject> rows = new ArrayList<>();
            // Only on-sale models that have a cut in the city appear, each with its best dealer.
            for (JsonObject m : modelsOf(lineId, true)) {
                JsonObject c = best.get(s(m, "id"));
                if (c == null) continue;
                JsonObject d = dealers.get(s(c, "dealer"));
                rows.add(obj("productId", s(m, "id"), "productName", s(m, "name"), "showPrice", s(m, "price"), "disPrice", s(c, "cut"),
                        "dealerPrice", money(Json.d(m, "price", 0) - Json.d(c, "cut", 0)), "dealerId", s(d, "id"), "phone400", s(d, "phone400")));
            }
            // Type "2" sorts by dealer price, cheapest first; any other type by cut, largest
            // first.
            rows.sort("2".equals(r.p("type")) ? Comparator.comparingDouble(x -> Json.d(x, "dealerPrice", 0))
                    : Comparator.comparingDouble((JsonObject x) -> Json.d(x, "disPrice", 0)).reversed());
            return paged(r, rows, PAGE, slice -> slice);
        });
        v.put("dealer/productPriceDown", r -> {
            String productId = need(r, "productId");
            String cityId = r.p("cityId");
            // Every dealer's cut on this model in the city, largest first, with the cut as
            // downPrice.
            List<JsonObject> rows = cuts.stream().filter(c -> productId.equals(s(c, "product")))
                    .filter(c -> cityId == null || cityId.equals(s(dealers.get(s(c, "dealer")), "city")))
                    .sorted(Comparator.comparingDouble((JsonObject c) -> Json.d(c, "cut", 0)).reversed())
                    .map(c -> dealerJson(dealers.get(s(c, "dealer")), s(c, "cut"))).collect(Collectors.toList());
            return paged(r, rows, PAGE, slice -> slice);
        });

        v.put("document/documentList", r -> {
            String lineId = r.p("lineId");
            String classId = r.p("classId");
            boolean nev = "1".equals(r.p("isNev"));
            JsonObject u = user(r);
            // Each filter applies only when its parameter is given; isNev "1" keeps new-energy
            // items only. Videos are included, as they are docs too.
            List<JsonObject> all = sortedDocs(d -> (lineId == null || lineId.equals(s(d, "line")))
                    && (classId == null || classId.equals(s(d, "class"))) && (!nev || Json.i(d, "nev", 0) == 1))
                    .stream().map(d -> docJson(d, u, false, null)).collect(Collectors.toList());
            return paged(r, all, PAGE, slice -> slice);
        });
        v.put("document/recommendList", r -> {
            JsonObject d = docs.get(need(r, "documentId"));
            if (d == null) throw new Fail(404, "文章不存在");
            return list(related(d, false, user(r)));
        });
        v.put("document/documentContent", r -> {
            JsonObject d = docs.get(need(r, "documentId"));
            if (d == null) throw new Fail(404, "文章不存在");
            // The hit is counted in the seed object, which lives as long as the server, and before
            // the answer is built, so the answer shows the new count.
            d.addProperty("hits", Json.i(d, "hits", 0) + 1);
            return ok(docJson(d, user(r), true, r.p("cityId")));
        });
        v.put("video/videoList", r -> {
            // classId "0" means every class; the list is not paged.
            String classId = "0".equals(r.p("classId")) ? null : r.p("classId");
            boolean nev = "1".equals(r.p("isNev"));
            JsonObject u = user(r);
            return list(sortedDocs(d -> d.has("vid") && (classId == null || classId.equals(s(d, "class")))
                    && (!nev || Json.i(d, "nev", 0) == 1)).stream().map(d -> docJson(d, u, false, null)).collect(Collectors.toList()));
        });
        v.put("video/recommendList", r -> {
            JsonObject d = videos.get(need(r, "vid"));
            if (d == null) throw new Fail(404, "视频不存在");
            return list(related(d, true, user(r)));
        });
        v.put("video/videoContent", r -> {
            JsonObject d = videos.get(need(r, "vid"));
            if (d == null) throw new Fail(404, "视频不存在");
            // Counted as in documentContent; the object is shared with docs.
            d.addProperty("hits", Json.i(d, "hits", 0) + 1);
            return ok(docJson(d, user(r), true, r.p("cityId")));
        });
        // Only the "v1/" keys reach routes.
        v.forEach((path, h) -> routes.put("v1/" + path, h));
    }

    private Resp index(Req r) {
        JsonObject u = user(r);
        // Each list of the home screen ends with an entry carrying only a name; in the level list
        // that entry's property is empty.
        List<JsonObject> hot = brands.values().stream().filter(b -> Json.i(b, "hot", 0) == 1).map(this::brandJson).collect(Collectors.toList());
        hot.add(obj("brandName", "更多"));
        List<JsonObject> prices = new ArrayList<>(Json.list(seed, "prices"));
        prices.add(obj("name", "更多", "range", ""));
        List<JsonObject> levels = Json.strings(seed, "homeLevels").stream().map(id -> obj("name", levelName(id), "property", id))
                .collect(Collectors.toList());
        levels.add(obj("name", "更多级别", "property", ""));
        // Level "8" series and new-energy series, the 7 most popular of each.
        List<JsonObject> suv = topLines(l -> "8".equals(s(l, "level")), 7, u);
        suv.add(obj("lineName", "更多SUV"));
        List<JsonObject> nev = topLines(this::isNev, 7, u);
        nev.add(obj("lineName", "更多新能源"));
        List<JsonObject> all = sortedDocs(d -> true);
        // The paging fields count every document, while recommend holds only the first PAGE of
        // them.
        return Resp.json(200, obj("code", 200, "msg", OK, "nowPage", 0, "totalNum", all.size(),
                "totalPage", Math.max(1, (all.size() + PAGE - 1) / PAGE), "data", obj(
                        "focus", Json.list(seed, "focus").stream().map(f -> obj("id", s(f, "id"), "pic", s(f, "pic"),
                                "skipType", s(f, "skipType"), "skipId", s(f, "skipId"), "url", s(f, "url"))).collect(Collectors.toList()),
                        "hotBrand", hot, "price", prices, "level", levels, "type", seed.get("types"),
                        "recommend", all.stream().limit(PAGE).map(d -> docJson(d, u, false, null)).collect(Collectors.toList()),
                        "suv", suv, "nev", nev, "ad1", adModel(ad("首页", "顶部通栏")), "ad2", adModel(ad("首页", "中部通栏")))));
    }

    private List<JsonObject> topLines(Predicate<JsonObject> filter, int n, JsonObject u) {
        // Most popular first by "hot"; equal values keep seed order, as the sort is stable.
        return series.values().stream().filter(filter).sorted(Comparator.comparingInt((JsonObject l) -> Json.i(l, "hot", 0)).reversed())
                .limit(n).map(l -> lineJson(l, u)).collect(Collectors.toList());
    }

    /** Other series of the same level, most popular first. */
    private List<JsonObject> recommend(JsonObject l, JsonObject u) {
        // Other series (by identity) of the same level, at most three.
        return topLines(x -> x != l && s(l, "level").equals(s(x, "level")), 3, u);
    }

    private int attention(JsonObject l) {
        // hot plus 10 for each user following the series: hot 35 with two followers gives 55.
        long followers = follows.values().stream().filter(set -> set.contains(s(l, "id"))).count();
        return Json.i(l, "hot", 0) + 10 * (int) followers;
    }

    /** Level id of CarData; "14" (新能源) matches the new-energy series. */
    private boolean levelMatches(JsonObject l, String level) {
        if (level == null) return true;
        // Level "14" is matched by the new-energy flag, not by the series' level field.
        return "14".equals(level) ? isNev(l) : level.equals(s(l, "level"));
    }

    private Resp search(Req r, boolean result) {
        String kw = r.p("keywords");
        JsonObject u = user(r);
        JsonObject out = obj("lineList", new JsonArray(), "documentList", new JsonArray());
        // No keyword gives empty lists; an empty keyword is contained in every name, so it matches
        // every series and the first brand.
        if (kw == null) return ok(out);
        String k = kw.toLowerCase();
        // A brand with exactly the keyword as name wins; otherwise the first brand whose name
        // contains the keyword or is contained in it.
        JsonObject brand = brands.values().stream().filter(b -> k.equals(s(b, "name").toLowerCase())).findFirst()
                .orElse(brands.values().stream().filter(b -> s(b, "name").toLowerCase().contains(k) || k.contains(s(b, "name").toLowerCase()))
                        .findFirst().orElse(null));
        // A series matches when its name and the keyword contain one another either way, or when
        // it belongs to the matched brand; most popular first.
        List<JsonObject> lines = series.values().stream().filter(l -> {
            String name = s(l, "name").toLowerCase();
            return name.contains(k) || k.contains(name) || (brand != null && s(brand, "id").equals(s(l, "brand")));
        }).sorted(Comparator.comparingInt((JsonObject l) -> Json.i(l, "hot", 0)).reversed()).collect(Collectors.toList());
        Set<String> lineIds = lines.stream().map(l -> s(l, "id")).collect(Collectors.toSet());
        if (brand != null) {
            out.add("brandInfo", obj("brandId", s(brand, "id"), "brandName", s(brand, "name"),
                    "lineNum", String.valueOf(series.values().stream().filter(l -> s(brand, "id").equals(s(l, "brand"))).count())));
        }
        // The exact series is the one named as the keyword, or, with no brand matched, the single
        // matching series.
        JsonObject exact = lines.stream().filter(l -> k.equals(s(l, "name").toLowerCase())).findFirst()
                .orElse(brand == null && lines.size() == 1 ? lines.get(0) : null);
        // On a full search with an exact series, lineInfo is added and documents are limited to
        // that series (plus title matches), while lineList still holds all matches.
        if (result && exact != null) {
            out.add("lineInfo", lineJson(exact, u));
            lineIds = new HashSet<>(List.of(s(exact, "id")));
        }
        Set<String> related = lineIds;
        out.add("lineList", Json.arr(lines.stream().map(l -> lineJson(l, u)).collect(Collectors.toList())));
        // Up to 10 documents, newest first, whose title holds the keyword or that are about a
        // matching series.
        out.add("documentList", Json.arr(sortedDocs(d -> s(d, "title").toLowerCase().contains(k) || related.contains(s(d, "line")))
                .stream().limit(10).map(d -> docJson(d, u, false, null)).collect(Collectors.toList())));
        return ok(out);
    }

    /** product/lineList: brandId, price ("a-b" or "a" in 万), type (energy bits, comma list), level. */
    private Resp lineList(Req r) {
        String brandId = r.p("brandId");
        String level = r.p("level");
        Set<String> types = r.p("type") == null ? null : new HashSet<>(Arrays.asList(r.p("type").split(",")));
        double lo = 0;
        double hi = Double.MAX_VALUE;
        if (r.p("price") != null) {
            try {
                // "10-15" gives 10 to 15; "30" and "30-" (split drops the trailing empty part)
                // give 30 with no upper bound; "-10" leaves an empty first part, which parseDouble
                // rejects, so the request is refused.
                String[] p = r.p("price").split("-");
                lo = Double.parseDouble(p[0]);
                if (p.length > 1 && !p[1].isEmpty()) hi = Double.parseDouble(p[1]);
            } catch (NumberFormatException e) {
                throw new Fail(400, "价格参数错误");
            }
        }
        // Effectively final copies for the lambdas below.
        double from = lo;
        double to = hi;
        JsonObject u = user(r);
        List<JsonObject> out = series.values().stream()
                .filter(l -> brandId == null || brandId.equals(s(l, "brand")))
                .filter(l -> levelMatches(l, level))
                .filter(l -> types == null || types.contains(s(l, "type")))
                .filter(l -> modelsOf(s(l, "id"), true).stream().anyMatch(m -> Json.d(m, "price", 0) >= from && Json.d(m, "price", 0) <= to))
                .sorted(Comparator.comparingInt((JsonObject l) -> Json.i(l, "hot", 0)).reversed())
                .map(l -> lineJson(l, u)).collect(Collectors.toList());
        return paged(r, out, PAGE, slice -> slice);
    }

    /** product/priceDown: the best cut per model among the dealers in the city, largest first. */
    private Resp priceDown(Req r) {
        String level = r.p("level");
        String brandId = r.p("brandId");
        JsonObject u = user(r);
        List<JsonObject> rows = new ArrayList<>();
        // One row per model with a cut in the city, filtered by the series' level and brand.
        for (JsonObject c : bestCuts(r.p("cityId")).values()) {
            JsonObject m = models.get(s(c, "product"));
            JsonObject l = series.get(s(m, "line"));
            if (!levelMatches(l, level) || (brandId != null && !brandId.equals(s(l, "brand")))) continue;
            JsonObject row = productJson(m, u);
            row.addProperty("dealerPrice", money(Json.d(m, "price", 0) - Json.d(c, "cut", 0)));
            // disPrice carries the cut with its unit appended; "_cut" holds the number only for
            // the sort and is removed before answering.
            row.addProperty("disPrice", s(c, "cut") + "万");
            row.addProperty("dealerId", s(c, "dealer"));
            row.addProperty("_cut", Json.d(c, "cut", 0));
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble((JsonObject x) -> Json.d(x, "_cut", 0)).reversed());
        rows.forEach(x -> x.remove("_cut"));
        return paged(r, rows, PAGE, slice -> slice);
    }

    private Resp paramsConfig(Req r) {
        List<JsonObject> chosen = new ArrayList<>();
        if (r.p("productList") != null) {
            // Listed ids that name no model are skipped; lineId is used only when no productList
            // is given, and then gives the on-sale models.
            for (String id : r.p("productList").split(",")) if (models.containsKey(id.trim())) chosen.add(models.get(id.trim()));
        } else if (r.p("lineId") != null) {
            chosen.addAll(modelsOf(r.p("lineId"), true));
        }
        if (chosen.isEmpty()) throw new Fail(404, "车型不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : chosen) {
            JsonObject l = series.get(s(m, "line"));
            // The series' energy type by name from the seed's "types", or "" when not found.
            String energy = Json.list(seed, "types").stream().filter(t -> s(l, "type").equals(s(t, "type")))
                    .map(t -> s(t, "name")).findFirst().orElse("");
            List<JsonObject> params = new ArrayList<>();
            // A fixed list of 11 rows; electric models show "-" for engine size, and series
            // without range or battery data show "-".
            String[][] rows = {{"厂商指导价", s(m, "price") + "万"}, {"厂商", s(firms.get(s(l, "firm")), "name")},
                    {"级别", levelName(s(l, "level"))}, {"能源类型", energy}, {"上市时间", s(l, "marketTime")},
                    {"排量", "0".equals(s(m, "cc")) ? "-" : s(m, "cc")}, {"最大功率", s(m, "hp")}, {"变速箱", s(m, "gear")},
                    {"座位数", s(m, "seats", "5")}, {"纯电续航里程", s(l, "endurance", "-")}, {"电池容量", s(l, "capacity", "-")}};
            for (String[] row : rows) params.add(obj("name", row[0], "value", row[1]));
            out.add(obj("productId", s(m, "id"), "productName", s(m, "name"), "lineId", s(l, "id"), "lineName", s(l, "name"),
                    "year", s(m, "year"), "params", params));
        }
        return ok(obj("lineId", r.p("lineId"), "productList", out));
    }

    private Resp askPrice(Req r) {
        // With a phone the request records an inquiry; without one it answers the data for the
        // inquiry screen.
        if (r.p("phone") != null) {
            checkPhone(r.p("phone"));
            if (!models.containsKey(need(r, "productId"))) throw new Fail(404, "车型不存在");
            // Comma-separated dealer ids, trimmed; unknown ids are dropped, and the request is
            // refused when none is left.
            List<String> ids = Arrays.stream(need(r, "dealerId").split(",")).map(String::trim).filter(dealers::containsKey)
                    .collect(Collectors.toList());
            if (ids.isEmpty()) throw new Fail(400, "请选择经销商");
            JsonObject lead = obj("id", String.valueOf(leads.size() + 1), "kind", "askPrice", "phone", r.p("phone"),
                    "name", r.p("name"), "productId", r.p("productId"), "dealerIds", ids, "time", nowText());
            leads.add(lead);
            log("price inquiry " + lead);
            return ok(obj("id", s(lead, "id"), "dealerNum", ids.size()));
        }
        JsonObject m = r.p("productId") == null ? null : models.get(r.p("productId"));
        if (m == null && r.p("lineId") != null) {
            // Without a known productId the cheapest on-sale model of the series is used.
            m = modelsOf(r.p("lineId"), true).stream().min(Comparator.comparingDouble(x -> Json.d(x, "price", 0))).orElse(null);
        }
        if (m == null) throw new Fail(404, "车型不存在");
        JsonObject l = series.get(s(m, "line"));
        JsonObject u = user(r);
        List<JsonObject> list = new ArrayList<>();
        JsonObject chosen = r.p("dealerId") == null ? null : dealers.get(r.p("dealerId"));
        // The chosen dealer comes first even when it is outside the city or brand, then the others
        // of the city that sell the brand, the chosen one not repeated.
        if (chosen != null) list.add(dealerJson(chosen, bestCut(chosen, l)));
        for (JsonObject d : dealersFor(l, r.p("cityId"))) if (d != chosen) list.add(dealerJson(d, bestCut(d, l)));
        return ok(obj("lineInfo", lineJson(l, u), "productInfo", productJson(m, u), "dealerList", list));
    }

    private JsonObject dealer(Req r) {
        JsonObject d = dealers.get(need(r, "dealerId"));
        if (d == null) throw new Fail(404, "经销商不存在");
        return d;
    }

    /** Type "1" sets, "2" clears; answers the new state as "1"/"0". */
    private static String toggle(Set<String> set, String id, String type) {
        if ("1".equals(type)) {
            set.remove(id);
            set.add(id);
        } else if ("2".equals(type)) {
            set.remove(id);
        } else {
            throw new Fail(400, "参数错误 type");
        }
        return set.contains(id) ? "1" : "0";
    }

    private Resp mark(Req r, Map<String, Set<String>> store, boolean video, String field) {
        JsonObject u = needUser(r);
        JsonObject d = video ? videos.get(need(r, "vid")) : docs.get(need(r, "documentId"));
        if (d == null) throw new Fail(404, video ? "视频不存在" : "文章不存在");
        // The set is keyed by the document id even for a video found by its vid, matching what
        // docJson checks for isZan and isCollect.
        return ok(obj(field, toggle(setOf(store, u), s(d, "id"), r.p("type"))));
    }

    private List<JsonObject> related(JsonObject d, boolean video, JsonObject u) {
        // Items of the same kind (video or article), other than d itself, sharing its class or,
        // when d has a series, its series; the 4 newest.
        return sortedDocs(x -> x != d && x.has("vid") == video
                && (s(d, "class").equals(s(x, "class")) || (d.has("line") && s(d, "line").equals(s(x, "line")))))
                .stream().limit(4).map(x -> docJson(x, u, false, null)).collect(Collectors.toList());
    }

    // ------------------------------------------------------------------ ad and Retrofit API

    private void routeRetrofit() {
        // Paths without the "v1/" prefix; errors here use the HTTP status of the Fail.
        routes.put("advPlan/findAdvPlanList", r -> {
            String page = r.p("page");
            // A terminal other than APP gets an empty list; a missing page lists every page's ads.
            boolean app = r.p("terminal") == null || "APP".equalsIgnoreCase(r.p("terminal"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : Json.list(seed, "ads")) {
                if (!app || (page != null && !page.equals(s(a, "page")))) continue;
                // locationId is the plan id with "01" appended.
                out.add(obj("locationId", s(a, "planId") + "01", "terminal", "APP", "page", s(a, "page"), "location", s(a, "location"),
                        "planId", s(a, "planId"), "masterId", "1", "planType", "1", "planName", s(a, "planName"), "advSource", "自营",
                        "pageUrl", s(a, "pageUrl"), "userCityType", "0", "thirdLinkShow", "", "thirdLinkClick", "", "picUrls", s(a, "picUrls")));
            }
            return ok(out);
        });
        routes.put("topic/list", r -> {
            // Paging comes from the JSON body, 1-based, with at least 1 for number and size.
            int pageNo = Math.max(1, Json.i(r.body, "pageNo", 1));
            int size = Math.max(1, Json.i(r.body, "pageSize", PAGE));
            List<JsonObject> all = Json.list(seed, "topics");
            List<JsonObject> slice = all.stream().skip((long) (pageNo - 1) * size).limit(size)
                    .map(t -> obj("id", s(t, "id"), "title", s(t, "title"), "carBrand", s(t, "carBrand"), "status", Json.i(t, "status", 0),
                            "imgUrl", s(t, "imgUrl"), "url", base + "h5/index.html#/topic?id=" + s(t, "id")))
                    .collect(Collectors.toList());
            return ok(obj("list", slice, "pageNum", pageNo, "pageSize", size, "total", all.size(),
                    "pages", Math.max(1, (all.size() + size - 1) / size)));
        });
        routes.put("api/m/history/create", r -> {
            JsonObject u = needUser(r);
            // A userId of 0 or none in the body passes; any other must be the caller's.
            checkOwner(u, Json.i(r.body, "userId", 0));
            int type = Json.i(r.body, "type", 0);
            String articleId = s(r.body, "articleId");
            // Type must be 1 or 2 and articleId all digits.
            if ((type != 1 && type != 2) || articleId == null || !articleId.matches("\\d+")) throw new Fail(400, "参数错误");
            // An earlier entry for the same user, type and article is dropped first, so viewing
            // again moves it to the newest place.
            history.removeIf(h -> uid(u).equals(s(h, "creator")) && type == Json.i(h, "type", 0) && articleId.equals(s(h, "articleId")));
            String time = nowText();
            history.add(obj("id", nextHistory++, "articleId", Integer.parseInt(articleId), "creator", Integer.parseInt(uid(u)),
                    "updater", JsonNull.INSTANCE, "createTime", time, "updateTime", time, "title", s(r.body, "title", ""),
                    "photosUrl", s(r.body, "photosUrl", ""), "type", type));
            return ok(null);
        });
        routes.put("api/m/history/list", r -> {
            JsonObject u = needUser(r);
            checkOwner(u, Json.i(r.body, "userId", 0));
            int pageNum = Math.max(1, Json.i(r.body, "pageNum", 1));
            int size = Math.max(1, Json.i(r.body, "pageSize", PAGE));
            List<JsonObject> own = historyOf(u, Json.i(r.body, "type", 0));
            // Unlike the other paged answers, pages is 0 when the history is empty.
            return ok(obj("total", own.size(), "list", own.stream().skip((long) (pageNum - 1) * size).limit(size).collect(Collectors.toList()),
                    "pageNum", pageNum, "pageSize", size, "pages", (own.size() + size - 1) / size));
        });
        routes.put("api/m/history/delete/", r -> {
            JsonObject u = needUser(r);
            int id = num(r.p("_tail"), -1);
            // Only the caller's own entry can be deleted; a missing or unknown id, or one owned by
            // another user, gives 404.
            if (!history.removeIf(h -> Json.i(h, "id", 0) == id && uid(u).equals(s(h, "creator")))) throw new Fail(404, "记录不存在");
            return ok(null);
        });
        routes.put("api/m/history/clear/", r -> {
            JsonObject u = needUser(r);
            // The id after the prefix must be the caller's; a missing or unparsable one reads as
            // -1, which checkOwner refuses with 403.
            checkOwner(u, num(r.p("_tail"), -1));
            history.removeIf(h -> uid(u).equals(s(h, "creator")));
            return ok(null);
        });
        routes.put("api/m/file/upload", r -> {
            JsonObject u = needUser(r);
            // userId is checked only when given.
            if (r.p("userId") != null) checkOwner(u, num(r.p("userId"), -1));
            Part p = r.parts.get("file");
            if (p == null || p.data.length == 0) throw new Fail(400, "请选择文件");
            return ok(store(p.data, "upload", p.filename));
        });
        routes.put("api/m/feedback/submit", r -> {
            // Login is optional; the whole body is kept, with id, time and, for a logged-in
            // caller, userId added.
            String desc = s(r.body, "questionDesc");
            if (desc == null || desc.trim().isEmpty()) throw new Fail(400, "请输入问题描述");
            JsonObject u = user(r);
            JsonObject fb = r.body.deepCopy();
            fb.addProperty("id", feedbacks.size() + 1);
            fb.addProperty("time", nowText());
            if (u != null) fb.addProperty("userId", uid(u));
            feedbacks.add(fb);
            log("feedback " + fb);
            // A logged-in sender also gets a personal notice.
            if (u != null) notice(uid(u), "反馈已收到", "感谢你的反馈，我们会尽快处理。");
            return ok(null);
        });
    }

    private static void checkOwner(JsonObject u, int userId) {
        // userId 0 stands for "not given" and passes.
        if (userId != 0 && !String.valueOf(userId).equals(uid(u))) throw new Fail(403, "无权操作");
    }

    /** A user's history, newest first; type 0 gives every type. */
    private List<JsonObject> historyOf(JsonObject u, int type) {
        // Type 0 selects every type; reversed so the newest comes first.
        List<JsonObject> own = history.stream().filter(h -> uid(u).equals(s(h, "creator")))
                .filter(h -> type == 0 || type == Json.i(h, "type", 0)).collect(Collectors.toList());
        java.util.Collections.reverse(own);
        return own;
    }

    // ------------------------------------------------------------------ files

    /** Keeps an uploaded file and answers its URL on this server. */
    private String store(byte[] data, String prefix, String filename) {
        // The type is read from the bytes first; only when they are not PNG, JPEG or GIF does the
        // filename's extension count, reduced to lowercase letters and digits, so "photo.JPEG"
        // gives "jpeg" with content type application/octet-stream.
        String ext = imageExt(data);
        if (ext == null && filename != null && filename.lastIndexOf('.') > 0) {
            ext = filename.substring(filename.lastIndexOf('.') + 1).replaceAll("[^A-Za-z0-9]", "").toLowerCase();
        }
        // Names run "<prefix>-<n>.<ext>" with one counter for all files, and "bin" when no
        // extension is found.
        String name = prefix + "-" + (nextFile++) + "." + (ext == null || ext.isEmpty() ? "bin" : ext);
        files.put(name, data);
        fileTypes.put(name, ext == null ? "application/octet-stream" : "png".equals(ext) ? "image/png"
                : "jpg".equals(ext) ? "image/jpeg" : "gif".equals(ext) ? "image/gif" : "application/octet-stream");
        log("stored file " + name + " (" + data.length + " bytes)");
        return base + "files/" + name;
    }

    private static String imageExt(byte[] d) {
        // PNG files start with 0x89 "PNG", JPEG with 0xFF 0xD8, GIF with "GIF"; the length checks
        // need at least 4, 3 and 3 bytes.
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "png";
        if (d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) return "jpg";
        if (d.length > 2 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "gif";
        return null;
    }

    private Resp file(String name) {
        // Stored uploads are served first, with the type recorded at upload.
        if (files.containsKey(name)) return new Resp(200, fileTypes.get(name), files.get(name));
        // Any other plain name ending in .png or .jpg gets a picture generated from its base name
        // ("line-7.png" gives picture("line-7")), always sent as PNG; other names, such as .mp4
        // video paths, answer 404.
        if (name.matches("[A-Za-z0-9_-]+\\.(png|jpg)")) {
            return new Resp(200, "image/png", StubServer.picture(name.substring(0, name.lastIndexOf('.'))));
        }
        return Resp.json(404, obj("code", 404, "msg", "文件不存在"));
    }
}
