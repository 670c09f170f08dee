/*
 * Builds the chat page's bottom area in code. An empty weighted spacer pushes the online-summon
 * entry, the input bar and a 200dp pager of emoji pages to the bottom of the screen. Each pager
 * page is a seven-column grid, whose FaceAdapter shows that page's faces followed by one delete
 * key. IMChatPageFaceManager supplies the page count, face names and bitmaps, and receives every
 * face and delete tap. Its recycle is called when the activity is destroyed.
 */
package zyxd.fish.imnewlib.chatpage

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import zyxd.fish.imnewlib.R
import zyxd.fish.imnewlib.chatpage.emoji.IMChatPageFaceManager
import zyxd.fish.imnewlib.databinding.ChatPageBottomMoreItemSubBinding
import zyxd.fish.imnewlib.databinding.ChatPageBottomViewEmoFace2Binding
import zyxd.fish.imnewlib.databinding.ChatPageBottomViewEmoFace3Binding
import zyxd.fish.imnewlib.databinding.ChatPageBottomViewEmoFaceBinding
import zyxd.fish.imnewlib.databinding.ChatPageBottomViewInputBinding
import zyxd.fish.imnewlib.dialog.CallOnlineDialog
import zyxd.fish.imnewlib.util.IMNAppUtil

/**
 * 聊天页 with the user named by the extra "user_name" (its title): the chat input over the emoji
 * panel (pages of 20 faces and a delete key), and the online-summon entry that opens [CallOnlineDialog].
 */
class IMNChatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the chat_page_title string when the intent carries no user_name.
        title = intent.getStringExtra("user_name") ?: getString(R.string.chat_page_title)
        val callOnline = ChatPageBottomMoreItemSubBinding.inflate(layoutInflater)
        callOnline.bottomMoreIcon.setImageResource(R.drawable.chat_call_online_icon)
        callOnline.bottomMoreTitle.setText(R.string.chat_call_online)
        callOnline.root.setOnClickListener {
            // Each tap builds a new dialog instance, shown under the tag CallOnlineDialog.
            CallOnlineDialog.newInstance().show(supportFragmentManager, "CallOnlineDialog")
        }
        val input = ChatPageBottomViewInputBinding.inflate(layoutInflater)
        val facePages = ViewPager2(this).apply { adapter = FacePageAdapter() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 makes this empty view take all the height the other children
            // leave.
            addView(View(context), LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(callOnline.root)
            addView(input.root)
            // The dp height is rounded to pixels: at density 2.0, 200 × 2 + 0.5 = 400.5, cast to
            // 400.
            addView(facePages, MATCH_PARENT, IMNAppUtil.getPxByDp(this@IMNChatActivity, 200f))
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        IMChatPageFaceManager.recycle()
    }

    /** One grid of faces per emoji page. */
    private inner class FacePageAdapter : RecyclerView.Adapter<BaseViewBindingHolder>() {
        override fun getItemCount() = IMChatPageFaceManager.getPageCount(this@IMNChatActivity)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder {
            val page = ChatPageBottomViewEmoFaceBinding.inflate(layoutInflater, parent, false)
            // ViewPager2 rejects pages that do not fill it in both directions, so the inflated
            // root's parameters are replaced with MATCH_PARENT.
            page.root.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            // Seven columns: a page of 20 faces plus the delete key makes 21 cells, which is three
            // full rows.
            page.faceList.layoutManager = GridLayoutManager(this@IMNChatActivity, 7)
            return BaseViewBindingHolder(page)
        }

        /**
         * Each bind gives the reused grid a fresh FaceAdapter for the page at position.
         */
        override fun onBindViewHolder(holder: BaseViewBindingHolder, position: Int) {
            (holder.binding as ChatPageBottomViewEmoFaceBinding).faceList.adapter =
                FaceAdapter(IMChatPageFaceManager.getCurrentPageEmotionList(this@IMNChatActivity, position))
        }
    }

    /** The faces of one page, then the delete key. */
    private inner class FaceAdapter(private val names: List<String>) : RecyclerView.Adapter<BaseViewBindingHolder>() {
        /**
         * One extra cell for the delete key, so an empty page still shows it.
         */
        override fun getItemCount() = names.size + 1

        override fun getItemViewType(position: Int) = if (position < names.size) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewBindingHolder(
            if (viewType == 0) ChatPageBottomViewEmoFace2Binding.inflate(layoutInflater, parent, false)
            else ChatPageBottomViewEmoFace3Binding.inflate(layoutInflater, parent, false)
        )

        /**
         * The binding's class, not viewType, picks the branch; it matches the binding
         * onCreateViewHolder inflated for that type.
         */
        override fun onBindViewHolder(holder: BaseViewBindingHolder, position: Int) {
            val face = holder.binding
            if (face is ChatPageBottomViewEmoFace2Binding) {
                val name = names[position]
                face.faceImg.setImageBitmap(IMChatPageFaceManager.getEmotionBitmap(this@IMNChatActivity, name))
                face.root.setOnClickListener { IMChatPageFaceManager.addEmotion(this@IMNChatActivity, name) }
            } else if (face is ChatPageBottomViewEmoFace3Binding) {
                face.faceImg.setImageResource(R.drawable.chat_face_delete)
                face.root.setOnClickListener { IMChatPageFaceManager.deleteEmotion(this@IMNChatActivity) }
            }
        }
    }
}
