// Stand-in for the app's backend, which can't be had here: problem reports on a cloud phone.
// fault-reports/create {ctrName, ctrIdList, attachmentList[{name,url}], step1..3} keeps the report
// (table faultReports) when its phones are the team's and its attachments were uploaded here
// (file/uploadAttachment, AttachmentArea's: table "attachments").
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static stub.backend.StubState.isEmpty;
import static stub.backend.StubState.str;

final class PhoneReportArea implements BackendStub.Area {
    @Override
    public void register(BackendStub stub) {
        StubState st = stub.state;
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
}
