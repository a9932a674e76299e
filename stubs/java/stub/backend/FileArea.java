// Stand-in for the app's backend, which can't be had here: the team's cloud drive.
// Quota (file/cloudDisk -> CloudDriveBean), the file list (file/page), uploads from the handset
// (file/upload/preUpload, then multipart chunks to the uploadUrl it answers; the bytes are kept
// and checked against the md5), files sent, installed or pushed onto the team's phones
// (file/uploadContainersFiles, container/operate/install-pkg,
// file-container-push/asyncUploadContainersPushFiles), file/batch/delete, the files past the
// capacity that wait for deletion (file/overCapacityPage) and the cloud-drive products
// (product/cloudDeviceSkuList, product/cloudDevicePackageList).
// Seed: "cloudDisks" (per team: cloudDisk = total bytes including the listed expansions,
// cloudDiskExpandList), "files" (FilePageItem rows with teamId); skus/packages with productCode
// "cloud-disk". An expansion past its expirationTime no longer counts; the used space is the sum
// of the team's files; files past the capacity (newest first) wait for deletion.
// Kept here: "fileBlobs" {md5, size, data (base64)}, "containerFiles" {ctrId, md5, name, path},
// "containerApps" {ctrId, md5, packageName, name, version, installFlag}, "pushTasks" {taskId,
// ctrId, md5, status}.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static stub.backend.StubState.isEmpty;
import static stub.backend.StubState.num;
import static stub.backend.StubState.str;

/**
 * Quota, lists and uploads share the StubState tables, plus an in-memory map of uploads keyed by
 * the token that preUpload hands out. A chunk must carry that token, the same team and the same
 * md5. The map entry is dropped when the file completes, when it fails the md5 check, or when its
 * first chunk is refused for lack of space. disk works out the capacity again on every call, from
 * cloudDisk and the listed expansions, and capacity and checkRoom both rely on it. Sending,
 * installing and pushing check all the phones and files before they write any row, then pair each
 * phone with each file.
 */
public final class FileArea implements BackendStub.Area {
    static final String DISK = "cloud-disk";
    static final long DEFAULT_DISK = 5L << 30;
    static final long WEEK_MS = 7L * 86_400_000L;
    /** File types as the app's tabs have them: 1 app, 2 image, 3 video, 4 other. */
    static final int APP = 1, IMAGE = 2, VIDEO = 3, OTHER = 4;

    /** An upload in progress: what preUpload announced, and the chunks received so far. */
    private record Upload(String teamId, String md5, String fileName, String suffix, long totalSize,
                          Map<Integer, byte[]> parts) {}

    private final Map<String, Upload> uploads = new HashMap<>();
    private StubState st;

