/*
 * Each test publishes a channel config plus main and sub bundle zips to the Backend, then runs an
 * update check through OfflineH5Manager. It verifies the installed folder, the MMKV version and
 * bundle records, and SwitchHelper.gameCustomUrl. The dialog tests then check whether the web view
 * loads the page online or from LocalHttpServer, and drive it through the JS bridge. MMKV,
 * SwitchHelper and OfflineH5Manager.onFinishTask are process-wide, so setUp sets them before every
 * test and tearDown clears the callback and stops both servers.
 */
package com.callenia.baselibrary.web

import android.app.Application
import android.os.Looper
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.callenia.baselibrary.R
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.web.game.LocalHttpServer
import com.callenia.baselibrary.web.game.OfflineH5Manager
import com.callenia.baselibrary.web.game.PackageInstallHelper
import com.tencent.mmkv.MMKV
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import org.robolectric.annotation.Config
import zyxd.fish.live.web.CommonWebJsFace
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The web dialog and the offline game package, against the backend replacement serving the
 * package config and its zips. The plain Application keeps the app's own start (which also starts
 * a check) out of the way; the tests make the calls App.onCreate makes for these classes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonWebDialogTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val http = OkHttpClient()
    private lateinit var backend: Backend
    private val gameUrl = "https://game.example/jg/index.html?channel=c7"

    @Before
    fun setUp() {
        // MMKV has to be initialized before any MMKVCommonUtils read or write, including the
        // install records the checks write.
        MMKV.initialize(app)
        // This registers the bridge object the web view exposes. The bridge test later casts that
        // interface back to CommonWebJsFace.
        ZyBaseAgent.setAppCommonJSFace(CommonWebJsFace())
        backend = Backend(0)
        // The dialog treats this URL as the game. When a package is installed, it is rewritten to
        // the local server and the "?channel=c7" query is kept.
        SwitchHelper.gameUrl = gameUrl
        // The update check fetches its config from here; publish writes this same path, and the
        // zips under offline/bundles/.
        SwitchHelper.gameOfflineUrl = backend.url() + "offline/channelConfig.json"
    }

    @After
    fun tearDown() {
        // The callback is static, so leaving it set would let one test's check report into the
        // next test.
        OfflineH5Manager.onFinishTask = null
        LocalHttpServer.stop()
        backend.stop()
    }

    /** A zip of the files, with fixed entry times so that the same files give the same md5. */
    private fun zip(vararg files: Pair<String, String>): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { z ->
            files.forEach { (name, text) -> z.putNextEntry(ZipEntry(name).apply { time = 0 }); z.write(text.toByteArray()); z.closeEntry() }
        }
        return bytes.toByteArray()
    }

    /**
     * execute() is synchronous, so a file is on the backend before the following check starts.
     * Closing the response releases the connection.
     */
    private fun put(path: String, body: ByteArray) {
        http.newCall(Request.Builder().url(backend.url() + path).put(body.toRequestBody("application/octet-stream".toMediaType())).build())
            .execute().close()
    }

    /** Publishes version v: a main bundle with index.html and the given sub bundles (name to path and file text). */
    private fun publish(v: String, page: ByteArray, vararg subs: Pair<String, Pair<String, String>>) {
        // The version string is what the check records under JG_GAME_VERSION after a successful
        // install. Publishing a different version makes the next check install again.
        put("offline/channelConfig.json", """{"name":"jg","version":"$v"}""".toByteArray())
        put("offline/bundles/mainBundle.zip", page)
        // Each sub zip holds its file under the folder named in ?path=. If that folder is missing,
        // the install fails, as the broken-packages test shows.
        subs.forEach { (name, sub) -> put("offline/bundles/$name.zip?path=${sub.first}", zip("${sub.first}/main.js" to sub.second)) }
    }

    /** Runs one update check (as the app start does, or again with init=false) and returns what it reported. */
    private fun check(init: Boolean = false): Boolean? {
        val done = CountDownLatch(1)
        var result: Boolean? = null
        // The callback is set before the check starts, so a check that finishes quickly cannot
        // report before anyone is listening.
        OfflineH5Manager.onFinishTask = { result = it; done.countDown() }
        if (init) OfflineH5Manager.init(app) else OfflineH5Manager.checkOfflineH5Updates()
        // If the check never reports within 20 seconds, result stays null. The caller's
        // assertEquals(true, ...) then fails instead of hanging.
        done.await(20, TimeUnit.SECONDS)
        OfflineH5Manager.onFinishTask = null
        return result
    }

    private fun get(url: String): Pair<Int, String> =
        http.newCall(Request.Builder().url(url).build()).execute().use { it.code to it.body!!.string() }

    private fun showDialog(url: String): Pair<CommonWebDialog, ComWebView> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CommonWebDialog.newInstance(url, "test")
        dialog.show(activity.supportFragmentManager, "web")
        // Idling the main looper runs the fragment transaction and the web view's first load, so
        // lastLoadedUrl is already set when this returns.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog to dialog.requireView().findViewById(R.id.webView)
    }

    @Test
    fun startCheckDownloadsUnzipsAndRecordsThePackage() {
        val page = zip("index.html" to "<title>JG v1</title>")
        publish("1", page, "level1" to ("sub/level1" to "L1"))
        // Before any check has run, nothing counts as installed.
        assertFalse(OfflineH5Manager.isAllResourcesDownloaded())

        assertEquals(true, check(init = true))

        assertTrue(OfflineH5Manager.isAllResourcesDownloaded())
        val root = File(PackageInstallHelper.getLocalRes())
        assertEquals("<title>JG v1</title>", File(root, "index.html").readText())
        assertEquals("L1", File(root, "sub/level1/main.js").readText())
        assertEquals("1", MMKVCommonUtils.getString(MMKVCommonKey.JG_GAME_VERSION, ""))
        // The folder name is the 5-character prefix "main_" followed by 32 more characters, giving
        // 37.
        assertTrue(root.name.startsWith("main_") && root.name.length == 37)
        assertTrue(MMKVCommonUtils.getString(MMKVCommonKey.JG_GAME_BUNDLES_MD5, "").contains("\"level1\""))
        assertEquals("file://" + File(root, "index.html").absolutePath, SwitchHelper.gameCustomUrl)
    }

    @Test
    fun newVersionDownloadsAgainAndKeepsUnchangedSubBundles() {
        publish("1", zip("index.html" to "v1"), "level1" to ("sub/level1" to "L1"), "level2" to ("sub/level2" to "L2"))
        assertEquals(true, check(init = true))
        // The main zip changes between versions 1 and 2, so version 2 installs into a new folder.
        val oldRoot = File(PackageInstallHelper.getLocalRes())
        // A file only the installed copy has: it survives only if level1 is moved, not unzipped anew.
        File(oldRoot, "sub/level1/kept.txt").writeText("kept")

        publish("2", zip("index.html" to "v2"), "level1" to ("sub/level1" to "L1"), "level2" to ("sub/level2" to "L2 new"))
        assertEquals(true, check())

        val root = File(PackageInstallHelper.getLocalRes())
        assertTrue(OfflineH5Manager.isAllResourcesDownloaded())
        // The folder of the previous main bundle is removed once the new one is in place.
        assertFalse(oldRoot.exists())
        assertEquals("v2", File(root, "index.html").readText())
        // level1 is the same in both versions, so its installed folder is carried across with the
        // extra file still in it.
        assertEquals("kept", File(root, "sub/level1/kept.txt").readText())
        assertEquals("L2 new", File(root, "sub/level2/main.js").readText())
        assertEquals("2", MMKVCommonUtils.getString(MMKVCommonKey.JG_GAME_VERSION, ""))

        // Only the sub bundle changes, the main stays: its zip replaces the bundle's folder whole.
        publish("3", zip("index.html" to "v2"), "level1" to ("sub/level1" to "L1"), "level2" to ("sub/level2" to "L2 v3"))
        File(root, "sub/level2/old.js").writeText("stale")
        // The main zip is byte-for-byte the same as in version 2, because entry times are fixed,
        // so the install stays in the same root folder (checked on the next line).
        assertEquals(true, check())
        assertEquals(root, File(PackageInstallHelper.getLocalRes()))
        assertEquals("L2 v3", File(root, "sub/level2/main.js").readText())
        // The stale file disappears, which shows the changed bundle's folder was replaced and not
        // merged.
        assertFalse(File(root, "sub/level2/old.js").exists())
        assertTrue(File(root, "sub/level1/kept.txt").exists())
        assertTrue(OfflineH5Manager.isAllResourcesDownloaded())

        // An unchanged sub bundle whose folder is gone is downloaded anew, not reported as moved.
        File(root, "sub/level1").deleteRecursively()
        // The main changes again and level1 is unchanged, but its folder was deleted just before
        // this, so it must be fetched again.
        publish("4", zip("index.html" to "v4"), "level1" to ("sub/level1" to "L1"), "level2" to ("sub/level2" to "L2 v3"))
        assertEquals(true, check())
        assertEquals("L1", File(PackageInstallHelper.getLocalRes(), "sub/level1/main.js").readText())
    }

    @Test
    fun brokenPackagesReportFailureAndStayUninstalled() {
        // The sub bundle's zip lacks the folder its config names.
        put("offline/channelConfig.json", """{"name":"jg","version":"1"}""".toByteArray())
        put("offline/bundles/mainBundle.zip", zip("index.html" to "v1"))
        put("offline/bundles/level1.zip?path=sub/level1", zip("elsewhere/main.js" to "L1"))
        // The first install fails, and the next check below fails too.
        assertEquals(false, check(init = true))
        // The main bundle is not a zip.
        put("offline/bundles/level1.zip?path=sub/level1", zip("sub/level1/main.js" to "L1"))
        put("offline/bundles/mainBundle.zip", "not a zip".toByteArray())
        // The sub bundle is now valid, but the main bundle is not a zip, so the install still
        // fails.
        assertEquals(false, check())
        assertFalse(OfflineH5Manager.isAllResourcesDownloaded())
        // No version is recorded after a failed install, so a later check will try again.
        assertEquals("", MMKVCommonUtils.getString(MMKVCommonKey.JG_GAME_VERSION, ""))
    }

    @Test
    fun plainUrlLoadsOnlineAndThePageDrivesTheDialogThroughTheBridge() {
        val (dialog, webView) = showDialog("https://example.org/help")
        // A URL that is not the game URL is loaded unchanged.
        assertEquals("https://example.org/help", shadowOf(webView).lastLoadedUrl)
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.dialog!!.window!!.attributes.width)

        val face = shadowOf(webView).getJavascriptInterface(ComWebView.JS_NAME) as CommonWebJsFace
        // The bridge only posts its work to the main looper, so nothing happens until the idle
        // call below.
        face.invokeJsFun("JavaScript:window.onPay(1)")
        face.invokeJsFun("https://example.org/next")
        shadowOf(Looper.getMainLooper()).idle()
        // The "JavaScript:" prefix is removed before the script is evaluated. The plain URL in the
        // following call was loaded as a page.
        assertEquals("window.onPay(1)", shadowOf(webView).lastEvaluatedJavascript)
        assertEquals("https://example.org/next", shadowOf(webView).lastLoadedUrl)

        face.closePage()
        shadowOf(Looper.getMainLooper()).idle()
        // closePage reaches the dialog through the proxy and removes it from its fragment manager.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun installedGameLoadsFromTheLocalServerWhichServesThePackage() {
        publish("1", zip("index.html" to "<title>JG v1</title>"), "level1" to ("sub/level1" to "L1"))
        assertEquals(true, check(init = true))

        val (dialog, webView) = showDialog(gameUrl)
        val url = shadowOf(webView).lastLoadedUrl
        // Once installed, the game URL is served by the local server with its query kept.
        assertEquals(LocalHttpServer.getServerUrl() + "/index.html?channel=c7", url)
        assertEquals(200 to "<title>JG v1</title>", get(url))
        assertEquals(200 to "L1", get(LocalHttpServer.getServerUrl() + "/sub/level1/main.js"))
        // A path that is not in the package gets a 404.
        assertEquals(404, get(LocalHttpServer.getServerUrl() + "/missing.js").first)
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
            dialog.dialog!!.window!!.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)

        // Dismissing the dialog stops the local server, which the port check below relies on.
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // The server is stopped (a fresh connection to its old port could reach another process's server).
        assertTrue(LocalHttpServer.getServerUrl().endsWith(":-1"))
    }

    @Test
    fun gameLoadsOnlineUntilTheUpdateFinishesThenSwitchesToTheLocalServer() {
        publish("1", zip("index.html" to "<title>JG v1</title>"))
        val (dialog, webView) = showDialog(gameUrl)
        // No check has run yet, so the game opens online.
        assertEquals(gameUrl, shadowOf(webView).lastLoadedUrl)

        // The app start's check, finishing while the dialog is open.
        OfflineH5Manager.init(app)
        // Sleeping gives the background download time to work, and idling runs what it posts to
        // the main thread. The loop gives up after 20 seconds.
        val end = System.currentTimeMillis() + 20_000
        while (shadowOf(webView).lastLoadedUrl == gameUrl && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(LocalHttpServer.getServerUrl() + "/index.html?channel=c7", shadowOf(webView).lastLoadedUrl)

        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // After dismissal, no finish callback is left registered.
        assertNull(OfflineH5Manager.onFinishTask)
    }
}
