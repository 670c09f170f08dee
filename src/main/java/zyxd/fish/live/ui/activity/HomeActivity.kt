/*
 * Shows the home pages in a ViewPager2 with a matching tab strip, both driven by the tabs list,
 * and opens on the page that HomeTopIndexData.topIndex names.
 */
package zyxd.fish.live.ui.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.daltavia.module_chatroom.fragment.ChatRoomRoomListHomeFragment
import com.daltavia.module_fate.fragment.FateHomeFragment
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.HomeTopIndexData
import zyxd.fish.live.ui.fragment.MineFragment

/**
 * The launcher: a tab per home page, the page on top chosen by HomeTopIndexData.
 */
class HomeActivity : BaseActivity() {
    /**
     * List order is pager order (0 fate, 1 chat room, 2 mine), and each lambda builds a fresh
     * fragment whenever the adapter asks for one.
     */
    private val tabs: List<Pair<String, () -> Fragment>> = listOf(
        "缘分" to { FateHomeFragment() },
        "聊天室" to { ChatRoomRoomListHomeFragment.newInstance("home") },
        "我的" to { MineFragment() },
    )

    override fun attachLayoutRes() = R.layout.activity_home

    override fun initView() {
        val pager = findViewById<ViewPager2>(R.id.home_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int) = tabs[position].second()
        }
        // This must come after the adapter is set, because TabLayoutMediator.attach rejects a
        // pager that has no adapter.
        TabLayoutMediator(findViewById<TabLayout>(R.id.home_tabs), pager) { tab, position ->
            tab.text = tabs[position].first
        }.attach()
        // An index outside 0..2, such as 3, leaves the first page showing; passing false skips the
        // scroll animation.
        if (HomeTopIndexData.topIndex in tabs.indices) pager.setCurrentItem(HomeTopIndexData.topIndex, false)
    }
}
