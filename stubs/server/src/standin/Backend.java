package standin;

import com.google.gson.Gson;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the app's servers (login, course, question-bank, order and live-chat hosts), which
 * can't be had here. A small HTTP server on 127.0.0.1 that the app reaches through the JVM's proxy
 * settings: the host of a request is ignored, its path picks the handler. https hosts arrive as
 * CONNECT and are served over TLS with the keystore beside this folder (trusted through
 * javax.net.ssl.trustStore). What the jobs write is kept in memory and read back. SMS codes are
 * printed on the console instead of being sent. Billing is never answered as paid here.
 */
public final class Backend {
    private static final String KEYSTORE_PASSWORD = "standin";
    private static final Gson GSON = new Gson();

    /** One request as the handlers see it: path and the merged query and form parameters. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        byte[] body = new byte[0];

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    /** Answers one endpoint with a JSON object (a Map) or raw bytes. */
    public interface Handler {
        Object handle(Request request) throws IOException;
    }

    /** Takes over a connection that asks for a WebSocket upgrade (the live chat). */
    interface Upgrade {
        void open(Request request, InputStream in, OutputStream out) throws IOException;
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, CountDownLatch> holds = new ConcurrentHashMap<>();
    private volatile boolean offline;
    private Upgrade upgrade;
    /** session id -> phone of the logged-in user ("" while nobody is logged in with it) */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** phone + "/" + use -> the last SMS code sent */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** session id -> the code of the last captcha image drawn for it, until a request checks it */
    final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** phone -> password */
    final Map<String, String> users = new ConcurrentHashMap<>();
    /** phone -> what that user has done (see UserState) */
    private final Map<String, UserState> states = new ConcurrentHashMap<>();
    private List<Map<String, Object>> catalogue;
    private final SecureRandom random = new SecureRandom();
    private final File dataDir;
    private ServerSocket server;
    private SSLContext tls;

    public Backend(File baseDir) {
        this.dataDir = new File(baseDir, "data");
        Accounts.register(this);
        Study.register(this);
        Courses.register(this);
        Learning.register(this);
        QuestionBank.register(this);
        Mine.register(this);
    }

    /** Starts on a free port of 127.0.0.1 and points the JVM's http/https proxy and trust store at it. */
    public static Backend start() throws Exception {
        Backend b = new Backend(new File(System.getProperty("backend.dir", "stubs/server")));
        b.listen();
        return b;
    }

