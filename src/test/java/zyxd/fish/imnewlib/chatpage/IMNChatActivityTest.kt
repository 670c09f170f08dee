/*
 * Tests the chat screen's emoji panel and its summon dialog under Robolectric. Each test gets a
 * fresh IMNChatActivity from the field initialisers and idles the main looper so posted layout
 * work runs. It then reaches the emoji grid as the first page of the ViewPager2 that is the last
 * child of the content root. The face tests check that IMChatPageFaceManager pages the
 * emoji_filter names, puts a tapped face at the cursor as a one-character ImageSpan, and deletes
 * whole bracket tokens. The summon test drives CallOnlineDialog through its option list and
 * quick-call button and reads the outcome from toasts.
 */
package zyxd.fish.imnewlib.chatpage

import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import zyxd.fish.imnewlib.R
import zyxd.fish.imnewlib.chatpage.emoji.IMChatPageFaceManager
import zyxd.fish.imnewlib.databinding.ChatPageBottomMoreItemSubBinding
import zyxd.fish.imnewlib.dialog.CallOnlineDialog

@RunWith(RobolectricTestRunner::class)
class IMNChatActivityTest {
    /**
     * setup() takes the activity through create, start and resume. JUnit makes a new test instance
     * per method, so no input text or dialog carries over between tests.
     */
    private val activity = Robolectric.buildActivity(IMNChatActivity::class.java).setup().get()
    /**
     * Tests write to this field directly and read back both its plain text and its spans.
     */
    private val input: EditText = activity.findViewById(R.id.chatPageInput)

