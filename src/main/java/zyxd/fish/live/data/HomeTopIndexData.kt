package zyxd.fish.live.data

/**
 * Which home tab is on top; init(null) starts from the first tab.
 */
class HomeTopIndexData {
    fun init(index: Int?) {
        topIndex = index ?: 0
    }

    companion object {
        var topIndex = 0
    }
}
