/*
 * Builds the fate home screen from separate sources that meet in onViewCreated. Tabs arrive
 * through the view model's homeTableFlow and are rebuilt on each successful emission. Selecting a
 * tab records its index, loads that tab's users into a fresh adapter and refreshes the recruit
 * card. The top menu arrives through mLiveData4tHomeMenu. Both requests are made only after the
 * listener, collector and observer are in place, so adding the first tab triggers its own user
 * load.
 */
package com.daltavia.module_fate.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.module_fate.R
import com.daltavia.module_fate.bean.FateHomePageTabBean
import com.daltavia.module_fate.databinding.FateItemFateUserCommonMaleBinding
import com.daltavia.module_fate.holder.FateHomeMaleUserInfoViewHolder
import com.daltavia.module_fate.manager.FateHomeLayoutManager
import com.daltavia.module_fate.pins.bean.FateUserBean
import com.daltavia.module_fate.viewmodel.FateHomeViewModel
import com.daltavia.module_fate.widget.FamilyRecruitBonusView
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.helper.CommonTabLayoutHelper
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.google.android.material.tabs.TabLayout
import com.therouter.TheRouter
import kotlinx.coroutines.launch

/**
 * The fate (recommendation) page: the top menu and the tabs from the server, the users of the
 * selected tab, and the family-recruit red-packet card over the list, shown when the server says so.
 */
class FateHomeFragment : Fragment(R.layout.fate_fragment_home) {
    private val viewModel: FateHomeViewModel by viewModels()
    private val appService: IAppService get() = TheRouter.get(IAppService::class.java)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout = view.findViewById<TabLayout>(R.id.fateTabLayout)
        val rvUser = view.findViewById<RecyclerView>(R.id.fateRvUser)
        val recruitView = view.findViewById<FamilyRecruitBonusView>(R.id.fateRecruitView)
        // Each time the card reports new data, its visibility is set again from isShowFromApi, so
        // the server's flag decides whether it shows.
        recruitView.onDataUpdated = { recruitView.isVisible = recruitView.isShowFromApi }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                CommonTabLayoutHelper.onTabStatusChange(tab.customView, true)
                viewModel.currTabIndex = tab.position
                // The tag is the FateHomePageTabBean attached when the tab was built below; a tab
                // added without one would fail this cast.
                showUsers(rvUser, tab.tag as FateHomePageTabBean)
                recruitView.refreshOnTabSwitch()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) =
                CommonTabLayoutHelper.onTabStatusChange(tab.customView, false)

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Collected in the view lifecycle's scope, so collection stops with the view and starts
        // again when a new view is created.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.homeTableFlow.collect { result ->
                val tabs = (result as? HttpResult.Success)?.data ?: return@collect
                // Loading, failed or data-less results return above and leave the old tabs. A
                // success replaces every tab, and TabLayout selects the first tab added to the
                // empty layout, which fires onTabSelected.
                tabLayout.removeAllTabs()
                tabs.forEachIndexed { index, bean ->
                    val tabView = CommonTabLayoutHelper.getTabCustomView(bean.tabName, index == 0)
                    // Only index 0 is styled as selected, matching the tab that TabLayout selects.
                    CommonTabLayoutHelper.onTabStatusChange(tabView, index == 0)
                    tabLayout.addTab(tabLayout.newTab().setCustomView(tabView).setTag(bean))
                }
            }
        }
        viewModel.mLiveData4tHomeMenu.observe(viewLifecycleOwner) { showMenu(view.findViewById(R.id.fateTopMenu), it) }
        // No tab switch has happened yet at this point, so the card is refreshed once here.
        recruitView.refreshOnTabSwitch()
        viewModel.requestHomeTableList()
        viewModel.requestHomeTopMenuList()
    }

    /** One entry per menu item (icon, or a placeholder without one, over its title); a tap opens it. */
    private fun showMenu(menu: LinearLayout, entries: List<FateHomePageTabBean>) {
        // Clearing first keeps later menu emissions from stacking entries on top of the old ones.
        menu.removeAllViews()
        entries.forEach { entry ->
            val item = layoutInflater.inflate(R.layout.fate_item_top_menu, menu, false)
            ImageLoaderUtils.loadRoundIcon(item.findViewById<ImageView>(R.id.ivMenuIcon), entry.icon, 0f, R.drawable.fate_image_placeholder)
            item.findViewById<TextView>(R.id.tvMenuTitle).text = entry.tabName
            item.setOnClickListener {
                // requireActivity is read at tap time and throws if the fragment is no longer
                // attached.
                appService.handleHomeTopMenuJump(requireActivity(), entry.jumpUrl, entry.tabName, entry.jumpType, entry.newJumpUrl)
            }
            menu.addView(item)
        }
    }

    /** Lists the users of [tab], each row bound for that tab. */
    private fun showUsers(rvUser: RecyclerView, tab: FateHomePageTabBean) {
        // Each selection gets a new adapter and row binder keyed by tabId, so the previous tab's
        // rows go away at once.
        val adapter = UserAdapter(FateHomeMaleUserInfoViewHolder(tab.tabId))
        rvUser.layoutManager = FateHomeLayoutManager(context, tab.tabId).createLayoutManager()
        rvUser.adapter = adapter
        // An answer for a tab that is no longer shown fills only the adapter it was given, which
        // is detached by then, so it cannot overwrite the current rows. A failure leaves the list
        // empty, and a success with null data shows an empty list.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = viewModel.mRepository.requestFateUserList(tab.tabId)
            if (result is HttpResult.Success) adapter.setNewInstance(result.data.orEmpty().toMutableList())
        }
    }

    /** The rows of one tab; "私聊" (a user already greeted) opens the chat page with that user. */
    private inner class UserAdapter(private val row: FateHomeMaleUserInfoViewHolder) :
        BaseViewBindingAdapter<FateItemFateUserCommonMaleBinding, FateUserBean>(FateItemFateUserCommonMaleBinding::inflate) {
        override fun convertItem(viewBinding: FateItemFateUserCommonMaleBinding, holder: RecyclerView.ViewHolder, itemData: FateUserBean) {
            // The shared binder fills the row first; the listener set next replaces any click
            // listener that binder put on socialActionView.
            row.convertItem(viewBinding, holder as BaseViewBindingHolder, itemData)
            viewBinding.socialActionView.setOnClickListener {
                // The tap opens chat only when accost is false, passing the id as a string and an
                // empty name in place of null; otherwise it does nothing here.
                if (!itemData.accost) appService.startChatActivity(
                    requireActivity(), itemData.userId.toString(), itemData.userName.orEmpty(), itemData.userAvatar, "fate"
                )
            }
        }
    }
}
