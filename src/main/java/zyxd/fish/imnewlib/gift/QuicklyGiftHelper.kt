package zyxd.fish.imnewlib.gift

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import com.callenia.baselibrary.bean.giftlistReq
import io.reactivex.disposables.Disposable
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.presenter.answer
import zyxd.fish.live.mvp.presenter.api

/**
 * The quick gift of a page: asks the server for the gifts of this kind of page and shows the first
 * one in the page's stub, as the gift one tap away from the user talking to [userId].
 */
class QuicklyGiftHelper(private val stub: ViewStub, private val userId: Long, private val type: Int) {
    private var view: TextView? = null
    private var request: Disposable? = null

    fun requestQuicklyGiftConfig() {
        request?.dispose()
        request = api.getGiftList(giftlistReq(CacheData.mUserId, type)).answer({ list, _ ->
            val gift = list?.a?.firstOrNull() ?: return@answer
            val v = view ?: (stub.inflate() as TextView).also { view = it }
            v.text = "${gift.c} ${gift.e}金币"
            v.visibility = View.VISIBLE
        }, { _, _ -> })
    }

    fun onViewDestroy() {
        request?.dispose()
        request = null
        view = null
    }
}
