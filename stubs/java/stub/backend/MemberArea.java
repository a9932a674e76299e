// Stand-in for the app's backend, which can't be had here: a team's member accounts, user groups
// (roles) and what they are authorized for (api/CloudPhoneApi2 account/* and role-define/*, and
// container/containerRoleAuth).
// State, all in the seed's tables: "members" rows (the team's accounts; a sub-account may carry
// name, menus = its own function permissions, containerSids = the phones it may use) and "roles"
// rows (user groups: roleName, remark, permission = the group's function permissions,
// containerSids = the group's phones). A sub-account's permissions are its group's plus its own
// (StubState.permissions); the phones it sees are its own plus its group's (visiblePhones).
// The function tree (getWebAccountMenuAuth, GetRoleMenuList) is built from the seed doc
// "permissions": one parent "menu:<area>" per permission area, the permission keys below it.
// An account is named by its membership sid or its userId, as the app sends either.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stub.backend.PhoneOpsArea.need;
import static stub.backend.StubState.isEmpty;
import static stub.backend.StubState.num;
import static stub.backend.StubState.str;

final class MemberArea implements BackendStub.Area {
    private static final Map<String, String> AREA_NAMES = new LinkedHashMap<>();

    static {
        AREA_NAMES.put("zw:container", "Cloud phones");
        AREA_NAMES.put("zw:application", "Apps");
        AREA_NAMES.put("zw:file", "Cloud drive files");
        AREA_NAMES.put("zw:clouDisk", "Cloud drive");
        AREA_NAMES.put("pay:order", "Purchases");
        AREA_NAMES.put("pay:container", "Phone upgrades");
        AREA_NAMES.put("zw:account", "Members");
        AREA_NAMES.put("zw:role-define", "User groups");
        AREA_NAMES.put("zw:account-team", "Team");
        AREA_NAMES.put("zw:monitor-log", "Operation logs");
        AREA_NAMES.put("zw:subtask", "Tasks");
    }

    private StubState st;

