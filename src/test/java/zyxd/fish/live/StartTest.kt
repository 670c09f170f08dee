/*
 * Checks the app's start-up wiring. Robolectric creates App as the application, HomeActivity shows
 * its three tabs in order, and TheRouter resolves the service interfaces and the recharge route.
 * The backend is started and the user id set before each test, and the backend is stopped after
 * it, so every test gets its own server on a free port.
 */
package zyxd.fish.live

import android.os.Looper
import backend.Backend
import com.callenia.baselibrary.utils.Constants
import com.daltavia.module_chatroom.router.service.ChatRoomService
import com.daltavia.module_riches.activity.RechargeCenterActivity
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.router.service.IChatRoomService
import com.google.android.material.tabs.TabLayout
import com.therouter.TheRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.router.AppModuleService
import zyxd.fish.live.ui.activity.HomeActivity

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Assigned in start(), which JUnit runs before every test method.
     */
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = startBackend()
        // Set before any activity is built so screens that read CacheData.mUserId see user 1001.
        CacheData.mUserId = 1001
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun appStartsHomeOpensAndTheRouterServesTheApp() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // These three checks hold only if App's start-up ran when Robolectric created the
        // application: the start flag is set and App.context is the same application object.
        assertTrue(Constants.isAppStart)
        assertEquals(RuntimeEnvironment.getApplication(), App.context)

        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = home.findViewById<TabLayout>(R.id.home_tabs)
        // Tab labels are compared in order, so reordering the home tabs fails this check.
        assertEquals(listOf("缘分", "聊天室", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        assertTrue(TheRouter.get(IAppService::class.java) is AppModuleService)
        assertTrue(TheRouter.get(IChatRoomService::class.java) is ChatRoomService)
        // Navigating with home as the context records the start on home's shadow, which the next
        // assertion reads.
        TheRouter.build("/riches/RechargeCenterActivity").navigation(home)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RechargeCenterActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // A route with no page to start from opens from the application.
        TheRouter.get(IAppService::class.java)!!.startRechargeActivity("test")
        shadowOf(Looper.getMainLooper()).idle()
        // This start went through the application context, so it is read from the application's
        // shadow and not from home's.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RechargeCenterActivity::class.java.name, started.component!!.className)
        controller.pause().stop().destroy()
    }
}
