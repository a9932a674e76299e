// Stand-in for the app's backend, which can't be had here: the logged-in user and their teams.
// userInfo/getUserInfo (UserInfoBean), account-team/getUserTeamList (List<TeamListBean>),
// account-team/changeTeam {teamId} (data = the new token string, which the app saves), and the
// token-bearing code sends userInfo/sendSms and userInfo/sendEmail (codes kept for lastCode).
// The signed-in user's own account: putUserInfo (nickname), update-avatar (multipart "file", served
// back at userInfo/avatar?userId=), setUpPassword (only while none is set), putPassword (old one
// checked), editPasswordByCode / emailSetUpPassword (code type 8), bindMobile / bindEmail (type 6,
// only while none is bound), changeBindMobile / changeBindEmail (code: type 7 to the current one,
// changeCode: type 4 to the new one), cancelAccount (type 9; removes the user, the teams they own
// and their memberships, and ends their sessions).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stub.backend.MemberArea.bad;
import static stub.backend.StubState.isEmpty;
import static stub.backend.StubState.num;
import static stub.backend.StubState.str;

final class AccountArea implements BackendStub.Area {
    /** Code types of userInfo/sendSms and sendEmail. */
    static final int CODE_BIND = 6, CODE_CHANGE_NEW = 4, CODE_CHANGE_OLD = 7, CODE_PASSWORD = 8, CODE_CANCEL = 9;

    private final Map<String, byte[]> avatars = new ConcurrentHashMap<>();

