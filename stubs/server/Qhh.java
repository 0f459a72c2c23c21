// Stand-in for the app's backend, which can't be had: what the loan home (qhh front) asks of it,
// the home's banners, categories and products, sign-in points and product clicks, the channel
// and the audit status. The audit itself is the back office's work: a plain stand-in here.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Handlers of the loan home, answering from the seed's "qhh" key.
 */
public class Qhh {
    private static final Map<StubServer, Qhh> ALL = Collections.synchronizedMap(new WeakHashMap<StubServer, Qhh>());
    private static final String[] AUDIT = {"审核中", "审核未通过", "审核通过"};

    private final JsonObject seed;
    private final String baseUrl;
    private final Map<String, Integer> audit = new HashMap<>();
    private final Map<String, Integer> points = new HashMap<>();
    private final Map<Integer, Integer> clicks = new HashMap<>();
    private StubServer server;

    Qhh(JsonObject seed, String baseUrl) {
        this.seed = seed.getAsJsonObject("qhh");
        this.baseUrl = baseUrl;
        for (Map.Entry<String, JsonElement> e : this.seed.getAsJsonObject("audit").entrySet()) {
            audit.put(e.getKey(), e.getValue().getAsInt());
        }
    }

    void register(StubServer server) {
        this.server = server;
        ALL.put(server, this);
        server.handle("getHomeBanner", this::getHomeBanner);
        server.handle("getHomeLoanCategory", this::getHomeLoanCategory);
        server.handle("getHomeItems", this::getHomeItems);
        server.handle("addPoint", this::addPoint);
        server.handle("productStatistics", this::productStatistics);
        server.handle("getQuDao", this::getQuDao);
        server.handle("getShStatus", this::getShStatus);
    }

    /**
     * Test hook: sets the application step and the audit result (0 in audit, 1 failed, 2 passed)
     * of the token's user, as the back office would.
     */
    public static void setState(StubServer server, String token, int stpe, int result) {
        synchronized (server) {
            Accounts.User user = server.accounts().user(Collections.singletonMap("token", token));
            user.member.addProperty("stpe", stpe);
            ALL.get(server).audit.put(user.mobile, result);
        }
    }

    /**
     * The banners of the request's slot (cate), at most limit.
     */
    private JsonObject getHomeBanner(Map<String, String> f) {
        int cate = num(f, "cate", 1);
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("cate").getAsInt() == cate && out.size() < num(f, "limit", 20)) {
                b = b.deepCopy();
                b.addProperty("pic", absolute(b.get("pic").getAsString()));
                b.addProperty("url", absolute(b.get("url").getAsString()));
                out.add(b);
            }
        }
        return StubServer.reply(1, "获取成功", out);
    }

    /**
     * The first limit loan categories and the city the user is taken to be in.
     */
    private JsonObject getHomeLoanCategory(Map<String, String> f) {
        JsonArray all = seed.getAsJsonArray("categories");
        JsonArray cates = new JsonArray();
        for (int i = 0; i < all.size() && i < num(f, "limit", 8); i++) {
            cates.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("category", cates);
        data.add("location", seed.get("location"));
        return StubServer.reply(1, "获取成功", data);
    }

    /**
     * The products of the list flag names (1 recommended, 0 hot), at most limit.
     */
    private JsonObject getHomeItems(Map<String, String> f) {
        int flag = num(f, "flag", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("flag").getAsInt() == flag && out.size() < num(f, "limit", 20)) {
                p = p.deepCopy();
                p.addProperty("openurl", absolute(p.get("openurl").getAsString()));
                out.add(p);
            }
        }
        return StubServer.reply(1, "获取成功", out);
    }

    /**
     * Counts a sign-in point under its gps tag.
     */
    private JsonObject addPoint(Map<String, String> f) {
        points.merge(String.valueOf(f.get("gps")), 1, Integer::sum);
        return StubServer.reply(1, "签到成功", null);
    }

    /**
     * Counts a click on a known product.
     */
    private JsonObject productStatistics(Map<String, String> f) {
        int id = num(f, "productId", 0);
        for (JsonElement e : seed.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("ID").getAsInt() == id) {
                clicks.merge(id, 1, Integer::sum);
                return StubServer.reply(1, "统计成功", null);
            }
        }
        return StubServer.reply(0, "产品不存在", null);
    }

    /**
     * The user's page and the channel's audit display (App_status 0: in place, 1: own screen).
     */
    private JsonObject getQuDao(Map<String, String> f) {
        Accounts.User user = server.accounts().user(f);
        if (user == null) {
            return StubServer.reply(-1, "请重新登录", null);
        }
        JsonObject data = seed.getAsJsonObject("channel").deepCopy();
        data.addProperty("App_page", user.App_page);
        return StubServer.reply(1, "获取成功", data);
    }

    /**
     * The audit result is the reply's result: 0 in audit, 1 failed, 2 passed; -1 expired login.
     */
    private JsonObject getShStatus(Map<String, String> f) {
        Accounts.User user = server.accounts().user(f);
        if (user == null) {
            return StubServer.reply(-1, "请重新登录", null);
        }
        int result = audit.getOrDefault(user.mobile, 0);
        return StubServer.reply(result, AUDIT[result], null);
    }

    private String absolute(String url) {
        return url.startsWith("http") ? url : baseUrl + url;
    }

    private static int num(Map<String, String> f, String key, int otherwise) {
        try {
            return Integer.parseInt(f.get(key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
