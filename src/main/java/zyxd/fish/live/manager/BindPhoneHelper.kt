package zyxd.fish.live.manager

/** The forced phone binding: whoever opened the bind page hears here when it closed. */
object BindPhoneHelper {
    /** Runs once when the bind page closes, then is cleared. */
    var onClosed: (() -> Unit)? = null

    fun onBindPhoneClosed() {
        val listener = onClosed
        onClosed = null
        listener?.invoke()
    }
}
