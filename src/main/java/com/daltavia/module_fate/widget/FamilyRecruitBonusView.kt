/*
 * A clickable card that shows how many recruit red packets are waiting and opens an H5 page when
 * tapped. Data is fetched by loadRecruitBonus, which is reached three ways: an EventBus refresh
 * event, refreshOnTabSwitch (throttled to once per ten seconds) or refresh(). The view is
 * registered with EventBus only while attached to a window. Results update the text and
 * isShowFromApi, and onDataUpdated fires only when the shown flag actually changes.
 */
package com.daltavia.module_fate.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.callenia.baselibrary.event.FamilyRecruitBonusRefreshEvent
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.bean.FamilyRecruitBonusEntranceBean
import com.daltavia.module_fate.databinding.FateViewFamilyRecruitmentBinding
import com.daltavia.module_fate.repository.FateRepository
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.bean.Source
import com.daltavia.pins_common.helper.DrawableHelper
import com.daltavia.pins_common.router.service.IAppService
import com.therouter.TheRouter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 家族招新红包入口卡片
 */
@SuppressLint("SetTextI18n")
class FamilyRecruitBonusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Inflates with this view as parent, adding the layout into the card. Because it is lazy and
     * only read in updateView, inflation happens on the first successful load.
     */
    private val binding: FateViewFamilyRecruitmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        FateViewFamilyRecruitmentBinding.inflate(LayoutInflater.from(context), this)
    }

    private val repository: FateRepository by lazy(LazyThreadSafetyMode.NONE) { FateRepository() }
    private val appModuleRouter: IAppService by lazy {
        TheRouter.get(IAppService::class.java)!!
    }
    /**
     * Mirrors the last received isShow and starts false until a response arrives.
     */
    private var _isShowFromApi = false
    val isShowFromApi: Boolean get() = _isShowFromApi
    /** 显示状态变化时回调 */
    var onDataUpdated: (() -> Unit)? = null
    /**
     * 0 marks that no tab-switch request has been made yet.
     */
    private var lastTabSwitchTime = 0L
    companion object {}

    init {
        this.click {
            appModuleRouter.jumpH5Page(
                context,
                url = DrawableHelper.getH5Url("pages/red_package_recruit-inlet/redPacketRecruitInlet", Source.MINE),
                fullScreen = false,
            )
        }
        // Replaces only the bottom padding with 90dp and keeps the other three sides.
        this.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, ArmsUtils.dp2px(90))
    }

    /**
     * Delivered on the main thread; an event whose isRefresh is false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFamilyRecruitBonusRefreshEvent(event:FamilyRecruitBonusRefreshEvent){
        if(event.isRefresh){
            loadRecruitBonus()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isRegistered check keeps a reattached view from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 切Tab时调用，10秒内不重复请求
     */
    fun refreshOnTabSwitch() {
        // The timestamp moves only when a request is made. A switch at time T loads; switches
        // before T+10000 ms are skipped; one at or after that loads again.
        val now = System.currentTimeMillis()
        // 第一次刷新（lastTabSwitchTime=0）立即请求；此后10秒内不重复
        if (lastTabSwitchTime == 0L || now - lastTabSwitchTime >= 10_000L) {
            lastTabSwitchTime = now
            loadRecruitBonus()
        }
    }

    private fun loadRecruitBonus() {
        // Without a lifecycle owner, such as when detached, nothing is requested. The coroutine
        // belongs to the owner's scope and is cancelled with it.
        val owner = findViewTreeLifecycleOwner() ?: return
        val userId = AppAccountHelper.getUserId()
        if (userId <= 0) return
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // The request runs on IO. Only a Success with non-null data switches to Main to update
            // the view; failures and other results leave the card as it was.
            when (val result = repository.getRedPackageRecruitInlet(userId)) {
                is HttpResult.Success -> result.data?.let { withContext(Dispatchers.Main) { updateView(it) } }
                is HttpResult.Failure -> {}
                else -> {}
            }
        }
    }

    private fun updateView(data: FamilyRecruitBonusEntranceBean) {
        // A null count is shown as 0.
        binding.familyRecruitTv.text = "${data.number ?: 0}个红包待领取"
        val wasShow = _isShowFromApi
        // A null or false isShow both count as hidden. For example, false→true calls
        // onDataUpdated, while true→true does not.
        _isShowFromApi = data.isShow == true
        if (wasShow != _isShowFromApi) {
            onDataUpdated?.invoke()
        }
    }

    /**
     * Skips the tab-switch throttle and leaves lastTabSwitchTime unchanged.
     */
    fun refresh() = loadRecruitBonus()
}
