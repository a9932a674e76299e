// Stand-in for the app's backend, which can't be had here: site-wide endpoints.
// GET app-api/website/getInfo (SubstationGetInfoBean, seed doc "site"; the splash screen calls it
// before anyone is logged in, so no token is needed) and GET app-api/versionManage/getVersionInfo
// (VersionInfo, seed doc "version"; versionName "1.0.0" or data null means "no update").
package stub.backend;

final class SiteArea implements BackendStub.Area {
    @Override
    public void register(BackendStub stub) {
        StubState st = stub.state;
        stub.get("app-api/website/getInfo", false, req -> st.doc("site"));
        stub.get("app-api/versionManage/getVersionInfo", true, req -> st.doc("version"));
    }
}
