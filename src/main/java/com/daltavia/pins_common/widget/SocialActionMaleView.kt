/*
 * Draws the accost or private-chat button and swaps its icon for an SVGA animation. setAccost
 * picks the title from the state and sex, sets a mipmap background, and shows either the operation
 * icon or the chat icon. Leaving accost mode also stops the animation. showSvgaAnimation and
 * stopSvgaAnimation, from ISocialActionView, toggle the animation view and the operation icon as a
 * pair.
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
import com.daltavia.pins_common.ui6.databinding.CommonSocialActionMaleViewBinding
import com.daltavia.pins_common.widget.interf.ISocialActionView

class SocialActionMaleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), ISocialActionView {

    /**
     * Inflated into this layout on first access; the init block below touches it, so the layout
     * exists as soon as construction ends.
     */
    private val binding: CommonSocialActionMaleViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        CommonSocialActionMaleViewBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        binding.svgaView.run {
            visibility = INVISIBLE
        }
    }

    private val dp9 = ArmsUtils.dp2px(9f)

    private val haveActionDrawable by lazy(LazyThreadSafetyMode.NONE) {
        GradientDrawable(
            GradientDrawable.Orientation.RIGHT_LEFT,
            intArrayOf(Color.parseColor("#FFE8D9"), Color.parseColor("#73FFE8D9"))
        ).apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp9
        }
    }

    /**
     * 设置打招呼/私聊按钮状态
     *
     * @param accost 状态（true：打招呼 false：私聊）
     */
    fun setAccost(accost: Boolean, sex: Int) {
        val operationTitle: String

        if (accost) {
            // A sex of 0 selects the first accost title; every other value, not just 1, selects
            // the second.
            operationTitle = if (sex == 0) "拍一拍" else "搭讪"
        } else {
            operationTitle = "私聊"
            stopSvgaAnimation()
        }
        binding.llOperationParent.setBackgroundResource(if (accost) R.mipmap.common_hello_bg else R.mipmap.common_chat_bg)

        binding.tvOperationTitle.text = operationTitle

        binding.ivOperationIcon.visibility = if (accost) VISIBLE else GONE

        binding.ivChatIcon.visibility = if (accost) GONE else VISIBLE
    }

    override fun showSvgaAnimation() {
        binding.svgaView.run {
            visibility = VISIBLE
            // Hidden as INVISIBLE rather than GONE, so the icon keeps its space and the
            // surrounding layout does not shift while the animation plays.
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
