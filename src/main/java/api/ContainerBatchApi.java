/*
 * Groups the container calls used by connection and batch operations into one Retrofit interface.
 * All calls except getConnectConfig also appear in CloudPhoneApi with identical paths and types.
 * Each method sends the token header and a caller-built body.
 */
package api;

import com.hb.common.net.Results;
import com.hb.zhiwenshouji.bean.castscreen.ConnectConfigBean;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.hb.zhiwenshouji.bean.cloudphone.PhoneReStartBean;
import com.hb.zhiwenshouji.bean.cloudphone.ScreenCapBean;

import java.util.List;

import okhttp3.RequestBody;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Body;

public interface ContainerBatchApi {

    /**
     * Only this interface declares the connect-config call, which returns a ConnectConfigBean.
     */
    @POST("app-api/container/operate/getConnectConfig")
    Observable<Results<ConnectConfigBean>> getConnectConfig(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/container/model")
    Observable<Results<List<ModelBean>>> getContainerModel(@Header("X-Token") String token, @Body RequestBody requestBody);

    /**
     * The leading slash resolves this path from the host root, dropping the base URL's path,
     * unlike the app-api calls.
     */
    @POST("/bapi/v1/cloud-phone/screencap")
    Observable<Results<ScreenCapBean>> getScreenCap(@Header("X-Token") String token, @Body RequestBody body);

    @POST("app-api/container/all-container")
    Observable<Results<List<ContainerBean>>> getAllContainer(@Header("X-Token") String token, @Body RequestBody requestBody);

    /**
     * The batch calls from here down all return one PhoneReStartBean list for a whole batch
     * request.
     */
    @POST("app-api/container/operate/batch/changeModel")
    Observable<Results<List<PhoneReStartBean>>> batchChangeModel(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/container/operate/batch/reset")
    Observable<Results<List<PhoneReStartBean>>> batchReset(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/container/operate/batch/restart")
    Observable<Results<List<PhoneReStartBean>>> batchRestart(@Header("X-Token") String token, @Body RequestBody requestBody);

    @POST("app-api/container/operate/batch/quickNew")
    Observable<Results<List<PhoneReStartBean>>> batchQuickNew(@Header("X-Token") String token, @Body RequestBody requestBody);

}
