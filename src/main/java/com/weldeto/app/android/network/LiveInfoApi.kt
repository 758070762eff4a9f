/*
 * Exposes three Retrofit service proxies. Each is created lazily from BaseNetwork.RETROFIT on
 * first access and then cached, so initRetrofit must have run before any of them is first read.
 */
package com.weldeto.app.android.network

import com.weldeto.app.android.network.live.LiveOperationService
import com.weldeto.app.android.network.live.LiveParticipationService

object LiveInfoApi {

    val retrofitService: LiveInfoApiService by lazy {
        BaseNetwork.RETROFIT.create(LiveInfoApiService::class.java)
    }

    /** 观众的直播间消息   送礼物等用户行为消息 */
    val participation: LiveParticipationService by lazy {
        BaseNetwork.RETROFIT.create(LiveParticipationService::class.java)
    }

    /** 直播间操作的接口 */
    val operation: LiveOperationService by lazy {
        BaseNetwork.RETROFIT.create(LiveOperationService::class.java)
    }
}
