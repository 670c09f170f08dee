/*
 * Sends two requests for a chat page and passes their results to the attached view. Page info and
 * the sent-message result go to their success callbacks; failures go to showError with the code
 * passed twice.
 */
package zyxd.fish.live.mvp.presenter

import com.callenia.baselibrary.bean.QuickTipsRequest
import com.callenia.baselibrary.bean.sendImMessageRequest
import zyxd.fish.live.mvp.contract.ChatContract

/** The other side's page info and the texts sent to them. */
class ChatPresenter {
    private var view: ChatContract.View? = null

    fun attachView(view: ChatContract.View) {
        this.view = view
    }

    fun getImPageInfo(request: QuickTipsRequest) {
        // A null result reaches neither callback.
        api.getImPageInfo(request).answer({ info, _ ->
            if (info != null) view?.getImPageInfoSuccess(info)
        }, { code, msg -> view?.showError(code, code, msg) })
    }

    fun sendImMessageV2(request: sendImMessageRequest) {
        api.sendImMessageV2(request).answer({ act, _ ->
            if (act != null) view?.sendImMessageV2Success(act)
        }, { code, msg -> view?.showError(code, code, msg) })
    }
}
