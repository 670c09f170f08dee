package zyxd.fish.live.utils

import com.callenia.baselibrary.bean.GiftItem

/** Told which gift of a gift panel was chosen, and how many. */
interface GiftClickCallBack {
    fun clickGift(position: Int, giftItem: GiftItem, giftCount: Int)
}
