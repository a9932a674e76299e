/*
 * Builds Retrofit service proxies on an OkHttp client that logs full bodies, adds fixed and
 * caller-set headers, and keeps cookies in shared preferences. createService caches the built
 * clients in a static SparseArray: one slot for the default base URL and one for a custom URL. The
 * default base URL is chosen when a client is constructed, from the stored "environment"
 * preference and the three static URLs. So setBaseUrls must run before the first createService
 * call. The static helpers wrap files, objects, maps and strings as request bodies for those
 * services.
 */
package app.net;

import android.text.TextUtils;
import android.util.SparseArray;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hb.common.application.CommonApplication;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import config.ContextProvider;

import tools.PreferenceUtils;

public class ApiClient<E> {
    /**
     * Both timeouts are 120 000 ms (120 s), and the builder applies one to reads and the other to
     * connects, so they must stay equal or the roles need checking.
     */
    public static final int CONNECT_TIMEOUT = 120 * 1000;
    public static final int READ_TIMEOUT = 120 * 1000;

    /**
     * Key 1 holds the client for the default base URL; key 2 holds the client most recently built
     * for a custom base URL.
     */
    public static final SparseArray<ApiClient> instances = new SparseArray<>(2);

    public E service;

    public Retrofit retrofit;

    public OkHttpClient okHttpClient;

    /**
     * These three URLs are read only inside the constructor, so a setBaseUrls call made after a
     * client is cached does not affect that client.
     */
    public static String testUrl = "";

    public static String betaUrl = "";

    public static String onlineUrl = "";

    public static <E> E createService(Class<E> serviceClass) {
        return createService(serviceClass, null);
    }


    /**
     * A non-empty custom URL always builds a new client and stores it under key 2. Otherwise the
     * key-1 client is reused only while its service implements serviceClass. Asking for a
     * different interface rebuilds the client and replaces the cached one, so two interfaces used
     * in turn rebuild on each switch.
     */
    public static <E> E createService(Class<E> serviceClass, String customBaseUrl) {
        if(!TextUtils.isEmpty(customBaseUrl)) {
            ApiClient instance = instances.get(2);
            instance = new ApiClient<>(serviceClass, customBaseUrl);
            instances.put(2, instance);
            return (E) instance.service;
        } else {
            ApiClient instance = instances.get(1);
            if(instance == null) {
                instance = new ApiClient<>(serviceClass, customBaseUrl);
                instances.put(1, instance);
            } else if(!serviceClass.isInstance(instance.service)) {
                instance = new ApiClient<>(serviceClass, customBaseUrl);
                instances.put(1, instance);
            }
            return (E) instance.service;
        }
    }

    public ApiClient(Class<E> serviceClass, String customBaseUrl) {

        // Network interceptors run after application interceptors, so the logged request already
        // carries the tenant and appId headers.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        HeaderInterceptor headerInterceptor=new HeaderInterceptor();
        // Cookies are stored through the application instance's shared preferences, so they
        // survive restarts and every client built here uses the same stored set.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(CommonApplication.instance));

         okHttpClient = new OkHttpClient.Builder()
                 .readTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                 .connectTimeout(READ_TIMEOUT,TimeUnit.MILLISECONDS)
                 .addNetworkInterceptor(loggingInterceptor)
                 .addInterceptor(headerInterceptor)
                 .cookieJar(cookieJar)
                 .build();
         // Retrofit asks converter factories in registration order, so String and primitive bodies
         // go through the scalars converter and every other type reaches the Gson factory; call
         // results can be RxJava 3 types.
         retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                 .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(ContextProvider.get()))
                .baseUrl(resolveBaseUrl(customBaseUrl))
                .build();
        service = retrofit.create(serviceClass);
    }



    public static MultipartBody.Part buildImagePart(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(
        MediaType.get("image/*"), file);


        return MultipartBody.Part.createFormData("file",file.getName(),requestBody);
    }

    public static <T> RequestBody toJsonRequestBody(T data) {
        if (data == null) {
            return null;
        }
        // serializeNulls keeps null fields: an object with a = 1 and b = null becomes
        // {"a":1,"b":null} rather than {"a":1}.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String json = gson.toJson(data);

        return stringToRequestBody(json);
    }

    /**
     * A null input returns null, so a null from toJsonRequestBody or mapToRequestBody passes
     * straight through.
     */
    public static RequestBody stringToRequestBody(String json) {
        if (json == null) {
            return null;
        }
        return RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
    }

    public static RequestBody mapToRequestBody(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        Gson gson = new GsonBuilder().serializeNulls().create();
        String json = gson.toJson(map);
        return stringToRequestBody(json);
    }



    /**
     * 设置测试、正式库路由
     */
    public static void setBaseUrls(String test, String beta, String online) {
        testUrl = test;
        betaUrl = beta;
        onlineUrl = online;
    }


    /**
     *decide which baseurl String you need
     */
    public static String resolveBaseUrl(String customBaseUrl) {
        if(!TextUtils.isEmpty(customBaseUrl)) {
            return customBaseUrl;
        }
        // The preference defaults to 0 when unset. Example: a stored 2 gives betaUrl, a stored 1
        // gives testUrl, and 0, 3 or any other value gives onlineUrl.
        int mode = PreferenceUtils.getInt("environment", 0);
        if (mode == 1) {
            return testUrl;
        } else if (mode == 2) {
            return betaUrl;
        } else if (mode == 3) {
            return onlineUrl;
        } else {
            return onlineUrl;
        }
    }

}
