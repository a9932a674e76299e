// Stand-in for the app's backend, which can't be had here: the app store (application/*) and the
// app operations on phones (container/operate/batch/installPkg, uninstallApp, startApp, stopApp).
// Official apps: the seed's "apps" rows (sid, appName, logo, md5, size, url, version, packageName,
// tagSids) under its "appTags" (sid, tagName). The team's own apps are its cloud-drive apk files
// ("files" rows of type 1, name = appName). An app on a phone is a "containerApps" row {ctrId, md5,
// packageName, name, version, running}, the table the cloud drive's install-pkg fills too; a page
// asked with a ctrId says per app whether that phone has it (installedFlag). A team pre-installs
// at most "appStore".preInstallMax apps ("preinstalls" rows {teamId, sid}): getPreInstallCount
// answers how many more it may, as a string; updatePreinstalledFlag {sid} turns an app's
// pre-install on or off. Each call needs its zw:application:* permission; the phones must be ones
// the caller may use.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static stub.backend.MemberArea.bad;
import static stub.backend.PhoneOpsArea.need;
import static stub.backend.StubState.isEmpty;
import static stub.backend.StubState.num;
import static stub.backend.StubState.str;

final class AppStoreArea implements BackendStub.Area {
    static final int APP_FILE = 1;
    static final String QUERY = "zw:application:query", INSTALL = "zw:application:installApp",
            UNINSTALL = "zw:application:uninstallApp", START = "zw:application:startApp",
            STOP = "zw:application:stopApp", PRE_INSTALL = "zw:application:pre-install";

    private StubState st;

    @Override
    public void register(BackendStub stub) {
        st = stub.state;
        stub.post("app-api/application/getAppTags", true, req -> {
            need(st, req, QUERY);
            JsonArray out = new JsonArray();
            for (JsonObject t : st.table("appTags")) {
                JsonObject b = new JsonObject();
                b.addProperty("sid", str(t, "sid"));
                b.addProperty("tagName", str(t, "tagName"));
                out.add(b);
            }
            return out;
        });
        stub.post("app-api/application/getApplicationPage", true, req -> {
            need(st, req, QUERY);
            String tag = req.str("tagSid");
            JsonObject phone = phone(req);
            List<JsonObject> apps = new ArrayList<>();
            for (JsonObject a : st.table("apps")) {
                if (isEmpty(tag) || MemberArea.strings(a, "tagSids").contains(tag)) apps.add(item(req, phone, a, str(a, "appName")));
            }
            return page(req, apps);
        });
        stub.post("app-api/application/getTeamApplicationPage", true, req -> {
            need(st, req, QUERY);
            JsonObject phone = phone(req);
            List<JsonObject> apps = new ArrayList<>();
            for (JsonObject f : st.where("files", "teamId", req.session.teamId())) {
                if (num(f, "type") == APP_FILE) apps.add(item(req, phone, f, str(f, "name")));
            }
            return page(req, apps);
        });
        stub.post("app-api/application/getPreInstallCount", true, req -> {
            need(st, req, QUERY);
            return String.valueOf(left(req.session.teamId()));
        });
        stub.post("app-api/application/updatePreinstalledFlag", true, req -> {
            need(st, req, PRE_INSTALL);
            String teamId = req.session.teamId(), sid = req.need("sid");
            if (app(teamId, sid) == null) throw bad("no app " + sid);
            JsonObject on = preinstall(teamId, sid);
            if (on != null) {
                st.table("preinstalls").remove(on);
                return "false";
            }
            if (left(teamId) <= 0) throw bad("at most " + max() + " apps can be pre-installed");
            JsonObject row = new JsonObject();
            row.addProperty("teamId", teamId);
            row.addProperty("sid", sid);
            st.table("preinstalls").add(row);
            return "true";
        });
        stub.post("app-api/container/operate/batch/installPkg", true, req -> {
            need(st, req, INSTALL);
            JsonObject app = appByMd5(req);
            for (JsonObject c : phones(req)) {
                if (onPhone(c, req.need("md5")) != null) continue;
                JsonObject row = new JsonObject();
                row.addProperty("ctrId", str(c, "ctrId"));
                row.addProperty("md5", str(app, "md5"));
                row.addProperty("packageName", str(app, "packageName"));
                row.addProperty("name", str(app, app.has("appName") ? "appName" : "name"));
                row.addProperty("version", str(app, "version"));
                row.addProperty("running", false);
                st.table("containerApps").add(row);
            }
            return "true";
        });
        stub.post("app-api/container/operate/uninstallApp", true, req -> {
            need(st, req, UNINSTALL);
            for (JsonObject row : installed(req)) st.table("containerApps").remove(row);
            return "true";
        });
        stub.post("app-api/container/operate/startApp", true, req -> {
            need(st, req, START);
            installed(req).forEach(row -> row.addProperty("running", true));
            return "true";
        });
        stub.post("app-api/container/operate/stopApp", true, req -> {
            need(st, req, STOP);
            installed(req).forEach(row -> row.addProperty("running", false));
            return "true";
        });
    }

