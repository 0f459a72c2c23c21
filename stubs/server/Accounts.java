// Stand-in for the app's backend, which can't be had: its accounts. No SMS is sent; the codes
// are kept here for the checks and for tests.
package server;

import com.eldalor.siheyi.common.md5.MakeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Users, time stamps, SMS codes and login sessions, and the handlers that work on them.
 */
class Accounts {
    /**
     * The picture captcha every getCaptcha issues; the register screen sends it as typed.
     */
    static final String CAPTCHA = "1234";
    /**
     * The lit segments of each digit, bit 0 for segment a to bit 6 for g.
     */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    static final long SMS_TTL = 5 * 60 * 1000L;
    static final long SESSION_TTL = 7 * 24 * 3600 * 1000L;

    /**
     * A registered user; member is the member info JSON (MemberInfoBean keys).
     */
    static class User {
        String mobile;
        String password;
        String rid;
        /**
         * The registration date, yyyy-MM-dd.
         */
        String time;
        int is_info;
        int App_page;
        int unread;
        JsonObject member;
    }

    static class Session {
        String mobile;
        String key;
        String iv;
        long expires;
    }

    private static class Sms {
        String code;
        long expires;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> stamps = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final JsonObject newMember;
    /**
     * Adds the phone's money figures (total, settled, billable) to a copy of its member info; set
     * by Credit from the wallet.
     */
    BiConsumer<String, JsonObject> figures = (mobile, member) -> { };

    Accounts(JsonObject seed) {
        for (JsonElement u : seed.getAsJsonArray("users")) {
            User user = StubServer.GSON.fromJson(u, User.class);
            users.put(user.mobile, user);
        }
        newMember = seed.getAsJsonObject("newMember");
        for (User user : users.values()) {
            if (user.member == null) {
                user.member = newMember.deepCopy();
            }
        }
    }

    void register(StubServer server) {
        server.handle("getTime", this::getTime);
        JsonObject captcha = new JsonObject();
        captcha.addProperty("img", server.baseUrl() + "captcha.png");
        server.handle("getCaptcha", f -> StubServer.reply(1, "获取成功", captcha));
        server.http.createContext("/captcha.png", this::captchaPicture);
        server.handle("getSmsCode", this::sendSms);
        server.handle("getLoginSmsCode", this::sendSms);
        server.handle("register", this::register);
        server.handle("login", this::login);
        server.handle("requestMemberInfo", this::memberInfo);
        server.handle("requestMemberInfo2", f -> session(f) == null
                ? StubServer.reply(-1, "请重新登录", null) : StubServer.reply(1, "登录有效", null));
        server.handle("newMessage", this::newMessage);
    }

