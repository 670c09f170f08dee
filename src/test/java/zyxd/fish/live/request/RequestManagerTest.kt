/*
 * Checks that RequestManager.requestMinePageInfo delivers the backend's answer to a RequestBack,
 * on success and on an error reply. The callback flattens its arguments into one list, so a single
 * assertEquals compares result, message, code and the flag passed in.
 */
package zyxd.fish.live.request

import android.os.Looper
import backend.Backend
import com.callenia.baselibrary.bean.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.startBackend

@RunWith(RobolectricTestRunner::class)
class RequestManagerTest {
    private lateinit var backend: Backend
    private var answer: List<Any?>? = null

    private val back = object : RequestBack<Any>() {
        override fun onSuccess(obj: Any?, msg: String?, code: Int, flag: Int) {
            answer = listOf("success", obj, msg, code, flag)
        }

        override fun onFail(msg: String?, code: Int, flag: Int) {
            answer = listOf("fail", msg, code, flag)
        }
    }

    @Before
    fun start() {
        backend = startBackend()
        CacheData.mUserId = 1001
    }

    @After
    fun stop() = backend.stop()

    /**
     * Polls for up to 10 s, idling the main looper so posted callbacks run; on timeout the !!
     * throws.
     */
    private fun awaitAnswer(): List<Any?> {
        val end = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answer!!
    }

    @Test
    fun ownInfoComesBackToRequestBack() {
        backend.addUser(1001).addProperty("limitSecond", 60)
        RequestManager.requestMinePageInfo(null, 7, back)
        val a = awaitAnswer()
        // The flag 7 given to the request comes back unchanged in the callback.
        assertEquals(listOf("success", UserInfo(limitSecond = 60), "success", 0, 7), a)
        assertEquals(1001L, backend.received("core/minePageInfo").single().get("a").asLong)
    }

    @Test
    fun errorAnswerReachesOnFailWithCodeAndMessage() {
        // User 1001 is never added here, so the backend replies with error code 1, and flag 3 is
        // passed through.
        RequestManager.requestMinePageInfo(null, 3, back)
        assertEquals(listOf("fail", "用户不存在", 1, 3), awaitAnswer())
    }
}
