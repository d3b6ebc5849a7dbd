package com.obvanor.showmestore.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the shop backend (Constants.BASE_URL), which can't be had here: a small working HTTP
 * server on the JDK's com.sun.net.httpserver. It answers the app's REST calls with the envelope
 * {code, msg, data} (0 success, 20001 stale token), sends the session token back in the x-token
 * header of every response, takes the OSS PUTs of photo uploads, and keeps all state in memory
 * ({@link Shop}, seeded from /seed.json).
 * <p>
 * Tests: {@code new StubServer(0).start()}, {@link #baseUrl()}, {@link #lastCode(String)},
 * {@link #markPaid(String)}, {@link #stop()}. A person: {@code java ... StubServer} with
 * {@code -Dstub.port=8080}; it prints its base URL and the SMS codes.
 */
public class StubServer {

    /** One request as the routes see it. */
    final class Req {
        final String method, path, token;
        final Map<String, String> q;
        final JsonObject body;
        String outToken;

        Req(String method, String path, String token, Map<String, String> q, JsonObject body) {
            this.method = method;
            this.path = path;
            this.token = token;
            this.q = q;
            this.body = body;
            this.outToken = shop.echo(token);
        }

        String p(String key) {
            return q.getOrDefault(key, "");
        }

        int i(String key) {
            return Shop.intOf(q.get(key), 0);
        }

        Shop.Member member() {
            return shop.member(token);
        }

        Shop.Member visitor() {
            return shop.memberOrNull(token);
        }

        Shop.Account account() {
            return shop.account(token);
        }

        String b(String... keys) {
            for (String k : keys) if (body != null && body.has(k) && !body.get(k).isJsonNull()) return body.get(k).getAsString();
            return "";
        }
    }

    interface Route {
        Object handle(Req r);
    }

    private final int requestedPort;
    private HttpServer server;
    private ExecutorService executor;
    private Shop shop;
    private int refusedPuts;
    private final Map<String, Route> routes = new HashMap<>();

    public StubServer(int port) {
        this.requestedPort = port;
        routes();
    }

    public StubServer start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open port " + requestedPort, e);
        }
        shop = new Shop(baseUrl());
        executor = Executors.newFixedThreadPool(8);
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ------------------------------------------------------------ test API

    /** The last SMS code sent to the mobile (null if none or already used). */
    public synchronized String lastCode(String mobile) {
        return shop.lastCode(mobile);
    }

    /**
     * Marks a WeChat/Alipay payment paid, by payment transaction sn or by order sn. Without this
     * call such payments stay unpaid. Returns false when there is no unpaid payment of that sn.
     */
    public synchronized boolean markPaid(String sn) {
        return shop.markPaid(sn);
    }

    /** The sn of the last WeChat/Alipay payment started (order or recharge), or null. */
    public synchronized String lastTransaction() {
        return shop.lastTransaction();
    }

    /** Ships a paid order (status pendingShipment to shipped). */
    public synchronized void shipOrder(String orderSn) {
        shop.ship(orderSn);
    }

    /**
     * Places an order of the store for (skuId, quantity) pairs through its cart and checkout, to its
     * default receiver, paid from its balance as far as that goes; returns the order sn.
     */
    public synchronized String placeOrder(String memberId, int... skuQuantities) {
        return placeOrder(memberId, "", skuQuantities);
    }

    /** As placeOrder, using the coupon of that code (empty for none), as order/create does. */
    public synchronized String placeOrder(String memberId, String couponCode, int... skuQuantities) {
        Shop.Member mem = shop.members.get(memberId);
        for (int i = 0; i < skuQuantities.length; i += 2) shop.cartAdd(mem, skuQuantities[i], skuQuantities[i + 1]);
        Map<String, Object> checkout = shop.checkout(mem);
        Map<String, String> q = new HashMap<>();
        q.put("balance", String.valueOf(mem.balance));
        q.put("code", couponCode);
        return shop.createOrder(mem, (String) checkout.get("cartTag"),
                (int) ((Map<?, ?>) checkout.get("defaultReceiver")).get("id"), q).sn;
    }

    /** Codes of a store's coupons, in the order it got them. */
    public synchronized List<String> couponCodes(String memberId) {
        return shop.members.get(memberId).coupons.stream().map(c -> c.code).collect(java.util.stream.Collectors.toList());
    }

    /** Makes a store's coupon older by the given time (moves its begin and end dates back). */
    public synchronized void ageCoupon(String memberId, String code, long millis) {
        shop.members.get(memberId).coupons.stream().filter(c -> c.code.equals(code)).forEach(c -> { c.begin -= millis; c.end -= millis; });
    }

    /** Saves a return application of the store, as member/order_returns/save does; returns its id. */
    public synchronized int saveReturn(String memberId, String orderSn, String voJson) {
        return shop.saveReturn(shop.members.get(memberId), orderSn, JsonParser.parseString(voJson).getAsJsonObject());
    }

    /** The next n photo uploads (OSS PUTs) are refused with 403 AccessDenied. */
    public synchronized void refuseUploads(int n) {
        refusedPuts = n;
    }

    /** Puts a SKU in a store's cart (adds to what is there), as cart/add does. */
    public synchronized void addToCart(String memberId, int skuId, int quantity) {
        shop.cartAdd(shop.members.get(memberId), skuId, quantity);
    }

    /** Accepts a return application and refunds it to the store's balance. */
    public synchronized void refundReturn(int returnId) {
        shop.refundReturn(returnId);
    }

    /** Sets a SKU's stock; 0 makes cart lines of it invalid. */
    public synchronized void setStock(int skuId, int stock) {
        shop.setStock(skuId, stock);
    }

    /** Adds n copies of a product, with new product and SKU ids, e.g. to fill more than one page. */
    public synchronized void copyProduct(int productId, int n) {
        for (int i = 0; i < n; i++) {
            JsonObject p = shop.products.get(productId).deepCopy();
            int id = 900000 + shop.products.size(), k = 0;
            p.addProperty("id", id);
            for (JsonElement s : p.getAsJsonArray("skus")) {
                int skuId = id * 10 + k++;
                s.getAsJsonObject().addProperty("id", skuId);
                shop.skus.put(skuId, s.getAsJsonObject());
                shop.skuProduct.put(skuId, id);
            }
            shop.products.put(id, p);
        }
    }

    /** Lists or delists a product. */
    public synchronized void setMarketable(int productId, boolean marketable) {
        shop.products.get(productId).addProperty("isMarketable", marketable);
    }

    /** Adds a product to a store's favourites, as member/product_favorite/add does. */
    public synchronized void addFavourite(String memberId, int productId) {
        shop.addFavourite(shop.members.get(memberId), productId);
    }

    /** Replaces a top-level entry of the seed data (e.g. "version") with the given JSON. */
    public synchronized void setSeed(String key, String json) {
        shop.seed.add(key, JsonParser.parseString(json));
    }

    /** Balance of a store. */
    public synchronized double balance(String memberId) {
        return shop.members.get(memberId).balance;
    }

    /** The ids of the stores of an account, in creation order. */
    public synchronized List<String> storesOf(String mobile) {
        return shop.accounts.get(mobile).memberIds;
    }

    /** Status of an order, or null. */
    public synchronized String orderStatus(String sn) {
        Shop.Order o = shop.orders.get(sn);
        return o == null ? null : o.status;
    }

    /** Restock notices saved so far (memberId, mobile, skuId, createdDate). */
    public synchronized List<Map<String, Object>> notices() {
        return shop.notices;
    }

    /** Keys of all uploaded objects. */
    public synchronized List<String> uploadedKeys() {
        return new java.util.ArrayList<>(shop.files.keySet());
    }

    // ------------------------------------------------------------ HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            byte[] in = readAll(ex.getRequestBody());
            if (path.startsWith(shop.bucket + "/")) {
                oss(ex, path.substring(shop.bucket.length() + 1), in);
            } else if ("PUT".equals(ex.getRequestMethod())) {
                oss(ex, path, in); // through the bucket's domain (the file token's endpoint)
            } else if (path.startsWith("img/") || path.startsWith("apk/")) {
                staticFile(ex, path);
            } else {
                api(ex, path, in);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, byte[] in) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject body = null;
        String text = new String(in, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) body = JsonParser.parseString(text).getAsJsonObject();
        String token = ex.getRequestHeaders().getFirst("x-token");
        String method = ex.getRequestMethod();
        Map<String, Object> envelope = new LinkedHashMap<>();
        String outToken;
        synchronized (this) {
            Req r = new Req(method, path, token == null ? "" : token, q, body);
            Route route = routes.get(method + " " + path);
            try {
                if (route == null) throw new Shop.ApiException(404, "接口不存在: " + path);
                Object data = route.handle(r);
                envelope.put("code", 0);
                envelope.put("msg", "成功");
                envelope.put("data", data);
            } catch (Shop.ApiException e) {
                envelope.put("code", e.code);
                envelope.put("msg", e.getMessage());
            }
            outToken = r.outToken;
        }
        ex.getResponseHeaders().set("x-token", outToken);
        send(ex, 200, "application/json;charset=UTF-8", Shop.json(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** OSS path-style object API: PUT stores, GET/HEAD serve, as the OSS SDK expects. */
    private void oss(HttpExchange ex, String key, byte[] in) throws IOException {
        key = URLDecoder.decode(key, "UTF-8");
        String id = Long.toHexString(System.nanoTime()).toUpperCase();
        ex.getResponseHeaders().set("x-oss-request-id", id);
        ex.getResponseHeaders().set("Server", "AliyunOSS");
        switch (ex.getRequestMethod()) {
            case "PUT": {
                synchronized (this) {
                    if (refusedPuts > 0) {
                        refusedPuts--;
                        send(ex, 403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>AccessDenied</Code>"
                                + "<Message>Access denied.</Message><RequestId>" + id + "</RequestId></Error>").getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    shop.files.put(key, in);
                }
                ex.getResponseHeaders().set("ETag", "\"" + md5(in) + "\"");
                ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(in)));
                ex.getResponseHeaders().set("Content-MD5", Base64.getEncoder().encodeToString(md5Bytes(in)));
                send(ex, 200, null, new byte[0]);
                return;
            }
            case "GET":
            case "HEAD": {
                byte[] data;
                synchronized (this) {
                    data = shop.files.get(key);
                }
                if (data == null) {
                    send(ex, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                            + "<Message>The specified key does not exist.</Message><RequestId>" + id + "</RequestId></Error>")
                            .getBytes(StandardCharsets.UTF_8));
                } else {
                    ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
                    send(ex, 200, "image/jpeg", "HEAD".equals(ex.getRequestMethod()) ? null : data);
                }
                return;
            }
            default:
                send(ex, 405, "text/plain", new byte[0]);
        }
    }

    /** Seed images (a 1x1 PNG for every name) and the update APK (a few bytes). */
    private void staticFile(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("img/")) {
            send(ex, 200, "image/png", Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        } else {
            send(ex, 200, "application/vnd.android.package-archive", "PK stub apk".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        if (body == null || "HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static byte[] md5Bytes(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : md5Bytes(data)) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, all-ones init and final xor). */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }

    // ------------------------------------------------------------ routes

    private void get(String path, Route r) {
        routes.put("GET " + path, r);
    }

    private void post(String path, Route r) {
        routes.put("POST " + path, r);
    }

    private static Object ok() {
        return null;
    }

    private void routes() {
        // accounts and login
        post("front/login/send_code", r -> { shop.sendCode(r.p("mobile"), "login"); return ok(); });
        post("front/login/check_code", r -> loginData(r, shop.loginByCode(r.p("mobile"), r.p("code"))));
        post("front/login", r -> loginData(r, shop.login(r.b("mobile"), r.b("password"))));
        post("front/register/send_code", r -> { shop.sendCode(r.p("mobile"), "register"); return ok(); });
        post("front/register/check_code", r -> loginData(r, shop.register(r.p("mobile"), r.p("smsCode"))));
        post("front/register/check_mobile", r -> { shop.checkMobileFree(r.p("mobile")); return ok(); });
        post("front/register/set_password", r -> { shop.setPassword(r.b("accountToken", "token"), r.b("password")); return ok(); });
        post("front/forget/send_code", r -> { shop.sendCode(r.p("mobile"), "forget"); return ok(); });
        post("front/forget/reset", r -> { shop.resetPassword(r.b("mobile"), r.b("password"), r.b("code", "smsCode")); return ok(); });

        // front pages
        get("front/version/check", r -> shop.seed.get("version"));
        get("front/ad/splash", r -> shop.seed.get("splash"));
        get("front/ad", r -> { java.util.List<Object> l = new java.util.ArrayList<>();
            for (JsonElement e : shop.seed.getAsJsonArray("index")) if (Shop.str(e.getAsJsonObject(), "position").equals(r.p("position"))) l.add(e);
            return l; });
        get("front/index", r -> shop.seed.get("index"));
        get("front/warehouse/cities", r -> shop.cities());
        get("front/warehouse/warehouses", r -> shop.warehouses(r.i("warehouseCityId")));
        get("front/area", r -> shop.areas(r.i("parentId")));

        // catalogue
        get("product_category/all", r -> Shop.m("freshCategories", shop.categories(true), "categories", shop.categories(false)));
        get("product/hot_search", r -> { StringBuilder sb = new StringBuilder();
            for (JsonElement e : shop.seed.getAsJsonArray("hotSearch")) sb.append(sb.length() == 0 ? "" : ",").append(e.getAsString());
            return sb.toString(); });
        get("product/detail", r -> shop.productDetail(r.i("id"), r.visitor()));
        get("product/sn", r -> shop.productBySn(r.p("sn"), r.visitor()));
        get("product/list", r -> shop.productList(r.i("productCategoryId"), r.q, r.visitor()));
        get("product/search", r -> shop.search(r.p("keyword"), r.q, r.visitor()));
        get("product/tag", r -> shop.tag(r.i("productTagId"), r.q, r.visitor()));
        get("product/hits", r -> { shop.hit(r.i("id")); return ok(); });
        post("product_notify/save", r -> { shop.notice(r.member(), r.p("mobile"), r.i("skuId")); return ok(); });

        // stores of an account (account token) and of the current session (member token)
        get("account/member/list", r -> shop.memberList(r.account()));
        post("account/member/save", r -> { shop.saveMember(r.account(), r.body); return ok(); });
        post("account/member/select", r -> { r.outToken = shop.selectMember(r.account(), r.p("memberId")); return ok(); });
        get("member/list", r -> { r.member(); return shop.memberList(shop.accountByToken(r.token)); });
        post("member/list/save", r -> { r.member(); shop.saveMember(shop.accountByToken(r.token), r.body); return ok(); });
        post("member/list/select", r -> { r.member(); r.outToken = shop.selectMember(shop.accountByToken(r.token), r.p("memberId")); return ok(); });
        get("member/index", r -> shop.memberIndex(r.member()));
        get("member/info", r -> shop.memberInfo(shop.accountByToken(r.token), r.member(), r.p("memberId")));
        post("member/info", r -> { shop.updateInfo(r.member(), r.p("attributeName"), r.p("memberAttribute")); return ok(); });
        post("member/info/business_scopes", r -> { shop.businessScopes(r.member(), r.p("businessScopes"), "true".equals(r.p("isDebug"))); return ok(); });
        post("member/info/address", r -> { shop.address(r.member(), r.p("address"), r.p("addressMemo"), r.p("coordinate"), r.i("warehouseId")); return ok(); });
        post("member/info/receiving_time", r -> { shop.receivingTime(r.member(), r.p("receivingTimeStart"), r.p("receivingTimeEnd")); return ok(); });
        get("member/account/list", r -> { Shop.Member m = r.member(); return java.util.Collections.singletonList(
                Shop.m("mobile", m.ownerMobile, "isAdmin", true, "admin", true)); });

        // cart
        get("cart/info", r -> shop.cartInfo(r.member()));
        get("cart/list", r -> shop.cartList(r.member()));
        post("cart/add", r -> { shop.cartAdd(r.member(), r.i("skuId"), r.i("quantity")); return ok(); });
        post("cart/modify", r -> { shop.cartModify(r.member(), r.i("skuId"), r.i("quantity")); return ok(); });
        post("cart/subtract", r -> { shop.cartSubtract(r.member(), r.i("skuId")); return ok(); });
        post("cart/remove", r -> { shop.cartRemove(r.member(), r.i("skuId")); return ok(); });
        post("cart/clear", r -> { shop.cartClear(r.member()); return ok(); });
        post("cart/clean", r -> { shop.cartClean(r.member()); return ok(); });

        // checkout and orders
        get("order/checkout", r -> shop.checkout(r.member()));
        get("order/check_coupon", r -> { shop.checkCoupon(r.member(), r.p("code")); return ok(); });
        get("order/calculate", r -> shop.calculate(r.member(), r.p("code"), r.p("balance")));
        post("order/create", r -> { Shop.Order o = shop.createOrder(r.member(), r.p("cartTag"), r.i("receiverId"), r.q);
            return Shop.m("sn", o.sn, "id", o.id, "amount", o.amount, "amountPayable", Shop.r2(o.amount - o.amountPaid)); });
        get("order/payment_plugins", r -> shop.paymentPlugins(r.member(), r.p("orderSn")));
        get("order/check_pending_payment", r -> shop.pendingPayment(r.member(), r.p("orderSn")));
        get("order/acquire_lock", r -> { shop.acquireLock(r.member(), r.p("orderSn")); return ok(); });
        get("member/order/list", r -> shop.orderList(r.member(), r.q));
        get("member/order/view", r -> shop.orderView(r.member(), r.p("sn")));
        get("member/order/logs", r -> shop.orderLogs(r.member(), r.p("sn")));
        post("member/order/cancel", r -> { shop.cancel(r.member(), r.p("sn")); return ok(); });
        post("member/order/receive", r -> { shop.receive(r.member(), r.p("sn")); return ok(); });
        get("member/bought/list", r -> shop.bought(r.member(), r.q));

        // payment, balance
        get("payment/pay", r -> shop.payOrder(r.member(), r.p("paymentPluginId"), r.p("orderSn")));
        get("payment/recharge", r -> shop.recharge(r.member(), r.p("paymentPluginId"), r.p("rechargeAmount")));
        post("payment/check_is_pay_success", r -> { r.member(); shop.checkPaid(r.p("paymentTransactionSn")); return ok(); });
        post("member/deposit/check_balance", r -> Shop.m("balance", Shop.r2(r.member().balance)));
        get("member/deposit/recharge", r -> { r.member(); return shop.rechargeInfo(); });
        get("member/deposit/log", r -> shop.depositLogs(r.member(), r.q));
        get("member/deposit/pay", r -> { shop.payByBalance(r.member(), r.p("orderSn")); return ok(); });

        // coupons, favourites, receivers
        get("member/coupon_code/list", r -> shop.coupons(r.member(), r.q));
        get("member/coupon_code/exchange", r -> { r.member(); return shop.exchangeable(r.q); });
        post("member/coupon_code/exchange", r -> { shop.exchange(r.member(), r.i("couponId")); return ok(); });
        get("member/product_favorite/list", r -> shop.favourites(r.member()));
        post("member/product_favorite/add", r -> { shop.addFavourite(r.member(), r.i("productId")); return ok(); });
        post("member/product_favorite/delete", r -> { shop.deleteFavourite(r.member(), r.i("productFavoriteId")); return ok(); });
        get("member/receiver/list", r -> shop.receivers(r.member(), r.q));
        post("member/receiver/save", r -> { shop.saveReceiver(r.member(), r.body, false); return ok(); });
        post("member/receiver/update", r -> { shop.saveReceiver(r.member(), r.body, true); return ok(); });
        post("member/receiver/delete", r -> { shop.deleteReceiver(r.member(), r.i("receiverId")); return ok(); });

        // returns, files
        get("member/order_returns/list", r -> shop.returnsList(r.member(), r.q));
        get("member/order_returns/view", r -> shop.returnsView(r.member(), r.i("id")));
        post("member/order_returns/save", r -> Shop.m("id", shop.saveReturn(r.member(), r.p("sn"), r.body)));
        get("member/order_returns/logs", r -> shop.returnsOf(r.member(), r.i("id")).logs);
        post("member/order_returns/cancel", r -> { shop.cancelReturn(r.member(), r.i("id")); return ok(); });
        // a host name, not an IP: the OSS SDK sends no Host header to a bare IP endpoint unless told one, and takes
        // any other host as a domain bound to the bucket (object keys at the root)
        post("file/token", r -> { r.member(); return shop.fileToken(r.i("fileType"), "http://localhost:" + port()); });
    }

    private Object loginData(Req r, Shop.Account a) {
        r.outToken = a.accountToken;
        return Shop.m("accountToken", a.accountToken, "mobile", a.mobile);
    }

    public static void main(String[] args) {
        StubServer s = new StubServer(Integer.getInteger("stub.port", 8080)).start();
        System.out.println("[stub server] shop backend stand-in at " + s.baseUrl());
    }
}