    /**
     * The captcha drawn in seven-segment digits, dark on white (PNG).
     */
    private void captchaPicture(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(30 * CAPTCHA.length() + 10, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x1A237E));
        for (int i = 0; i < CAPTCHA.length(); i++) {
            int x = 10 + 30 * i;
            // segments a (top) to g (middle): x, y, width, height
            int[][] bars = {{x, 6, 20, 4}, {x + 16, 6, 4, 20}, {x + 16, 24, 4, 20}, {x, 40, 20, 4},
                    {x, 24, 4, 20}, {x, 6, 4, 20}, {x, 23, 20, 4}};
            for (int b = 0; b < 7; b++) {
                if ((SEGMENTS[CAPTCHA.charAt(i) - '0'] >> b & 1) == 1) {
                    g.fillRect(bars[b][0], bars[b][1], bars[b][2], bars[b][3]);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        StubServer.send(exchange, 200, "image/png", png.toByteArray());
    }

    /**
     * The live session of the request's token, or null when unknown or expired.
     */
    Session session(Map<String, String> fields) {
        Session s = sessions.get(fields.get("token"));
        if (s != null && s.expires < System.currentTimeMillis()) {
            sessions.remove(fields.get("token"));
            return null;
        }
        return s;
    }

    /**
     * The user of the request's live session, or null.
     */
    User user(Map<String, String> fields) {
        Session s = session(fields);
        return s == null ? null : users.get(s.mobile);
    }

    User byMobile(String mobile) {
        return users.get(mobile);
    }

    /**
     * The users registered with the phone as their referrer (Rid), in the order they registered.
     */
    List<User> invited(String mobile) {
        List<User> out = new ArrayList<>();
        for (User user : users.values()) {
            if (mobile.equals(user.rid)) {
                out.add(user);
            }
        }
        return out;
    }

    String smsCode(String phone, int type) {
        Sms s = sms.get(phone + "/" + type);
        return s == null ? null : s.code;
    }

    void expire(String token) {
        sessions.remove(token);
    }

    void expireAll() {
        sessions.clear();
    }

    private JsonObject getTime(Map<String, String> f) {
        JsonObject stamp = new JsonObject();
        String id = hex(8);
        String val = String.valueOf(System.currentTimeMillis() / 1000);
        stamps.put(id, val);
        stamp.addProperty("id", id);
        stamp.addProperty("val", val);
        return StubServer.reply(1, "获取成功", stamp);
    }

    private JsonObject sendSms(Map<String, String> f) {
        String mobile = f.get("mobile");
        if (!isPhone(mobile)) {
            return StubServer.reply(0, "请输入正确的手机号码", null);
        }
        if (!CAPTCHA.equals(f.get("captcha"))) {
            return StubServer.reply(0, "图形验证码错误", null);
        }
        Sms s = new Sms();
        s.code = String.valueOf(100000 + random.nextInt(900000));
        s.expires = System.currentTimeMillis() + SMS_TTL;
        sms.put(mobile + "/" + f.get("type"), s);
        return StubServer.reply(1, "验证码已发送", null);
    }

    private JsonObject register(Map<String, String> f) {
        String mobile = f.get("Mobile");
        String password = f.get("Password");
        if (!isPhone(mobile)) {
            return StubServer.reply(0, "请输入正确的手机号码", null);
        }
        if (!takeSms(mobile, 6, f.get("Code"))) {
            return StubServer.reply(0, "验证码错误或已过期", null);
        }
        if (users.containsKey(mobile)) {
            return StubServer.reply(3, "该手机号已注册", null);
        }
        if (password == null || password.isEmpty()) {
            return StubServer.reply(0, "密码不能为空", null);
        }
        User user = newUser(mobile, password);
        user.rid = f.get("Rid");
        user.time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return StubServer.reply(1, "注册成功", null);
    }

    /**
     * Checks the token against the time stamp issued (used once), then the password or a live
     * login SMS code; a phone not registered is refused.
     */
    private JsonObject login(Map<String, String> f) {
        String mobile = f.get("mobile");
        String password = f.get("password");
        String id = f.get("id");
        String val = f.get("val");
        String issued = id == null ? null : stamps.remove(id);
        if (issued == null || !issued.equals(val)) {
            return StubServer.reply(0, "登录已过期，请重试", null);
        }
        if (!MakeToken.getToken(mobile, password, id, val).equals(f.get("token"))) {
            return StubServer.reply(0, "登录校验失败", null);
        }
        User user = users.get(mobile);
        if (user == null) {
            return StubServer.reply(0, "该手机号未注册", null);
        }
        if (!password.equals(user.password) && !takeSms(mobile, 5, password)) {
            return StubServer.reply(0, "密码或验证码错误", null);
        }
        Session s = new Session();
        s.mobile = mobile;
        s.key = MakeToken.getKey(mobile, val);
        s.iv = MakeToken.getIv(password, id);
        s.expires = System.currentTimeMillis() + SESSION_TTL;
        String token = hex(16);
        sessions.put(token, s);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("iv", s.iv);
        data.addProperty("key", s.key);
        data.addProperty("is_info", user.is_info);
        data.addProperty("App_page", user.App_page);
        return StubServer.reply(1, "登录成功", data);
    }

    private JsonObject memberInfo(Map<String, String> f) {
        Session s = session(f);
        if (s == null) {
            return StubServer.reply(-1, "请重新登录", null);
        }
        JsonObject member = users.get(s.mobile).member.deepCopy();
        figures.accept(s.mobile, member);
        return StubServer.reply(1, "获取成功", encrypt(s, member.toString()));
    }

    /**
     * data.flag is 1 when the user has unread messages.
     */
    private JsonObject newMessage(Map<String, String> f) {
        User user = user(f);
        if (user == null) {
            return StubServer.reply(-1, "请重新登录", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("flag", user.unread > 0 ? 1 : 0);
        return StubServer.reply(1, "获取成功", data);
    }

    /**
     * AES/CBC/PKCS5Padding with the session's key and iv, Base64: what SafeUtils.decrypt reads.
     */
    static String encrypt(Session s, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(s.key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(s.iv.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private User newUser(String mobile, String password) {
        User user = new User();
        user.mobile = mobile;
        user.password = password;
        user.member = newMember.deepCopy();
        users.put(mobile, user);
        return user;
    }

    /**
     * True, and the code used up, when it is the live code issued for the phone and type.
     */
    boolean takeSms(String mobile, int type, String code) {
        Sms s = sms.get(mobile + "/" + type);
        if (s == null || s.expires < System.currentTimeMillis() || !s.code.equals(code)) {
            return false;
        }
        sms.remove(mobile + "/" + type);
        return true;
    }

    private static boolean isPhone(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder out = new StringBuilder();
        for (byte x : b) {
            out.append(String.format("%02x", x & 0xff));
        }
        return out.toString();
    }
}
