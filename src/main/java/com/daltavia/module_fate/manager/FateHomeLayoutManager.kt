/*
 * Supplies the layout manager for a fate home tab list. Both paths in createLayoutManager return a
 * vertical, non-reversed LinearLayoutManager, and bannerPos is a fixed 4 exposed to callers.
 */
package com.daltavia.module_fate.manager

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daltavia.pins_account.helper.AppAccountHelper

class FateHomeLayoutManager(private val context: Context?, private val tabId: Int) {

    val bannerPos = 4

    fun createLayoutManager(): RecyclerView.LayoutManager {
        context?:return LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        AppAccountHelper.userSex
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }


}
