// Stand-in for the app's backend, which can't be had: the mine page's calls (sign out, change and
// reset password, help and common problem lists, the store poster and share content). Its data is
// the "user" key of seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Handlers of the loan supermarket's user screens.
 */
class User {
    static final int SMS_RESET = 2;
    static final long RESET_TTL = 10 * 60 * 1000L;

    private final Accounts accounts;
    private final JsonObject data;
    private final String baseUrl;
    /**
     * Phones whose reset SMS code was checked, with the time the grant ends.
     */
    private final Map<String, Long> resets = new HashMap<>();

    User(StubServer server, JsonObject seed) {
        this.accounts = server.accounts();
        this.data = seed.getAsJsonObject("user");
        this.baseUrl = server.baseUrl();
    }

    void register(StubServer server) {
        server.handle("signOut", this::signOut);
        server.handle("modifyPwd", this::modifyPwd);
        server.handle("checkSmsCode", this::checkSmsCode);
        server.handle("resetPwd", this::resetPwd);
        server.handle("getHelpList", f -> page(list("help", "type", f.get("type"), f.get("keyword")), f));
        server.handle("getProblemList", f -> page(list("problems", "cate", f.get("cate"), null), f));
        server.handle("getRongKeInfo", this::rongKeInfo);
        server.handle("requestShareContent", this::shareContent);
    }

    private static JsonObject relogin() {
        return StubServer.reply(-1, "请重新登录", null);
    }

    private JsonObject signOut(Map<String, String> f) {
        if (accounts.session(f) == null) {
            return relogin();
        }
        accounts.expire(f.get("token"));
        return StubServer.reply(1, "退出成功", null);
    }

    private JsonObject modifyPwd(Map<String, String> f) {
        Accounts.User user = accounts.user(f);
        if (user == null) {
            return relogin();
        }
        String pwd = f.get("dynamic");
        if (pwd == null || pwd.isEmpty()) {
            return StubServer.reply(0, "密码不能为空", null);
        }
        user.password = pwd;
        return StubServer.reply(1, "修改成功", null);
    }

    /**
     * A live reset code (SMS type 2) for a registered phone grants one password reset.
     */
    private JsonObject checkSmsCode(Map<String, String> f) {
        String mobile = f.get("mobile");
        if (accounts.byMobile(mobile) == null) {
            return StubServer.reply(0, "该手机号未注册", null);
        }
        if (!accounts.takeSms(mobile, SMS_RESET, f.get("code"))) {
            return StubServer.reply(0, "验证码错误或已过期", null);
        }
        resets.put(mobile, System.currentTimeMillis() + RESET_TTL);
        return StubServer.reply(1, "验证成功", null);
    }

    private JsonObject resetPwd(Map<String, String> f) {
        String mobile = f.get("mobile");
        String pwd = f.get("password");
        if (pwd == null || pwd.isEmpty()) {
            return StubServer.reply(0, "密码不能为空", null);
        }
        Long until = resets.remove(mobile);
        if (until == null || until < System.currentTimeMillis()) {
            return StubServer.reply(0, "请先验证手机号", null);
        }
        accounts.byMobile(mobile).password = pwd;
        return StubServer.reply(1, "密码重置成功", null);
    }

    /**
     * The seed list's items of the type (field) that hold the keyword, if one is given.
     */
    private JsonArray list(String name, String field, String value, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(name)) {
            JsonObject item = e.getAsJsonObject();
            boolean typeOk = item.get(field).getAsString().equals(value);
            boolean wordOk = keyword == null || keyword.isEmpty()
                    || item.get("title").getAsString().contains(keyword)
                    || item.get("content").getAsString().contains(keyword);
            if (typeOk && wordOk) {
                out.add(item);
            }
        }
        return out;
    }

    /**
     * Page "page" (from 1) of "limit" items; an empty page answers 0 with a message.
     */
    private static JsonObject page(JsonArray all, Map<String, String> f) {
        int limit = Integer.parseInt(f.get("limit"));
        int from = (Math.max(1, Integer.parseInt(f.get("page"))) - 1) * limit;
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && i < from + limit; i++) {
            out.add(all.get(i));
        }
        return out.size() == 0 ? StubServer.reply(0, "暂无相关内容", null) : StubServer.reply(1, "获取成功", out);
    }

    /**
     * The invite link: the seed's path on this server, with the phone as the inviter.
     */
    private String link(Accounts.User user) {
        return baseUrl + data.getAsJsonObject("store").get("url").getAsString() + "?rid=" + user.mobile;
    }

    private JsonObject rongKeInfo(Map<String, String> f) {
        Accounts.User user = accounts.user(f);
        if (user == null) {
            return relogin();
        }
        JsonObject info = new JsonObject();
        info.add("poster", data.getAsJsonObject("store").get("poster"));
        info.addProperty("url", link(user));
        return StubServer.reply(1, "获取成功", info);
    }

    private JsonObject shareContent(Map<String, String> f) {
        Accounts.User user = accounts.user(f);
        if (user == null) {
            return relogin();
        }
        JsonObject share = data.getAsJsonObject("share").deepCopy();
        share.addProperty("url", link(user));
        return StubServer.reply(1, "获取成功", share);
    }
}
