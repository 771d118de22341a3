/*
 * Stand-in for the app's backend, which cannot be had: a small working HTTP server on 127.0.0.1 on
 * a free port, started in-process by the tests and the start command. It answers the Volley API
 * under /v1/, the ad and topic API at the root, the Retrofit API under /api/m/ and serves files
 * under /files/, computing every answer from the request and the seed data (see Backend).
 *
 * The JDK HttpServer rejects request lines holding raw non-ASCII bytes, which the app's Volley
 * stack sends (its GET queries are not URL-encoded, e.g. keywords=大众) and an Android phone's
 * HTTP stack would have percent-encoded. A small relay on the public port therefore encodes such
 * bytes in the request line and passes each request on to the HttpServer with "Connection: close".
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class StubServer {
    private static StubServer instance;

    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final HttpServer http;
    private final ServerSocket front;
    private final String baseUrl;
    private final Backend backend;
    private final Map<String, Map<String, String>> received = new java.util.concurrent.ConcurrentHashMap<>();

    /** Starts the server once per class loader and returns the running instance. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    private StubServer() throws IOException {
        System.setProperty("java.awt.headless", "true");
        ImageIO.setUseCache(false);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        // Started from a daemon thread so that its dispatcher thread, which inherits that, does
        // not keep the JVM alive after the tests.
        Thread starter = new Thread(http::start, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        front = new ServerSocket(0, 50, loopback);
        baseUrl = "http://127.0.0.1:" + front.getLocalPort() + "/";
        backend = new Backend(baseUrl);
        Thread acceptor = new Thread(this::acceptLoop, "stub-server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        System.out.println("[stub-server] listening on " + baseUrl);
    }

    /** "http://127.0.0.1:P/" */
    public String baseUrl() {
        return baseUrl;
    }

    /** The text of the captcha last drawn for this device token, as the log shows it. */
    public String captchaText(String deviceToken) {
        return backend.captchaText(deviceToken);
    }

    /** The parameters of the last request on this path (e.g. "v1/index/index"), as they were received. */
    public Map<String, String> lastParams(String path) {
        return received.get(path);
    }

    /** The SMS code last issued for this phone, as the log shows it. */
    public String lastSmsCode(String phone) {
        return backend.smsCode(phone);
    }

    /** The feedback last received, as the log shows it. */
    public String lastFeedback() {
        return backend.lastFeedback();
    }

    // ------------------------------------------------------------------ relay

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> relay(client));
            } catch (IOException e) {
                if (!front.isClosed()) e.printStackTrace();
            }
        }
    }

    private void relay(Socket client) {
        try (client; Socket inner = new Socket(InetAddress.getByName("127.0.0.1"), http.getAddress().getPort())) {
            InputStream in = new BufferedInputStream(client.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            int tail = 0;
            while ((b = in.read()) >= 0) {
                head.write(b);
                tail = (tail << 8) | b;
                if (tail == 0x0d0a0d0a) break;
            }
            if (tail != 0x0d0a0d0a) return;
            String[] lines = new String(head.toByteArray(), StandardCharsets.ISO_8859_1).split("\r\n");
            StringBuilder out = new StringBuilder(encodeRequestLine(lines[0])).append("\r\n");
            for (int i = 1; i < lines.length; i++) {
                String l = lines[i].toLowerCase();
                if (!l.startsWith("connection:") && !l.startsWith("keep-alive:")) out.append(lines[i]).append("\r\n");
            }
            out.append("Connection: close\r\n\r\n");
            OutputStream innerOut = inner.getOutputStream();
            innerOut.write(out.toString().getBytes(StandardCharsets.ISO_8859_1));
            innerOut.flush();
            pool.execute(() -> {
                try {
                    in.transferTo(innerOut);
                } catch (IOException ignored) {
                    // the exchange is over
                }
            });
            inner.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException ignored) {
            // client or server closed the connection
        }
    }

    /** Percent-encodes the bytes of the request target that a URI may not hold as they are. */
    static String encodeRequestLine(String line) {
        int a = line.indexOf(' ');
        int z = line.lastIndexOf(' ');
        if (a < 0 || z <= a) return line;
        String target = line.substring(a + 1, z);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < target.length(); i++) {
            char c = target.charAt(i);
            boolean hexFollows = isHex(target, i + 1) && isHex(target, i + 2);
            if (c >= 0x7f || c <= 0x20 || "\"<>\\^`{|}[]".indexOf(c) >= 0 || (c == '%' && !hexFollows)) {
                sb.append('%').append(String.format("%02X", (int) c & 0xff));
            } else {
                sb.append(c);
            }
        }
        return line.substring(0, a + 1) + sb + line.substring(z);
    }

    private static boolean isHex(String s, int i) {
        return i < s.length() && Character.digit(s.charAt(i), 16) >= 0;
    }

    // ------------------------------------------------------------------ exchange

    /** One request: relative path ("v1/index/index"), query and form parameters, JSON body, parts. */
    static final class Req {
        String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();
        JsonObject body = new JsonObject();
        String token;

        /** A trimmed, non-blank parameter, or null. */
        String p(String key) {
            String v = params.get(key);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }
    }

    static final class Part {
        String filename;
        String type;
        byte[] data;
    }

    static final class Resp {
        final int status;
        final String type;
        final byte[] body;

        Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Resp json(int status, JsonElement e) {
            return new Resp(status, "application/json; charset=utf-8", Json.text(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            Resp resp;
            try {
                Req req = read(ex);
                received.put(req.path, req.params);
                resp = backend.dispatch(req);
            } catch (RuntimeException e) {
                e.printStackTrace();
                resp = Resp.json(500, Json.obj("code", 500, "msg", "服务器错误"));
            }
            ex.getResponseHeaders().set("Content-Type", resp.type);
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            ex.getResponseHeaders().set("Connection", "close");
            ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
            if (resp.body.length > 0) ex.getResponseBody().write(resp.body);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        String path = ex.getRequestURI().getPath();
        r.path = path.startsWith("/") ? path.substring(1) : path;
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        r.token = auth == null || auth.isBlank() ? null : auth.trim();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length > 0) {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            } else if (type.startsWith("application/json")) {
                try {
                    r.body = Json.parse(new String(body, StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    r.body = new JsonObject();
                }
            } else if (type.startsWith("multipart/") && type.contains("boundary=")) {
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                parseMultipart(body, ct.substring(ct.toLowerCase().indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", ""), r);
            }
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // the CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = headerParam(head, "name");
            String filename = headerParam(head, "filename");
            if (name != null) {
                if (filename == null) {
                    r.params.put(name, new String(data, StandardCharsets.UTF_8));
                } else {
                    Part p = new Part();
                    p.filename = filename;
                    p.data = data;
                    for (String l : head.split("\r\n")) {
                        if (l.toLowerCase().startsWith("content-type:")) p.type = l.substring(13).trim();
                    }
                    r.parts.put(name, p);
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ images

    /** A plain picture for seed image names: a colour from the name, with the name written on it. */
    static byte[] picture(String label) {
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int h = label.hashCode();
        g.setColor(new Color(80 + (h & 0x7f), 80 + ((h >> 8) & 0x7f), 80 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 320, 200);
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(4));
        g.drawRoundRect(10, 10, 300, 180, 20, 20);
        text(g, label, 20, 110, 22);
        g.dispose();
        return png(img);
    }

    /** The captcha picture: the text in jittered letters over noise lines. */
    static byte[] captcha(String text) {
        Random rnd = new Random();
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(240, 244, 250));
        g.fillRect(0, 0, 120, 44);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(rnd.nextInt(200), rnd.nextInt(200), rnd.nextInt(200)));
            g.drawLine(rnd.nextInt(120), rnd.nextInt(44), rnd.nextInt(120), rnd.nextInt(44));
        }
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(rnd.nextInt(120), rnd.nextInt(120), 60 + rnd.nextInt(150)));
            text(g, text.substring(i, i + 1), 10 + i * 26, 30 + rnd.nextInt(8), 28);
        }
        g.dispose();
        return png(img);
    }

    private static void text(Graphics2D g, String s, int x, int y, int size) {
        try {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
            g.drawString(s, x, y);
        } catch (Throwable noFonts) {
            // a machine without fonts still gets the picture, without the writing
        }
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