    @Override
    public void register(BackendStub stub) {
        st = stub.state;
        stub.post("app-api/file/cloudDisk", true, req -> disk(req.session.teamId()));
        stub.post("app-api/file/page", true, req -> page(files(req.session.teamId(), req.integer("type", 0), req.str("name")),
                req.integer("pageNo", 1), req.integer("pageSize", 20)));
        stub.post("app-api/file/overCapacityPage", true, req -> page(overCapacity(req.session.teamId(), req.integer("type", 0)),
                req.integer("pageNum", 1), req.integer("pageSize", 20)));
        stub.post("app-api/file/upload/preUpload", true, req -> preUpload(req, stub.baseUrl()));
        stub.post("app-api/file/upload/chunk", true, this::chunk);
        stub.post("app-api/file/batch/delete", true, req -> {
            List<String> md5s = need(req.strings("md5List"), "md5List");
            st.table("files").removeIf(f -> req.session.teamId().equals(str(f, "teamId")) && md5s.contains(str(f, "md5")));
            return "true";
        });
        stub.post("app-api/file/uploadContainersFiles", true, req -> {
            String target = isEmpty(req.str("targetPath")) ? "/sdcard" : req.str("targetPath");
            for (JsonObject c : phones(req)) {
                for (JsonObject f : teamFiles(req)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("ctrId", str(c, "ctrId"));
                    row.addProperty("md5", str(f, "md5"));
                    row.addProperty("name", str(f, "name"));
                    row.addProperty("path", target.replaceAll("/+$", "") + "/" + str(f, "name"));
                    row.addProperty("ctime", System.currentTimeMillis());
                    st.table("containerFiles").add(row);
                }
            }
            return "true";
        });
        stub.post("app-api/container/operate/install-pkg", true, req -> {
            List<JsonObject> apps = teamFiles(req);
            for (JsonObject f : apps) {
                if (num(f, "type") != APP) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, str(f, "name") + " is not an app");
            }
            for (JsonObject c : phones(req)) {
                for (JsonObject f : apps) {
                    JsonObject row = new JsonObject();
                    row.addProperty("ctrId", str(c, "ctrId"));
                    row.addProperty("md5", str(f, "md5"));
                    row.addProperty("packageName", str(f, "packageName"));
                    row.addProperty("name", str(f, "name"));
                    row.addProperty("version", str(f, "version"));
                    row.addProperty("installFlag", req.bool("installFlag"));
                    st.table("containerApps").add(row);
                }
            }
            return "true";
        });
        stub.post("app-api/file-container-push/asyncUploadContainersPushFiles", true, req -> {
            String taskId = st.newId("push");
            for (JsonObject c : phones(req)) {
                for (JsonObject f : teamFiles(req)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("taskId", taskId);
                    row.addProperty("ctrId", str(c, "ctrId"));
                    row.addProperty("md5", str(f, "md5"));
                    row.addProperty("name", str(f, "name"));
                    row.addProperty("status", 1);
                    st.table("pushTasks").add(row);
                }
            }
            return taskId;
        });
        stub.post("app-api/product/cloudDeviceSkuList", true, req -> {
            JsonObject out = new JsonObject();
            out.addProperty("code", DISK);
            out.addProperty("name", "Cloud drive");
            JsonArray list = new JsonArray();
            for (JsonObject sku : st.where("skus", "productCode", DISK)) list.add(sku.deepCopy());
            out.add("skuVOList", list);
            return out;
        });
        stub.post("app-api/product/cloudDevicePackageList", true, req -> {
            JsonObject sku = st.find("skus", "skuCode", req.need("code"));
            if (sku == null || !DISK.equals(str(sku, "productCode"))) {
                throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no cloud-drive package " + req.str("code"));
            }
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject p : st.where("packages", "skuCode", str(sku, "skuCode"))) {
                JsonObject v = p.deepCopy();
                int period = Math.max(1, num(p, "period"));
                v.addProperty("packagePrice", num(p, "packagePrice") / 100.0);
                v.addProperty("originalPrice", num(p, "originalPrice") / 100.0);
                v.addProperty("unitPrice", num(p, "packagePrice") / 100.0 / period);
                v.addProperty("discountPrice", num(p, "packagePrice") / 100.0 / period);
                list.add(v);
            }
            out.add("packageVOList", list);
            out.add("skuVo", sku.deepCopy());
            out.add("giftList", new JsonArray());
            return out;
        });
    }

    // ---- quota ----

    /** The team's quota row (created with the default size when the seed has none). */
    JsonObject diskRow(String teamId) {
        JsonObject row = st.find("cloudDisks", "teamId", teamId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("teamId", teamId);
            row.addProperty("cloudDisk", DEFAULT_DISK);
            row.add("cloudDiskExpandList", new JsonArray());
            st.table("cloudDisks").add(row);
        }
        if (!row.has("cloudDiskExpandList") || !row.get("cloudDiskExpandList").isJsonArray()) row.add("cloudDiskExpandList", new JsonArray());
        return row;
    }

    /** Capacity in bytes now: the base plus the expansions not yet expired. */
    long capacity(String teamId) {
        return disk(teamId).get("cloudDisk").getAsLong();
    }

    long used(String teamId) {
        long used = 0;
        for (JsonObject f : st.where("files", "teamId", teamId)) used += f.get("size").getAsLong();
        return used;
    }

    /** CloudDriveBean: cloudDisk (capacity now), cloudDiskFree (the base without expansions), used, expiry. */
    JsonObject disk(String teamId) {
        JsonObject row = diskRow(teamId);
        long now = System.currentTimeMillis(), total = row.get("cloudDisk").getAsLong(), active = 0, expired = 0, nextExpiry = 0;
        JsonArray list = new JsonArray();
        for (var e : row.getAsJsonArray("cloudDiskExpandList")) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            long amount = x.get("changeAmount").getAsLong(), at = x.get("expirationTime").getAsLong();
            total -= amount;
            if (at > now) {
                active += amount;
                nextExpiry = nextExpiry == 0 ? at : Math.min(nextExpiry, at);
            } else {
                expired += amount;
            }
            x.addProperty("expiringFlag", at - now < WEEK_MS);
            list.add(x);
        }
        long base = Math.max(0, total);
        JsonObject b = new JsonObject();
        b.addProperty("cloudDisk", base + active);
        b.addProperty("cloudDiskFree", base);
        b.addProperty("cloudDiskUsed", used(teamId));
        b.addProperty("cloudDiskExpire", nextExpiry);
        b.addProperty("cloudDiskExpireAmount", expired);
        b.addProperty("hasContainer", st.containerCount(teamId) > 0);
        b.add("cloudDiskExpandList", list);
        return b;
    }

    // ---- lists ----

    /** The team's files of that type (0: all) whose name contains the key, newest first. */
    List<JsonObject> files(String teamId, int type, String name) {
        List<JsonObject> out = new ArrayList<>();
        String key = name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
        for (JsonObject f : st.where("files", "teamId", teamId)) {
            if (type != 0 && num(f, "type") != type) continue;
            if (!key.isEmpty() && !String.valueOf(str(f, "name")).toLowerCase(Locale.ROOT).contains(key)) continue;
            out.add(f);
        }
        out.sort(Comparator.comparingLong((JsonObject f) -> f.get("ctime").getAsLong()).reversed());
        return out;
    }

    /** Files past the capacity: the oldest files fill it, the newer ones beyond it wait for deletion. */
    List<JsonObject> overCapacity(String teamId, int type) {
        List<JsonObject> all = files(teamId, 0, null);
        all.sort(Comparator.comparingLong(f -> f.get("ctime").getAsLong()));
        long room = capacity(teamId), sum = 0;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : all) {
            sum += f.get("size").getAsLong();
            if (sum > room && (type == 0 || num(f, "type") == type)) out.add(f);
        }
        out.sort(Comparator.comparingLong((JsonObject f) -> f.get("ctime").getAsLong()).reversed());
        return out;
    }

    /** {list, total}: page pageNo (from 1) of pageSize rows, without the stub's own teamId. */
    static JsonObject page(List<JsonObject> rows, int pageNo, int pageSize) {
        int size = Math.max(1, pageSize), from = Math.max(0, (Math.max(1, pageNo) - 1) * size);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            JsonObject f = rows.get(i).deepCopy();
            f.remove("teamId");
            list.add(f);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", rows.size());
        return out;
    }

    // ---- upload ----

    /** PreUploadResult: status 1 when the team has the file already (or the bytes are here: then it is added at once), else 0 with uploadUrl and token. */
    private JsonObject preUpload(Req req, String baseUrl) {
        String teamId = req.session.teamId(), md5 = req.need("md5").toLowerCase(Locale.ROOT);
        String fileName = req.need("fileName");
        long totalSize = Long.parseLong(req.need("totalSize").replaceAll("\\.0+$", ""));
        JsonObject out = new JsonObject();
        if (teamFile(teamId, md5) != null) {
            out.addProperty("status", 1);
            return out;
        }
        JsonObject blob = st.find("fileBlobs", "md5", md5);
        if (blob != null && blob.get("size").getAsLong() == totalSize) {
            checkRoom(teamId, totalSize);
            addFile(teamId, md5, fileName, req.str("fileSuffix"), totalSize);
            out.addProperty("status", 1);
            return out;
        }
        String token = st.newId("up");
        uploads.put(token, new Upload(teamId, md5, fileName, req.str("fileSuffix"), totalSize, new TreeMap<>()));
        out.addProperty("status", 0);
        out.addProperty("uploadUrl", baseUrl + "app-api/file/upload/chunk");
        out.addProperty("token", token);
        return out;
    }

    /**
     * One multipart chunk {md5, file, partNumber, totalChunks, fileSuffix, totalSize, fileName,
     * token}. A file that does not fit into the free space is refused at its first chunk. When the
     * bytes received reach totalSize and their md5 is the announced one, the file joins the list:
     * UpLoadFileResult status 1 with its url; before that status 0.
     */
    private JsonObject chunk(Req req) throws Exception {
        Upload up = uploads.get(req.need("token"));
        if (up == null || !up.teamId.equals(req.session.teamId())) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "upload token unknown or expired");
        if (!up.md5.equalsIgnoreCase(req.need("md5"))) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "md5 differs from the pre-upload");
        Req.Part part = req.parts.get("file");
        if (part == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "file is required");
        int number = req.integer("partNumber", -1);
        if (number < 0) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "partNumber is required");
        if (up.parts.isEmpty()) {
            try {
                checkRoom(up.teamId, up.totalSize);
            } catch (BackendStub.Fail f) {
                uploads.remove(req.str("token"));
                throw f;
            }
        }
        up.parts.put(number, part.data());
        long received = up.parts.values().stream().mapToLong(b -> b.length).sum();
        JsonObject out = new JsonObject();
        out.addProperty("md5", up.md5);
        out.addProperty("partNumber", number);
        out.addProperty("totalChunks", req.integer("totalChunks", 0));
        JsonArray done = new JsonArray();
        up.parts.keySet().forEach(done::add);
        out.add("uploadedChunks", done);
        if (received < up.totalSize) {
            out.addProperty("status", 0);
            return out;
        }
        uploads.remove(req.str("token"));
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] b : up.parts.values()) all.write(b);
        byte[] bytes = all.toByteArray();
        String md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
        if (bytes.length != up.totalSize || !md5.equalsIgnoreCase(up.md5)) {
            throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "the chunks do not make up the announced file");
        }
        JsonObject blob = new JsonObject();
        blob.addProperty("md5", md5);
        blob.addProperty("size", bytes.length);
        blob.addProperty("data", Base64.getEncoder().encodeToString(bytes));
        st.table("fileBlobs").removeIf(b -> md5.equals(str(b, "md5")));
        st.table("fileBlobs").add(blob);
        JsonObject f = addFile(up.teamId, md5, up.fileName, up.suffix, bytes.length);
        out.addProperty("status", 1);
        out.addProperty("url", str(f, "url"));
        out.addProperty("appSid", str(f, "sid"));
        return out;
    }

    private void checkRoom(String teamId, long size) {
        long free = capacity(teamId) - used(teamId);
        if (size > free) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "not enough cloud drive space: " + Math.max(0, free) + " bytes free");
    }

    private JsonObject addFile(String teamId, String md5, String fileName, String suffixIn, long size) {
        String suffix = isEmpty(suffixIn) ? "" : suffixIn.replaceFirst("^\\.", "").toLowerCase(Locale.ROOT);
        long now = System.currentTimeMillis();
        JsonObject f = new JsonObject();
        f.addProperty("sid", st.newId("f"));
        f.addProperty("teamId", teamId);
        f.addProperty("name", fileName);
        f.addProperty("path", "/");
        f.addProperty("md5", md5);
        f.addProperty("size", size);
        f.addProperty("type", typeOf(suffix));
        f.addProperty("suffix", suffix);
        f.addProperty("url", st.baseUrl + "files/" + md5);
        f.addProperty("version", "");
        f.addProperty("packageName", "");
        f.addProperty("logo", "");
        f.addProperty("ctime", now);
        f.addProperty("utime", now);
        f.addProperty("pushingStatus", 0);
        st.table("files").add(f);
        return f;
    }

    static int typeOf(String suffix) {
        return switch (suffix) {
            case "apk", "xapk" -> APP;
            case "jpg", "jpeg", "png", "gif", "bmp", "webp" -> IMAGE;
            case "mp4", "avi", "mkv", "mov", "wmv", "flv", "3gp", "webm" -> VIDEO;
            default -> OTHER;
        };
    }

    // ---- phones ----

    private JsonObject teamFile(String teamId, String md5) {
        for (JsonObject f : st.where("files", "teamId", teamId)) if (md5.equalsIgnoreCase(str(f, "md5"))) return f;
        return null;
    }

    /** The request's md5List as the team's files; an empty list or a file not in the drive is refused. */
    private List<JsonObject> teamFiles(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (String md5 : need(req.strings("md5List"), "md5List")) {
            JsonObject f = teamFile(req.session.teamId(), md5);
            if (f == null) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "file " + md5 + " is not in the cloud drive");
            out.add(f);
        }
        return out;
    }

    /** The request's ctrIdList as the team's phones; another team's or an expired phone is refused. */
    private List<JsonObject> phones(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (String ctrId : need(req.strings("ctrIdList"), "ctrIdList")) {
            JsonObject c = st.find("containers", "ctrId", ctrId);
            if (c == null || !req.session.teamId().equals(str(c, "teamId"))) {
                throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "no phone " + ctrId + " in this team");
            }
            if (c.get("expire").getAsLong() <= System.currentTimeMillis()) {
                throw new BackendStub.Fail(BackendStub.BAD_REQUEST, "phone " + str(c, "ctrAlias") + " has expired");
            }
            out.add(c);
        }
        return out;
    }

    private static List<String> need(List<String> list, String key) {
        if (list.isEmpty()) throw new BackendStub.Fail(BackendStub.BAD_REQUEST, key + " is required");
        return list;
    }
}
