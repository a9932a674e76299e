// Stand-in for the app's backend, which can't be had here: problem reports on a cloud phone.
// file/uploadAttachment takes a file in chunks (multipart: md5, file, partNumber, totalChunks,
// fileName, ...) and, once all chunks are in and their MD5 matches, answers the file's URL
// (UpLoadFileResult; an unfinished file answers an empty url); GET file/attachment?md5= serves it.
// fault-reports/create {ctrName, ctrIdList, attachmentList[{name,url}], step1..3} keeps the report
// (table faultReports) when its phones are the team's and its attachments were uploaded here.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stub.backend.StubState.isEmpty;
import static stub.backend.StubState.str;

final class PhoneReportArea implements BackendStub.Area {
    /** Chunks received so far, by md5, then part number. */
    private final Map<String, TreeMap<Integer, byte[]>> chunks = new HashMap<>();
    /** Finished attachments' bytes, by md5. */
    private final Map<String, byte[]> files = new HashMap<>();

    @Override
    public void register(BackendStub stub) {
        StubState st = stub.state;
        stub.postShared("app-api/file/uploadAttachment", true, req -> {
            Req.Part file = req.parts.get("file");
            if (file == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "file is required");
            String md5 = req.need("md5").toLowerCase();
            int total = req.integer("totalChunks", 0), part = req.integer("partNumber", -1);
            if (total < 1 || part < 0 || part >= total) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "bad chunk " + part + " of " + total);
            TreeMap<Integer, byte[]> got = chunks.computeIfAbsent(md5, k -> new TreeMap<>());
            got.put(part, file.data());
            JsonObject r = new JsonObject();
            r.addProperty("md5", md5);
            r.addProperty("partNumber", part);
            r.addProperty("totalChunks", total);
            JsonArray done = new JsonArray();
            got.keySet().forEach(done::add);
            r.add("uploadedChunks", done);
            String url = "";
            if (got.size() == total) {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                got.values().forEach(all::writeBytes);
                chunks.remove(md5);
                if (!md5.equals(md5Of(all.toByteArray()))) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "md5 does not match the file");
                files.put(md5, all.toByteArray());
                url = st.baseUrl + "app-api/file/attachment?md5=" + md5;
                JsonObject a = new JsonObject();
                a.addProperty("md5", md5);
                a.addProperty("name", req.str("fileName"));
                a.addProperty("size", all.size());
                a.addProperty("url", url);
                a.addProperty("userId", req.session.userId());
                st.table("attachments").add(a);
            }
            r.addProperty("status", url.isEmpty() ? 0 : 1);
            r.addProperty("url", url);
            return r;
        });
        stub.raw("GET", "app-api/file/attachment", false, (req, ex) -> {
            byte[] b;
            synchronized (st) {
                b = files.get(String.valueOf(req.query.get("md5")));
            }
            if (b == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        });
        stub.post("app-api/fault-reports/create", true, req -> {
            List<String> ids = req.strings("ctrIdList");
            if (ids.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "ctrIdList is required");
            for (String id : ids) PhoneOpsArea.phone(st, req, id);
            if (isEmpty(req.str("step1")) && isEmpty(req.str("step2")) && isEmpty(req.str("step3"))) {
                throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "describe the problem");
            }
            JsonElement list = req.obj().get("attachmentList");
            JsonArray attachments = list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
            for (JsonElement a : attachments) {
                String url = str(a.getAsJsonObject(), "url");
                if (st.find("attachments", "url", url) == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "unknown attachment " + url);
            }
            JsonObject report = new JsonObject();
            report.addProperty("sid", st.newId("fr"));
            report.addProperty("teamId", req.session.teamId());
            report.addProperty("userId", req.session.userId());
            report.addProperty("ctrName", req.str("ctrName"));
            report.add("ctrIdList", req.obj().get("ctrIdList"));
            report.add("attachmentList", attachments);
            for (String k : new String[] {"step1", "step2", "step3"}) report.addProperty(k, req.str(k));
            report.addProperty("ctime", System.currentTimeMillis());
            st.table("faultReports").add(report);
            return "true";
        });
    }

    static String md5Of(byte[] b) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(b)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
