// Stand-in for the app's backend, which can't be had: what the loan home (qhh front) asks of it,
// the home's banners and categories.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

/**
 * Handlers of the loan home, answering from the seed's "qhh" key; its loans, channel and audit
 * are the loan application's (Klr).
 */
public class Qhh {
    private final JsonObject seed;
    private final String baseUrl;

    Qhh(JsonObject seed, String baseUrl) {
        this.seed = seed.getAsJsonObject("qhh");
        this.baseUrl = baseUrl;
    }

    void register(StubServer server) {
        server.handle("getHomeBanner", this::getHomeBanner);
        server.handle("getHomeLoanCategory", this::getHomeLoanCategory);
    }

    /**
     * Test hook: sets the application step and the audit result (0 in audit, 1 failed, 2 passed)
     * of the token's user, as the back office would.
     */
    public static void setState(StubServer server, String token, int stpe, int result) {
        synchronized (server) {
            Accounts.User user = server.accounts().user(Collections.singletonMap("token", token));
            user.member.addProperty("stpe", stpe);
            server.klr.audit.put(user.mobile, result);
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
