/*
 * Keeps every account, store, order and payment in memory and rebuilds it from /seed.json on
 * reset(), so nothing outlives the process. SMS codes are printed to standard output instead of
 * being sent. A WeChat or Alipay payment stays unpaid until markPaid is called; no notice from
 * either service ever settles it.
 */
package com.obvanor.showmestore.stub;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the shop backend, which can't be had here: the in-memory state and rules of the stub
 * server (accounts, stores, catalogue, cart, orders, coupons, balance, receivers, favourites, returns).
 * Seeded from /seed.json; every answer is computed from that state. Not thread-safe: StubServer
 * serialises calls.
 */
final class Shop {

    /** A refused request: code and message go into the response envelope. */
    static final class ApiException extends RuntimeException {
        final int code;

        ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final int EXPIRED = 20001;

    static ApiException fail(String msg) {
        return new ApiException(1, msg);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---------------------------------------------------------------- state

    static final class Account {
        String mobile, password, accountToken, memberToken, currentMemberId;
        final List<String> memberIds = new ArrayList<>();
    }

    static final class Member {
        String id, name, consignee, address, addressMemo, coordinate, status, ownerMobile;
        int warehouseId, point;
        List<String> scopes = new ArrayList<>();
        long scopesChanged;
        String recvStart = "08:00", recvEnd = "22:00";
        double balance;
        final Map<Integer, Integer> cart = new LinkedHashMap<>();
        final List<Receiver> receivers = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final Map<Integer, Integer> favourites = new LinkedHashMap<>(); // favourite id -> product id
        final List<Map<String, Object>> depositLogs = new ArrayList<>();
    }

    static final class Receiver {
        int id;
        String consignee, phone;
        boolean isDefault;
    }

    static final class Coupon {
        int id;
        String code, name;
        double price, minimumPrice;
        long begin, end;
        boolean used;
    }

    static final class Item {
        int skuId, productId, quantity, returned;
        String sn, name, thumbnail, unit, type = "general";
        List<String> specs;
        double price;
    }

    static final class Order {
        int id;
        String sn, memberId, status, consignee, phone, address, couponCode, deliveryTime;
        long created, expire, serviceExpire;
        double price, freight, couponDiscount, promotionDiscount, amount, amountPaid, balancePaid, refundAmount;
        final List<Item> items = new ArrayList<>();
        final List<Map<String, Object>> logs = new ArrayList<>();
    }

    static final class Returns {
        int id;
        String sn, orderSn, memberId, status, consignee, phone, address;
        long created;
        double price, refundAmount;
        final List<Map<String, Object>> items = new ArrayList<>();
        final List<Map<String, Object>> logs = new ArrayList<>();
    }

    static final class Txn {
        String sn, type, target, plugin, memberId;
        double amount;
        boolean paid;
    }

    private final SecureRandom random = new SecureRandom();
    final String base;
    final String bucket = "showmi-stub";
    JsonObject seed;
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final Map<Integer, JsonObject> skus = new LinkedHashMap<>();
    final Map<Integer, Integer> skuProduct = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Returns> returns = new LinkedHashMap<>();
    final Map<String, Txn> txns = new LinkedHashMap<>();
    final Map<String, String[]> codes = new LinkedHashMap<>(); // mobile -> {code, purpose, sentAt}
    final List<Map<String, Object>> notices = new ArrayList<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    private int seq;

    Shop(String base) {
        this.base = base;
        reset();
    }

    /** Drops every change and reloads the seed. */
    void reset() {
        String text;
        try (InputStreamReader in = new InputStreamReader(Shop.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            for (int n; (n = in.read(buf)) > 0; ) sb.append(buf, 0, n);
            text = sb.toString().replace("{base}", base);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not on the class path", e);
        }
        seed = JsonParser.parseString(text).getAsJsonObject();
        products.clear(); skus.clear(); skuProduct.clear(); accounts.clear(); members.clear(); orders.clear();
        returns.clear(); txns.clear(); codes.clear(); notices.clear(); files.clear();
        seq = 0;
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(p.get("id").getAsInt(), p);
            for (JsonElement s : p.getAsJsonArray("skus")) {
                skus.put(s.getAsJsonObject().get("id").getAsInt(), s.getAsJsonObject());
                skuProduct.put(s.getAsJsonObject().get("id").getAsInt(), p.get("id").getAsInt());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            Account acc = newAccount(a.get("mobile").getAsString());
            acc.password = a.get("password").getAsString();
            for (JsonElement s : a.getAsJsonArray("stores")) {
                JsonObject st = s.getAsJsonObject();
                Member mem = newMember(acc, str(st, "name"), str(st, "consignee"), str(st, "address"), str(st, "addressMemo"),
                        str(st, "coordinate"), st.get("warehouseId").getAsInt());
                mem.status = str(st, "status");
                mem.balance = st.get("balance").getAsDouble();
                for (JsonElement sc : st.getAsJsonArray("businessScopes")) mem.scopes.add(sc.getAsString());
            }
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private int nextId() {
        return ++seq;
    }

    private JsonObject delivery() {
        return seed.getAsJsonObject("delivery");
    }

    // ---------------------------------------------------------------- sessions

    Account accountByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (Account a : accounts.values()) {
            if (token.equals(a.accountToken) || token.equals(a.memberToken)) return a;
        }
        return null;
    }

    /** The current valid token to send back for a request that came with this token ("" if none). */
    String echo(String token) {
        Account a = accountByToken(token);
        if (a == null) return "";
        return a.memberToken != null ? a.memberToken : a.accountToken;
    }

    Account account(String token) {
        Account a = accountByToken(token);
        if (a == null || !token.equals(a.accountToken)) throw new ApiException(EXPIRED, "登录已过期，请重新登录");
        return a;
    }

    Member member(String token) {
        Account a = accountByToken(token);
        if (a == null || !token.equals(a.memberToken) || a.currentMemberId == null) {
            throw new ApiException(EXPIRED, "登录已过期，请重新登录");
        }
        return members.get(a.currentMemberId);
    }

    /** The member of a valid member session, or null (for pages that also serve visitors). */
    Member memberOrNull(String token) {
        Account a = accountByToken(token);
        return a != null && token.equals(a.memberToken) && a.currentMemberId != null ? members.get(a.currentMemberId) : null;
    }

    // ---------------------------------------------------------------- accounts and SMS codes

    private Account newAccount(String mobile) {
        Account a = new Account();
        a.mobile = mobile;
        a.accountToken = token();
        accounts.put(mobile, a);
        return a;
    }

    private static void checkMobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
    }

    /** Makes and "sends" (prints) a 6-digit code for the mobile. */
    void sendCode(String mobile, String purpose) {
        checkMobile(mobile);
        boolean known = accounts.containsKey(mobile);
        if ("register".equals(purpose) && known) throw fail("该手机号已注册");
        if (!"register".equals(purpose) && !known) throw fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new String[]{code, purpose, String.valueOf(System.currentTimeMillis())});
        // The code is only printed to standard output, and no SMS is sent. A caller reads it from
        // the log or through lastCode.
        System.out.println("[stub server] SMS code for " + mobile + " (" + purpose + "): " + code);
    }

    String lastCode(String mobile) {
        String[] c = codes.get(mobile);
        return c == null ? null : c[0];
    }

    private void useCode(String mobile, String code, String purpose) {
        String[] c = codes.get(mobile);
        if (c == null || !c[1].equals(purpose)) throw fail("请先获取验证码");
        if (System.currentTimeMillis() - Long.parseLong(c[2]) > 5 * 60 * 1000L) {
            codes.remove(mobile);
            throw fail("验证码已过期，请重新获取");
        }
        if (!c[0].equals(code)) throw fail("验证码错误");
        codes.remove(mobile);
    }

    Account login(String mobile, String password) {
        Account a = accounts.get(mobile);
        if (a == null) throw fail("该手机号未注册");
        if (a.password == null) throw fail("尚未设置密码，请使用验证码登录");
        if (!a.password.equals(password)) throw fail("密码错误");
        return relogin(a);
    }

    Account loginByCode(String mobile, String code) {
        Account a = accounts.get(mobile);
        if (a == null) throw fail("该手机号未注册");
        useCode(mobile, code, "login");
        return relogin(a);
    }

    private Account relogin(Account a) {
        a.accountToken = token();
        a.memberToken = null;
        return a;
    }

    void checkMobileFree(String mobile) {
        checkMobile(mobile);
        if (accounts.containsKey(mobile)) throw fail("该手机号已注册");
    }

    Account register(String mobile, String code) {
        checkMobileFree(mobile);
        useCode(mobile, code, "register");
        return newAccount(mobile);
    }

    void setPassword(String accountToken, String password) {
        Account a = account(accountToken);
        checkPassword(password);
        a.password = password;
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6) throw fail("密码不能少于6位");
    }

