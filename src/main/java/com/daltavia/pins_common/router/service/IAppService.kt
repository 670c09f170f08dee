/*
 * Declares the contract a router service offers this module for app-level actions: opening
 * activities and web pages, showing dialogs and toasts, running jump logic for banners, menus and
 * pages, sharing, joining families and sending greetings. Callers pass the Context, Activity,
 * FragmentActivity or FragmentManager the action runs in. They also pass ids, titles, URLs and a
 * source string where a method asks for them. No behaviour is defined here; an implementation
 * supplies it and decides how nullable contexts and activities are handled.
 */
package com.daltavia.pins_common.router.service

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

interface IAppService {
    fun share(shareInfo: Any)

    fun initSystemMessage()

    fun showOneYuanNewbieTasksDialog(manager: FragmentManager)

    fun getSourceDomain(context: Context, path: String): String

    fun showRechargeFirstWebDialog(context: Context)

    fun launchChatRoomActivity(
        activity: FragmentActivity?,
        roomId: Long,
        enterType: Int,
        source: String
    )

    fun messageFateEntranceClick(activity: Activity?)

    fun executeBannerJumpEvent(banner: Any)

    /**
     * Defaults declared on interface members are what callers get through this type. Kotlin
     * forbids an override from restating them, so changing a default here changes it for every
     * call through the interface that omits the argument.
     */
    fun handleAppJumpPage(pagType: Int=0, jumpUrl: String = "", jumpId: String = "")

    fun handleHomeTopMenuJump(activity: FragmentActivity, jumpUrl: String = "", pageTitle: String = "", jumpType: Int = 0, newJumpUrl: String = "")

    fun handleBannerJumpPage(pagType: Int=0, jumpUrl: String = "", jumpType: Int = 0)

    fun startRealPersonVerifyActivity(context: Context?)

    fun gotoLiveActivity(activity: Activity, userId: Long, type: Int)

    /**
     * msg defaults to empty and isShowToast to true, so showErrorCodeDialog(code, activity) is a
     * complete call.
     */
    fun showErrorCodeDialog(
        code: Int,
        context: Activity,
        msg: String = "",
        isShowToast: Boolean = true
    )

    fun showSuccessToast(msg: String = "", isShowToast: Boolean = true)

    fun startLiveActivity(activity: Activity, userId: Long, type: Int)

    fun startAccostAideActivity(context: Context?)

    fun startAccostAideManActivity(context: Context?)

    fun getAccostAide50Data()

    fun startPersonaHomeActivity(activity: Activity?, userId: String, source: String)

    fun startVerifyCentreActivity(context: Context)

    fun startHelpActivity(context: Context)

    /**
     * This overload and the next differ only in the four cover and background strings, which this
     * shorter one does not take.
     */
    fun startChatActivity(
        activity: Activity,
        userId: String,
        userName: String,
        userAvatar: String,
        source: String
    )

    fun startChatActivity(
        activity: Activity,
        userId: String,
        userName: String,
        userAvatar: String,
        iconCoverSelf: String,
        chatBgSelf: String,
        iconCoverOther: String,
        chatBgOther: String,
        source: String
    )

    fun startCallRecordsActivity(context: Context)

    fun startSecretaryActivity(context: Context, source: String)

    fun startMyWebPageActivity(activity: Activity?, webUrl: String, webTitle: String)

    fun startOfficialAssistantActivity(context: Context, source: String)

    fun startSystemNotifySettingActivity(context: Context)

    /**
     * Each id defaults to null, so a caller may pass any subset of them by name.
     */
    fun startSplashActivityFromNotification(
        context: Context,
        sendUserId: String? = null,
        groupId: String? = null,
        receiverUserId: String? = null
    )

    fun startPersonalInfo(activity: Activity, userId: Long)

    fun startSystemInfoActivity(context: Context?, systemMsgType: String, source: String)

    fun startEditMyInfoActivity(context: Context)

    fun startDatingDiscountActivity(activity: Activity)

    fun startPrivateSetting(activity: Activity?)

    fun startMessageSettingActivity(context: Context?)

    fun startWebAgentActivity(activity: Activity, type: Int)

    fun startVisitorsActivity(context: Context?)

    fun startMessageNotifyActivity(context: Context?)

    fun startFammilyHomeActivity(activity: FragmentActivity, familyId: String)

    fun startFamilyChatActivity(activity: Activity, familyId: String, source: String?)

    fun showGreetDialog()

    /**
     * The callback is optional; when it is omitted the caller gets no Boolean back, since the
     * method itself returns Unit.
     */
    fun sayHello(userId: Long, userName: String?, source: String?, callBack: ((Boolean) -> Unit)? = null)

    fun jumpToMyDressPage(activity: FragmentActivity?)

    fun startDailyRewardActivity(context: Context?)

    fun startCustomerWebActivity()

    fun startChatRoomListActivity(activity: Activity)

    fun startVipMemberCenterActivity(context: Context?)

    fun joinFamily(activity: Activity, familyId: String)

    fun startRechargeActivity(source: String)

    fun startFamilyRecruitBonusActivity(activity: Activity)

    fun showRechargeDialog(source: String)

    fun startFamilyPlazaActivity(activity: Activity, source: String?)

    /** Opens the H5 page at [url] in a web page, over the whole screen when [fullScreen]. */
    fun jumpH5Page(context: Context, url: String, fullScreen: Boolean = true)
}
