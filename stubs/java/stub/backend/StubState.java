// Stand-in for the app's backend, which can't be had here: the stub's in-memory state.
// Tables (users, teams, members, roles, containers, groups, skus, packages, orders, files,
// notices, faq, cdkeys, ...) are loaded from the seed JSON as lists of JsonObjects whose field
// names are the ones the app's beans read; single objects (site, version, ...) are "docs".
// Also holds sessions (token -> user + team), team-login auth keys and sent verification codes.
// All access goes through the dispatcher, which locks this object.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubState {
    /** A logged-in token: which user, acting in which team. */
    public record Session(String token, String userId, String teamId) {}

    record SentCode(String code, int type, long at) {}

    /** Verification code purposes (the "type" the app sends): auth/sendSms|sendEmail. */
    public static final int CODE_REGISTER = 1, CODE_RESET = 2, CODE_LOGIN = 3;
    static final long CODE_TTL_MS = 10 * 60_000L, AUTH_KEY_TTL_MS = 10 * 60_000L;
    /** Seed strings "now", "now+30d", "now-2h", "now+15m" become epoch milliseconds at load. */
    private static final Pattern TIME = Pattern.compile("now(?:([+-]\\d+)([smhd]))?");

    public final String baseUrl;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonObject> docs = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String[]> authKeys = new HashMap<>(); // key -> {userId, issuedAtMs}
    private final Map<String, SentCode> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 900001;

    private StubState(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    static StubState load(Path seed, String baseUrl) throws IOException {
        StubState s = new StubState(baseUrl);
        JsonObject root = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        JsonElement resolved = s.resolve(root);
        for (Map.Entry<String, JsonElement> e : resolved.getAsJsonObject().entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(x -> rows.add(x.getAsJsonObject()));
                s.tables.put(e.getKey(), rows);
            } else if (e.getValue().isJsonObject()) {
                s.docs.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        for (JsonObject t : s.table("tokens")) {
            s.sessions.put(str(t, "token"), new Session(str(t, "token"), str(t, "userId"), str(t, "teamId")));
        }
        return s;
    }

    /** Copies the tree, turning time markers into epoch ms and "{baseUrl}" into this stub's URL. */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(kv -> o.add(kv.getKey(), resolve(kv.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(resolve(x)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            Matcher m = TIME.matcher(v);
            if (m.matches()) {
                long ms = m.group(1) == null ? 0 : Long.parseLong(m.group(1)) * switch (m.group(2)) {
                    case "s" -> 1000L;
                    case "m" -> 60_000L;
                    case "h" -> 3_600_000L;
                    default -> 86_400_000L;
                };
                return new JsonPrimitive(System.currentTimeMillis() + ms);
            }
            if (v.contains("{baseUrl}")) return new JsonPrimitive(v.replace("{baseUrl}", baseUrl));
        }
        return e;
    }

    // ---- generic table access ----

    /** The live rows of a table (created empty if the seed has none). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A single-object seed entry (e.g. "site", "version"), or null. */
    public JsonObject doc(String name) {
        return docs.get(name);
    }

    public JsonObject find(String table, String field, String value) {
        for (JsonObject o : table(table)) if (value != null && value.equals(str(o, field))) return o;
        return null;
    }

    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) if (Objects.equals(value, str(o, field))) out.add(o);
        return out;
    }

    /** A field as a string ("" stays "", JSON null or absent gives null). */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public String newId(String prefix) {
        return prefix + (nextId++);
    }

    // ---- users, teams, members ----

    public JsonObject user(String userId) {
        return find("users", "userId", userId);
    }

    public JsonObject team(String teamId) {
        return find("teams", "teamId", teamId);
    }

    /** The membership row of a user in a team (table "members"), or null. */
    public JsonObject membership(String userId, String teamId) {
        for (JsonObject m : where("members", "userId", userId)) if (teamId.equals(str(m, "teamId"))) return m;
        return null;
    }

    public List<JsonObject> teamsOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : where("members", "userId", userId)) {
            JsonObject t = team(str(m, "teamId"));
            if (t != null) out.add(t);
        }
        return out;
    }

    /** rootFlag 1 = the user owns the team (main account), 0 = sub-account. */
    public int rootFlag(String userId, String teamId) {
        return num(membership(userId, teamId), "rootFlag") == 1 ? 1 : 0;
    }

    /**
     * The owner gets every permission; a sub-account gets its role's and its own ("menus" on the
     * membership row), as far as they are known permissions.
     */
    public List<String> permissions(String userId, String teamId) {
        List<String> out = new ArrayList<>();
        JsonObject m = membership(userId, teamId);
        JsonElement src = null;
        if (m == null) return out;
        if (rootFlag(userId, teamId) == 1) src = docOrEmpty("permissions").get("all");
        else {
            JsonObject role = find("roles", "sid", str(m, "roleSid"));
            if (role != null) src = role.get("permission");
        }
        if (src != null && src.isJsonArray()) src.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        JsonElement own = m.get("menus"), all = docOrEmpty("permissions").get("all");
        if (own != null && own.isJsonArray() && all != null && all.isJsonArray()) {
            for (JsonElement x : own.getAsJsonArray()) {
                if (all.getAsJsonArray().contains(x) && !out.contains(x.getAsString())) out.add(x.getAsString());
            }
        }
        return out;
    }

    private JsonObject docOrEmpty(String name) {
        JsonObject d = doc(name);
        return d == null ? new JsonObject() : d;
    }

    public int containerCount(String teamId) {
        return where("containers", "teamId", teamId).size();
    }

    /** Phone numbers are matched without "+" and, when both sides have one, by area code too. */
    public JsonObject userByMobile(String areaCode, String mobile) {
        String mob = digits(mobile), area = digits(areaCode);
        for (JsonObject u : table("users")) {
            if (mob.isEmpty() || !mob.equals(digits(str(u, "mobile")))) continue;
            String ua = digits(str(u, "areaCode"));
            if (area.isEmpty() || ua.isEmpty() || area.equals(ua)) return u;
        }
        return null;
    }

    public JsonObject userByEmail(String email) {
        if (isEmpty(email)) return null;
        for (JsonObject u : table("users")) if (email.trim().equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    /** Password log-in accepts the account name, the e-mail or the phone number. */
    public JsonObject userByLoginName(String areaCode, String name) {
        if (isEmpty(name)) return null;
        JsonObject u = find("users", "name", name.trim());
        if (u == null) u = userByEmail(name);
        if (u == null && name.trim().matches("\\+?[0-9 -]+")) u = userByMobile(areaCode, name);
        return u;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    // ---- sessions and auth keys ----

    public Session session(String token) {
        return isEmpty(token) ? null : sessions.get(token.trim());
    }

    public String issueToken(String userId, String teamId) {
        String token = HexFormat.of().formatHex(bytes(16));
        sessions.put(token, new Session(token, userId, teamId));
        user(userId).addProperty("lastTeamId", teamId);
        return token;
    }

    public void revoke(String token) {
        if (token != null) sessions.remove(token.trim());
    }

    /** Ends every session of a user (the account was cancelled). */
    public void revokeUser(String userId) {
        sessions.values().removeIf(x -> x.userId().equals(userId));
    }

    /** For a user in several teams: a short-lived key that auth/teamLogin trades for a token. */
    public String newAuthKey(String userId) {
        String key = HexFormat.of().formatHex(bytes(12));
        authKeys.put(key, new String[] {userId, String.valueOf(System.currentTimeMillis())});
        return key;
    }

    public String userForAuthKey(String key) {
        String[] v = key == null ? null : authKeys.get(key);
        if (v == null || System.currentTimeMillis() - Long.parseLong(v[1]) > AUTH_KEY_TTL_MS) return null;
        return v[0];
    }

    public void dropAuthKey(String key) {
        authKeys.remove(key);
    }

    // ---- verification codes ----

    /** Codes are keyed by the phone number's digits (no area code) or the lower-cased e-mail. */
    static String codeKey(String phoneOrEmail) {
        if (phoneOrEmail == null) return "";
        return phoneOrEmail.contains("@") ? phoneOrEmail.trim().toLowerCase() : digits(phoneOrEmail);
    }

    public String sendCode(String phoneOrEmail, int type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(codeKey(phoneOrEmail), new SentCode(code, type, System.currentTimeMillis()));
        return code;
    }

    public String lastCode(String phoneOrEmail) {
        SentCode c = codes.get(codeKey(phoneOrEmail));
        return c == null ? null : c.code();
    }

    /** Checks a code sent for this purpose (type < 0: any) and uses it up; a failure answers BAD_REQUEST. */
    public void checkCode(String phoneOrEmail, int type, String code) {
        SentCode c = codes.get(codeKey(phoneOrEmail));
        boolean ok = c != null && c.code().equals(code == null ? null : code.trim()) && (type < 0 || c.type() == type)
                && System.currentTimeMillis() - c.at() <= CODE_TTL_MS;
        if (!ok) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "verification code is wrong or expired");
        codes.remove(codeKey(phoneOrEmail));
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }
}
