package zyxd.fish.live.ui.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import com.callenia.baselibrary.bean.GiftItem
import com.callenia.baselibrary.bean.GiftList
import com.callenia.baselibrary.bean.GiftMsg
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.IdT
import com.callenia.baselibrary.bean.Msg
import com.callenia.baselibrary.bean.SendGift
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.callenia.baselibrary.widget.RewardLayout
import com.callenia.baselibrary.widget.SendGiftBean
import com.google.gson.Gson
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.manager.VoiceFloatManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.LiveRoomListener
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.showToast

/**
 * 视频通话拨打/接听页面
 */
class CallActivity : BaseActivity(), CallContract.View, ChatEndContract.View, ChatContract.View,
    GiftClickCallBack, CallPageView {
    val TAG: String = ""
    private var callRecordId: Long = 0 //通话记录id
    private var videoType = 0//通话类型，2、4 为视频，其余为语音
    private var anchorId: Long = 0 //对方的id
    private var anchorNick: String? = null //对方昵称
    private var consumeTime = 0 //通话消耗时长
    private var messageData: MutableList<MessageBean> = mutableListOf()
    private var isFinish = false
    private var hangup = false
    private var messageAdapter: MsgAdapter? = null
    private var friendsCloseVideo = false//对方是否关闭视频，false 没关闭视频
    private var second = 0//已经过去的秒数，用于悬浮窗显示
    private var l = 0
    private var t = 0

    override fun showError(code: Int, msgCode: Int, msg: String) {
        logIfEnabled { LogUtil.d(TAG, code.toString()) }
        when (code) {
            6 -> if (msg.contains("单个")) {
                val string = SpannableString(msg)
                val span = ForegroundColorSpan(0xFF0000)
                string.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                string.setSpan(span, 3, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                // The button only dismisses the dialog, and exitLiveRoom is left empty, so the
                // call goes on.
                callPresenter.mDialogHelper.showgiftgoldDialog(this, string.toString(), "好的",
                        object : LiveRoomListener {
                            override fun openLiveRed() {
                                callPresenter.mDialogHelper.dialog?.dismiss()
                            }

                            override fun exitLiveRoom() {
                            }
                        }
                )
            } else {
                callPresenter.mDialogHelper
                        .showgiftgoldDialog(this, msg, "好的", object : LiveRoomListener {
                            override fun openLiveRed() {
                                callPresenter.mDialogHelper.dialog?.dismiss()
                            }

                            override fun exitLiveRoom() {
                            }
                        })
            }

            else -> {
                // Code 99 shows nothing. Every code other than 6 and 99 goes to
                // SettingUtil.dealWithError.
                if (code != 99) {
                    SettingUtil.dealWithError(code, msgCode, this, msg)
                }
            }
        }
    }

    override fun showError2(code: Int, msg: String) {
        logIfEnabled { LogUtil.d(TAG, msg + "  " + code) }
        when (code) {
            3 -> {
                CacheData.iscall = false
                CacheData.iswindow = false
                finishPage(3)
                // The refuse dialog goes on whatever activity ZyBaseAgent reports 500 ms later,
                // not on this page, because finishPage(3) has already run.
                ZyBaseAgent.HANDLER.postDelayed({
                    AppUtil.showRefuseDialog(
                        ZyBaseAgent.getActivity(),
                        msg,
                        4
                    )
                }, 500)
            }

            else -> {
                showToast(this@CallActivity, msg)
                CacheData.iscall = false
                CacheData.iswindow = false
                finishPage(3)
            }
        }
    }

    /**
     * 获取礼物列表成功
     */
    override fun getGiftListSuccess(giftList: GiftList) {
        callPresenter.mDialogHelper
                .showGiftDialog(this, giftList, this, CacheData.mSex, "拨打方：礼物面板")
    }

    /**
     * 点击礼物列表
     *
     * @param position 点击位置
     * @param giftItem 点击礼物
     * @param giftCount 礼物数量
     */
    override fun clickGift(position: Int, giftItem: GiftItem, giftCount: Int) {
        // Kept for sendGiftSuccess, which reads them with !!. Only the latest click is kept, so
        // the success path uses whichever gift was clicked last.
        this.giftCount = giftCount
        this.giftItem = giftItem
        val gifts: MutableList<String> = ArrayList()
        // Each entry is "id:count". For example, a count of 5 gives "<a>:5".
        gifts.add("${giftItem.a}:$giftCount")
        val sendGift = SendGift(CacheData.mUserId, gifts, anchorId, 1)
        mPresenter.sendGift(sendGift)
    }

    var giftItem: GiftItem? = null
    var giftCount = 0

    /**
     * 接收礼物消息
     *
     * @param giftItem
     */
    private fun receiveGiftMsgSuccess(giftItem: SendGiftBean) {
        logIfEnabled { LogUtil.d(TAG, "展示礼物" + giftItem.giftImg) }
        // A ".png" image is static and goes straight to the reward banner. Anything else is queued
        // as an animation first, then its extension is switched so the banner gets a still image,
        // e.g. "x.svga" becomes "x.png".
        if (giftItem.giftImg.indexOf(".png") != -1) {
            findViewById<RewardLayout>(R.id.gift_content).put(giftItem)
        } else {
            callPresenter.giftPlayHelper.addTask(
                giftItem.giftImg, 10, AppUtils.getPageName(this), false
            )
            if (giftItem.giftImg.contains(".mp4")) {
                giftItem.giftImg = giftItem.giftImg.replace("mp4", "png")
            } else {
                giftItem.giftImg = giftItem.giftImg.replace("svga", "png")
            }
            findViewById<RewardLayout>(R.id.gift_content).put(giftItem)
        }
    }

    /**
     * 插入本地假消息
     */
    private fun updateLocalGiftMessage(
        senderAvatar: String,
        senderName: String,
        senderUId: Long,
        userLv: Int,
        userAvatarLv: Int,
        userInLiveType: Int,
        giftName: String,
        giftImg: String,
        giftId: Int,
        giftNum: Int,
        giftKey: String
    ) {
        val sendGiftItem = SendGiftBean(
            senderAvatar,
            senderUId,
            giftId,
            senderName,
            giftName,
            giftImg,
            3000L,
            giftKey,
            userInLiveType,
            senderName
        )
        val messageBean = MessageBean(
            senderUId.toString(), // 用户id
            senderName, // 昵称
            AppUtils.getString(com.hntl.tl.R.string.tv_sended_gift) + giftName + " x" + giftNum,  // 消息内容
            userLv,
            userAvatarLv,
            true,
            userInLiveType,
            false,
            2,
            System.currentTimeMillis()
        )
        sendGiftItem.setTheSendGiftSize(giftNum)
        // The chat line is added before the banner is shown.
        receiveMsgSuccess(messageBean)
        receiveGiftMsgSuccess(sendGiftItem)
    }

    private fun receiveMsgSuccess(message: MessageBean) {
        messageData.add(message)
        messageAdapter?.notifyDataSetChanged()
        // The list was just appended to, so size - 1 is never negative.
        findViewById<MaxHeightRecyclerView>(R.id.lv_message).scrollToPosition(messageData.size - 1)
    }

    /**
     * 赠送礼物成功，发送礼物消息
     */
    override fun sendGiftSuccess(gold: Gold) {
        // Levels are cached before the GiftMsg is built, so the message carries the levels
        // returned with this gift.
        CacheData.mUserLv = gold.userLv
        CacheData.mUserAvatarLv = gold.userAvatarLv
        mAvatarLv = gold.userAvatarLv
        mLv = gold.userLv
        val giftMsg = GiftMsg(
            giftItem!!.a,
            giftItem!!.c,
            giftCount,
            CacheData.mUserId.toString(),
            CacheData.mAvatar,
            anchorId.toString(),
            "0",
            CacheData.mNick,
            giftItem!!.e,
            giftItem!!.f,
            CacheData.mUserLv,
            CacheData.mUserAvatarLv,
            giftItem!!.g,
            0,
            1,
            gold.balance.toString(),
            anchorNick,
            0,
            "",
            "",
            "",
            "",
            false,
            "",
            giftItem!!.i
        )
        val msg = Msg(3, giftMsg)
        // One JSON string, message type 3, goes to the other side and is also passed to the local
        // dealGiftMsg, so the sender sees the same gift.
        val gifts = Gson().toJson(msg)
        App.sCall().sendGift(anchorId.toString(), gifts)
        dealGiftMsg(gifts, 3)
        if (giftItem!!.e == 2) {
            callPresenter.mDialogHelper.dialog?.dismiss()
        }
        //用户端赠送成功后，添加假消息
        if (!TextUtils.isEmpty(gold.msg)) {
            messageData.add(
                MessageBean(
                    CacheData.mUserId.toString(),
                    "",
                    gold.msg,
                    CacheData.mUserLv,
                    CacheData.mUserAvatarLv,
                    false,
                    0,
                    false,
                    1,
                    System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * Code 1 means the call must end here: close the float, hang up the other side, tell the user
     * and finish. Any other code is a normal heartbeat that only refreshes the record id or the
     * balance.
     */
    fun uploadHeartSuccess(code: Int, idT: IdT?, msgCode: Int, msg: String) {
        if (code == 1) {
            // Once the page is finishing, a late heartbeat must not hang up or finish a second
            // time.
            if (isFinish) {
                return
            }
            // The video float is always removed for types 2 and 4. The voice float is removed only
            // while CacheData.iswindow says it is shown.
            if (videoType == 2 || videoType == 4) VideoFloatManager.remove() else if (CacheData.iswindow) VoiceFloatManager.remove()

            //主动挂断对方
            logIfEnabled {
                LogUtil.d(TAG, "视频通话流程_挂断6")
                LogUtil.d(TAG, "视频通话流程_IM初始化流程_callActivity 2")
            }
            App.sCall().hangup(anchorId.toString(), consumeTime, videoType, "uploadHeartSuccess")
            if (msgCode == 5) {// 余额不足
                val mUserId = CacheData.mUserId
                // Only the paying side is sent to the recharge page. The other side just sees the
                // server text.
                if (mUserId == Constants.mPayUserId) {
                    logIfEnabled {
                        LogUtil.d(
                            TAG, "付费方ID= " + Constants.mPayUserId + "--code= " + code + "--心跳数据= " + idT
                        )
                    }
                    MFGT.gotoEtcActivity("拨打方：通话中余额不足")
                    showToast(this, "余额不足，请充值后再续缘分")
                } else {
                    showToast(this, msg + "")
                }
            } else {
                showToast(this, msg + "")
            }
            // Both call flags are cleared before finishPage, as in showError2, so a new call is
            // not blocked.
            CacheData.iscall = false
            CacheData.iswindow = false
            finishPage(4)
        } else {
            logIfEnabled { LogUtil.d(TAG, "heartbeat" + idT?.startTime) }
            if (idT != null) {
                // A non-zero userId is kept as the call record id. When it is zero, roomSeq
                // carries the balance instead.
                if (idT.userId != 0L) callRecordId = idT.userId else  //存放余额信息
                    CacheData.mUserBalance = idT.roomSeq
            }
        }
    }

    override fun onBackPressed() {
        // super is never called, so back never closes the page directly. For voice calls it does
        // nothing at all.
        if ((videoType == 2 || videoType == 4)) {
            callPresenter.retentionVideoDialog(
                this,
                "缘分不易，确定要挂断吗？",
                "留下",
                "去意已决",
                this
            )
        }
    }

    /**
     * 显示悬浮view
     */
    private fun showFloatView() {
        // Both branches set iswindow and showFloat before showing. The video float gets the peer's
        // camera state, and the voice float gets the elapsed seconds.
        if ((videoType == 2 || videoType == 4)) {
            CacheData.iswindow = true
            showFloat = true
            VideoFloatManager.show(
                this,
                this,
                videoType,
                anchorId,
                friendsCloseVideo,
                true
            )
        } else {
            CacheData.iswindow = true
            showFloat = true
            VoiceFloatManager.show(this, second, true)
        }
    }

    fun requestOverlayPermission(): Boolean {
        // Returns true when the settings page had to be opened. The answer then comes back in
        // onActivityResult with request code 122, and false means the float can be shown now.
        if (!Settings.canDrawOverlays(this)) {
            val intent =
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
            startActivityForResult(intent, 122)
            return true
        }
        return false
    }

    private var showFloat = false //是否显示的悬浮窗
    private var mLv = 0 //本端的用户层级
    private var mAvatarLv = 0
}
