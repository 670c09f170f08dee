package com.callenia.baselibrary.bean

import java.io.Serializable

/**
 * A room label (a tab of the chat-room list): its rooms are listed under [labelId]; [checked]
 * marks the tab the server wants selected. The JSON keys are the property names.
 */
data class ChatRoomLabelMain(
    val labelId: Long = 0,
    val name: String = "",
    val checked: Boolean = false,
) : Serializable
