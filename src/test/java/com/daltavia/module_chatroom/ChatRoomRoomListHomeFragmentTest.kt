/*
 * These tests put ChatRoomRoomListHomeFragment into a bare AppCompatActivity, backed by
 * ChatRoomEndpoints labels, rooms, red envelopes and recommendations. The tests check that labels
 * become tabs and that each tab's page lists its rooms. They check that the rank, search and
 * red-envelope entries start their screens, and that the recommend dialog appears on resume. A
 * five-minute absence, or an EventFamilyStatus, also reloads the labels. The fragment reads
 * process-wide CacheData.mUserId, Constants.leaveChatRoomListTime and
 * ChatRoomService.minimizedRoomId, so start() resets all three before each test.
 */
package com.daltavia.module_chatroom

import a.ServiceProvider__TheRouter__2033688624
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.ChatRoomEndpoints
import com.callenia.baselibrary.bean.ChatRoomLabelMain
import com.callenia.baselibrary.event.EventFamilyStatus
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.daltavia.module_chatroom.activity.ChatRoomActivity
import com.daltavia.module_chatroom.activity.ChatRoomFullServerRankActivity
import com.daltavia.module_chatroom.activity.ChatRoomSearchActivity
import com.daltavia.module_chatroom.databinding.ChatroomFragmentChatRoomRoomListHomeBinding
import com.daltavia.module_chatroom.dialog.ChatRoomHomeRecommendDialog
import com.daltavia.module_chatroom.fragment.ChatRoomListFragment
import com.daltavia.module_chatroom.fragment.ChatRoomRoomListHomeFragment
import com.daltavia.module_chatroom.router.service.ChatRoomService
import com.daltavia.pins_chatroom.viewmodel.ChatRoomRedEnvelopesViewModel
import com.therouter.TheRouter
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import zyxd.fish.live.startBackend

@RunWith(RobolectricTestRunner::class)
class ChatRoomRoomListHomeFragmentTest {
    private lateinit var backend: Backend
    private lateinit var host: ActivityController<AppCompatActivity>
    private lateinit var home: ChatRoomRoomListHomeFragment
    /**
     * The binding is re-bound to the fragment's current view on every access.
     */
    private val binding get() = ChatroomFragmentChatRoomRoomListHomeBinding.bind(home.requireView())

    @Before
    fun start() {
        backend = startBackend()
        // As the app does at start: this test's application, and the chat-room service provider.
        ZyBaseAgent.cacheApplication(RuntimeEnvironment.getApplication())
        TheRouter.routerInject.privateAddInterceptor(ServiceProvider__TheRouter__2033688624())
        // A non-zero user is needed for requests. With 0, the red-envelope tap sends none (see
        // that test).
        CacheData.mUserId = 1001
        // 0 means no leave time is recorded, so the first resume does not count as a return after
        // five minutes.
        Constants.leaveChatRoomListTime = 0L
        ChatRoomService.minimizedRoomId = 0L
        ChatRoomEndpoints.addLabel(1, "热门", false)
        // The third argument marks this label as checked, which is why tab position 1 starts
        // selected.
        ChatRoomEndpoints.addLabel(2, "交友", true)
        // Rooms are keyed by label and room id: label 1 has room 11, and label 2 has rooms 21 and
        // 22.
        ChatRoomEndpoints.addRoom(1, 11, "房间一")
        ChatRoomEndpoints.addRoom(2, 21, "房间二")
        ChatRoomEndpoints.addRoom(2, 22, "房间三")
    }

    @After
    fun stop() = backend.stop()

    private fun open() {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        home = ChatRoomRoomListHomeFragment.newInstance("")
        // commitNow attaches the fragment synchronously, so its view and binding are usable
        // straight away.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
    }

