// Stand-in for the app's backend, which can't be had: part of it, the loan-application front's
// calls (statistics, channel, audit status, the base-info and apply submits, getMobile)
// and the ID-card and portrait uploads. The OCR, face-match and one-tap number services behind it
// are plain stand-ins answering from seed.json's "klr" (a subscriber number per operator's SIM).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Loan applications: what members submit and upload is kept here by phone; the audit result of
 * an application is 0 under review, 1 failed, 2 passed (the seed's "audit" holds decided ones).
 */
class Klr {
    private static final String[] AUDIT = {"审核中", "审核未通过", "审核通过"};
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final JsonObject seed;
    private final JsonArray loans;
    final Map<String, Integer> audit = new HashMap<>();
    private final Map<String, JsonObject> submitted = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private StubServer server;

    Klr(JsonObject seed) {
        this.seed = seed.getAsJsonObject("klr");
        loans = seed.getAsJsonObject("market").getAsJsonArray("loans");
        for (Map.Entry<String, JsonElement> e : this.seed.getAsJsonObject("audit").entrySet()) {
            audit.put(e.getKey(), e.getValue().getAsInt());
        }
    }

    void register(StubServer server) {
        this.server = server;
        server.handle("productStatistics", this::productStatistics);
        server.handle("addPoint", f -> count("point/" + f.get("gps")));
        server.handle("getQuDao", this::getQuDao);
        server.handle("getShStatus", this::getShStatus);
        server.handle("submitBaseInfo", this::submitBaseInfo);
        server.handle("getMobile", this::getMobile);
        server.http.createContext("/api.php/Upload/Upload/", this::upload);
    }

    private JsonObject productStatistics(Map<String, String> f) {
        String id = String.valueOf(number(f.get("productId"), 0));
        for (JsonElement e : loans) {
            if (id.equals(e.getAsJsonObject().get("ID").getAsString())) {
                return count("product/" + id);
            }
        }
        return StubServer.reply(0, "产品不存在", null);
    }

    private JsonObject count(String key) {
        counts.merge(key, 1, Integer::sum);
        return StubServer.reply(1, "统计成功", null);
    }

    /**
     * The member's page and the status of the member's channel (the seed's "default" unless the
     * phone has its own): 1 sends the member to the audit screen, 0 shows the audit status on the
     * home page.
     */
    private JsonObject getQuDao(Map<String, String> f) {
        Accounts.User user = server.accounts().user(f);
        if (user == null) {
            return StubServer.reply(-1, "登录已失效", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("App_page", user.App_page);
        JsonObject channel = seed.getAsJsonObject("channel");
        data.add("App_status", channel.has(user.mobile) ? channel.get(user.mobile) : channel.get("default"));
        return StubServer.reply(1, "获取成功", data);
    }

    private JsonObject getShStatus(Map<String, String> f) {
        Accounts.User user = server.accounts().user(f);
        if (user == null) {
            return StubServer.reply(-1, "登录已失效", null);
        }
        int code = audit.getOrDefault(user.mobile, 0);
        return StubServer.reply(code, AUDIT[code], null);
    }

    /**
     * dynamic is the form encrypted with the session's key: step 1 (base info) moves the member to
     * stpe 1, step 2 (the application, after step 1) to stpe 2 and puts it under review.
     */
    private JsonObject submitBaseInfo(Map<String, String> f) {
        Accounts.Session session = server.accounts().session(f);
        if (session == null) {
            return StubServer.reply(-1, "登录已失效", null);
        }
        JsonObject form = decrypt(session, f.get("dynamic"));
        String step = form == null || !form.has("step") ? "" : form.get("step").getAsString();
        JsonObject member = server.accounts().user(f).member;
        int stpe = member.get("stpe").getAsInt();
        if ("1".equals(step)) {
            member.addProperty("stpe", Math.max(stpe, 1));
        } else if ("2".equals(step) && stpe >= 1) {
            member.addProperty("stpe", 2);
            audit.put(session.mobile, 0);
        } else {
            return StubServer.reply(0, "2".equals(step) ? "请先完善基本信息" : "提交的资料有误", null);
        }
        submitted.put(session.mobile + "/" + step, form);
        return StubServer.reply(1, "提交成功", null);
    }

    /**
     * The number behind a one-tap token that the operator stand-in issued and that was not used
     * before: the subscriber number the seed gives that operator's SIM.
     */
    private JsonObject getMobile(Map<String, String> f) {
        String operator = server.gateway.takeToken(f.get("mobile_token"));
        return operator == null ? StubServer.reply(0, "取号失败，请使用其他手机号登录", null)
                : StubServer.reply(1, "取号成功", seed.getAsJsonObject("subscribers").get(operator).getAsString());
    }

    private void upload(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        byte[] file = multipart(exchange, fields);
        String path = exchange.getRequestURI().getPath();
        JsonObject reply;
        synchronized (server) {
            reply = path.endsWith("/UplodeIdcard") ? idCard(fields, file)
                    : path.endsWith("/UplodePortrait") ? portrait(fields, file) : null;
        }
        byte[] out = (reply == null ? "not found" : StubServer.GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        StubServer.send(exchange, reply == null ? 404 : 200, "application/json; charset=utf-8", out);
    }

    /**
     * Type 1 is the portrait side, read by the OCR stand-in; type 2 the emblem side, answered with
     * where it is kept.
     */
    private JsonObject idCard(Map<String, String> f, byte[] file) {
        Accounts.User user = server.accounts().user(f);
        if (user == null) {
            return StubServer.reply(-1, "登录已失效", null);
        }
        if (file.length == 0) {
            return StubServer.reply(0, "请上传身份证照片", null);
        }
        String type = "2".equals(f.get("type")) ? "2" : "1";
        files.put(user.mobile + "/idcard" + type, file);
        if (type.equals("1")) {
            return StubServer.reply(1, "识别成功", seed.get("ocr"));
        }
        JsonObject reply = StubServer.reply(1, "上传成功", null);
        String kept = "Upload/idcard/" + user.mobile + "_2.jpg";
        reply.addProperty("path", kept);
        reply.addProperty("filepath", server.baseUrl() + kept);
        return reply;
    }

    /**
     * The face-match stand-in passes a photo sent with the name and ID number once the card's
     * portrait side is on file.
     */
    private JsonObject portrait(Map<String, String> f, byte[] file) {
        Accounts.User user = server.accounts().user(f);
        if (user == null) {
            return StubServer.reply(-1, "登录已失效", null);
        }
        if (file.length == 0 || isEmpty(f.get("trueName")) || isEmpty(f.get("identityCardNo"))
                || !files.containsKey(user.mobile + "/idcard1")) {
            return StubServer.reply(0, "人像比对失败", null);
        }
        files.put(user.mobile + "/portrait", file);
        return StubServer.reply(1, "人像比对成功", null);
    }

    /**
     * The text parts go into fields; the file part's bytes are returned (empty when none).
     */
    private static byte[] multipart(HttpExchange exchange, Map<String, String> fields) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        byte[] file = new byte[0];
        for (String part : new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) {
                continue;
            }
            byte[] value = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) {
                file = value;
            } else {
                fields.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    private static JsonObject decrypt(Accounts.Session session, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(session.key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(session.iv.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(text));
            return StubServer.GSON.fromJson(new String(plain, StandardCharsets.UTF_8), JsonObject.class);
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
