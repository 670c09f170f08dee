/*
 * Drives the call engine end to end under Robolectric and checks the results. Outgoing calls go
 * through App.sCall() using the room that the backend's callToUser answer returns, and incoming
 * calls arrive as invitations from user 300. Each test then checks the IM signalling log, the TRTC
 * room state, the backend requests received, and the pages or dialogs that were opened. placeCall
 * and answerScreen are the entry helpers, and both poll with waitFor because the backend answers
 * on its own threads. Every page goes through open, so the base class destroys it after the test.
 */
package zyxd.fish.live.call

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.tencent.imsdk.v2.V2TIMManager.Peer
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.callenia.baselibrary.utils.ServerTimeUtil
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.event.VideoStart
import zyxd.fish.live.function.http.FunctionApiService
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.ui.activity.AnswerActivity

@RunWith(RobolectricTestRunner::class)
class CallEngineTest : CallTestBase() {

    /** Places a call to 200 as CallActivity does with the room the backend gives; returns the invitation id. */
    private fun placeCall(): String {
        val api = RetrofitHelper.getApiService(FunctionApiService::class.java)
        val room = runBlocking { api.callToUser(VideoInfoRequest(100, 200, 2, "", 0, 0, "")) }.data!!
        // Clears any earlier invitation id so the wait below can only be satisfied by the id this
        // call produces.
        SpeedDatingHelper.saveCallInviteId("")
        App.sCall().call(listOf("200"), 2, room.cover, room.title, 1, 0, room.roomId)
        waitFor("invitation sent") { SpeedDatingHelper.getCallInviteId().isNotEmpty() }
        return SpeedDatingHelper.getCallInviteId()
    }

    private fun answerScreen(): AnswerActivity {
        lateinit var intent: Intent
        // nextStarted consumes Robolectric's queue of started intents, so the lambda keeps the
        // first one it pops instead of polling twice.
        waitFor("answer screen opened") { nextStarted()?.also { intent = it } != null }
        assertEquals(AnswerActivity::class.java.name, intent.component!!.className)
        // Opening through open registers the page so stopCallWorld destroys it even if an
        // assertion fails.
        return open(Robolectric.buildActivity(AnswerActivity::class.java, intent))
    }

    @Test
    fun placedCall_invitesOverImAndEntersTheRoom() {
        val id = placeCall()
        // single also proves the engine sent exactly one invite for one call.
        val invite = Peer.getSignalingCalls().single { it.action == "invite" }
        assertEquals(id, invite.inviteID)
        assertEquals(listOf("200"), invite.invitees)
        assertEquals(30, invite.timeoutSec)
        // The JSON is the assertion message, so a failure shows what was actually sent.
        assertTrue(invite.data, invite.data.contains("\"cmd\":\"videoCall\"") && !invite.data.contains("callEnd"))
        assertTrue(trtc.isInRoom)
        assertEquals("room_1", trtc.roomParams.strRoomId)
        assertEquals("sig_100_1", trtc.roomParams.privateMapKey)
        assertEquals(TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL, trtc.appScene)
    }

    @Test
    fun peerAccepting_startsTheCall() {
        val started = mutableListOf<VideoStart>()
        val subscriber = object {
            @Subscribe
            fun on(e: VideoStart) {
                started += e
            }
        }
        // The default EventBus is process-wide, so the subscriber is removed in finally; otherwise
        // a failed wait would leave it collecting events in later tests.
        EventBus.getDefault().register(subscriber)
        try {
            val id = placeCall()
            Peer.accept(id, signal(null))
            waitFor("VideoStart posted") { started.isNotEmpty() }
            assertEquals("200", started[0].userId)
            assertEquals(0, started[0].isFinish)
            TRTCCloud.remoteEnter("room_1", "200")
            // Local audio is expected only after user 200 is reported in the room.
            waitFor("peer in the room") { trtc.isLocalAudioStarted }
        } finally {
            EventBus.getDefault().unregister(subscriber)
        }
    }

    @Test
    fun incomingCall_opensAnswerScreen_andAcceptingEntersTheRoom() {
        val id = incomingCall()
        val answer = answerScreen()
        answer.findViewById<Button>(R.id.answer_accept).performClick()
        waitFor("accepted") { Peer.getInvitationState(id) == "accepted" }
        assertTrue(trtc.isInRoom)
        assertEquals("room_7", trtc.roomParams.strRoomId)
        // The caller's video view is keyed by the caller's user id, 300.
        assertTrue(trtc.remoteViews.containsKey("300"))
        assertTrue(trtc.isLocalPreviewStarted)
    }

    @Test
    fun rejectingCancelledAndTimedOutIncomingCalls_closeTheAnswerScreen() {
        var id = incomingCall()
        var answer = answerScreen()
        answer.findViewById<Button>(R.id.answer_reject).performClick()
        waitFor("rejected") { Peer.getInvitationState(id) == "rejected" }
        assertTrue(answer.isFinishing)
        waitFor("backend told") { backend.received("core/rejectCall").isNotEmpty() }
        assertEquals("7", backend.received("core/rejectCall").single().get("roomId").asString)
        // A finished page lingers until it is destroyed, so it is closed before the next
        // invitation opens a fresh answer screen.
        close(answer)

        id = incomingCall()
        answer = answerScreen()
        // Cancel and timeout come from the caller's side here, with no button press, and the
        // screen must still finish.
        Peer.cancel(id, signal(null))
        waitFor("closed on cancel") { answer.isFinishing }
        close(answer)

        id = incomingCall()
        answer = answerScreen()
        Peer.timeout(id)
        waitFor("closed on timeout") { answer.isFinishing }
    }

