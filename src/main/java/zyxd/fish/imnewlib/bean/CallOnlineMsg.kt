/*
 * Mutable call message data; every field defaults to an empty string, zero or false.
 */
package zyxd.fish.imnewlib.bean

data class CallOnlineMsg(
    var title: String = "",
    var content: String = "",
    var status: Int = 0,
    var coins: Int = 0,
    var diamonds: Int = 0,
    var callTime: Int = 0,
    var isTimeout: Boolean = false,
    var cardType: Int = 0
)
