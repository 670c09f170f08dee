/*
 * Same accost or private-chat button as the male variant, but styled with two gradient drawables
 * instead of mipmap backgrounds. setAccost chooses the title, icon resource and gradient from the
 * state, and stops the SVGA animation when leaving accost mode. showSvgaAnimation and
 * stopSvgaAnimation swap visibility between the animation view and the single operation icon.
 */
package com.daltavia.pins_common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.ui6.R
import com.daltavia.pins_common.ui6.databinding.CommonSocialActionViewBinding
import com.daltavia.pins_common.widget.interf.ISocialActionView

/**
 * 动效 view
 * 包含打招呼/私聊 控件
 */
class SocialActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), ISocialActionView {

    private val binding: CommonSocialActionViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        CommonSocialActionViewBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        binding.svgaView.run {
            visibility = INVISIBLE
        }
    }

    /**
     * Converted once at construction by ArmsUtils.dp2px, then shared as the corner radius of both
     * gradients.
     */
    private val dp10 = ArmsUtils.dp2px(10f)

    /**
     * Used for accost mode; built on first use and reused, so every setAccost(true) call assigns
     * the same drawable instance.
     */
    private val haveActionDrawable by lazy(LazyThreadSafetyMode.NONE) {
        GradientDrawable(
            GradientDrawable.Orientation.RIGHT_LEFT,
            intArrayOf(Color.parseColor("#73f4ebff"), Color.parseColor("#DDD6FA"))
        ).apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp10
        }
    }

    private val noActionDrawable by lazy(LazyThreadSafetyMode.NONE) {
        GradientDrawable(
            GradientDrawable.Orientation.RIGHT_LEFT,
            intArrayOf(Color.parseColor("#73d3afff"), Color.parseColor("#A38DFF"))
        ).apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp10
        }
    }

    /**
     * 设置打招呼/私聊按钮状态
     *
     * @param accost 状态（true：打招呼 false：私聊）
     */
    fun setAccost(accost: Boolean, sex: Int) {
        val operationTitle: String
        val operationIconResId: Int
        // Both vals are assigned in each branch, which lets them stay val; a sex of 0 picks the
        // first accost title, any other value the second.
        if (accost) {
            operationTitle = if (sex == 0) "拍一拍" else "搭讪"
            operationIconResId = R.mipmap.common_hello_ic
        } else {
            operationTitle = "私聊"
            operationIconResId = R.mipmap.common_chat_ic
            // Switching to private chat ends any running animation and makes the operation icon
            // visible again, so the new chat icon can be seen.
            stopSvgaAnimation()
        }

        binding.llOperationParent.background = if (accost) haveActionDrawable else noActionDrawable
        binding.tvOperationTitle.text = operationTitle
        binding.ivOperationIcon.setImageResource(operationIconResId)
    }

    override fun showSvgaAnimation() {
        binding.svgaView.run {
            visibility = VISIBLE
            binding.ivOperationIcon.visibility = INVISIBLE

            binding.svgaView.startAnimation()
        }
    }

    override fun stopSvgaAnimation() {
        binding.svgaView.run {
            visibility = INVISIBLE
            binding.ivOperationIcon.visibility = VISIBLE

            stopAnimation()
        }
    }
}
