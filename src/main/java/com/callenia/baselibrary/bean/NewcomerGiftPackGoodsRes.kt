package com.callenia.baselibrary.bean

/** The newcomer gift pack offered after a first recharge. */
class NewcomerGiftPackGoodsRes
