// Stand-in for the app's backend, which can't be had here: handing phones to others. Transfer to
// another team (container/transferTeam {type 1 phone code / 2 e-mail code, code, account = the
// receiving team's ID, sids}), after a code sent with userInfo/sendSms|sendEmail (type 10); after a
// wrong code the next try answers 1004001014 until the slider captcha is passed (CaptchaPuzzle).
// Share a phone by link: container-share/detail {ctrId} (the phone's share, or null), container-share/create {password,
// shareEnabled, days, sid} with days one of the dictionary's container_share_time values
// (common/dict/getDictDataByType {type}, from the seed's dictData). Authorize a phone to members:
// container/containerAccountList {sid} (the team's sub-accounts, and those the phone is given to),
// account/accountBatchAuth {accountId[], sid[]} (sets them) and role-define/ContainerRoleList {sid}
// (the user groups, and those the phone is given to; MemberArea's container/containerRoleAuth gives
// it to one). A phone given to a member or user group is kept in its containerSids, as the member
// screens keep it.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static stub.backend.StubState.isEmpty;
import static stub.backend.StubState.num;
import static stub.backend.StubState.str;

final class PhoneTeamArea implements BackendStub.Area {
    /** Code purpose the app sends for a transfer (PhoneTransferActivity). */
    static final int CODE_TRANSFER = 10;

