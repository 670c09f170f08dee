/*
 * Holds the fate home screen's tab state and starts its network requests. The screen sets
 * currTabIndex and records which indices are the nearby and family tabs, which the isNearbyTab and
 * isFamilyTab checks compare against. Age filter lists are stored per tab, keyed by the current
 * index. Each request launches in viewModelScope and hands this ViewModel to the repository. The
 * internal mutable flows are writable from within the module and exposed read-only to observers.
 */
package com.daltavia.module_fate.viewmodel

import android.util.SparseArray

import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.daltavia.frame.livedata.MutableResult
import com.daltavia.module_fate.bean.FateHomePageTabBean
import com.daltavia.module_fate.repository.FateRepository
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FateHomeViewModel() : BaseViewModel() {

    var currTabIndex: Int = 0
    /**
     * -1 means not set, so isNearbyTab and isFamilyTab stay false until the setters run, as long
     * as currTabIndex is never -1.
     */
    private var nearbyTabIndex: Int = -1
    private var familyTabIndex: Int = -1
    /**
     * Keyed by tab index; a tab that was never given a list reads back as null.
     */
    private val tabAgeFilterMap: SparseArray<List<*>?> by lazy(LazyThreadSafetyMode.NONE) {
        SparseArray()
    }

    val mRepository by lazy { FateRepository() }
    val mLiveData4tHomeMenu = MutableResult<List<FateHomePageTabBean>>()
    /**
     * Starts in Loading, so collectors see a loading state before any request completes.
     */
    internal val _homeTableFlow: MutableStateFlow<HttpResult<List<FateHomePageTabBean>>> by lazy {
        MutableStateFlow(HttpResult.Loading<List<FateHomePageTabBean>>())
    }
    val homeTableFlow: StateFlow<HttpResult<List<FateHomePageTabBean>>> get() = _homeTableFlow
    internal val _updateNearbyTabFlow: MutableStateFlow<HttpResult<JsonObject>> by lazy {
        MutableStateFlow(HttpResult.Loading<JsonObject>())
    }
    val updateNearbyTabFlow: StateFlow<HttpResult<JsonObject>> get() = _updateNearbyTabFlow

    fun isNearbyTab() = currTabIndex == nearbyTabIndex

    fun isFamilyTab() = currTabIndex == familyTabIndex

    fun requestHomeTableList() {
        viewModelScope.launch {
            mRepository.requestHomeTableListLaunchOnHttp(this@FateHomeViewModel)
        }
    }

    fun requestHomeTopMenuList() {
        viewModelScope.launch {
            mRepository.requestHomeTopMenuListLaunchOnHttp(this@FateHomeViewModel)
        }
    }

    fun requestUpdateNearbyTab() {
        viewModelScope.launch {
            mRepository.requestUpdateNearbyTabLaunchOnHttp(this@FateHomeViewModel)
        }
    }

    fun setNearbyTabIndex(nearbyTabIndex: Int) {
        this.nearbyTabIndex = nearbyTabIndex
    }

    /**
     * Reads and writes use currTabIndex at call time, so currTabIndex must be updated before
     * switching filters; put overwrites, and a null list is stored as null.
     */
    fun getAgeFilterList() = tabAgeFilterMap.get(currTabIndex)

    fun setAgeFilterList(list: List<*>?) {
        tabAgeFilterMap.put(currTabIndex, list)
    }

    fun setIsFamilyTabIndex(index: Int) {
        familyTabIndex = index
    }

}
