// Stand-in for the app's backend, which can't be had here: the logged-in user and their teams.
// userInfo/getUserInfo (UserInfoBean), account-team/getUserTeamList (List<TeamListBean>),
// account-team/changeTeam {teamId} (data = the new token string, which the app saves), and the
// token-bearing code sends userInfo/sendSms and userInfo/sendEmail (codes kept for lastCode).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stub.backend.StubState.isEmpty;
import static stub.backend.StubState.num;
import static stub.backend.StubState.str;

final class AccountArea implements BackendStub.Area {
    @Override
    public void register(BackendStub stub) {
        StubState st = stub.state;
        stub.post("app-api/userInfo/getUserInfo", true, req -> userInfo(st, req.session));
        stub.post("app-api/account-team/getUserTeamList", true, req -> teamList(st, req.session.userId()));
        stub.post("app-api/account-team/changeTeam", true, req -> {
            String teamId = req.need("teamId");
            if (st.membership(req.session.userId(), teamId) == null) {
                throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "not a member of team " + teamId);
            }
            st.revoke(req.session.token());
            return st.issueToken(req.session.userId(), teamId);
        });
        stub.post("app-api/userInfo/sendSms", true, req -> {
            String code = st.sendCode(req.need("mobile"), req.integer("type", 0));
            if (!Boolean.getBoolean("backend.quiet")) System.err.println("[stub] code " + code + " sent to " + req.str("mobile"));
            return "true";
        });
        stub.post("app-api/userInfo/sendEmail", true, req -> {
            String code = st.sendCode(req.need("email"), req.integer("type", 0));
            if (!Boolean.getBoolean("backend.quiet")) System.err.println("[stub] code " + code + " sent to " + req.str("email"));
            return "true";
        });
    }

    /** UserInfoBean of the session's user, in the session's team. */
    static JsonObject userInfo(StubState st, StubState.Session s) {
        JsonObject u = st.user(s.userId()), t = st.team(s.teamId());
        JsonObject b = new JsonObject();
        b.addProperty("userId", s.userId());
        b.addProperty("name", str(u, "name"));
        b.addProperty("nickname", str(u, "nickname"));
        b.addProperty("avatar", str(u, "avatar"));
        b.addProperty("mobile", str(u, "mobile"));
        b.addProperty("areaCode", str(u, "areaCode"));
        b.addProperty("email", str(u, "email"));
        b.addProperty("teamId", s.teamId());
        b.addProperty("teamName", str(t, "name"));
        b.addProperty("rootFlag", st.rootFlag(s.userId(), s.teamId()));
        b.addProperty("refreshCount", num(u, "refreshCount"));
        JsonArray perms = new JsonArray();
        st.permissions(s.userId(), s.teamId()).forEach(perms::add);
        b.add("permission", perms);
        b.addProperty("hasContainer", st.containerCount(s.teamId()) > 0);
        b.addProperty("isSetUpPwd", !isEmpty(str(u, "password")));
        return b;
    }

    /** TeamListBean per team of the user: teamId, name, rootFlag, containerCount, lastLoginFlag. */
    static JsonArray teamList(StubState st, String userId) {
        String last = str(st.user(userId), "lastTeamId");
        JsonArray list = new JsonArray();
        for (JsonObject t : st.teamsOf(userId)) {
            String teamId = str(t, "teamId");
            JsonObject b = new JsonObject();
            b.addProperty("teamId", teamId);
            b.addProperty("name", str(t, "name"));
            b.addProperty("rootFlag", st.rootFlag(userId, teamId));
            b.addProperty("containerCount", st.containerCount(teamId));
            b.addProperty("lastLoginFlag", teamId.equals(last) ? 1 : 0);
            list.add(b);
        }
        return list;
    }
}
