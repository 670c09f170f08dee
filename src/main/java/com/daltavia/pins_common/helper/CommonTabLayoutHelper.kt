/*
 * Builds custom tab views from two item layouts and restyles them when the selection changes. A
 * view from either getTabCustomView method carries a tvTabTitle label set to the given title.
 * onTabStatusChange later finds that label and ivTabIndicator by id, then switches text size,
 * weight, colour and indicator visibility. The style values are lazy fields of this singleton,
 * created on first use.
 */
package com.daltavia.pins_common.helper

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.R

object CommonTabLayoutHelper {

    /**
     * Tab选中态的字体大小
     */
    private val tabSelectedTextSize: Float by lazy(LazyThreadSafetyMode.NONE) { 21 * 1f }

    /**
     * Tab非选中态的字体大小
     */
    private val tabUnSelectedTextSize: Float by lazy(LazyThreadSafetyMode.NONE) { 18 * 1f }

    /**
     * Tab选中态的字体颜色
     */
    private val tabSelectedTextColor: Int by lazy(LazyThreadSafetyMode.NONE) { Color.parseColor("#303030") }

    /**
     * Tab非选中态的字体颜色
     */
    private val tabUnSelectedTextColor: Int by lazy(LazyThreadSafetyMode.NONE) { Color.parseColor("#999999") }

    fun getTabCustomView(title: String, isSelected: Boolean): View {
        // Inflated with a null root, so the result is detached and the layout's root params are
        // not applied until the caller adds it to a parent.
        val view: View =
            LayoutInflater.from(ArmsUtils.getContext()).inflate(R.layout.common_tablayout_item, null)
        val tvTabTitle: TextView = view.findViewById(R.id.tvTabTitle)
        tvTabTitle.text = title
        return view
    }

    fun getTabCustomView2(title: String, isSelected: Boolean): View {
        val view: View = LayoutInflater.from(ArmsUtils.getContext())
                .inflate(R.layout.common_tablayout_item2, null)
        val tvTabTitle: TextView = view.findViewById(R.id.tvTabTitle)
        tvTabTitle.text = title
        return view
    }

    /**
     * A null view does nothing. Otherwise the view must contain tvTabTitle and ivTabIndicator; a
     * missing id throws, as the views are typed non-null.
     */
    fun onTabStatusChange(view: View?, isSelected: Boolean,showIndicator: Boolean = true) {
        view?.let {
            val tvTabTitle: TextView = view.findViewById(R.id.tvTabTitle)

            val ivTabIndicator: ImageView = view.findViewById(R.id.ivTabIndicator)

            if (isSelected) {
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabSelectedTextSize)
                tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvTabTitle.setTextColor(tabSelectedTextColor)
            } else {
                tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabUnSelectedTextSize)
                tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvTabTitle.setTextColor(tabUnSelectedTextColor)
            }

            // With showIndicator false the indicator is hidden even for the selected tab; with
            // true it shows only while the tab is selected.
            if (showIndicator) {
                ivTabIndicator.visibility = if (isSelected) View.VISIBLE else View.GONE
            }else{
                ivTabIndicator.visibility = View.GONE
            }
        }
    }
}
