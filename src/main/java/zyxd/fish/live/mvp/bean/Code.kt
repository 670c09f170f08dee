package zyxd.fish.live.mvp.bean

/** Asks for an SMS code: [b] the phone number, [c] the channel. */
class Code {
    var b: String = ""
    var c: String = ""
}
