package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.bean.LiveAct
import com.callenia.baselibrary.bean.impageinfo

/** The chat with the other side: their page info and text messages. */
interface ChatContract {
    interface View {
        fun showError(code: Int, msgCode: Int, msg: String)
        fun getImPageInfoSuccess(userVideoInfo: impageinfo)
        fun sendImMessageV2Success(userVideoInfo: LiveAct)
    }
}
