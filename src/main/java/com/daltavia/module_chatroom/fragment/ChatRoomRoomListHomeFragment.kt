/*
 * Runs the chat room list screen: a tab strip of room labels drives a ViewPager2 of list pages,
 * with a red-envelope entrance and a recommendation dialog beside it. initView wires the clicks
 * and the LiveData observers on ChatRoomRedEnvelopesViewModel. initData, onResume and the family
 * status event then fire requests, and their results rebuild the tabs, update the entrance count,
 * open a room or show the dialog. The shared Constants.leaveChatRoomListTime is stamped in onPause
 * and checked on resume to decide whether the labels are fetched again. It is zeroed after that
 * check, on destroy and on a family status event.
 */
package com.daltavia.module_chatroom.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.callenia.baselibrary.bean.ChatRoomLabelMain
import com.callenia.baselibrary.event.EventFamilyStatus
import com.callenia.baselibrary.extras.postDelay
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.therouter.TheRouter
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.databinding.ChatroomFragmentChatRoomRoomListHomeBinding
import com.daltavia.module_chatroom.dialog.ChatRoomHomeRecommendDialog
import com.daltavia.module_chatroom.router.ChatRoomRouter
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import com.daltavia.pins_chatroom.viewmodel.ChatRoomRedEnvelopesViewModel
import com.daltavia.pins_common.base.BaseFragment
import com.daltavia.pins_common.router.service.IChatRoomService
import com.daltavia.pins_mine.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode


class ChatRoomRoomListHomeFragment : BaseFragment() {
    private lateinit var mBinding: ChatroomFragmentChatRoomRoomListHomeBinding

    /**
     * Keeps its empty default when the arguments carry no source.
     */
    private var mSource: String = ""

    private val redEnvelopesViewModel: ChatRoomRedEnvelopesViewModel by viewModels()

    /**
     * Held in a field so initTabLayout can remove the same instance before adding it again. Tab
     * results can arrive many times, and without this the listeners would pile up.
     */
    private val gradientMaskListener = ViewTreeObserver.OnScrollChangedListener { updateGradientMask() }

