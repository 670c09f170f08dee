/*
 * Forces the user to bind a phone number before going on. The screen checks the number's length,
 * asks RegisterPresenter for a verification code while the button counts down to a resend, and
 * then submits a BindAccount request with the code. The activity serves as both the presenter's
 * view and its NetCallback, so sendCode and doSubmit each register it before calling the
 * presenter. Results come back through onSuccess, onFail and showError. Both the title-bar back
 * arrow and the back key log the user out instead of just closing the screen.
 */
package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.callenia.baselibrary.bean.BindAccount
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.hntl.tl.R
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.pins_common.base.BaseActivity
import zyxd.fish.live.callback.NetCallback
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.databinding.ActivityBindPhoneLayoutBinding
import zyxd.fish.live.manager.BindPhoneHelper
import zyxd.fish.live.manager.LoginOutManager
import zyxd.fish.live.mvp.bean.Code
import zyxd.fish.live.mvp.contract.RegisterContract
import zyxd.fish.live.mvp.presenter.RegisterPresenter
import zyxd.fish.live.utils.showToast

class BindPhoneActivity : BaseActivity(), RegisterContract.View, NetCallback {

    override fun onCreateContentView(): Any {
        // Later methods read binding, which is assigned here; any read of the lateinit field
        // before this runs throws.
        binding = ActivityBindPhoneLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    private lateinit var binding: ActivityBindPhoneLayoutBinding
    /**
     * Seconds left before a code can be resent. The countdown shows 60s down to 1s. The next tick
     * resets this to 60 and re-enables the button, about 60 seconds after the request.
     */
    private var allTime = 60

    private val codePresenter: RegisterPresenter by lazy { RegisterPresenter() }

    /**
     * Holds the number read by the most recent sendCode or doSubmit. onSuccess caches this value,
     * not whatever is in the field when the response arrives.
     */
    private var phoneNumber = ""

    private var countdownRunnable: Runnable? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        // Attaching comes before any presenter call, so loading and error callbacks reach this
        // activity.
        codePresenter.attachView(this)

        StatusBarUtils.setTitleBarTranslucent(binding.titleBar)
        binding.titleBar.setOnBackClickListener {
            // Makes the same logout call as onBackPressed, so leaving the screen never skips
            // binding.
            LoginOutManager.loginOut(this@BindPhoneActivity, 3, "强制绑定手机号")
        }

        binding.bindGetCodeBtn.setOnClickListener {
            sendCode()
        }
        binding.bindGetCodeBtn.setTextColor(getColor(R.color.main_color))

        binding.bindSubmitBtn.setOnClickListener {
            doSubmit()
        }
        // The press overlay appears only while the button is clickable. Returning false lets the
        // event go on, so the click listener still fires.
        binding.bindSubmitBtn.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (binding.bindSubmitBtn.isClickable) {
                        binding.bindSubmitBtnPress.visibility = View.VISIBLE
                    }
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    binding.bindSubmitBtnPress.visibility = View.GONE
                }
            }
            false
        }

        binding.bindPhoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear icon appears here as soon as there is text. afterTextChanged hides it
                // again once the field is empty.
                if (!s.isNullOrEmpty()) {
                    binding.bindPhoneClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                updateBindButtonState()
                if (s.isNullOrEmpty()) {
                    binding.bindPhoneClear.visibility = View.GONE
                }
            }
        })

        binding.bindPhoneClear.setOnClickListener {
            // Clearing the text already triggers afterTextChanged. The calls that follow set the
            // same state again directly.
            binding.bindPhoneInput.setText("")
            binding.bindPhoneInput.requestFocus()
            binding.bindPhoneClear.visibility = View.GONE
            updateBindButtonState()
        }

        binding.bindCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateBindButtonState()
            }
        })

        // Sets the starting look. With both fields empty the button is grey and not clickable.
        updateBindButtonState()
    }

    override fun initData() {
        val subtitle = intent.getStringExtra("subtitle")
        setupTipTextWithImage(subtitle)
    }

    private fun setupTipTextWithImage(subtitle: String? = null) {
        val baseText = subtitle ?: "为了您的交友体验，请绑定手机号\n绑定后将获得金币红包哦"
        // Two spaces are appended. The image span covers only the last one, so the other remains
        // as a gap. For a 10-character baseText the string has 12 characters and the span is [11,
        // 12).
        val textWithPlaceholder = "$baseText  "

        val spannableString = SpannableString(textWithPlaceholder)

        val drawable = ContextCompat.getDrawable(this, R.mipmap.bind_phone_pack_ic)?.apply {
            // A size that is not positive falls back to the minimum size. Without bounds the span
            // would draw nothing.
            val width = if (intrinsicWidth > 0) intrinsicWidth else minimumWidth
            val height = if (intrinsicHeight > 0) intrinsicHeight else minimumHeight
            setBounds(0, 0, width, height)
        }

        // If the drawable can't be loaded, the tip shows without the image and keeps its trailing
        // spaces.
        drawable?.let {
            val imageSpan = ImageSpan(it, ImageSpan.ALIGN_BASELINE)
            spannableString.setSpan(
                imageSpan,
                baseText.length + 1,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        binding.bindPhoneTip.text = spannableString
    }

    private fun updateBindButtonState() {
        val phone = AppUtils.getEditText(binding.bindPhoneInput)
        val code = AppUtils.getEditText(binding.bindCodeInput)
        // Only emptiness is checked here. The length rule is applied when the button is tapped, in
        // doSubmit.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            binding.bindSubmitBtn.setBackgroundResource(R.drawable.radius40_aeaeb2_bg)
            binding.bindSubmitBtn.isClickable = false
            binding.bindSubmitBtnPress.visibility = View.GONE
        } else {
            binding.bindSubmitBtn.setBackgroundResource(R.drawable.ui1_radius40_b857f4_bg)
            binding.bindSubmitBtn.isClickable = true
        }
    }

    private fun sendCode() {
        phoneNumber = AppUtils.getEditText(binding.bindPhoneInput)
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(this, this, "请输入手机号")
            return
        }
        // Only the trimmed length is compared to 11, so any 11-character entry passes. The
        // untrimmed text is what gets sent.
        if (phoneNumber.trim().length != 11) {
            showToast(this, this, "电话号码格式错误")
            return
        }

        val param = Code()
        param.b = phoneNumber
        param.c = "ui6_ly_huawei"

        // The button locks and the countdown starts before the request goes out. A failed request
        // therefore still keeps the button locked until the countdown ends.
        binding.bindGetCodeBtn.isClickable = false
        countdown()
        // Registering before the request routes its result to onSuccess or onFail here.
        codePresenter.setNetCallback(this)
        codePresenter.getTelCode(param)
    }

    private fun doSubmit() {
        phoneNumber = AppUtils.getEditText(binding.bindPhoneInput)
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(this, this, "请输入手机号")
            return
        }
        if (phoneNumber.trim().length != 11) {
            showToast(this, this, "电话号码格式错误")
            return
        }

        val code = AppUtils.getEditText(binding.bindCodeInput)
        if (TextUtils.isEmpty(code)) {
            showToast(this, this, "请输入验证码")
            return
        }

        codePresenter.setNetCallback(this)
        // The user id comes from CacheData, and the number and code are the values just read.
        codePresenter.bindAccount(BindAccount(CacheData.mUserId, 1, phoneNumber, code, "", ""))
    }

    private fun countdown() {
        // Cancels any pending tick so two chains never decrement allTime together. allTime is not
        // reset here, so a restart continues from its current value.
        countdownRunnable?.let { ZyBaseAgent.HANDLER.removeCallbacks(it) }

        binding.bindGetCodeBtn.text = "${allTime}s重发"
        binding.bindGetCodeBtn.setTextColor(getColor(R.color.color_8E8E93))
        countdownRunnable = object : Runnable {
            override fun run() {
                // Returning without reposting ends the chain once the activity is going away.
                if (isFinishing || isDestroyed) return
                if (allTime == 1) {
                    allTime = 60
                    binding.bindGetCodeBtn.text = "获取验证码"
                    binding.bindGetCodeBtn.isClickable = true
                    binding.bindGetCodeBtn.setTextColor(getColor(R.color.main_color))
                    countdownRunnable = null
                    return
                }
                allTime -= 1
                binding.bindGetCodeBtn.text = "${allTime}s重发"
                ZyBaseAgent.HANDLER.postDelayed(this, 1000L)
            }
        }
        // The first tick comes one second after the initial "60s" label, so the label changes once
        // per second.
        ZyBaseAgent.HANDLER.postDelayed(countdownRunnable!!, 1000)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    /**
     * Left empty. The dialog is closed by hideLoadingDialog in showError and onFail.
     */
    override fun hideLoading() {
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
        hideLoading()
        hideLoadingDialog()
        showToast(this, this, msg)
    }

    override fun onFail(code: Int, msg: String) {
        hideLoading()
        hideLoadingDialog()
        // Code 3 gets a fixed "already bound" message. Every other code shows the server's msg.
        if (code == 3) {
            showToast(this, this, "手机号已被绑定")
        } else {
            showToast(this, this, msg)
        }
    }

    override fun onSuccess(code: Int, msg: String) {
        // Only BOUND (code 2) stores the number and closes the screen. Other success codes leave
        // the screen open.
        when (code) {
            RegisterPresenter.BOUND -> {
                CacheData.userPhoneNumber = phoneNumber
                CacheData.loginNumber = phoneNumber
                showToast(this, this, "绑定成功")
                finish()
            }
        }
    }

    private fun showLoadingDialog() {
        MyLoadViewManager.show(this)
    }

    private fun hideLoadingDialog() {
        MyLoadViewManager.close()
    }

    /**
     * super is not called, so the back key never just finishes the activity.
     */
    override fun onBackPressed() {
        // 返回按钮执行与退出登录相同的策略
        LoginOutManager.loginOut(this, 3, "强制绑定手机号")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending tick so the shared handler stops touching this activity's views
        // after destroy.
        countdownRunnable?.let {
            ZyBaseAgent.HANDLER.removeCallbacks(it)
            countdownRunnable = null
        }
        // Runs on every destroy, whether the bind succeeded or the user was logged out.
        BindPhoneHelper.onBindPhoneClosed()
    }

}
