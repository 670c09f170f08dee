package com.callenia.beauty.helper

/**
 * The face-reshaping beauty filter of a call. Nothing in this app starts it, so it is never
 * alive; the call engine only asks whether to halt it.
 */
class BeautyHelper {

    private var alive = false

    /** The reshape options the filter offers (none here). */
    fun getReshape(): Array<String> = arrayOf()

    fun yingkeIsAlive(): Boolean = alive

    fun yingkeHalt() {
        alive = false
    }

    fun yingKeInterrupt() {
        alive = false
    }

    fun recycleRes() {
        alive = false
    }
}
