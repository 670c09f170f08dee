/*
 * Loads the price config for one user and reports to the attached view; with no attached view,
 * every view call is skipped. Loading is shown before the request and hidden on both answer paths.
 */
package zyxd.fish.live.mvp.presenter

import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.mvp.bean.User
import zyxd.fish.live.mvp.contract.VisualContract

/** Reads the user's price config for the charge settings page. */
class VisualPresenter {
    private var view: VisualContract.View? = null

    fun attachView(view: VisualContract.View) {
        this.view = view
    }

    /** Answers with getVisualConfigSuccess, or showError with the server's code (-1: no answer). */
    fun getVisualConfigInfo(user: User) {
        view?.showLoading()
        RetrofitHelper.getApiService(ApiService::class.java).getVisualConfig(user)
            .compose(SchedulerUtils.ioToMain()).subscribe({
                view?.hideLoading()
                val info = it.data
                // A success code that comes with null data is still reported as an error, with
                // code 0 and the server's message.
                if (it.code == 0 && info != null) view?.getVisualConfigSuccess(info)
                else view?.showError(it.code, it.code, it.msg ?: "")
            }, {
                view?.hideLoading()
                view?.showError(-1, -1, "网络异常，请稍后再试")
            })
    }
}
