package zyxd.fish.imnewlib.chatpage

import androidx.lifecycle.LifecycleOwner

import com.callenia.baselibrary.bean.banner
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.event.EventBannerInfo
import com.callenia.baselibrary.event.EventPriceSetting
import com.callenia.baselibrary.utils.EntranceIconHelper
import com.callenia.baselibrary.utils.RequestDataBack
import com.tencent.imsdk.v2.V2TIMMessage
import com.daltavia.pins_common.bean.IMConversationBean

import zyxd.fish.imnewlib.data.IMMsgDataHelper

/**
 * 聊天页-业务接口
 */
interface ChatPagePresenterImpl {
    /**
     * 初始化用户信息
     * @param chatUserId  聊天对象ID
     * @param lifecycleOwner  生命周期
     */
    fun initUserInfo(
        chatUserId: String,
        dataHelper: IMMsgDataHelper,
        lifecycleOwner: LifecycleOwner
    )

    /**
     * 更新用户信息
     */
    fun updateUserInfo(chatUserId: String)

    /**
     * 更新输入框提示（男生）
     */
    fun updateInputHintBoy()

    /**
     * 初始化视频相关显示
     */
    fun initVideoShow()

    /**
     * 是否显示天使功能
     */
    fun checkAngelState(messageList: List<V2TIMMessage>)

    /**
     * 检查快速打招呼状态
     */
    fun checkQuickHelloState()

    /**
     * 隐藏快速打招呼
     */
    fun hideQuickHelleGirl(tag: Int)

    /**
     * 加载快速打招呼
     */
    fun loadQuickHelleGirl(userInfo: impageinfo?)

    /**
     * 点击发送图片按钮
     */
    fun clickSendPictureIcon(
        activity: IMNChatActivity,
        userInfo: impageinfo?,
        dataHelper: IMMsgDataHelper,
        isInit: Boolean
    )

    /**
     * 运营-页面左下角
     */
    fun initOperationLeftBottom(entranceIconHelper: EntranceIconHelper)

    /**
     * 接收运营数据，左下角
     */
    fun receiveOperationLeftBottomData(event: EventBannerInfo)

    /**
     * 运营-新人
     */
    fun initOperationNetUser()

    /**
     * 接收运营数据，新人
     */
    fun receiveOperationNetUserData(conversation: IMConversationBean.Conversation?)

    /**
     * 运营-横幅
     */
    fun initOperationBanner()

    /**
     * 接收运营数据，横幅
     */
    fun receiveOperationBannerData(dataList: MutableList<banner?>?)

    /**
     * 运营-快速送礼
     */
    fun initOperationQuickGift()

    /**
     * 请求送礼信息
     */
    fun requestGiftInfo(resultBack: RequestDataBack?)

    /**
     * 上报邀请验证
     */
    fun reportInviteVerify(type: Int)

    /**
     * 初始化领取任务
     */
    fun initRewardTaskRequest(activity: IMNChatActivity, isActiveCenter: Boolean)

    /**
     * 检查价格
     */
    fun priceSetting(event: EventPriceSetting)

    /**
     * 向后台上报聊天页价格
     */
    fun priceReport(event: EventPriceSetting)

    /**
     * 请求在线召唤
     */
    fun requestCallOnline(timeMinutes: Int, resultBack: RequestDataBack?)

    /**
     * 请求红包任务
     */
    fun requestRedPkgTask()

    /**
     * 上报红包任务
     */
    fun reportRedPkgTask()

    /**
     * 请求收益钻石任务信息
     */
    fun requestIncomeDiamondTaskInfo(info: impageinfo?)
}
