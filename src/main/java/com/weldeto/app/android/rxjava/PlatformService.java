/*
 * Builds Retrofit proxies of RestfulService on one base URL, and all of them share a single static
 * OkHttp client. Every request first passes an interceptor that adds the stored user's token, then
 * a logger that writes whole bodies to logcat with the token header masked. getService decodes
 * responses through a lenient Jackson mapper, and getService_JsonP decodes them through
 * ProtoResponseBodyConverter; each call to either builds a fresh Retrofit. getInstance keeps one
 * lazily created instance.
 */
package com.weldeto.app.android.rxjava;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.convert.ProtoResponseBodyConverter;
import com.weldeto.app.android.session.SessionManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class PlatformService {

    /**
     * Retrofit needs the base URL to end in "/" so that relative endpoint paths resolve beneath
     * app/.
     */
    private final static String BASE_URL = "https://app.service.example/app/";


    private SessionManager sessionManager;
    private Context context;
    private static PlatformService instance;
    private JacksonConverter mJacksonConverter;
    /**
     * Static, so the 15-second connect, read and write timeouts and both interceptors apply to
     * every Retrofit built by any instance.
     */
    private static OkHttpClient httpClient = (new OkHttpClient.Builder())
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder newRequest = chain.request().newBuilder();



                    // Without stored user info, the request leaves with no x-auth-token header.
                    if(SpManager.getInstence().getUserInfo()!=null){
                        newRequest.addHeader("x-auth-token",SpManager.getInstence().getUserInfo().getToken());
                    }


                    return chain.proceed(newRequest.build());
                }
            })

            .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String logMessage) {
                    // keep the auth token out of the log
                    if (logMessage != null && logMessage.regionMatches(true, 0, "x-auth-token:", 0, 13)) {
                        logMessage = "x-auth-token: ***";
                    }
                    Log.d("HTTPClient", "OkHttp====Message:" + logMessage);
                }
            }).setLevel(HttpLoggingInterceptor.Level.BODY))   // 打印log
            .build();


    /**
     * The first caller's context and session manager are kept; once the instance exists, the
     * arguments of later calls are ignored.
     */
    public static synchronized PlatformService getInstance(Context context, SessionManager sessionManager) {
        if(instance == null) {
            instance = new PlatformService(context, sessionManager);
        }

        return instance;
    }

    public PlatformService(Context context, SessionManager sessionManager) {
        this.context = context;
        this.sessionManager = sessionManager;
        this.initializeJackson();
    }

    private void initializeJackson() {
        this.mJacksonConverter = new JacksonConverter();
    }

    public String getBaseUrl() {
        // When a weldeto.baseUrl system property is set, it replaces BASE_URL for every Retrofit
        // built afterwards.
        return System.getProperty("weldeto.baseUrl", BASE_URL);
    }

    public RestfulService getService() {

        ObjectMapper objectMapper=new ObjectMapper();
        //设置JSON时忽略 返回bean中没有的字段
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,false);
        // RxJava2CallAdapterFactory.create() sets no scheduler, so each call runs on the thread
        // that subscribes to the returned Observable.
        Retrofit retrofit = (new Retrofit.Builder()).baseUrl(this.getBaseUrl())
                .addConverterFactory(JacksonConverterFactory.create(
                        objectMapper))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create() )
                .client(httpClient)
                .build();
        return (RestfulService)retrofit.create(RestfulService.class);
    }

    public RestfulService getService_JsonP(){

        // Uses the same client and call adapter as getService, with ProtoResponseBodyConverter as
        // the only converter factory.
        Retrofit retrofit = (new Retrofit.Builder()).baseUrl(this.getBaseUrl())
                .addConverterFactory(new ProtoResponseBodyConverter())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create() )
                .client(httpClient)
                .build();

        return (RestfulService)retrofit.create(RestfulService.class);
    }
}
