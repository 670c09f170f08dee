/*
 * Drives CallActivity as the caller through a whole call, starting from the extras of a plain
 * call. The helpers build on each other: openCall builds the screen, invitation waits for the
 * videoCall invite and returns its id, and acceptedCall accepts it as user 200 and waits for the
 * in-call layout. callOfSixtySeconds adds a balance and a price, then drives seven heartbeats by
 * moving the looper clock 10 s at a time. Assertions read the backend's recorded requests by path,
 * the engine's room state, signalling and sent messages on Peer, and dialogs and toasts through
 * Robolectric shadows.
 */
package zyxd.fish.live.call

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.daltavia.module_riches.activity.RechargeCenterActivity
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.imsdk.v2.V2TIMManager.Peer
import com.tencent.trtc.TRTCCloud
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import zyxd.fish.live.R
import zyxd.fish.live.function.http.FunctionApiService
import zyxd.fish.live.ui.activity.CallActivity
import zyxd.fish.live.ui.video.MyTxCloudView
import java.time.Duration

/** The caller's call screen, user 100 calling user 200, with the engine, the stand-ins and the backend. */
@RunWith(RobolectricTestRunner::class)
class CallActivityTest : CallTestBase() {

    /** Opens the screen with the extras SpeedDatingHelper sends (a plain call: extra type 0). */
    private fun openCall(): CallActivity {
        val intent = Intent(host, CallActivity::class.java)
            .putExtra("user_avatar", "avatar200.png").putExtra("user_nick", "小美")
            .putExtra("user_id", 200L).putExtra("video_type", 2).putExtra("soundnum", 0)
            .putExtra("chatsex", 0).putExtra("orderid", "").putExtra("source", "速配").putExtra("price", 0)
            .putExtra(Constants.VIDEO_EXTRA_TYPE, 0).putExtra("discountType", 0)
        // Hands the controller to open from CallTestBase, which returns the activity.
        return open(Robolectric.buildActivity(CallActivity::class.java, intent))
    }

    /** The call's invitation: the latest signal sent, once it is a call's. */
    private fun invitation(): String {
        // Waits until the newest invite has succeeded and its data carries "cmd":"videoCall".
        // ?.run returns null while no invite exists yet, and == true turns that into false.
        waitFor("invitation sent") { Peer.getSignalingCalls().lastOrNull { it.action == "invite" }?.run { success && data.contains("\"cmd\":\"videoCall\"") } == true }
        // Returns the id of the same newest invite the wait just checked.
        return Peer.getSignalingCalls().last { it.action == "invite" }.inviteID
    }

    /** The call placed and accepted by 200; returns the screen. */
    private fun acceptedCall(): CallActivity {
        val call = openCall()
        Peer.accept(invitation(), signal(null))
        // layout_accept turning visible marks the switch from the ringing screen to the in-call
        // screen.
        waitFor("in-call screen") { call.findViewById<View>(R.id.layout_accept).visibility == View.VISIBLE }
        return call
    }

    private fun <T : View> CallActivity.view(id: Int) = findViewById<T>(id)

    /**
     * Touches the centre of the view with that id rather than clicking it, so any view lying over
     * it gets the event.
     */
    private fun CallActivity.touch(id: Int) = touch(view<View>(id))

