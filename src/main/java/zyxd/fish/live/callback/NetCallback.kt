package zyxd.fish.live.callback

/** Result of a request made by a presenter for its page: a success or a failure, each with a code. */
interface NetCallback {
    fun onFail(code: Int, msg: String)

    fun onSuccess(code: Int, msg: String)
}
