/*
 * Each test fills FateEndpoints with JSON, then opens FateHomeFragment in a fresh
 * AppCompatActivity kept in pages, so tearDown can run every opened page to destroyed. The waitFor
 * loop advances the main looper in 10 ms steps while the backend answers on its own threads. One
 * test drives FateHomeViewModel directly, and one builds a SocialActionView alone to check its
 * titles and SVGA state.
 */
package com.daltavia.module_fate

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.FateEndpoints
import com.callenia.baselibrary.event.FamilyRecruitBonusRefreshEvent
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.daltavia.module_fate.databinding.FateItemFateUserCommonMaleBinding
import com.daltavia.module_fate.fragment.FateHomeFragment
import com.daltavia.module_fate.viewmodel.FateHomeViewModel
import com.daltavia.module_riches.activity.RechargeCenterActivity
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_common.helper.CommonTabLayoutHelper
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import com.daltavia.pins_common.widget.SocialActionView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.opensource.svgaplayer.SVGAImageView
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import zyxd.fish.imnewlib.chatpage.IMNChatActivity
import zyxd.fish.live.startBackend

/** The fate page against the backend replacement: tabs, user rows, the recruit card, the view model. */
@RunWith(RobolectricTestRunner::class)
class FateHomeTest {
    private lateinit var backend: Backend
    /**
     * Every opened page is recorded here so tearDown can take each one down.
     */
    private val pages = mutableListOf<ActivityController<AppCompatActivity>>()

    @Before
    fun setUp() {
        backend = startBackend()
        ZyBaseAgent.cacheApplication(RuntimeEnvironment.getApplication())
        // The user row with id 100 is the signed-in user and is left out. Three users are added to
        // tab 1 but only two rows show.
        CacheData.mUserId = 100
        CacheData.mSex = 0
    }

