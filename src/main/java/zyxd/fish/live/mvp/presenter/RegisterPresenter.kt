package zyxd.fish.live.mvp.presenter

import com.callenia.baselibrary.bean.BindAccount
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.daltavia.network.response.BaseResponse
import io.reactivex.Observable
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.callback.NetCallback
import zyxd.fish.live.mvp.bean.Code
import zyxd.fish.live.mvp.contract.RegisterContract

/**
 * Phone binding. A server answer goes to the NetCallback: success with [CODE_SENT] (SMS code sent)
 * or [BOUND] (phone bound), failure with the server's code and message (3: the phone is already
 * bound). A request that gets no answer goes to the view's showError.
 */
class RegisterPresenter {
    private var view: RegisterContract.View? = null
    private var netCallback: NetCallback? = null

    fun attachView(view: RegisterContract.View) {
        this.view = view
    }

    fun setNetCallback(callback: NetCallback) {
        netCallback = callback
    }

    fun getTelCode(code: Code) = send(api().getTelCode(code), CODE_SENT)

    fun bindAccount(account: BindAccount) = send(api().bindAccount(account), BOUND)

    private fun api() = RetrofitHelper.getApiService(ApiService::class.java)

    private fun send(request: Observable<BaseResponse<Any>>, successCode: Int) {
        request.compose(SchedulerUtils.ioToMain()).subscribe({
            if (it.code == 0) netCallback?.onSuccess(successCode, it.msg ?: "")
            else netCallback?.onFail(it.code, it.msg ?: "")
        }, {
            view?.showError(-1, -1, "网络异常，请稍后再试")
        })
    }

    companion object {
        const val CODE_SENT = 1
        const val BOUND = 2
    }
}
