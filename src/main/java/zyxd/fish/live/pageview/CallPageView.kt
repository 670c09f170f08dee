package zyxd.fish.live.pageview

/** What the call page's helper asks of the call page. */
interface CallPageView {
    /** The user confirmed the hang-up; source says from where. */
    fun sureExitRoom(source: String)

    fun followOther(userId: Long)
}
