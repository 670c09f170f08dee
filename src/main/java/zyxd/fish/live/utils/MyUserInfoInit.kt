package zyxd.fish.live.utils

import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.event.EventDispatchingMineUserInfo
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager

/** The signed-in user's own info, as last fetched. */
object MyUserInfoInit {
    var info: UserInfo? = null

    /** Fetches the info again; the fresh info is kept and posted as EventDispatchingMineUserInfo. */
    fun update() {
        RequestManager.requestMinePageInfo(null, 0, object : RequestBack<Any>() {
            override fun onSuccess(obj: Any?, msg: String?, code: Int, flag: Int) {
                val fresh = obj as? UserInfo ?: return
                info = fresh
                EventBus.getDefault().post(EventDispatchingMineUserInfo(fresh))
            }
        })
    }
}
