// Stand-in for the app's backend, which can't be had here: the phone list. POST
// app-api/container/all-container {groupSid?} answers the team's phones (List<ContainerBean>).
// The operations on phones (models, batch restart/reset/quickNew/changeModel) are PhoneOpsArea's.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stub.backend.StubState.isEmpty;
import static stub.backend.StubState.str;

/**
 * The answer holds deep copies of the team's rows and filters by groupSid only when one is given.
 */
final class ContainerOpsArea implements BackendStub.Area {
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
    }
}