    @Test
    fun secondInvitationWhileRinging_getsLineBusy_andTheRejectStillEndsTheFirstCall() {
        val id = incomingCall()
        val answer = answerScreen()
        val other = Peer.invite("200", signal("videoCall", roomId = "8"), 30)
        idle()
        // The second invitation, from 200 for room 8, is handed straight to the engine while the
        // first call is still ringing; the engine must reject it as busy without dropping the
        // first call.
        App.sCall().onReceiveNewInvitation(other, "200", "", listOf("100"), signal("videoCall", roomId = "8"))
        waitFor("line busy") { Peer.getInvitationState(other) == "rejected" }
        answer.findViewById<Button>(R.id.answer_reject).performClick()
        waitFor("first call rejected") { Peer.getInvitationState(id) == "rejected" }
    }

    @Test
    fun answeredCall_hangUpButtonEndsIt() {
        incomingCall()
        val answer = answerScreen()
        answer.findViewById<Button>(R.id.answer_accept).performClick()
        val hangup = answer.findViewById<Button>(R.id.answer_hangup)
        waitFor("in call") { hangup.visibility == View.VISIBLE }
        TRTCCloud.remoteEnter("room_7", "300")
        idle()
        // The label is expected to combine the caller's id with the in-call text once 300 has
        // entered room_7.
        assertEquals("300 通话中", answer.findViewById<TextView>(R.id.answer_user).text.toString())
        hangup.performClick()
        waitFor("backend told") { backend.received("core/disconnectCall").isNotEmpty() }
        assertTrue(answer.isFinishing)
        assertFalse(trtc.isInRoom)
    }

    @Test
    fun rejectCancelAndTimeoutOfAPlacedCall_leaveTheRoom() {
        var id = placeCall()
        Peer.reject(id, signal(null))
        waitFor("left on reject") { !trtc.isInRoom }

        id = placeCall()
        Peer.timeout(id)
        waitFor("left on timeout") { !trtc.isInRoom }

        id = placeCall()
        // The engine cancels its own pending invitation when told that the callee side cancelled.
        App.sCall().onCallingCancel("200")
        waitFor("cancelled") { Peer.getInvitationState(id) == "cancelled" }
    }

    @Test
    fun hangingUp_asksTheFeeAndSendsTheHangupSignal() {
        val id = placeCall()
        runBlocking { RetrofitHelper.getApiService(FunctionApiService::class.java).callToUser(VideoInfoRequest(200, 100, 2, "", 0, 0, "")) }
        Peer.accept(id, signal(null))
        idle()
        App.sCall().hangup("200", 30, 2, "【心跳通知结束通话】")
        // The hangup is sent as a further invite whose data carries cmd hangup, so the wait
        // filters on that content.
        waitFor("hangup signal") { Peer.getSignalingCalls().any { it.action == "invite" && it.data.contains("\"cmd\":\"hangup\"") } }
        // Exactly one callFee request must accompany the hangup.
        assertEquals(1, backend.received("core/callFee").size)
        val hangup = Peer.getSignalingCalls().last()
        assertEquals(listOf("200"), hangup.invitees)
        assertTrue(hangup.data, hangup.data.contains("\"callEnd\":0"))
        assertFalse(trtc.isInRoom)
    }

    @Test
    fun rejectingInTheAnswerDialog_tellsTheBackendAndTheCaller() {
        // With callDisplay set on user 100, the call is offered in an alert dialog, and no answer
        // screen is started.
        backend.addUser(100).addProperty("callDisplay", 1)
        val id = incomingCall()
        waitFor("answer dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertNull(nextStarted())
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("rejected") { Peer.getInvitationState(id) == "rejected" }
        assertEquals("7", backend.received("core/rejectCall").single().get("roomId").asString)
    }

    @Test
    fun agentStartedAgain_reopensTheAnswerScreenForTheCachedCall() {
        incomingCall()
        close(answerScreen())
        // Re-initialising the agent restarts the answer screen immediately from the cached
        // invitation, so no wait is needed before nextStarted.
        CallAgent.init()
        val intent = nextStarted()
        assertEquals(AnswerActivity::class.java.name, intent.component!!.className)
        assertEquals("300", intent.getStringExtra("user_id"))
        assertEquals("C", intent.getStringExtra("fromEnter"))
    }

    @Test
    fun invitationOlderThanAMinute_isDropped() {
        // 61,000 ms in the past puts the start time just beyond one minute.
        incomingCall(startCallTime = ServerTimeUtil.now() - 61_000)
        waitFor("server time asked") { backend.received("core/serverTime").isNotEmpty() }
        // waitFor can only wait for something to appear, so a fixed 20 rounds of idling give the
        // backend threads time before absence is asserted.
        repeat(20) { idle(); Thread.sleep(10) }
        assertTrue(backend.received("core/callDisplay").isEmpty())
        assertNull(nextStarted())
    }
}
