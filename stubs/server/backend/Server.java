/**
 * Backend replacement for this project (the app's own HTTP backend can't be had): the JDK's HttpServer answering
 * /mpw/api/<path> with {"code":1,"desc":"...","data":...} and serving uploaded files under /mpw/<stored path>.
 * Routes run one at a time under the Store's lock, so route classes need no locking of their own.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Server {
    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").disableHtmlEscaping().create();
    private static volatile Server current;

    public final Store store;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);

    private Server(String host, int port) throws IOException {
        store = new Store(Files.createTempDirectory("mpw-files").toFile());
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        Accounts.register(this);
        Profiles.register(this);
        Areas.register(this);
        Contents.register(this);
        Im.register(this);
        Money.register(this);
        Friends.register(this);
        Groups.register(this);
        Discover.register(this);
        Topics.register(this);
        Videos.register(this);
    }

    /** Starts a server; port 0 = a free port. */
    public static Server start(String host, int port) throws IOException {
        Server s = new Server(host, port);
        s.http.start();
        current = s;
        return s;
    }

    public static void main(String[] args) throws Exception {
        Server s = start("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend listening on http://127.0.0.1:" + s.port() + "/mpw/api/ (files in " + s.store.files + ")");
    }

    /** The last started server. */
    public static Server current() {
        return current;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        try {
            Files.walk(store.files.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        } catch (IOException ignored) {
        }
    }

    /** Registers a handler for /mpw/api/{path}, e.g. "account/login". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/mpw/api/")) {
                api(ex, path.substring("/mpw/api/".length()));
            } else if (path.startsWith("/mpw/") && "GET".equals(ex.getRequestMethod())) {
                file(ex, path.substring("/mpw".length()));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        JsonObject out = new JsonObject();
        Route route = routes.get(path);
        int code = 1;
        String desc = "操作成功";
        Object data = null;
        if (route == null) {
            code = 0;
            desc = "接口不存在: " + path;
        } else {
            try {
                Req req = new Req(ex, store);
                synchronized (store) {
                    data = route.handle(req);
                }
                if (data instanceof Desc) {
                    desc = ((Desc) data).desc;
                    data = ((Desc) data).data;
                }
            } catch (ApiException e) {
                code = e.code;
                desc = e.getMessage();
                data = e.data;
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 0;
                desc = "服务器错误: " + e;
            }
        }
        out.addProperty("code", code);
        out.addProperty("desc", desc);
        if (data != null) out.add("data", GSON.toJsonTree(data));
        System.out.println("api " + path + " -> " + code + " " + desc);
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String path) throws IOException {
        File root = store.files.getCanonicalFile();
        File f = new File(root, path).getCanonicalFile();
        if (!f.toPath().startsWith(root.toPath()) || !f.isFile()) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(f.getName());
        send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A success answer with its own desc. */
    public static final class Desc {
        final String desc;
        final Object data;

        private Desc(String desc, Object data) {
            this.desc = desc;
            this.data = data;
        }

        public static Desc of(String desc, Object data) {
            return new Desc(desc, data);
        }
    }
}
