/*
 * Runs the full app start for inspection rather than assertion. It starts the backend, seeds
 * FateEndpoints with home tabs, top-menu entries and one user, and sets the user id. It then lets
 * HomeActivity settle and prints the visible texts. It also renders the decor view into a PNG,
 * which needs NATIVE graphics mode to produce real pixels.
 */
package zyxd.fish.live

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.FateEndpoints
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.ui.activity.HomeActivity
import java.io.File

/**
 * The start (README): the backend replacement on this machine, the request domain pointed at it,
 * App created by Robolectric, then HomeActivity. Prints the screen's texts and writes
 * target/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test
    fun start() {
        // The backend must be up and the request domain set before the activity issues its first
        // requests.
        val backend = startBackend()
        CacheData.mUserId = 1001
        FateEndpoints.setTabs(JsonParser.parseString("""[{"tabId":1,"tabName":"推荐"},{"tabId":2,"tabName":"附近"}]""") as JsonArray)
        // The first entry's jumpUrl is built from the backend URL so the page it opens is served
        // locally.
        FateEndpoints.setTopMenu(JsonParser.parseString("""[{"tabId":5,"tabName":"速配","jumpUrl":"${backend.url()}h5/match"},{"tabId":6,"tabName":"充值","newJumpUrl":"/riches/RechargeCenterActivity"}]""") as JsonArray)
        FateEndpoints.addUser(1, JsonParser.parseString("""{"userId":7,"userName":"阿杰","onlineStr":"在线","locationBoy":"杭州","userAge":25}""").asJsonObject)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        // Fifty rounds of a 20 ms sleep plus idle, about one second in all, let replies from
        // background threads post back and update the screen.
        repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        val root = home.window.decorView
        // Walks the tree depth-first and keeps a TextView's text only if it is non-blank and the
        // view is shown.
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() && v.isShown }
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        println("SCREEN TEXTS: " + texts(root))
        // Sized to the decor view after layout. A zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Relative to the working directory; the target folder must already exist or opening the
        // stream fails.
        File("target/home.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREEN PNG: target/home.png (${root.width}x${root.height})")
        // Tears the activity down before stopping the backend so late requests still have a server
        // to reach.
        controller.pause().stop().destroy()
        backend.stop()
    }
}