    /**
     * Runs every task already due on the paused main looper. Pager pages and dialog fragments only
     * appear after these posted tasks run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The grid of the first emoji page: 20 faces, then the delete key. */
    private fun firstPage(): RecyclerView {
        // Without this idle the pager has not laid out page 0, so findViewHolderForAdapterPosition
        // returns null and the !! below throws.
        idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Depends on the pager being the last child of the activity's root layout; any other last
        // child makes this cast fail.
        val pager = content.getChildAt(content.childCount - 1) as ViewPager2
        // The ViewPager2's first child is its inner RecyclerView, and page 0's holder contains the
        // face_list grid.
        return ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById(R.id.face_list))
    }

    @Test
    fun emojiNamesComeInPagesOfTwenty() {
        val names = activity.resources.getStringArray(R.array.emoji_filter)
        // Two pages of 20 means emoji_filter holds between 21 and 40 names; page 1 is checked
        // against every name after the first 20.
        assertEquals(2, IMChatPageFaceManager.getPageCount(activity))
        assertEquals(names.take(20), IMChatPageFaceManager.getCurrentPageEmotionList(activity, 0))
        assertEquals(names.drop(20), IMChatPageFaceManager.getCurrentPageEmotionList(activity, 1))
        // 21 cells are 20 faces plus the delete key, so adapter position 20 is the delete key used
        // in the next test.
        assertEquals(21, firstPage().adapter!!.itemCount)
    }

    @Test
    fun aTappedFaceGoesInAtTheCursorAsAnImageAndDeleteTakesTheWholeToken() {
        input.setText("ab")
        // The cursor sits between 'a' and 'b', so the face goes in at index 1.
        input.setSelection(1)
        val page = firstPage()
        page.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val text = input.text
        assertEquals("a☺b", text.toString())
        // Exactly one ImageSpan covers [1, 2), and it has a drawable, so the face is drawn as an
        // image over a single character.
        assertNotNull(text.getSpans(1, 2, ImageSpan::class.java).single().drawable)
        // The cursor moves to 2, just past the inserted face, and not to the end of the text.
        assertEquals(2, input.selectionStart)

        // The delete key removes the face before the cursor as one unit, giving back "ab".
        page.findViewHolderForAdapterPosition(20)!!.itemView.performClick()
        assertEquals("ab", input.text.toString())

        // A listed token typed as text goes whole; an unknown one loses its last character.
        input.setText("x[smile][abc]")
        input.setSelection(input.length())
        // deleteEmotion works on the activity's input at its cursor. It does not take the EditText
        // as an argument.
        IMChatPageFaceManager.deleteEmotion(activity)
        assertEquals("x[smile][abc", input.text.toString())
        input.setText("x[smile]")
        input.setSelection(input.length())
        IMChatPageFaceManager.deleteEmotion(activity)
        assertEquals("x", input.text.toString())
    }

    @Test
    fun twoFacesOneAfterTheOtherBothStayImages() {
        val page = firstPage()
        page.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The second tap must not drop the first face's span, so both offsets 0 and 1 are expected
        // to carry an ImageSpan.
        page.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals("☺☺", input.text.toString())
        assertEquals(listOf(0, 1), input.text.getSpans(0, 2, ImageSpan::class.java).map { input.text.getSpanStart(it) }.sorted())

        // A token typed before the face turns into an image too.
        input.setText("[cool]x")
        input.setSelection(input.length())
        // The cursor is at 7, the end of "[cool]x". After the tap the text is "☺x☺": the token
        // shrinks to one character at 0, 'x' moves to 1, the new face lands at 2 and the cursor
        // goes to 3.
        page.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals("☺x☺", input.text.toString())
        assertEquals(listOf(0, 2), input.text.getSpans(0, 3, ImageSpan::class.java).map { input.text.getSpanStart(it) }.sorted())
        assertEquals(3, input.selectionStart)
    }

    @Test
    fun tokensInATextShowAsImages() {
        val tv = TextView(activity)
        IMChatPageFaceManager.updateEmotionText(activity, tv, "hi", true)
        // With no listed token in the text, the call leaves the TextView empty rather than showing
        // "hi".
        assertEquals("", tv.text.toString())
        IMChatPageFaceManager.updateEmotionText(activity, tv, "hi[cool][nope]", true)
        val spans = (tv.text as Spanned).getSpans(0, tv.text.length, ImageSpan::class.java)
        // Only "[cool]" gets an image, at offset 2 right after "hi"; "[nope]" is not in the list
        // and gets no span.
        assertEquals(listOf(2), spans.map { (tv.text as Spanned).getSpanStart(it) })
    }

    @Test
    fun summonPreselectsThirtyMinutesATapChoosesAnotherAndNoChoiceAsksForOne() {
        // Clicking the bottom "more" sub-item opens the dialog. It is looked up by tag only after
        // idle because the fragment commit runs on the main looper.
        ChatPageBottomMoreItemSubBinding.bind(activity.findViewById(R.id.bottomMoreItemSub)).root.performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("CallOnlineDialog") as CallOnlineDialog
        val root = dialog.requireView()
        val options = root.findViewById<RecyclerView>(R.id.rvCallOnlineOptions)
        // The selected option's coin text is drawn in pink, so comparing each row's colour with
        // pink shows which row is selected.
        fun coinsColour(i: Int) = options.findViewHolderForAdapterPosition(i)!!.itemView
            .findViewById<TextView>(R.id.tvCoins).currentTextColor
        val pink = Color.parseColor("#FF0860")
        // Four options with index 1 preselected, the thirty-minute choice named by the test.
        assertEquals(listOf(false, true, false, false), (0..3).map { coinsColour(it) == pink })

        options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(listOf(true, false, false, false), (0..3).map { coinsColour(it) == pink })
        root.findViewById<TextView>(R.id.tvQuickCall).performClick()
        idle()
        assertEquals("召唤成功", ShadowToast.getTextOfLatestToast())

        // Clearing the selection directly reaches the branch where quick call shows a prompt toast
        // instead of the success toast.
        dialog.selectedOption = null
        root.findViewById<TextView>(R.id.tvQuickCall).performClick()
        idle()
        assertEquals("请选择召唤时间", ShadowToast.getTextOfLatestToast())
    }
}
