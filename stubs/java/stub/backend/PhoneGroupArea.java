// Stand-in for the app's backend, which can't be had here: phone groups (api/CloudPhoneApi
// resource-group/*, container/getNotGroupedContainer). The group tree the Home list and the group
// screens read (container/group-tree, List<GroupTreeBean>) is HomeArea's.
// State: the seed's "groups" rows (sid, teamId, name = groupName, sort, systemFlag) and each
// "containers" row's groupSid. Every team has one system group ("Default group"): a phone in no
// other group is in it, and a deleted group's phones go back to it; it can't be renamed or
// deleted. A sub-account sees only the phones it is authorized for (MemberArea.visiblePhones).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static stub.backend.MemberArea.bad;
import static stub.backend.StubState.num;
import static stub.backend.StubState.str;

final class PhoneGroupArea implements BackendStub.Area {
    private StubState st;

    @Override
    public void register(BackendStub stub) {
        st = stub.state;
        stub.post("app-api/resource-group/getGroupList", true, req -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(req.session.teamId())) {
                JsonObject b = new JsonObject();
                b.addProperty("sid", str(g, "sid"));
                b.addProperty("groupName", str(g, "name"));
                out.add(b);
            }
            return out;
        });
        stub.post("app-api/resource-group/createGroup", true, req -> {
            String teamId = req.session.teamId(), name = req.need("groupName");
            uniqueName(teamId, name, null);
            JsonObject g = new JsonObject();
            String sid = st.newId("g");
            g.addProperty("sid", sid);
            g.addProperty("teamId", teamId);
            g.addProperty("name", name);
            g.addProperty("groupName", name);
            g.addProperty("sort", req.integer("sort", 1));
            g.addProperty("systemFlag", false);
            st.table("groups").add(g);
            return sid;
        });
        stub.post("app-api/resource-group/updateResource", true, req -> {
            String teamId = req.session.teamId(), name = req.need("groupName");
            JsonObject g = ownGroup(teamId, req.need("sid"));
            uniqueName(teamId, name, str(g, "sid"));
            g.addProperty("name", name);
            g.addProperty("groupName", name);
            if (req.str("sort") != null) g.addProperty("sort", req.integer("sort", 1));
            return str(g, "sid");
        });
        stub.post("app-api/resource-group/delResourceGroup", true, req -> {
            String teamId = req.session.teamId();
            JsonObject g = ownGroup(teamId, req.need("sid"));
            String system = str(systemGroup(teamId), "sid");
            for (JsonObject c : st.where("containers", "groupSid", str(g, "sid"))) c.addProperty("groupSid", system);
            st.table("groups").remove(g);
            return str(g, "sid");
        });
        stub.post("app-api/resource-group/moveContainer", true, req -> move(req));
        stub.post("app-api/resource-group/editContainer", true, req -> move(req));
        stub.post("app-api/container/getNotGroupedContainer", true, req -> {
            String teamId = req.session.teamId();
            JsonObject system = systemGroup(teamId);
            Set<String> visible = MemberArea.visiblePhones(st, req.session.userId(), teamId);
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("containers", "teamId", teamId)) {
                if (visible.contains(str(c, "sid")) && str(system, "sid").equals(groupOf(c, system))) out.add(c.deepCopy());
            }
            return out;
        });
    }

    /** Puts the phones containerIds into group sid. */
    private String move(Req req) {
        String teamId = req.session.teamId();
        JsonObject g = group(teamId, req.need("sid"));
        List<JsonObject> phones = new ArrayList<>();
        for (String id : req.strings("containerIds")) {
            JsonObject c = st.find("containers", "sid", id);
            if (c == null || !teamId.equals(str(c, "teamId"))) throw bad("no phone " + id + " in this team");
            phones.add(c);
        }
        if (phones.isEmpty()) throw bad("containerIds is required");
        phones.forEach(c -> c.addProperty("groupSid", str(g, "sid")));
        return str(g, "sid");
    }

    private List<JsonObject> groups(String teamId) {
        List<JsonObject> out = new ArrayList<>(st.where("groups", "teamId", teamId));
        out.sort(Comparator.comparingInt(g -> num(g, "sort")));
        return out;
    }

    private JsonObject group(String teamId, String sid) {
        JsonObject g = st.find("groups", "sid", sid);
        if (g == null || !teamId.equals(str(g, "teamId"))) throw bad("no group " + sid + " in this team");
        return g;
    }

    /** A group the user made: the system group is refused. */
    private JsonObject ownGroup(String teamId, String sid) {
        JsonObject g = group(teamId, sid);
        if (g.has("systemFlag") && g.get("systemFlag").getAsBoolean()) throw bad("the default group can't be changed");
        return g;
    }

    private JsonObject systemGroup(String teamId) {
        for (JsonObject g : st.where("groups", "teamId", teamId)) {
            if (g.has("systemFlag") && g.get("systemFlag").getAsBoolean()) return g;
        }
        throw bad("team " + teamId + " has no default group");
    }

    /** The phone's group, or the system group when it names none that exists. */
    private String groupOf(JsonObject c, JsonObject system) {
        String sid = str(c, "groupSid");
        return sid != null && st.find("groups", "sid", sid) != null ? sid : str(system, "sid");
    }

    private void uniqueName(String teamId, String name, String exceptSid) {
        for (JsonObject g : st.where("groups", "teamId", teamId)) {
            if (name.equalsIgnoreCase(str(g, "name")) && !str(g, "sid").equals(exceptSid)) {
                throw bad("a group named " + name + " already exists");
            }
        }
    }
}
