/*
 * Shows each MessageBean as one plain TextView, with its text chosen by msgtype.
 */
package zyxd.fish.live.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import zyxd.fish.live.ui.fragment.live.MessageBean

/** The in-call message list: texts, gift lines ("nick 送出了 gift xN") and video reminders. */
class MsgAdapter(private val data: MutableList<MessageBean>) :
    RecyclerView.Adapter<MsgAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        text.setTextColor(Color.WHITE)
        /**
         * Translucent black, alpha 0x66 over black; the padding below is in pixels, not dp.
         */
        text.setBackgroundColor(0x66000000)
        text.setPadding(16, 8, 16, 8)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = data[position]
        // msgtype 2 puts nick before content, and 5 builds the reminder line from nick. Any other
        // type shows content alone. A null nick or content becomes empty text.
        holder.text.text = when (bean.msgtype) {
            2 -> "${bean.nick ?: ""} ${bean.content ?: ""}"
            5 -> "收到${bean.nick ?: ""}的视频提醒"
            else -> bean.content ?: ""
        }
    }

    /**
     * Read live from the caller's mutable list, so the list's owner must notify the adapter of
     * changes.
     */
    override fun getItemCount() = data.size
}
