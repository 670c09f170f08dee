/*
 * Covers the speed-dating variant of calls, marked by extraType 7. An incoming invitation of that
 * type shows a dialog on the host page instead of opening a page directly. An outgoing call
 * started by user id leads, once accepted, to CallActivity, which carries the callee's details
 * taken from the backend.
 */
package zyxd.fish.live.call

import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.utils.Constants
import com.tencent.imsdk.v2.V2TIMManager.Peer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zyxd.fish.live.R
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.function.speed_dating.dialog.SpeedDatingIncomeCallDialog
import zyxd.fish.live.ui.activity.AnswerActivity
import zyxd.fish.live.ui.activity.CallActivity

@RunWith(RobolectricTestRunner::class)
class SpeedDatingTest : CallTestBase() {

    @Test
    fun speedDatingInvitation_showsTheDialog_andAnsweringOpensTheAnswerScreen() {
        incomingCall(extraType = 7)
        var dialog: SpeedDatingIncomeCallDialog? = null
        waitFor("speed-dating dialog") {
            // The cast is nullable, so the loop keeps polling until the fragment with that tag is
            // attached.
            dialog = host.supportFragmentManager.findFragmentByTag("SpeedDatingIncomeCallDialog") as SpeedDatingIncomeCallDialog?
            dialog != null
        }
        // No page starts until the dialog is answered.
        assertNull(nextStarted())
        // The title is built from user 300's tName set in the base setup.
        assertEquals("阿强 邀请你速配视频", dialog!!.requireView().findViewById<TextView>(R.id.speed_dating_income_title).text.toString())
        dialog!!.requireView().findViewById<View>(R.id.speed_dating_income_answer).performClick()
        val intent = nextStarted()
        assertEquals(AnswerActivity::class.java.name, intent.component!!.className)
        assertEquals("300", intent.getStringExtra("user_id"))
        assertEquals(7, intent.getIntExtra(Constants.VIDEO_EXTRA_TYPE, 0))
    }

    @Test
    fun girlCallsById_andTheAcceptedCallOpensCallActivityWithTheRoomsAvatarAndNick() {
        SpeedDatingHelper.handleSpeedDatingUserIdGirl("""{"userId":200,"type":7}""")
        waitFor("invitation sent") { SpeedDatingHelper.getCallInviteId().isNotEmpty() }
        // Fields a and b of the callToUser request carry the caller, 100, and the callee, 200.
        val asked = backend.received("core/callToUser").single()
        assertEquals(100L, asked.get("a").asLong)
        assertEquals(200L, asked.get("b").asLong)
        val invite = Peer.getSignalingCalls().single { it.action == "invite" }
        assertTrue(invite.data, invite.data.contains("\"extraType\":7"))
        assertEquals(listOf("200"), invite.invitees)
        assertTrue(trtc.isInRoom)

        Peer.accept(invite.inviteID, signal(null, extraType = 7))
        lateinit var intent: android.content.Intent
        waitFor("call page opened") { nextStarted()?.also { intent = it } != null }
        assertEquals(CallActivity::class.java.name, intent.component!!.className)
        // The avatar and nick come from user 200's z and tName properties, and user_id travels as
        // a Long.
        assertEquals("avatar200.png", intent.getStringExtra("user_avatar"))
        assertEquals("小美", intent.getStringExtra("user_nick"))
        assertEquals(200L, intent.getLongExtra("user_id", 0))
    }
}
