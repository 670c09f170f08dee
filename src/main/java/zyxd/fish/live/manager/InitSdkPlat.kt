package zyxd.fish.live.manager

import android.app.Application
import android.content.Context
import com.callenia.baselibrary.utils.LogUtil
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.ui.video.TRTCCalling
import zyxd.fish.live.ui.video.TRTCCallingImpl

/** Starts the outside platforms: the call engine and the IM login that carries call signalling. */
object InitSdkPlat {

    private var sCall: TRTCCalling? = null

    /** The one call engine of the process; it keeps the current call's state. */
    @Synchronized
    fun initSCall(context: Context): TRTCCalling =
        sCall ?: TRTCCallingImpl(context.applicationContext).also { sCall = it }

    /** Logs the current user into IM and, once in, starts listening for calls. No user, nothing to do. */
    fun init(app: Application, from: Int) {
        val userId = CacheData.mUserId
        if (userId == 0L) return
        V2TIMManager.getInstance().login(userId.toString(), com.callenia.baselibrary.utils.CacheData.mSig, object : V2TIMCallback {
            override fun onSuccess() {
                CallAgent.init()
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("InitSdkPlat", "IM登录失败 $from:$code $desc")
            }
        })
    }
}
