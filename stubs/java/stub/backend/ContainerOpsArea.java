// Stand-in for the app's backend, which can't be had here: the phone list and the operations on
// phones that the in-session menu (and the Home options) start. POST app-api/container/all-container
// {groupSid?} answers the team's phones (List<ContainerBean>), app-api/container/model {ctrIdList}
// the device models (List<ModelBean>). The batch calls app-api/container/operate/batch/restart,
// reset, quickNew {modelId, keepProxy} and changeModel {modelId}, each with {ctrIdList}, answer
// List<PhoneReStartBean> at once: a phone that is not the team's, is busy (status 2-5), lacks the
// user's permission, or (quickNew, changeModel) has no refresh left gets success false with a msg.
// An accepted phone goes busy (2 restart, 3 reset, 4 quickNew, 5 changeModel) and after
// TASK_MS ms is running again (7), with the new model, and an SseBean {ctrAlias, ctrId, model,
// success} goes out on the team's live-status stream.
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

final class ContainerOpsArea implements BackendStub.Area {
    /** How long a started operation runs before it completes (ms); -Dbackend.taskMs overrides. */
    static final long TASK_MS = Long.getLong("backend.taskMs", 1500);

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-stub-tasks");
        t.setDaemon(true);
        return t;
    });

    private enum Op {
        RESTART(2, "zw:container:restart"),
        RESET(3, "zw:container:reset"),
        QUICK_NEW(4, "zw:container:quickNew"),
        CHANGE_MODEL(5, "zw:container:quickNew");

        final int busyStatus;
        final String permission;

        Op(int busyStatus, String permission) {
            this.busyStatus = busyStatus;
            this.permission = permission;
        }
    }

    @Override
    public void register(BackendStub stub) {
        StubState st = stub.state;
        stub.post("app-api/container/all-container", true, req -> {
            String group = req.str("groupSid");
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("containers", "teamId", req.session.teamId())) {
                if (isEmpty(group) || group.equals(str(c, "groupSid"))) out.add(c.deepCopy());
            }
            return out;
        });
        stub.postShared("app-api/container/model", true, req -> st.table("models"));
        stub.postShared("app-api/container/operate/batch/restart", true, req -> start(stub, req, Op.RESTART));
        stub.postShared("app-api/container/operate/batch/reset", true, req -> start(stub, req, Op.RESET));
        stub.postShared("app-api/container/operate/batch/quickNew", true, req -> start(stub, req, Op.QUICK_NEW));
        stub.postShared("app-api/container/operate/batch/changeModel", true, req -> start(stub, req, Op.CHANGE_MODEL));
    }

    private static JsonArray start(BackendStub stub, Req req, Op op) {
        StubState st = stub.state;
        List<String> ids = req.strings("ctrIdList");
        if (ids.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "ctrIdList is required");
        JsonObject model = null;
        if (op == Op.QUICK_NEW || op == Op.CHANGE_MODEL) {
            model = st.find("models", "id", req.need("modelId"));
            if (model == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no model " + req.str("modelId"));
        }
        boolean allowed = st.permissions(req.session.userId(), req.session.teamId()).contains(op.permission);
        String teamId = req.session.teamId();
        JsonArray out = new JsonArray();
        for (String ctrId : ids) {
            JsonObject c = st.find("containers", "ctrId", ctrId);
            JsonObject r = new JsonObject();
            r.addProperty("ctrId", ctrId);
            r.addProperty("ctrAlias", c == null ? null : str(c, "ctrAlias"));
            String refusal = null;
            if (c == null || !teamId.equals(str(c, "teamId"))) refusal = "no such phone in this team";
            else if (!allowed) refusal = "no permission";
            else if (num(c, "status") >= 2 && num(c, "status") <= 5) refusal = "the phone is busy";
            else if (model != null && num(c, "refreshCount") <= 0 && num(c, "payRefreshCount") <= 0) {
                refusal = "no refresh left";
            }
            r.addProperty("success", refusal == null);
            r.addProperty("msg", refusal == null ? "accepted" : refusal);
            if (refusal == null) {
                String taskId = st.newId("task");
                r.addProperty("taskId", taskId);
                if (model != null) {
                    String counter = num(c, "refreshCount") > 0 ? "refreshCount" : "payRefreshCount";
                    c.addProperty(counter, num(c, counter) - 1);
                }
                c.addProperty("status", op.busyStatus);
                String modelName = model == null ? null : str(model, "modelName");
                TIMER.schedule(() -> complete(stub, ctrId, modelName), TASK_MS, TimeUnit.MILLISECONDS);
            }
            out.add(r);
        }
        return out;
    }

    private static void complete(BackendStub stub, String ctrId, String modelName) {
        JsonObject event = new JsonObject();
        String teamId;
        synchronized (stub.state) {
            JsonObject c = stub.state.find("containers", "ctrId", ctrId);
            if (c == null) return;
            c.addProperty("status", 7);
            if (modelName != null) c.addProperty("ctrMobileModel", modelName);
            teamId = str(c, "teamId");
            event.addProperty("ctrAlias", str(c, "ctrAlias"));
            event.addProperty("ctrId", ctrId);
            event.addProperty("model", str(c, "ctrMobileModel"));
            event.addProperty("success", true);
        }
        stub.pushEvent(teamId, event.toString());
    }
}
