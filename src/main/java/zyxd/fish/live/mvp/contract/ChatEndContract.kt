package zyxd.fish.live.mvp.contract

/** Ending a call: cancel before it is answered, or hang up. */
interface ChatEndContract {
    interface View {
        fun showError(code: Int, msgCode: Int, msg: String)
    }
}
