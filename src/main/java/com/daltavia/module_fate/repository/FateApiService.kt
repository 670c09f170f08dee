/*
 * Declares the fate module's Retrofit endpoints, each a suspend POST whose JSON body is a
 * FateRequest and whose answer comes in the BaseResponse envelope.
 */
package com.daltavia.module_fate.repository

import com.daltavia.module_fate.bean.FamilyRecruitBonusEntranceBean
import com.daltavia.module_fate.bean.FateHomePageTabBean
import com.daltavia.module_fate.pins.bean.FateUserBean
import com.daltavia.network.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The fate module's requests: the user asking, and the tab asked about where it matters. */
data class FateRequest(val userId: Long, val tabId: Int = 0)

/**
 * In FateRepository, only userList is sent a tabId; every other request carries the default 0.
 */
interface FateApiService {
    /** 缘分页Tab */
    @POST("fate/homeTabList")
    suspend fun homeTabList(@Body req: FateRequest): BaseResponse<List<FateHomePageTabBean>>

    /** 缘分页顶部菜单 */
    @POST("fate/homeTopMenu")
    suspend fun homeTopMenu(@Body req: FateRequest): BaseResponse<List<FateHomePageTabBean>>

    /** 更新附近Tab */
    @POST("fate/updateNearbyTab")
    suspend fun updateNearbyTab(@Body req: FateRequest): BaseResponse<Map<String, Any?>>

    /** 缘分页某个Tab的用户 */
    @POST("fate/userList")
    suspend fun userList(@Body req: FateRequest): BaseResponse<List<FateUserBean>>

    /** 家族招新红包入口 */
    @POST("fate/redPackageRecruitInlet")
    suspend fun redPackageRecruitInlet(@Body req: FateRequest): BaseResponse<FamilyRecruitBonusEntranceBean>
}
