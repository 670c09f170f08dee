package zyxd.fish.imnewlib.gift

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.callenia.baselibrary.bean.CommonNewCustomImMsgBean
import com.callenia.baselibrary.bean.Gift
import com.callenia.baselibrary.bean.GiftMsg
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.bean.giftlistReq
import com.callenia.baselibrary.manager.GiftPlayHelper
import com.callenia.baselibrary.utils.AppUtils
import com.google.gson.Gson
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.presenter.answer
import zyxd.fish.live.mvp.presenter.api
import zyxd.fish.live.utils.ImUtils
import zyxd.fish.live.utils.showToast

/**
 * Sends gifts from the video page over IM: the gift panel, the server's charge for the gift, the
 * gift to the other side as a "GIFT" custom message, its effect, and the page's callback with the
 * sender's new balance.
 */
class IMGiftAgent {
    private var callBack: ((gold: Gold?, gift: Gift, price: String) -> Unit)? = null
    private var certificateViews: List<View> = emptyList()

    fun setGiftCallBack(callBack: (gold: Gold?, gift: Gift, price: String) -> Unit) {
        this.callBack = callBack
    }

    /** The page's gift-certificate views (four lines, a picture and their container). */
    fun setCertificateView(text1: TextView, text2: TextView, text3: TextView, text4: TextView, img: ImageView, container: View) {
        certificateViews = listOf(text1, text2, text3, text4, img, container)
    }

    /** The gift panel for a gift to userId; a tap sends one of the gift. */
    fun showGiftPanel(activity: Activity, userId: String, nick: String?, playHelper: GiftPlayHelper) {
        api.getGiftList(giftlistReq(CacheData.mUserId, 2)).answer({ list, _ ->
            val items = list?.a ?: emptyList()
            if (activity.isFinishing || items.isEmpty()) return@answer
            AlertDialog.Builder(activity).setTitle("礼物")
                .setItems(items.map { "${it.c}  ${it.e}金币" }.toTypedArray()) { _, which ->
                    val item = items[which]
                    sendGift(activity, Gift(item.a, item.c, item.e, item.f, item.g, item.i), userId, nick, playHelper)
                }
                .show()
        }, { _, msg -> showToast(activity, msg) })
    }

    /** The server takes the gift's price; then the gift goes to userId and its effect plays. */
    fun sendGift(activity: Activity, gift: Gift, userId: String, nick: String?, playHelper: GiftPlayHelper) {
        val toId = AppUtils.toLong(userId)
        api.sendGift(SendGift(CacheData.mUserId, listOf("${gift.giftId}:1"), toId, 2)).answer({ gold, _ ->
            val giftType = when {
                gift.effect.endsWith(".svga") -> 2
                gift.effect.endsWith(".mp4") -> 3
                else -> 1
            }
            val msg = GiftMsg(
                gift.giftId, gift.giftName, 1, CacheData.mUserId.toString(), CacheData.mAvatar, userId, "0",
                CacheData.mNick, gift.price, gift.icon, CacheData.mUserLv, CacheData.mUserAvatarLv, gift.effect, 0,
                giftType, (gold?.balance ?: 0).toString(), nick, 0, "", "", "", "", false, "", gift.extra
            )
            ImUtils.sendC2CMsg2(Gson().toJson(CommonNewCustomImMsgBean("GIFT", msg)), userId)
            if (giftType != 1) playHelper.addTask(gift.effect, 1, AppUtils.getPageName(activity), false)
            callBack?.invoke(gold, gift, gift.price.toString())
        }, { _, msg -> showToast(activity, msg) })
    }
}
