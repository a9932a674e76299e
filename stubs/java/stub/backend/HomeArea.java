// Stand-in for the app's backend, which can't be had here: the Home list of cloud phones and the
// team drawer. container/group-tree ([GroupTreeBean]; first the "all phones" group the Home screen
// counts as its own), container/page {groupSid, name, pageNo, pageSize} ({list, total}),
// container/getFpSign and each phone's screenshot service /bapi/v1/cloud-phone/screencap
// {fp_sign, batch_scrcap:[{ctr_id, dest}]} (458 for a stale sign; screens are PNGs served here),
// new-user-gift/get-info and /claim (the claim creates the phone), account-team/updateUserTeam
// {teamName} and /leaveTeam {teamId}, and the update APK download. A member sees the phones it is
// authorized for (MemberArea.visiblePhones).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.IntBinaryOperator;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static stub.backend.PhoneOpsArea.need;
import static stub.backend.StubState.isEmpty;
import static stub.backend.StubState.num;
import static stub.backend.StubState.str;

/**
 * Serves the Home screen's phone list, screenshots, new-user gift and team drawer from the shared
 * StubState, which register() stores before any handler can run. group-tree and page both start
 * from phones(), the team's phones filtered by MemberArea.visiblePhones. Phones with a missing or
 * unknown group count in the system group. screencap checks fp_sign against the seed doc,
 * answering 458 when it differs, and gives a screen URL only for status 7 phones. That URL serves
 * a solid-colour PNG built in png(). A gift claim adds a container to the current team and records
 * the user in the doc's claimedBy list.
 */
final class HomeArea implements BackendStub.Area {
    /** Name of the group that holds every phone; the app compares against this exact text. */
    static final String ALL_GROUP_NAME = "\u5168\u90e8";
    /** sid of that group; container/page with it (or no groupSid) lists every phone. */
    static final String ALL_GROUP_SID = "all";
    static final int FORBIDDEN = 403;
    /** The screenshot service's answer to a stale fp_sign. */
    static final int SIGN_EXPIRED = 458;
    static final int RUNNING = 7;
    static final String APK_PATH = "app-api/versionManage/download";

    private StubState st;

