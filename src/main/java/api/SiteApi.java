package api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;
import com.hb.zhiwenshouji.bean.mine.SubstationGetInfoBean;

import q7.g0_2;

import rd.i_2;
import rd.o_2;

/**
 * This declares the same getUserInfo path as the other interfaces, plus a token-only
 * getWebsiteInfo using rd.f_2.
 */
public interface SiteApi {

    @o_2("app-api/userInfo/getUserInfo")
    g0_2<Results<UserInfoBean>> getUserInfo(@i_2("X-Token") String xToken);

    @rd.f_2("app-api/website/getInfo")
    g0_2<Results<SubstationGetInfoBean>> getWebsiteInfo(@i_2("X-Token") String xToken);
}
