// Stand-in for the app's backend, which can't be had: the loan supermarket's member info form,
// credit queries with their orders and history, the price list, and the proxy centre (products,
// customers, wallet, withdrawals, income). The credit bureau and the payment service behind it are
// plain stand-ins: a report is made from the query alone, and payments answer unpaid.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Handlers of the credit and proxy screens; data from the seed's "credit" key.
 */
public class Credit {
    /**
     * The fill-info keys a submit must carry.
     */
    static final String[] FILL_KEYS = {"name", "Sex", "regProvince", "regCity", "regArea", "education", "job",
            "workTime", "monthlyIncome", "payMode", "loanMoney", "useFor", "loanLongTime", "house", "car", "gongjijin",
            "shebao", "baodan_is", "credit", "IsCredit", "zmScore", "weilidai"};
    private static final Map<StubServer, Credit> ALL = new WeakHashMap<>();

    private final JsonObject seed;
    private final JsonArray loans;
    private Accounts accounts;
    private final Map<String, JsonObject> fillInfo = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    /**
     * The payment stand-in: the orders it reports paid. Only the test hook adds to it.
     */
    private final Set<String> paid = new HashSet<>();

    Credit(JsonObject seed) {
        this.seed = seed.getAsJsonObject("credit");
        loans = seed.getAsJsonObject("market").getAsJsonArray("loans");
    }

    void register(StubServer server) {
        accounts = server.accounts();
        accounts.figures = this::figures;
        ALL.put(server, this);
        server.handle("submitFillInfo", this::submitFillInfo);
        server.handle("queryCredit", this::queryCredit);
        server.handle("payOrder", this::payOrder);
        server.handle("requestQueryHistory", this::history);
        server.handle("getPriceList", f -> StubServer.reply(1, "获取成功", seed.get("prices")));
        server.handle("getProxyProducts", this::products);
        server.handle("getClientList", this::clients);
        server.handle("requestMoneyData", this::money);
        server.handle("withdraw", this::withdraw);
        server.handle("requestUserIncome", this::income);
    }

    /**
     * Test hook: the payment service reports the order paid.
     */
    public static void setPaid(StubServer server, String orderId) {
        synchronized (server) {
            ALL.get(server).paid.add(orderId);
        }
    }

    private JsonObject submitFillInfo(Map<String, String> f) {
        Accounts.Session s = accounts.session(f);
        if (s == null) {
            return StubServer.reply(-1, "请重新登录", null);
        }
        JsonObject info = decrypt(s, f.get("dynamic"));
        if (info == null) {
            return StubServer.reply(0, "提交的数据无法解析", null);
        }
        for (String key : FILL_KEYS) {
            if (text(info, key).isEmpty()) {
                return StubServer.reply(0, "资料不完整：" + key, null);
            }
        }
        fillInfo.put(s.mobile, info);
        accounts.user(f).is_info = 1;
        return StubServer.reply(1, "提交成功", null);
    }