    @Override
    public void register(BackendStub stub) {
        st = stub.state;
        // ---- member accounts ----
        stub.post("app-api/account/getAccountPage", true, req -> {
            need(st, req, "zw:account:query");
            String name = req.str("name");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject m : subAccounts(req.session.teamId())) {
                if (isEmpty(name) || contains(memberName(m), name) || contains(str(m, "userId"), name)) hits.add(m);
            }
            return page(hits, req, this::accountBean);
        });
        stub.post("app-api/account/addWebAccount", true, req -> {
            need(st, req, "zw:account:create");
            String teamId = req.session.teamId();
            JsonElement users = req.obj().get("users");
            if (users == null || users.isJsonNull()) throw bad("users is required");
            JsonArray list = users.isJsonArray() ? users.getAsJsonArray() : new JsonArray();
            if (users.isJsonObject()) list.add(users);
            String roleSid = req.str("roleSid");
            if (!isEmpty(roleSid)) role(teamId, roleSid);
            List<String> phones = teamPhones(teamId, req.strings("containerSids"));
            String last = null;
            for (JsonElement e : list) {
                JsonObject u = e.getAsJsonObject();
                String userId = str(u, "accountId"), userName = str(u, "userName");
                if (isEmpty(userId)) throw bad("accountId is required");
                if (st.user(userId.trim()) == null) throw bad("no user with ID " + userId);
                if (st.membership(userId.trim(), teamId) != null) throw bad("user " + userId + " is already a member");
                JsonObject m = new JsonObject();
                last = st.newId("m");
                m.addProperty("sid", last);
                m.addProperty("teamId", teamId);
                m.addProperty("userId", userId.trim());
                m.addProperty("rootFlag", 0);
                m.addProperty("roleSid", isEmpty(roleSid) ? null : roleSid);
                m.addProperty("remark", req.str("remark") == null ? "" : req.str("remark"));
                m.addProperty("name", isEmpty(userName) ? str(st.user(userId.trim()), "nickname") : userName.trim());
                m.addProperty("ctime", System.currentTimeMillis());
                m.add("menus", array(req.strings("menus")));
                m.add("containerSids", array(phones));
                st.table("members").add(m);
            }
            return last;
        });
        stub.post("app-api/account/delWebAccount", true, req -> {
            need(st, req, "zw:account:delete");
            List<JsonObject> gone = new ArrayList<>();
            for (String sid : req.strings("sids")) gone.add(subAccount(req.session.teamId(), sid));
            st.table("members").removeAll(gone);
            return String.valueOf(gone.size());
        });
        stub.post("app-api/account/getWebAccountDetail", true, req -> {
            need(st, req, "zw:account:query");
            String teamId = req.session.teamId();
            JsonObject m = subAccount(teamId, req.need("sid"));
            JsonObject b = new JsonObject();
            b.addProperty("sid", str(m, "sid"));
            b.addProperty("userId", str(m, "userId"));
            b.addProperty("name", memberName(m));
            b.addProperty("remark", str(m, "remark"));
            JsonObject role = isEmpty(str(m, "roleSid")) ? null : st.find("roles", "sid", str(m, "roleSid"));
            b.add("roleDefine", role == null ? null : roleBean(role));
            b.add("menuTree", grantedTree(strings(m, "menus")));
            b.add("containerList", phones(teamId, strings(m, "containerSids")));
            return b;
        });
        stub.post("app-api/account/updateWebAccount", true, req -> {
            need(st, req, "zw:account:update");
            JsonObject m = subAccount(req.session.teamId(), req.need("accountId"));
            m.addProperty("name", req.need("userName"));
            m.addProperty("remark", req.str("remark") == null ? "" : req.str("remark").trim());
            return str(m, "sid");
        });
        stub.post("app-api/account/getWebAccountMenuAuth", true, req -> {
            need(st, req, "zw:account:query");
            String sid = req.str("sid");
            return menuTree(isEmpty(sid) ? List.of() : strings(subAccount(req.session.teamId(), sid), "menus"));
        });
        stub.post("app-api/account/accountBatchMenusAuth", true, req -> {
            need(st, req, "zw:account:update");
            JsonObject m = subAccount(req.session.teamId(), req.need("accountId"));
            m.add("menus", array(req.strings("menus")));
            return str(m, "sid");
        });
        stub.post("app-api/account/accountBatchContainersAuth", true, req -> {
            need(st, req, "zw:account:authCloud");
            String teamId = req.session.teamId();
            JsonObject m = subAccount(teamId, req.need("accountId"));
            m.add("containerSids", array(teamPhones(teamId, req.strings("containerSids"))));
            return str(m, "sid");
        });
        stub.post("app-api/account/WebAccountRole", true, req -> {
            need(st, req, "zw:account:assignRoles");
            String teamId = req.session.teamId();
            JsonObject role = role(teamId, req.need("roleSid"));
            List<JsonObject> accounts = new ArrayList<>();
            for (String id : req.strings("accountIds")) accounts.add(subAccount(teamId, id));
            if (accounts.isEmpty()) throw bad("accountIds is required");
            accounts.forEach(m -> m.addProperty("roleSid", str(role, "sid")));
            return str(role, "sid");
        });

