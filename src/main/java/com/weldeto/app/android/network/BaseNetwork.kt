/*
 * Builds the one shared Retrofit instance that service objects read from the companion's RETROFIT
 * field. initRetrofit must run before any service is created, because RETROFIT is lateinit and
 * reading it earlier throws. The Moshi instance registers the BigDecimal and date adapters ahead
 * of the reflective Kotlin factory, so those types use the custom conversions. TOKEN holds the
 * access token that service methods send as their default auth-token header.
 */
package com.weldeto.app.android.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.weldeto.app.android.R
import com.weldeto.app.android.config.HttpUrlConfig
import com.weldeto.app.android.util.ResourceUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * @Description 后台网络请求BaseUrl
 */
class BaseNetwork {

    companion object {

        /** Retrofit */
        lateinit var RETROFIT: Retrofit

        /** 通用access token */
        @Suppress("ObjectPropertyNaming")
        var TOKEN = ""

        /** JSON 解析(BigDecimal、日期、Kotlin 类) */
        private val MOSHI = Moshi.Builder()
            .add(BigDecimalAdapter)
            .add(DateAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()

        fun initRetrofit() {

            val httpLoggingInterceptor =
                HttpLoggingInterceptor().apply {
                    // Level NONE keeps the network interceptor in place but logs nothing.
                    level = HttpLoggingInterceptor.Level.NONE
                }
            // The same number of seconds bounds both the read timeout and the whole call.
            val networkTimeout =
                ResourceUtil.readInteger(R.integer.network_timeout).toLong()

            // The rebuilt request keeps the original method and body. If rebuilding or proceeding
            // throws, an untouched GET or HEAD request is sent once more; other methods rethrow.
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    try {
                        val original = chain.request()

                        val request =
                            original.newBuilder()
                                .method(original.method, original.body)
                                .build()

                        chain.proceed(request)
                    } catch (error: Exception) {
                        val method = chain.request().method
                        // Only GET and HEAD are sent again, since by HTTP convention repeating
                        // them has no side effects; a failed POST is never repeated.
                        if (method != "GET" && method != "HEAD") throw error
                        chain.proceed(chain.request())
                    }
                }
                .addNetworkInterceptor(httpLoggingInterceptor)
                .readTimeout(networkTimeout, TimeUnit.SECONDS)
                .callTimeout(networkTimeout, TimeUnit.SECONDS)
                .build()

            val retrofit = Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(MOSHI))
                .baseUrl(HttpUrlConfig.config.url).client(okHttpClient)
                .build()

            RETROFIT = retrofit
        }
    }
}