    @Override
    public void register(BackendStub stub) {
        StubState st = stub.state;
        stub.post("app-api/userInfo/putUserInfo", true, req -> {
            String nickname = req.need("nickname").trim();
            if (nickname.length() > 20) throw bad("the nickname is longer than 20 characters");
            me(st, req).addProperty("nickname", nickname);
            return "true";
        });
        stub.post("app-api/userInfo/update-avatar", true, req -> {
            Req.Part file = req.parts.get("file");
            if (file == null || file.data().length == 0) throw bad("no image file");
            String userId = req.session.userId();
            avatars.put(userId, file.data());
            String url = st.baseUrl + "app-api/userInfo/avatar?userId=" + userId + "&v=" + st.newId("");
            me(st, req).addProperty("avatar", url);
            return url;
        });
        stub.raw("GET", "app-api/userInfo/avatar", false, (req, ex) -> {
            byte[] img = avatars.get(String.valueOf(req.query.get("userId")));
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(img == null ? 404 : 200, img == null ? -1 : img.length);
            if (img != null) try (OutputStream os = ex.getResponseBody()) {
                os.write(img);
            }
        });
        stub.post("app-api/userInfo/setUpPassword", true, req -> {
            JsonObject u = me(st, req);
            if (!isEmpty(str(u, "password"))) throw bad("a password is already set");
            u.addProperty("password", password(req.need("password")));
            return "true";
        });
        stub.post("app-api/userInfo/putPassword", true, req -> {
            JsonObject u = me(st, req);
            if (!req.need("oldPassword").equals(str(u, "password"))) throw bad("the old password is wrong");
            u.addProperty("password", password(req.need("newPassword")));
            return "true";
        });
        stub.post("app-api/userInfo/editPasswordByCode", true, req -> {
            JsonObject u = me(st, req);
            st.checkCode(own(u, "mobile"), CODE_PASSWORD, req.need("code"));
            u.addProperty("password", password(req.need("newPassword")));
            return "true";
        });
        stub.post("app-api/userInfo/emailSetUpPassword", true, req -> {
            JsonObject u = me(st, req);
            st.checkCode(own(u, "email"), CODE_PASSWORD, req.need("code"));
            u.addProperty("password", password(req.need("newPassword")));
            return "true";
        });
        stub.post("app-api/userInfo/bindMobile", true, req -> {
            JsonObject u = me(st, req);
            if (!isEmpty(str(u, "mobile"))) throw bad("a phone number is already bound");
            String mobile = req.need("mobile"), area = StubState.digits(req.need("areaCode"));
            if (st.userByMobile(area, mobile) != null) throw bad("this phone number belongs to another account");
            st.checkCode(mobile, CODE_BIND, req.need("code"));
            u.addProperty("mobile", mobile);
            u.addProperty("areaCode", area);
            return "true";
        });
        stub.post("app-api/userInfo/changeBindMobile", true, req -> {
            JsonObject u = me(st, req);
            String mobile = req.need("newMobile"), area = StubState.digits(req.need("areaCode"));
            if (st.userByMobile(area, mobile) != null) throw bad("this phone number belongs to an account");
            st.checkCode(own(u, "mobile"), CODE_CHANGE_OLD, req.need("code"));
            st.checkCode(mobile, CODE_CHANGE_NEW, req.need("changeCode"));
            u.addProperty("mobile", mobile);
            u.addProperty("areaCode", area);
            return "true";
        });
        stub.post("app-api/userInfo/bindEmail", true, req -> {
            JsonObject u = me(st, req);
            if (!isEmpty(str(u, "email"))) throw bad("an e-mail is already bound");
            String email = req.need("email").trim().toLowerCase();
            if (st.userByEmail(email) != null) throw bad("this e-mail belongs to another account");
            st.checkCode(email, CODE_BIND, req.need("code"));
            u.addProperty("email", email);
            return "true";
        });
        stub.post("app-api/userInfo/changeBindEmail", true, req -> {
            JsonObject u = me(st, req);
            String email = req.need("newEmail").trim().toLowerCase();
            if (st.userByEmail(email) != null) throw bad("this e-mail belongs to an account");
            st.checkCode(own(u, "email"), CODE_CHANGE_OLD, req.need("code"));
            st.checkCode(email, CODE_CHANGE_NEW, req.need("changeCode"));
            u.addProperty("email", email);
            return "true";
        });
        stub.post("app-api/userInfo/cancelAccount", true, req -> {
            JsonObject u = me(st, req);
            String userId = req.session.userId(), code = req.need("code");
            // The code went to the phone if one is bound, else to the e-mail.
            st.checkCode(isEmpty(str(u, "mobile")) ? own(u, "email") : str(u, "mobile"), CODE_CANCEL, code);
            for (JsonObject t : st.teamsOf(userId)) {
                if (st.rootFlag(userId, str(t, "teamId")) == 1) {
                    st.table("members").removeIf(m -> str(t, "teamId").equals(str(m, "teamId")));
                    st.table("teams").remove(t);
                }
            }
            st.table("members").removeIf(m -> userId.equals(str(m, "userId")));
            st.table("users").remove(u);
            st.revokeUser(userId);
            return "true";
        });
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
        // No text message is sent by this stub: the code is only printed to standard error, and
        // not even there when the system property backend.quiet is true.
        stub.post("app-api/userInfo/sendSms", true, req -> {
            String code = st.sendCode(req.need("mobile"), req.integer("type", 0));
            if (!Boolean.getBoolean("backend.quiet")) System.err.println("[stub] code " + code + " sent to " + req.str("mobile"));
            return "true";
        });
        // No e-mail is sent either: the code is printed to standard error unless backend.quiet is
        // true.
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

    static JsonObject me(StubState st, Req req) {
        return st.user(req.session.userId());
    }

    /** The user's own phone number or e-mail, which a code of theirs was sent to. */
    private static String own(JsonObject u, String field) {
        String v = str(u, field);
        if (isEmpty(v)) throw bad("no " + (field.equals("email") ? "e-mail" : "phone number") + " is bound to this account");
        return v;
    }

    /** The app's rule: 8 to 20 characters with a letter and a digit. */
    static String password(String pwd) {
        if (!pwd.matches("(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{8,20}")) throw bad("the password must be 8 to 20 characters with a letter and a digit");
        return pwd;
    }
}
