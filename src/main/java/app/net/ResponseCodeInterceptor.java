/*
 * OkHttp interceptor that reads each response body as JSON to check its top-level "code" field. It
 * then returns the response with its body still unread for later consumers. A code of 455 leads
 * only to reading the request URL. Any other code passes the response through as received.
 */
package app.net;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCodeInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Response response = null;
        try {
            Request request = chain.request();
            //拷贝一次request
            Request copy = request.newBuilder().build();

            // The chain proceeds once; the response returned is built from the one whose body is
            // checked below.
            response = chain.proceed(request);
            Response.Builder resBuilder = response.newBuilder();
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                // Buffers the whole body, then reads a clone of that buffer so the original source
                // stays unconsumed. The text is always decoded as UTF-8, whatever the header says.
                source.request(Long.MAX_VALUE);
                String result = source.getBuffer().clone().readString(StandardCharsets.UTF_8);

                // A body that is not a JSON object, or has no integer "code", throws
                // JSONException, which is handled below.
                JSONObject json = new JSONObject(result);
                int code = json.getInt("code");
                if (code == 455) {
                    String url = copy.url().toString();
                    // 检查结果未被使用
                    url.contains("api/v1/docker/container/android/screencap");

                }
            }
            return resBuilder.build();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after JSONException; returns the response already received.
        // IOExceptions are not caught here.
        return response != null ? response : chain.proceed(chain.request());
    }
}