    /**
     * Makes the report of the name, ID number and phone sent, behind a new unpaid order.
     */
    private JsonObject queryCredit(Map<String, String> f) {
        Accounts.Session s = accounts.session(f);
        if (s == null) {
            return StubServer.reply(-1, "请重新登录", null);
        }
        JsonObject q = decrypt(s, f.get("dynamic"));
        if (q == null || text(q, "name").isEmpty()) {
            return StubServer.reply(0, "请输入真实姓名", null);
        }
        String idcard = text(q, "idcard");
        if (!idcard.matches("\\d{17}[\\dXx]")) {
            return StubServer.reply(0, "身份证号码有误", null);
        }
        if (!text(q, "mobile").matches("1[3-9]\\d{9}")) {
            return StubServer.reply(0, "手机号码有误", null);
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", "CX" + (1000 + orders.size()));
        order.addProperty("owner", s.mobile);
        order.addProperty("name", text(q, "name"));
        order.addProperty("idcard", idcard);
        order.addProperty("mobile", text(q, "mobile"));
        order.addProperty("price", seed.get("reportPrice").getAsString());
        order.addProperty("time", now());
        order.addProperty("report", "<h3>个人信用报告</h3><p>姓名：" + text(q, "name") + "</p><p>身份证号："
                + idcard.substring(0, 4) + "**********" + idcard.substring(14) + "</p><p>逾期记录：无</p><p>信用评估：良好</p>");
        orders.add(0, order);
        return StubServer.reply(1, "查询成功", view(order, true));
    }

    private JsonObject payOrder(Map<String, String> f) {
        Accounts.Session s = accounts.session(f);
        if (s == null) {
            return StubServer.reply(-1, "请重新登录", null);
        }
        for (JsonObject order : orders) {
            if (order.get("id").getAsString().equals(f.get("id")) && order.get("owner").getAsString().equals(s.mobile)) {
                return paid.contains(f.get("id")) ? StubServer.reply(1, "支付成功", view(order, true))
                        : StubServer.reply(0, "支付未完成", null);
            }
        }
        return StubServer.reply(0, "订单不存在", null);
    }

    private JsonObject history(Map<String, String> f) {
        Accounts.Session s = accounts.session(f);
        if (s == null) {
            return StubServer.reply(-1, "请重新登录", null);
        }
        JsonArray mine = new JsonArray();
        for (JsonObject order : orders) {
            if (order.get("owner").getAsString().equals(s.mobile)) {
                mine.add(view(order, false));
            }
        }
        return StubServer.reply(1, "获取成功", page(mine, f, 10));
    }

    /**
     * The order as the app reads it; the report only once the order is paid.
     */
    private JsonObject view(JsonObject order, boolean withReport) {
        JsonObject out = order.deepCopy();
        out.remove("owner");
        boolean isPaid = paid.contains(order.get("id").getAsString());
        out.addProperty("is_pay", isPaid ? 1 : 0);
        if (!isPaid || !withReport) {
            out.remove("report");
        }
        return out;
    }

    /**
     * All loans to promote, or the recommended ones when flag is 1, a page at a time; their money
     * is the commission per order.
     */
    private JsonObject products(Map<String, String> f) {
        JsonArray list = new JsonArray();
        for (JsonElement e : loans) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (!"1".equals(f.get("flag")) || p.get("rec").getAsInt() == 1) {
                p.add("money", p.get("commission"));
                list.add(p);
            }
        }
        return StubServer.reply(1, "获取成功", page(list, f, 10));
    }

