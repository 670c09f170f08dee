package zyxd.fish.live.mvp.presenter

import com.callenia.baselibrary.bean.VideoCall
import zyxd.fish.live.mvp.contract.ChatEndContract

/** Tells the server that a call ended: cancelled before the answer, or hung up. */
class ChatEndPresenter {
    private var view: ChatEndContract.View? = null

    fun attachView(view: ChatEndContract.View) {
        this.view = view
    }

    fun getcancelCall(call: VideoCall) {
        api.cancelCall(call).answer({ _, _ -> }, { code, msg -> view?.showError(code, code, msg) })
    }

    fun disconnectCall(call: VideoCall) {
        api.disconnectCall(call).answer({ _, _ -> }, { code, msg -> view?.showError(code, code, msg) })
    }
}
