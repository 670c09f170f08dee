/*
 * Sends every fate request through one helper, call, which turns the envelope into an HttpResult.
 * The tab list and the nearby-tab update are written to the view model's flows, the menu is posted
 * to its LiveData, and the user list and recruit entrance are returned to the caller.
 */
package com.daltavia.module_fate.repository

import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.daltavia.module_fate.bean.FamilyRecruitBonusEntranceBean
import com.daltavia.module_fate.pins.bean.FateUserBean
import com.daltavia.module_fate.viewmodel.FateHomeViewModel
import com.daltavia.network.core.HttpResult
import com.daltavia.network.response.BaseResponse
import com.daltavia.pins_account.helper.AppAccountHelper
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException

/**
 * The fate module's requests. Answers with code 0 become [HttpResult.Success], other codes and
 * failed requests [HttpResult.Failure] (code -1 when the request itself failed).
 */
class FateRepository {
    /**
     * Looked up on each access, like userId below, so each request uses the id signed in at that
     * moment.
     */
    private val api: FateApiService get() = RetrofitHelper.getApiService(FateApiService::class.java)
    private val userId: Long get() = AppAccountHelper.getUserId()

    suspend fun requestHomeTableListLaunchOnHttp(vm: FateHomeViewModel) {
        vm._homeTableFlow.value = call { api.homeTabList(FateRequest(userId)) }
    }

    /** Only a successful answer reaches the menu. */
    suspend fun requestHomeTopMenuListLaunchOnHttp(vm: FateHomeViewModel) {
        val result = call { api.homeTopMenu(FateRequest(userId)) }
        if (result is HttpResult.Success) vm.mLiveData4tHomeMenu.postValue(result.data.orEmpty())
    }

    suspend fun requestUpdateNearbyTabLaunchOnHttp(vm: FateHomeViewModel) {
        val result = call { api.updateNearbyTab(FateRequest(userId)) }
        // A successful map is re-serialized with Gson into a JsonObject, and null data stays null.
        // The cast in the else branch holds because call yields only Success or Failure.
        vm._updateNearbyTabFlow.value = if (result is HttpResult.Success) {
            HttpResult.Success(result.data?.let { Gson().toJsonTree(it).asJsonObject })
        } else result as HttpResult.Failure
    }

    suspend fun requestFateUserList(tabId: Int): HttpResult<List<FateUserBean>> =
        call { api.userList(FateRequest(userId, tabId)) }

    suspend fun getRedPackageRecruitInlet(userId: Long): HttpResult<FamilyRecruitBonusEntranceBean> =
        call { api.redPackageRecruitInlet(FateRequest(userId)) }

    private suspend fun <T> call(request: suspend () -> BaseResponse<T>): HttpResult<T> = try {
        val response = request()
        if (response.code == 0) HttpResult.Success(response.data) else HttpResult.Failure(response.code, response.msg)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        HttpResult.Failure(-1, e.message)
    }
}
