/*
 * Serves the other modules' requests for app pages and actions. Each override either opens a
 * TheRouter path through route(), starts an activity with intent extras, shows a web dialog or
 * toast, or only logs through absent(). Unit-returning methods keep each override a single
 * expression. Many overrides ignore some of their arguments, such as source, titles and chat
 * styling. The class holds no state.
 */
package zyxd.fish.live.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.web.CommonWebDialog
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import com.daltavia.pins_common.router.service.IAppService
import com.therouter.TheRouter
import zyxd.fish.imnewlib.chatpage.IMNChatActivity
import zyxd.fish.live.App
import zyxd.fish.live.ui.activity.CallActivity

/**
 * The app module's navigation and actions for the other modules. Pages that this build does not
 * hold are logged, not opened.
 */
class AppModuleService : IAppService {

    /**
     * Returns Unit, so the unsupported overrides can use it as their whole body, and jumpH5Page
     * can return it early.
     */
    private fun absent(page: String) = LogUtil.d(TAG, "$page: not in this build")

    /**
     * Context defaults to null for callers that have none; the result of navigation is discarded.
     */
    private fun route(path: String, context: Context? = null) = TheRouter.build(path).navigation(context)

    /**
     * shareInfo is not used; every share opens the same share page.
     */
    override fun share(shareInfo: Any) = route("/Mine/MineShareActivity")

    override fun initSystemMessage() = absent("initSystemMessage")

    override fun showOneYuanNewbieTasksDialog(manager: FragmentManager) = absent("showOneYuanNewbieTasksDialog")

    /** The full address of a resource path of the app's domain; a full address stays as it is. */
    override fun getSourceDomain(context: Context, path: String) =
        if (path.startsWith("http")) path else CacheData3.getRequestDomain().removeSuffix("/") + "/" + path.removePrefix("/")

    /**
     * Opens the recharge center route rather than a web dialog.
     */
    override fun showRechargeFirstWebDialog(context: Context) = route(RECHARGE, context)

    override fun launchChatRoomActivity(activity: FragmentActivity?, roomId: Long, enterType: Int, source: String) {
        // A null activity means nothing happens.
        if (activity != null) ChatRoomPinsRouter.launchChatRoomActivity(activity, roomId, enterType, source)
    }

    override fun messageFateEntranceClick(activity: Activity?) = absent("messageFateEntranceClick")

    override fun executeBannerJumpEvent(banner: Any) = absent("executeBannerJumpEvent")

    override fun handleAppJumpPage(pagType: Int, jumpUrl: String, jumpId: String) = absent("handleAppJumpPage")

    /** An entry naming a page of the app by its route opens it; one with a web address opens the web dialog titled pageTitle. */
    override fun handleHomeTopMenuJump(activity: FragmentActivity, jumpUrl: String, pageTitle: String, jumpType: Int, newJumpUrl: String) {
        // newJumpUrl is taken as a route and wins over jumpUrl; jumpType is not used, and when
        // both are blank nothing opens.
        if (newJumpUrl.isNotBlank()) route(newJumpUrl, activity)
        else if (jumpUrl.isNotBlank()) CommonWebDialog.newInstance(jumpUrl, pageTitle).show(activity.supportFragmentManager, "CommonWebDialog")
    }

    override fun handleBannerJumpPage(pagType: Int, jumpUrl: String, jumpType: Int) = absent("handleBannerJumpPage")

    override fun startRealPersonVerifyActivity(context: Context?) = absent("startRealPersonVerifyActivity")

    /**
     * Forwards to startLiveActivity with the same arguments.
     */
    override fun gotoLiveActivity(activity: Activity, userId: Long, type: Int) = startLiveActivity(activity, userId, type)