    companion object {
        fun newInstance(source: String): ChatRoomRoomListHomeFragment =
            ChatRoomRoomListHomeFragment().apply {
                arguments = Bundle().apply {
                    // initArgs reads the source back under this same key.
                    putString("intent_open_source", source)
                }
            }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onCreateContentView(): Any {
        mBinding = ChatroomFragmentChatRoomRoomListHomeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()

        registerViewClick()

        initRedEnvelopesEntrance()

        observeRedEnvelopesData()
    }

    private fun initArgs() {
        arguments?.run {
            mSource = getString("intent_open_source", mSource)
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initTabLayout(tabList: List<ChatRoomLabelMain>) {
        // The last checked label wins, and index 0 is used when none is checked. For example,
        // checked flags [false, true, true] give index 2.
        var defaultIndex = 0
        for (i in tabList.indices) {
            if (tabList[i].checked) {
                defaultIndex = i
            }
        }

        // A new adapter is built for each tab result, so every label list replaces all existing
        // pages, with one ChatRoomListFragment per label.
        mBinding.viewPager2.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = tabList.size

            override fun createFragment(position: Int): Fragment =
                ChatRoomListFragment.newInstance(tabList[position])
        }
        // Swiping is off, so pages change only through the tab strip.
        mBinding.viewPager2.isUserInputEnabled = false
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
            tab.text = tabList[position].name
        }.attach()
        // Called after attach, so the mediator's tab listener moves the pager to the default page.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(defaultIndex))

        // 初始化渐变遮罩状态
        updateGradientMask()

        // 监听TabLayout滚动状态，更新两边渐变遮罩的显示
        mBinding.tabLayout.viewTreeObserver.removeOnScrollChangedListener(gradientMaskListener)
        mBinding.tabLayout.viewTreeObserver.addOnScrollChangedListener(gradientMaskListener)
    }

    private fun updateGradientMask() {
        // True while tab content extends past the right edge. The -1 call below checks the left
        // edge the same way.
        val canScrollForward = mBinding.tabLayout.canScrollHorizontally(1) // 右边还可以滚动
        val canScrollBackward = mBinding.tabLayout.canScrollHorizontally(-1) // 左边还可以滚动

        // 更新右侧渐变遮罩：当右边还可以滚动时显示，否则隐藏
        mBinding.rightGradientMask.visibility = if (canScrollForward) View.VISIBLE else View.GONE

        // 更新左侧渐变遮罩：当左边还可以滚动时显示，否则隐藏
        mBinding.leftGradientMask.visibility = if (canScrollBackward) View.VISIBLE else View.GONE
    }

    @SuppressLint("ResourceAsColor")
    private fun onTabStatusChange(tab: TabLayout.Tab, isSelected: Boolean) {
        // 加粗和取消加粗
        tab.customView?.let { tabView ->
            val textView = tabView.findViewById<TextView>(R.id.tvTabTitle)
            if (isSelected) {
                textView.setTextColor(AppUtils.getColor(R.color.transparent_10_black))
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            } else {
                textView.setTextColor(AppUtils.getColor(R.color.color_AEAEB2))
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }
        }
    }

    override fun initData() {
        // The labels come back through mChatRoomTabResult, which initTabLayout consumes.
        redEnvelopesViewModel.getRoomTitle()
    }

    private fun registerViewClick() {
        mBinding.btnServerRank.setOnClickListener {
            ChatRoomRouter.launchChatRoomFullServerRankActivity("全服榜单跳转")
        }
        // Both entrances only launch other screens, tagged with a source string.
        mBinding.ivChatRoomListSearch.click {
            ChatRoomPinsRouter.launchChatRoomSearchActivity("找房搜索")
        }


    }

    private fun initRedEnvelopesEntrance() {
        //红包入口
        mBinding.viewGetRedEntrance.setRedEntranceVisible(true)
        mBinding.viewGetRedEntrance.setOnRedEntranceClickListener {
            handleRedEnvelopesEntranceClick(1)
        }
    }

    /**
     * fromType 1 means the entrance was tapped and 0 means a refresh on resume. The observer opens
     * a room only for 1. When there is no positive user ID, no request is sent and the count is
     * left unchanged.
     */
    private fun handleRedEnvelopesEntranceClick(fromType: Int) {
        // 获取用户ID
        val userId = AppAccountHelper.getUserId()
        if (userId > 0) {
            // 调用room接口，获取拆开的房间号
            redEnvelopesViewModel.getRedEnvelopesRoom(userId, fromType)
        }

    }


    private fun observeRedEnvelopesData() {
        //红包房间号返回
        redEnvelopesViewModel.redEnvelopesRoomIdResult.observe(this) { result ->
            //跳转房间
            val roomId = result.roomId
            //可拆红包房间数
            val unopenRoomCount = result.unopenRoomCount
            // The count updates for every result, whatever its fromType.
            mBinding.viewGetRedEntrance.updateUnReadCount(unopenRoomCount)

            // 只有点击入口时才跳转房间
            if (result.fromType == 1) {
                // A roomId of zero or less means there is no room to open, so only the count
                // changes.
                if (roomId > 0) {
                    activity?.let { ChatRoomPinsRouter.launchChatRoomActivity(it, roomId, 11, "房间列表抢红包入口")}
                }
            }

        }

        //房间标签列表数据更新
        redEnvelopesViewModel.mChatRoomTabResult.observe(this) { result ->
            val tabList = result.labelMainList
            // An empty label list leaves the existing tabs and pages as they are.
            if (tabList.isNotEmpty()) {
                initTabLayout(tabList)
            }
        }

        //房间推荐项数据更新
        redEnvelopesViewModel.mRecommendRoomInfoResult.observe(this) { roomInfo ->
            if (TheRouter.get(IChatRoomService::class.java)?.isMinimizeRoom() == false &&
                !Constants.isShowCreateChatRoomDialog
            ) {
                // Reached only when the room service exists and reports isMinimizeRoom false, and
                // Constants.isShowCreateChatRoomDialog is false. A missing service makes the
                // comparison with false fail, so no dialog appears.
                val dialog = ChatRoomHomeRecommendDialog.newInstance(roomInfo, "")
                dialog.show(childFragmentManager, "")
            }
        }
    }




    /**
     * handleAutoRefresh reads this stamp on the next resume to measure how long the list was away.
     */
    override fun onPause() {
        super.onPause()
        //离开房间列表更新时间
        Constants.leaveChatRoomListTime = System.currentTimeMillis()
    }

    /**
     * Each resume refreshes the red-envelope count with fromType 0, so it never navigates.
     */
    override fun onResume() {
        super.onResume()

        // 调用room接口，获取拆开的房间号、可拆红包房间数
        handleRedEnvelopesEntranceClick(0)

        //处理回复刷新
        handleAutoRefresh()

        //当前适配器的fragment不是resumed状态，触发刷新
        postDelay(200) {
            // After a 200 ms delay, if child pages exist but none is resumed, the pager is set
            // again to the selected tab so that page becomes current.
            val listFragment = childFragmentManager.fragments
            if (listFragment.isEmpty())
                return@postDelay

            val isCurrentFragmentResumed = listFragment.any {
                it.isResumed
            }
            if (!isCurrentFragmentResumed) {
                mBinding.viewPager2.setCurrentItem(mBinding.tabLayout.selectedTabPosition, false)
            }
        }
    }

    /**
     * Zeroing means a later instance treats its first resume as a normal return.
     */
    override fun onDestroy() {
        super.onDestroy()
        //离开房间列表更新时间
        Constants.leaveChatRoomListTime = 0L
    }


    /**
     * 0 means no pause was stamped since the last reset. For example, pausing at t and resuming at
     * t+400000 ms is more than 300000, so labels and recommendations are both fetched. Resuming at
     * t+60000 fetches only the recommendation. Both timed branches reset the stamp.
     */
    private fun handleAutoRefresh() {
        if (Constants.leaveChatRoomListTime == 0L) {
            //正常返回房间列表，只获取推荐房间
            redEnvelopesViewModel.getRecommendRoomInfo()
        } else if (System.currentTimeMillis() - Constants.leaveChatRoomListTime > 300000) {
            //离开房间列表5分钟以上，刷新标签列表和推荐房间
            Constants.leaveChatRoomListTime = 0L
            redEnvelopesViewModel.getRoomTitle()
            redEnvelopesViewModel.getRecommendRoomInfo()
        } else {
            //离开房间列表5分钟内，只获取推荐房间
            Constants.leaveChatRoomListTime = 0L
            redEnvelopesViewModel.getRecommendRoomInfo()
        }
    }


    /**
     * Delivered on the main thread. A family status change resets the timer and always refetches
     * labels and recommendations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFamilyStatusEvent(event: EventFamilyStatus) {
        Constants.leaveChatRoomListTime = 0L
        redEnvelopesViewModel.getRoomTitle()
        redEnvelopesViewModel.getRecommendRoomInfo()
    }


    /**
     * Left empty; loading is done in initData and onResume.
     */
    override fun lazyLoad() {
    }

}