    void listen() throws Exception {
        File keystore = new File(dataDir.getParentFile(), "backend.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        String port = String.valueOf(server.getLocalPort());
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("javax.net.ssl.trustStore", keystore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", KEYSTORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        Thread t = new Thread(this::acceptLoop, "backend-accept");
        t.setDaemon(true);
        t.start();
        System.out.println("[backend] listening on 127.0.0.1:" + port);
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    /**
     * The next request for path counts the latch down once on arrival and is answered only when the
     * caller counts it down again: a line that stalls in the middle of a download (for tests).
     */
    public CountDownLatch hold(String path) {
        CountDownLatch hold = new CountDownLatch(2);
        holds.put(path, hold);
        return hold;
    }

    /** While the phone's network is off (its "network off" step), no request gets through. */
    public void offline(boolean off) {
        offline = off;
    }

    /** A path ending in "/*" takes the paths under it that have no handler of their own. */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    void onUpgrade(Upgrade handler) {
        upgrade = handler;
    }

    /** The last SMS code sent to a phone for a use (1 register, 2 reset), as the user reads it on the phone. */
    public String smsCode(String phone, String use) {
        return smsCodes.get(phone + "/" + use);
    }

    /** The code of the last captcha image shown to a logged-in phone, as the user reads it on the screen. */
    public String captchaCode(String phone) {
        for (Map.Entry<String, String> session : sessions.entrySet()) {
            if (phone.equals(session.getValue()) && captchas.containsKey(session.getKey())) {
                return captchas.get(session.getKey());
            }
        }
        return null;
    }

    /** Adds an account with its password, as registering does (for tests that start logged out but registered). */
    public void addUser(String phone, String password) {
        users.put(phone, password);
    }

    /** Binds a coupon to a user, as coupon_add_user does (for tests that start with a bound coupon). */
    public void addCoupon(String phone, String code) {
        state(phone).coupons.put(code, "unused");
    }

    /**
     * The payment service's notice to the app's server that an order was paid, which the billing
     * stand-in never sends by itself (for tests whose payment succeeds): the order is paid and its
     * course is the user's.
     */
    public void paymentNotice(String orderCode) {
        for (UserState s : states.values()) {
            Courses.paid(s, orderCode);
        }
    }

    String newCode() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
    }

    String newSid() {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, "");
        return sid;
    }

    /** The phone logged in with the request's session id, or null. */
    String user(Request r) {
        String phone = sessions.get(r.get("php_new_123sid"));
        if (phone == null || phone.isEmpty()) {
            phone = sessions.get(r.headers.getOrDefault("sid", ""));
        }
        return phone == null || phone.isEmpty() ? null : phone;
    }

    /** What the user has done (enrolments, favourites, orders, coupons). */
    UserState state(String phone) {
        return states.computeIfAbsent(phone, p -> new UserState());
    }

    /** The course catalogue (data/courses.json), the one copy of every course. */
    @SuppressWarnings("unchecked")
    synchronized List<Map<String, Object>> courses() throws IOException {
        if (catalogue == null) {
            catalogue = (List<Map<String, Object>>) data("courses");
        }
        return catalogue;
    }

    /** A course of the catalogue by id, or null. */
    Map<String, Object> course(String id) throws IOException {
        for (Map<String, Object> c : courses()) {
            if (c.get("id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    static Map<String, Object> answer(String flag, String infos, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("flag", flag);
        m.put("infos", infos);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /** A file under data/ (media and material files that are served as they are). */
    File file(String name) {
        return new File(dataDir, name);
    }

    /** The JSON data file of an endpoint, parsed. */
    Object data(String name) throws IOException {
        byte[] json = Files.readAllBytes(dataFile(name + ".json").toPath());
        return GSON.fromJson(new String(json, StandardCharsets.UTF_8), Object.class);
    }

    /** A file of the data folder by its whole name (e.g. the picture served for images). */
    File dataFile(String name) {
        return new File(dataDir, name);
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "backend-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(60000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            Request first = read(in);
            if (first != null && "CONNECT".equals(first.method)) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, "127.0.0.1", s.getPort(), false);
                ssl.setUseClientMode(false);
                InputStream sin = new BufferedInputStream(ssl.getInputStream());
                for (Request r = read(sin); r != null; r = read(sin)) {
                    respond(r, ssl.getOutputStream());
                }
                return;
            }
            for (Request r = first; r != null; r = read(in)) {
                if (upgrade != null && "websocket".equalsIgnoreCase(r.headers.get("upgrade"))) {
                    upgrade.open(r, in, out);
                    return;
                }
                respond(r, out);
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private void respond(Request r, OutputStream out) throws IOException {
        if (offline) {
            throw new IOException("the phone has no network");
        }
        String path = r.path.endsWith("/") && r.path.length() > 1 ? r.path.substring(0, r.path.length() - 1) : r.path;
        Handler h = handlers.get(path);
        for (int i = path.lastIndexOf('/'); h == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
            h = handlers.get(path.substring(0, i) + "/*");
        }
        CountDownLatch hold = holds.remove(r.path);
        if (hold != null) {
            hold.countDown();
            try {
                hold.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (h == null) {
            status = 404;
            body = ("no handler for " + r.path).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } else {
            Object result;
            try {
                result = h.handle(r);
            } catch (RuntimeException e) {
                result = answer("0", "服务器错误: " + e, null);
            }
            if (result == null) {
                status = 404;
                body = ("nothing at " + r.path).getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            } else if (result instanceof byte[]) {
                body = (byte[]) result;
                type = "application/octet-stream";
            } else {
                body = (result instanceof String ? (String) result : GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
            }
        }
        System.out.println("[backend] " + r.method + " " + r.path + " " + r.params.keySet() + " -> " + status);
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                b.write(c);
            }
        }
        return c == -1 && b.size() == 0 ? null : b.toString("UTF-8");
    }

    private static Request read(InputStream in) throws IOException {
        String start = line(in);
        if (start == null || start.isEmpty()) {
            return null;
        }
        String[] parts = start.split(" ");
        String target = parts[1];
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int slash = target.indexOf('/', target.indexOf("//") + 2);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        int q = target.indexOf('?');
        Request r = new Request(parts[0], q < 0 ? target : target.substring(0, q));
        if (q >= 0) {
            parse(target.substring(q + 1), r.params);
        }
        for (String h = line(in); h != null && !h.isEmpty(); h = line(in)) {
            int colon = h.indexOf(':');
            r.headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
        }
        int length = Integer.parseInt(r.headers.getOrDefault("content-length", "0"));
        r.body = new byte[length];
        for (int n = 0; n < length; ) {
            int k = in.read(r.body, n, length - n);
            if (k < 0) {
                throw new IOException("short body");
            }
            n += k;
        }
        if (r.headers.getOrDefault("content-type", "").startsWith("application/x-www-form-urlencoded")) {
            parse(new String(r.body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }
}
