// Stand-in for the app's backend, which can't be had here: unmanned live streaming (api/CloudPhoneApi
// file-container-push/startPushFile, getPushingVideo, endPushFile), where a phone streams a
// cloud-drive video as its camera feed, optionally with an interference video. The drive's file
// list (file/page) the live-stream screens page through for videos is FileArea's.
// The streaming itself is the backend's: the stand-in only records which video each phone streams,
// in table "livePushes" {id, ctrId, teamId, md5, name, size, ctime, minorMd5, minorName, minorSize,
// minorCtime}, and answers it until the stream is ended. Starting another video on a phone that
// already streams replaces its stream. Files are the seed's "files" rows (type 3 = video, as the
// app's drive tabs have it).
package stub.backend;

import com.google.gson.JsonObject;

import static stub.backend.MemberArea.bad;
import static stub.backend.StubState.num;
import static stub.backend.StubState.str;

final class LiveStreamArea implements BackendStub.Area {
    /** The drive's file type for videos. */
    static final int VIDEO = 3;

    private StubState st;
    private int nextId = 1;

    @Override
    public void register(BackendStub stub) {
        st = stub.state;
        stub.post("app-api/file-container-push/startPushFile", true, req -> {
            String teamId = req.session.teamId();
            JsonObject phone = phone(req, req.need("ctrId"));
            JsonObject video = video(teamId, req.need("md5"));
            JsonObject minor = null;
            if (req.bool("minorFlag")) {
                minor = video(teamId, req.need("minorMd5"));
                if (str(minor, "md5").equals(str(video, "md5"))) throw bad("the interference video must differ from the streamed one");
            }
            st.table("livePushes").removeIf(p -> str(phone, "ctrId").equals(str(p, "ctrId")));
            JsonObject p = new JsonObject();
            p.addProperty("id", nextId++);
            p.addProperty("ctrId", str(phone, "ctrId"));
            p.addProperty("teamId", teamId);
            p.addProperty("md5", str(video, "md5"));
            p.addProperty("name", str(video, "name"));
            p.add("size", video.get("size"));
            p.addProperty("ctime", System.currentTimeMillis());
            if (minor != null) {
                p.addProperty("minorMd5", str(minor, "md5"));
                p.addProperty("minorName", str(minor, "name"));
                p.add("minorSize", minor.get("size"));
                p.addProperty("minorCtime", String.valueOf(System.currentTimeMillis()));
            }
            st.table("livePushes").add(p);
            return String.valueOf(num(p, "id"));
        });
        stub.get("app-api/file-container-push/getPushingVideo", true, req -> {
            JsonObject phone = phone(req, req.need("ctrId"));
            JsonObject p = st.find("livePushes", "ctrId", str(phone, "ctrId"));
            if (p == null) return null;
            JsonObject out = p.deepCopy();
            out.remove("ctrId");
            out.remove("teamId");
            return out;
        });
        stub.post("app-api/file-container-push/endPushFile", true, req -> {
            String id = req.need("id");
            JsonObject p = st.find("livePushes", "id", id);
            if (p == null || !req.session.teamId().equals(str(p, "teamId"))) throw bad("no stream " + id);
            phone(req, str(p, "ctrId")); // the user must still see the phone
            st.table("livePushes").remove(p);
            return id;
        });
    }

    /** The phone with this ctrId, if it is in the caller's team and the caller may use it. */
    private JsonObject phone(Req req, String ctrId) {
        JsonObject c = st.find("containers", "ctrId", ctrId);
        String teamId = req.session.teamId();
        if (c == null || !teamId.equals(str(c, "teamId"))
                || !MemberArea.visiblePhones(st, req.session.userId(), teamId).contains(str(c, "sid"))) {
            throw bad("no phone " + ctrId);
        }
        return c;
    }

    /** A video in the team's cloud drive, by md5. */
    private JsonObject video(String teamId, String md5) {
        for (JsonObject f : st.where("files", "teamId", teamId)) {
            if (md5.equals(str(f, "md5"))) {
                if (num(f, "type") != VIDEO) throw bad(str(f, "name") + " is not a video");
                return f;
            }
        }
        throw bad("no such file in the cloud drive");
    }
}