    /**
     * The customers of the month given as dates (yyyy-MM): their total and one page.
     */
    private JsonObject clients(Map<String, String> f) {
        Accounts.Session s = accounts.session(f);
        if (s == null) {
            return StubServer.reply(-1, "请重新登录", null);
        }
        String dates = f.get("dates");
        if (dates == null || !dates.matches("\\d{4}-\\d{2}")) {
            return StubServer.reply(0, "请选择查询月份", null);
        }
        JsonArray month = new JsonArray();
        JsonArray all = seed.getAsJsonObject("clients").getAsJsonArray(s.mobile);
        all = all == null ? new JsonArray() : all.deepCopy();
        all.addAll(invited(s.mobile, false));
        for (JsonElement c : all) {
            if (text(c.getAsJsonObject(), "time").startsWith(dates)) {
                month.add(c);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", month.size());
        data.add("list", page(month, f, 40));
        return StubServer.reply(1, "获取成功", data);
    }

    /**
     * The user's income and cash-out records from the seed, kept here as withdrawals are added.
     */
    private JsonObject wallet(String mobile) {
        JsonObject wallets = seed.getAsJsonObject("wallet");
        if (!wallets.has(mobile)) {
            JsonObject empty = new JsonObject();
            empty.add("income", new JsonArray());
            empty.add("cash", new JsonArray());
            wallets.add(mobile, empty);
        }
        return wallets.getAsJsonObject(mobile);
    }

    /**
     * The members registered with the user as referrer: as customers (name, masked phone, date) in
     * the order they came, or as income (name, the seed's inviteReward, date) newest first.
     */
    private JsonArray invited(String mobile, boolean income) {
        List<Accounts.User> members = accounts.invited(mobile);
        if (income) {
            Collections.reverse(members);
        }
        JsonArray out = new JsonArray();
        for (Accounts.User u : members) {
            JsonObject row = new JsonObject();
            row.addProperty("name", fillInfo.containsKey(u.mobile)
                    ? text(fillInfo.get(u.mobile), "name").charAt(0) + "*" : "新会员");
            if (income) {
                row.add("money", seed.get("inviteReward"));
            } else {
                row.addProperty("mobile", u.mobile.substring(0, 3) + "****" + u.mobile.substring(7));
            }
            row.addProperty("time", u.time);
            out.add(row);
        }
        return out;
    }

    /**
     * The user's income: the invited members' rewards, then the seed's records.
     */
    private JsonArray earned(String mobile) {
        JsonArray all = invited(mobile, true);
        all.addAll(wallet(mobile).getAsJsonArray("income"));
        return all;
    }

    /**
     * The mine page's figures from the wallet: total income, cashed out (settled) and the rest.
     */
    private void figures(String mobile, JsonObject member) {
        BigDecimal total = sum(earned(mobile));
        BigDecimal cash = sum(wallet(mobile).getAsJsonArray("cash"));
        member.addProperty("total", total.toPlainString());
        member.addProperty("settled", cash.toPlainString());
        member.addProperty("billable", total.subtract(cash).toPlainString());
    }

    private static BigDecimal sum(JsonArray records) {
        BigDecimal total = new BigDecimal("0.00");
        for (JsonElement r : records) {
            total = total.add(new BigDecimal(text(r.getAsJsonObject(), "money")));
        }
        return total;
    }

    /**
     * Total income, the withdrawable rest and a page of cash-out records, encrypted for the session.
     */
    private JsonObject money(Map<String, String> f) {
        Accounts.Session s = accounts.session(f);
        if (s == null) {
            return StubServer.reply(-1, "请重新登录", null);
        }
        JsonObject w = wallet(s.mobile);
        BigDecimal total = sum(earned(s.mobile));
        JsonObject data = new JsonObject();
        data.addProperty("total", total.toPlainString());
        data.addProperty("balance", total.subtract(sum(w.getAsJsonArray("cash"))).toPlainString());
        data.add("list", page(w.getAsJsonArray("cash"), f, 10));
        return StubServer.reply(1, "获取成功", Accounts.encrypt(s, data.toString()));
    }

    private JsonObject withdraw(Map<String, String> f) {
        Accounts.Session s = accounts.session(f);
        if (s == null) {
            return StubServer.reply(-1, "请重新登录", null);
        }
        BigDecimal money;
        try {
            money = new BigDecimal(f.get("money"));
        } catch (RuntimeException e) {
            money = BigDecimal.ZERO;
        }
        if (money.signum() <= 0) {
            return StubServer.reply(0, "请输入正确的提现金额", null);
        }
        JsonObject w = wallet(s.mobile);
        if (money.compareTo(sum(earned(s.mobile)).subtract(sum(w.getAsJsonArray("cash")))) > 0) {
            return StubServer.reply(0, "提现金额超过可提现余额", null);
        }
        JsonObject record = new JsonObject();
        record.addProperty("money", money.setScale(2, BigDecimal.ROUND_DOWN).toPlainString());
        record.addProperty("time", now());
        record.addProperty("status", "审核中");
        JsonArray cash = new JsonArray();
        cash.add(record);
        cash.addAll(w.getAsJsonArray("cash"));
        w.add("cash", cash);
        return StubServer.reply(1, "提现申请已提交", null);
    }

    /**
     * A page of the income from the members the user recommended, encrypted for the session.
     */
    private JsonObject income(Map<String, String> f) {
        Accounts.Session s = accounts.session(f);
        if (s == null) {
            return StubServer.reply(-1, "请重新登录", null);
        }
        return StubServer.reply(1, "获取成功",
                Accounts.encrypt(s, page(earned(s.mobile), f, 10).toString()));
    }

    /**
     * The page-th (from 1) run of rows items.
     */
    private static JsonArray page(JsonArray all, Map<String, String> f, int rows) {
        int page = Math.max(1, number(f.get("page"), 1));
        rows = Math.max(1, number(f.get("rows"), rows));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString().trim();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * The JSON object SafeUtils.encrypt made with the session's key and iv, or null.
     */
    private static JsonObject decrypt(Accounts.Session s, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(s.key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(s.iv.getBytes(StandardCharsets.UTF_8)));
            String json = new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
            return StubServer.GSON.fromJson(json, JsonObject.class);
        } catch (GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }
}
