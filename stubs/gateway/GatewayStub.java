// Stand-in for the pre_gateway service and the operators' token gateways, which can't be had here:
// a small working replacement on the JDK's HTTP server, bound to 127.0.0.1, not the vendor's code.
package gateway;

import com.geetest.onelogin.security.crypto.SignUtils;
import com.geetest.onelogin.utils.KeyUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * POST /v2.0/pre_gateway and /pre_gateway (custom mode, signed): opens the opsalt with the private
 * key, and answers one registered process id with cm/cu/ct token settings, AES-encrypted with the
 * request's random value. POST /operator/{cm,cu,ct}: checks the token request's signature with the
 * key issued for its token id and answers a token, which the number lookup takes once.
 */
public class GatewayStub {
    /** Private half of the key in SaltCipher (PKCS#8, Base64), made for this stand-in. */
    private static final String PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCr/KfIHHnjirJ8/C/TcZfKMfcVp+s/ACnBZnzZOZteGms0PboTyR1j130hU1CWhNjZ5fkcH3UhtCzq93Q10PvoSheT+b8OuYDymv21LXTNWbv/utSIHmleYXiKnkFDcSEH/VDmdeghFHupOd+UndKGgGyW+KwlrKQ5Fujk9TD2nkOvx5uNK1/Xj4uv2XrwVynX+KMciGDDSq9awQ0z8wnKhYN2sxft3DDGZuxr7zW87y/qI8bcUUJsnt45YyH1ehonQjpCwFrVCGET687sH377nOxKpvB0ZENpeWsJhXqtIgN/xLetLI9VhZwf+E702xD/lqJSF0R0mbUrqecF5d61AgMBAAECggEAMOCHyj4Vgc4L9asx6FRy/9p9TuE+4NOqCjWXK6DMf8zgRKN6O18/g/1cqVjlITG18w8BYbWq8x4iWdBjbVvsC1LrKnmii4u6krfrfE7jz+w9mmq9NcX2ygTHXhWllIYVDhE2qZg+lRAeKLSyzqifiOv8cFdRjQ9oSHUzUMZB2QQfcqfDmDXhLmD0M58njvLrum/NHwOzRl7MaUYrvI1OMOuoVX73HNtxQKTszqDa3oQAozvUd1vAJhuHm0ea+4QdU2eBowVsxUQpaI5VkI11YKcsD4R8CxKQDYR5icEWrwLrzhS2jje7bzOm0X7ULQwcQ+FjT4s7peJI8hyNm6tOLQKBgQC9bv2nceNnqaUX2gd0maxKir7cvyQpB6JEVTeuVuVqBUvNsF/V0hCA12eflyOqdlbSalifgJpUz6ecd8Ek7DTL2MmdFoGd/ug7mfXJJOrHjadS691v+VdvDankK+qweKH3C56oKdPW2tHCgcCx125U5+P/jEUDpNUz2wg3RWHnbwKBgQDobDTRNVzQr7+5o1SLY24RqIa2JfXiBLmhN49uk+ppvGAxRWg2AG9/jNQJ26+bgOOr+s35v/elcLYjG5Owp10u3Vo1o3RN/M4J1tNXpQyjHOlXr/UX3C1uTRimNvrD03dWPJWbIqkXm+/KpdKz5F2OVfCU7rgGb2OJZ8HsHenqGwKBgARpLzLU7gyd4KA7jWzjnyVlMaiGMttZuCeLLG68yz66vNcfQjwCViwJ1/nZVRVFCCSCIWolXnKXGzoDd9XaQih09czYl1AMfW/V1+lFGMpou/qsT02qKqUFVm1fsGlHhc3w0VLtFmesVLIIv2nksEb910s+AuVg0y4P7ZML5Im1AoGAWzCBNIf8R4B896fGdv3m5JS7beHM7AWwkzlKVDdCpIOdNhemQHHBTUkCtG92IcvbB9HaWJ/h2Q401+ds9cVkgQul5h+gdSy35hJcTynZoHGqd5X40oi3ZmxnPGeb0ZM5YiNZC0n5D+NFnLucxKnXrw2226ghmZzAb9u+sRY3fXsCgYEAmQTpaUjrIJmvBxsltLvTo8qB8Y/tIe47w7OgVfeC46C5knFqoFYu0FpvHo6H2+WpqLIVv1i1xzMmRL2x5cVkhc4/ODqrENe+0dYtPES2jjMP6YPrxbixtPoX21vE/tIDy64KhNhFiGH2K1x5tNys7XL/u40BwRTS/7cYxpzotHA=";
    private final HttpServer server;
    private final String processId;
    private final Map<String, String> tokenKeys = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicInteger preGatewayCalls = new AtomicInteger();
    private volatile String rawReply;
    private volatile int delay;

