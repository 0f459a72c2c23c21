// Part of the stand-in backend, which can't be had: the loan supermarket's banners, loan
// categories, loan products, promote rank and poster, and the credit cards, from seed.json "market".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Predicate;

/**
 * Handlers that filter and page the seed's market lists by the request's fields.
 */
class Market {
    private final StubServer server;
    private final JsonObject market;

    Market(StubServer server, JsonObject seed) {
        this.server = server;
        // pictures and pages are kept relative in the seed and taken against this server
        market = StubServer.GSON.fromJson(seed.get("market").toString()
                .replaceAll("\"(img|page|apply|card)/", "\"" + server.baseUrl() + "$1/"), JsonObject.class);
    }

    void register() {
        server.handle("getHomeBanner", f -> ok(take(list("banners", o -> num(o, "cate") == num(f, "cate")), 1, num(f, "limit"))));
        server.handle("getHomeLoanCategory", this::category);
        server.handle("getHomeItems", f -> ok(take(list("loans", o -> num(o, num(f, "flag") == 1 ? "rec" : "hot") == 1), 1, num(f, "limit"))));
        server.handle("getProductList", f -> ok(take(list("loans", o -> num(f, "cate") == 0 || num(o, "cate") == num(f, "cate")), num(f, "page"), num(f, "limit"))));
        server.handle("getProductDetail", f -> one(list("loans", o -> num(o, "ID") == num(f, "id")), "产品不存在"));
        server.handle("getRankList", this::rankList);
        server.handle("getPromotePoster", this::poster);
        server.handle("getQuickOpenCardList", f -> ok(take(list("cards", o -> num(o, "quick") == 1), 1, num(f, "limit"))));
        server.handle("getCreditCardList", f -> ok(take(list("cards", o -> match(o, f, "bank") && match(o, f, "type")
                && match(o, f, "coin") && match(o, f, "fee")), num(f, "page"), num(f, "limit"))));
        server.handle("getCreditCardBankList", f -> ok(market.get("banks")));
        server.handle("getCreditCardDetail", f -> one(list("cards", o -> num(o, "ID") == num(f, "id")), "信用卡不存在"));
    }

    /**
     * Loan categories, the banks as credit-card categories (both up to limit) and the location.
     */
    private JsonObject category(Map<String, String> f) {
        JsonObject data = new JsonObject();
        data.add("loanCate", take(market.getAsJsonArray("loanCate"), 1, num(f, "limit")));
        data.add("cardCate", take(market.getAsJsonArray("banks"), 1, num(f, "limit")));
        data.add("location", market.get("location"));
        return ok(data);
    }

    /**
     * The promote rules with the product's name, picture and rank; the pay per order starts at the
     * product's commission, each tier adding its extra.
     */
    private JsonObject rankList(Map<String, String> f) {
        JsonArray loan = list("loans", o -> num(o, "ID") == num(f, "productId"));
        if (loan.size() == 0) {
            return StubServer.reply(0, "产品不存在", null);
        }
        JsonObject data = market.getAsJsonObject("promote").deepCopy();
        data.add("name", loan.get(0).getAsJsonObject().get("name"));
        data.add("img", loan.get(0).getAsJsonObject().get("img"));
        data.add("rank", loan.get(0).getAsJsonObject().get("rank"));
        int base = yuan(loan.get(0).getAsJsonObject().get("commission").getAsString());
        data.addProperty("baseSalary", "每单" + base + "元起");
        for (JsonElement e : data.getAsJsonArray("tiers")) {
            JsonObject tier = e.getAsJsonObject();
            tier.addProperty("base", base + "元");
            tier.addProperty("total", base + yuan(tier.get("extra").getAsString()) + "元");
        }
        return ok(data);
    }

    /**
     * The leading whole yuan of an amount such as "40元/单", 0 for none.
     */
    private static int yuan(String amount) {
        String digits = amount.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * The logged-in user's promote link for the product and the poster pictures.
     */
    private JsonObject poster(Map<String, String> f) {
        Accounts.User user = server.accounts().user(f);
        if (user == null) {
            return StubServer.reply(-1, "请重新登录", null);
        }
        if (list("loans", o -> num(o, "ID") == num(f, "productId")).size() == 0) {
            return StubServer.reply(0, "产品不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", server.baseUrl() + "promote?pid=" + num(f, "productId") + "&mobile=" + user.mobile);
        data.add("imgs", market.get("posters"));
        return ok(data);
    }

    private static JsonObject ok(JsonElement data) {
        return StubServer.reply(1, "获取成功", data);
    }

    private static JsonObject one(JsonArray found, String missing) {
        return found.size() == 0 ? StubServer.reply(0, missing, null) : ok(found.get(0));
    }

    private JsonArray list(String key, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : market.getAsJsonArray(key)) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    /**
     * Page (from 1) of limit items; a limit of 0 or less takes all.
     */
    private static JsonArray take(JsonArray all, int page, int limit) {
        int from = limit > 0 ? (Math.max(page, 1) - 1) * limit : 0;
        int to = limit > 0 ? Math.min(all.size(), from + limit) : all.size();
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /**
     * A filter field of 0 or absent lets every card through.
     */
    private static boolean match(JsonObject card, Map<String, String> f, String key) {
        return num(f, key) == 0 || num(card, key) == num(f, key);
    }

    private static int num(Map<String, String> f, String key) {
        try {
            return Integer.parseInt(f.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }
}
