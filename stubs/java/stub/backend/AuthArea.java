// Stand-in for the app's backend, which can't be had here: log-in family, app-api/auth/*
// (api/AccountApi; no token). Codes sent by sendSms/sendEmail are kept (BackendStub.lastCode) and
// checked by type (1 register, 2 reset password, 3 log in). Log-in answers LoginBean: a token
// when the account is in one team; in several teams, access_token null + authKey + teamList,
// and auth/teamLogin {authKey, teamId} then gives the token.
// Throttle: after 3 failed log-ins of one account, its log-ins answer 1004001014 until the slider
// captcha (CaptchaPuzzle) passes with failType "login"; each such pass lets one log-in through.
package stub.backend;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import static stub.backend.StubState.CODE_LOGIN;
import static stub.backend.StubState.CODE_REGISTER;
import static stub.backend.StubState.CODE_RESET;
import static stub.backend.StubState.isEmpty;
import static stub.backend.StubState.str;

final class AuthArea implements BackendStub.Area {
    static final int MAX_FAILURES = 3;

    private StubState st;
    /** Failed log-ins per account (name, phone digits or e-mail). */
    private final Map<String, Integer> failures = new HashMap<>();

    @Override
    public void register(BackendStub stub) {
        st = stub.state;
        stub.post("app-api/auth/sendSms", false, req -> {
            String mobile = req.need("mobile");
            sendCode(mobile, st.userByMobile(req.str("areaCode"), mobile), req.integer("type", CODE_LOGIN));
            return "true";
        });
        stub.post("app-api/auth/sendEmail", false, req -> {
            String email = req.need("email");
            sendCode(email, st.userByEmail(email), req.integer("type", CODE_LOGIN));
            return "true";
        });
        stub.post("app-api/auth/smsLogin", false, req -> throttled(StubState.digits(req.need("mobile")), () -> {
            JsonObject user = existing(st.userByMobile(req.str("areaCode"), req.need("mobile")));
            st.checkCode(req.need("mobile"), CODE_LOGIN, req.need("code"));
            return login(user);
        }));
        stub.post("app-api/auth/emailSmsLogin", false, req -> throttled(req.need("email").trim().toLowerCase(), () -> {
            JsonObject user = existing(st.userByEmail(req.need("email")));
            st.checkCode(req.need("email"), CODE_LOGIN, req.need("code"));
            return login(user);
        }));
        stub.post("app-api/auth/webLogin", false, req -> throttled(req.need("name").trim().toLowerCase(), () -> {
            JsonObject user = st.userByLoginName(req.str("areaCode"), req.need("name"));
            String pwd = str(user, "password");
            if (user == null || isEmpty(pwd) || !pwd.equals(req.need("password"))) {
                throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "account or password is wrong");
            }
            return login(user);
        }));
        stub.post("app-api/auth/teamLogin", false, req -> {
            String userId = st.userForAuthKey(req.need("authKey")), teamId = req.need("teamId");
            if (userId == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "login expired, please log in again");
            if (st.membership(userId, teamId) == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "not a member of team " + teamId);
            st.dropAuthKey(req.str("authKey"));
            return loginBean(st.user(userId), st.issueToken(userId, teamId));
        });
        stub.post("app-api/auth/webRegister", false, req -> {
            String mobile = req.need("mobile"), area = StubState.digits(req.need("areaCode"));
            if (st.userByMobile(area, mobile) != null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "this phone number is already registered");
            st.checkCode(mobile, CODE_REGISTER, req.need("code"));
            return registered(newUser(mobile, area, "", req.need("password")));
        });
        stub.post("app-api/auth/emailRegister", false, req -> {
            String email = req.need("email");
            if (st.userByEmail(email) != null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "this e-mail is already registered");
            st.checkCode(email, CODE_REGISTER, req.need("code"));
            return registered(newUser("", "", email.toLowerCase(), req.need("password")));
        });
        stub.post("app-api/auth/forgetPassword", false, req -> {
            JsonObject user = existing(st.userByMobile(req.str("areaCode"), req.need("mobile")));
            st.checkCode(req.need("mobile"), CODE_RESET, req.need("code"));
            user.addProperty("password", req.need("password"));
            return "true";
        });
        stub.post("app-api/auth/emailForgetPassword", false, req -> {
            JsonObject user = existing(st.userByEmail(req.need("email")));
            st.checkCode(req.need("email"), CODE_RESET, req.need("code"));
            user.addProperty("password", req.need("password"));
            return "true";
        });
        // The app logs out locally (UserInfoManager.clearSession) and calls no endpoint; this one
        // lets a test end a session on the server side too.
        stub.post("app-api/auth/logout", true, req -> {
            st.revoke(req.token());
            return "true";
        });
    }

    private void sendCode(String to, JsonObject user, int type) {
        if (type == CODE_REGISTER && user != null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "this account is already registered");
        if ((type == CODE_LOGIN || type == CODE_RESET) && user == null) existing(null);
        String code = st.sendCode(to, type);
        if (!Boolean.getBoolean("backend.quiet")) System.err.println("[stub] code " + code + " (type " + type + ") sent to " + to);
    }

    private static JsonObject existing(JsonObject user) {
        if (user == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "this account is not registered");
        return user;
    }

    /** LoginBean: one team gives a token at once; several give authKey + teamList for auth/teamLogin. */
    private JsonObject login(JsonObject user) {
        String userId = str(user, "userId");
        List<JsonObject> teams = st.teamsOf(userId);
        if (teams.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "this account belongs to no team");
        if (teams.size() == 1) return loginBean(user, st.issueToken(userId, str(teams.get(0), "teamId")));
        JsonObject bean = loginBean(user, null);
        bean.addProperty("authKey", st.newAuthKey(userId));
        bean.add("teamList", AccountArea.teamList(st, userId));
        return bean;
    }

    private static JsonObject loginBean(JsonObject user, String token) {
        JsonObject bean = new JsonObject();
        bean.addProperty("access_token", token);
        bean.add("authKey", JsonNull.INSTANCE);
        bean.add("teamList", JsonNull.INSTANCE);
        bean.addProperty("userId", str(user, "userId"));
        bean.addProperty("mobile", str(user, "mobile"));
        bean.addProperty("email", str(user, "email"));
        return bean;
    }

    /** A new account owns a new team of its own (as the app's team screens expect). */
    private JsonObject newUser(String mobile, String areaCode, String email, String password) {
        String userId = st.newId(""), teamId = st.newId("");
        String label = mobile.isEmpty() ? email.substring(0, email.indexOf('@')) : mobile.substring(Math.max(0, mobile.length() - 4));
        JsonObject u = new JsonObject();
        u.addProperty("userId", userId);
        u.addProperty("name", mobile.isEmpty() ? email : mobile);
        u.addProperty("nickname", "user" + label);
        u.addProperty("avatar", "");
        u.addProperty("mobile", mobile);
        u.addProperty("areaCode", areaCode);
        u.addProperty("email", email);
        u.addProperty("password", password);
        u.addProperty("refreshCount", 0);
        st.table("users").add(u);
        JsonObject t = new JsonObject();
        t.addProperty("teamId", teamId);
        t.addProperty("name", "user" + label + "'s team");
        t.addProperty("ownerId", userId);
        st.table("teams").add(t);
        JsonObject m = new JsonObject();
        m.addProperty("sid", st.newId("m"));
        m.addProperty("teamId", teamId);
        m.addProperty("userId", userId);
        m.addProperty("rootFlag", 1);
        m.add("roleSid", JsonNull.INSTANCE);
        m.addProperty("remark", "");
        st.table("members").add(m);
        return u;
    }

    /** RegisterBean {access_token, mobile, email}: the app saves the token at once. */
    private JsonObject registered(JsonObject user) {
        String userId = str(user, "userId");
        JsonObject bean = loginBean(user, st.issueToken(userId, str(st.teamsOf(userId).get(0), "teamId")));
        bean.remove("authKey");
        bean.remove("teamList");
        return bean;
    }

    /** Runs a log-in: refused with NEEDS_CAPTCHA after MAX_FAILURES, counted when it fails. */
    private Object throttled(String account, Supplier<Object> login) {
        if (failures.getOrDefault(account, 0) >= MAX_FAILURES) {
            // Before log-in the puzzle belongs to no user.
            if (!CaptchaPuzzle.takePass(st, "", "login")) {
                throw new BackendStub.Fail(CaptchaPuzzle.NEEDS_CAPTCHA, "too many failed attempts, please verify first");
            }
            failures.remove(account);
        }
        try {
            Object out = login.get();
            failures.remove(account);
            return out;
        } catch (BackendStub.Fail f) {
            failures.merge(account, 1, Integer::sum);
            throw f;
        }
    }
}
