/*
 * Keyboard and list-height helpers with no state; each method acts only on the view it is given.
 */
package zyxd.fish.live.presenter

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.callenia.baselibrary.widget.MaxHeightRecyclerView

/** The call page's keyboard: the message list's height limit, opening and closing the keyboard. */
class CallSoftManager {
    fun dynamicChangeListViewH(maxDp: Int, list: MaxHeightRecyclerView) {
        // dp is turned into pixels with the screen density and truncated; for example, 200 dp at
        // density 2.75 gives 550 px.
        list.maxHeight = (maxDp * list.resources.displayMetrics.density).toInt()
    }

    fun showKeyboard(input: EditText) {
        input.requestFocus()
        (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(input, 0)
    }

    fun hideKeyboard(input: EditText) {
        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(input.windowToken, 0)
        input.clearFocus()
    }
}
