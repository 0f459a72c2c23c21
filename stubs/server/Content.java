// Stand-in for the app's backend, which can't be had: its fixed content (agreements, HTML pages,
// the update notice), served from seed.json.
package server;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Handlers that answer from the seed's content.
 */
class Content {
    private final JsonObject seed;
    private final String baseUrl;

    Content(JsonObject seed, String baseUrl) {
        this.seed = seed;
        this.baseUrl = baseUrl;
    }

    void register(StubServer server) {
        server.handle("getXy", f -> StubServer.reply(1, "获取成功", seed.get("xy")));
        server.handle("getHtmlContent", this::getHtmlContent);
        server.handle("checkUpdate", this::checkUpdate);
    }

    private JsonObject getHtmlContent(Map<String, String> f) {
        JsonObject page = seed.getAsJsonObject("html").getAsJsonObject(String.valueOf(f.get("id")));
        return page == null ? StubServer.reply(0, "内容不存在", null) : StubServer.reply(1, "获取成功", page);
    }

    /**
     * The seed's newest version; a relative url is taken against this server.
     */
    private JsonObject checkUpdate(Map<String, String> f) {
        JsonObject update = seed.getAsJsonObject("update").deepCopy();
        String url = update.get("url").getAsString();
        if (!url.startsWith("http")) {
            update.addProperty("url", baseUrl + url);
        }
        return StubServer.reply(1, "获取成功", update);
    }
}
