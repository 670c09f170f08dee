package com.daltavia.pins_imbase.bean

/** Who an offline push is from and for; groupId is null for a one-to-one message. */
class IMSendMsgOfflineInfoBean(val senderId: String, val groupId: String?, val receiverId: String)
