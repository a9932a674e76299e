// Stand-in for the app's backend, which can't be had here: operations on the user's own cloud
// phones (the phone's options menu). Batch restart/reset/quickNew/changeModel are accepted at once
// ([PhoneReStartBean]; the phone turns busy) and completed shortly after: the phone is running
// again (status 7, new model where one was asked for) and an SseBean {ctrAlias, ctrId, model,
// success} goes to the team's live-status stream. Also: models, rename, parameters, proxy, and
// country/language/time zone/location.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stub.backend.StubState.isEmpty;
import static stub.backend.StubState.num;
import static stub.backend.StubState.str;

final class PhoneOpsArea implements BackendStub.Area {
    /** Failure code for an operation the user's role does not allow. */
    static final int FORBIDDEN = 403;
    /** How long an accepted batch operation takes before it completes (ms). */
    static final long OP_MS = Long.getLong("backend.opMs", 1500);

    private static final ScheduledExecutorService LATER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-stub-ops");
        t.setDaemon(true);
        return t;
    });

    @Override
    public void register(BackendStub stub) {
        StubState st = stub.state;
        stub.post("app-api/container/model", true, req -> {
            for (String ctrId : req.strings("ctrIdList")) phone(st, req, ctrId);
            return st.table("models");
        });
        stub.post("app-api/container/operate/batch/restart", true, req -> batch(stub, req, "restart", "zw:container:restart", 3));
        stub.post("app-api/container/operate/batch/reset", true, req -> batch(stub, req, "reset", "zw:container:reset", 5));
        stub.post("app-api/container/operate/batch/quickNew", true, req -> batch(stub, req, "quickNew", "zw:container:quickNew", 3));
        stub.post("app-api/container/operate/batch/changeModel", true, req -> batch(stub, req, "changeModel", "zw:container:quickNew", 3));
        stub.post("app-api/container/updateContainer", true, req -> {
            need(st, req, "zw:container:update");
            JsonObject c = st.find("containers", "sid", req.need("sid"));
            if (c == null || !req.session.teamId().equals(str(c, "teamId"))) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no such phone");
            String name = req.need("name");
            if (name.length() > 30) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "name too long");
            c.addProperty("ctrRemark", name);
            return "true";
        });
        stub.post("app-api/container/operate/getContainerInfo", true, req -> {
            need(st, req, "zw:container:queryParam");
            return info(phone(st, req, req.need("ctrId")));
        });
        stub.post("app-api/container/operate/startProxy", true, req -> {
            need(st, req, "zw:container:startProxy");
            JsonObject c = phone(st, req, req.need("ctrId"));
            int port = req.integer("proxyPort", -1);
            if (port < 1 || port > 65535) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "proxyPort is not a port");
            c.addProperty("cphoneProxyHost", req.need("proxyHost"));
            c.addProperty("cphoneProxyPort", port);
            c.addProperty("cphoneProxyUser", req.str("userName"));
            return "true";
        });
        stub.post("app-api/container/operate/stopProxy", true, req -> {
            need(st, req, "zw:container:stopProxy");
            JsonObject c = phone(st, req, req.need("ctrId"));
            if (isEmpty(str(c, "cphoneProxyHost"))) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no proxy is set");
            c.addProperty("cphoneProxyHost", "");
            c.remove("cphoneProxyPort");
            c.remove("cphoneProxyUser");
            return "true";
        });
        stub.post("app-api/country/list", true, req -> st.table("countries"));
        stub.post("app-api/country/timeZones", true, req -> {
            JsonArray zones = new JsonArray();
            for (JsonObject c : st.table("countries")) if (!zones.contains(c.get("timezone"))) zones.add(c.get("timezone"));
            return zones;
        });
        stub.post("app-api/container/operate/startGps", true, req -> {
            need(st, req, "zw:container:updateParam");
            List<String> ids = req.strings("ctrIdList");
            if (ids.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "ctrIdList is required");
            String country = req.str("country");
            if (!isEmpty(country) && st.find("countries", "code", country) == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "unknown country " + country);
            for (String id : ids) {
                JsonObject c = phone(st, req, id);
                if (!isEmpty(country)) c.addProperty("country", country);
                if (!isEmpty(req.str("language"))) c.addProperty("language", req.str("language"));
                if (!isEmpty(req.str("timezone"))) c.addProperty("timezone", req.str("timezone"));
                c.addProperty("gpsAuto", req.bool("autoFlag"));
                if (!req.bool("autoFlag")) {
                    c.addProperty("latitude", req.need("latitude"));
                    c.addProperty("longitude", req.need("longitude"));
                }
            }
            return "true";
        });
    }

    /** The phone with this ctrId in the session's team, or a BAD_REQUEST failure. */
    static JsonObject phone(StubState st, Req req, String ctrId) {
        JsonObject c = st.find("containers", "ctrId", ctrId);
        if (c == null || !req.session.teamId().equals(str(c, "teamId"))) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no such phone " + ctrId);
        return c;
    }

    /** Refuses (403) a user whose role in the session's team lacks the permission. */
    static void need(StubState st, Req req, String permission) {
        if (!st.permissions(req.session.userId(), req.session.teamId()).contains(permission)) {
            throw new BackendStub.Fail(FORBIDDEN, "no permission: " + permission);
        }
    }

    private static JsonArray batch(BackendStub stub, Req req, String op, String permission, int busyStatus) {
        StubState st = stub.state;
        need(st, req, permission);
        List<String> ids = req.strings("ctrIdList");
        if (ids.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "ctrIdList is required");
        JsonObject model = null;
        if (op.equals("quickNew") || op.equals("changeModel")) {
            model = st.find("models", "id", req.need("modelId"));
            if (model == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "unknown model");
        }
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject c = phone(st, req, id);
            JsonObject r = new JsonObject();
            r.addProperty("ctrId", id);
            r.addProperty("ctrAlias", str(c, "ctrAlias"));
            String refusal = refusal(c, op, model);
            r.addProperty("success", refusal == null);
            if (refusal != null) {
                r.addProperty("msg", refusal);
                out.add(r);
                continue;
            }
            String task = st.newId("task-");
            r.addProperty("taskId", task);
            c.addProperty("status", busyStatus);
            if (model != null) useRefresh(c);
            if (op.equals("quickNew") && !req.bool("keepProxy")) c.addProperty("cphoneProxyHost", "");
            out.add(r);
            String modelName = model == null ? str(c, "ctrMobileModel") : str(model, "modelName");
            LATER.schedule(() -> complete(stub, c, modelName), OP_MS, TimeUnit.MILLISECONDS);
        }
        return out;
    }

    /** Why this phone can't take the operation now, or null. */
    private static String refusal(JsonObject c, String op, JsonObject model) {
        int status = num(c, "status");
        if (status >= 2 && status <= 5) return "the phone is busy";
        if (model != null && num(c, "refreshCount") + num(c, "payRefreshCount") <= 0) return "no refresh counts left";
        if (op.equals("changeModel") && str(model, "modelName").equals(str(c, "ctrMobileModel"))) return "the phone already is this model";
        return null;
    }

    /** Free counts go first, then paid ones. */
    private static void useRefresh(JsonObject c) {
        if (num(c, "refreshCount") > 0) c.addProperty("refreshCount", num(c, "refreshCount") - 1);
        else c.addProperty("payRefreshCount", num(c, "payRefreshCount") - 1);
    }

    private static void complete(BackendStub stub, JsonObject c, String modelName) {
        String teamId;
        JsonObject ev = new JsonObject();
        synchronized (stub.state) {
            c.addProperty("status", 7);
            c.addProperty("ctrMobileModel", modelName);
            teamId = str(c, "teamId");
            ev.addProperty("ctrAlias", str(c, "ctrAlias"));
            ev.addProperty("ctrId", str(c, "ctrId"));
            ev.addProperty("model", modelName);
            ev.addProperty("success", true);
        }
        if (stub.events != null) stub.pushEvent(teamId, BackendStub.GSON.toJson(ev));
    }

    /** ContainerInfoBean of a phone: what the phone reports about itself. */
    private static JsonObject info(JsonObject c) {
        JsonObject b = new JsonObject();
        String id = str(c, "ctrId");
        b.addProperty("name", str(c, "ctrName"));
        b.addProperty("ctrNameId", str(c, "ctrNameId"));
        b.addProperty("deviceModel", str(c, "ctrMobileModel"));
        b.addProperty("deviceBrand", str(c, "ctrMobileModel").split(" ")[0]);
        b.addProperty("androidVersion", "13");
        b.addProperty("ip", "10.0.0." + (Math.abs(id.hashCode()) % 250 + 2));
        b.addProperty("language", isEmpty(str(c, "language")) ? "en-US" : str(c, "language"));
        b.addProperty("timezone", isEmpty(str(c, "timezone")) ? "UTC" : str(c, "timezone"));
        b.addProperty("latitude", str(c, "latitude"));
        b.addProperty("longitude", str(c, "longitude"));
        b.addProperty("region", str(c, "country"));
        b.addProperty("blockioTotalByte", 64L << 30);
        b.addProperty("blockioUsedByte", 9L << 30);
        b.addProperty("networkType", "wifi");
        return b;
    }
}