    @Override
    public void register(BackendStub stub) {
        StubState st = stub.state;
        stub.post("app-api/common/dict/getDictDataByType", true, req -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : st.where("dictData", "type", req.need("type"))) {
                JsonObject b = new JsonObject();
                b.addProperty("label", str(d, "label"));
                b.addProperty("value", str(d, "value"));
                out.add(b);
            }
            return out;
        });
        stub.post("app-api/container-share/detail", true, req -> {
            JsonObject c = PhoneOpsArea.phone(st, req, req.need("ctrId"));
            JsonObject share = st.find("shares", "ctrId", str(c, "ctrId"));
            return share == null ? null : share.deepCopy();
        });
        stub.post("app-api/container-share/create", true, req -> {
            PhoneOpsArea.need(st, req, "zw:container:share");
            JsonObject c = st.find("containers", "sid", req.need("sid"));
            if (c == null || !req.session.teamId().equals(str(c, "teamId"))) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no such phone");
            String password = req.need("password");
            if (!password.matches("[A-Za-z0-9]{4,16}")) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "the password must be 4 to 16 letters or digits");
            String days = req.need("days");
            boolean known = false;
            for (JsonObject d : st.where("dictData", "type", "container_share_time")) known |= days.equals(str(d, "value"));
            if (!known) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "unknown validity " + days);
            JsonObject share = st.find("shares", "ctrId", str(c, "ctrId"));
            if (share == null) {
                share = new JsonObject();
                share.addProperty("ctrId", str(c, "ctrId"));
                share.addProperty("shareUuid", st.newId("share-"));
                st.table("shares").add(share);
            }
            long now = System.currentTimeMillis();
            share.addProperty("ctrAlias", str(c, "ctrAlias"));
            share.addProperty("skuCode", str(c, "skuCode"));
            share.addProperty("days", days);
            share.addProperty("password", password);
            share.addProperty("shareEnabled", req.bool("shareEnabled"));
            share.addProperty("url", st.baseUrl + "share");
            share.addProperty("expireTime", now + Long.parseLong(days) * 86_400_000L);
            JsonObject created = new JsonObject();
            created.addProperty("url", str(share, "url"));
            created.addProperty("uuid", str(share, "shareUuid"));
            created.addProperty("password", password);
            created.addProperty("expireTime", share.get("expireTime").getAsLong());
            created.addProperty("ctime", now);
            return created;
        });
        stub.post("app-api/container/containerAccountList", true, req -> {
            JsonObject c = phoneBySid(st, req, req.need("sid"));
            JsonArray given = holders(st, "members", c);
            JsonArray accounts = new JsonArray();
            for (JsonObject m : st.where("members", "teamId", req.session.teamId())) {
                if (num(m, "rootFlag") == 1) continue;
                JsonObject u = st.user(str(m, "userId"));
                JsonObject a = new JsonObject();
                a.addProperty("sid", str(m, "sid"));
                a.addProperty("userId", str(m, "userId"));
                a.addProperty("userName", str(u, "name"));
                a.addProperty("name", str(u, "nickname"));
                a.addProperty("has", given.contains(m.get("sid")));
                accounts.add(a);
            }
            JsonObject b = new JsonObject();
            b.add("accountList", accounts);
            b.add("authAccountIdList", given);
            return b;
        });
        stub.post("app-api/account/accountBatchAuth", true, req -> {
            PhoneOpsArea.need(st, req, "zw:container:auth");
            List<String> accountIds = req.strings("accountId");
            List<String> phones = req.strings(req.obj().has("containerSids") ? "containerSids" : "sid");
            if (phones.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "sid is required");
            JsonArray ids = new JsonArray();
            for (String a : accountIds) {
                JsonObject m = st.find("members", "sid", a);
                if (m == null || !req.session.teamId().equals(str(m, "teamId")) || num(m, "rootFlag") == 1) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no such member " + a);
                ids.add(a);
            }
            for (String sid : phones) {
                phoneBySid(st, req, sid);
                for (JsonObject m : st.where("members", "teamId", req.session.teamId())) {
                    JsonArray own = m.getAsJsonArray("containerSids") == null ? new JsonArray() : m.getAsJsonArray("containerSids");
                    own.remove(new JsonPrimitive(sid));
                    if (ids.contains(m.get("sid"))) own.add(sid);
                    m.add("containerSids", own);
                }
            }
            return "true";
        });
        stub.post("app-api/role-define/ContainerRoleList", true, req -> {
            JsonObject c = phoneBySid(st, req, req.need("sid"));
            JsonArray given = holders(st, "roles", c);
            JsonArray roles = new JsonArray();
            for (JsonObject r : st.where("roles", "teamId", req.session.teamId())) {
                JsonObject b = new JsonObject();
                b.addProperty("sid", str(r, "sid"));
                b.addProperty("roleName", str(r, "roleName"));
                b.addProperty("remark", str(r, "remark"));
                b.addProperty("authFlag", given.contains(r.get("sid")));
                int n = 0;
                for (JsonObject m : st.where("members", "roleSid", str(r, "sid"))) n++;
                b.addProperty("accountNum", n);
                roles.add(b);
            }
            JsonObject b = new JsonObject();
            b.add("roleList", roles);
            b.add("authRolesIdList", given.deepCopy());
            return b;
        });
        stub.post("app-api/container/transferTeam", true, req -> {
            PhoneOpsArea.need(st, req, "zw:container:transfer");
            List<String> sids = req.strings("sids");
            if (sids.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "sids is required");
            JsonObject user = st.user(req.session.userId());
            int type = req.integer("type", 0);
            String contact = type == 1 ? str(user, "mobile") : type == 2 ? str(user, "email") : null;
            if (isEmpty(contact)) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "bad verification type");
            // after a wrong code, the next try wants the slider captcha first
            JsonObject demand = null;
            for (JsonObject d : st.where("captchaDemands", "userId", req.session.userId())) if ("transfer".equals(str(d, "failType"))) demand = d;
            if (demand != null) {
                if (!CaptchaPuzzle.takePass(st, req.session.userId(), "transfer")) throw new BackendStub.Fail(CaptchaPuzzle.NEEDS_CAPTCHA, "please verify with the slider first");
                st.table("captchaDemands").remove(demand);
            }
            try {
                st.checkCode(contact, CODE_TRANSFER, req.need("code"));
            } catch (BackendStub.Fail wrong) {
                JsonObject d = new JsonObject();
                d.addProperty("userId", req.session.userId());
                d.addProperty("failType", "transfer");
                st.table("captchaDemands").add(d);
                throw wrong;
            }
            String target = req.need("account");
            if (st.team(target) == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no team " + target);
            if (target.equals(req.session.teamId())) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "the phones are in this team already");
            List<JsonObject> phones = new ArrayList<>();
            for (String sid : sids) phones.add(phoneBySid(st, req, sid));
            String group = defaultGroup(st, target);
            for (JsonObject c : phones) {
                c.addProperty("teamId", target);
                c.addProperty("groupSid", group);
            }
            return "true";
        });
    }

    static JsonObject phoneBySid(StubState st, Req req, String sid) {
        JsonObject c = st.find("containers", "sid", sid);
        if (c == null || !req.session.teamId().equals(str(c, "teamId"))) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no such phone " + sid);
        return c;
    }

    /** The sids of the members or user groups (table) that were given this phone (their containerSids hold it). */
    static JsonArray holders(StubState st, String table, JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonObject h : st.where(table, "teamId", str(c, "teamId"))) {
            JsonArray own = h.getAsJsonArray("containerSids");
            if (own != null && own.contains(c.get("sid"))) out.add(h.get("sid"));
        }
        return out;
    }

    static String defaultGroup(StubState st, String teamId) {
        for (JsonObject g : st.where("groups", "teamId", teamId)) if (g.has("systemFlag") && g.get("systemFlag").getAsBoolean()) return str(g, "sid");
        return null;
    }
}
