/*
 * Binds each CallOnlineOption to a row showing an optional time icon, the coin amount with its
 * unit and a lightning marker, and keeps one selected option across the list. Selection lives in
 * each item's isSelected flag, so every bind restyles the row from that flag through
 * updateSelection. A tap clears the flag on every item in data, sets it on the tapped item,
 * redraws the list, then hands the item to onOptionClick.
 */
package zyxd.fish.imnewlib.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.extras.isNoEmpty
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils
import zyxd.fish.imnewlib.R
import zyxd.fish.imnewlib.bean.CallOnlineOption
import zyxd.fish.imnewlib.databinding.ImnewlibItemCallOnlineOptionBinding

class CallOnlineOptionAdapter(
    private val onOptionClick: (CallOnlineOption) -> Unit
) : BaseViewBindingAdapter<ImnewlibItemCallOnlineOptionBinding, CallOnlineOption>(
    ImnewlibItemCallOnlineOptionBinding::inflate
) {

    override fun convertItem(
        viewBinding: ImnewlibItemCallOnlineOptionBinding,
        holder: RecyclerView.ViewHolder,
        itemData: CallOnlineOption
    ) {
        // 显示时间图标
        if (itemData.timeImage.isNoEmpty()) {
            ImageLoaderUtils.loadIconNoBg(viewBinding.ivTime, itemData.timeImage)
        }
        // Setting visibility on every bind also hides an icon left over in a recycled row when
        // this item has no image.
        viewBinding.ivTime.visibility = if (itemData.timeImage.isNoEmpty()) View.VISIBLE else View.GONE

        // 显示金额
        viewBinding.tvCoins.text = itemData.coins
        viewBinding.tvUnit.text = itemData.unit

        // 显示闪电图标
        viewBinding.ivLightning.visibility = if (itemData.isLightSpeed) View.VISIBLE else View.GONE

        // 设置选中状态
        updateSelection(viewBinding, itemData.isSelected)

        // 点击事件
        viewBinding.root.setOnClickListener {
            // 取消所有选项的选中状态
            data.forEach { it.isSelected = false }
            // 设置当前选项为选中
            itemData.isSelected = true
            // Redraws every row, because the previously selected row may be anywhere in the list
            // and must go back to the plain style.
            notifyDataSetChanged()
            onOptionClick(itemData)
        }
    }

    /**
     * Both branches set the background and both text colours, so a recycled row never keeps the
     * other state's style.
     */
    private fun updateSelection(viewBinding: ImnewlibItemCallOnlineOptionBinding, isSelected: Boolean) {
        if (isSelected) {
            viewBinding.root.setBackgroundResource(R.drawable.dialog_option_bg_selected)
            viewBinding.tvCoins.setTextColor(ArmsUtils.getColor(R.color.color_FF0860))
            viewBinding.tvUnit.setTextColor(ArmsUtils.getColor(R.color.color_FF0860))
        } else {
            viewBinding.root.setBackgroundResource(R.drawable.dialog_option_bg)
            viewBinding.tvCoins.setTextColor(ArmsUtils.getColor(R.color.color_4A4A4D))
            viewBinding.tvUnit.setTextColor(ArmsUtils.getColor(R.color.color_4A4A4D))
        }
    }
}
