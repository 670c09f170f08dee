package zyxd.fish.live.mvp.contract

/** Phone binding: the SMS code and the binding itself (their answers go to a NetCallback). */
interface RegisterContract {
    interface View {
        fun showLoading()
        fun hideLoading()
        fun showError(code: Int, msgCode: Int, msg: String)
    }
}
