package zyxd.fish.live.mvp.presenter

import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.RoomConfig
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.VideoInfoRequest
import com.callenia.baselibrary.bean.giftlistReq
import zyxd.fish.live.mvp.contract.CallContract

/**
 * The outgoing call's requests: the room (a failure ends the page through showError2), the gift
 * list, sending a gift (code 6: not enough coins) and following the other side.
 */
class CallPresenter {
    private var view: CallContract.View? = null
    private var pendingRoom: Pair<RoomConfig, Int>? = null

    fun attachView(view: CallContract.View) {
        this.view = view
        pendingRoom?.let {
            pendingRoom = null
            view.getRoomIdSuccess(it.first, it.second)
        }
    }

    /** Delivers a room that is already known (a speed-dating match) as if it had been requested. */
    fun handleGetRoomSuccess(config: RoomConfig, msgCode: Int) {
        val v = view
        if (v == null) pendingRoom = Pair(config, msgCode) else v.getRoomIdSuccess(config, msgCode)
    }

    fun getRoomId(request: VideoInfoRequest) {
        api.callToUser(request).answer({ config, _ ->
            if (config != null) handleGetRoomSuccess(config, 0)
        }, { code, msg -> view?.showError2(code, msg) })
    }

    fun getGiftList(request: giftlistReq) {
        api.getGiftList(request).answer({ list, _ ->
            if (list != null) view?.getGiftListSuccess(list)
        }, { code, msg -> view?.showError(code, code, msg) })
    }

    fun followUser(follow: Follow) {
        api.follow(follow).answer({ _, _ -> view?.followSuccess() }, { code, msg -> view?.showError(code, code, msg) })
    }

    fun sendGift(gift: SendGift) {
        api.sendGift(gift).answer({ gold, _ ->
            if (gold != null) view?.sendGiftSuccess(gold)
        }, { code, msg -> view?.showError(code, code, msg) })
    }
}
