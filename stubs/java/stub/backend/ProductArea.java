// Stand-in for the app's backend, which can't be had here: the product catalogue and its prices.
// Seed tables "skus" (one row per SKU, productCode says which product: cloud-phone, refresh-count,
// cloud-disk) and "packages" (purchase periods per SKU, prices in cents). Answers the beans the
// buying screens read, with display prices in yuan:
//   product/containerSkuList -> ContainerSkuListResult, product/containerPackageList {code}
//   -> ContainerPackageResult, product/containerAllPackageList -> [containerAllPackageListBean],
//   product/refreshCountPackageList -> RefreshCountPackageListBean, product/price-calc
//   {productCode, skuCode, packageCode, quantity} -> PriceCalcBean, and the team's phones grouped
//   by SKU: container/skuResourceList and container/noExpireSkuResourceList -> [SkuResourceListBean].
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import static stub.backend.StubState.isEmpty;
import static stub.backend.StubState.num;
import static stub.backend.StubState.str;

public final class ProductArea implements BackendStub.Area {
    static final String PHONE = "cloud-phone", REFRESH = "refresh-count", DISK = "cloud-disk";
    static final String PRODUCT_NAME_PHONE = "Cloud phone";
    /** periodUnit / unit: 1 minute, 2 hour, 3 day, 4 month, 5 year, 6 times. */
    static final int UNIT_DAY = 3, UNIT_MONTH = 4, UNIT_TIMES = 6;
    static final long DAY_MS = 86_400_000L;

    private StubState st;

    @Override
    public void register(BackendStub stub) {
        st = stub.state;
        stub.post("app-api/product/containerSkuList", true, req -> skuList(PHONE, PRODUCT_NAME_PHONE));
        stub.post("app-api/product/containerPackageList", true, req -> {
            JsonObject sku = sku(st, req.need("code"));
            JsonObject out = new JsonObject();
            out.add("packageVOList", packageList(st, sku));
            out.add("skuVo", skuItem(sku));
            out.add("giftList", new JsonArray());
            return out;
        });
        stub.post("app-api/product/containerAllPackageList", true, req -> {
            JsonArray out = new JsonArray();
            for (JsonObject sku : st.where("skus", "productCode", PHONE)) {
                JsonObject group = new JsonObject();
                group.addProperty("level", num(sku, "level"));
                group.addProperty("skuCode", str(sku, "skuCode"));
                group.add("packageList", packageList(st, sku));
                out.add(group);
            }
            return out;
        });
        stub.post("app-api/product/refreshCountPackageList", true, req -> {
            List<JsonObject> skus = st.where("skus", "productCode", REFRESH);
            if (skus.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no refresh-count product on sale");
            JsonObject sku = skus.get(0), out = new JsonObject();
            out.addProperty("productCode", REFRESH);
            out.addProperty("skuCode", str(sku, "skuCode"));
            out.add("packageVOList", packageList(st, sku));
            return out;
        });
        stub.post("app-api/product/price-calc", true, req -> {
            Price p = price(st, req.str("productCode"), req.need("skuCode"), req.need("packageCode"), req.integer("quantity", 0), false);
            JsonObject out = new JsonObject();
            out.addProperty("originalPriceYuan", yuan(p.original));
            out.addProperty("discountPriceYuan", yuan(p.original - p.total));
            out.addProperty("unitPriceYuan", yuan(Math.round(p.unitOriginal)));
            out.addProperty("favorablePriceYuan", yuan(p.total));
            out.addProperty("unitPriceAfterDiscountYuan", yuan4(p.unit));
            return out;
        });
        stub.post("app-api/container/skuResourceList", true, req -> skuResources(req.session.teamId(), false));
        stub.post("app-api/container/noExpireSkuResourceList", true, req -> skuResources(req.session.teamId(), true));
    }

    private JsonObject skuList(String productCode, String name) {
        JsonObject out = new JsonObject();
        out.addProperty("code", productCode);
        out.addProperty("name", name);
        JsonArray list = new JsonArray();
        for (JsonObject sku : st.where("skus", "productCode", productCode)) list.add(skuItem(sku));
        out.add("skuVOList", list);
        return out;
    }

    /** ContainerSkuListItem: the seed row as it is, with the suited apps the SKU lists. */
    static JsonObject skuItem(JsonObject sku) {
        JsonObject item = sku.deepCopy();
        if (!item.has("appList")) item.add("appList", new JsonArray());
        if (!item.has("unAppList")) item.add("unAppList", new JsonArray());
        return item;
    }

    /** [SkuResourceListBean]: every phone SKU with the team's phones of that SKU (all, or unexpired only). */
    private JsonArray skuResources(String teamId, boolean unexpiredOnly) {
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (JsonObject sku : st.where("skus", "productCode", PHONE)) {
            JsonObject b = new JsonObject();
            for (String f : new String[] {"skuCode", "skuName", "aliasCode", "currency", "currencySymbol", "currencyUnit",
                    "nextSkuCode", "nextSkuName"}) {
                b.addProperty(f, str(sku, f));
            }
            b.addProperty("level", num(sku, "level"));
            b.addProperty("saleStock", num(sku, "saleStock"));
            b.addProperty("sale", sku.has("sale") && sku.get("sale").getAsBoolean());
            JsonObject monthly = defaultPackage(st, sku);
            b.addProperty("hasPackage", monthly != null);
            String daily = monthly == null ? "0.00" : yuan(Math.round(dailyPrice(monthly)));
            b.addProperty("unitPrice", daily);
            b.addProperty("discountPrice", daily);
            JsonObject next = isEmpty(str(sku, "nextSkuCode")) ? null : st.find("skus", "skuCode", str(sku, "nextSkuCode"));
            b.addProperty("aliasNextSkuCode", next == null ? "" : str(next, "aliasCode"));
            b.add("extensions", sku.get("extensions"));
            JsonArray phones = new JsonArray();
            for (JsonObject c : st.where("containers", "teamId", teamId)) {
                if (!str(sku, "skuCode").equals(str(c, "skuCode"))) continue;
                if (unexpiredOnly && c.get("expire").getAsLong() <= now) continue;
                JsonObject phone = c.deepCopy();
                phone.addProperty("containerSid", str(c, "sid"));
                phones.add(phone);
            }
            b.add("list", phones);
            out.add(b);
        }
        return out;
    }

    // ---- catalogue helpers, shared with OrderArea ----

    static JsonObject sku(StubState st, String skuCode) {
        JsonObject sku = st.find("skus", "skuCode", skuCode);
        if (sku == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no such sku " + skuCode);
        return sku;
    }

    static List<JsonObject> packagesOf(StubState st, String skuCode) {
        return st.where("packages", "skuCode", skuCode);
    }

    /** The package of that SKU with that code; a code of another SKU is refused. */
    static JsonObject pkg(StubState st, String skuCode, String packageCode) {
        JsonObject p = st.find("packages", "code", packageCode);
        if (p == null || !skuCode.equals(str(p, "skuCode"))) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "package " + packageCode + " is not sold with " + skuCode);
        }
        return p;
    }

