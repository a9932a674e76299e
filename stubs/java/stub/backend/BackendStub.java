// Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
// answers the app-api/... calls with the {code, msg, data} envelope, from in-memory state seeded
// by stubs/backend-seed.json. This class is the server and dispatcher; endpoints live in the
// *Area classes (one per API area), listed in AREAS. Each path is served by exactly one area:
// registering a path twice fails at start ("route twice").
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class BackendStub {
    /** Success code: ResultsObserver takes 0 (or 200) as success. */
    public static final int OK = 0;
    /** One of the codes ResultsObserver treats as "session invalid" (401, 455, 490): the app logs out. */
    public static final int LOGGED_OUT = 401;
    /** Generic failure for bad input, wrong code or password: shown as a toast, no logout. */
    public static final int BAD_REQUEST = 400;

    /** The API areas served. To add one: write a class implementing Area and list it here; its paths must be new. */
    static final List<Supplier<Area>> AREAS = List.of(
            SiteArea::new,
            AuthArea::new,
            AccountArea::new,
            EventStream::new,
            ConnectArea::new,
            ContainerOpsArea::new,
            ProductArea::new,
            OrderArea::new,
            CdkeyArea::new,
            MineArea::new,
            AttachmentArea::new,
            FileArea::new,
            PhoneOpsArea::new,
            PhoneReportArea::new,
            PhoneTeamArea::new,
            CaptchaPuzzle::new,
            LiveStreamArea::new,
            HomeArea::new,
            AppStoreArea::new,
            MemberArea::new,
            PhoneGroupArea::new);

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One API area: registers its routes on the stub. */
    public interface Area {
        void register(BackendStub stub);
    }

    /** Answers the data of a {code:0, msg, data} envelope; may throw Fail. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Writes the whole exchange itself (event streams, files). */
    public interface RawHandler {
        void handle(Req req, HttpExchange ex) throws Exception;
    }

    /** Thrown by a handler to answer {code, msg, data:null} with HTTP 200. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    record Route(String method, boolean auth, Handler handler, RawHandler raw) {}

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stub");
        t.setDaemon(true);
        return t;
    });
    private final boolean quiet = Boolean.getBoolean("backend.quiet");
    final StubState state;
    final EventStream events;

    private BackendStub(int port, Path seed) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try {
            state = StubState.load(seed, baseUrlOf(server.getAddress().getPort()));
        } catch (IOException | RuntimeException e) {
            server.stop(0); // free the port
            throw new IOException("bad seed " + seed + ": " + e, e);
        }
        EventStream ev = null;
        for (Supplier<Area> s : AREAS) {
            Area a = s.get();
            a.register(this);
            if (a instanceof EventStream e) ev = e;
        }
        events = ev;
        server.createContext("/", this::dispatch);
        server.setExecutor(pool);
    }

    /** Starts on 127.0.0.1:port (0 = any free port), seeded from system property backend.seed. */
    public static BackendStub start(int port) {
        try {
            Path seed = Path.of(System.getProperty("backend.seed", "stubs/backend-seed.json")).toAbsolutePath();
            if (!Files.isReadable(seed)) throw new IOException("no seed file " + seed + " (set -Dbackend.seed=PATH)");
            BackendStub stub = new BackendStub(port, seed);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException("backend stub failed to start: " + e, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8089/"; ends with "/", as the app's base URL must. */
    public String baseUrl() {
        return baseUrlOf(port());
    }

    public void stop() {
        if (events != null) events.closeAll(); // lets open event streams end cleanly
        server.stop(1); // waits up to 1 s for exchanges in progress
        pool.shutdownNow();
    }

    /** The last verification code sent to this phone number (without area code) or e-mail, or null. */
    public String lastCode(String phoneOrEmail) {
        synchronized (state) {
            return state.lastCode(phoneOrEmail);
        }
    }

    /** Sends an SSE event (data = json, e.g. SseBean {ctrAlias, ctrId, model, success}) to every subscriber. */
    public void pushEvent(String json) {
        events.push(null, json);
    }

    /** Sends an SSE event only to subscribers logged into this team. */
    public void pushEvent(String teamId, String json) {
        events.push(teamId, json);
    }

    /** How many SSE subscribers are connected (a test can wait for the app to subscribe). */
    public int subscriberCount() {
        return events.count();
    }

    /** The in-memory state, for areas and tests that need to look inside. */
    public StubState state() {
        return state;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8089);
        BackendStub stub = start(port);
        System.err.println("[stub] backend stand-in listening on " + stub.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        Thread.currentThread().join();
    }

    // ---- route registration, used by the areas ----

    /** POST path (relative, e.g. "app-api/userInfo/getUserInfo"); auth = needs a valid X-Token. */
    public void post(String path, boolean auth, Handler h) {
        add(path, new Route("POST", auth, h, null));
    }

    public void get(String path, boolean auth, Handler h) {
        add(path, new Route("GET", auth, h, null));
    }

    public void raw(String method, String path, boolean auth, RawHandler h) {
        add(path, new Route(method, auth, null, h));
    }

    /** One route per path, whatever its method: a second registration of a path is a mistake. */
    private void add(String path, Route r) {
        if (routes.putIfAbsent(normalize(path), r) != null) throw new IllegalStateException("route twice: " + path);
    }

    // ---- dispatch ----

    private void dispatch(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI(); // "//app-api/x" would parse as an authority: take the raw text
        String path = normalize(uri.getScheme() != null ? uri.getRawPath() : uri.toString().split("[?#]", 2)[0]);
        String method = ex.getRequestMethod();
        try {
            Route route = routes.get(path);
            if (route == null) {
                log(method, path, "404 no such endpoint in the stub");
                send(ex, 404, envelope(404, "not served by the backend stub: " + path, null));
                return;
            }
            if (!route.method.equals(method)) {
                send(ex, 405, envelope(405, "method " + method + " not allowed, use " + route.method, null));
                return;
            }
            Req req = Req.read(ex, path);
            if (route.raw != null) {
                if (route.auth && !authorize(req)) {
                    send(ex, 401, envelope(LOGGED_OUT, "token invalid or expired", null));
                    return;
                }
                log(method, path, "raw");
                route.raw.handle(req, ex);
                return;
            }
            JsonObject out;
            synchronized (state) {
                if (route.auth && !authorize(req)) {
                    out = envelope(LOGGED_OUT, "token invalid or expired", null);
                } else {
                    try {
                        out = envelope(OK, "ok", GSON.toJsonTree(route.handler.handle(req)));
                    } catch (Fail f) {
                        out = envelope(f.code, f.getMessage(), null);
                    }
                }
            }
            log(method, path, "code " + out.get("code") + (req.bodyText().isEmpty() ? "" : " <- " + abbreviate(req.bodyText())));
            send(ex, 200, out);
        } catch (Exception e) {
            log(method, path, "500 " + e);
            if (!quiet) e.printStackTrace();
            try {
                send(ex, 500, envelope(500, "stub error: " + e, null));
            } catch (IOException ignored) {
                // the response was already started
            }
        } finally {
            ex.close();
        }
    }

    private boolean authorize(Req req) {
        synchronized (state) {
            req.session = state.session(req.token());
        }
        return req.session != null;
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] b = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** "/app-api//x/" and "app-api/x" both become "app-api/x". */
    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static String baseUrlOf(int port) {
        return "http://127.0.0.1:" + port + "/";
    }

    private void log(String method, String path, String what) {
        if (!quiet) System.err.println("[stub] " + method + " /" + path + " -> " + what);
    }

    private static String abbreviate(String s) {
        String t = s.replaceAll("\\s+", " ");
        return t.length() > 200 ? t.substring(0, 200) + "..." : t;
    }
}
