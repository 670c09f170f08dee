package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.RoomConfig
import com.callenia.baselibrary.bean.callvideoJP

/** The outgoing call: the room, gifts and follow. */
interface CallContract {
    interface View {
        fun showLoading()
        fun hideLoading()
        fun showError(code: Int, msgCode: Int, msg: String)

        /** The call could not be placed: the page ends. */
        fun showError2(code: Int, msg: String)
        fun getRoomIdSuccess(config: RoomConfig, msgCode: Int)
        fun getGiftListSuccess(giftList: GiftList)
        fun sendGiftSuccess(gold: Gold)
        fun followSuccess()
        fun getcheckVideoCallSuccess(userInfo: callvideoJP)
    }
}