    void resetPassword(String mobile, String password, String code) {
        if (!accounts.containsKey(mobile)) throw fail("该手机号未注册");
        checkPassword(password);
        useCode(mobile, code, "forget");
        accounts.get(mobile).password = password;
    }

    // ---------------------------------------------------------------- stores (members)

    private Member newMember(Account acc, String name, String consignee, String address, String addressMemo,
                             String coordinate, int warehouseId) {
        Member mem = new Member();
        mem.id = String.valueOf(100000 + members.size() + 1);
        mem.name = name;
        mem.consignee = consignee;
        mem.address = address;
        mem.addressMemo = addressMemo;
        mem.coordinate = coordinate;
        mem.warehouseId = warehouseId;
        mem.status = "pendingReview";
        mem.ownerMobile = acc.mobile;
        Receiver r = new Receiver();
        r.id = nextId();
        r.consignee = consignee;
        r.phone = acc.mobile;
        r.isDefault = true;
        mem.receivers.add(r);
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("welcome").getAsBoolean()) mem.coupons.add(newCoupon(e.getAsJsonObject()));
        }
        members.put(mem.id, mem);
        acc.memberIds.add(mem.id);
        return mem;
    }

    private Coupon newCoupon(JsonObject t) {
        Coupon c = new Coupon();
        c.id = nextId();
        c.code = "CP" + (10000000 + random.nextInt(90000000));
        c.name = str(t, "name");
        c.price = t.get("price").getAsDouble();
        c.minimumPrice = t.get("minimumPrice").getAsDouble();
        c.begin = System.currentTimeMillis();
        c.end = c.begin + t.get("days").getAsLong() * 24 * 3600 * 1000L;
        return c;
    }

    /** Saves a new store of the account from a BranchVO body. */
    void saveMember(Account acc, JsonObject vo) {
        String name = str(vo, "name").trim(), consignee = str(vo, "consignee").trim();
        if (name.isEmpty()) throw fail("门店名称不能为空");
        if (consignee.isEmpty()) throw fail("负责人不能为空");
        if (str(vo, "address").trim().isEmpty()) throw fail("请选择门店地址");
        int warehouseId = vo.has("warehouseId") ? vo.get("warehouseId").getAsInt() : 0;
        checkInArea(str(vo, "coordinate"), warehouseId);
        newMember(acc, name, consignee, str(vo, "address"), str(vo, "addressMemo"), str(vo, "coordinate"), warehouseId);
    }

    /** The account's stores, newest first. */
    List<Map<String, Object>> memberList(Account acc) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : acc.memberIds) {
            Member mem = members.get(id);
            boolean current = id.equals(acc.currentMemberId);
            list.add(0, m("id", mem.id, "name", mem.name, "status", mem.status, "isCurrent", current, "current", current,
                    "businessScopes", mem.scopes, "consignee", mem.consignee, "address", mem.addressMemo + mem.address));
        }
        return list;
    }

    /** Makes the store current for the account and starts a new member session; returns its token. */
    String selectMember(Account acc, String memberId) {
        if (!acc.memberIds.contains(memberId)) throw fail("门店不存在");
        if ("denied".equals(members.get(memberId).status)) throw fail("该门店审核未通过，无法选择");
        acc.currentMemberId = memberId;
        acc.memberToken = token();
        return acc.memberToken;
    }

    Map<String, Object> memberIndex(Member mem) {
        long usable = mem.coupons.stream().filter(c -> couponState(c).equals("usable")).count();
        return m("id", mem.id, "name", mem.name, "status", mem.status, "memberRankName", str(seed, "memberRankName"),
                "balance", r2(mem.balance), "couponCodeCount", usable, "point", mem.point, "mobile", mem.ownerMobile);
    }

    Map<String, Object> memberInfo(Account acc, Member current, String memberId) {
        Member mem = memberId == null || memberId.isEmpty() ? current : members.get(memberId);
        if (mem == null || !acc.memberIds.contains(mem.id)) throw fail("门店不存在");
        Receiver def = defaultReceiver(mem);
        JsonObject[] wh = warehouse(mem.warehouseId);
        return m("id", mem.id, "name", mem.name, "consignee", mem.consignee, "address", mem.address,
                "addressMemo", mem.addressMemo, "coordinate", mem.coordinate, "status", mem.status,
                "receiverCount", mem.receivers.size(), "businessScopes", mem.scopes,
                "receivingTimeStart", mem.recvStart, "receivingTimeEnd", mem.recvEnd,
                "defaultReceiver", def == null ? null : receiverBean(def),
                "warehouse", wh == null ? null : m("id", wh[1].get("id").getAsInt(), "name", str(wh[1], "name"),
                        "x", str(wh[1], "x"), "y", str(wh[1], "y"),
                        "warehouseCity", m("id", wh[0].get("id").getAsInt(), "name", str(wh[0], "name"))));
    }

    void updateInfo(Member mem, String attribute, String value) {
        if (value == null || value.trim().isEmpty()) throw fail("内容不能为空");
        if (value.length() > 30) throw fail("内容不能超过30个字");
        switch (attribute == null ? "" : attribute) {
            case "name": mem.name = value.trim(); break;
            case "consignee": mem.consignee = value.trim(); break;
            case "addressMemo": mem.addressMemo = value.trim(); break;
            default: throw fail("不支持修改该信息");
        }
    }

    void businessScopes(Member mem, String scopes, boolean isDebug) {
        List<String> list = Arrays.stream(scopes == null ? new String[0] : scopes.split("[,，]"))
                .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
        if (list.isEmpty()) throw fail("请选择一个门店类型");
        if (list.size() > 5) throw fail("您只能选择5种类型");
        if (!isDebug && mem.scopesChanged > 0 && System.currentTimeMillis() - mem.scopesChanged < 90L * 24 * 3600 * 1000) {
            throw fail("门店类型90天内仅可更改1次");
        }
        mem.scopes = list;
        mem.scopesChanged = System.currentTimeMillis();
    }

    void address(Member mem, String address, String addressMemo, String coordinate, int warehouseId) {
        if (address == null || address.trim().isEmpty()) throw fail("请选择门店地址");
        checkInArea(coordinate, warehouseId);
        mem.address = address;
        mem.addressMemo = addressMemo == null ? "" : addressMemo;
        mem.coordinate = coordinate;
        mem.warehouseId = warehouseId;
    }

    void receivingTime(Member mem, String start, String end) {
        if (start == null || end == null || !start.matches("\\d{2}:\\d{2}") || !end.matches("\\d{2}:\\d{2}")) {
            throw fail("收货时间格式错误");
        }
        if (start.compareTo(end) >= 0) throw fail("开始时间须早于结束时间");
        mem.recvStart = start;
        mem.recvEnd = end;
    }

    // ---------------------------------------------------------------- warehouses and areas

    /** {city, warehouse} of a warehouse id, or null. */
    JsonObject[] warehouse(int warehouseId) {
        for (JsonElement c : seed.getAsJsonArray("cities")) {
            for (JsonElement w : c.getAsJsonObject().getAsJsonArray("warehouses")) {
                if (w.getAsJsonObject().get("id").getAsInt() == warehouseId) {
                    return new JsonObject[]{c.getAsJsonObject(), w.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** Refuses a "lat,lng" (either order: the smaller number is the latitude) outside the warehouse's area. */
    private void checkInArea(String coordinate, int warehouseId) {
        JsonObject[] wh = warehouse(warehouseId);
        if (wh == null) throw fail("请选择配送区域");
        double lat, lng;
        try {
            String[] p = coordinate.split(",");
            double a = Double.parseDouble(p[0].trim()), b = Double.parseDouble(p[1].trim());
            lat = Math.min(a, b);
            lng = Math.max(a, b);
        } catch (Exception e) {
            throw fail("坐标格式错误");
        }
        JsonArray pts = wh[1].getAsJsonArray("points");
        boolean in = false;
        for (int i = 0, j = pts.size() - 1; i < pts.size(); j = i++) {
            double xi = pts.get(i).getAsJsonArray().get(0).getAsDouble(), yi = pts.get(i).getAsJsonArray().get(1).getAsDouble();
            double xj = pts.get(j).getAsJsonArray().get(0).getAsDouble(), yj = pts.get(j).getAsJsonArray().get(1).getAsDouble();
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
        }
        if (!in) throw fail("您选择的地点不在配送范围内");
    }

    List<Map<String, Object>> cities() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement c : seed.getAsJsonArray("cities")) {
            JsonObject city = c.getAsJsonObject();
            List<Map<String, Object>> whs = new ArrayList<>();
            for (JsonElement w : city.getAsJsonArray("warehouses")) {
                JsonObject wo = w.getAsJsonObject();
                whs.add(m("id", wo.get("id").getAsInt(), "name", str(wo, "name"), "x", str(wo, "x"), "y", str(wo, "y")));
            }
            list.add(m("id", city.get("id").getAsInt(), "name", str(city, "name"), "warehouses", whs));
        }
        return list;
    }

    /** Warehouses with their delivery polygons, of a city (or of the city of a warehouse id). */
    List<Map<String, Object>> warehouses(int cityId) {
        JsonObject city = null;
        for (JsonElement c : seed.getAsJsonArray("cities")) {
            if (c.getAsJsonObject().get("id").getAsInt() == cityId) city = c.getAsJsonObject();
        }
        if (city == null && warehouse(cityId) != null) city = warehouse(cityId)[0];
        if (city == null) throw fail("城市不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement w : city.getAsJsonArray("warehouses")) {
            JsonObject wo = w.getAsJsonObject();
            List<Map<String, Object>> points = new ArrayList<>();
            for (JsonElement p : wo.getAsJsonArray("points")) {
                points.add(m("x", p.getAsJsonArray().get(0).getAsString(), "y", p.getAsJsonArray().get(1).getAsString()));
            }
            list.add(m("id", wo.get("id").getAsInt(), "name", str(wo, "name"), "x", str(wo, "x"), "y", str(wo, "y"),
                    "warehousePoints", points));
        }
        return list;
    }

    List<Object> areas(int parentId) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("areas")) {
            if (e.getAsJsonObject().get("parentId").getAsInt() == parentId) list.add(e);
        }
        return list;
    }

    // ---------------------------------------------------------------- catalogue

    List<Object> categories(boolean fresh) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("fresh") == fresh) {
                list.add(m("id", c.get("id").getAsInt(), "name", str(c, "name"), "grade", c.get("grade").getAsInt(),
                        "treePath", str(c, "treePath")));
            }
        }
        return list;
    }

    int stock(int skuId) {
        return skus.get(skuId).get("stock").getAsInt();
    }

    /** Sets a SKU's stock (0 makes cart lines of it invalid). */
    void setStock(int skuId, int stock) {
        if (!skus.containsKey(skuId)) throw new IllegalArgumentException("no sku " + skuId);
        skus.get(skuId).addProperty("stock", stock);
    }

    private static boolean marketable(JsonObject p) {
        return p.get("isMarketable").getAsBoolean();
    }

    private String image(JsonObject p) {
        return p.getAsJsonArray("images").size() > 0 ? p.getAsJsonArray("images").get(0).getAsString() : "";
    }

    Map<String, Object> skuBean(JsonObject s, Member mem) {
        int id = s.get("id").getAsInt(), stock = s.get("stock").getAsInt();
        List<Map<String, Object>> specs = new ArrayList<>();
        for (JsonElement v : s.getAsJsonArray("specs")) specs.add(m("value", v.getAsString()));
        return m("id", id, "sn", str(s, "sn"), "price", s.get("price").getAsDouble(),
                "marketPrice", s.get("marketPrice").getAsDouble(), "unitPrice", s.get("unitPrice").getAsDouble(),
                "unitMarketPrice", s.get("unitMarketPrice").getAsDouble(), "stock", stock, "availableStock", stock,
                "isOutOfStock", stock <= 0, "limited", s.get("limited").getAsInt(),
                "addQuantity", mem == null ? 0 : mem.cart.getOrDefault(id, 0), "specificationValues", specs);
    }

    Map<String, Object> productBean(JsonObject p, Member mem) {
        List<Object> skuList = new ArrayList<>();
        for (JsonElement s : p.getAsJsonArray("skus")) skuList.add(skuBean(s.getAsJsonObject(), mem));
        JsonObject first = p.getAsJsonArray("skus").get(0).getAsJsonObject();
        return m("id", p.get("id").getAsInt(), "name", str(p, "name"), "caption", str(p, "caption"), "image", image(p),
                "price", first.get("price").getAsDouble(), "marketPrice", first.get("marketPrice").getAsDouble(),
                "unit", str(p, "unit"), "type", str(p, "type"), "isMarketable", marketable(p), "marketable", marketable(p),
                "sales", p.get("sales").getAsInt(), "skus", skuList);
    }

    Map<String, Object> productDetail(int id, Member mem) {
        JsonObject p = products.get(id);
        if (p == null) throw fail("商品不存在");
        Map<String, Object> d = productBean(p, mem);
        Integer favId = null;
        if (mem != null) {
            for (Map.Entry<Integer, Integer> f : mem.favourites.entrySet()) if (f.getValue() == id) favId = f.getKey();
        }
        List<Object> images = new ArrayList<>();
        for (JsonElement i : p.getAsJsonArray("images")) {
            images.add(m("large", i.getAsString(), "medium", i.getAsString(), "thumbnail", i.getAsString(), "source", i.getAsString()));
        }
        JsonObject cat = category(p.get("categoryId").getAsInt());
        d.put("introduction", str(p, "introduction"));
        d.put("favoriteId", favId == null ? 0 : favId);
        d.put("storeProductCategory", m("id", cat.get("id").getAsInt(), "name", str(cat, "name")));
        d.put("productImages", images);
        d.put("parameterValues", p.get("parameters"));
        d.put("promotions", promotions());
        return d;
    }

    Map<String, Object> productBySn(String sn, Member mem) {
        for (Map.Entry<Integer, JsonObject> s : skus.entrySet()) {
            if (str(s.getValue(), "sn").equals(sn)) return productDetail(skuProduct.get(s.getKey()), mem);
        }
        throw fail("商品不存在");
    }

    private JsonObject category(int id) {
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    void hit(int id) {
        JsonObject p = products.get(id);
        if (p == null) throw fail("商品不存在");
        p.addProperty("hits", (p.has("hits") ? p.get("hits").getAsInt() : 0) + 1);
    }

    /** Products of a filter, sorted by orderType, filtered by brandId (0: no brand), as a page. */
    Map<String, Object> productPage(Predicate<JsonObject> filter, Map<String, String> q, Member mem) {
        List<JsonObject> list = products.values().stream().filter(filter).collect(Collectors.toList());
        String brand = q.getOrDefault("brandId", "");
        if (!brand.isEmpty() && !brand.equals("0")) list.removeIf(p -> !String.valueOf(p.get("brandId").getAsInt()).equals(brand));
        switch (q.getOrDefault("orderType", "")) {
            case "priceAsc": list.sort((a, b) -> Double.compare(price(a), price(b))); break;
            case "priceDesc": list.sort((a, b) -> Double.compare(price(b), price(a))); break;
            case "salesDesc": list.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt()); break;
            case "dateDesc": list.sort((a, b) -> Long.compare(b.get("createdDate").getAsLong(), a.get("createdDate").getAsLong())); break;
            default: break;
        }
        List<Object> beans = list.stream().map(p -> (Object) productBean(p, mem)).collect(Collectors.toList());
        return page(beans, q);
    }

    private static double price(JsonObject p) {
        return p.getAsJsonArray("skus").get(0).getAsJsonObject().get("price").getAsDouble();
    }

    Map<String, Object> productList(int categoryId, Map<String, String> q, Member mem) {
        JsonObject cat = category(categoryId);
        if (cat == null) throw fail("分类不存在");
        Predicate<JsonObject> inCat = p -> {
            JsonObject c = category(p.get("categoryId").getAsInt());
            return c.get("id").getAsInt() == categoryId || str(c, "treePath").contains("," + categoryId + ",");
        };
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", productPage(inCat, q, mem));
        List<Object> brands = new ArrayList<>();
        for (JsonElement b : seed.getAsJsonArray("brands")) {
            int bid = b.getAsJsonObject().get("id").getAsInt();
            if (products.values().stream().anyMatch(p -> inCat.test(p) && p.get("brandId").getAsInt() == bid)) brands.add(b);
        }
        data.put("filterBrands", brands);
        data.put("filterAttributes", new ArrayList<>());
        return data;
    }

    Map<String, Object> search(String keyword, Map<String, String> q, Member mem) {
        String k = keyword == null ? "" : keyword.trim();
        if (k.isEmpty()) throw fail("请输入搜索的关键词");
        return productPage(p -> str(p, "name").contains(k) || str(p, "caption").contains(k), q, mem);
    }

    Map<String, Object> tag(int tagId, Map<String, String> q, Member mem) {
        return productPage(p -> {
            for (JsonElement t : p.getAsJsonArray("tags")) if (t.getAsInt() == tagId) return true;
            return false;
        }, q, mem);
    }

    static Map<String, Object> page(List<?> all, Map<String, String> q) {
        int number = Math.max(1, intOf(q.get("pageNumber"), 1)), size = Math.max(1, intOf(q.get("pageSize"), 20));
        int from = Math.min(all.size(), (number - 1) * size), to = Math.min(all.size(), from + size);
        return m("content", new ArrayList<>(all.subList(from, to)), "pageNumber", number, "pageSize", size,
                "total", all.size(), "totalPages", (all.size() + size - 1) / size);
    }

    static int intOf(String s, int def) {
        try {
            return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw fail("参数错误");
        }
    }

    List<Object> promotions() {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("promotions")) list.add(e);
        return list;
    }

    // ---------------------------------------------------------------- favourites, notices, bought

    List<Object> favourites(Member mem) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> f : mem.favourites.entrySet()) {
            JsonObject p = products.get(f.getValue());
            list.add(m("id", f.getKey(), "categoryName", str(category(p.get("categoryId").getAsInt()), "name"),
                    "product", productBean(p, mem)));
        }
        return list;
    }

    void addFavourite(Member mem, int productId) {
        if (!products.containsKey(productId)) throw fail("商品不存在");
        if (mem.favourites.containsValue(productId)) throw fail("该商品已收藏");
        mem.favourites.put(nextId(), productId);
    }

    void deleteFavourite(Member mem, int favouriteId) {
        if (mem.favourites.remove(favouriteId) == null) throw fail("收藏不存在");
    }

    void notice(Member mem, String mobile, int skuId) {
        if (!skus.containsKey(skuId)) throw fail("商品不存在");
        if (stock(skuId) > 0) throw fail("该商品有货，请直接购买");
        notices.add(m("memberId", mem.id, "mobile", mobile, "skuId", skuId, "createdDate", System.currentTimeMillis()));
    }

    Map<String, Object> bought(Member mem, Map<String, String> q) {
        List<Integer> ids = new ArrayList<>();
        List<Order> list = ordersOf(mem);
        for (Order o : list) {
            if (o.status.equals("canceled") || o.status.equals("pendingPayment")) continue;
            for (Item i : o.items) if (!ids.contains(i.productId)) ids.add(i.productId);
        }
        List<Object> beans = ids.stream().map(id -> (Object) productBean(products.get(id), mem)).collect(Collectors.toList());
        return page(beans, q);
    }

    // ---------------------------------------------------------------- cart

    private boolean valid(int skuId) {
        return stock(skuId) > 0 && marketable(products.get(skuProduct.get(skuId)));
    }

    private void checkQuantity(int skuId, int quantity) {
        JsonObject s = skus.get(skuId);
        if (s == null) throw fail("商品不存在");
        JsonObject p = products.get(skuProduct.get(skuId));
        if (!marketable(p)) throw fail("商品已下架");
        if ("exchange".equals(str(p, "type"))) throw fail("该商品为非卖品");
        if (quantity < 1) throw fail("商品数量错误");
        int limited = s.get("limited").getAsInt();
        if (limited > 0 && quantity > limited) throw fail("该商品限购" + limited + "件");
        if (quantity > stock(skuId)) throw fail("库存不足");
    }

    void cartAdd(Member mem, int skuId, int quantity) {
        if (quantity < 1) throw fail("商品数量错误");
        int q = mem.cart.getOrDefault(skuId, 0) + quantity;
        checkQuantity(skuId, q);
        mem.cart.put(skuId, q);
    }

    void cartModify(Member mem, int skuId, int quantity) {
        if (!mem.cart.containsKey(skuId)) throw fail("购物车中无此商品");
        checkQuantity(skuId, quantity);
        mem.cart.put(skuId, quantity);
    }

    void cartSubtract(Member mem, int skuId) {
        Integer q = mem.cart.get(skuId);
        if (q == null) throw fail("购物车中无此商品");
        if (q <= 1) mem.cart.remove(skuId);
        else mem.cart.put(skuId, q - 1);
    }

    void cartRemove(Member mem, int skuId) {
        if (mem.cart.remove(skuId) == null) throw fail("购物车中无此商品");
    }

    void cartClear(Member mem) {
        if (mem.cart.isEmpty()) throw fail("购物车为空");
        mem.cart.clear();
    }

    void cartClean(Member mem) {
        if (!mem.cart.keySet().removeIf(id -> !valid(id))) throw fail("购物车没有失效商品");
    }

    private double effectivePrice(Member mem) {
        double sum = 0;
        for (Map.Entry<Integer, Integer> e : mem.cart.entrySet()) {
            if (valid(e.getKey())) sum += skus.get(e.getKey()).get("price").getAsDouble() * e.getValue();
        }
        return r2(sum);
    }

    private int cartQuantity(Member mem) {
        return mem.cart.values().stream().mapToInt(Integer::intValue).sum();
    }

    Map<String, Object> cartInfo(Member mem) {
        return m("quantity", cartQuantity(mem), "effectivePrice", effectivePrice(mem),
                "minimunForDelivery", delivery().get("minimunForDelivery").getAsDouble());
    }

    private Map<String, Object> store(Member mem) {
        JsonObject[] wh = warehouse(mem.warehouseId);
        return m("id", mem.warehouseId, "name", wh == null ? "" : str(wh[1], "name"));
    }

    private Map<String, Object> cartItem(Member mem, int skuId, int quantity) {
        JsonObject s = skus.get(skuId), p = products.get(skuProduct.get(skuId));
        double price = s.get("price").getAsDouble();
        List<String> specs = new ArrayList<>();
        for (JsonElement v : s.getAsJsonArray("specs")) specs.add(v.getAsString());
        return m("id", skuId, "skuId", skuId, "productId", p.get("id").getAsInt(), "sn", str(s, "sn"), "name", str(p, "name"),
                "thumbnail", image(p), "unit", str(p, "unit"), "price", price, "quantity", quantity,
                "subtotal", r2(price * quantity), "limited", s.get("limited").getAsInt(), "availableStock", stock(skuId),
                "isMarketable", marketable(p), "isLowStock", stock(skuId) < quantity + 10, "storeId", mem.warehouseId,
                "specifications", specs, "type", "general");
    }

    Map<String, Object> cartList(Member mem) {
        List<Object> items = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : mem.cart.entrySet()) items.add(cartItem(mem, e.getKey(), e.getValue()));
        Map<String, Object> d = cartInfo(mem);
        d.put("items", items);
        d.put("stores", Collections.singletonList(store(mem)));
        d.put("gifts", new ArrayList<>());
        d.put("allPromotions", promotions());
        return d;
    }

    // ---------------------------------------------------------------- checkout, coupons, orders

    private String cartTag(Member mem) {
        return Integer.toHexString((mem.id + mem.cart).hashCode());
    }

    private Receiver defaultReceiver(Member mem) {
        for (Receiver r : mem.receivers) if (r.isDefault) return r;
        return mem.receivers.isEmpty() ? null : mem.receivers.get(0);
    }

    static String couponState(Coupon c) {
        if (c.used) return "used";
        return System.currentTimeMillis() > c.end ? "expired" : "usable";
    }

    Map<String, Object> couponBean(Coupon c) {
        String state = couponState(c);
        return m("id", c.id, "code", c.code, "name", c.name, "title", c.name, "price", c.price, "minimumPrice", c.minimumPrice,
                "beginDate", c.begin, "endDate", c.end, "hasExpired", state.equals("expired"), "isUsed", c.used,
                "status", state);
    }

    private void checkoutable(Member mem) {
        if (mem.cart.isEmpty()) throw fail("购物车为空");
        for (int id : mem.cart.keySet()) if (!valid(id)) throw fail("购物车有失效商品，无法结算");
        for (Map.Entry<Integer, Integer> e : mem.cart.entrySet()) {
            if (e.getValue() > stock(e.getKey())) throw fail("购物车有超量商品，无法结算");
        }
        double min = delivery().get("minimunForDelivery").getAsDouble();
        if (effectivePrice(mem) < min) throw fail("未达到起送金额" + min + "元");
    }

    private double promotionDiscount(double price) {
        double d = 0;
        for (JsonElement e : seed.getAsJsonArray("promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (price >= p.get("minimumPrice").getAsDouble()) d = Math.max(d, p.get("discount").getAsDouble());
        }
        return d;
    }

    private double freight(double price) {
        return price >= delivery().get("freeFreightAbove").getAsDouble() ? 0 : delivery().get("freight").getAsDouble();
    }

    private Coupon usableCoupon(Member mem, String code, double price) {
        for (Coupon c : mem.coupons) {
            if (c.code.equals(code)) {
                if (c.used) throw fail("优惠券已使用");
                if (couponState(c).equals("expired")) throw fail("优惠券已过期");
                if (price < c.minimumPrice) throw fail("未满足优惠券使用条件");
                return c;
            }
        }
        throw fail("优惠券不存在");
    }

    private String deliveryTime(Member mem) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return "预计配送时间 " + new SimpleDateFormat("MM月dd日").format(c.getTime()) + " " + mem.recvStart + "-" + mem.recvEnd;
    }

    /** Amounts of the current cart with a coupon code and a balance deduction. */
    Map<String, Object> calculate(Member mem, String code, String balanceText) {
        checkoutable(mem);
        double price = effectivePrice(mem), freight = freight(price), promo = promotionDiscount(price);
        double coupon = code == null || code.isEmpty() ? 0 : Math.min(usableCoupon(mem, code, price).price, price);
        double amount = r2(Math.max(0, price + freight - promo - coupon));
        double balance = balanceText == null || balanceText.isEmpty() ? 0 : Double.parseDouble(balanceText);
        if (balance < 0) throw fail("余额抵扣金额错误");
        if (balance > r2(mem.balance) + 1e-9) throw fail("余额不足");
        balance = r2(Math.min(balance, amount));
        return m("price", price, "tax", freight, "freight", freight, "couponDiscount", coupon, "promotionDiscount", promo,
                "amount", amount, "amountPaid", balance, "amountPayable", r2(amount - balance));
    }

    Map<String, Object> checkout(Member mem) {
        checkoutable(mem);
        Map<String, Object> calc = calculate(mem, null, null);
        double price = effectivePrice(mem);
        List<Object> usable = mem.coupons.stream()
                .filter(c -> couponState(c).equals("usable") && price >= c.minimumPrice)
                .map(this::couponBean).collect(Collectors.toList());
        List<Object> items = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : mem.cart.entrySet()) items.add(cartItem(mem, e.getKey(), e.getValue()));
        Map<String, Object> sub = store(mem);
        sub.put("deliveryTime", deliveryTime(mem));
        sub.put("subOrderItems", items);
        Receiver r = defaultReceiver(mem);
        Map<String, Object> order = new LinkedHashMap<>(calc);
        order.put("memberName", mem.name);
        JsonObject plugins = seed.getAsJsonArray("paymentPlugins").get(0).getAsJsonObject();
        return m("cartTag", cartTag(mem), "defaultReceiver", r == null ? null : receiverBean(r),
                "defaultPaymentMethod", m("id", 1, "name", "在线支付"), "defaultShippingMethod", m("id", 1, "name", "门店配送"),
                "defaultPaymentPlugin", plugins, "order", order,
                "member", m("name", mem.name, "addressMemo", mem.addressMemo, "address", mem.address, "balance", r2(mem.balance)),
                "usableCoupons", usable, "subOrders", Collections.singletonList(sub));
    }

    void checkCoupon(Member mem, String code) {
        if (code == null || code.isEmpty()) throw fail("请选择优惠券");
        usableCoupon(mem, code, effectivePrice(mem));
    }

    Order createOrder(Member mem, String cartTag, int receiverId, Map<String, String> q) {
        checkoutable(mem);
        if (!cartTag(mem).equals(cartTag)) throw fail("购物车已变更，请重新结算");
        Receiver r = mem.receivers.stream().filter(x -> x.id == receiverId).findFirst().orElse(null);
        if (r == null) throw fail("请选择收货人");
        String code = q.getOrDefault("code", "");
        Map<String, Object> calc = calculate(mem, code, q.get("balance"));
        Order o = new Order();
        o.id = nextId();
        o.sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", o.id);
        o.memberId = mem.id;
        o.consignee = r.consignee;
        o.phone = r.phone;
        o.address = mem.addressMemo + mem.address;
        o.created = System.currentTimeMillis();
        o.expire = o.created + delivery().get("payMinutes").getAsLong() * 60 * 1000;
        o.deliveryTime = deliveryTime(mem);
        o.price = (double) calc.get("price");
        o.freight = (double) calc.get("freight");
        o.couponDiscount = (double) calc.get("couponDiscount");
        o.promotionDiscount = (double) calc.get("promotionDiscount");
        o.amount = (double) calc.get("amount");
        o.balancePaid = (double) calc.get("amountPaid");
        o.amountPaid = o.balancePaid;
        for (Map.Entry<Integer, Integer> e : mem.cart.entrySet()) {
            JsonObject s = skus.get(e.getKey()), p = products.get(skuProduct.get(e.getKey()));
            Item i = new Item();
            i.skuId = e.getKey();
            i.productId = p.get("id").getAsInt();
            i.quantity = e.getValue();
            i.sn = str(s, "sn");
            i.name = str(p, "name");
            i.thumbnail = image(p);
            i.unit = str(p, "unit");
            i.price = s.get("price").getAsDouble();
            i.specs = new ArrayList<>();
            for (JsonElement v : s.getAsJsonArray("specs")) i.specs.add(v.getAsString());
            o.items.add(i);
            setStock(i.skuId, stock(i.skuId) - i.quantity);
            p.addProperty("sales", p.get("sales").getAsInt() + i.quantity);
        }
        if (!code.isEmpty()) {
            usableCoupon(mem, code, o.price).used = true;
            o.couponCode = code;
        }
        mem.cart.clear();
        log(o, "create", "订单已提交");
        if (o.balancePaid > 0) {
            mem.balance = r2(mem.balance - o.balancePaid);
            depositLog(mem, "orderPayment", 0, o.balancePaid, "订单" + o.sn);
        }
        o.status = "pendingPayment";
        if (r2(o.amount - o.amountPaid) <= 0) paid(o, "余额");
        orders.put(o.sn, o);
        return o;
    }

    private void log(Order o, String type, String detail) {
        o.logs.add(m("type", type, "detail", detail, "createdDate", System.currentTimeMillis()));
    }

    private void paid(Order o, String how) {
        o.status = "pendingShipment";
        log(o, "payment", how + "支付成功");
        members.get(o.memberId).point += (int) o.amount;
    }

    void depositLog(Member mem, String type, double credit, double debit, String memo) {
        mem.depositLogs.add(0, m("type", type, "credit", r2(credit), "debit", r2(debit), "balance", r2(mem.balance),
                "memo", memo, "createdDate", System.currentTimeMillis()));
    }

    Order order(Member mem, String sn) {
        Order o = orders.get(sn);
        if (o == null || !o.memberId.equals(mem.id)) throw fail("订单不存在");
        return o;
    }

    private boolean expired(Order o) {
        return o.status.equals("pendingPayment") && System.currentTimeMillis() > o.expire;
    }

    private Order payable(Member mem, String sn) {
        Order o = order(mem, sn);
        if (!o.status.equals("pendingPayment")) throw fail("订单无需支付");
        if (expired(o)) throw fail("订单已过期");
        return o;
    }

    List<Order> ordersOf(Member mem) {
        List<Order> list = orders.values().stream().filter(o -> o.memberId.equals(mem.id)).collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    private static final Map<String, String> STATUS_TEXT = new LinkedHashMap<>();

    static {
        String[] s = {"pendingPayment", "待付款", "pendingReview", "待审核", "pendingShipment", "待发货", "shipped", "已发货",
                "received", "已收货", "completed", "已完成", "failed", "已失败", "canceled", "已取消", "denied", "已拒绝",
                "pending", "待审核", "accepted", "已受理", "refunded", "已退款"};
        for (int i = 0; i < s.length; i += 2) STATUS_TEXT.put(s[i], s[i + 1]);
    }

    private Map<String, Object> itemBean(Item i) {
        return m("sn", i.sn, "skuId", i.skuId, "productId", i.productId, "name", i.name, "thumbnail", i.thumbnail,
                "unit", i.unit, "type", i.type, "price", i.price, "saq", 1, "quantity", i.quantity,
                "subtotal", r2(i.price * i.quantity), "returnableQuantity", returnable(i), "returnedQuantity", i.returned,
                "specifications", i.specs);
    }

    private int returnable(Item i) {
        return i.quantity - i.returned;
    }

    private Map<String, Object> orderBean(Order o) {
        Member mem = members.get(o.memberId);
        boolean serviceExpired = o.serviceExpire == 0 ? !o.status.equals("shipped") : System.currentTimeMillis() > o.serviceExpire;
        int returnableQty = serviceExpired ? 0 : o.items.stream().mapToInt(this::returnable).sum();
        return m("id", o.id, "sn", o.sn, "status", o.status, "statusText", expired(o) ? "已过期" : STATUS_TEXT.get(o.status),
                "hasExpired", expired(o), "hasServiceExpired", serviceExpired, "returnableQuantity", returnableQty,
                "quantity", o.items.stream().mapToInt(i -> i.quantity).sum(), "price", o.price, "freight", o.freight,
                "tax", o.freight, "couponDiscount", o.couponDiscount, "promotionDiscount", o.promotionDiscount,
                "amount", o.amount, "amountPaid", o.amountPaid, "amountPayable", r2(o.amount - o.amountPaid),
                "refundAmount", o.refundAmount, "createdDate", o.created, "now", System.currentTimeMillis(),
                "expire", o.expire, "storeName", store(mem).get("name"), "storeId", mem.warehouseId,
                "memberName", mem.name, "consignee", o.consignee, "phone", o.phone, "memberAddress", o.address,
                "deliveryTime", o.deliveryTime,
                "items", o.items.stream().map(this::itemBean).collect(Collectors.toList()));
    }

    Map<String, Object> orderList(Member mem, Map<String, String> q) {
        String status = q.getOrDefault("status", "");
        String hasExpired = q.getOrDefault("hasExpired", "");
        boolean shipment = "true".equals(q.get("hasShipment"));
        List<Object> list = new ArrayList<>();
        for (Order o : ordersOf(mem)) {
            String s = o.status;
            if (!status.isEmpty() && !(s.equals(status) || status.equals("pendingReceive") && s.equals("shipped"))) continue;
            if (!hasExpired.isEmpty() && Boolean.parseBoolean(hasExpired) != expired(o)) continue;
            if (shipment && !(s.equals("shipped") || s.equals("received") || s.equals("completed"))) continue;
            list.add(orderBean(o));
        }
        return page(list, q);
    }

    Map<String, Object> orderView(Member mem, String sn) {
        Order o = order(mem, sn);
        Map<String, Object> sub = store(mem);
        sub.put("deliveryTime", o.deliveryTime);
        List<Object> items = o.items.stream().map(this::itemBean).collect(Collectors.toList());
        sub.put("subOrderItems", items);
        return m("order", orderBean(o), "subOrders", Collections.singletonList(sub), "orderItems", items);
    }

    List<Map<String, Object>> orderLogs(Member mem, String sn) {
        return order(mem, sn).logs;
    }

    void cancel(Member mem, String sn) {
        Order o = order(mem, sn);
        if (!o.status.equals("pendingPayment")) throw fail("订单当前状态不可取消");
        o.status = "canceled";
        for (Item i : o.items) setStock(i.skuId, stock(i.skuId) + i.quantity);
        if (o.couponCode != null) mem.coupons.stream().filter(c -> c.code.equals(o.couponCode)).forEach(c -> c.used = false);
        if (o.amountPaid > 0) {
            mem.balance = r2(mem.balance + o.amountPaid);
            depositLog(mem, "orderRefunds", o.amountPaid, 0, "订单" + o.sn + "取消");
            o.refundAmount = o.amountPaid;
        }
        log(o, "cancel", "订单已取消");
    }

    void receive(Member mem, String sn) {
        Order o = order(mem, sn);
        if (!o.status.equals("shipped")) throw fail("订单当前状态不可确认收货");
        o.status = "received";
        o.serviceExpire = System.currentTimeMillis() + delivery().get("serviceDays").getAsLong() * 24 * 3600 * 1000;
        log(o, "receive", "已确认收货");
    }

    /** Ships a paid order (the warehouse's step). */
    void ship(String sn) {
        Order o = orders.get(sn);
        if (o == null || !o.status.equals("pendingShipment")) throw new IllegalStateException("order not awaiting shipment: " + sn);
        o.status = "shipped";
        log(o, "shipping", "订单已发货");
    }

    Map<String, Object> paymentPlugins(Member mem, String sn) {
        Order o = payable(mem, sn);
        List<Object> plugins = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("paymentPlugins")) plugins.add(e);
        return m("sn", o.sn, "amount", r2(o.amount - o.amountPaid), "defaultPaymentPlugin", plugins.get(0),
                "paymentPlugins", plugins, "expire", o.expire);
    }

    boolean pendingPayment(Member mem, String sn) {
        Order o = order(mem, sn);
        return o.status.equals("pendingPayment") && !expired(o);
    }

    void acquireLock(Member mem, String sn) {
        payable(mem, sn);
    }

    void payByBalance(Member mem, String sn) {
        Order o = payable(mem, sn);
        double due = r2(o.amount - o.amountPaid);
        if (mem.balance + 1e-9 < due) throw fail("余额不足");
        mem.balance = r2(mem.balance - due);
        o.balancePaid = r2(o.balancePaid + due);
        o.amountPaid = o.amount;
        depositLog(mem, "orderPayment", 0, due, "订单" + o.sn);
        paid(o, "余额");
    }

    // ---------------------------------------------------------------- third-party payment (billing: unpaid until marked)

    /** The pay parameters the app hands to the WeChat or Alipay SDK, for an order or a recharge. */
    Map<String, Object> pay(Member mem, String plugin, String type, String target, double amount) {
        if (!"wechatMobilePaymentPlugin".equals(plugin) && !"alipayMobilePaymentPlugin".equals(plugin)) {
            throw fail("不支持的支付方式");
        }
        Txn t = new Txn();
        t.sn = "PT" + System.currentTimeMillis() + nextId();
        t.type = type;
        t.target = target;
        t.plugin = plugin;
        t.memberId = mem.id;
        t.amount = r2(amount);
        txns.put(t.sn, t);
        String nonce = token();
        if (plugin.startsWith("wechat")) {
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            // WeChat Pay expects sign to be a digest of the sorted parameters keyed with the
            // merchant key. Here it is just the upper-cased hex hashCode of sn, nonce and
            // timestamp, and appid and partnerid are fixed values.
            return m("paymentTransactionSn", t.sn, "body", m("appid", "wxstub000000000000", "partnerid", "1900000109",
                    "prepayid", "wx" + t.sn, "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay",
                    "packageX", "Sign=WXPay", "sign", Integer.toHexString((t.sn + nonce + ts).hashCode()).toUpperCase()));
        }
        // Alipay expects sign to be an RSA2 signature over the other parameters. Here the string
        // ends with the literal sign=stub, so it carries no signature.
        String body = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2"
                + "&biz_content={\"out_trade_no\":\"" + t.sn + "\",\"total_amount\":\"" + String.format("%.2f", t.amount)
                + "\",\"subject\":\"" + ("order".equals(type) ? "订单" + target : "余额充值") + "\"}&sign=stub";
        return m("paymentTransactionSn", t.sn, "body", body);
    }

    Map<String, Object> payOrder(Member mem, String plugin, String sn) {
        Order o = payable(mem, sn);
        return pay(mem, plugin, "order", sn, o.amount - o.amountPaid);
    }

    Map<String, Object> recharge(Member mem, String plugin, String amountText) {
        double amount;
        try {
            amount = Double.parseDouble(amountText);
        } catch (Exception e) {
            amount = 0;
        }
        if (amount <= 0) throw fail("充值金额错误");
        return pay(mem, plugin, "recharge", null, amount);
    }

    void checkPaid(String txnSn) {
        Txn t = txns.get(txnSn);
        if (t == null) throw fail("支付记录不存在");
        if (!t.paid) throw fail("尚未支付成功");
    }

    /**
     * Marks a WeChat/Alipay payment as paid, by its transaction sn or by the order sn (its latest
     * transaction). Returns false when there is no such unpaid transaction.
     */
    boolean markPaid(String sn) {
        Txn t = txns.get(sn);
        if (t == null) {
            for (Txn x : txns.values()) if (sn.equals(x.target) && !x.paid) t = x;
        }
        if (t == null || t.paid) return false;
        Member mem = members.get(t.memberId);
        if ("order".equals(t.type)) {
            Order o = orders.get(t.target);
            if (!o.status.equals("pendingPayment")) return false;
            o.amountPaid = o.amount;
            paid(o, t.plugin.startsWith("wechat") ? "微信" : "支付宝");
        } else {
            mem.balance = r2(mem.balance + t.amount);
            depositLog(mem, "recharge", t.amount, 0, t.plugin.startsWith("wechat") ? "微信充值" : "支付宝充值");
        }
        t.paid = true;
        return true;
    }

    String lastTransaction() {
        String last = null;
        for (String sn : txns.keySet()) last = sn;
        return last;
    }

    Map<String, Object> rechargeInfo() {
        List<Object> plugins = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("paymentPlugins")) {
            if (!str(e.getAsJsonObject(), "id").startsWith("balance")) plugins.add(e);
        }
        return m("defaultPaymentPlugin", plugins.get(0), "paymentPlugins", plugins, "minimumAmount", 0.01);
    }

    Map<String, Object> depositLogs(Member mem, Map<String, String> q) {
        return page(mem.depositLogs, q);
    }

    // ---------------------------------------------------------------- coupons

    Map<String, Object> coupons(Member mem, Map<String, String> q) {
        String status = q.getOrDefault("status", "");
        List<Object> list = mem.coupons.stream().filter(c -> status.isEmpty() || couponState(c).equals(status))
                .map(this::couponBean).collect(Collectors.toList());
        return page(list, q);
    }

    Map<String, Object> exchangeable(Map<String, String> q) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("coupons")) list.add(e);
        return page(list, q);
    }

    void exchange(Member mem, int couponId) {
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("id").getAsInt() == couponId) {
                mem.coupons.add(newCoupon(e.getAsJsonObject()));
                return;
            }
        }
        throw fail("优惠券不存在");
    }

    // ---------------------------------------------------------------- receivers

    Map<String, Object> receiverBean(Receiver r) {
        return m("id", r.id, "consignee", r.consignee, "phone", r.phone, "isDefault", r.isDefault);
    }

    Map<String, Object> receivers(Member mem, Map<String, String> q) {
        return page(mem.receivers.stream().map(this::receiverBean).collect(Collectors.toList()), q);
    }

    void saveReceiver(Member mem, JsonObject vo, boolean update) {
        String consignee = str(vo, "consignee").trim(), phone = str(vo, "phone").trim();
        boolean isDefault = vo.has("isDefault") && vo.get("isDefault").getAsBoolean();
        if (consignee.isEmpty()) throw fail("收货人不能为空");
        if (!phone.matches("1[3-9]\\d{9}")) throw fail("号码格式不正确！");
        Receiver r;
        if (update) {
            int id = vo.has("id") ? vo.get("id").getAsInt() : -1;
            r = mem.receivers.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> fail("收货人不存在"));
            if (r.isDefault && !isDefault) throw fail("无法直接取消默认收货人");
        } else {
            r = new Receiver();
            r.id = nextId();
            mem.receivers.add(r);
            if (mem.receivers.size() == 1) isDefault = true;
        }
        r.consignee = consignee;
        r.phone = phone;
        if (isDefault) {
            for (Receiver x : mem.receivers) x.isDefault = x == r;
        }
    }

    void deleteReceiver(Member mem, int id) {
        Receiver r = mem.receivers.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> fail("收货人不存在"));
        if (r.isDefault) throw fail("不能删除默认收货人");
        mem.receivers.remove(r);
    }

    // ---------------------------------------------------------------- returns

    Returns returnsOf(Member mem, int id) {
        Returns r = returns.get(id);
        if (r == null || !r.memberId.equals(mem.id)) throw fail("退货申请不存在");
        return r;
    }

    int saveReturn(Member mem, String sn, JsonObject vo) {
        Order o = order(mem, sn);
        if (!(o.status.equals("received") || o.status.equals("shipped"))) throw fail("该订单不可申请退货");
        if (Boolean.TRUE.equals(orderBean(o).get("hasServiceExpired"))) throw fail("已超过售后期限");
        JsonArray items = vo == null || !vo.has("orderReturnsItems") ? new JsonArray() : vo.getAsJsonArray("orderReturnsItems");
        if (items.size() == 0) throw fail("请选择商品");
        Returns r = new Returns();
        Map<Item, Integer> take = new LinkedHashMap<>();
        for (JsonElement e : items) {
            JsonObject ri = e.getAsJsonObject();
            Item i = o.items.stream().filter(x -> x.sn.equals(str(ri, "sn"))).findFirst().orElseThrow(() -> fail("退货商品不存在"));
            int qty = ri.has("quantity") ? ri.get("quantity").getAsInt() : 0;
            if (qty < 1 || qty + take.getOrDefault(i, 0) > returnable(i)) throw fail("退货数量超出可退数量");
            if (str(ri, "reason").isEmpty()) throw fail("请填写退货原因");
            take.merge(i, qty, Integer::sum);
            List<String> images = new ArrayList<>();
            if (ri.has("images") && ri.get("images").isJsonArray()) {
                for (JsonElement im : ri.getAsJsonArray("images")) images.add(im.getAsString());
            }
            r.items.add(m("sn", i.sn, "name", i.name, "thumbnail", i.thumbnail, "quantity", qty, "price", i.price,
                    "refundAmount", 0.0, "reason", str(ri, "reason"), "memo", str(ri, "memo"), "images", images));
            r.price = r2(r.price + i.price * qty);
        }
        take.forEach((i, q) -> i.returned += q);
        r.id = nextId();
        r.sn = "RT" + o.sn.substring(0, 8) + String.format("%04d", r.id);
        r.orderSn = o.sn;
        r.memberId = mem.id;
        r.status = "pending";
        r.created = System.currentTimeMillis();
        r.consignee = str(vo, "consignee").isEmpty() ? o.consignee : str(vo, "consignee");
        r.phone = str(vo, "phone").isEmpty() ? o.phone : str(vo, "phone");
        r.address = str(vo, "address").isEmpty() ? o.address : str(vo, "address");
        r.logs.add(m("type", "apply", "detail", "提交退货申请", "createdDate", r.created));
        returns.put(r.id, r);
        return r.id;
    }

    private Map<String, Object> returnsBean(Returns r) {
        List<Object> thumbs = r.items.stream().map(i -> (Object) m("thumbnail", i.get("thumbnail"), "type", "general",
                "name", i.get("name"), "quantity", i.get("quantity"))).collect(Collectors.toList());
        return m("id", r.id, "sn", r.sn, "orderSn", r.orderSn, "status", r.status, "statusText", STATUS_TEXT.get(r.status),
                "createdDate", r.created, "price", r.price, "amount", r.price, "refundAmount", r.refundAmount,
                "consignee", r.consignee, "phone", r.phone, "address", r.address,
                "quantity", r.items.stream().mapToInt(i -> (int) i.get("quantity")).sum(), "items", thumbs);
    }

    Map<String, Object> returnsList(Member mem, Map<String, String> q) {
        List<Object> list = new ArrayList<>();
        for (Returns r : returns.values()) if (r.memberId.equals(mem.id)) list.add(0, returnsBean(r));
        return page(list, q);
    }

    Map<String, Object> returnsView(Member mem, int id) {
        Returns r = returnsOf(mem, id);
        return m("orderReturns", returnsBean(r), "orderReturnsItems", r.items);
    }

    void cancelReturn(Member mem, int id) {
        Returns r = returnsOf(mem, id);
        if (!(r.status.equals("pending") || r.status.equals("accepted"))) throw fail("当前状态不可取消");
        r.status = "canceled";
        Order o = orders.get(r.orderSn);
        for (Map<String, Object> ri : r.items) {
            o.items.stream().filter(x -> x.sn.equals(ri.get("sn"))).findFirst().ifPresent(i -> i.returned -= (int) ri.get("quantity"));
        }
        r.logs.add(m("type", "cancel", "detail", "已取消退货申请", "createdDate", System.currentTimeMillis()));
    }

    /** Accepts and refunds a return to the member's balance (the back office's step). */
    void refundReturn(int id) {
        Returns r = returns.get(id);
        if (r == null || !(r.status.equals("pending") || r.status.equals("accepted"))) throw new IllegalStateException("return not open: " + id);
        Member mem = members.get(r.memberId);
        r.status = "refunded";
        r.refundAmount = r.price;
        for (Map<String, Object> ri : r.items) ri.put("refundAmount", r2((double) ri.get("price") * (int) ri.get("quantity")));
        orders.get(r.orderSn).refundAmount = r2(orders.get(r.orderSn).refundAmount + r.price);
        mem.balance = r2(mem.balance + r.price);
        depositLog(mem, "orderRefunds", r.price, 0, "退货" + r.sn);
        long now = System.currentTimeMillis();
        r.logs.add(m("type", "accept", "detail", "退货申请已受理", "createdDate", now));
        r.logs.add(m("type", "refunded", "detail", "已退款至余额", "createdDate", now));
    }

    // ---------------------------------------------------------------- files

    Map<String, Object> fileToken(int fileType, String endpoint) {
        return m("accessKeyId", "STS.stub" + token().substring(0, 8), "accessKeySecret", token(), "securityToken", token(),
                "endpoint", endpoint, "bucket", bucket, "dir", fileType == 5 ? "returns" : "files/" + fileType,
                "expiration", System.currentTimeMillis() + 3600 * 1000L);
    }

    static String json(Object o) {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(o);
    }
}
