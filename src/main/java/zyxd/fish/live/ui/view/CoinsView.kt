package zyxd.fish.live.ui.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.PriceData

/**
 * The tier picker laid over a page: one row per tier (its coins), the tier worth [defaultCheck]
 * coins checked first (else the first tier). Tapping a row checks it; "确定" reports the checked
 * tier with [ACTION_SURE], "取消" or a tap outside the panel with [ACTION_CANCEL]. The page removes
 * the view on every report.
 */
class CoinsView(context: Context, private val prices: MutableList<PriceData>, defaultCheck: Int) :
    FrameLayout(context) {
    private var callback: ((coins: Int, action: Int, label: String) -> Unit)? = null
    private var checked = prices.indexOfFirst { it.a == defaultCheck }.coerceAtLeast(0)
    private val rows = ArrayList<TextView>()

    init {
        setBackgroundColor(0x99000000.toInt())
        setOnClickListener { report(ACTION_CANCEL) }
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            isClickable = true
        }
        prices.forEachIndexed { index, price ->
            rows.add(row(label(price)).apply { setOnClickListener { check(index) } })
            panel.addView(rows.last())
        }
        val buttons = LinearLayout(context)
        val params = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        buttons.addView(row("取消").apply { setOnClickListener { report(ACTION_CANCEL) } }, params)
        buttons.addView(row("确定").apply { setOnClickListener { report(ACTION_SURE) } }, params)
        panel.addView(buttons)
        addView(panel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        check(checked)
    }

    fun setCallback(callback: (coins: Int, action: Int, label: String) -> Unit) {
        this.callback = callback
    }

    private fun check(index: Int) {
        checked = index
        rows.forEachIndexed { i, row -> row.setTextColor(if (i == index) 0xFFB857F4.toInt() else Color.DKGRAY) }
    }

    private fun report(action: Int) {
        val price = prices.getOrNull(checked) ?: PriceData()
        callback?.invoke(price.a, action, label(price))
    }

    private fun row(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = 16f
        setTextColor(Color.DKGRAY)
        setPadding(0, 32, 0, 32)
    }

    companion object {
        const val ACTION_CANCEL = 0
        const val ACTION_SURE = 4

        /** How a tier reads on the picker and on the page: its coins. */
        fun label(price: PriceData) = "${price.a}金币"
    }
}
