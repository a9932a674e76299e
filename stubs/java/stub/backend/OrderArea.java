// Stand-in for the app's backend, which can't be had here: orders and payment.
// Payment is a billing service outside the app. Here it answers "unpaid": a created order stays
// unpaid (orderStatus 1, payStatus 1) until a test calls OrderArea.markPaid (or markFailed) itself;
// no request the app can send pays an order. Paying delivers the goods: new phones are created,
// renewed phones get their time, upgraded phones their SKU, one-click-new counts go to the buyer.
//   pay/area/list -> [AreaBean], pay/payWayList {areaCode} -> [PayWayBean] (seed "payAreas", "payWays")
//   order/create {payCode, providerCode, productCode, skuCode, packageCode, quantity}   new phones / counts
//   order/renewal/create {payCode, providerCode, skuGroups[{skuCode, packageCode, containerSids}]}
//   order/upgrade/create {payCode, providerCode, upgradeSkuGroups[{targetSkuCode, containerSids}]}
//   order/cloudDisk/renewal/create {payCode, providerCode, skuCode, packageCode, cloudDiskHistorySid}
//     all -> OrderCreateBean (orderNo and how to pay: WeChat app parameters, or a cashier page URL)
//   order/renewal/price-calc [RenewalPriceBean] -> PhoneRenewPriceBean
//   order/upgrade/price-calc [RenewalPriceBean with targetSkuCode] -> UpgradePriceBean
//   order/pageOrder {orderStatus, pageNo, pageSize} -> PageOrderResult (the team's, newest first)
//   order/getOrderDetail {orderNo} -> GetOrderDetailBean, order/details {orderNo} -> OrderDetailBean
//   order/cancel {orderNo}, order/reOrder {orderNo} -> ReOrderBean, order/renewal/reOrder -> [SkuGroupsBean]
//   GET pay/cashier?orderNo= : the payment provider's page for a web payment (shows the amount due).
// orderStatus 1 awaiting payment, 2 completed, 3 failed, 4 cancelled; payStatus 1 unpaid, 2 paid,
// 3 failed. productType/optType as the app reads them: 1/1 new phones, 1/2 renewal, 1/7 upgrade,
// 3/1 one-click-new counts, 6/1 cloud-drive expansion, 6/2 cloud-drive renewal.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.backend.MemberArea.strings;
import static stub.backend.PhoneOpsArea.need;
import static stub.backend.ProductArea.DISK;
import static stub.backend.ProductArea.PHONE;
import static stub.backend.ProductArea.REFRESH;
import static stub.backend.ProductArea.yuan;
import static stub.backend.StubState.isEmpty;
import static stub.backend.StubState.num;
import static stub.backend.StubState.str;

public final class OrderArea implements BackendStub.Area {
    public static final int AWAITING = 1, COMPLETED = 2, FAILED = 3, CANCELLED = 4;
    public static final int UNPAID = 1, PAID = 2, PAY_FAILED = 3;
    static final long PAY_WINDOW_MS = 30 * 60_000L;

    private StubState st;