    @Override
    public void register(BackendStub stub) {
        st = stub.state;
        stub.post("app-api/container/group-tree", true, req -> {
            need(st, req, "zw:container:query");
            return groupTree(req.session);
        });
        stub.post("app-api/container/page", true, req -> {
            need(st, req, "zw:container:query");
            return page(req);
        });
        stub.post("app-api/container/getFpSign", true, req -> sign());
        stub.post("bapi/v1/cloud-phone/screencap", true, this::screencap);
        stub.raw("GET", "bapi/v1/cloud-phone/screen", false, this::screen);
        stub.post("app-api/new-user-gift/get-info", true, req -> giftInfo(req.session.userId()));
        stub.post("app-api/new-user-gift/claim", true, this::claimGift);
        stub.post("app-api/account-team/updateUserTeam", true, req -> {
            String name = req.need("teamName");
            if (st.rootFlag(req.session.userId(), req.session.teamId()) != 1) {
                throw new BackendStub.Fail(FORBIDDEN, "only the team's owner can rename it");
            }
            if (name.length() > 30) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "team name too long");
            st.team(req.session.teamId()).addProperty("name", name);
            return "true";
        });
        stub.post("app-api/account-team/leaveTeam", true, req -> {
            String teamId = req.need("teamId");
            JsonObject m = st.membership(req.session.userId(), teamId);
            if (m == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "not a member of team " + teamId);
            if (num(m, "rootFlag") == 1) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "the owner cannot leave the team");
            if (teamId.equals(req.session.teamId())) {
                throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "switch to another team before leaving this one");
            }
            st.table("members").remove(m);
            return "true";
        });
        stub.raw("GET", APK_PATH, false, (req, ex) -> {
            byte[] apk = ("stand-in APK of version " + str(st.doc("version"), "versionName")).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            send(ex, apk);
        });
    }

    // ---- groups and pages ----

    /** The team's phones this user may see: all for the owner, the authorized ones for a member. */
    private List<JsonObject> phones(StubState.Session s) {
        Set<String> visible = MemberArea.visiblePhones(st, s.userId(), s.teamId());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("containers", "teamId", s.teamId())) if (visible.contains(str(c, "sid"))) out.add(c);
        return out;
    }

    private List<JsonObject> groups(String teamId) {
        List<JsonObject> out = new ArrayList<>(st.where("groups", "teamId", teamId));
        out.sort((a, b) -> Integer.compare(num(a, "sort"), num(b, "sort")));
        return out;
    }

    /** The sids of these groups. */
    private static Set<String> groupSids(List<JsonObject> groups) {
        Set<String> out = new HashSet<>();
        for (JsonObject o : groups) out.add(str(o, "sid"));
        return out;
    }

    /**
     * A phone whose group is gone (not among known, the sids of the team's groups), or that has none,
     * counts in the team's system group.
     */
    private static boolean inGroup(JsonObject phone, JsonObject group, Set<String> known) {
        String g = str(phone, "groupSid");
        if (str(group, "sid").equals(g)) return true;
        return !known.contains(g) && group.has("systemFlag") && group.get("systemFlag").getAsBoolean();
    }

    private JsonArray groupTree(StubState.Session s) {
        String teamId = s.teamId();
        List<JsonObject> phones = phones(s), groups = groups(teamId);
        Set<String> known = groupSids(groups);
        JsonArray tree = new JsonArray();
        tree.add(groupBean(ALL_GROUP_SID, ALL_GROUP_NAME, -1, true, phones));
        for (JsonObject g : groups) {
            List<JsonObject> in = new ArrayList<>();
            for (JsonObject c : phones) if (inGroup(c, g, known)) in.add(c);
            tree.add(groupBean(str(g, "sid"), str(g, "name"), num(g, "sort"), g.has("systemFlag") && g.get("systemFlag").getAsBoolean(), in));
        }
        return tree;
    }

    private static JsonObject groupBean(String sid, String name, int sort, boolean system, List<JsonObject> phones) {
        JsonObject b = new JsonObject();
        b.addProperty("sid", sid);
        b.addProperty("name", name);
        b.addProperty("sort", sort);
        b.addProperty("systemFlag", system);
        b.addProperty("containerCount", phones.size());
        JsonArray list = new JsonArray();
        phones.forEach(c -> list.add(c.deepCopy()));
        b.add("containers", list);
        return b;
    }

    private JsonObject page(Req req) {
        String teamId = req.session.teamId(), groupSid = req.str("groupSid"), name = req.str("name");
        int pageNo = req.integer("pageNo", 1), pageSize = req.integer("pageSize", 10);
        if (pageNo < 1 || pageSize < 1 || pageSize > 100) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "bad page");
        JsonObject group = null;
        Set<String> known = null;
        if (!isEmpty(groupSid) && !ALL_GROUP_SID.equals(groupSid)) {
            group = st.find("groups", "sid", groupSid);
            if (group == null || !teamId.equals(str(group, "teamId"))) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no such group");
            known = groupSids(groups(teamId));
        }
        String needle = isEmpty(name) ? null : name.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : phones(req.session)) {
            if (group != null && !inGroup(c, group, known)) continue;
            if (needle != null && !matches(c, needle)) continue;
            hits.add(c);
        }
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(hits.size(), pageNo * pageSize); i++) list.add(hits.get(i).deepCopy());
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", hits.size());
        return out;
    }

    private static boolean matches(JsonObject c, String needle) {
        for (String f : new String[] {"ctrRemark", "ctrName", "ctrAlias"}) {
            String v = str(c, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(needle)) return true;
        }
        return false;
    }

    // ---- screenshots ----

    /** The screenshot services' current signature (seed doc "screenshotService"). */
    private String sign() {
        JsonObject d = st.doc("screenshotService");
        return d == null ? "fp-stub" : str(d, "fpSign");
    }

    private JsonObject screencap(Req req) {
        if (!sign().equals(req.str("fp_sign"))) throw new BackendStub.Fail(SIGN_EXPIRED, "fp_sign expired");
        JsonArray result = new JsonArray();
        JsonElement batch = req.obj().get("batch_scrcap");
        if (batch == null || !batch.isJsonArray()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "batch_scrcap is required");
        for (JsonElement e : batch.getAsJsonArray()) {
            String ctrId = str(e.getAsJsonObject(), "ctr_id");
            JsonObject c = st.find("containers", "ctrId", ctrId);
            if (c == null || !req.session.teamId().equals(str(c, "teamId"))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("ctr_id", ctrId);
            // Only a running phone has a screen to capture.
            if (num(c, "status") == RUNNING) {
                r.addProperty("screen", st.baseUrl + "bapi/v1/cloud-phone/screen?ctr_id=" + ctrId + "&t=" + System.currentTimeMillis());
            }
            result.add(r);
        }
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    /** A small PNG of a phone screen, its colour taken from the phone's id. */
    private void screen(Req req, HttpExchange ex) throws IOException {
        String ctrId = req.query.get("ctr_id");
        JsonObject c;
        synchronized (st) {
            c = ctrId == null ? null : st.find("containers", "ctrId", ctrId);
        }
        if (c == null) {
            BackendStub.send(ex, 404, BackendStub.envelope(404, "no such phone", null));
            return;
        }
        int rgb = 0x404040 | (ctrId.hashCode() & 0x7f7f7f);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        send(ex, png(18, 32, (x, y) -> rgb));
    }

    /** A w x h RGB PNG whose pixel (x, y) has the colour rgbAt(x, y). */
    static byte[] png(int w, int h, IntBinaryOperator rgbAt) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int rgb = rgbAt.applyAsInt(x, y);
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(int32(data.length));
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(int32((int) crc.getValue()));
    }

    private static byte[] int32(int v) {
        return new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    static void send(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---- new-user gift ----

    private boolean claimed(String userId) {
        JsonObject g = st.doc("newUserGift");
        JsonElement by = g == null ? null : g.get("claimedBy");
        if (by == null || !by.isJsonArray()) return false;
        for (JsonElement e : by.getAsJsonArray()) if (userId.equals(e.getAsString())) return true;
        return false;
    }

    private JsonObject giftInfo(String userId) {
        JsonObject g = st.doc("newUserGift");
        if (g == null) return null;
        JsonObject b = g.deepCopy();
        b.remove("claimedBy");
        b.addProperty("canClaim", g.get("canClaim").getAsBoolean() && !claimed(userId));
        return b;
    }

    /** The gift is a phone of the gift's plan in the user's current team, once per user. */
    private String claimGift(Req req) {
        String userId = req.session.userId(), teamId = req.session.teamId();
        JsonObject g = st.doc("newUserGift");
        if (g == null || !g.get("canClaim").getAsBoolean() || claimed(userId)) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "the new-user gift has already been claimed");
        }
        JsonObject sku = st.find("skus", "skuCode", str(g, "skuCode"));
        String sid = st.newId("c");
        JsonObject c = new JsonObject();
        c.addProperty("sid", sid);
        c.addProperty("teamId", teamId);
        c.addProperty("groupSid", PhoneTeamArea.defaultGroup(st, teamId));
        c.addProperty("ctrId", "ctr-" + sid);
        c.addProperty("ctrAlias", "CP" + sid.substring(1));
        c.addProperty("ctrName", "Gift phone");
        c.addProperty("ctrNameId", "CP" + sid.substring(1));
        c.addProperty("ctrRemark", "");
        c.addProperty("status", RUNNING);
        c.addProperty("expire", System.currentTimeMillis() + Long.parseLong(str(g, "period")) * CdkeyArea.unitMillis(num(g, "unit")));
        c.addProperty("skuCode", str(g, "skuCode"));
        c.addProperty("aliasCode", str(sku, "aliasCode"));
        c.addProperty("level", num(sku, "level"));
        c.addProperty("screenshotServiceUrl", st.baseUrl);
        c.addProperty("fpSign", sign());
        c.addProperty("dest", "dest-" + sid);
        c.addProperty("refreshCount", 0);
        c.addProperty("payRefreshCount", 0);
        c.addProperty("monthlyGiftCount", 0);
        c.addProperty("ctrMobileModel", "Pixel 7");
        c.addProperty("cphoneProxyHost", "");
        c.addProperty("itemType", 0);
        c.addProperty("ctime", System.currentTimeMillis());
        st.table("containers").add(c);
        if (!g.has("claimedBy") || !g.get("claimedBy").isJsonArray()) g.add("claimedBy", new JsonArray());
        g.getAsJsonArray("claimedBy").add(userId);
        return "true";
    }
}
