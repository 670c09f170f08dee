package com.callenia.baselibrary.manager

/** Every gift player that is running; onDestroy stops them all (a new page takes the screen). */
object GiftAnimation {
    private val players = LinkedHashSet<GiftPlayHelper>()

    internal fun register(helper: GiftPlayHelper) {
        players.add(helper)
    }

    internal fun unregister(helper: GiftPlayHelper) {
        players.remove(helper)
    }

    @JvmStatic
    fun onDestroy() {
        players.toList().forEach { it.quit() }
        players.clear()
    }
}
