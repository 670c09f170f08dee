package com.daltavia.pins_common.bean

/** An IM conversation list; the chat page's presenter contract only names its [Conversation]. */
class IMConversationBean {
    class Conversation
}
