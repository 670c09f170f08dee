/*
 * Event payload holding a user id, an integer finish flag and a private source label.
 */
package zyxd.fish.live.event

class VideoStart(val userId: String?, val isFinish: Int, private val source: String) {
}