    /** The SKU's package flagged default, else its first, or null when it has none. */
    static JsonObject defaultPackage(StubState st, JsonObject sku) {
        List<JsonObject> all = packagesOf(st, str(sku, "skuCode"));
        for (JsonObject p : all) if (p.has("defaultFlag") && p.get("defaultFlag").getAsBoolean()) return p;
        return all.isEmpty() ? null : all.get(0);
    }

    /** [ContainerPackageVoItem / PackageVOListBean]: prices in yuan, unitPrice per period unit. */
    static JsonArray packageList(StubState st, JsonObject sku) {
        JsonArray out = new JsonArray();
        for (JsonObject p : packagesOf(st, str(sku, "skuCode"))) {
            JsonObject v = p.deepCopy();
            int period = Math.max(1, num(p, "period"));
            v.addProperty("packagePrice", num(p, "packagePrice") / 100.0);
            v.addProperty("originalPrice", num(p, "originalPrice") / 100.0);
            v.addProperty("discountPrice", num(p, "packagePrice") / 100.0 / period);
            v.addProperty("unitPrice", num(p, "packagePrice") / 100.0 / period);
            v.addProperty("level", num(sku, "level"));
            out.add(v);
        }
        return out;
    }

    /** A quote in cents: the package price per unit bought (or per time, for count packages). */
    record Price(JsonObject sku, JsonObject pkg, int quantity, long total, long original, double unit, double unitOriginal) {}

    /**
     * Phones: quantity x package price. Count packages (period unit 6, times): quantity times at the
     * package's price per time. For phones the quantity must be within the stock; an order needs at
     * least 1 (a quote for 0 is 0).
     */
    static Price price(StubState st, String productCode, String skuCode, String packageCode, int quantity, boolean order) {
        JsonObject sku = sku(st, skuCode);
        if (!isEmpty(productCode) && !productCode.equals(str(sku, "productCode"))) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, skuCode + " is not a " + productCode + " sku");
        }
        JsonObject p = pkg(st, skuCode, packageCode);
        if (quantity < (order ? 1 : 0)) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "quantity must be at least 1");
        if (PHONE.equals(str(sku, "productCode")) && quantity > num(sku, "saleStock")) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "out of stock: " + num(sku, "saleStock") + " left");
        }
        if (num(p, "periodUnit") == UNIT_TIMES) {
            double unit = num(p, "packagePrice") / (double) Math.max(1, num(p, "period"));
            double unitOriginal = num(p, "originalPrice") / (double) Math.max(1, num(p, "period"));
            return new Price(sku, p, quantity, Math.round(unit * quantity), Math.round(unitOriginal * quantity), unit, unitOriginal);
        }
        long each = num(p, "packagePrice"), eachOriginal = num(p, "originalPrice");
        return new Price(sku, p, quantity, each * quantity, eachOriginal * quantity, each, eachOriginal);
    }

    /** Price of one day of the package, in cents. */
    static double dailyPrice(JsonObject pkg) {
        return num(pkg, "packagePrice") / (double) Math.max(1, periodDays(num(pkg, "period"), num(pkg, "periodUnit")));
    }

    static long periodDays(int period, int unit) {
        return switch (unit) {
            case UNIT_DAY -> period;
            case UNIT_MONTH -> 30L * period;
            case 5 -> 365L * period;
            default -> Math.max(1, period / 24);
        };
    }

    static long periodMs(int period, int unit) {
        return switch (unit) {
            case 1 -> 60_000L * period;
            case 2 -> 3_600_000L * period;
            default -> periodDays(period, unit) * DAY_MS;
        };
    }

    static String yuan(long cents) {
        return String.format(Locale.ROOT, "%.2f", cents / 100.0);
    }

    static String yuan4(double cents) {
        return String.format(Locale.ROOT, "%.4f", cents / 100.0);
    }
}