        // ---- user groups ----
        stub.post("app-api/role-define/pageWebRole", true, req -> {
            need(st, req, "zw:role-define:query");
            String name = req.str("name");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject r : st.where("roles", "teamId", req.session.teamId())) {
                if (isEmpty(name) || contains(str(r, "roleName"), name)) hits.add(r);
            }
            return page(hits, req, this::roleBean);
        });
        stub.post("app-api/role-define/addWebUserGroup", true, req -> {
            need(st, req, "zw:role-define:create");
            String teamId = req.session.teamId(), name = req.need("roleName");
            uniqueRoleName(teamId, name, null);
            JsonObject r = new JsonObject();
            String sid = st.newId("r");
            r.addProperty("sid", sid);
            r.addProperty("teamId", teamId);
            r.addProperty("roleName", name);
            r.addProperty("remark", req.str("remark") == null ? "" : req.str("remark").trim());
            r.add("permission", new JsonArray());
            r.add("containerSids", new JsonArray());
            st.table("roles").add(r);
            return sid;
        });
        stub.post("app-api/role-define/putWebUserGroup", true, req -> {
            need(st, req, "zw:role-define:update");
            String teamId = req.session.teamId(), name = req.need("roleName");
            JsonObject r = role(teamId, req.need("sid"));
            uniqueRoleName(teamId, name, str(r, "sid"));
            r.addProperty("roleName", name);
            r.addProperty("remark", req.str("remark") == null ? "" : req.str("remark").trim());
            return str(r, "sid");
        });
        stub.post("app-api/role-define/batchDelWebUserGroup", true, req -> {
            need(st, req, "zw:role-define:delete");
            String teamId = req.session.teamId();
            List<JsonObject> gone = new ArrayList<>();
            for (String sid : req.strings("sids")) gone.add(role(teamId, sid));
            if (gone.isEmpty()) throw bad("sids is required");
            for (JsonObject r : gone) {
                for (JsonObject m : st.where("members", "roleSid", str(r, "sid"))) m.add("roleSid", null);
            }
            st.table("roles").removeAll(gone);
            return String.valueOf(gone.size());
        });
        stub.post("app-api/role-define/WebRoleAuth", true, req -> {
            need(st, req, "zw:role-define:empowerment");
            JsonObject r = role(req.session.teamId(), req.need("sid"));
            r.add("permission", array(req.strings("menus")));
            return str(r, "sid");
        });
        stub.post("app-api/role-define/GetRoleMenuList", true, req -> {
            need(st, req, "zw:role-define:query");
            return menuTree(strings(role(req.session.teamId(), req.need("sid")), "permission"));
        });
        stub.post("app-api/role-define/WebRoleAuthAccountList", true, req -> {
            need(st, req, "zw:role-define:query");
            JsonObject r = role(req.session.teamId(), req.need("sid"));
            JsonArray out = new JsonArray();
            for (JsonObject m : st.where("members", "roleSid", str(r, "sid"))) out.add(accountBean(m));
            return out;
        });
        stub.post("app-api/role-define/WebRoleAuthAccountRemove", true, req -> {
            need(st, req, "zw:account:assignRoles");
            String teamId = req.session.teamId();
            JsonObject r = role(teamId, req.need("sid"));
            for (String id : req.strings("accountSids")) {
                JsonObject m = subAccount(teamId, id);
                if (!str(r, "sid").equals(str(m, "roleSid"))) throw bad("account " + id + " is not in this group");
                m.add("roleSid", null);
            }
            return str(r, "sid");
        });
        stub.post("app-api/role-define/WebRoleCanAuthAccount", true, req -> {
            need(st, req, "zw:role-define:query");
            JsonObject r = role(req.session.teamId(), req.need("sid"));
            JsonArray out = new JsonArray();
            for (JsonObject m : subAccounts(req.session.teamId())) {
                JsonObject b = accountListBean(m);
                b.addProperty("has", str(r, "sid").equals(str(m, "roleSid")));
                out.add(b);
            }
            return out;
        });
        stub.post("app-api/role-define/roleAuthContainer", true, req -> {
            need(st, req, "zw:role-define:query");
            String teamId = req.session.teamId();
            return phones(teamId, strings(role(teamId, req.need("sid")), "containerSids"));
        });
        stub.post("app-api/role-define/WebRoleAuthContainerRemove", true, req -> {
            need(st, req, "zw:role-define:cloudAss");
            JsonObject r = role(req.session.teamId(), req.need("sid"));
            List<String> left = strings(r, "containerSids");
            left.removeAll(req.strings("containerSids"));
            r.add("containerSids", array(left));
            return str(r, "sid");
        });
        stub.post("app-api/container/containerRoleAuth", true, req -> {
            need(st, req, "zw:role-define:cloudAss");
            String teamId = req.session.teamId();
            JsonObject r = role(teamId, req.need("roleSId"));
            Set<String> phones = new LinkedHashSet<>(strings(r, "containerSids"));
            List<String> added = teamPhones(teamId, req.strings("sid"));
            if (added.isEmpty()) throw bad("sid is required");
            phones.addAll(added);
            r.add("containerSids", array(new ArrayList<>(phones)));
            return str(r, "sid");
        });
    }

    // ---- rules ----

    static BackendStub.Fail bad(String msg) {
        return new BackendStub.Fail(BackendStub.BAD_REQUEST, msg);
    }

    private List<JsonObject> subAccounts(String teamId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.where("members", "teamId", teamId)) if (num(m, "rootFlag") != 1) out.add(m);
        return out;
    }

    /** A sub-account of the team by membership sid or userId; the owner is not one. */
    private JsonObject subAccount(String teamId, String sidOrUserId) {
        for (JsonObject m : subAccounts(teamId)) {
            if (sidOrUserId != null && (sidOrUserId.equals(str(m, "sid")) || sidOrUserId.equals(str(m, "userId")))) return m;
        }
        throw bad("no member " + sidOrUserId + " in this team");
    }

    private JsonObject role(String teamId, String sid) {
        JsonObject r = st.find("roles", "sid", sid);
        if (r == null || !teamId.equals(str(r, "teamId"))) throw bad("no user group " + sid + " in this team");
        return r;
    }

    private void uniqueRoleName(String teamId, String name, String exceptSid) {
        for (JsonObject r : st.where("roles", "teamId", teamId)) {
            if (name.equalsIgnoreCase(str(r, "roleName")) && !str(r, "sid").equals(exceptSid)) {
                throw bad("a user group named " + name + " already exists");
            }
        }
    }

    /** The given phone sids, each checked to be the team's. */
    private List<String> teamPhones(String teamId, List<String> sids) {
        for (String sid : sids) {
            JsonObject c = st.find("containers", "sid", sid);
            if (c == null || !teamId.equals(str(c, "teamId"))) throw bad("no phone " + sid + " in this team");
        }
        return new ArrayList<>(new LinkedHashSet<>(sids));
    }

    /**
     * The sids of the phones a user sees in a team: all of them for the owner, else the account's
     * own and its group's.
     */
    static Set<String> visiblePhones(StubState st, String userId, String teamId) {
        Set<String> out = new LinkedHashSet<>();
        JsonObject m = st.membership(userId, teamId);
        if (m == null) return out;
        if (num(m, "rootFlag") == 1) {
            for (JsonObject c : st.where("containers", "teamId", teamId)) out.add(str(c, "sid"));
            return out;
        }
        out.addAll(strings(m, "containerSids"));
        JsonObject role = isEmpty(str(m, "roleSid")) ? null : st.find("roles", "sid", str(m, "roleSid"));
        if (role != null) out.addAll(strings(role, "containerSids"));
        return out;
    }

    // ---- beans ----

    private String memberName(JsonObject m) {
        String name = str(m, "name");
        if (!isEmpty(name)) return name;
        JsonObject u = st.user(str(m, "userId"));
        return isEmpty(str(u, "nickname")) ? str(u, "name") : str(u, "nickname");
    }

    /** AccountBean (and UserAccreditBean): sid, userId, name, mobile. */
    private JsonObject accountBean(JsonObject m) {
        JsonObject b = new JsonObject();
        b.addProperty("sid", str(m, "sid"));
        b.addProperty("userId", str(m, "userId"));
        b.addProperty("name", memberName(m));
        b.addProperty("mobile", str(st.user(str(m, "userId")), "mobile"));
        return b;
    }

    /** AccountListBean: sid, userId, userName, name, has (false here). */
    private JsonObject accountListBean(JsonObject m) {
        JsonObject b = accountBean(m);
        b.addProperty("userName", memberName(m));
        b.addProperty("has", false);
        return b;
    }

    /** UserGroupAccreditBean / RoleDefineListBean: sid, roleName, remark, accountNum, authFlag. */
    private JsonObject roleBean(JsonObject r) {
        JsonObject b = new JsonObject();
        b.addProperty("sid", str(r, "sid"));
        b.addProperty("roleName", str(r, "roleName"));
        b.addProperty("remark", str(r, "remark"));
        b.addProperty("accountNum", st.where("members", "roleSid", str(r, "sid")).size());
        b.addProperty("authFlag", true);
        return b;
    }

    private JsonArray phones(String teamId, List<String> sids) {
        JsonArray out = new JsonArray();
        for (String sid : sids) {
            JsonObject c = st.find("containers", "sid", sid);
            if (c != null && teamId.equals(str(c, "teamId"))) out.add(c.deepCopy());
        }
        return out;
    }

    /** {total, list}: page pageNo (from 1, default 1) of pageSize (default 10) rows, each made a bean. */
    static JsonObject page(List<JsonObject> rows, Req req, java.util.function.Function<JsonObject, JsonObject> bean) {
        int pageNo = Math.max(1, req.integer("pageNo", 1)), pageSize = Math.max(1, req.integer("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(rows.size(), pageNo * pageSize); i++) list.add(bean.apply(rows.get(i)));
        JsonObject p = new JsonObject();
        p.addProperty("total", rows.size());
        p.add("list", list);
        return p;
    }

    // ---- the function tree ----

    /** The whole tree (WebAccountMenuAuthBean: id, name, checked, children), granted keys checked. */
    private JsonArray menuTree(List<String> granted) {
        JsonArray roots = new JsonArray();
        for (Map.Entry<String, List<String>> area : areas().entrySet()) {
            JsonArray children = new JsonArray();
            for (String key : area.getValue()) children.add(node(key, leafName(key), granted.contains(key), new JsonArray()));
            roots.add(node("menu:" + area.getKey(), areaName(area.getKey()), false, children));
        }
        return roots;
    }

    /** Only the granted keys, under their areas. */
    private JsonArray grantedTree(List<String> granted) {
        JsonArray roots = new JsonArray();
        for (Map.Entry<String, List<String>> area : areas().entrySet()) {
            JsonArray children = new JsonArray();
            for (String key : area.getValue()) if (granted.contains(key)) children.add(node(key, leafName(key), true, new JsonArray()));
            if (!children.isEmpty()) roots.add(node("menu:" + area.getKey(), areaName(area.getKey()), true, children));
        }
        return roots;
    }

    private Map<String, List<String>> areas() {
        Map<String, List<String>> out = new LinkedHashMap<>();
        JsonObject doc = st.doc("permissions");
        if (doc == null || !doc.has("all")) return out;
        for (JsonElement e : doc.getAsJsonArray("all")) {
            String key = e.getAsString();
            out.computeIfAbsent(key.substring(0, key.lastIndexOf(':')), k -> new ArrayList<>()).add(key);
        }
        return out;
    }

    private static JsonObject node(String id, String name, boolean checked, JsonArray children) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("name", name);
        n.addProperty("checked", checked);
        n.add("children", children);
        return n;
    }

    private static String areaName(String area) {
        return AREA_NAMES.getOrDefault(area, area);
    }

    /** "zw:container:screenReal" gives "Screen real". */
    private static String leafName(String key) {
        String last = key.substring(key.lastIndexOf(':') + 1).replace('-', ' ');
        String words = last.replaceAll("([a-z])([A-Z])", "$1 $2").toLowerCase(Locale.ROOT);
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    // ---- json helpers ----

    static List<String> strings(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(field);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        return out;
    }

    static JsonArray array(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }
}