    /** Runs the main looper (16 ms frames) until [done], while the backend answers on its threads. */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        // If done() is still false after 10 seconds, check throws IllegalStateException and the
        // test fails there.
        check(done())
    }

    private fun tabs() = binding.tabLayout.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /** The room names on the page shown now. */
    private fun shownRooms(): List<String> {
        val page = home.childFragmentManager.fragments.filterIsInstance<ChatRoomListFragment>()
            .single { it.isResumed }
        val list = page.requireView() as RecyclerView
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    private fun recommendDialog() =
        home.childFragmentManager.fragments.filterIsInstance<ChatRoomHomeRecommendDialog>().singleOrNull()

    /**
     * A start can be recorded on the application or on the host activity, so both are checked.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?: shadowOf(host.get()).nextStartedActivity

    @Test
    fun tabsShowTheLabelsAndEachPageListsItsRooms() {
        open()
        await { tabs().size == 2 }
        assertEquals(listOf("热门", "交友"), tabs())
        // The checked label is selected and its page shows.
        assertEquals(1, binding.tabLayout.selectedTabPosition)
        await { runCatching { shownRooms().size == 2 }.getOrDefault(false) }
        assertEquals(listOf("房间二", "房间三"), shownRooms())
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        await { runCatching { shownRooms() == listOf("房间一") }.getOrDefault(false) }
    }

    @Test
    fun rankingAndSearchOpenTheirScreens() {
        open()
        binding.btnServerRank.performClick()
        assertEquals(ChatRoomFullServerRankActivity::class.java.name, nextStarted().component!!.className)
        binding.ivChatRoomListSearch.performClick()
        assertEquals(ChatRoomSearchActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun redEnvelopeEntranceShowsTheCountAndATapOpensTheRoom() {
        ChatRoomEndpoints.setRedEnvelopes(22, 1)
        // Room 22 has 1 envelope and room 11 has 3. The badge reads "2", the number of rooms, not
        // the total of 4 envelopes.
        ChatRoomEndpoints.setRedEnvelopes(11, 3)
        open()
        val count = binding.viewGetRedEntrance.tvUnReadCount
        await { count.text.toString() == "2" }
        // The refresh on resume counts the rooms but enters none.
        assertNull(nextStarted())
        binding.viewGetRedEntrance.performClick()
        await { shadowOf(host.get()).peekNextStartedActivity() != null }
        val room = shadowOf(host.get()).nextStartedActivity
        assertEquals(ChatRoomActivity::class.java.name, room.component!!.className)
        // The tap enters room 11 with enterType 11.
        assertEquals(11L, room.getLongExtra("roomId", 0))
        assertEquals(11, room.getIntExtra("enterType", 0))
        // No user, no request.
        CacheData.mUserId = 0
        binding.viewGetRedEntrance.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // That makes two requests: one from the refresh on resume and one from the first tap. The
        // tap with user 0 added none.
        assertEquals(2, backend.received("chatroom/redEnvelopesRoom").size)
    }

    @Test
    fun returningAfterMoreThanFiveMinutesReloadsTheLabelsAndRecommendsARoom() {
        ChatRoomEndpoints.setRecommendRoom(21)
        open()
        await { tabs().size == 2 && recommendDialog() != null }
        recommendDialog()!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        ChatRoomEndpoints.addLabel(3, "唱歌", false)
        // Back within five minutes: only the recommendation.
        host.pause().resume()
        await { recommendDialog() != null }
        // Labels were fetched only at open, while the recommendation was fetched at open and again
        // on this resume.
        assertEquals(listOf(1, 2), listOf("chatroom/labelList", "chatroom/recommendRoom").map { backend.received(it).size })
        recommendDialog()!!.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Back after more than five minutes: the labels too.
        host.pause()
        // 300_001 ms is 1 ms more than five minutes.
        Constants.leaveChatRoomListTime = System.currentTimeMillis() - 300_001
        host.resume()
        await { tabs().size == 3 && recommendDialog() != null }
        // The reload resets the leave time to 0.
        assertEquals(0L, Constants.leaveChatRoomListTime)
        val dialog = recommendDialog()!!.requireView()
        // The recommended room 21 is "房间二" under label 2.
        assertEquals("房间二", dialog.findViewById<TextView>(R.id.tvRecommendRoomName).text.toString())
        dialog.findViewById<TextView>(R.id.tvEnterRoom).performClick()
        assertEquals(21L, shadowOf(host.get()).nextStartedActivity.getLongExtra("roomId", 0))
    }

    @Test
    fun noRecommendationWhileARoomIsMinimized() {
        // The minimized room is the very room that will be recommended.
        ChatRoomService.minimizedRoomId = 21
        ChatRoomEndpoints.setRecommendRoom(21)
        open()
        val recommended = ViewModelProvider(home)[ChatRoomRedEnvelopesViewModel::class.java].mRecommendRoomInfoResult
        // Waiting until the result has arrived shows that the missing dialog is not just a slow
        // request.
        await { recommended.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(recommendDialog())
    }

    @Test
    fun aFamilyStatusChangeReloadsTheLabelsAndTheRecommendation() {
        open()
        await { tabs().size == 2 }
        // A non-zero leave time makes the reset to 0 after the event visible.
        Constants.leaveChatRoomListTime = 123L
        ChatRoomEndpoints.addLabel(3, "唱歌", false)
        ChatRoomEndpoints.setRecommendRoom(11)
        EventBus.getDefault().post(EventFamilyStatus())
        await { tabs().size == 3 && recommendDialog() != null }
        assertEquals(0L, Constants.leaveChatRoomListTime)
    }
}
