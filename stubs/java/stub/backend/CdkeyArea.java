// Stand-in for the app's backend, which can't be had here: redemption codes (seed table "cdkeys";
// type 1 makes new phones, type 2 renews phones; a code is used once, then usedBy/usedTime/usedType
// are set). checkCreateCdkey and checkRenewalCdkey check codes without using them; exchange makes the
// phones, renewal adds the code's period to the chosen phones' expiry; cdkey-record/page lists the
// team's used codes. Refused codes come back as code 400 with msg = a JSON array of
// {cdkey, errorType} (1 no such code / wrong kind, 2 expired, 3 used), as the app parses it.
// The renewal screen's phone list (skuResourceList) and durations (product/containerPackageList)
// are ProductArea's.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.backend.StubState.num;
import static stub.backend.StubState.str;

/**
 * Every handler works on StubState rows in place. usable turns all submitted codes into "cdkeys"
 * rows or fails the whole request, and exchange and renewal write nothing until it has passed, so
 * one refused code leaves every phone and code unchanged. Renewal starts from the later of the
 * phone's expiry and the present time. It then adds the period of each code in turn, so two codes
 * extend the phone twice.
 */
final class CdkeyArea implements BackendStub.Area {
    static final long DAY = 86_400_000L;

    @Override
    public void register(BackendStub stub) {
        StubState st = stub.state;
        stub.post("app-api/container/cdkey/checkCreateCdkey", true, req -> {
            JsonArray out = new JsonArray();
            for (JsonObject k : usable(st, req.strings("cdkList"), 1)) out.add(checked(k));
            return out;
        });
        stub.post("app-api/container/cdkey/exchange", true, req -> {
            for (JsonObject k : usable(st, req.strings("cdkList"), 1)) {
                newPhone(st, req.session.teamId(), k);
                use(k, req.session, 1);
            }
            return "true";
        });
        stub.get("app-api/container/cdkey/detail", true, req -> {
            JsonObject k = st.find("cdkeys", "cdkey", req.query.get("cdkey"));
            if (k == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no such code");
            return checked(k);
        });
        stub.post("app-api/container/cdkey/checkRenewalCdkey", true, req -> {
            List<JsonObject> keys = usable(st, req.strings("cdkList"), 2);
            phones(st, req, req.strings("containerSids"));
            JsonObject b = checked(keys.get(0));
            b.addProperty("cdkey", String.join(",", req.strings("cdkList")));
            return b;
        });
        stub.post("app-api/container/cdkey/renewal", true, req -> {
            List<JsonObject> keys = usable(st, req.strings("cdkList"), 2);
            for (JsonObject c : phones(st, req, req.strings("containerSids"))) {
                long expire = Math.max(c.get("expire").getAsLong(), System.currentTimeMillis());
                for (JsonObject k : keys) expire += num(k, "period") * unitMillis(num(k, "unit"));
                c.addProperty("expire", expire);
            }
            for (JsonObject k : keys) use(k, req.session, 2);
            return "true";
        });
        stub.post("app-api/container/cdkey-record/page", true, req -> {
            List<JsonObject> used = new ArrayList<>();
            for (JsonObject k : st.table("cdkeys")) if (req.session.teamId().equals(str(k, "usedTeam"))) used.add(k);
            used.sort(Comparator.comparingLong((JsonObject k) -> k.get("usedTime").getAsLong()).reversed());
            int size = req.integer("pageSize", 20), from = (req.integer("pageNo", 1) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(used.size(), from + size); i++) {
                JsonObject k = used.get(i), r = new JsonObject();
                r.addProperty("cdkey", str(k, "cdkey"));
                r.addProperty("type", num(k, "usedType"));
                r.addProperty("skuName", str(k, "skuName"));
                r.addProperty("period", num(k, "period"));
                r.addProperty("unit", num(k, "unit"));
                r.addProperty("usedTime", k.get("usedTime").getAsLong());
                list.add(r);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("total", used.size());
            return page;
        });
    }

    /** The codes, each checked to exist, be of this type, unused and unexpired; else a Fail listing the refused ones. */
    static List<JsonObject> usable(StubState st, List<String> codes, int type) {
        List<JsonObject> ok = new ArrayList<>();
        JsonArray refused = new JsonArray();
        for (String code : codes) {
            JsonObject k = st.find("cdkeys", "cdkey", code);
            int error = k == null || num(k, "type") != type ? 1
                    : k.has("expireTime") && k.get("expireTime").getAsLong() < System.currentTimeMillis() ? 2
                    : str(k, "usedBy") != null ? 3 : 0;
            if (error == 0) {
                ok.add(k);
            } else {
                JsonObject e = new JsonObject();
                e.addProperty("cdkey", code);
                e.addProperty("errorType", error);
                refused.add(e);
            }
        }
        if (refused.size() > 0 || ok.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, refused.toString());
        return ok;
    }

    /** The session team's phones with these sids (all must be the team's). */
    static List<JsonObject> phones(StubState st, Req req, List<String> sids) {
        List<JsonObject> out = new ArrayList<>();
        for (String sid : sids) out.add(PhoneTeamArea.phoneBySid(st, req, sid));
        if (out.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no phones chosen");
        return out;
    }

    static JsonObject checked(JsonObject k) {
        JsonObject b = new JsonObject();
        b.addProperty("cdkey", str(k, "cdkey"));
        b.addProperty("skuname", str(k, "skuName"));
        b.addProperty("period", num(k, "period"));
        b.addProperty("unit", num(k, "unit"));
        return b;
    }

    static void use(JsonObject k, StubState.Session s, int type) {
        k.addProperty("usedBy", s.userId());
        k.addProperty("usedTeam", s.teamId());
        k.addProperty("usedType", type);
        k.addProperty("usedTime", System.currentTimeMillis());
    }

    /** A phone of the code's plan in the team's default group, running, for the code's period. */
    static void newPhone(StubState st, String teamId, JsonObject k) {
        JsonObject sku = st.find("skus", "skuCode", str(k, "skuCode"));
        String sid = st.newId("c");
        JsonObject c = new JsonObject();
        c.addProperty("sid", sid);
        c.addProperty("teamId", teamId);
        for (JsonObject g : st.where("groups", "teamId", teamId)) {
            if (g.has("systemFlag") && g.get("systemFlag").getAsBoolean()) c.addProperty("groupSid", str(g, "sid"));
        }
        c.addProperty("ctrId", "ctr-" + sid);
        c.addProperty("ctrAlias", "CP" + sid.substring(1));
        c.addProperty("ctrName", "Phone " + sid.substring(1));
        c.addProperty("status", 7);
        c.addProperty("expire", System.currentTimeMillis() + num(k, "period") * unitMillis(num(k, "unit")));
        c.addProperty("skuCode", str(k, "skuCode"));
        c.addProperty("aliasCode", str(sku, "aliasCode"));
        c.addProperty("level", num(sku, "level"));
        c.addProperty("screenshotServiceUrl", st.baseUrl);
        st.table("containers").add(c);
    }

    /** Period units as the app names them: 1 minute, 2 hour, 3 day, 4 month (30 days), 5 year, 6 times (a day each). */
    static long unitMillis(int unit) {
        switch (unit) {
            case 1: return 60_000L;
            case 2: return 3_600_000L;
            case 4: return 30 * DAY;
            case 5: return 365 * DAY;
            default: return DAY;
        }
    }
}
