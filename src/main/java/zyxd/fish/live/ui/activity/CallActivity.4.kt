package zyxd.fish.live.ui.activity

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.baselibrary.bean.Follow
import com.callenia.baselibrary.bean.callvideoJP
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.MMKVCommonKey
import com.callenia.baselibrary.utils.MMKVCommonUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.widget.MaxHeightRecyclerView
import com.callenia.baselibrary.widget.RewardLayout
import com.tencent.imsdk.conversation.IMAgent
import com.tencent.rtmp.ui.TXCloudVideoView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.adapter.MsgAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.EnterRoom
import zyxd.fish.live.imlib.base.ChatInfo
import zyxd.fish.live.manager.CallGame
import zyxd.fish.live.manager.VideoFloatManager
import zyxd.fish.live.mvp.contract.CallContract
import zyxd.fish.live.mvp.contract.ChatContract
import zyxd.fish.live.mvp.contract.ChatEndContract
import zyxd.fish.live.pageview.CallPageView
import zyxd.fish.live.ui.fragment.live.MessageBean
import zyxd.fish.live.ui.video.MyTxCloudView
import zyxd.fish.live.utils.DialogUtil
import zyxd.fish.live.utils.GiftClickCallBack
import zyxd.fish.live.utils.ImUtils

class CallActivity : BaseActivity(),CallContract.View,ChatEndContract.View, ChatContract.View, GiftClickCallBack,CallPageView{

    private val TAG="CallActivity"

    
    /**
     * The default is 60000 ms, which is 60 seconds. getcheckVideoCallSuccess can replace it with a
     * server value.
     */
    private var JPvideo_time=60000 //任务完成之后的视频时长
    
    private var mExtraType=0// 通话来源类型，7、8：速配视频
    private var isCloseVideo = false // true=当前已经关闭视频
    private var videoType = 0 //通话类型, 2、4:视频通话，其他:语音
    var BalanceTime = 0 //通话倒计时
    private var isSmall = false // 是否是小窗播放
    private var isFrontCamera = true
    private var second = 0 //通话的时间
    var friendsCloseVideo = false // 对方是否关闭了摄像头

    /**
     * 是否显示接听
     */
    private var isShowAccept = false

    var l = 0
    var r = 0
    var t = 0
    var b = 0
    private var isAccept = false // 是否已接通视频

    /**
     * 是否展示悬浮窗
     */
    var showFloat = false
    private lateinit var anchorAvatar: String // 主播/对方头像
    private lateinit var anchorNick: String   // 主播/对方昵称
    private var anchorId: Long = 0 // 主播/对方用户id

    private lateinit var messageData: MutableList<MessageBean>
    private lateinit var messageAdapter: MsgAdapter
    private lateinit var str_roomId: String

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun enterroom(event: EnterRoom) {
        // The stored camera preference applies only to speed dating (mExtraType 7 or 8) with
        // gender 1. Every other call opens the camera directly.
        if (isSpeedDatingVideo() && AppUtils.getMyGender() == 1) {
            val isVideoToFace = MMKVCommonUtils.getBoolean(MMKVCommonKey.SPEED_DATING_MALE_IS_VIDEO_FACE, true)
            // Both outcomes go through closeCamera or openCamera, and they set isCloseVideo again.
            // The stored preference defaults to true when unset, so the camera starts closed.
            isCloseVideo = isVideoToFace
            Constants.isCloseVideo = !isVideoToFace
            if (isVideoToFace) {
                closeCamera()
            } else {
                openCamera()
            }
        } else {
            App.sCall().openCamera(isFrontCamera, findViewById<TXCloudVideoView>(R.id.default_mine_view))
        }
    }

    /**
     * 是否是速配视频
     */
    private fun isSpeedDatingVideo(): Boolean {
        // Source types 7 and 8 both count as speed dating video.
        return mExtraType == 7 || mExtraType == 8
    }

