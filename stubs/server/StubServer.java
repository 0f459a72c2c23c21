// Stand-in for the app's backend, which can't be had: the HTTP side of it. Every ApiService
// method posts to /api.php/App/<method>; its handler is looked up here by the method name. Other
// paths are the content host's files (stubs/server/files) and the one-tap gateway's (GatewayStub).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import gateway.GatewayStub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in server on 127.0.0.1: parses form or JSON bodies into one field map and answers
 * {"result", "message", "data"} from the handler registered for the method name.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final String PREFIX = "/api.php/App/";
    /**
     * The content host's pictures and pages, served under their own paths.
     */
    private static final Path FILES = Paths.get(System.getProperty("user.dir"), "stubs", "server", "files");

    /**
     * One ApiService method: the request's fields in, the whole reply out.
     */
    public interface Handler {
        JsonObject handle(Map<String, String> fields);
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    final HttpServer http;
    private final Accounts accounts;
    final Klr klr;
    final GatewayStub gateway;

    private StubServer(int port) throws IOException {
        JsonObject seed = GSON.fromJson(new String(Files.readAllBytes(Paths.get(System.getProperty("user.dir"),
                "stubs", "server", "seed.json")), StandardCharsets.UTF_8), JsonObject.class);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        gateway = GatewayStub.on(http, seed.getAsJsonObject("klr").get("processId").getAsString());
        accounts = new Accounts(seed);
        accounts.register(this);
        new Content(seed, baseUrl()).register(this);
        new User(this, seed).register(this);
        new News(seed).register(this);
        new Credit(seed).register(this);
        klr = new Klr(seed);
        klr.register(this);
        new Market(this, seed).register();
    }

    /**
     * Starts the server on the port (0 for a free one); the seed is read from
     * stubs/server/seed.json under the working folder.
     */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * The base URL the app's siheyi.api property takes, ending in "/".
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Registers the handler of an ApiService method.
     */
    public void handle(String method, Handler handler) {
        handlers.put(method, handler);
    }

    /**
     * The users and sessions, for handlers that look up the request's token.
     */
    Accounts accounts() {
        return accounts;
    }

    /**
     * Test hook: sets the application step and the audit result (0 in audit, 1 failed, 2 passed)
     * of the token's user, as the back office would.
     */
    public synchronized void setAudit(String token, int stpe, int result) {
        Accounts.User user = accounts.user(Collections.singletonMap("token", token));
        user.member.addProperty("stpe", stpe);
        klr.audit.put(user.mobile, result);
    }

    /**
     * Test hook: the last SMS code issued for the phone and SMS type (6 register, 5 login), or null.
     */
    public String smsCode(String phone, int type) {
        synchronized (this) {
            return accounts.smsCode(phone, type);
        }
    }

    /**
     * Test hook: ends one login session, as if it had timed out.
     */
    public void expireSession(String token) {
        synchronized (this) {
            accounts.expire(token);
        }
    }

    /**
     * Test hook: ends every login session.
     */
    public void expireSessions() {
        synchronized (this) {
            accounts.expireAll();
        }
    }

    public Handler handler(String method) { return handlers.get(method); } // test hook: wrap or restore a handler
    /**
     * A reply; data is turned into JSON as it is (a bean-shaped JsonObject, a list, a string).
     */
    static JsonObject reply(int result, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", result);
        reply.addProperty("message", message);
        reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Handler handler = path.startsWith(PREFIX) ? handlers.get(path.substring(PREFIX.length())) : null;
        if (handler != null) {
            Map<String, String> fields = fields(exchange);
            JsonObject reply;
            synchronized (this) {
                reply = handler.handle(fields);
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path file = FILES.resolve(path.substring(1)).normalize();
        if (file.startsWith(FILES) && Files.isRegularFile(file)) {
            send(exchange, 200, path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8", Files.readAllBytes(file));
        } else {
            send(exchange, 404, null, "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Answers with the status and body, and the content type unless it is null.
     */
    static void send(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /**
     * The query and body fields: a JSON object's members as text, or form / query pairs decoded.
     */
    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        String body = read(exchange.getRequestBody()).trim();
        if (body.startsWith("{")) {
            JsonObject json = GSON.fromJson(body, JsonObject.class);
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                fields.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            parseForm(body, fields);
        }
        return fields;
    }

    private static void parseForm(String text, Map<String, String> fields) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
