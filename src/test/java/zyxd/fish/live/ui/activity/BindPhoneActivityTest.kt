/*
 * Tests BindPhoneActivity against the backend for user 7. It covers how the submit button becomes
 * clickable, the phone-number checks, and the code countdown. It also covers a successful bind,
 * which stores the number and closes the page, the refusal and network-failure messages, and the
 * logout that follows leaving the page. The bind helper runs the whole flow: it types a number,
 * requests a code, waits for the backend to issue one, and submits, counting bindAccount requests
 * so each wait sees only its own submit.
 */
package zyxd.fish.live.ui.activity

import android.os.Looper
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import backend.SettingsEndpoints
import com.daltavia.pins_common.manager.GlobalAppConfigManager
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import zyxd.fish.live.R
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.BindPhoneHelper
import zyxd.fish.live.manager.InitSdkPlat
import java.time.Duration
import zyxd.fish.live.startBackend
import zyxd.fish.live.waitFor

@RunWith(RobolectricTestRunner::class)
class BindPhoneActivityTest {
    private lateinit var backend: Backend
    private val phone = "13912345678"

    @Before
    fun setUp() {
        backend = startBackend()
        CacheData.mUserId = 7L
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(): ActivityController<BindPhoneActivity> =
        Robolectric.buildActivity(BindPhoneActivity::class.java).setup()


    private fun BindPhoneActivity.text(id: Int): TextView = findViewById(id)

    /** Types [number], asks for a code, types [code] (null: the one issued) and submits. */
    private fun BindPhoneActivity.bind(number: String, code: String?) {
        // The code already issued for this number is remembered, so the wait only passes once a
        // new code has been issued.
        val old = SettingsEndpoints.issuedCode(number)
        text(R.id.bind_phone_input).text = number
        text(R.id.bind_get_code_btn).performClick()
        waitFor { SettingsEndpoints.issuedCode(number).let { it != null && it != old } }
        text(R.id.bind_code_input).text = code ?: SettingsEndpoints.issuedCode(number)
        // The count is taken before the click, so the wait below needs a request from this submit.
        val before = backend.received("core/bindAccount").size
        text(R.id.bind_submit_btn).performClick()
        waitFor { backend.received("core/bindAccount").size > before }
    }

    @Test
    fun theSubmitButtonWaitsForPhoneAndCode() {
        val page = open().get()
        val tip = page.text(R.id.bind_phone_tip).text as Spanned
        assertTrue(tip.startsWith("为了您的交友体验，请绑定手机号"))
        // The tip text is expected to contain exactly one image span.
        assertEquals(1, tip.getSpans(0, tip.length, ImageSpan::class.java).size)
        val submit = page.text(R.id.bind_submit_btn)
        // Submit stays unclickable until both the phone and the code fields hold text, and
        // clearing the phone disables it again.
        assertFalse(submit.isClickable)
        page.text(R.id.bind_phone_input).text = phone
        assertEquals(View.VISIBLE, page.text(R.id.bind_phone_clear).visibility)
        page.text(R.id.bind_code_input).text = "1234"
        assertTrue(submit.isClickable)
        page.text(R.id.bind_phone_clear).performClick()
        assertEquals("", page.text(R.id.bind_phone_input).text.toString())
        assertFalse(submit.isClickable)
    }

    @Test
    fun aNumberThatIsNot11DigitsGetsNoCode() {
        val page = open().get()
        page.text(R.id.bind_get_code_btn).performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        // Ten digits is rejected before any request, so getTelCode is never called.
        page.text(R.id.bind_phone_input).text = "1391234567"
        page.text(R.id.bind_get_code_btn).performClick()
        assertEquals("电话号码格式错误", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.received("core/getTelCode").isEmpty())
    }

    @Test
    fun aCodeRequestStartsTheCountdown() {
        val page = open().get()
        val button = page.text(R.id.bind_get_code_btn)
        page.text(R.id.bind_phone_input).text = phone
        button.performClick()
        waitFor { SettingsEndpoints.issuedCode(phone) != null }
        // Field c of the code request must carry this fixed value.
        assertEquals("ui6_ly_huawei", backend.received("core/getTelCode").single().get("c").asString)
        assertEquals("60s重发", button.text.toString())
        assertFalse(button.isClickable)
        // One second of main-looper time takes the label from 60 to 59; 60 more seconds ends the
        // countdown and makes the button clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("59s重发", button.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("获取验证码", button.text.toString())
        assertTrue(button.isClickable)
    }

    @Test
    fun theIssuedCodeBindsThePhoneAndClosesThePage() {
        var closed = false
        // The hook is set before the page opens and is expected to run only once the page is
        // destroyed, not merely finished.
        BindPhoneHelper.onClosed = { closed = true }
        val controller = open()
        controller.get().bind(phone, null)
        waitFor { controller.get().isFinishing }
        assertEquals(phone, CacheData.userPhoneNumber)
        assertEquals(phone, CacheData.loginNumber)
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        controller.destroy()
        assertTrue(closed)
    }

    @Test
    fun refusalsAndFailuresShowTheirMessageAndThePageStays() {
        val page = open().get()
        // A wrong code leaves the page open with the error message.
        page.bind(phone, "12345")
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(page.isFinishing)
        // A second page binds the number for user 7, so that user 8 is refused for the same number
        // below.
        open().get().bind(phone, null)
        CacheData.mUserId = 8L
        val other = open().get()
        other.bind(phone, null)
        waitFor { ShadowToast.getTextOfLatestToast() == "手机号已被绑定" }
        assertFalse(other.isFinishing)
        // Pointing the base URL at port 1 on localhost makes the submit fail to connect, which
        // produces the network-error message.
        GlobalAppConfigManager.updateBaseHttpUrl("http://127.0.0.1:1/")
        other.text(R.id.bind_submit_btn).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "网络异常，请稍后再试" }
        assertFalse(other.isFinishing)
    }

    @Test
    fun leavingThePageLogsOut() {
        // Initialising the SDK logs user 7 into IM, so the logout below is observable.
        InitSdkPlat.init(RuntimeEnvironment.getApplication(), 0)
        assertEquals("7", V2TIMManager.getInstance().loginUser)
        val page = open().get()
        // Going back finishes the page, resets mUserId to 0 and clears the IM login user.
        page.onBackPressed()
        assertTrue(page.isFinishing)
        assertEquals(0L, CacheData.mUserId)
        assertNull(V2TIMManager.getInstance().loginUser)
        val other = open().get()
        // The first child of the title bar closes the page as well.
        other.findViewById<ViewGroup>(R.id.title_bar).getChildAt(0).performClick()
        assertTrue(other.isFinishing)
    }
}
