/*
 * OkHttp application interceptor: copies any caller-set headers onto each request, adds fixed
 * tenant and appId headers, then sends the request on.
 */
package app.net;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.hb.common.application.CommonApplication;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tools.ApkNameHelper;

public class HeaderInterceptor implements Interceptor {

    public String tag;
    //动态的添加头部内容
    public ArrayMap<String, String> headers;


    @NonNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request=chain.request();
        Request.Builder builder= request.newBuilder();
        try{
            if(headers!=null){
                for(String headerKey:headers.keySet()){
                    String headerValue=headers.get(headerKey);
                    // addHeader appends rather than replaces, so a key already on the request, or
                    // tenant or appId in this map, is sent twice. A null value makes
                    // requireNonNull throw.
                    builder.addHeader(headerKey, Objects.requireNonNull(headerValue));
                }
            }
            builder.addHeader("tenant","ROOT");
            builder.addHeader("appId",ApkNameHelper.getAppId(CommonApplication.instance.getApplicationContext()));

            Request build = builder.build();
            return chain.proceed(build).newBuilder().build();
        }catch(Exception e){
            // IO failures propagate to the caller. Any other exception is printed, and the
            // original request is sent without any of the added headers.
            if(e instanceof IOException){
                throw (IOException) e;
            }
            e.printStackTrace();
        }
        return chain.proceed(chain.request());
    }

    public ArrayMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(ArrayMap<String, String> headers) {
        this.headers = headers;
    }


}
