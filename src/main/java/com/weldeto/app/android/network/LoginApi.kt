/*
 * Lazily builds LoginApiService from BaseNetwork.RETROFIT on first access.
 */
package com.weldeto.app.android.network

object LoginApi {
    val retrofitService: LoginApiService by lazy {
        BaseNetwork.RETROFIT.create(LoginApiService::class.java)
    }
}
