// Stand-in for the app's coupon API server (ApiStores.API_URL, not reachable here): answers every ApiStores endpoint from couponapi/catalogue.json.
package couponapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The coupon API on 127.0.0.1. POST bodies are the app's YH*Request objects as JSON; answers are
 * {code, msg, data, datas} with code 0 for success. Catalogue paths ("/static/..", "/item/..") are
 * answered as absolute URLs on this server's own address.
 */
public class CouponApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern PAGE = Pattern.compile("/(item|coupon)/([A-Za-z0-9]+)\\.html");
    private static final Pattern STATIC = Pattern.compile("/static/([A-Za-z0-9_-]+\\.[a-z]+)");

    private final HttpServer server;
    private final ExecutorService pool;
    private final String baseUrl;
    private final JsonObject catalogue;
    private final List<JsonObject> products = new ArrayList<>();
    private final List<Map<String, String>> advices = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final Map<String, Object> members = Collections.synchronizedMap(new LinkedHashMap<String, Object>());

    private CouponApiServer(int port) throws IOException {
        try (InputStream in = CouponApiServer.class.getResourceAsStream("/couponapi/catalogue.json")) {
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : catalogue.getAsJsonArray("products")) {
            products.add(e.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "coupon-api");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static CouponApiServer start(int port) {
        try {
            return new CouponApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Feedback posted to /product/advise in this run: maps with "content" and "contact". */
    public List<Map<String, String>> advices() {
        synchronized (advices) {
            return new ArrayList<>(advices);
        }
    }

    /** Members registered through /login/register, by openId: maps with id, openId, openSid, nick, avatarUrl. */
    public Map<String, Object> members() {
        synchronized (members) {
            return new LinkedHashMap<>(members);
        }
    }

    public static void main(String[] args) {
        CouponApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 7777);
        System.out.println("Coupon API stand-in listening at " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            Matcher page = PAGE.matcher(path);
            Matcher file = STATIC.matcher(path);
            if (path.startsWith("/product/") || path.startsWith("/login/")) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonObject q = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                JsonObject answer = api(path, q);
                if (answer == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "Not Found");
                } else {
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer));
                }
            } else if (file.matches() && CouponApiServer.class.getResource("/couponapi/static/" + file.group(1)) != null) {
                try (InputStream in = CouponApiServer.class.getResourceAsStream("/couponapi/static/" + file.group(1))) {
                    String name = file.group(1);
                    String type = name.endsWith(".png") ? "image/png"
                            : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
                    send(ex, 200, type, read(in));
                }
            } else if (page.matches() && find(page.group(2)) != null) {
                JsonObject p = find(page.group(2));
                send(ex, 200, "text/html; charset=utf-8", "item".equals(page.group(1)) ? itemPage(p) : couponPage(p));
            } else if ("/cart.html".equals(path)) {
                send(ex, 200, "text/html; charset=utf-8", html("购物车", "<h3>购物车</h3><p>购物车还是空的，去首页领券逛逛吧~</p>"));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not Found");
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain; charset=utf-8", "Bad Request: " + e);
        } finally {
            ex.close();
        }
    }

    private JsonObject api(String path, JsonObject q) {
        switch (path) {
            case "/product/category":
                return ok(null, absolute(catalogue.get("categories")));
            case "/product/banner":
                return ok(null, absolute(catalogue.get("banners")));
            case "/product/menu":
                return ok(null, absolute(catalogue.get("menu")));
            case "/product/model":
                return ok(null, absolute(catalogue.get("model")));
            case "/product/getShareConfig":
                return ok(absolute(catalogue.get("share")), null);
            case "/product/productList": {
                String cid = str(q, "cid");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject p : products) {
                    if (cid.equals(str(catalogue, "allCid")) || cid.equals(str(p, "cid"))) {
                        list.add(p);
                    }
                }
                return ok(null, page(list, q));
            }
            case "/product/search":
                return ok(null, page(matching(str(q, "searchKey")), q));
            case "/product/relation":
                return ok(relation(str(q, "searchKey")), null);
            case "/product/findProductByPid":
            case "/product/findRecommend":
            case "/product/findCoupon": {
                JsonObject p = find(str(q, "pid"));
                if (p == null) {
                    return fail("商品不存在");
                }
                if (path.endsWith("findCoupon")) {
                    return ok(coupon(p), null);
                }
                if (path.endsWith("findProductByPid")) {
                    return ok(absolute(p), null);
                }
                JsonArray others = new JsonArray();
                for (JsonObject o : products) {
                    if (o != p && str(o, "cid").equals(str(p, "cid"))) {
                        others.add(absolute(o));
                    }
                }
                return ok(null, others);
            }
            case "/product/parsingPwd": {
                JsonObject p = null;
                try {
                    String url = new String(Base64.getMimeDecoder().decode(str(q, "parsingKey")), StandardCharsets.UTF_8);
                    String pagePath = new URI(url.trim()).getPath();
                    for (JsonObject o : products) {
                        if (str(o, "url").equals(pagePath)) {
                            p = o;
                        }
                    }
                } catch (Exception notAPage) {
                    // not a product page: answered with no data
                }
                return ok(p == null ? null : coupon(p), null);
            }
            case "/product/advise": {
                if (str(q, "content").trim().isEmpty()) {
                    return fail("反馈内容不能为空");
                }
                Map<String, String> advice = new LinkedHashMap<>();
                advice.put("content", str(q, "content"));
                advice.put("contact", str(q, "contact"));
                advices.add(advice);
                return ok(null, null);
            }
            case "/login/register": {
                String openId = str(q, "openId");
                if (openId.isEmpty()) {
                    return fail("缺少openId");
                }
                Map<String, Object> member = new LinkedHashMap<>();
                synchronized (members) {
                    Object old = members.get(openId);
                    member.put("id", old == null ? members.size() + 1 : ((Map<?, ?>) old).get("id"));
                    member.put("openId", openId);
                    member.put("openSid", str(q, "openSid"));
                    member.put("nick", str(q, "nick"));
                    member.put("avatarUrl", str(q, "avatarUrl"));
                    members.put(openId, member);
                }
                return ok(GSON.toJsonTree(member), null);
            }
            default:
                return null;
        }
    }

    /** Orders by orderby (1 price down, 2 price up, 3 sales down, 4 sales up, else as listed), then cuts page pageNo (from 0). */
    private JsonArray page(List<JsonObject> list, JsonObject q) {
        String orderby = str(q, "orderby");
        final String key = "1".equals(orderby) || "2".equals(orderby) ? "price" : "sales";
        Comparator<JsonObject> byKey = Comparator.comparing(p -> new BigDecimal(str(p, key)));
        list = new ArrayList<>(list);
        if ("1".equals(orderby) || "3".equals(orderby)) {
            list.sort(byKey.reversed());
        } else if ("2".equals(orderby) || "4".equals(orderby)) {
            list.sort(byKey);
        }
        int pageNo = num(q, "pageNo", 0);
        int pageSize = num(q, "pageSize", 10);
        pageSize = pageSize > 0 ? pageSize : 10;
        JsonArray out = new JsonArray();
        for (int i = pageNo * pageSize; pageNo >= 0 && i < list.size() && i < (pageNo + 1) * pageSize; i++) {
            out.add(absolute(list.get(i)));
        }
        return out;
    }

    /** Products whose pname or short_title holds the key, ignoring case. */
    private List<JsonObject> matching(String key) {
        String k = key.toLowerCase(Locale.ROOT);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products) {
            if (str(p, "pname").toLowerCase(Locale.ROOT).contains(k) || str(p, "short_title").toLowerCase(Locale.ROOT).contains(k)) {
                list.add(p);
            }
        }
        return list;
    }

    /** Words of the titles (and whole short titles) holding the key, most matching products first: {result: [[word, count], ..]}. */
    private JsonObject relation(String key) {
        LinkedHashSet<String> words = new LinkedHashSet<>();
        if (!key.trim().isEmpty()) {
            for (JsonObject p : products) {
                List<String> candidates = new ArrayList<>();
                Collections.addAll(candidates, str(p, "pname").split("\\s+"));
                candidates.add(str(p, "short_title"));
                for (String w : candidates) {
                    if (w.toLowerCase(Locale.ROOT).contains(key.trim().toLowerCase(Locale.ROOT))) {
                        words.add(w);
                    }
                }
            }
        }
        List<String> sorted = new ArrayList<>(words);
        sorted.sort(Comparator.comparing((String w) -> matching(w).size()).reversed());
        JsonArray rows = new JsonArray();
        for (String w : sorted.subList(0, Math.min(10, sorted.size()))) {
            JsonArray row = new JsonArray();
            row.add(w);
            row.add(String.valueOf(matching(w).size()));
            rows.add(row);
        }
        JsonObject tags = new JsonObject();
        tags.add("result", rows);
        return tags;
    }

    /** The product's coupon as the app's ProductKouLing. */
    private JsonObject coupon(JsonObject p) {
        String pid = str(p, "pid");
        BigDecimal origin = new BigDecimal(str(p, "oldprice")).setScale(2, RoundingMode.HALF_UP);
        BigDecimal quan = new BigDecimal(str(p, "couponcode"));
        BigDecimal current = origin.subtract(quan).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
        String rate = str(p, "commission_rate");
        String uland = baseUrl + "/coupon/" + pid + ".html";
        String token = "￥" + Integer.toString((pid + "coupon").hashCode() & 0x7fffffff, 36).toUpperCase(Locale.ROOT) + "￥";
        List<String> lines = new ArrayList<>();
        lines.add(str(p, "pname"));
        lines.add("【原价】" + origin.toPlainString() + "元");
        if (quan.signum() > 0) {
            lines.add("【券后价】" + current.toPlainString() + "元");
            lines.add("【优惠券】" + quan.toPlainString() + "元");
        }
        lines.add("【领券下单】" + uland);
        lines.add("复制这条信息" + token + "，打开App即可领券购买");
        JsonObject k = new JsonObject();
        k.addProperty("good_id", pid);
        k.addProperty("good_title", str(p, "pname"));
        k.addProperty("good_pic", baseUrl + str(p, "proimg"));
        k.addProperty("origin_price", origin.toPlainString());
        k.addProperty("current_price", current.toPlainString());
        k.addProperty("quan_price", str(p, "couponcode"));
        k.addProperty("uland_url", uland);
        k.addProperty("share_token", String.join("<br/>", lines));
        k.addProperty("token", token);
        k.addProperty("commission_rate", rate);
        k.addProperty("commission", current.multiply(new BigDecimal(rate)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString());
        return k;
    }

    private String itemPage(JsonObject p) {
        JsonObject k = coupon(p);
        String pid = str(p, "pid");
        String coupon = "0".equals(str(p, "couponcode")) ? "<p>该商品暂无优惠券</p>"
                : "<p><a href=\"/coupon/" + pid + ".html\">领券立省" + str(p, "couponcode") + "元</a></p>";
        return html(str(p, "pname"), "<img src=\"" + str(p, "proimg") + "\" style=\"width:100%\"/>"
                + "<h3>" + str(p, "pname") + "</h3><p>券后价 ¥" + str(k, "current_price") + " 原价 ¥" + str(k, "origin_price")
                + " 已售" + str(p, "sales") + "件</p><p>" + str(p, "shopname") + "</p>" + coupon);
    }

    private String couponPage(JsonObject p) {
        JsonObject k = coupon(p);
        String back = "<p><a href=\"" + str(p, "url") + "\">查看商品</a></p>";
        if ("0".equals(str(p, "couponcode"))) {
            return html("领券 - " + str(p, "pname"), "<h3>" + str(p, "pname") + "</h3><p>该商品暂无优惠券</p>" + back);
        }
        return html("领券 - " + str(p, "pname"), "<h3>" + str(k, "quan_price") + "元优惠券</h3><p>" + str(p, "pname")
                + "</p><p>券后价 ¥" + str(k, "current_price") + "</p><p>口令 " + str(k, "token") + "</p>" + back);
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"/><title>" + title + "</title></head><body>"
                + body + "</body></html>";
    }

    private JsonObject find(String pid) {
        for (JsonObject p : products) {
            if (str(p, "pid").equals(pid)) {
                return p;
            }
        }
        return null;
    }

    /** A copy whose path strings ("/static/x.png", "/item/1.html") become URLs on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                o.add(m.getKey(), absolute(m.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(absolute(x));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/")) {
            return new JsonPrimitive(baseUrl + e.getAsString());
        }
        return e;
    }

    private static JsonObject ok(JsonElement data, JsonElement datas) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("msg", "成功");
        r.add("data", data);
        r.add("datas", datas);
        return r;
    }

    private static JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 1);
        r.addProperty("msg", msg);
        return r;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String name, int fallback) {
        try {
            return str(o, name).isEmpty() ? fallback : Integer.parseInt(str(o, name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
