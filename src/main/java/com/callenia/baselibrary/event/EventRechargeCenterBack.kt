package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.NewcomerGiftPackGoodsRes

/** EventBus: the user came back from the recharge centre, maybe with a newcomer pack to offer. */
class EventRechargeCenterBack(
    val fromRecharge: Boolean,
    val newcomerGiftPackGoodsRes: NewcomerGiftPackGoodsRes? = null,
)
