package zyxd.fish.live.ui.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.eventbus.EventCalling
import com.callenia.baselibrary.eventbus.EventSex
import com.callenia.baselibrary.manager.PageManager
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import java.io.BufferedInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.VideoStart
import zyxd.fish.live.manager.CallGame
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.manager.VoiceFloatManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.showToast

class CallActivity : BaseActivity(), CallContract.View, ChatEndContract.View, ChatContract.View, GiftClickCallBack, CallPageView {
    val TAG = CallActivity::class.java.simpleName

    private lateinit var messageData: MutableList<MessageBean>

    private var messageAdapter: MsgAdapter? = null

    private var videoType = 1
    private var payType = 0
    private var payMoney = 0L
    private var soundnum = 0L
    var toEndAtTime = 0L

    private var b = 0

    //是否接听
    private var isAccept = false
    //是否挂断
    private var isFinish = false
    private var isCloseVideo = false

    private var friendsCloseVideo = false
    private var isCloseVideoInit = 0

    private var closeVideoBgView: LinearLayout? = null

    private var sexBgView1: View? = null

    private var anchorId: Long = 0

    /**
     * 缩放后做高斯模糊
     */
    fun gaussianBlurBitmap(image: Bitmap, inWidth: Int, inHeight: Int): Bitmap? {
        try {
            Log.d("inputimg", image.byteCount.toString() + "")
            // smallBitmap is the blur input. createBitmap copies it to get a separate output
            // bitmap of the same size and config.
            val smallBitmap = Bitmap.createScaledBitmap(image, inWidth, inHeight, false)
            val bitmap = Bitmap.createBitmap(smallBitmap)
            //创建RenderScript实例，进行图像处理
            val rs = RenderScript.create(applicationContext)
            //高斯模糊迭代算法，输入bitmap
            val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            //存储后输出
            val tmpIn: Allocation = Allocation.createFromBitmap(rs, smallBitmap)
            val tmpOut: Allocation = Allocation.createFromBitmap(rs, bitmap)
            //模糊设置值
            blurScript.setRadius(15f) //0-25
            //传入输入内容
            blurScript.setInput(tmpIn)
            blurScript.forEach(tmpOut)
            tmpOut.copyTo(bitmap)
            // Releases the RenderScript context. It runs only on success; an exception skips it.
            rs.destroy()
            Log.d("outimg", bitmap.byteCount.toString() + "")
            return bitmap
        }catch (e:Exception){e.printStackTrace()}
        return null
    }

    /**
     * 下载网络图片
     *
     * @param url 网络图片Url地址
     * @return 返回下载并模糊处理后的Bitmap
     */
    fun getBitmap(url: String?): Bitmap? {
        try {
            val imageURL = URL(url)
            val conn: URLConnection = imageURL.openConnection()
            val length: Int = (conn as HttpURLConnection).contentLength
            conn.connect()
            val `is`: InputStream = conn.getInputStream()
            // When the server sends no length, contentLength is -1 and a BufferedInputStream with
            // a size of zero or less throws IllegalArgumentException, so the catch returns null.
            val bis = BufferedInputStream(`is`, length)
            val bmp = BitmapFactory.decodeStream(bis)
            bis.close()
            `is`.close()
            Log.d("outimg", bmp.getWidth().toString() + "")
            // The bitmap is passed with its own width and height, so the blur runs at full size
            // with no downscale. An undecodable stream gives a null bmp, and the getWidth call
            // above it already throws into the catch.
            return gaussianBlurBitmap(bmp!!, bmp.getWidth(), bmp.getHeight())
        }catch (e:Exception){e.printStackTrace()}
        return null
    }