    @After
    fun tearDown() {
        // Each page is paused, stopped and destroyed in lifecycle order before the backend stops.
        pages.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    @Test
    fun fateTabShowsTheBackendsTabsAndUsers() {
        // Tab ids 1 and 3 matter: tab 3's rows hide the newcomer badge even for a newcomer.
        FateEndpoints.setTabs(json("""[{"tabId":1,"tabName":"推荐"},{"tabId":3,"tabName":"新人"}]""") as JsonArray)
        FateEndpoints.addUser(1, obj("""{"userId":7,"userName":"阿杰","isVip":true,"onlineStr":"在线","locationBoy":"杭州",
            "userAge":25,"height":180,"job":"设计师","isNewComer":true,"accost":true,"videoCoverThumb":"v.jpg",
            "dynamicList":[{"type":2,"url":"d1.jpg"}],"photoList":["p1.jpg","p2.jpg","p3.jpg"]}"""))
        FateEndpoints.addUser(1, obj("""{"userId":8,"userName":"大伟","isSVip":true,"onlineStr":"3分钟前","userAge":30,"signature":"你好"}"""))
        FateEndpoints.addUser(1, obj("""{"userId":100,"userName":"我自己"}"""))
        FateEndpoints.addUser(3, obj("""{"userId":9,"userName":"新来的","userAge":22,"isNewComer":true}"""))
        val page = openPage()
        val tabLayout = page.findViewById<TabLayout>(R.id.fateTabLayout)
        val rv = page.findViewById<RecyclerView>(R.id.fateRvUser)
        // Both the adapter count and the number of attached children are checked, so bound views
        // exist before they are read.
        waitFor { rv.adapter?.itemCount == 2 && rv.childCount == 2 }

        assertEquals(listOf("推荐", "新人"), (0 until tabLayout.tabCount).map { title(tabLayout, it).text.toString() })
        // The selected tab's title uses #303030 and the others use #999999. The indicator is shown
        // only for the selected tab.
        assertEquals(Color.parseColor("#303030"), title(tabLayout, 0).currentTextColor)
        assertEquals(Color.parseColor("#999999"), title(tabLayout, 1).currentTextColor)
        assertEquals(View.VISIBLE, indicator(tabLayout, 0).visibility)
        assertEquals(View.GONE, indicator(tabLayout, 1).visibility)

        val vip = FateItemFateUserCommonMaleBinding.bind(rv.getChildAt(0))
        assertEquals("阿杰", vip.tvName.text.toString())
        // VIP names are #B110FD, while SVIP names are #FF383D (second row).
        assertEquals(Color.parseColor("#B110FD"), vip.tvName.currentTextColor)
        // Every field after location gets a "| " prefix, and units are appended: 25 becomes "|
        // 25岁" and 180 becomes "| 180cm".
        assertEquals(listOf("杭州", "| 25岁", "| 180cm", "| 设计师"),
            listOf(vip.tvLocation, vip.tvAge, vip.tvHigh, vip.tvJob).map { it.text.toString() })
        // A user with photos shows the image list and no signature. The second row, with a
        // signature and no photos, shows the reverse.
        assertTrue(vip.vOnline.isShown && vip.tvNewcomer.isShown && vip.rvImage.isShown && !vip.tvSign.isShown)
        assertEquals(3, vip.rvImage.adapter!!.itemCount)
        // This row has accost true and shows "拍一拍". The second row has no accost field and shows
        // "私聊".
        assertEquals("拍一拍", actionTitle(vip.socialActionView))

        val svip = FateItemFateUserCommonMaleBinding.bind(rv.getChildAt(1))
        assertEquals(Color.parseColor("#FF383D"), svip.tvName.currentTextColor)
        // A missing location gives an empty text. The age has no prefix when the location is
        // empty.
        assertEquals("" to "30岁", svip.tvLocation.text.toString() to svip.tvAge.text.toString())
        // The online dot shows for "在线" but not for "3分钟前".
        assertTrue(svip.tvSign.isShown && !svip.rvImage.isShown && !svip.vOnline.isShown)
        assertEquals("私聊", actionTitle(svip.socialActionView))

        // The newcomers' tab (id 3) hides the newcomer badge; the tab styles swap.
        tabLayout.getTabAt(1)!!.select()
        waitFor { rv.adapter?.itemCount == 1 && rv.childCount == 1 }
        assertFalse(FateItemFateUserCommonMaleBinding.bind(rv.getChildAt(0)).tvNewcomer.isShown)
        assertEquals(Color.parseColor("#999999"), title(tabLayout, 0).currentTextColor)
        assertEquals(View.VISIBLE, indicator(tabLayout, 1).visibility)
        // With showIndicator false, the indicator is hidden even on the selected tab.
        CommonTabLayoutHelper.onTabStatusChange(tabLayout.getTabAt(1)!!.customView, true, showIndicator = false)
        assertEquals(View.GONE, indicator(tabLayout, 1).visibility)
    }

    @Test
    fun topMenuShowsTheBackendsEntriesAndATapOpensOne() {
        // The first entry has a jumpUrl, which opens the web dialog. The second has a newJumpUrl
        // route, which starts an activity.
        FateEndpoints.setTopMenu(json("""[{"tabId":5,"tabName":"速配","jumpUrl":"${backend.url()}h5/match"},
            {"tabId":6,"tabName":"充值","icon":"rank.png","newJumpUrl":"/riches/RechargeCenterActivity"}]""") as JsonArray)
        val menu = openPage().findViewById<ViewGroup>(R.id.fateTopMenu)
        waitFor { menu.childCount == 2 }
        assertEquals(listOf("速配", "充值"), (0..1).map { menu.getChildAt(it).findViewById<TextView>(R.id.tvMenuTitle).text.toString() })
        // The first entry has no icon field but still ends up with a drawable.
        assertNotNull(menu.getChildAt(0).findViewById<ImageView>(R.id.ivMenuIcon).drawable)

        menu.getChildAt(0).performClick()
        // Idling lets the dialog's fragment transaction commit, so it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val web = pages.last().get().supportFragmentManager.findFragmentByTag("CommonWebDialog")!!
        // The dialog receives the entry's URL as jump_url and its name as open_source.
        assertEquals(backend.url() + "h5/match", web.requireArguments().getString("jump_url"))
        assertEquals("速配", web.requireArguments().getString("open_source"))

        menu.getChildAt(1).performClick()
        assertEquals(RechargeCenterActivity::class.java.name, shadowOf(pages.last().get()).nextStartedActivity.component?.className)
    }

    @Test
    fun privateChatOpensTheChatPageWithThatUser() {
        FateEndpoints.setTabs(json("""[{"tabId":1,"tabName":"推荐"}]""") as JsonArray)
        FateEndpoints.addUser(1, obj("""{"userId":8,"userName":"大伟","userAvatar":"a.jpg"}"""))
        val rv = openPage().findViewById<RecyclerView>(R.id.fateRvUser)
        waitFor { rv.childCount == 1 }
        FateItemFateUserCommonMaleBinding.bind(rv.getChildAt(0)).socialActionView.performClick()
        val intent = shadowOf(pages.last().get()).nextStartedActivity
        // The user id is passed as a string, "8".
        assertEquals("8", intent.getStringExtra("user_id"))
        // A chat page started from that intent shows the user's name as its title.
        val chat = Robolectric.buildActivity(IMNChatActivity::class.java, intent).setup().get()
        assertEquals("大伟", chat.title.toString())
    }

    @Test
    fun recruitCardShowsTheCountAndRefetchesOnTheRefreshEvent() {
        FateEndpoints.setRecruitBonus(100, 3, true)
        val page = openPage()
        val card = page.findViewById<View>(R.id.fateRecruitView)
        val text = { card.findViewById<TextView>(R.id.familyRecruitTv)?.text?.toString() }
        // Count 3 with visibility true gives a shown card with the count in its text.
        waitFor { card.isShown && text() == "3个红包待领取" }

        FateEndpoints.setRecruitBonus(100, 5, true)
        EventBus.getDefault().post(FamilyRecruitBonusRefreshEvent(false))
        // received size is 2 below, the first fetch plus one more. Only one of these two events,
        // false and true, led to a request.
        EventBus.getDefault().post(FamilyRecruitBonusRefreshEvent(true))
        waitFor { text() == "5个红包待领取" }
        assertEquals(2, backend.received("fate/redPackageRecruitInlet").size)

        card.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val web = pages.last().get().supportFragmentManager.findFragmentByTag("CommonWebDialog")!!
        // Tapping the card opens the web dialog on the recruit inlet page.
        assertTrue(web.requireArguments().getString("jump_url")!!.contains("pages/red_package_recruit-inlet/redPacketRecruitInlet"))

        FateEndpoints.setRecruitBonus(100, 0, false)
        EventBus.getDefault().post(FamilyRecruitBonusRefreshEvent(true))
        waitFor { !card.isShown }
        // The card is hidden, but its text still shows the new count of 0.
        assertEquals("0个红包待领取", text())
    }

    @Test
    fun viewModelHandsEachAnswerToItsFlow() {
        FateEndpoints.setTabs(json("""[{"tabId":1,"tabName":"推荐"},{"tabId":2,"tabName":"附近","nearby":true}]""") as JsonArray)
        FateEndpoints.setTopMenu(json("""[{"tabId":5,"tabName":"速配"}]""") as JsonArray)
        // The view model is used without a fragment. Its results are read from its flows and
        // LiveData.
        val vm = FateHomeViewModel()
        vm.requestHomeTableList()
        vm.requestHomeTopMenuList()
        vm.requestUpdateNearbyTab()
        // All three requests run at once, so the loop waits until each one has a value.
        waitFor { vm.homeTableFlow.value is HttpResult.Success && vm.updateNearbyTabFlow.value is HttpResult.Success && vm.mLiveData4tHomeMenu.value != null }
        assertEquals(2, (vm.homeTableFlow.value as HttpResult.Success).data!!.size)
        assertEquals("速配", vm.mLiveData4tHomeMenu.value!![0].tabName)
        assertEquals("附近", (vm.updateNearbyTabFlow.value as HttpResult.Success).data!!["tabName"].asString)

        // The age filter belongs to the tab that was current when it was set.
        vm.setNearbyTabIndex(1)
        vm.setAgeFilterList(listOf(18, 25))
        // Making index 1 current makes it the nearby tab. The filter set before the switch is not
        // returned for it.
        vm.currTabIndex = 1
        assertTrue(vm.isNearbyTab())
        assertNull(vm.getAgeFilterList())

        // A request that fails on the way (here a 404) ends in Failure, not Loading.
        GlobalAppConfigManager.updateBaseHttpUrl(backend.url() + "missing/")
        vm.requestHomeTableList()
        // Waiting for Failure shows that a request which fails does not leave the flow stuck on
        // Loading.
        waitFor { vm.homeTableFlow.value is HttpResult.Failure }
    }

    @Test
    fun socialActionViewTitlesAndSvga() {
        val view = SocialActionView(RuntimeEnvironment.getApplication())
        val svga = view.findViewById<SVGAImageView>(R.id.svgaView)
        val icon = view.findViewById<View>(R.id.ivOperationIcon)
        view.setAccost(true, 1)
        assertEquals("搭讪", actionTitle(view))
        view.showSvgaAnimation()
        // While animating, the icon is INVISIBLE, not GONE, and the SVGA view is shown in its
        // place.
        assertTrue(svga.isAnimating && svga.visibility == View.VISIBLE && icon.visibility == View.INVISIBLE)
        view.setAccost(false, 1)
        assertEquals("私聊", actionTitle(view))
        // Switching accost off stops the animation and restores the icon.
        assertTrue(!svga.isAnimating && svga.visibility == View.INVISIBLE && icon.visibility == View.VISIBLE)
        view.setAccost(true, 0)
        // With accost true, the second argument decides the title: 1 gives "搭讪" and 0 gives "拍一拍".
        assertEquals("拍一拍", actionTitle(view))
    }

    private fun openPage(): View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { pages.add(it) }.setup().get()
        // commitNow attaches the fragment synchronously. The content view returned is where its
        // views can be found.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FateHomeFragment()).commitNow()
        return activity.findViewById(android.R.id.content)
    }

    private fun title(tabs: TabLayout, i: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tvTabTitle)

    private fun indicator(tabs: TabLayout, i: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<View>(R.id.ivTabIndicator)

    private fun actionTitle(view: View) = view.findViewById<TextView>(R.id.tvOperationTitle).text.toString()

    private fun json(text: String) = JsonParser.parseString(text)

    private fun obj(text: String) = json(text) as JsonObject

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // The deadline is checked before each step, so a condition that is never met fails
            // with "timed out" after 10 seconds.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}
