package com.callenia.baselibrary.manager

import com.callenia.baselibrary.R

/** The images the level badges and avatar frames use (drawable resource ids). */
object ChatResourceLoader {
    fun getChatRoomCharmLevelBg(lv: Int): Int = R.drawable.mine_charm_level_bg

    fun getChatRoomWealthLevelBg(lv: Int): Int = R.drawable.mine_wealth_level_bg

    /** The frame named [cover] around the avatar; [sex] 0 female, 1 male. */
    fun getIconCoverCircle(cover: String?, sex: Int): Int =
        if (sex == 0) R.drawable.mine_cover_female else R.drawable.mine_cover_male
}
