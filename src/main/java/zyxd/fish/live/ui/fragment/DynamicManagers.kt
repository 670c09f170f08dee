package zyxd.fish.live.ui.fragment

/** The dynamic square's media; its pages are outside this app's slice, so nothing plays to pause. */
object DynamicSquareManager {
    fun onPause() {
    }
}

/** The liked-dynamics list's media; as with DynamicSquareManager, nothing plays here to pause. */
object DynamicLikeManager {
    fun onPause() {
    }
}
