package zyxd.fish.live.call

import android.app.Activity
import android.media.RingtoneManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import backend.Backend
import com.google.gson.Gson
import com.callenia.baselibrary.utils.ServerTimeUtil
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtc.TRTCCloud
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import zyxd.fish.live.App
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.speed_dating.SpeedDatingHomeActivity
import zyxd.fish.live.imlib.base.SignallingData
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.manager.InitSdkPlat
import java.time.Duration
import zyxd.fish.live.startBackend

/**
 * The local user 100 (male) logged in, with the backend replacement, the IM and TRTC stand-ins,
 * and a page on top to open the call pages from. User 300 calls in, user 200 is called.
 */
abstract class CallTestBase {
    lateinit var backend: Backend
    lateinit var host: AppCompatActivity
    private val opened = mutableListOf<ActivityController<out Activity>>()
    val trtc: TRTCCloud get() = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication())

    @Before
    fun startCallWorld() {
        backend = startBackend()
        V2TIMManager.Peer.reset()
        TRTCCloud.reset()
        CacheData.mUserId = 100
        CacheData.mSex = 1
        backend.addUser(200).apply { addProperty("tName", "小美"); addProperty("z", "avatar200.png") }
        backend.addUser(300).apply { addProperty("tName", "阿强"); addProperty("z", "avatar300.png") }
        CallAgent.recycleRes()
        App.sCall().prepareCallVideo()
        App.sCall().resetExitFlag()
        InitSdkPlat.init(RuntimeEnvironment.getApplication(), 0)
        // The phone's notification sound, which the call screens play as their end tone.
        val tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), tone), ShadowMediaPlayer.MediaInfo(500, 0))
        host = open(Robolectric.buildActivity(SpeedDatingHomeActivity::class.java))
        idle()
    }

    @After
    fun stopCallWorld() {
        opened.forEach { close(it.get()) }
        backend.stop()
    }

    /** Sets the page up; it is destroyed at the end of the test (pages are tracked process-wide). */
    fun <A : Activity> open(controller: ActivityController<A>): A {
        opened += controller
        return controller.setup().get()
    }

    /** Destroys a page (a finished page lingers under Robolectric until destroyed). */
    fun close(activity: Activity) {
        opened.firstOrNull { it.get() === activity && !activity.isDestroyed }?.pause()?.stop()?.destroy()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper (50 ms of its clock a step) until cond holds; the backend answers on its own threads. */
    fun waitFor(what: String, cond: () -> Boolean) {
        repeat(400) {
            if (cond()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        throw AssertionError("never happened: $what")
    }

    /** The signalling JSON the other party's engine sends with an invitation (or an accept when cmd is null). */
    fun signal(cmd: String?, extraType: Int = 0, roomId: String = "7", startCallTime: Long = ServerTimeUtil.now()): String {
        val s = SignallingData()
        s.setVersion(4)
        s.businessID = "av_call"
        s.platform = "Android"
        s.callType = 2
        s.extraType = extraType
        if (cmd != null) {
            s.roomIdNew = roomId
            s.str_room_id = "room_$roomId"
            s.data = SignallingData.DataInfo().apply {
                this.cmd = cmd
                userIDs = listOf("100")
                this.startCallTime = startCallTime
            }
        }
        return Gson().toJson(s)
    }

    /** User 300 calls; returns the invitation id once the answer screen (or what replaces it) is due. */
    fun incomingCall(extraType: Int = 0, startCallTime: Long = ServerTimeUtil.now()): String =
        V2TIMManager.Peer.invite("300", signal("videoCall", extraType, startCallTime = startCallTime), 30)

    fun nextStarted(activity: Activity = host) = shadowOf(activity).nextStartedActivity
}
