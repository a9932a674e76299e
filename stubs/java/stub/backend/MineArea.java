// Stand-in for the app's backend, which can't be had here: the Mine tab's areas.
// container/getCloudInfo (CloudInfoBean: the user's one-click-new-device uses left, refreshCount);
// system notices (seed table "notices", readBy = ids of users who opened one):
// system/notice/unread-count (int), system/notice/page {pageNo, pageSize} -> {list, total} newest
// first, system/notice/get {id} (marks it read for the user); the help center (seed "faq"):
// system/faq/list -> categories with their questions, system/faq/get {sid} -> one answer;
// feedback/create {feedback, workType, contact, attachmentList} kept in table "feedback" (the
// attachments must be files this user uploaded, table "attachments"); and the customer-service QR
// images a site may point at, GET static/service/{wechat,whatsapp}-qr.png.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.backend.StubState.isEmpty;
import static stub.backend.StubState.num;
import static stub.backend.StubState.str;

final class MineArea implements BackendStub.Area {
    /** Feedback types the app offers: 0 other, 1 function, 2 interface, 3 bug. */
    static final int MAX_WORK_TYPE = 3;
    static final int MAX_FEEDBACK_LENGTH = 500;

    private StubState st;

    @Override
    public void register(BackendStub stub) {
        st = stub.state;
        stub.post("app-api/container/getCloudInfo", true, req -> cloudInfo(req.session));

        stub.post("app-api/system/notice/unread-count", true, req -> {
            int unread = 0;
            for (JsonObject n : st.table("notices")) if (!readBy(n, req.session.userId())) unread++;
            return unread;
        });
        stub.post("app-api/system/notice/page", true, req -> {
            int pageNo = req.integer("pageNo", 1), pageSize = req.integer("pageSize", 10);
            if (pageNo < 1 || pageSize < 1 || pageSize > 100) {
                throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "pageNo must be 1 or more and pageSize 1 to 100");
            }
            List<JsonObject> all = new ArrayList<>(st.table("notices"));
            all.sort(Comparator.comparingLong((JsonObject n) -> n.get("createTime").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) {
                list.add(notice(all.get(i), req.session.userId()));
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("total", all.size());
            return page;
        });
        stub.post("app-api/system/notice/get", true, req -> {
            JsonObject n = st.find("notices", "id", req.need("id"));
            if (n == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "notice " + req.str("id") + " does not exist");
            if (!readBy(n, req.session.userId())) {
                if (!n.has("readBy") || !n.get("readBy").isJsonArray()) n.add("readBy", new JsonArray());
                n.getAsJsonArray("readBy").add(req.session.userId());
            }
            return notice(n, req.session.userId());
        });

        stub.post("app-api/system/faq/list", true, req -> {
            List<JsonObject> groups = new ArrayList<>(st.table("faq"));
            groups.sort(Comparator.comparingInt(g -> num(g, "sort")));
            JsonArray out = new JsonArray();
            for (JsonObject g : groups) {
                JsonObject c = g.deepCopy();
                List<JsonObject> faqs = new ArrayList<>();
                if (g.has("faqs")) g.getAsJsonArray("faqs").forEach(f -> faqs.add(f.getAsJsonObject()));
                faqs.sort(Comparator.comparingInt(f -> num(f, "sort")));
                JsonArray items = new JsonArray();
                for (JsonObject f : faqs) {
                    JsonObject item = new JsonObject();
                    item.addProperty("sid", str(f, "sid"));
                    item.addProperty("title", str(f, "title"));
                    item.addProperty("sort", num(f, "sort"));
                    items.add(item);
                }
                c.add("faqs", items);
                out.add(c);
            }
            return out;
        });
        stub.post("app-api/system/faq/get", true, req -> {
            String sid = req.need("sid");
            for (JsonObject g : st.table("faq")) {
                if (!g.has("faqs")) continue;
                for (JsonElement f : g.getAsJsonArray("faqs")) {
                    if (sid.equals(str(f.getAsJsonObject(), "sid"))) return f.getAsJsonObject().deepCopy();
                }
            }
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "help entry " + sid + " does not exist");
        });

        stub.post("app-api/feedback/create", true, req -> {
            String text = req.need("feedback");
            if (text.length() > MAX_FEEDBACK_LENGTH) {
                throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "feedback is longer than " + MAX_FEEDBACK_LENGTH + " characters");
            }
            int workType = req.integer("workType", -1);
            if (workType < 0 || workType > MAX_WORK_TYPE) {
                throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "workType must be 0 to " + MAX_WORK_TYPE);
            }
            JsonArray attachments = new JsonArray();
            for (String url : req.strings("attachmentList")) {
                JsonObject a = st.find("attachments", "url", url);
                if (a == null || !req.session.userId().equals(str(a, "userId"))) {
                    throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "attachment " + url + " was not uploaded");
                }
                attachments.add(url);
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", st.newId("fb"));
            row.addProperty("userId", req.session.userId());
            row.addProperty("teamId", req.session.teamId());
            row.addProperty("workType", workType);
            row.addProperty("feedback", text);
            String contact = req.str("contact");
            row.addProperty("contact", isEmpty(contact) ? "" : contact);
            row.add("attachmentList", attachments);
            row.addProperty("createTime", System.currentTimeMillis());
            st.table("feedback").add(row);
            return str(row, "id");
        });

        byte[] wechat = png(0x07C160), whatsapp = png(0x25D366);
        stub.raw("GET", "static/service/wechat-qr.png", false, (req, ex) -> sendPng(ex, wechat));
        stub.raw("GET", "static/service/whatsapp-qr.png", false, (req, ex) -> sendPng(ex, whatsapp));
    }

    private JsonObject cloudInfo(StubState.Session s) {
        JsonObject u = st.user(s.userId()), t = st.team(s.teamId());
        JsonObject b = new JsonObject();
        b.addProperty("refreshCount", num(u, "refreshCount"));
        b.addProperty("userId", s.userId());
        b.addProperty("nickname", str(u, "nickname"));
        b.addProperty("avatar", str(u, "avatar"));
        b.addProperty("teamId", s.teamId());
        b.addProperty("teamName", str(t, "name"));
        b.addProperty("rootFlag", st.rootFlag(s.userId(), s.teamId()));
        return b;
    }

    private static boolean readBy(JsonObject notice, String userId) {
        JsonElement r = notice.get("readBy");
        if (r == null || !r.isJsonArray()) return false;
        for (JsonElement e : r.getAsJsonArray()) if (userId.equals(e.getAsString())) return true;
        return false;
    }

    /** NoticePageItem: id, title, content (HTML), createTime, readStatus (1 = opened by this user). */
    private static JsonObject notice(JsonObject n, String userId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(n, "id"));
        o.addProperty("title", str(n, "title"));
        o.addProperty("content", str(n, "content"));
        o.add("createTime", n.get("createTime"));
        o.addProperty("readStatus", readBy(n, userId) ? 1 : 0);
        return o;
    }

    private static void sendPng(com.sun.net.httpserver.HttpExchange ex, byte[] png) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", "image/png");
        HomeArea.send(ex, png);
    }

    /** A 64x64 PNG: a frame and a centre block in the channel's colour on white, like a QR mark. */
    static byte[] png(int rgb) {
        int size = 64;
        return HomeArea.png(size, size, (x, y) -> {
            boolean frame = x < 6 || y < 6 || x >= size - 6 || y >= size - 6;
            boolean centre = x >= 24 && x < 40 && y >= 24 && y < 40;
            return frame || centre ? rgb : 0xFFFFFF;
        });
    }
}