    /** The phone with the request's ctrId, or null. */
    private JsonObject phone(Req req) {
        String ctrId = req.str("ctrId");
        return isEmpty(ctrId) ? null : st.find("containers", "ctrId", ctrId);
    }

    /** AppPageItem for an official app or a team file; installedFlag for phone (the request's ctrId's, or null). */
    private JsonObject item(Req req, JsonObject phone, JsonObject app, String name) {
        JsonObject b = new JsonObject();
        b.addProperty("sid", str(app, "sid"));
        b.addProperty("appName", name);
        b.addProperty("logo", str(app, "logo"));
        b.addProperty("md5", str(app, "md5"));
        b.add("size", app.get("size"));
        b.addProperty("url", str(app, "url"));
        b.addProperty("version", str(app, "version"));
        b.addProperty("abroadFlag", app.has("abroadFlag") && app.get("abroadFlag").getAsBoolean());
        b.addProperty("preinstalledFlag", preinstall(req.session.teamId(), str(app, "sid")) != null);
        b.addProperty("installedFlag", phone != null && onPhone(phone, str(app, "md5")) != null);
        return b;
    }

    /** AppPageResult {total, list}: filtered by name and the pre-installed flag, then one page. */
    private JsonObject page(Req req, List<JsonObject> apps) {
        String name = req.str("name");
        boolean onlyPreinstalled = req.bool("preinstalledFlag");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : apps) {
            if (!isEmpty(name) && !str(a, "appName").toLowerCase(Locale.ROOT).contains(name.trim().toLowerCase(Locale.ROOT))) continue;
            if (onlyPreinstalled && !a.get("preinstalledFlag").getAsBoolean()) continue;
            hits.add(a);
        }
        int size = Math.max(1, req.integer("pageSize", 20)), from = (Math.max(1, req.integer("pageNo", 1)) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(hits.size(), from + size); i++) list.add(hits.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("total", hits.size());
        out.add("list", list);
        return out;
    }

    /** An official app or one of the team's app files, by sid. */
    private JsonObject app(String teamId, String sid) {
        JsonObject a = st.find("apps", "sid", sid);
        if (a != null) return a;
        JsonObject f = st.find("files", "sid", sid);
        return f != null && teamId.equals(str(f, "teamId")) && num(f, "type") == APP_FILE ? f : null;
    }

    private JsonObject appByMd5(Req req) {
        String md5 = req.need("md5");
        JsonObject a = st.find("apps", "md5", md5);
        if (a != null) return a;
        for (JsonObject f : st.where("files", "teamId", req.session.teamId())) {
            if (md5.equalsIgnoreCase(str(f, "md5")) && num(f, "type") == APP_FILE) return f;
        }
        throw bad("no app with md5 " + md5);
    }

    /** The request's ctrIdList as phones the caller may use; empty or unknown ones are refused. */
    private List<JsonObject> phones(Req req) {
        List<String> ids = req.strings("ctrIdList");
        if (ids.isEmpty()) throw bad("ctrIdList is required");
        Set<String> visible = MemberArea.visiblePhones(st, req.session.userId(), req.session.teamId());
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) {
            JsonObject c = st.find("containers", "ctrId", id);
            if (c == null || !visible.contains(str(c, "sid"))) throw bad("no phone " + id);
            out.add(c);
        }
        return out;
    }

    /** The app (md5) on each requested phone; a phone without it is refused. */
    private List<JsonObject> installed(Req req) {
        String md5 = req.need("md5");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : phones(req)) {
            JsonObject row = onPhone(c, md5);
            if (row == null) throw bad("the app is not installed on " + str(c, "ctrAlias"));
            rows.add(row);
        }
        return rows;
    }

    private JsonObject onPhone(JsonObject phone, String md5) {
        for (JsonObject row : st.where("containerApps", "ctrId", str(phone, "ctrId"))) {
            if (md5 != null && md5.equalsIgnoreCase(str(row, "md5"))) return row;
        }
        return null;
    }

    private JsonObject preinstall(String teamId, String sid) {
        for (JsonObject p : st.where("preinstalls", "teamId", teamId)) if (sid.equals(str(p, "sid"))) return p;
        return null;
    }

    private int max() {
        JsonObject doc = st.doc("appStore");
        return doc == null ? 0 : num(doc, "preInstallMax");
    }

    private int left(String teamId) {
        return Math.max(0, max() - st.where("preinstalls", "teamId", teamId).size());
    }
}
