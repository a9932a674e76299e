// Stand-in for the app's backend, which can't be had here: one parsed request to the stub.
// Reads the X-Token header, GET query parameters, and the body: JSON (object or array, as the
// app's ApiClient sends it), form-urlencoded, or multipart (@Multipart/@Part calls, uploads).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    /** A multipart part: form field or file. */
    public record Part(String name, String filename, String contentType, byte[] data) {
        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public final String method;
    public final String path;
    public final HttpExchange exchange;
    public final Map<String, String> query;
    /** Multipart parts by name (empty unless the body was multipart). */
    public final Map<String, Part> parts = new LinkedHashMap<>();
    private final String bodyText;
    private final JsonElement body;
    /** Set by the dispatcher for routes that need a token. */
    public StubState.Session session;

    private Req(HttpExchange ex, String path, byte[] raw) {
        this.exchange = ex;
        this.method = ex.getRequestMethod();
        this.path = path;
        this.query = parseForm(ex.getRequestURI().getRawQuery());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (ct.startsWith("multipart/")) {
            parseMultipart(raw, ct);
            JsonObject o = new JsonObject();
            parts.values().stream().filter(p -> p.filename == null).forEach(p -> o.addProperty(p.name, p.text()));
            bodyText = "multipart " + parts.keySet();
            body = o;
        } else {
            bodyText = new String(raw, StandardCharsets.UTF_8);
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                JsonObject o = new JsonObject();
                parseForm(bodyText).forEach(o::addProperty);
                body = o;
            } else if (bodyText.isBlank()) {
                body = new JsonObject();
            } else {
                body = JsonParser.parseString(bodyText);
            }
        }
    }

    static Req read(HttpExchange ex, String path) throws IOException {
        return new Req(ex, path, ex.getRequestBody().readAllBytes());
    }

    public String token() {
        return exchange.getRequestHeaders().getFirst("X-Token");
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String bodyText() {
        return bodyText;
    }

    /** The JSON body (an object, or an array for calls like order/renewal/price-calc). */
    public JsonElement body() {
        return body;
    }

    public JsonObject obj() {
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    public JsonArray array() {
        return body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
    }

    /** A body field (or, failing that, a query parameter) as a string; null when absent. */
    public String str(String key) {
        JsonElement e = obj().get(key);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return query.get(key);
    }

    /** Like str, but answers a BAD_REQUEST failure when the field is missing or blank. */
    public String need(String key) {
        String v = str(key);
        if (v == null || v.isBlank()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, key + " is required");
        return v.trim();
    }

    public int integer(String key, int dflt) {
        String v = str(key);
        try {
            return v == null || v.isBlank() ? dflt : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, key + " is not a number");
        }
    }

    public boolean bool(String key) {
        return Boolean.parseBoolean(str(key)) || "1".equals(str(key));
    }

    /** A body field that is a JSON array, as strings (a lone value becomes a one-element list). */
    public List<String> strings(String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = obj().get(key);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
        else out.add(e.getAsString());
        return out;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private void parseMultipart(byte[] raw, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) parts.put(name, new Part(name, filename, type, data));
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