    /** A finger on the middle of the view: the touch goes to whatever view is on top there. */
    private fun CallActivity.touch(v: View) {
        // Idles first so the location and size are read after the latest layout pass.
        idle()
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up at the view's centre in window coordinates, sent through the decor view.
            // For example, a view at (100, 200) sized 80×40 is touched at (140, 220).
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
        }
        idle()
    }

    /**
     * idleFor advances the paused main looper's clock and runs every task that falls due. A
     * one-second repeating task therefore runs three times for tick(3).
     */
    private fun tick(seconds: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Builds and binds a fresh holder for each adapter position, so lines not laid out on screen
     * are still read. Each item view is cast to TextView; an empty list comes back while no
     * adapter is set.
     */
    private fun lines(call: CallActivity): List<String> {
        val list = call.view<MaxHeightRecyclerView>(R.id.lv_message)
        val adapter = list.adapter ?: return emptyList()
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, i)
            (holder.itemView as TextView).text.toString()
        }
    }

    /** 100 with coins calls 200 at 10 coins a minute; the call runs 60 s, its first heartbeat and one every 10 s. */
    private fun callOfSixtySeconds(coins: Int): CallActivity {
        // User 100's "s" holds the coins given, and 200's "e" is set to the 10-a-minute price from
        // the doc comment.
        backend.addUser(100).addProperty("s", coins)
        backend.user(200)!!.addProperty("e", 10)
        val call = acceptedCall()
        // The first heartbeat comes without a tick and each later one after a 10 s tick: seven
        // heartbeats over 60 s, each awaited by its running count.
        for (n in 1..7) {
            if (n > 1) tick(10)
            waitFor("heartbeat $n") { backend.received("core/videoHeart").size >= n }
        }
        return call
    }

    /** Taps the gift at position on the gift panel. */
    private fun chooseGift(position: Int) {
        val list = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).listView
        // Clicks the row with a freshly made item view and uses the position as its id.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    }

    @Test
    fun opening_asksForTheRoom_andPlacesTheCallThroughTheEngine() {
        backend.user(200)!!.addProperty("e", 30)
        val call = openCall()
        invitation()
        val room = backend.received("core/callToUser").single()
        // The room request's fields a, b and c carry caller 100, callee 200 and video_type 2 from
        // the extras.
        assertEquals(listOf(100L, 200L, 2L), listOf("a", "b", "c").map { room.get(it).asLong })
        assertEquals(listOf("200"), Peer.getSignalingCalls().first { it.action == "invite" }.invitees)
        assertTrue(trtc.isInRoom)
        assertEquals("room_1", trtc.roomParams.strRoomId)
        assertEquals(View.VISIBLE, call.view<View>(R.id.lin_call2).visibility)
        // The fee line on the ringing screen shows the 30 set as 200's price.
        assertEquals("接通后将消耗30金币/分钟", call.view<TextView>(R.id.call_tv_num).text.toString())
        assertTrue(IMAgent.isCalling)
    }

    @Test
    fun peerAccepting_switchesToTheInCallScreen_andTheClockTicks() {
        val call = acceptedCall()
        assertEquals(View.GONE, call.view<View>(R.id.lin_call2).visibility)
        assertEquals(View.VISIBLE, call.view<View>(R.id.btn_gift).visibility)
        assertTrue(trtc.remoteViews["200"] is MyTxCloudView)
        val before = Constants.callLength
        tick(3)
        // Constants.callLength is a shared seconds counter; three ticks add exactly 3.
        assertEquals(before + 3, Constants.callLength)
        // For example, before = 0 gives "00:03". The format only holds while the call is under a
        // minute.
        assertEquals(String.format("00:%02d", before + 3), call.view<TextView>(R.id.tv_time).text.toString())
        waitFor("heartbeat") { backend.received("core/videoHeart").isNotEmpty() }
        assertEquals("room_1", backend.received("core/videoHeart")[0].get("roomId").asString)
    }

    @Test
    fun hangingUp_asksFirst_thenEndsTheCallOnTheServerAndInTheRoom() {
        val call = acceptedCall()
        // The hang-up button is reached by touch; its confirm dialog's negative button must leave
        // the call and the room untouched.
        call.touch(R.id.iv_hang_sound)
        var dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("缘分不易，确定要挂断吗？", shadowOf(dialog).title.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(call.isFinishing)
        assertTrue(trtc.isInRoom)

        call.touch(R.id.iv_close_live)
        dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("hang-up sent") { backend.received("core/disconnectCall").isNotEmpty() }
        assertTrue(call.isFinishing)
        // The hang-up request carries roomId "1", while the engine's room id is "room_1".
        assertEquals("1", backend.received("core/disconnectCall")[0].get("roomId").asString)
        assertFalse(trtc.isInRoom)
        assertFalse(IMAgent.isCalling)
    }

    @Test
    fun otherSideLeavingOrNotAnswering_closesTheScreen() {
        var call = acceptedCall()
        // The remote user enters and then leaves the room, and that leave alone ends the call.
        TRTCCloud.remoteEnter("room_1", "200")
        TRTCCloud.remoteLeave("room_1", "200")
        waitFor("closed on leave") { call.isFinishing }
        assertEquals("通话结束", ShadowToast.getTextOfLatestToast())
        // Closes the first screen before a second call is opened within the same test.
        close(call)

        call = openCall()
        // An invite that times out ends the screen with a different toast from a remote leave.
        Peer.timeout(invitation())
        waitFor("closed on no answer") { call.isFinishing }
        assertEquals("请求通话超时", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cancellingBeforeTheAnswer_cancelsTheInvitationAndTheRoom() {
        val call = openCall()
        val id = invitation()
        // Before the answer the screen is closed with a direct click; both the signalling state
        // and core/cancelCall must reflect it.
        call.view<View>(R.id.btn_hang).performClick()
        waitFor("cancelled") { Peer.getInvitationState(id) == "cancelled" && backend.received("core/cancelCall").isNotEmpty() }
        assertTrue(call.isFinishing)
        assertEquals(1, Constants.isCancelCall)
        // Neither the room nor the local camera preview may remain.
        assertFalse(trtc.isInRoom || trtc.isLocalPreviewStarted)
    }

    @Test
    fun sentGift_showsInTheMessageList_andReachesThePeer() {
        backend.addUser(100).addProperty("s", 100)
        val call = acceptedCall()
        call.view<View>(R.id.btn_gift).performClick()
        waitFor("gift panel") { (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.listView != null }
        // Position 1 is the gift named in the expected line; the balance falling from 100 to 90
        // shows it costs 10 coins.
        chooseGift(1)
        waitFor("gift line") { lines(call).any { it.contains("送出了爱心 x1") } }
        // Exactly one message goes to 200, and its custom data is the GIFT payload with the gift's
        // name.
        val sent = Peer.getSentMessages().single { it.receiver == "200" }.customDataAsString()
        assertTrue(sent, sent.contains("\"businessID\":\"GIFT\"") && sent.contains("爱心"))
        assertEquals(90, backend.user(100).get("s").asLong)
        // The sent gift's animation URL is "gift/2.svga".
        assertEquals("gift/2.svga", call.callPresenter.giftPlayHelper.currentUrl)
    }

    @Test
    fun giftWithTooFewCoins_isRefusedAndNothingIsSent() {
        // Five coins is below the 10 this gift costs, so the toast must appear and the balance,
        // the messages and the list stay unchanged.
        backend.addUser(100).addProperty("s", 5)
        val call = acceptedCall()
        call.view<View>(R.id.btn_gift).performClick()
        waitFor("gift panel") { (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.listView != null }
        chooseGift(1)
        waitFor("refused") { ShadowToast.getTextOfLatestToast() == "金币不足，请充值后再送礼" }
        assertTrue(Peer.getSentMessages().none { it.receiver == "200" })
        assertEquals(5, backend.user(100).get("s").asLong)
        assertTrue(lines(call).none { it.contains("爱心") })
    }

    @Test
    fun peerMessagesOverIm_reachTheScreen() {
        val call = acceptedCall()
        val other = call.view<MyTxCloudView>(R.id.default_other_view)
        val children = other.childCount
        Peer.sendC2CCustomMessage("200", "gbsxt".toByteArray(), null)
        // A new child on the remote video view is taken as the camera-off cover appearing.
        waitFor("camera-off cover") { other.childCount > children }

        Peer.sendC2CCustomMessage("200", """{"type":"InsufficientBalance","body":{"countdown":30}}""".toByteArray(), null)
        idle()
        // The countdown starts at 30 and one tick later reads 29s, so it counts down one per
        // second on the looper clock.
        tick(1)
        assertEquals(View.VISIBLE, call.view<View>(R.id.call_balance_lin).visibility)
        assertEquals("29s", call.view<TextView>(R.id.call_balance_time).text.toString())

        // 200's profile is set before the gift arrives. The GIFT payload's giftNum of 2 gives the
        // "x2" in the line.
        Peer.setUserProfile("200", "小美", "avatar200.png")
        Peer.sendC2CCustomMessage("200", GIFT.toByteArray(), null)
        waitFor("received gift line") { lines(call).any { it.contains("送出了玫瑰 x2") } }
    }

    @Test
    fun followTap_followsThePeer_andHidesTheButton() {
        val call = acceptedCall()
        call.view<View>(R.id.iv_follow).performClick()
        waitFor("button hidden") { call.view<View>(R.id.iv_follow).visibility == View.GONE }
        // The room request's "enabled" flag is read back through the app's own Retrofit service;
        // runBlocking is needed because callToUser suspends.
        val room = runBlocking { RetrofitHelper.getApiService(FunctionApiService::class.java).callToUser(VideoInfoRequest(100, 200, 2, "", 0, 0, "")) }
        assertTrue(room.data!!.enabled)
    }

    @Test
    fun typedText_isSentFromTheMessageRow() {
        val call = acceptedCall()
        Peer.setUserProfile("200", "小美", "avatar200.png")
        Peer.sendC2CCustomMessage("200", GIFT.toByteArray(), null)
        // Waits for both adapter lines and a laid-out child, since the touch below needs a real
        // row on screen.
        waitFor("a line in the list") { lines(call).isNotEmpty() && call.view<MaxHeightRecyclerView>(R.id.lv_message).childCount > 0 }
        call.touch(call.view<MaxHeightRecyclerView>(R.id.lv_message).getChildAt(0))
        assertEquals(View.VISIBLE, call.view<View>(R.id.layout_send_msg).visibility)
        val row = (call.view<View>(R.id.layout_send_msg).background as ColorDrawable).color
        // Neither the input's nor the send button's text colour may equal the row's background
        // colour.
        assertTrue(listOf(call.view<EditText>(R.id.etInput).currentTextColor, call.view<TextView>(R.id.sendInput).currentTextColor).none { it == row })
        call.view<EditText>(R.id.etInput).setText("你好呀")
        call.view<View>(R.id.sendInput).performClick()
        waitFor("text sent") { backend.received("core/sendImMessage").isNotEmpty() }
        // The typed text travels in the request's "d" field.
        assertEquals("你好呀", backend.received("core/sendImMessage").single().get("d").asString)
    }

    @Test
    fun callOfTwoStartedMinutes_chargesThePayerTwiceTheCalleesPrice() {
        // 60 s at 10 coins a minute counts as two started minutes, so 20 coins move: 100 − 20 = 80
        // for the payer and an income of 20 for 200.
        val call = callOfSixtySeconds(100)
        waitFor("fee shown") { call.view<TextView>(R.id.call_remind_pay).text.toString() == "视频通话消耗10金币/分钟" }
        assertEquals(80, backend.user(100).get("s").asLong)
        assertEquals(20, backend.user(200).get("income").asLong)
    }

    @Test
    fun payerWithCoinsForOneMinute_isEndedByTheHeartbeat() {
        // Ten coins pay the first minute only; the heartbeat that reaches the second minute ends
        // the call and leaves the balance at 0.
        val call = callOfSixtySeconds(10)
        waitFor("screen closed") { call.isFinishing }
        assertEquals("余额不足，请充值后再续缘分", ShadowToast.getTextOfLatestToast())
        // Drains every recorded activity start until nextStarted returns null and looks for the
        // recharge page among them.
        assertTrue(generateSequence { nextStarted() }.any { it.component?.className == RechargeCenterActivity::class.java.name })
        assertEquals(0, backend.user(100).get("s").asLong)
    }

    @Test
    fun heartbeatAnsweringTheCallHasEnded_closesTheScreen() {
        val call = acceptedCall()
        waitFor("first heartbeat") { backend.received("core/videoHeart").isNotEmpty() }
        // The other phone hangs up: the server ends the call, and the next heartbeat says so.
        java.net.URL(backend.url() + "core/disconnectCall").openConnection().let { it as java.net.HttpURLConnection }.run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("""{"a":200,"b":100,"c":2,"d":"","roomId":"1"}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        // A 10 s tick brings the next heartbeat, whose reply reports the ended call.
        tick(10)
        waitFor("screen closed") { call.isFinishing }
        assertEquals("对方已挂断，通话结束", ShadowToast.getTextOfLatestToast())
    }

    private companion object {
        /**
         * A received-gift payload: gift 1 with a count of 2, used by the tests that need a line in
         * the message list.
         */
        const val GIFT = """{"businessID":"GIFT","body":{"giftId":1,"giftName":"玫瑰","giftNum":2,"giftUrl":"gift/","showUrl":"",""" +
            """"giftType":1,"userLv":0,"userAvatarLv":0,"userInLiveType":0}}"""
    }
}
