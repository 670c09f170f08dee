/*
 * Hosts MineFragment in a bare AppCompatActivity under Robolectric, backed by the local backend.
 * It checks the profile page the fragment draws, how it reacts to EventBus events, the pages its
 * entries start and the layout chosen per UI type. setUp seeds user 7's record with wire keys,
 * clears the cached MyUserInfoInit.info and HomePageData.dailySign so only backend data is drawn,
 * and sets UI5; a test may change the UI type before open. tearDown destroys the host only when
 * open ran, then stops the server.
 */
package zyxd.fish.live.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.Backend
import backend.MineEndpoints
import com.callenia.baselibrary.bean.NewcomerGiftPackGoodsRes
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.event.EventDispatchingMineUserInfo
import com.callenia.baselibrary.event.EventRechargeCenterBack
import com.callenia.baselibrary.eventbus.EventWeb
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hntl.tl.R
import com.youth.banner.Banner
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.data.HomePageData
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.startBackend
import zyxd.fish.live.ui.activity.MyIncomeActivity
import zyxd.fish.live.ui.activity.RelationActivity
import zyxd.fish.live.ui.activity.WealthLevelActivity
import zyxd.fish.live.utils.MyUserInfoInit
import zyxd.fish.live.waitFor

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private lateinit var backend: Backend
    private lateinit var host: ActivityController<AppCompatActivity>
    private lateinit var page: MineFragment

    @Before
    fun setUp() {
        backend = startBackend()
        CacheData.mUserId = 7
        CacheData.mSex = 1
        MyUserInfoInit.info = null
        HomePageData.dailySign = null
        InitConfig.UI_TYPE = AppUiType.UI5
        // Tests match a to myUserName, t, h and g to the first three counters, serviceUnread to
        // mineTabNum and signDays to the sign line; b is left empty.
        backend.addUser(7).apply {
            addProperty("a", "小鱼")
            addProperty("b", "")
            addProperty("t", 12)
            addProperty("h", 3)
            addProperty("g", 5)
            addProperty("guardNum", 2)
            addProperty("q1", 1)
            addProperty("serviceUnread", 4)
            addProperty("signDays", 3)
        }
    }

    @After
    fun tearDown() {
        // The guard keeps an uninitialized host from throwing here and hiding the test's own
        // failure.
        if (::host.isInitialized) host.destroy()
        backend.stop()
    }

    private fun open() {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        page = MineFragment()
        // commitNow adds the fragment synchronously into the activity's content frame, so
        // requireView works as soon as open returns.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
    }

    private fun <T : View> find(id: Int): T = page.requireView().findViewById(id)

    private fun text(id: Int) = find<TextView>(id).text.toString()

    /** Runs the main looper until [done], while the backend's answers come in. */

    @Test
    fun drawsTheUsersInfoFromTheBackend() {
        open()
        // The user info arrives from the backend after the view exists, so each first read waits
        // for it.
        waitFor { text(R.id.myUserName) == "小鱼" }
        assertEquals("ID:7", text(R.id.myUserId))
        assertEquals(listOf("12", "3", "5", "3"),
            listOf(R.id.myFriendNum, R.id.myLikeNum, R.id.myLikeMeNum, R.id.myGuardNum).map(::text))
        // the profile has a nickname only: a third of it
        waitFor { find<View>(R.id.remindLl).visibility == View.VISIBLE }
        // The completeness message is the first child of remindLl.
        assertEquals("资料完整度33%，去完善资料", (find<LinearLayout>(R.id.remindLl).getChildAt(0) as TextView).text)
        waitFor { text(R.id.mineTabNum) == "4" }
        assertEquals("今日未签到，已连续签到3天", text(R.id.myDailySignTxt))
    }

    @Test
    fun freshInfoRedrawsThePage() {
        open()
        waitFor { text(R.id.myUserName) == "小鱼" }
        EventBus.getDefault().post(EventDispatchingMineUserInfo(UserInfo(a = "大鱼", t = 40)))
        // Asserted without waiting: the test expects the redraw to happen within post.
        assertEquals("大鱼", text(R.id.myUserName))
        assertEquals("40", text(R.id.myFriendNum))
    }

    @Test
    fun entriesOpenTheirPages() {
        open()
        find<View>(R.id.myLikeMeLl).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RelationActivity::class.java.name, started.component!!.className)
        // The like-me entry opens RelationActivity with type 3.
        assertEquals(3, started.getIntExtra("type", 0))
        // a web page's command 20 opens the income page
        EventBus.getDefault().post(EventWeb(20))
        assertEquals(MyIncomeActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        find<View>(R.id.myRichesLvF).performClick()
        assertEquals(WealthLevelActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        find<View>(R.id.myCopy).performClick()
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy entry puts the bare user id on the clipboard.
        assertEquals("7", clip.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun aUiTypePicksItsLayout() {
        InitConfig.UI_TYPE = AppUiType.UI3
        open()
        // only mine_fragment_layout_ui3 has both; the page draws on it
        assertNotNull(page.requireView().findViewById(R.id.myPayWomanLl))
        assertNotNull(page.requireView().findViewById(R.id.myDailyUnread))
        // Confirms the backend's info is drawn on this layout too.
        waitFor { text(R.id.myUserName) == "小鱼" }
    }

    @Test
    fun bannerOnUi4ShowsTheBackendsBanners() {
        InitConfig.UI_TYPE = AppUiType.UI4
        // The banner list is set before open, so the page's first banner request gets this one
        // entry.
        MineEndpoints.setBanners(6, JsonArray().apply { add(JsonObject().apply { addProperty("a", "x.png") }) })
        open()
        waitFor { find<View>(R.id.my_banner).visibility == View.VISIBLE }
        assertEquals(1, find<Banner<*, *>>(R.id.home_banner).adapter.realCount)
    }

    @Test
    fun newcomerPackShowsOnTheNextResume() {
        open()
        EventBus.getDefault().post(EventRechargeCenterBack(true, NewcomerGiftPackGoodsRes()))
        // The event alone shows nothing; the dialog must not be present until the page resumes
        // again.
        assertNull(page.parentFragmentManager.findFragmentByTag("NewcomerGiftPackDialog"))
        host.pause().resume()
        // Runs pending fragment transactions so a dialog added during resume can be found by its
        // tag.
        page.parentFragmentManager.executePendingTransactions()
        assertNotNull(page.parentFragmentManager.findFragmentByTag("NewcomerGiftPackDialog"))
    }
}
