// Stand-in for the app's backend, which can't be had here: connecting to a running cloud phone.
// POST app-api/container/operate/getConnectConfig {ctrAlias} issues a cast token for one phone of
// the session's team (it must be running, unexpired, and the user needs zw:container:connect) and
// answers ConnectConfigBean {signalServerUrl, hostTurn, spareTurn, token}. A new token for a phone
// kicks out the one issued before (one viewer per phone). POST cast/signal {containerId, token}
// stands in for the signal server the cast session joins: code 0 with {room, clarity, clipboard}
// (the phone's clipboard text, stub-only field "clipboard" on the container row), 401 for an
// unknown token, 4001 when the token was kicked out, 503 when the phone is no longer running.
package stub.backend;

import com.google.gson.JsonObject;

import java.util.HexFormat;
import java.util.concurrent.ThreadLocalRandom;

import static stub.backend.StubState.isEmpty;
import static stub.backend.StubState.num;
import static stub.backend.StubState.str;

/**
 * Each cast token is a "castTokens" row whose state is one of three values. It starts as issued,
 * becomes kicked when a newer token is issued for the same ctrId, and becomes joined after a
 * successful signal call. join checks the token first, then the phone it names, then the kicked
 * state, then the phone's status. A kicked token therefore gets 4001 even when the phone has
 * stopped running.
 */
final class ConnectArea implements BackendStub.Area {
    static final String SIGNAL_PATH = "cast/signal";
    /** Signal answer codes the cast session stand-in understands. */
    static final int BAD_TOKEN = 401, KICKED = 4001, NOT_AVAILABLE = 503;
    static final int RUNNING = 7;

    @Override
    public void register(BackendStub stub) {
        StubState st = stub.state;
        stub.post("app-api/container/operate/getConnectConfig", true, req -> connectConfig(st, req));
        stub.post(SIGNAL_PATH, false, req -> join(st, req));
    }

    static JsonObject connectConfig(StubState st, Req req) {
        String alias = req.need("ctrAlias");
        JsonObject c = null;
        for (JsonObject row : st.where("containers", "teamId", req.session.teamId())) {
            if (alias.equals(str(row, "ctrAlias"))) c = row;
        }
        if (c == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no phone " + alias + " in this team");
        if (!st.permissions(req.session.userId(), req.session.teamId()).contains("zw:container:connect")) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no permission to connect");
        }
        if (c.get("expire").getAsLong() <= System.currentTimeMillis()) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "phone " + alias + " has expired");
        }
        if (num(c, "status") != RUNNING) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "phone " + alias + " is not running");
        }
        String ctrId = str(c, "ctrId");
        for (JsonObject t : st.where("castTokens", "ctrId", ctrId)) t.addProperty("state", "kicked");
        byte[] b = new byte[16];
        ThreadLocalRandom.current().nextBytes(b);
        String token = "cast-" + HexFormat.of().formatHex(b);
        JsonObject t = new JsonObject();
        t.addProperty("token", token);
        t.addProperty("ctrId", ctrId);
        t.addProperty("userId", req.session.userId());
        t.addProperty("state", "issued");
        t.addProperty("issuedAt", System.currentTimeMillis());
        st.table("castTokens").add(t);

        JsonObject out = new JsonObject();
        out.addProperty("signalServerUrl", st.baseUrl + SIGNAL_PATH);
        out.addProperty("hostTurn", "turn:127.0.0.1:3478");
        out.addProperty("spareTurn", "turn:127.0.0.1:3479");
        out.addProperty("token", token);
        return out;
    }

    static JsonObject join(StubState st, Req req) {
        JsonObject t = st.find("castTokens", "token", req.str("token"));
        if (t == null) throw new BackendStub.Fail(BAD_TOKEN, "unknown cast token");
        if (!str(t, "ctrId").equals(req.str("containerId"))) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "the token is for another phone");
        }
        if ("kicked".equals(str(t, "state"))) {
            throw new BackendStub.Fail(KICKED, "the phone was connected from another device");
        }
        JsonObject c = st.find("containers", "ctrId", str(t, "ctrId"));
        if (c == null || num(c, "status") != RUNNING) {
            throw new BackendStub.Fail(NOT_AVAILABLE, "the phone is not available");
        }
        t.addProperty("state", "joined");
        JsonObject out = new JsonObject();
        out.addProperty("room", str(c, "ctrId"));
        out.addProperty("clarity", c.has("clarity") ? num(c, "clarity") : 2);
        String clip = str(c, "clipboard");
        out.addProperty("clipboard", isEmpty(clip) ? "" : clip);
        return out;
    }
}
