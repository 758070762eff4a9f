/*
 * Holds lazily created Retrofit service proxies. Each one is built from the shared
 * BaseNetwork.RETROFIT instance on first access and reused afterwards.
 */
package com.weldeto.app.android.network

import com.weldeto.app.android.network.common.CommonSearchApiService
import com.weldeto.app.android.network.common.ContractApiService
import com.weldeto.app.android.network.order.OrderCreateService
import com.weldeto.app.android.network.user.UserApiService

/**
 * retrofit.create(XXX:class.java)懒加载
 */
object NetworkApi {

    /**
     * 公共接口
     */
    val common: CommonApiService by lazy {
        // lazy without a mode is synchronized, so concurrent first reads still create a single
        // proxy.
        BaseNetwork.RETROFIT.create(CommonApiService::class.java)
    }

    /**
     *公共搜索条件
     */
    val commonSearch: CommonSearchApiService by lazy {
        BaseNetwork.RETROFIT.create(CommonSearchApiService::class.java)
    }

    /**
     * 我的合同接口
     */
    val contract: ContractApiService by lazy {
        BaseNetwork.RETROFIT.create(ContractApiService::class.java)
    }

    /**
     * 个人信息接口
     */
    val user: UserApiService by lazy {
        BaseNetwork.RETROFIT.create(UserApiService::class.java)
    }

    /**
     * Works the same way as the other properties: the proxy is created once, on first read.
     */
    val orderCreate: OrderCreateService by lazy {
        BaseNetwork.RETROFIT.create(OrderCreateService::class.java)
    }
}
