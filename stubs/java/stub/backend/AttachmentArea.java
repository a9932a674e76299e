// Stand-in for the app's backend, which can't be had here: attachment uploads,
// POST app-api/file/uploadAttachment (UploadFileManager modes 2 and 3: feedback and fault-report
// photos), multipart {md5, file, partNumber, totalChunks, fileSuffix, totalSize, fileName}, one
// chunk per call. Answers UpLoadFileResult {status, url, md5, partNumber, totalChunks,
// uploadedChunks}: url stays "" until every chunk is in; then the chunks are joined, checked
// against md5 and size, kept in table "attachments" {url, md5, fileName, size, userId} and served
// at the url (GET attachments/<md5>.<suffix>).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;

import static stub.backend.StubState.str;

final class AttachmentArea implements BackendStub.Area {
    /** Chunks received so far, per user and file md5. */
    private final Map<String, TreeMap<Integer, byte[]>> pending = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    @Override
    public void register(BackendStub stub) {
        StubState st = stub.state;
        // Fault reports (PhoneReportArea) upload here too.
        stub.post("app-api/file/uploadAttachment", true, req -> {
            Req.Part file = req.parts.get("file");
            if (file == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "file is required");
            String md5 = req.need("md5").toLowerCase();
            int part = req.integer("partNumber", -1), total = req.integer("totalChunks", 0);
            if (total < 1 || part < 0 || part >= total) {
                throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "partNumber must be 0 to totalChunks - 1");
            }
            String key = req.session.userId() + "/" + md5;
            TreeMap<Integer, byte[]> chunks = pending.computeIfAbsent(key, k -> new TreeMap<>());
            chunks.put(part, file.data());
            JsonObject out = new JsonObject();
            out.addProperty("md5", md5);
            out.addProperty("partNumber", part);
            out.addProperty("totalChunks", total);
            JsonArray done = new JsonArray();
            chunks.keySet().forEach(done::add);
            out.add("uploadedChunks", done);
            if (chunks.size() < total) {
                out.addProperty("status", 0);
                out.addProperty("url", "");
                return out;
            }
            pending.remove(key);
            ByteArrayOutputStream whole = new ByteArrayOutputStream();
            chunks.values().forEach(whole::writeBytes);
            byte[] data = whole.toByteArray();
            long size = Long.parseLong(req.need("totalSize"));
            if (data.length != size || !md5.equals(HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data)))) {
                throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "the file arrived damaged (size or md5 differs)");
            }
            String suffix = req.str("fileSuffix") == null ? "" : req.str("fileSuffix").replaceAll("[^A-Za-z0-9]", "");
            String path = "attachments/" + md5 + (suffix.isEmpty() ? "" : "." + suffix);
            String url = st.baseUrl + path;
            if (!files.containsKey(path)) {
                files.put(path, data);
                stub.raw("GET", path, false, (r, ex) -> {
                    ex.sendResponseHeaders(200, data.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(data);
                    }
                });
            }
            JsonObject known = st.find("attachments", "url", url);
            if (known == null || !req.session.userId().equals(str(known, "userId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("url", url);
                row.addProperty("md5", md5);
                row.addProperty("fileName", req.str("fileName"));
                row.addProperty("size", size);
                row.addProperty("userId", req.session.userId());
                st.table("attachments").add(row);
            }
            out.addProperty("status", 1);
            out.addProperty("url", url);
            return out;
        });
    }
}