    /**
     * 显示关闭摄像头状态
     */
    private fun closeCamera() {
        // The peer is sent a C2C marker before the local camera is closed. openCamera sends the
        // matching marker.
        val anchorIdStr = AppUtils.longToStr(anchorId)
        ImUtils.sendC2CMsg2("gbsxt", anchorIdStr)
        App.sCall().closeCamera()
        findViewById<TextView>(R.id.call_closePreview_text).text = "打开摄像头"
        // The closed-camera background depends on whether the call is currently shown as a small
        // window.
        if (isSmall) {
            findViewById<MyTxCloudView>(R.id.myvideo).backgroundResource = com.hntl.tl.R.mipmap.video_close_bg
        } else {
            findViewById<MyTxCloudView>(R.id.myvideo).backgroundResource = com.hntl.tl.R.mipmap.close_video_bg_self
        }
        findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.hntl.tl.R.mipmap.close_video_ic2)
        isCloseVideo = true
    }

    /**
     * 打开摄像头
     */
    private fun openCamera() {
        val anchorIdStr = AppUtils.longToStr(anchorId)
        ImUtils.sendC2CMsg2("dksxt", anchorIdStr)
        findViewById<TextView>(R.id.call_closePreview_text).text = "关闭摄像头"
        findViewById<ImageView>(R.id.call_closePreview).setImageResource(com.hntl.tl.R.mipmap.close_video_ic1)
        App.sCall().openCamera(isFrontCamera, findViewById<TXCloudVideoView>(R.id.default_mine_view))
        isCloseVideo = false
        // A resource id of 0 removes the closed-camera background.
        findViewById<MyTxCloudView>(R.id.myvideo).backgroundResource = 0
    }

    /**
     * 判断是否需要添加对方关闭摄像头背景
     */
    private fun updateCloseViewBgView(tag: Int) {
        // The float manager is told the peer's camera state whether it is open or closed. The
        // background view is added only when the peer has closed the camera.
        VideoFloatManager.updateCloseBg(friendsCloseVideo)
        logIfEnabled{LogUtil.print(TAG, "添加关闭摄像头背景：${friendsCloseVideo} 标签：$tag")}

        if (friendsCloseVideo) {
            addVideoCloseBgView(findViewById<MyTxCloudView>(R.id.default_other_view))
        }
    }
 
    
    private fun acceptView() {
        // Only the first 10 seconds of the call are handled. Within them the layout is re-applied
        // when second is a multiple of 3 (0, 3, 6, 9), so a view hidden in between is shown again.
        if (second > 10) {
            return
        }
        if (second % 3 == 0) {
            findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE
            findViewById<LinearLayout>(R.id.btn_hang).visibility = View.GONE
            findViewById<LinearLayout>(R.id.btn_hang2).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.btn_gift).visibility = View.VISIBLE
            if (videoType == 2 || videoType == 4) {
                findViewById<RelativeLayout>(R.id.layout_time).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.call_xfk_ic).visibility = View.VISIBLE
                findViewById<TXCloudVideoView>(R.id.default_mine_view).visibility = View.VISIBLE
                findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_anchor_nick).visibility = View.GONE
                findViewById<ImageView>(R.id.call_xfk_ic).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layout_time).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.btn_change_camera).visibility = View.GONE
            }
            findViewById<RelativeLayout>(R.id.layout_accept).visibility = View.VISIBLE
        }
    }
    
    private fun showAcceptUserInfo() {
        // Runs at most once per activity instance. The flag is set before any view or presenter
        // work, so a second accept signal returns here.
        if (isShowAccept) {
            return
        }
        isShowAccept = true
        logIfEnabled {
            Log.i("initData", "showAcceptUserInfo" + anchorAvatar)
            LogUtil.d(TAG, "对方接听视频 哈哈哈:$friendsCloseVideo")
        }
        Constants.videoCalling = true
        findViewById<RelativeLayout>(R.id.lin_call2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.lin_call).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_hang).visibility = View.GONE
        findViewById<LinearLayout>(R.id.btn_hang2).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.btn_gift).visibility = View.VISIBLE
        quicklyGiftHelper.requestQuicklyGiftConfig()

        if (videoType == 2 || videoType == 4) {
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.hntl.tl.R.mipmap.video_hf)
            findViewById<TextView>(R.id.call_startPreview_text).text = "摄像头"
            findViewById<MyTxCloudView>(R.id.myvideo).visibility = View.VISIBLE
            findViewById<TXCloudVideoView>(R.id.default_mine_view).visibility = View.VISIBLE
            findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.VISIBLE
            App.sCall().startRemoteView(
                anchorId.toString(), findViewById<MyTxCloudView>(R.id.default_other_view)
            )
            
            Log.i("HomeActivity", "拉取画面")
            findViewById<RelativeLayout>(R.id.layout_time).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.call_xfk_ic).visibility = View.VISIBLE
            // The nickname is set only when an avatar is present. With an empty avatar,
            // tv_anchor_nick keeps its previous text.
            if (!TextUtils.isEmpty(anchorAvatar)) {
                GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_anchor_avatar), anchorAvatar)
                findViewById<TextView>(R.id.tv_anchor_nick).text = anchorNick
            }
        } else {
            findViewById<TextView>(R.id.call_startPreview_text).text = "免提"
            findViewById<ImageView>(R.id.call_startPreview).setImageResource(com.hntl.tl.R.mipmap.sound_hf)
            findViewById<TextView>(R.id.tv_anchor_nick).visibility = View.GONE
            findViewById<ImageView>(R.id.call_xfk_ic).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.layout_time).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.btn_change_camera).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_hang_sound)
                .setOnClickListener {
                    callPresenter.retentionVideoDialog(
                        this@CallActivity, "缘分不易，确定要挂断吗？", "留下", "去意已决", this
                    )
                }
        }
        // The timer, accept state and heartbeat are started in this order. startHeart reads
        // str_roomId, which throws if that lateinit field was never assigned.
        callPresenter.startTimer()
        
        //设置已接通
        callPresenter.setAcceptState(isAccept)
        //开始心跳
        callPresenter.startHeart(this@CallActivity, anchorId,mExtraType,str_roomId)

        findViewById<RelativeLayout>(R.id.layout_accept).visibility = View.VISIBLE

        findViewById<LinearLayout>(R.id.layout_msg_area).setOnClickListener {

        }
        // 初始化用户对象
        var info = ChatInfo()
        info.setChatName(CacheData.mNick)
        info.setId(anchorId.toString())

        // 消息输入框
        findViewById<TextView>(R.id.sendInput).setOnClickListener {
            val money = AppUtils.getMyMoney(this)
            val pri = AppUtils.getTextPri(this)
            logIfEnabled{LogUtil.d(TAG, "触发：消息，余额：${money}，单价：${pri}")}

            // Only when mSex is 1 is the text price taken from the cached balance. For example, a
            // balance of 100 and a price of 10 caches 90. If the balance is below the price, the
            // recharge dialog opens and nothing is deducted.
            if (CacheData.mSex == 1) {
                if(money >= pri){
                    AppUtils.cacheMyMoney(this,money - pri)
                }else{
                    DialogUtil.showRechargeDialog("拨打方：发送消息")
                    return@setOnClickListener
                }
            }
        }
        // messageData is lateinit and must be assigned before this line, or the adapter
        // construction throws.
        messageAdapter = MsgAdapter(messageData)
        val rvMessage = findViewById<MaxHeightRecyclerView>(R.id.lv_message)
        rvMessage.layoutManager = LinearLayoutManager(
            rvMessage.context, LinearLayoutManager.VERTICAL, false
        )
        rvMessage.adapter = messageAdapter

        rvMessage.setHasFixedSize(true)

        mGiftUtils.initGiftListener(findViewById<RewardLayout>(R.id.gift_content), this)

        findViewById<View>(R.id.v_hide).setOnClickListener {
            callPresenter.mSoftManager.hideKeyboard(findViewById<EditText>(R.id.etInput))
        }
        findViewById<ImageView>(R.id.iv_anchor_avatar).setOnClickListener {

        }
        // Types 1 and 3 show the peer's avatar and nickname on the left side.
        if (videoType == 1 || videoType == 3) {
            GlideUtilNew.loadCircleIcon(findViewById<ImageView>(R.id.iv_left_avatar), anchorAvatar)

            findViewById<TextView>(R.id.tv_left_nick).text = anchorNick
        }
        // The in-call game is set up only for videoType 2, not for 4.
        if (videoType == 2) {
            CallGame.init(
                findViewById<LinearLayout>(R.id.gameCallParent002), messageAdapter,
                messageData, findViewById<MaxHeightRecyclerView>(R.id.lv_message), anchorId
            )
        }
        // Both video types attach the zoom handling and re-check the peer's closed-camera
        // background, tagged 3 in the log.
        if (videoType == 2 || videoType == 4) {
            zoomOpera2(
                findViewById<MyTxCloudView>(R.id.default_other_view),
                findViewById<MyTxCloudView>(R.id.myvideo)
            )
            updateCloseViewBgView(3)
        }
    }

    override fun onPause() {
        super.onPause()
        Log.i("tagcall", "onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.i("tagcall", "onStop")
        // callType becomes 1 while the page is stopped and returns to 0 in onResume.
        Constants.callType = 1;
    }

    override fun followOther(userId: Long) {
        mPresenter.followUser(Follow(CacheData.mUserId, mutableListOf(anchorId)))
    }
    

    override fun getcheckVideoCallSuccess(userInfo: callvideoJP) {
        // Field a is in seconds and is stored as milliseconds, so 30 becomes 30000. Zero or
        // negative values keep the 60000 default.
        if (userInfo.a > 0) {
            JPvideo_time = userInfo.a * 1000
        }
        logIfEnabled{LogUtil.d(TAG, "截屏成功" + userInfo.b)}
    }

    override fun onResume() {
        super.onResume()
        // Any floating video is hidden and the call is marked as an active video call while this
        // page is in front.
        VideoFloatManager.hideFloat()
        Constants.videoPageOnFront = true
        IMAgent.isCalling = true
        IMAgent.callingType = 2
        Constants.callType = 0;
        if (showFloat) {
            CacheData.iswindow = false
            showFloat = false

            // Coming back from the floating window, the remote stream is stopped and started again
            // so that it renders into default_other_view.
            if (videoType == 2 || videoType == 4) {
                findViewById<MyTxCloudView>(R.id.default_other_view).visibility = View.GONE
                App.sCall().stopRemoteView(anchorId.toString())
                App.sCall().startRemoteView(
                    anchorId.toString(),
                    findViewById<MyTxCloudView>(R.id.default_other_view)
                )
                // 按我方小窗所在位置调整对方画面的布局
                ZyBaseAgent.HANDLER.postDelayed({
                    val v = findViewById<View>(R.id.view_big_holder)
                    val ll = findViewById<LinearLayout>(R.id.other_video)
                    val lp = ll.layoutParams
                    // If our own small window sits at or past half of the container's right edge,
                    // the peer layout is pushed LEFT, otherwise RIGHT. Re-assigning the same
                    // layoutParams makes the gravity change take effect through a new layout pass.
                    if (findViewById<MyTxCloudView>(R.id.myvideo).x >= ll.right / 2) {
                        v.clearAnimation()
                        v.layoutParams = (RelativeLayout.LayoutParams(
                            dip(100.0f), dip(207.0f)
                        ).apply {
                            ll.gravity = Gravity.LEFT
                            ll.layoutParams = lp
                        })
                    } else {
                        v.clearAnimation()
                        v.layoutParams = (RelativeLayout.LayoutParams(
                            dip(100.0f), dip(207.0f)
                        ).apply {
                            ll.gravity = Gravity.RIGHT
                            ll.layoutParams = lp
                        })
                    }
                }, 500)
            }
        }
        logIfEnabled{LogUtil.d(TAG, "onResume")}

        Constants.isShowFloatVideo=false

    }
    
}