    private GatewayStub(String processId, HttpServer server) {
        this.processId = processId;
        this.server = server;
        server.createContext("/pre_gateway", ex -> preGateway(ex, true));
        server.createContext("/v2.0/pre_gateway", ex -> preGateway(ex, false));
        server.createContext("/operator/", this::operator);
    }

    /** Serves the given process id on the port (0 for a free one). */
    public static GatewayStub start(String processId, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        GatewayStub stub = new GatewayStub(processId, server);
        server.start();
        return stub;
    }

    /** Serves the given process id's paths on a server of the caller's, beside its own. */
    public static GatewayStub on(HttpServer server, String processId) {
        return new GatewayStub(processId, server);
    }

    /**
     * The operator ("cm", "cu" or "ct") that issued the token, or null; a token is taken once.
     */
    public String takeToken(String token) {
        return token == null ? null : tokens.remove(token);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPreGatewayCalls() {
        return preGatewayCalls.get();
    }

    /** Holds each pre_gateway reply back this many milliseconds. */
    public void setDelay(int millis) {
        delay = millis;
    }

    /** Answers pre_gateway with this body as it is (null: the normal encrypted reply). */
    public void setRawReply(String body) {
        rawReply = body;
    }

    private void preGateway(HttpExchange ex, boolean custom) throws IOException {
        preGatewayCalls.incrementAndGet();
        String body;
        try {
            JSONObject req = new JSONObject(read(ex));
            String opsalt = req.getString("opsalt");
            int colon = opsalt.indexOf(':');
            Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
            String random = new String(rsa.doFinal(Base64.getDecoder().decode(opsalt.substring(0, colon))), StandardCharsets.UTF_8);
            JSONObject salt = new JSONObject(new String(aes(Cipher.DECRYPT_MODE, random, Base64.getDecoder().decode(opsalt.substring(colon + 1))), StandardCharsets.UTF_8));
            JSONObject reply = new JSONObject();
            String pid = custom ? req.getString("process_id") : salt.getString("process_id");
            if (custom && !SignUtils.sign(salt.getString("custom_id") + req.getString("clienttype") + pid + req.getString("timestamp")
                    + req.getString("sdk") + opsalt, KeyUtils.getSignKey(pid)).equals(req.getString("sign"))) {
                reply.put("status", 403).put("msg", "bad sign");
            } else if (!processId.equals(pid)) {
                reply.put("status", 401).put("msg", "unknown process_id");
            } else {
                reply.put("status", 200);
                for (String op : new String[]{"cm", "cu", "ct"}) {
                    String tokenId = UUID.randomUUID().toString();
                    tokenKeys.put(tokenId, UUID.randomUUID().toString());
                    reply.put(op, new JSONObject().put("get_token_id", tokenId).put("get_token_key", tokenKeys.get(tokenId))
                            .put("url", getBaseUrl() + "/operator/" + op));
                }
            }
            Thread.sleep(delay);
            body = Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, random, reply.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            send(ex, 400, "");
            return;
        }
        send(ex, 200, rawReply != null ? rawReply : body);
    }

    private void operator(HttpExchange ex) throws IOException {
        try {
            JSONObject req = new JSONObject(read(ex));
            String key = tokenKeys.get(req.getString("token_id"));
            JSONObject reply = new JSONObject();
            if (key == null || !SignUtils.sign(req.getString("token_id") + req.getString("timestamp"), key).equals(req.getString("sign"))) {
                reply.put("status", 403).put("msg", "bad sign");
            } else {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, ex.getRequestURI().getPath().substring("/operator/".length()));
                reply.put("status", 200).put("token", token);
            }
            send(ex, 200, reply.toString());
        } catch (Exception e) {
            send(ex, 400, "");
        }
    }

    /** AES/CBC keyed by the SHA-256 of the random value; the IV leads the ciphertext. */
    private static byte[] aes(int mode, String random, byte[] in) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(random.getBytes(StandardCharsets.UTF_8));
        byte[] iv = new byte[16];
        if (mode == Cipher.ENCRYPT_MODE) {
            new SecureRandom().nextBytes(iv);
        } else {
            System.arraycopy(in, 0, iv, 0, 16);
        }
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        if (mode == Cipher.DECRYPT_MODE) {
            return c.doFinal(in, 16, in.length - 16);
        }
        byte[] body = c.doFinal(in);
        byte[] out = new byte[16 + body.length];
        System.arraycopy(iv, 0, out, 0, 16);
        System.arraycopy(body, 0, out, 16, body.length);
        return out;
    }

    private static String read(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
