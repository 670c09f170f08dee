/*
 * Drives the price-setting activity under Robolectric against the local HTTP backend from
 * startBackend. It checks the labels drawn from the backend's config, the tier picker (a CoinsView
 * found anywhere in the window) and the core/setVisualConfig bodies the page posts. setUp resets
 * four CacheData globals and the UI type before each test, and a test overrides them before
 * calling open. choose ties this together: it counts the set requests received so far, taps a row,
 * picks and confirms a tier, then returns the newest body once the count has grown.
 */
package zyxd.fish.live.ui.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.event.SetPriceBackEvent
import com.hntl.tl.R
import kotlinx.android.synthetic.main.activity_visual_setting.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.startBackend
import zyxd.fish.live.ui.view.CoinsView
import zyxd.fish.live.waitFor

@RunWith(RobolectricTestRunner::class)
class VisualSettingActivityTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
        // User id 7 is what the set body carries under "a"; sex 0 shows prices directly, while sex
        // 1 without the backend's r flag shows "请先认证" instead.
        CacheData.mUserId = 7L
        CacheData.mSex = 0
        // The contact row opens a picker only when a phone number is cached;
        // theContactPriceNeedsAPhoneNumber sets it to null.
        CacheData.setPhoneNumber = "13800000000"
        InitConfig.UI_TYPE = AppUiType.UI5
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(): VisualSettingActivity {
        // setup() runs create, start and resume, so the page has sent its first config read when
        // this returns.
        val page = Robolectric.buildActivity(VisualSettingActivity::class.java).setup().get()
        // Waits for the first answer to be drawn; "请先认证" also counts as non-empty, so this works
        // for the unverified case too.
        waitFor { page.tv_video_price.text.isNotEmpty() }
        return page
    }


    /**
     * Depth-first, checking the view itself before its children, and returns the first match or
     * null; the unchecked cast only holds if match accepts nothing but a T.
     */
    private fun <T : View> View.find(match: (View) -> Boolean): T? {
        @Suppress("UNCHECKED_CAST")
        if (match(this)) return this as T
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find<T>(match)?.let { return it }
        return null
    }

    /**
     * Null means no picker is showing, which tests use to prove a cancel, a confirm or a refused
     * tap closed or never opened it.
     */
    private fun Activity.picker(): CoinsView? = window.decorView.find { it is CoinsView }

    /** Taps [row], picks the tier labelled [tier] (null: keep the checked one), confirms, waits for the set. */
    private fun Activity.choose(row: View, tier: String?): com.google.gson.JsonObject {
        // Taken before the tap so the wait below sees this request, not one left by an earlier
        // choose on the same page.
        val before = backend.received("core/setVisualConfig").size
        row.performClick()
        val picker = picker()!!
        if (tier != null) picker.find<TextView> { it is TextView && it.text == tier }!!.performClick()
        picker.find<TextView> { it is TextView && it.text == "确定" }!!.performClick()
        // The picker must close on confirm itself, before the backend has answered.
        assertNull(picker())
        waitFor { backend.received("core/setVisualConfig").size > before }
        // Backend.received lists oldest first, so last() is the body this call just caused.
        return backend.received("core/setVisualConfig").last()
    }

    @Test
    fun showsTheTiersAndPricesTheBackendHolds() {
        val page = open()
        assertEquals("收费设置", page.title)
        assertEquals("20金币", page.tv_video_price.text.toString())
        assertEquals("2金币", page.sfmessage_tv.text.toString())
        assertEquals("50", page.tv_contact_price.text.toString())
        assertEquals("未设置", page.tv_discount_video_price.text.toString())
        assertEquals("已修改0次", page.video_set_times.text.toString())
        page.video_price_set.performClick()
        // The picker root is itself a ViewGroup and find checks it first, so excluding CoinsView
        // lands on the first inner group, the tier rows.
        val rows = page.picker()!!.find<ViewGroup> { it is ViewGroup && it !is CoinsView }!!
        assertEquals("20金币", (rows.getChildAt(0) as TextView).text.toString())
        assertEquals(5, rows.childCount) // four video tiers and the buttons
        page.picker()!!.find<TextView> { it is TextView && it.text == "取消" }!!.performClick()
        assertNull(page.picker())
        // Cancel closes the picker without sending anything.
        assertTrue(backend.received("core/setVisualConfig").isEmpty())
    }

    @Test
    fun aChosenVideoPriceIsSentShownAndReadBack() {
        val page = open()
        val sent = page.choose(page.video_price_set, "40金币")
        // Key e holds the video price, f the chat price, g the contact price and h the discount
        // price, as the tests below read them.
        assertEquals(7, sent.get("a").asLong)
        assertEquals(40, sent.get("e").asInt)
        // The label and count change only after a later read-back, hence the waits rather than
        // direct asserts.
        waitFor { page.tv_video_price.text.toString() == "40金币" }
        waitFor { page.video_set_times.text.toString() == "已修改1次" }
        assertEquals("40金币", page.tv_video_price.text.toString())
    }

    @Test
    fun aChosenChatPriceIsSentAndReadBack() {
        // Gives user 7 a record with r set to 1; together with sex 1 the chat row then opens a
        // picker, unlike the unverified test where no r is added.
        backend.addUser(7).addProperty("r", 1)
        CacheData.mSex = 1
        val page = open()
        assertEquals(5, page.choose(page.lin_sfmsg, "5金币").get("f").asInt)
        waitFor { page.msg_set_times.text.toString() == "已修改1次" }
        assertEquals("5金币", page.sfmessage_tv.text.toString())
    }

    @Test
    fun anUnverifiedManIsSentToVerifyAndGetsNoPicker() {
        CacheData.mSex = 1
        val page = open()
        assertEquals("请先认证", page.tv_video_price.text.toString())
        assertEquals("请先认证", page.sfmessage_tv.text.toString())
        assertEquals(View.GONE, page.video_set_times.visibility)
        page.video_price_set.performClick()
        assertNull(page.picker())
        // nextStartedActivity removes the intent it returns, so the check after the second tap
        // sees that tap's start.
        assertEquals(VerifyCentrePage::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
        page.lin_sfmsg.performClick()
        assertNull(page.picker())
        assertEquals(VerifyCentrePage::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
    }

    @Test
    fun theContactPriceNeedsAPhoneNumber() {
        CacheData.setPhoneNumber = null
        val page = open()
        page.contact_price_set.performClick()
        assertEquals("请先设置联系方式", ShadowToast.getTextOfLatestToast())
        assertNull(page.picker())
        assertTrue(backend.received("core/setVisualConfig").isEmpty())
    }

    @Test
    fun theContactPickerStartsOnTheContactPrice() {
        val page = open()
        assertEquals(100, page.choose(page.contact_price_set, "100金币").get("g").asInt)
        // Read back from the backend, the contact label shows the bare number without "金币".
        waitFor { page.tv_contact_price.text.toString() == "100" }
        // A null tier confirms the preselected one, which has to be the 100 just set.
        assertEquals(100, page.choose(page.contact_price_set, null).get("g").asInt)
    }

    @Test
    fun aPriceCanBeChosenWhileTheContactLabelShowsATier() {
        val page = open()
        // Replaces the read handler, since handlers are keyed by path; the set still succeeds but
        // the following read fails with this message.
        backend.on("core/getVisualConfig") { throw Backend.Fail(9, "读取失败") }
        page.choose(page.contact_price_set, "200金币")
        waitFor { ShadowToast.getTextOfLatestToast() == "读取失败" }
        // With the read failing, the label keeps the tier text "200金币" rather than the read-back
        // form.
        waitFor { page.tv_contact_price.text.toString() == "200金币" }
        assertEquals(10, page.choose(page.lin_sfmsg, "10金币").get("f").asInt)
    }

    @Test
    fun theDiscountPickerStartsOnTheOfferedTier() {
        val page = open()
        // No discount was set (the label said "未设置"), yet the preselected tier sends 15.
        assertEquals(15, page.choose(page.discount_video_price_set, null).get("h").asInt)
        waitFor { page.discount_video_set_times.text.toString() == "已修改1次" }
        assertEquals("15金币", page.tv_discount_video_price.text.toString())
    }

    @Test
    fun womenGetTheVideoTipsAndTheGoddessLink() {
        val page = open()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.videoSetTip2).visibility)
        assertTrue(page.findViewById<TextView>(R.id.videoSetTip3).text.startsWith("3."))
        page.video_set_good_woman.performClick()
        assertEquals(GoddessWebActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)

        // Each open builds a new activity that reads InitConfig and CacheData at that moment;
        // earlier pages stay alive.
        InitConfig.UI_TYPE = AppUiType.UI12
        val ui12 = open()
        assertEquals(View.GONE, ui12.findViewById<View>(R.id.videoSetTip2).visibility)
        assertTrue(ui12.findViewById<TextView>(R.id.videoSetTip3).text.startsWith("2."))

        CacheData.mSex = 1
        val man = open()
        assertEquals(View.GONE, man.video_price_set_tip_ll.visibility)
        assertEquals(View.GONE, man.discount_video_price_set.visibility)
    }

    @Test
    fun closingThePageIsAnnounced() {
        val events = ArrayList<SetPriceBackEvent>()
        val listener = object {
            @Subscribe
            fun on(e: SetPriceBackEvent) {
                events.add(e)
            }
        }
        EventBus.getDefault().register(listener)
        Robolectric.buildActivity(VisualSettingActivity::class.java).setup().destroy()
        EventBus.getDefault().unregister(listener)
        // single() fails on zero or several events; the listener is registered only around this
        // activity's life, so posts from elsewhere aren't counted.
        assertEquals(true, events.single().isBack)
    }
}
