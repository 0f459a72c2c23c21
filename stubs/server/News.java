// Stand-in for the app's backend, which can't be had: part of it, the common news (the home
// ticker and the message centre), served from seed.json's "news".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * getCommonNews: the seed's news of the asked cate, one page of limit items (page 0 first).
 */
class News {
    private final JsonArray news;

    News(JsonObject seed) {
        news = seed.getAsJsonArray("news");
    }

    void register(StubServer server) {
        server.handle("getCommonNews", this::getCommonNews);
    }

    private JsonObject getCommonNews(Map<String, String> f) {
        int cate = number(f.get("cate"), 0);
        int limit = Math.max(number(f.get("limit"), 10), 0);
        int skip = Math.max(number(f.get("page"), 0), 0) * limit;
        JsonArray page = new JsonArray();
        for (JsonElement e : news) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("cate").getAsInt() == cate && skip-- <= 0 && page.size() < limit) {
                page.add(item);
            }
        }
        return StubServer.reply(1, "获取成功", page);
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