    override fun showErrorCodeDialog(code: Int, context: Activity, msg: String, isShowToast: Boolean) {
        // The code is not used; when isShowToast is false the call does nothing.
        if (isShowToast) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun showSuccessToast(msg: String, isShowToast: Boolean) {
        // Uses the application context, so it works with no page in front.
        if (isShowToast) Toast.makeText(App.context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun startLiveActivity(activity: Activity, userId: Long, type: Int) {
        // CallActivity receives user_id as a Long and video_type as an Int.
        activity.startActivity(Intent(activity, CallActivity::class.java).putExtra("user_id", userId).putExtra("video_type", type))
    }

    override fun startAccostAideActivity(context: Context?) = absent("startAccostAideActivity")

    override fun startAccostAideManActivity(context: Context?) = absent("startAccostAideManActivity")

    override fun getAccostAide50Data() = absent("getAccostAide50Data")

    override fun startPersonaHomeActivity(activity: Activity?, userId: String, source: String) = absent("startPersonaHomeActivity")

    override fun startVerifyCentreActivity(context: Context) = absent("startVerifyCentreActivity")

    override fun startHelpActivity(context: Context) = absent("startHelpActivity")

    /**
     * All four extras are strings, including user_id.
     */
    override fun startChatActivity(activity: Activity, userId: String, userName: String, userAvatar: String, source: String) =
        activity.startActivity(
            Intent(activity, IMNChatActivity::class.java).putExtra("user_id", userId).putExtra("user_name", userName)
                .putExtra("user_avatar", userAvatar).putExtra("intent_open_source", source)
        )

    /**
     * The four cover and background arguments are dropped, and the shorter overload is used.
     */
    override fun startChatActivity(
        activity: Activity, userId: String, userName: String, userAvatar: String, iconCoverSelf: String,
        chatBgSelf: String, iconCoverOther: String, chatBgOther: String, source: String
    ) = startChatActivity(activity, userId, userName, userAvatar, source)

    override fun startCallRecordsActivity(context: Context) = absent("startCallRecordsActivity")

    override fun startSecretaryActivity(context: Context, source: String) = absent("startSecretaryActivity")

    override fun startMyWebPageActivity(activity: Activity?, webUrl: String, webTitle: String) {
        // webTitle is not passed on; a null activity means nothing happens.
        if (activity != null) jumpH5Page(activity, webUrl, true)
    }

    /**
     * Opens the official-assistant conversation page; source is not used.
     */
    override fun startOfficialAssistantActivity(context: Context, source: String) = route("/conversation/MessageOfficialActivity", context)

    override fun startSystemNotifySettingActivity(context: Context) = absent("startSystemNotifySettingActivity")

    override fun startSplashActivityFromNotification(context: Context, sendUserId: String?, groupId: String?, receiverUserId: String?) =
        absent("startSplashActivityFromNotification")

    override fun startPersonalInfo(activity: Activity, userId: Long) = absent("startPersonalInfo")

    override fun startSystemInfoActivity(context: Context?, systemMsgType: String, source: String) = absent("startSystemInfoActivity")

    override fun startEditMyInfoActivity(context: Context) = absent("startEditMyInfoActivity")

    override fun startDatingDiscountActivity(activity: Activity) = absent("startDatingDiscountActivity")

    override fun startPrivateSetting(activity: Activity?) = absent("startPrivateSetting")

    override fun startMessageSettingActivity(context: Context?) = absent("startMessageSettingActivity")

    override fun startWebAgentActivity(activity: Activity, type: Int) = absent("startWebAgentActivity")

    override fun startVisitorsActivity(context: Context?) = absent("startVisitorsActivity")

    override fun startMessageNotifyActivity(context: Context?) = absent("startMessageNotifyActivity")

    override fun startFammilyHomeActivity(activity: FragmentActivity, familyId: String) = absent("startFammilyHomeActivity")

    override fun startFamilyChatActivity(activity: Activity, familyId: String, source: String?) = absent("startFamilyChatActivity")

    override fun showGreetDialog() = absent("showGreetDialog")

    override fun sayHello(userId: Long, userName: String?, source: String?, callBack: ((Boolean) -> Unit)?) = absent("sayHello")

    override fun jumpToMyDressPage(activity: FragmentActivity?) = absent("jumpToMyDressPage")

    override fun startDailyRewardActivity(context: Context?) = absent("startDailyRewardActivity")

    override fun startCustomerWebActivity() = absent("startCustomerWebActivity")

    override fun startChatRoomListActivity(activity: Activity) = absent("startChatRoomListActivity")

    override fun startVipMemberCenterActivity(context: Context?) = absent("startVipMemberCenterActivity")

    override fun joinFamily(activity: Activity, familyId: String) = absent("joinFamily")

    /**
     * source is not used; this opens the same recharge route as showRechargeDialog and
     * showRechargeFirstWebDialog.
     */
    override fun startRechargeActivity(source: String) = route(RECHARGE)

    override fun startFamilyRecruitBonusActivity(activity: Activity) = absent("startFamilyRecruitBonusActivity")

    override fun showRechargeDialog(source: String) = route(RECHARGE)

    override fun startFamilyPlazaActivity(activity: Activity, source: String?) = absent("startFamilyPlazaActivity")

    /** Opens the web page in the app's web dialog over the given page. */
    override fun jumpH5Page(context: Context, url: String, fullScreen: Boolean) {
        // A context that is not a FragmentActivity has no fragment manager for the dialog, so the
        // request is only logged.
        val activity = context as? FragmentActivity ?: return absent("jumpH5Page outside a page")
        // The dialog always has an empty title, and fullScreen does not change how it is shown.
        CommonWebDialog.newInstance(url, "").show(activity.supportFragmentManager, "CommonWebDialog")
    }

    companion object {
        private const val TAG = "AppModuleService"
        /**
         * One route shared by the three recharge entry points.
         */
        private const val RECHARGE = "/riches/RechargeCenterActivity"
    }
}