    /**
     * 处理通话状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUnreadNum(event: VideoStart) {

        logIfEnabled {
            LogUtil.d(TAG, "视频通话流程_${event.userId}_${event.isFinish()}")
            LogUtil.d(TAG, "新消息接收 接收到对方消息动态:isDestroyed= $isFinish ${event.isFinish()}")
        }

        Log.i(TAG, "isDestroyed= " + isFinish + " " + event.isFinish());
        // Once any end path has set isFinish, all later events are dropped, including gift, game
        // and camera messages.
        if (isFinish) {
            return;
        }

        // State 5 ends the page without the end tone and before the ringtone stop below.
        if (event.isFinish() == 5) {
            isFinish = true
            CacheData.iscall = false
            CacheData.iswindow = false

            finishPage(5)
            return
        }

        if (event.isFinish() == 0) {
            dealAcceptCall()
        }

        // Runs for every state except 5, including gift and game messages.
        RingToneHelper.getInstance().stop("23")

        // State 0 with a non-empty userId shows the caller info. State 0 with an empty userId
        // matches no branch, so only dealAcceptCall and the ringtone stop run.
        if (TextUtils.isEmpty(event.userId) || event.isFinish() != 0) {
            if (event.isFinish() == 1) {
                callPresenter.mEndPlayer.start()

                isFinish = true
                CacheData.iscall = false
                CacheData.iswindow = false
                finishPage(6)
            } else if (event.isFinish() == 2) {
                VideoFloatManager.remove()
                VoiceFloatManager.remove()

                callPresenter.mEndPlayer.start()
                //你自己挂断
                logIfEnabled { LogUtil.d(TAG, "你自己挂断了电话") }

                showToast(this, "通话结束")
                isFinish = true

                CacheData.iscall = false
                CacheData.iswindow = false
                finishPage(7)
                // Only a local hang-up goes on to the end page. Each end path passes its own code
                // to finishPage.
                gotoVideoEndAt(1)
            } else if (event.isFinish() == 3) {
                //对方正在电话中

                isFinish = true
                callPresenter.mEndPlayer.start()

                showToast(this, "对方正在手机电话中，请稍后再试")

                CacheData.iscall = false
                CacheData.iswindow = false
                finishPage(8)
            } else if (event.isFinish() == 4) {
                //请求通话超时

                isFinish = true
                // Unlike states 1 to 3, a timeout plays no end tone.
                showToast(this, "请求通话超时")

                CacheData.iscall = false
                CacheData.iswindow = false
                finishPage(9)
            } else if (event.isFinish() == 100) {
                //礼物消息
                dealGiftMsg(event.userId, 1)
            } else if (event.isFinish() == 6) {
                friendsCloseVideo = true
                Constants.isCloseVideo = true
                isCloseVideoInit = 1

                updateCloseViewBgView(6)
            } else if (event.isFinish() == 101) {
                //游戏消息
                CallGame.receivedGameMsg(messageAdapter, messageData, findViewById<MaxHeightRecyclerView>(R.id.lv_message), AppUtil.toInt(event.userId), anchorId)
            }
        } else {
            showAcceptUserInfo()
        }
    }

    private fun dealAcceptCall() {
        LogUtil.d(TAG, "视频速配信息加载 3")
        // isAccept is still false on the first accept, so the camera reset here and the pay text
        // below apply only to later calls or the first call, as marked.
        if (isAccept) {
            friendsCloseVideo = false
            Constants.isCloseVideo = false
        }

        VideoFloatManager.updateCloseBg(false)
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
        
        if (closeVideoBgView != null) {
            acceptView()
            closeVideoBgView?.visibility = View.GONE
        }

        
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
        App.sCall().startRemoteView(anchorId.toString(), findViewById<MyTxCloudView>(R.id.default_other_view))

        // The pending closed-camera state is applied only on a repeat accept while the init flag
        // is -1.
        if (isAccept && isCloseVideoInit == -1) {
            isCloseVideoInit = 1
            friendsCloseVideo = true

            updateCloseViewBgView(5)
        }

        if (!isAccept) {
            // payType 0 hides both labels. payType 1 shows earnings in diamonds from payMoney.
            // payType 2 shows cost in gold coins from soundnum. videoType 1 or 3 uses the voice
            // wording.
            if (payType == 0) {
                    findViewById<TextView>(R.id.call_tv_num).visibility = View.GONE
                findViewById<TextView>(R.id.call_remind_pay).visibility = View.GONE
            } else if (payType == 1) {
                findViewById<TextView>(R.id.call_tv_num).visibility = View.GONE
                findViewById<TextView>(R.id.call_remind_pay).visibility = View.VISIBLE
                // During speed dating the label is made visible but its text is left unchanged.
                if (!isSpeedDatingVideo()) {
                    if (videoType == 1 || videoType == 3) {
                        findViewById<TextView>(R.id.call_remind_pay).text = "语音通话收益" + payMoney + "钻石/分钟"
                    } else {
                        findViewById<TextView>(R.id.call_remind_pay).text = "视频通话收益" + payMoney + "钻石/分钟"
                    }
                }
            } else if (payType == 2) {
                findViewById<TextView>(R.id.call_tv_num).visibility = View.GONE
                findViewById<TextView>(R.id.call_remind_pay).visibility = View.VISIBLE

                if (!isSpeedDatingVideo()) {
                    if (videoType == 1 || videoType == 3) {
                        findViewById<TextView>(R.id.call_remind_pay).text = "语音通话消耗" + soundnum + "金币/分钟"
                    } else {
                        findViewById<TextView>(R.id.call_remind_pay).text = "视频通话消耗" + soundnum + "金币/分钟"
                    }
                }
            }
        }

        isAccept = true
    }

    private var isOpenSex = false

    /**
     * 接收到对方的设置信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSexEvent(eventSex: EventSex) {

        val open = eventSex.isOpen()
        val userId = eventSex.fromUserId
        // Set before the sender check, so events from other users still change isOpenSex.
        isOpenSex = open

        logIfEnabled { LogUtil.d(TAG, "获取设置的消息信息 接收：${userId}_${anchorId} isOpen:$open") }

        //只处理当前通话对象发来的设置
        if (userId != anchorId) {
            return
        }
        logIfEnabled { LogUtil.d(TAG, "获取设置的消息信息 接收Girl：${userId}_${anchorId} isOpen:$open") }

        VideoFloatManager.updateSex(this, open)
        if (isOpenSex) {
            // Inflated once and reused, so the remove-then-add below always handles the same view.
            if (sexBgView1 == null) {
                sexBgView1 = LayoutInflater.from(this).inflate(com.hntl.tl.R.layout.sex_remind_layout, null)
            }
            //先移除再添加，避免重复添加
            findViewById<MyTxCloudView>(R.id.default_other_view).removeView(sexBgView1)
            findViewById<MyTxCloudView>(R.id.default_other_view).addView(sexBgView1)
        } else {
            if (sexBgView1 != null) {
                findViewById<MyTxCloudView>(R.id.default_other_view).removeView(sexBgView1)
            }
        }

        // The violation tip is added to the chat whether or not the setting is open.
        if (eventSex.getViolationTips() != null && eventSex.getViolationTips() != "") {

            messageData.add(MessageBean(CacheData.mUserId.toString(), "", eventSex.getViolationTips(), CacheData.mUserLv, CacheData.mUserAvatarLv, false, 0, false, 1, System.currentTimeMillis()))
            messageAdapter?.notifyDataSetChanged()
        }
    }

    //更新对方是否关闭摄像头，并重新拉取对方画面
    private fun updateVideoState2(isCloseVideo2: Boolean) {

        Constants.isCloseVideo = isCloseVideo2

        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：$isCloseVideo2") }

        // A background view is created only if none exists. An existing one is updated by
        // updateCloseViewBgView.
        if (closeVideoBgView == null) {
            logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：" + "null") }
            if (isCloseVideo2) {

                addVideoCloseBgView(findViewById<MyTxCloudView>(R.id.default_other_view))
            }
        }

        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 2：" + isCloseVideo2) }

        isCloseVideoInit = 1
        friendsCloseVideo = isCloseVideo2

        findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.GONE

        //注意这里，判断下页面是否在前台显示
        if (PageManager.isPageOnFront("CallActivity")) {
            // Stopping first re-binds the remote stream to the view. This happens only while the
            // page is in front; otherwise the view is just hidden and shown again.
            App.sCall().stopRemoteView(anchorId.toString())
            App.sCall().startRemoteView(anchorId.toString(), findViewById<MyTxCloudView>(R.id.default_other_view))
        }
        findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE

        logIfEnabled { LogUtil.print(TAG, "当前是否是关闭摄像头 update") }

        updateCloseViewBgView(4)
    }
    
    /**
     * 处理通话操作类型消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventCalling(eventCalling: EventCalling) {
        logIfEnabled { LogUtil.d(TAG, "来电消息处理 电话操作类型 接收通话消息002${eventCalling.getActionType()}") }
        // Action types other than 13 and 14 are ignored.
        when (eventCalling.getActionType()) {
            13 -> {
                callPresenter.sendTrackEvent("无人接听", true)
                recycleRes(10)
            }
            14 -> {
                //通话结束，但是通话页面没有结束，强制挂断
                callPresenter.sendTrackEvent("通话结束，但是通话页面没有结束，强制挂断", true)

                recycleRes(11)
            }
        }
    }
}