    @Override
    public void register(BackendStub stub) {
        st = stub.state;
        stub.post("app-api/pay/area/list", true, req -> st.table("payAreas"));
        stub.post("app-api/pay/payWayList", true, req -> {
            String area = req.str("areaCode");
            JsonArray out = new JsonArray();
            for (JsonObject w : st.table("payWays")) if (isEmpty(area) || area.equals(str(w, "areaCode"))) out.add(w);
            return out;
        });
        stub.post("app-api/order/create", true, this::createProductOrder);
        stub.post("app-api/order/renewal/create", true, this::createRenewalOrder);
        stub.post("app-api/order/upgrade/create", true, this::createUpgradeOrder);
        stub.post("app-api/order/cloudDisk/renewal/create", true, this::createCloudDiskOrder);
        stub.post("app-api/order/renewal/price-calc", true, req -> renewalQuote(req.session.teamId(), req.array()));
        stub.post("app-api/order/upgrade/price-calc", true, req -> upgradeQuote(req.session.teamId(), req.array()));
        stub.post("app-api/order/pageOrder", true, this::pageOrders);
        stub.post("app-api/order/getOrderDetail", true, req -> orderDetail(own(req)));
        stub.post("app-api/order/details", true, req -> {
            JsonObject o = own(req);
            if (num(o, "orderStatus") != AWAITING) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "order " + str(o, "orderNo") + " is not awaiting payment");
            return payDetail(o);
        });
        stub.post("app-api/order/cancel", true, req -> {
            JsonObject o = own(req);
            if (num(o, "orderStatus") != AWAITING) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "only an order awaiting payment can be cancelled");
            o.addProperty("orderStatus", CANCELLED);
            return "ok";
        });
        stub.post("app-api/order/reOrder", true, req -> {
            JsonObject o = own(req), out = new JsonObject();
            out.addProperty("productType", String.valueOf(num(o, "productType")));
            out.addProperty("productCode", str(o, "productCode"));
            out.addProperty("skuCode", str(o, "skuCode"));
            out.addProperty("packageCode", str(o, "packageCode"));
            return out;
        });
        stub.post("app-api/order/renewal/reOrder", true, req -> {
            JsonObject o = own(req);
            if (num(o, "optType") != 2) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "order " + str(o, "orderNo") + " is not a renewal");
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(o)) {
                JsonObject b = new JsonObject();
                JsonObject sku = st.find("skus", "skuCode", str(g, "skuCode"));
                b.addProperty("skuCode", str(g, "skuCode"));
                b.addProperty("skuName", str(sku, "skuName"));
                b.addProperty("level", num(sku, "level"));
                b.addProperty("packageCode", str(g, "packageCode"));
                b.add("containerSids", g.get("containerSids"));
                if (g.has("cloudDiskHistorySid")) b.addProperty("cloudDiskHistorySid", str(g, "cloudDiskHistorySid"));
                out.add(b);
            }
            return out;
        });
        stub.raw("GET", "app-api/pay/cashier", false, this::cashierPage);
    }

    // ---- what a test may do: the payment provider's answer ----

    /** The payment provider reports the order paid: the order completes and its goods are delivered. */
    public static void markPaid(BackendStub stub, String orderNo) {
        synchronized (stub.state) {
            JsonObject o = existing(stub.state, orderNo);
            if (num(o, "orderStatus") != AWAITING) throw new IllegalStateException(orderNo + " is not awaiting payment");
            o.addProperty("payStatus", PAID);
            o.addProperty("orderStatus", COMPLETED);
            o.addProperty("payTime", System.currentTimeMillis());
            o.addProperty("payChannel", str(o, "providerCode"));
            new Delivery(stub.state).deliver(o);
        }
    }

    /** The payment provider reports the payment failed. */
    public static void markFailed(BackendStub stub, String orderNo) {
        synchronized (stub.state) {
            JsonObject o = existing(stub.state, orderNo);
            o.addProperty("payStatus", PAY_FAILED);
            o.addProperty("orderStatus", FAILED);
        }
    }

    /** A copy of an order row, or null. */
    public static JsonObject order(BackendStub stub, String orderNo) {
        synchronized (stub.state) {
            JsonObject o = stub.state.find("orders", "orderNo", orderNo);
            return o == null ? null : o.deepCopy();
        }
    }

    private static JsonObject existing(StubState st, String orderNo) {
        JsonObject o = st.find("orders", "orderNo", orderNo);
        if (o == null) throw new IllegalArgumentException("no order " + orderNo);
        return o;
    }

    // ---- creating orders ----

    private Object createProductOrder(Req req) {
        String productCode = req.need("productCode");
        JsonObject way = payWay(req);
        ProductArea.Price p = ProductArea.price(st, productCode, req.need("skuCode"), req.need("packageCode"), req.integer("quantity", 0), true);
        boolean phones = PHONE.equals(productCode);
        if (!phones && !REFRESH.equals(productCode)) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "cannot order " + productCode + " here");
        need(st, req, phones ? "pay:order:buy" : "pay:container:quickNew");
        JsonObject o = newOrder(req, way, phones ? 1 : 3, 1, p.sku(), p.pkg());
        o.addProperty("num", p.quantity());
        amounts(o, p.original(), p.total());
        return created(o);
    }

    private Object createRenewalOrder(Req req) {
        JsonObject way = payWay(req);
        need(st, req, "zw:container:renew");
        JsonArray groups = req.obj().has("skuGroups") ? req.obj().getAsJsonArray("skuGroups") : new JsonArray();
        JsonObject quote = renewalQuote(req.session.teamId(), groups);
        JsonArray results = quote.getAsJsonArray("skuGroupResults");
        JsonObject first = results.get(0).getAsJsonObject();
        JsonObject o = newOrder(req, way, 1, 2, ProductArea.sku(st, str(first, "skuCode")), st.find("packages", "code", str(first, "packageCode")));
        o.addProperty("productName", "Renewal");
        JsonArray items = new JsonArray();
        results.forEach(r -> {
            JsonObject g = new JsonObject();
            g.addProperty("skuCode", str(r.getAsJsonObject(), "skuCode"));
            g.addProperty("packageCode", str(r.getAsJsonObject(), "packageCode"));
            g.add("containerSids", r.getAsJsonObject().get("containerSids"));
            items.add(g);
        });
        o.add("skuGroups", items);
        o.add("containerSids", allSids(items));
        o.addProperty("num", num(quote, "totalContainerCount"));
        amounts(o, num(quote, "totalOriginalPrice"), num(quote, "totalFavorablePrice"));
        return created(o);
    }

    private Object createUpgradeOrder(Req req) {
        JsonObject way = payWay(req);
        need(st, req, "pay:container:upgrade");
        JsonArray groups = req.obj().has("upgradeSkuGroups") ? req.obj().getAsJsonArray("upgradeSkuGroups") : new JsonArray();
        JsonObject quote = upgradeQuote(req.session.teamId(), groups);
        JsonObject first = quote.getAsJsonArray("upgradeDetails").get(0).getAsJsonObject();
        JsonObject target = ProductArea.sku(st, str(first, "targetSkuCode"));
        JsonObject o = newOrder(req, way, 1, 7, target, ProductArea.defaultPackage(st, target));
        o.addProperty("productName", "Upgrade");
        JsonArray items = new JsonArray();
        quote.getAsJsonArray("upgradeDetails").forEach(d -> {
            JsonObject g = new JsonObject();
            g.addProperty("skuCode", str(d.getAsJsonObject(), "originalSkuCode"));
            g.addProperty("targetSkuCode", str(d.getAsJsonObject(), "targetSkuCode"));
            g.add("containerSids", d.getAsJsonObject().get("containerSIds"));
            g.addProperty("amount", num(d.getAsJsonObject(), "groupUpgradePrice"));
            items.add(g);
        });
        o.add("skuGroups", items);
        o.add("containerSids", allSids(items));
        o.addProperty("num", num(quote, "totalContainerCount"));
        amounts(o, num(quote, "totalUpgradePrice"), num(quote, "totalUpgradePrice"));
        return created(o);
    }

    private Object createCloudDiskOrder(Req req) {
        JsonObject way = payWay(req);
        need(st, req, "zw:clouDisk:expansion");
        ProductArea.Price p = ProductArea.price(st, DISK, req.need("skuCode"), req.need("packageCode"), 1, true);
        String historySid = req.str("cloudDiskHistorySid");
        if (!isEmpty(historySid) && expansion(req.session.teamId(), historySid) == null) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no cloud-drive expansion " + historySid);
        }
        JsonObject o = newOrder(req, way, 6, isEmpty(historySid) ? 1 : 2, p.sku(), p.pkg());
        o.addProperty("num", 1);
        if (!isEmpty(historySid)) {
            JsonObject g = new JsonObject();
            g.addProperty("skuCode", str(p.sku(), "skuCode"));
            g.addProperty("packageCode", str(p.pkg(), "code"));
            g.addProperty("cloudDiskHistorySid", historySid);
            g.add("containerSids", new JsonArray());
            JsonArray items = new JsonArray();
            items.add(g);
            o.add("skuGroups", items);
            o.addProperty("cloudDiskHistorySid", historySid);
        }
        amounts(o, p.original(), p.total());
        return created(o);
    }

    private JsonObject payWay(Req req) {
        JsonObject way = st.find("payWays", "code", req.need("payCode"));
        if (way == null || !req.need("providerCode").equals(str(way, "providerCode"))) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "unknown payment method " + req.str("payCode"));
        }
        return way;
    }

    private JsonObject newOrder(Req req, JsonObject way, int productType, int optType, JsonObject sku, JsonObject pkg) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "ORD" + st.newId(""));
        o.addProperty("teamId", req.session.teamId());
        o.addProperty("userId", req.session.userId());
        o.addProperty("orderStatus", AWAITING);
        o.addProperty("payStatus", UNPAID);
        o.addProperty("productType", productType);
        o.addProperty("optType", optType);
        o.addProperty("productCode", str(sku, "productCode"));
        o.addProperty("productName", productType == 1 ? ProductArea.PRODUCT_NAME_PHONE : str(sku, "skuName"));
        o.addProperty("skuCode", str(sku, "skuCode"));
        o.addProperty("skuName", str(sku, "skuName"));
        o.addProperty("aliasCode", str(sku, "aliasCode"));
        o.addProperty("level", String.valueOf(num(sku, "level")));
        o.addProperty("packageCode", pkg == null ? "" : str(pkg, "code"));
        o.addProperty("period", pkg == null ? 0 : num(pkg, "period"));
        o.addProperty("unit", pkg == null ? 0 : num(pkg, "periodUnit"));
        o.addProperty("currency", str(sku, "currency"));
        o.addProperty("currencySymbol", str(sku, "currencySymbol"));
        o.addProperty("currencyName", str(sku, "currencyUnit"));
        o.addProperty("payCode", str(way, "code"));
        o.addProperty("providerCode", str(way, "providerCode"));
        o.addProperty("payType", num(way, "type"));
        o.addProperty("payChannel", "");
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("payTime", "");
        o.add("containerSids", new JsonArray());
        st.table("orders").add(o);
        return o;
    }

    private static void amounts(JsonObject o, long original, long total) {
        o.addProperty("totalAmount", original);
        o.addProperty("totalAmountYuan", yuan(original));
        o.addProperty("discountAmount", original - total);
        o.addProperty("discountAmountYuan", yuan(original - total));
        o.addProperty("payAmount", total);
        o.addProperty("payAmountYuan", yuan(total));
    }

    private static JsonArray allSids(JsonArray groups) {
        JsonArray all = new JsonArray();
        groups.forEach(g -> g.getAsJsonObject().getAsJsonArray("containerSids").forEach(all::add));
        return all;
    }

    /** OrderCreateBean: the order and how to pay it with the chosen way. */
    private JsonObject created(JsonObject o) {
        JsonObject b = payInfo(o);
        b.addProperty("orderNo", str(o, "orderNo"));
        b.addProperty("payAmount", num(o, "payAmount"));
        b.addProperty("payAmountYuan", Double.parseDouble(str(o, "payAmountYuan")));
        b.addProperty("productName", str(o, "productName"));
        b.addProperty("currency", str(o, "currency"));
        b.addProperty("currencySymbol", str(o, "currencySymbol"));
        b.addProperty("currencyUnit", str(o, "currencyName"));
        b.addProperty("expireTime", o.get("createTime").getAsLong() + PAY_WINDOW_MS);
        b.addProperty("description", str(o, "skuName"));
        return b;
    }

    /**
     * The pay way's type says how the app pays: 1 in the WeChat app with payment parameters
     * (payParams), 2 in the Alipay app, others on the provider's web page; 2 and up get its URL.
     */
    private JsonObject payInfo(JsonObject o) {
        JsonObject b = new JsonObject();
        int type = num(o, "payType");
        String provider = str(o, "providerCode");
        b.addProperty("payType", type);
        b.addProperty("payScene", type == 1 || type == 2 ? 1 : 2);
        b.addProperty("payMethod", str(o, "payCode"));
        if (type == 1) {
            // The WeChat parameters here are fixed or derived locally: a constant appId and
            // partnerId, a prepayId built from the order number, and a sign made from the first 32
            // hex digits of a SHA-256 of these parameters' JSON, with no merchant key. WeChat Pay
            // instead issues the prepayId and checks the sign against the merchant's key, so these
            // parameters only fill the fields the app's WeChat SDK call reads and cannot complete
            // a payment in the WeChat app.
            JsonObject params = new JsonObject();
            params.addProperty("appId", "stub-wechat-app");
            params.addProperty("partnerId", "stub-merchant");
            params.addProperty("prepayId", "prepay-" + str(o, "orderNo"));
            params.addProperty("packageValue", "Sign=WXPay");
            params.addProperty("nonceStr", str(o, "orderNo"));
            params.addProperty("timeStamp", String.valueOf(o.get("createTime").getAsLong() / 1000));
            params.addProperty("sign", sign(params));
            b.add("payParams", params);
            b.addProperty("payUrl", "");
        } else {
            b.addProperty("payUrl", st.baseUrl + "app-api/pay/cashier?orderNo=" + str(o, "orderNo"));
        }
        b.addProperty("qrcodeUrl", "");
        b.addProperty("transactionId", provider + "-" + str(o, "orderNo"));
        return b;
    }

    private static String sign(JsonObject params) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(params.toString().getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(d).substring(0, 32).toUpperCase();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- quotes ----

    /** PhoneRenewPriceBean for [{skuCode, packageCode, containerSids}] (no package: the SKU's default one). */
    private JsonObject renewalQuote(String teamId, JsonArray items) {
        if (items.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no phones to renew");
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        long original = 0, total = 0;
        int count = 0;
        String symbol = "¥", currency = "CNY";
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject sku = ProductArea.sku(st, str(item, "skuCode"));
            JsonObject pkg = isEmpty(str(item, "packageCode")) ? ProductArea.defaultPackage(st, sku) : ProductArea.pkg(st, str(sku, "skuCode"), str(item, "packageCode"));
            List<String> sids = strings(item, "containerSids");
            if (sids.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no phones to renew for " + str(sku, "skuCode"));
            for (String sid : sids) {
                JsonObject c = container(teamId, sid);
                if (!str(sku, "skuCode").equals(str(c, "skuCode"))) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, sid + " is not a " + str(sku, "skuCode") + " phone");
            }
            String key = str(sku, "skuCode") + "/" + str(pkg, "code");
            JsonObject g = groups.get(key);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("skuCode", str(sku, "skuCode"));
                g.addProperty("skuName", str(sku, "skuName"));
                g.addProperty("aliasCode", str(sku, "aliasCode"));
                g.addProperty("packageCode", str(pkg, "code"));
                g.addProperty("packageName", str(pkg, "packageName"));
                g.addProperty("packagePrice", num(pkg, "packagePrice"));
                g.addProperty("packagePriceYuan", yuan(num(pkg, "packagePrice")));
                g.addProperty("period", num(pkg, "period"));
                g.addProperty("unit", num(pkg, "periodUnit"));
                g.addProperty("currencySymbol", str(sku, "currencySymbol"));
                g.add("containerSids", new JsonArray());
                groups.put(key, g);
            }
            for (String sid : sids) g.getAsJsonArray("containerSids").add(sid);
            symbol = str(sku, "currencySymbol");
            currency = str(sku, "currency");
        }
        JsonArray results = new JsonArray();
        for (JsonObject g : groups.values()) {
            int n = g.getAsJsonArray("containerSids").size();
            JsonObject pkg = st.find("packages", "code", str(g, "packageCode"));
            long gTotal = (long) num(pkg, "packagePrice") * n, gOriginal = (long) num(pkg, "originalPrice") * n;
            g.addProperty("containerCount", n);
            g.addProperty("favorablePrice", gTotal);
            g.addProperty("favorablePriceYuan", yuan(gTotal));
            g.addProperty("originalPrice", gOriginal);
            g.addProperty("originalPriceYuan", yuan(gOriginal));
            total += gTotal;
            original += gOriginal;
            count += n;
            results.add(g);
        }
        JsonObject out = new JsonObject();
        out.addProperty("currency", currency);
        out.addProperty("currencySymbol", symbol);
        out.addProperty("currencyUnit", currency);
        out.addProperty("totalContainerCount", count);
        out.addProperty("totalFavorablePrice", total);
        out.addProperty("totalFavorablePriceYuan", total / 100.0);
        out.addProperty("totalOriginalPrice", original);
        out.addProperty("totalOriginalPriceYuan", original / 100.0);
        out.add("skuGroupResults", results);
        return out;
    }

    /**
     * UpgradePriceBean for [{targetSkuCode, containerSids}]: each phone pays the difference of the
     * two SKUs' daily prices for the days it has left. The target must be a higher level on sale
     * with stock for the phones, and an expired phone cannot be upgraded.
     */
    private JsonObject upgradeQuote(String teamId, JsonArray items) {
        if (items.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no phones to upgrade");
        long now = System.currentTimeMillis(), total = 0;
        int count = 0;
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        JsonObject anySku = null;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject target = ProductArea.sku(st, str(item, "targetSkuCode"));
            JsonObject targetPkg = ProductArea.defaultPackage(st, target);
            if (!target.get("sale").getAsBoolean() || targetPkg == null || !PHONE.equals(str(target, "productCode"))) {
                throw new BackendStub.Fail(BackendStub.BAD_REQUEST, str(target, "skuCode") + " is not on sale");
            }
            List<String> sids = strings(item, "containerSids");
            if (sids.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no phones to upgrade to " + str(target, "skuCode"));
            if (sids.size() > num(target, "saleStock")) {
                throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "out of stock: " + num(target, "saleStock") + " " + str(target, "aliasCode") + " left");
            }
            anySku = target;
            for (String sid : sids) {
                JsonObject c = container(teamId, sid);
                JsonObject from = ProductArea.sku(st, str(c, "skuCode"));
                if (num(target, "level") <= num(from, "level")) {
                    throw new BackendStub.Fail(BackendStub.BAD_REQUEST, str(c, "ctrAlias") + " cannot move to a level not above " + str(from, "aliasCode"));
                }
                long left = c.get("expire").getAsLong() - now;
                if (left <= 0) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, str(c, "ctrAlias") + " has expired; renew it first");
                JsonObject fromPkg = ProductArea.defaultPackage(st, from);
                long days = Math.max(1, (left + ProductArea.DAY_MS - 1) / ProductArea.DAY_MS);
                long price = Math.round((ProductArea.dailyPrice(targetPkg) - (fromPkg == null ? 0 : ProductArea.dailyPrice(fromPkg))) * days);
                String key = str(from, "skuCode") + ">" + str(target, "skuCode");
                JsonObject g = groups.computeIfAbsent(key, k -> upgradeGroup(from, target));
                g.getAsJsonArray("containerSIds").add(sid);
                JsonObject d = new JsonObject();
                d.addProperty("containerSId", sid);
                d.addProperty("ctrRemark", str(c, "ctrRemark"));
                d.addProperty("remainingDays", days);
                d.addProperty("upgradePrice", price);
                d.addProperty("upgradePriceYuan", yuan(price));
                d.addProperty("originalPackageCode", fromPkg == null ? "" : str(fromPkg, "code"));
                d.addProperty("targetPackageCode", str(targetPkg, "code"));
                g.getAsJsonArray("containerDetails").add(d);
                g.addProperty("groupUpgradePrice", num(g, "groupUpgradePrice") + price);
                total += price;
                count++;
            }
        }
        JsonArray details = new JsonArray();
        for (JsonObject g : groups.values()) {
            g.addProperty("containerCount", g.getAsJsonArray("containerSIds").size());
            g.addProperty("groupUpgradePriceYuan", yuan(num(g, "groupUpgradePrice")));
            details.add(g);
        }
        JsonObject out = new JsonObject();
        out.addProperty("currency", str(anySku, "currency"));
        out.addProperty("currencySymbol", str(anySku, "currencySymbol"));
        out.addProperty("currencyUnit", str(anySku, "currencyUnit"));
        out.addProperty("totalContainerCount", count);
        out.addProperty("totalUpgradePrice", total);
        out.addProperty("totalUpgradePriceYuan", yuan(total));
        out.add("upgradeDetails", details);
        return out;
    }

    private static JsonObject upgradeGroup(JsonObject from, JsonObject target) {
        JsonObject g = new JsonObject();
        g.addProperty("originalSkuCode", str(from, "skuCode"));
        g.addProperty("originalSkuName", str(from, "skuName"));
        g.addProperty("originalAliasCode", str(from, "aliasCode"));
        g.addProperty("originalLevel", num(from, "level"));
        g.addProperty("targetSkuCode", str(target, "skuCode"));
        g.addProperty("targetSkuName", str(target, "skuName"));
        g.addProperty("targetAliasCode", str(target, "aliasCode"));
        g.addProperty("targetLevel", num(target, "level"));
        g.addProperty("upgradeType", "1");
        g.addProperty("currencySymbol", str(target, "currencySymbol"));
        g.addProperty("groupUpgradePrice", 0);
        g.add("containerSIds", new JsonArray());
        g.add("containerDetails", new JsonArray());
        return g;
    }

    private JsonObject container(String teamId, String sid) {
        JsonObject c = st.find("containers", "sid", sid);
        if (c == null || !teamId.equals(str(c, "teamId"))) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no phone " + sid + " in this team");
        return c;
    }

    private JsonObject expansion(String teamId, String historySid) {
        JsonObject disk = st.find("cloudDisks", "teamId", teamId);
        if (disk == null || !disk.has("cloudDiskExpandList")) return null;
        for (JsonElement e : disk.getAsJsonArray("cloudDiskExpandList")) {
            if (historySid.equals(str(e.getAsJsonObject(), "cloudDiskHistorySid"))) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- reading orders ----

    /** The request's order, if it belongs to the session's team. */
    private JsonObject own(Req req) {
        JsonObject o = st.find("orders", "orderNo", req.need("orderNo"));
        if (o == null || !req.session.teamId().equals(str(o, "teamId"))) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no order " + req.str("orderNo"));
        }
        return o;
    }

    private List<JsonObject> groups(JsonObject o) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has("skuGroups")) o.getAsJsonArray("skuGroups").forEach(g -> out.add(g.getAsJsonObject()));
        else {
            JsonObject g = new JsonObject();
            g.addProperty("skuCode", str(o, "skuCode"));
            g.addProperty("packageCode", str(o, "packageCode"));
            g.add("containerSids", o.has("containerSids") ? o.get("containerSids") : new JsonArray());
            out.add(g);
        }
        return out;
    }

    private Object pageOrders(Req req) {
        int status = req.integer("orderStatus", 0);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : st.where("orders", "teamId", req.session.teamId())) if (status == 0 || num(o, "orderStatus") == status) mine.add(o);
        mine.sort((a, b) -> Long.compare(time(b, "createTime"), time(a, "createTime")));
        return MemberArea.page(mine, req, this::pageItem);
    }

    /** PageOrderBean. */
    private JsonObject pageItem(JsonObject o) {
        JsonObject b = new JsonObject();
        for (String f : new String[] {"orderNo", "skuName", "productName", "level", "skuCode", "aliasCode", "currency", "currencyName",
                "currencySymbol", "payAmountYuan", "discountAmountYuan"}) {
            b.addProperty(f, str(o, f));
        }
        for (String f : new String[] {"orderStatus", "payStatus", "productType", "optType", "num", "unit", "period"}) b.addProperty(f, num(o, f));
        b.addProperty("payAmount", String.valueOf(num(o, "payAmount")));
        b.addProperty("discountAmount", String.valueOf(num(o, "discountAmount")));
        b.addProperty("createTime", time(o, "createTime"));
        JsonObject sku = st.find("skus", "skuCode", str(o, "skuCode"));
        b.add("extensionInfo", sku == null ? null : sku.get("extensions"));
        b.addProperty("itemProductName", str(o, "skuName"));
        return b;
    }

    /** GetOrderDetailBean, with one sub-item per phone of the order. */
    private JsonObject orderDetail(JsonObject o) {
        JsonObject b = new JsonObject();
        for (String f : new String[] {"orderNo", "currency", "currencySymbol", "discountAmountYuan", "payAmountYuan", "payChannel", "totalAmountYuan"}) {
            b.addProperty(f, str(o, f));
        }
        for (String f : new String[] {"discountAmount", "num", "optType", "orderStatus", "payAmount", "payStatus", "productType", "totalAmount"}) {
            b.addProperty(f, num(o, f));
        }
        b.addProperty("createTime", time(o, "createTime"));
        long paid = time(o, "payTime");
        b.addProperty("payTime", paid == 0 ? "" : String.valueOf(paid));
        long left = num(o, "orderStatus") == AWAITING ? time(o, "createTime") + PAY_WINDOW_MS - System.currentTimeMillis() : 0;
        b.addProperty("remainingTime", Math.max(0, left));
        JsonArray sub = new JsonArray();
        int pieces = 0;
        for (JsonObject g : groups(o)) pieces += strings(g, "containerSids").size();
        pieces = Math.max(1, pieces == 0 ? num(o, "num") : pieces);
        for (JsonObject g : groups(o)) {
            JsonObject sku = st.find("skus", "skuCode", str(g, "skuCode"));
            JsonObject target = g.has("targetSkuCode") ? st.find("skus", "skuCode", str(g, "targetSkuCode")) : null;
            JsonObject pkg = st.find("packages", "code", str(g, "packageCode"));
            List<String> sids = strings(g, "containerSids");
            if (sids.isEmpty()) sids = List.of("");
            for (String sid : sids) {
                JsonObject c = sid.isEmpty() ? null : st.find("containers", "sid", sid);
                JsonObject item = new JsonObject();
                item.addProperty("ctrAlias", c == null ? "" : str(c, "ctrAlias"));
                item.addProperty("skuCode", str(sku, "skuCode"));
                item.addProperty("skuName", str(sku, "skuName"));
                item.addProperty("aliasCode", str(sku, "aliasCode"));
                item.addProperty("level", num(sku, "level"));
                item.addProperty("itemProductName", str(sku, "skuName"));
                item.add("extensionInfo", sku == null ? null : sku.get("extensions"));
                item.addProperty("currencySymbol", str(o, "currencySymbol"));
                item.addProperty("period", pkg == null ? num(o, "period") : num(pkg, "period"));
                item.addProperty("unit", pkg == null ? num(o, "unit") : num(pkg, "periodUnit"));
                long each = target != null ? num(g, "amount") / Math.max(1, strings(g, "containerSids").size())
                        : num(o, "payAmount") / pieces;
                item.addProperty("payAmount", each);
                item.addProperty("payAmountYuan", yuan(each));
                if (target != null) {
                    item.addProperty("targetSkuCode", str(target, "skuCode"));
                    item.addProperty("targetSkuName", str(target, "skuName"));
                    item.addProperty("targetAliasCode", str(target, "aliasCode"));
                    item.addProperty("targetLevel", num(target, "level"));
                    item.add("targetExtensionInfo", target.get("extensions"));
                    item.addProperty("diffPrice", String.valueOf(each));
                    item.addProperty("diffPriceYuan", yuan(each));
                }
                sub.add(item);
            }
        }
        b.add("subList", sub);
        return b;
    }

    /** OrderDetailBean: what the app needs to pay an order that awaits payment. */
    private JsonObject payDetail(JsonObject o) {
        JsonObject b = payInfo(o);
        b.addProperty("amount", num(o, "payAmount"));
        b.addProperty("amountYuan", num(o, "payAmount") / 100.0);
        b.addProperty("createTime", time(o, "createTime"));
        b.addProperty("expires", time(o, "createTime") + PAY_WINDOW_MS);
        b.addProperty("currency", str(o, "currency"));
        b.addProperty("currencySymbol", str(o, "currencySymbol"));
        b.addProperty("currencyUnit", str(o, "currencyName"));
        b.addProperty("productName", str(o, "productName"));
        b.addProperty("productType", num(o, "productType"));
        b.addProperty("merchantOrderId", str(o, "orderNo"));
        b.addProperty("status", num(o, "payStatus"));
        b.addProperty("qrCodeUrl", "");
        return b;
    }

    /** A time field as epoch ms (0 when empty). */
    private static long time(JsonObject o, String field) {
        String v = str(o, field);
        if (isEmpty(v)) return 0;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- the provider's cashier page (web payments) ----

    private void cashierPage(Req req, HttpExchange ex) throws Exception {
        JsonObject o;
        synchronized (st) {
            o = st.find("orders", "orderNo", req.query.get("orderNo"));
            o = o == null ? null : o.deepCopy();
        }
        String status = o == null ? "No such order." : num(o, "payStatus") == PAID ? "This order is paid."
                : num(o, "orderStatus") == AWAITING ? "Awaiting payment. The payment provider confirms it to the shop." : "This order cannot be paid.";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Cashier</title></head><body><h1>Cashier</h1>"
                + (o == null ? "" : "<p>Order " + escape(str(o, "orderNo")) + ": " + escape(str(o, "currencySymbol")) + escape(str(o, "payAmountYuan")) + "</p>")
                + "<p>" + status + "</p></body></html>";
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(o == null ? 404 : 200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- delivery of paid orders ----

    /** What a paid order gives: phones, time, levels, counts or cloud-drive space. */
    private static final class Delivery {
        private final StubState st;

        Delivery(StubState st) {
            this.st = st;
        }

        void deliver(JsonObject o) {
            int type = num(o, "productType") * 10 + num(o, "optType");
            switch (type) {
                case 11 -> newPhones(o);
                case 12 -> renew(o);
                case 17 -> upgrade(o);
                case 31 -> {
                    JsonObject user = st.user(str(o, "userId"));
                    user.addProperty("refreshCount", num(user, "refreshCount") + num(o, "num"));
                }
                case 61, 62 -> cloudDisk(o);
                default -> { }
            }
        }

        private void newPhones(JsonObject o) {
            String teamId = str(o, "teamId");
            JsonObject sku = st.find("skus", "skuCode", str(o, "skuCode"));
            String group = PhoneTeamArea.defaultGroup(st, teamId);
            long now = System.currentTimeMillis();
            JsonArray sids = new JsonArray();
            for (int i = 0; i < num(o, "num"); i++) {
                String sid = st.newId("c");
                String alias = "CP" + sid.substring(1);
                JsonObject c = new JsonObject();
                c.addProperty("sid", sid);
                c.addProperty("teamId", teamId);
                c.addProperty("groupSid", group == null ? "" : group);
                c.addProperty("ctrId", "ctr-" + sid.substring(1));
                c.addProperty("ctrAlias", alias);
                c.addProperty("ctrName", alias);
                c.addProperty("ctrNameId", alias);
                c.addProperty("ctrRemark", "");
                c.addProperty("status", 7);
                c.addProperty("expire", now + ProductArea.periodMs(num(o, "period"), num(o, "unit")));
                c.addProperty("skuCode", str(sku, "skuCode"));
                c.addProperty("aliasCode", str(sku, "aliasCode"));
                c.addProperty("level", num(sku, "level"));
                c.addProperty("screenshotServiceUrl", st.baseUrl);
                c.addProperty("fpSign", "fp-stub");
                c.addProperty("dest", "dest-" + sid.substring(1));
                c.addProperty("refreshCount", 0);
                c.addProperty("payRefreshCount", 0);
                c.addProperty("monthlyGiftCount", 0);
                c.addProperty("ctrMobileModel", "Pixel 7");
                c.addProperty("cphoneProxyHost", "");
                c.addProperty("itemType", 0);
                c.addProperty("ctime", now);
                st.table("containers").add(c);
                sids.add(sid);
            }
            o.add("containerSids", sids);
            sku.addProperty("saleStock", Math.max(0, num(sku, "saleStock") - num(o, "num")));
        }

        private void renew(JsonObject o) {
            long now = System.currentTimeMillis();
            for (JsonElement g : o.getAsJsonArray("skuGroups")) {
                JsonObject pkg = st.find("packages", "code", str(g.getAsJsonObject(), "packageCode"));
                long add = ProductArea.periodMs(num(pkg, "period"), num(pkg, "periodUnit"));
                for (String sid : strings(g.getAsJsonObject(), "containerSids")) {
                    JsonObject c = st.find("containers", "sid", sid);
                    if (c != null) c.addProperty("expire", Math.max(now, c.get("expire").getAsLong()) + add);
                }
            }
        }

        private void upgrade(JsonObject o) {
            for (JsonElement g : o.getAsJsonArray("skuGroups")) {
                JsonObject target = st.find("skus", "skuCode", str(g.getAsJsonObject(), "targetSkuCode"));
                for (String sid : strings(g.getAsJsonObject(), "containerSids")) {
                    JsonObject c = st.find("containers", "sid", sid);
                    if (c == null) continue;
                    c.addProperty("skuCode", str(target, "skuCode"));
                    c.addProperty("aliasCode", str(target, "aliasCode"));
                    c.addProperty("level", num(target, "level"));
                }
            }
        }

        /** Expansion adds a block of space for the package's period; renewal extends one block. */
        private void cloudDisk(JsonObject o) {
            String teamId = str(o, "teamId");
            JsonObject disk = st.find("cloudDisks", "teamId", teamId);
            if (disk == null) {
                disk = new JsonObject();
                disk.addProperty("teamId", teamId);
                disk.addProperty("cloudDisk", 0L);
                disk.add("cloudDiskExpandList", new JsonArray());
                st.table("cloudDisks").add(disk);
            }
            long add = ProductArea.periodMs(num(o, "period"), num(o, "unit")), now = System.currentTimeMillis();
            if (num(o, "optType") == 2) {
                for (JsonElement e : disk.getAsJsonArray("cloudDiskExpandList")) {
                    JsonObject x = e.getAsJsonObject();
                    if (str(o, "cloudDiskHistorySid").equals(str(x, "cloudDiskHistorySid"))) {
                        x.addProperty("expirationTime", Math.max(now, time(x, "expirationTime")) + add);
                    }
                }
                return;
            }
            JsonObject sku = st.find("skus", "skuCode", str(o, "skuCode"));
            String storage = sku == null ? "0" : str(sku.getAsJsonObject("extensions"), "storage");
            long bytes = (long) (Double.parseDouble(storage.replaceAll("[^0-9.]", "").isEmpty() ? "0" : storage.replaceAll("[^0-9.]", "")) * (1L << 30));
            JsonObject x = new JsonObject();
            x.addProperty("cloudDiskHistorySid", st.newId("cdh"));
            x.addProperty("changeAmount", bytes);
            x.addProperty("expirationTime", now + add);
            x.addProperty("expiringFlag", false);
            x.addProperty("packageCode", str(o, "packageCode"));
            x.addProperty("skuCode", str(o, "skuCode"));
            disk.getAsJsonArray("cloudDiskExpandList").add(x);
            disk.addProperty("cloudDisk", disk.get("cloudDisk").getAsLong() + bytes);
        }
    }
}
