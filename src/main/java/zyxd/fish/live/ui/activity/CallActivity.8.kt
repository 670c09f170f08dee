package zyxd.fish.live.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.bean.Gift
import com.callenia.baselibrary.bean.GiftInfoBean
import com.callenia.baselibrary.bean.GiftMsg
import com.callenia.baselibrary.bean.Gold
import com.callenia.baselibrary.bean.Msg
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.event.CallHeartbeatEvent
import com.callenia.baselibrary.event.EventRestartVideoPage
import com.callenia.baselibrary.eventbus.EventCallVideoState
import com.callenia.baselibrary.eventbus.EventVideoRemind
import com.callenia.baselibrary.eventbus.EventVideoWarring
import com.callenia.baselibrary.manager.GiftPlayHelper
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.callenia.baselibrary.widget.RewardLayout
import com.callenia.baselibrary.widget.SendGiftBean
import com.google.gson.Gson
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.video.VideoChatHelper
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.MFGT

class CallActivity : BaseActivity(), CallContract.View, ChatEndContract.View, ChatContract.View,
    GiftClickCallBack, CallPageView {
    private val TAG = CallActivity::class.java.simpleName
    private var str_roomId: String? = null// 房间号

    // 自己设置的挂断时间，为了解决多次弹出结束页面问题
    private var toEndAtTime = 0L

    private var anchorId = 0L
    private var anchorNick = ""
    private var friendsCloseVideo = false
    private var isCloseVideo = false
    private var messageAdapter: MsgAdapter? = null
    private var payMoney = 0L
    private var payType = 0
    private var soundnum = 0L
    private var mExtraType = 0
    private var videoType = 0

    fun setToEndAtTime(toEndAtTime: Long) {
        this.toEndAtTime = toEndAtTime
    }


    // 挂断后按条件跳转通话结束页
    fun gotoVideoEndAt(hangUpType: Int) {

        LogUtil.d(
            TAG,
            "挂断类型= $hangUpType" +
                    "--性别= " + CacheData.mSex +
                    "--通话时长= " + Constants.callLength +
                    "--房间ID= $str_roomId"
        )

        // 女
        if (hangUpType == 1 && CacheData.mSex == 0) {
            // Only video types 2 and 4 with a call length above zero lead to the end page; a call
            // that never started is ignored.
            if ((videoType == 2 || videoType == 4) && Constants.callLength > 0) {
               // Debounce so that repeated hang-up callbacks open the end page once: a call at
               // 11500 ms after one stamped at 10000 ms is ignored, since only gaps over 2000 ms
               // pass.
               if (System.currentTimeMillis() - toEndAtTime > 2000) {
                   setToEndAtTime(System.currentTimeMillis())
                   logIfEnabled { LogUtil.d(TAG, "挂断--当前时间--" + getToEndAtTime()) }

                   // 女方主动挂断
                   if (Constants.isHangUp) {
                       activelyHangUp()
                       return
                   } else {
                       logIfEnabled { LogUtil.d(TAG, "挂断--女的不主动挂断--") }

                       // 女方未主动挂断，直接跳转结束页
                       startToVideoEnd()
                       Constants.isHangUp = false
                   }
               }
            }
        }
    }

    private fun startToVideoEnd() {
        // The end page opens only when the user's own gender is 0 and the extra type is not 8;
        // otherwise the call just closes.
        if (AppUtils.getMyGender() == 0 && mExtraType != 8) {
            MFGT.gotoVideoEndAt(this, str_roomId, VideoChatHelper.getVideoCallRoomId())
        }
    }

    // 限制通话时长不大于0时，先获取一次个人信息
    private fun activelyHangUp() {
        // A limit of 0 or less is refreshed from the profile first. On request failure only a log
        // is written, and no end page opens.
        if (CacheData.videoTime <= 0) {
            RequestManager.requestMinePageInfo(null, 0, object : RequestBack<Any>() {
                override fun onFail(msg: String, code: Int, flag: Int) {
                    logIfEnabled { LogUtil.d(TAG, "获取个人信息失败：$msg--$code") }
                }

                override fun onSuccess(obj: Any?, msg: String, code: Int, flag: Int) {
                    logIfEnabled { LogUtil.d(TAG, "获取个人信息成功：$obj") }
                    obj ?: return
                    val info = obj as UserInfo
                    CacheData.videoTime = info.limitSecond
                    jumpToVideoEnd()
                }
            })
        } else {
            jumpToVideoEnd()
        }
    }

    // 通话时长达到限制时长时跳转结束页
    fun jumpToVideoEnd() {
        logIfEnabled { LogUtil.d(TAG, "挂断--女的主动挂断--" + Constants.isHangUp) }

        // The end page needs the call to reach the limit: with videoTime 60 and callLength 45
        // nothing opens, and the flag is still cleared.
        if (Constants.callLength >= CacheData.videoTime) {
            logIfEnabled { LogUtil.d(TAG, "挂断--满足条件跳转结束页--videoTime= " + CacheData.videoTime) }
            startToVideoEnd()
        }
        Constants.isHangUp = false
    }


    /**
     * 更新视频开关状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateVideoState(event: EventCallVideoState) {
        logIfEnabled { LogUtil.d(TAG, "更新视频开关状态：" + Constants.isCloseVideo) }
        // Reads the shared Constants.isCloseVideo, not the event, so the event only acts as a
        // trigger.
        friendsCloseVideo = Constants.isCloseVideo
        VideoFloatManager.updateCloseBg(friendsCloseVideo)
        if (friendsCloseVideo) {
            val friendsVideoView = findViewById<MyTxCloudView>(R.id.default_other_view)
            addVideoCloseBgView(friendsVideoView)
        }
    }

    // 刷新礼物
    fun sendGiftSuccess2(gold: Gold, gift: Gift) {
        // Levels are cached before the GiftMsg is built, because the message reads
        // CacheData.mUserLv and mUserAvatarLv.
        CacheData.mUserLv = gold.userLv
        CacheData.mUserAvatarLv = gold.avatarLv
        mAvatarLv = gold.avatarLv
        mLv = gold.userLv
        val myGiftMsg = GiftMsg(
            gift.giftId, gift.giftName, 1, CacheData.mUserId.toString(),
            CacheData.mAvatar, anchorId.toString(), "0", CacheData.mNick, gift.price,
            gift.icon, CacheData.mUserLv, CacheData.mUserAvatarLv, gift.effect, 0, 1,
            gold.coins.toString(), anchorNick, 0, "", "", "", "",
            false, "", gift.extra
        )
        val msg = Msg(3, myGiftMsg)
        dealGiftMsg2(Gson().toJson(msg), 3)
        if (gold.message != null && gold.message != "") {
            val msgbean = MessageBean(
                CacheData.mUserId.toString(),
                "",
                gold.message,
                CacheData.mUserLv,
                CacheData.mUserAvatarLv,
                false,
                0,
                false,
                1,
                System.currentTimeMillis()
            )
            messageData.add(msgbean)
        }
    }

    /**
     * Unlike sendGiftSuccess2, this leaves cached levels unchanged and puts the given price in the
     * coins field.
     */
    fun sendGiftSuccess3(price: String, gift: Gift) {
        val myGiftMsg = GiftMsg(
            gift.giftId,
            gift.giftName,
            1,
            CacheData.mUserId.toString(),
            CacheData.mAvatar,
            anchorId.toString(),
            "0",
            CacheData.mNick,
            gift.price,
            gift.icon,
            CacheData.mUserLv,
            CacheData.mUserAvatarLv,
            gift.effect,
            0,
            1,
            price,
            anchorNick,
            0,
            "",
            "",
            "",
            "",
            false,
            "",
            gift.extra
        )
        val msg = Msg(3, myGiftMsg)
        dealGiftMsg2(Gson().toJson(msg), 3)
    }

    private fun dealGiftMsg2(msg: String, giftImg: Int) {
        val giftInfo: GiftInfoBean? = AppUtil.parseGift(msg)
        giftInfo?: return

        // Gifts from anyone other than the anchor or this user are dropped.
        if (AppUtils.toLong(giftInfo.senderId) != anchorId
            && AppUtils.toLong(giftInfo.senderId) != CacheData.mUserId
        ) {
            return
        }

        var type = giftInfo.giftType // 2=svga动画 3=MP4动画 其他为图片
        var img: String = giftInfo.giftUrl
        // The file name is the gift id plus a suffix for the type: giftId 12 with type 3 gives
        // giftUrl + "12.mp4".
        when (type) {
            2 -> img = img + giftInfo.giftId + ".svga"
            3 -> img = img + giftInfo.giftId + ".mp4"
            else -> img = img + giftInfo.giftId + ".png"
        }
        // giftImg is only logged here.
        Log.i("收到礼物", "拨打方收到礼物giftImg = $giftImg")
        val barrageMsgBean = SendGiftBean(
            giftInfo.senderLog,
            giftInfo.senderId.toLong(),
            giftInfo.giftId,
            giftInfo.senderName,
            giftInfo.giftName,
            img,
            3000,
            giftInfo.key,
            giftInfo.userInLiveType,
            anchorNick
        )
        // A count of 0 is shown as 1, so the label reads " x1" and the reward view gets size 1;
        // this must run before both use giftNum.
        if (giftInfo.giftNum == 0) {
            giftInfo.giftNum = 1
        }
        // 刷新礼物
        val bean = MessageBean(
            "" + CacheData.mUserId,
            giftInfo.senderName, AppUtils.getString(com.hntl.tl.R.string.tv_sended_gift) + giftInfo.giftName + " x" + giftInfo.giftNum,
            giftInfo.userLv, giftInfo.userAvatarLv, true, 0,
            false, 2, System.currentTimeMillis()
        )
        barrageMsgBean.setTheSendGiftSize(giftInfo.giftNum)
        findViewById<RewardLayout>(R.id.gift_content).put(barrageMsgBean)
        receiveMsgSuccess(bean)
    }

    /**
     * 通话警告提醒
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoWarringEvent(event: EventVideoWarring) {
        if (pageHelper != null) {
            pageHelper!!.remindWarringOnVideo(event.warring)
        }
    }

    /**
     * 拨打页收到服务器心跳时，展示不同的付费方式
     *
     * @param event 服务器返回心跳数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callHeartbeatEvent(event: CallHeartbeatEvent) {
        val idT = event.idT ?: return
        // Speed-dating calls show only the server tips; empty tips leave the text as it was.
        if (isSpeedDatingVideo()) {
            // 速配视频只显示服务器返回的提示
            if (!TextUtils.isEmpty(idT.tips)) {
                findViewById<TextView>(R.id.call_remind_pay).setText(idT.tips)
                findViewById<TextView>(R.id.call_remind_pay).bringToFront()
                findViewById<TextView>(R.id.call_remind_pay).visibility = View.VISIBLE
            }
        } else {
            logIfEnabled { LogUtil.print(TAG, "拨打心跳数据= $idT" + "_付费类型= " + getPayType()) }
            // 不同付费类型
            when (payType) {
                1 -> {
                    // A fee of 0 or less keeps the last known amount, so the label never drops to
                    // 0 from a missing value.
                    if (idT.fee > 0) payMoney = idT.fee
                    findViewById<TextView>(R.id.call_remind_pay).setText("视频通话收益" + payMoney + "钻石/分钟")
                }

                2 -> {
                    // A non-empty token wins over the default text, and then the fee is not
                    // stored.
                    if (!TextUtils.isEmpty(idT.token)) {
                        // 动态文案
                        findViewById<TextView>(R.id.call_remind_pay).setText(idT.token)
                    } else {
                        if (idT.fee > 0) soundnum = idT.fee
                        // 默认显示
                        findViewById<TextView>(R.id.call_remind_pay).setText("视频通话消耗" + soundnum + "金币/分钟")
                    }
                }

                else -> {}
            }
        }
    }


    // 视频提醒：交给提醒助手处理，并在消息列表中展示
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoRemind(event: EventVideoRemind) {
        getCallPresenter().videoRemindHelper.receive(event.userName)

        val msg = MessageBean()
        msg.msgtype = 5
        msg.nick = event.userName
        // The reminder is kept in the list even without an adapter; it shows on the next refresh.
        messageData.add(msg)
        messageAdapter?:return
        messageAdapter?.notifyDataSetChanged()
        // Scrolls to the last entry so the new reminder is visible.
        findViewById<MaxHeightRecyclerView>(R.id.lv_message).scrollToPosition(messageData.size - 1)
    }


    private var mAvatarLv = 0 // 自己头像等级
    private var mLv = 0 // 自己等级
    private var messageData: MutableList<MessageBean> = ArrayList()

    /**
     * 重新打开页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun restartPage(event: EventRestartVideoPage) {
        // Starts a fresh CallActivity with no extras.
        val intent = Intent(this, CallActivity::class.java)
        startActivity(intent)
    }


    /**
     * 添加礼物动画任务
     */
    private fun addGiftAnimTask(effectUrl: String, type: Int) {
        // Only type 2 (SVGA) and type 3 (MP4) effects are queued; picture gifts get no animation,
        // and nothing is queued without a helper.
        if (type == 2 || type == 3) {
            val giftPlayHelper: GiftPlayHelper? = getCallPresenter().giftPlayHelper
            if (giftPlayHelper != null) {
                val pageName = AppUtils.getPageName(this)
                giftPlayHelper.addTask(effectUrl, 1, pageName, false)
            }
        }
    }

}
