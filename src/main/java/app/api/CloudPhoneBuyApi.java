package app.api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerPackageResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.ContainerSkuListResult;
import com.hb.zhiwenshouji.bean.cloudphonebuy.PriceCalcBean;
import com.hb.zhiwenshouji.bean.mine.OverCapacityResult;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.CloudDriveBean;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageResult;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import api.CloudPhoneApi2;

import app.net.ApiClient;
import app.net.SchedulerTransformers;

import base.BaseApi;

/**
 * 文件描述：云手机购买、云盘文件相关接口
 */
public class CloudPhoneBuyApi extends BaseApi {

    /**
     * 上传文件到容器
     *
     * @param token  鉴权令牌
     * @param params 上传文件请求体
     * @return 上传文件结果
     */
    public Observable<Results<String>> uploadContainersFiles(String token, RequestBody params) {
        // File calls return a raw String, so the caller extracts any result fields. Each call
        // builds its service from ApiClient.createService(CloudPhoneApi2.class).
        return ApiClient.createService(CloudPhoneApi2.class).uploadContainersFiles(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * 批量删除文件
     *
     * @param token  鉴权令牌
     * @param params 删除文件请求体
     * @return 删除文件结果
     */
    public Observable<Results<String>> batchDeleteFiles(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).batchDeleteFiles(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * 异步推送文件到容器
     *
     * @param token  鉴权令牌
     * @param params 推送文件请求体
     * @return 推送文件结果
     */
    public Observable<Results<String>> asyncUploadContainersPushFiles(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).asyncUploadContainersPushFiles(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * 查询机型套餐列表
     *
     * @param token  鉴权令牌
     * @param params 查询套餐列表请求体
     * @return 套餐列表结果
     */
    public Observable<Results<ContainerPackageResult>> getCloudDevicePackageList(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).getCloudDevicePackageList(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * 查询规格列表
     *
     * @param token 鉴权令牌
     * @return 规格列表结果
     */
    public Observable<Results<ContainerSkuListResult>> getCloudDeviceSkuList(String token) {
        // No request parameters. Only the token goes to getCloudDeviceSkuList.
        return ApiClient.createService(CloudPhoneApi2.class).getCloudDeviceSkuList(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * 查询云盘配额
     *
     * @param token 鉴权令牌
     * @return 云盘配额结果
     */
    public Observable<Results<CloudDriveBean>> getCloudDisk(String token) {
        // No request parameters. Only the token goes to getCloudDisk.
        return ApiClient.createService(CloudPhoneApi2.class).getCloudDisk(token).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * 查询云盘文件分页
     *
     * @param token  鉴权令牌
     * @param params 查询请求体
     * @return 文件分页结果
     */
    public Observable<Results<FilePageResult>> getFilePage(String token, RequestBody params) {
        // Same CloudPhoneApi2.getFilePage endpoint as CloudPhoneRepository.getFilePage,
        // so both callers get the same FilePageResult type.
        return ApiClient.createService(CloudPhoneApi2.class).getFilePage(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * 查询超容信息
     *
     * @param token  鉴权令牌
     * @param params 查询请求体
     * @return 超容信息结果
     */
    public Observable<Results<OverCapacityResult>> getOverCapacityPage(String token, RequestBody params) {
        return ApiClient.createService(CloudPhoneApi2.class).getOverCapacityPage(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * 费用计算
     *
     * @param token  鉴权令牌
     * @param params 计算请求体
     * @return 价格计算结果
     */
    public Observable<Results<PriceCalcBean>> getPriceCalc(String token, RequestBody params) {
        // Unlike the file calls, the price result is typed as PriceCalcBean rather than a String.
        return ApiClient.createService(CloudPhoneApi2.class).getPriceCalc(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }

    /**
     * 安装文件
     *
     * @param token  鉴权令牌
     * @param params 安装文件请求体
     * @return 安装结果
     */
    public Observable<Results<String>> installPkgFile(String token, RequestBody params) {
        // The install outcome comes back as a String, which the caller must interpret.
        return ApiClient.createService(CloudPhoneApi2.class).installPkgFile(token, params).compose(SchedulerTransformers.ioMainTransformer());
    }
}
