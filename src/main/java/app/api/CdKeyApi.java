package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphone.SkuResourceListBean;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.mine.CheckCreateCdkeyBean;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyDetailBean;
import com.hb.zhiwenshouji.bean.redemption_code.CdKeyRecordResult;

import java.util.List;

import okhttp3.e0_2;

import base.BaseApi;
import app.net.ApiClient;
import app.net.SchedulerTransformers;
import api.CloudPhoneApi2;
import q7.g0_2;

/**
 * 兑换码接口
 */
public class CdKeyApi extends BaseApi {
    /**获取兑换码详情*/
    public g0_2<Results<CdKeyDetailBean>> getCdKeyDetail(String token, String code) {
        // The code goes as a plain String alongside the token, not inside params.
        return ApiClient.createService(CloudPhoneApi2.class).getCdKeyDetail(token, code)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**兑换兑换码*/
    public g0_2<Results<String>> redeemCdKey(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).redeemCdKey(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取兑换码记录*/
    public g0_2<Results<CdKeyRecordResult>> getCdKeyRecords(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).getCdKeyRecords(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**检查兑换码*/
    public g0_2<Results<String>> checkCdKey(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).checkCdKey(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取CDKey列表*/
    public g0_2<Results<List<CheckCreateCdkeyBean>>> getCdKeyList(String token, e0_2 params) {
        // The list and create calls share CheckCreateCdkeyBean. The list returns many of them and
        // the create returns one.
        return ApiClient.createService(CloudPhoneApi2.class).getCdKeyList(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**创建CDKey*/
    public g0_2<Results<CheckCreateCdkeyBean>> createCdKey(String token, e0_2 params) {
        return ApiClient.createService(CloudPhoneApi2.class).createCdKey(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取CdKey套餐*/
    public g0_2<Results<ContainerPackageResult>> getCdKeyPackage(String token, e0_2 params) {
        // This returns the same ContainerPackageResult type as
        // CloudPhonePriceApi.getContainerPackage, but through CloudPhoneApi2.
        return ApiClient.createService(CloudPhoneApi2.class).getCdKeyPackage(token, params)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
    /**获取CDKEYSKU资源列表*/
    public g0_2<Results<List<SkuResourceListBean>>> getCdKeySkus(String token) {
        // This is typed as a List, while CloudPhonePriceApi returns the same bean type as an
        // ArrayList from a different service.
        return ApiClient.createService(CloudPhoneApi2.class).getSkuResourceList(token)
                .w0(SchedulerTransformers.ioMainTransformer());
    }
}
