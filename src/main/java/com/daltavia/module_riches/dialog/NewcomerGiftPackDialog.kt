/*
 * Builds a titled alert dialog with one dismiss button. newInstance stores the gift pack and the
 * source page in properties that only this class can set.
 */
package com.daltavia.module_riches.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.callenia.baselibrary.bean.NewcomerGiftPackGoodsRes

/** Offers the newcomer gift pack; [from] names the page that offered it. */
class NewcomerGiftPackDialog : DialogFragment() {
    /**
     * Null until newInstance sets it; onCreateDialog reads neither pack nor from.
     */
    var pack: NewcomerGiftPackGoodsRes? = null
        private set
    var from = ""
        private set

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("新人礼包")
            .setPositiveButton("知道了", null)
            .create()

    companion object {
        @JvmStatic
        fun newInstance(res: NewcomerGiftPackGoodsRes, from: String) =
            NewcomerGiftPackDialog().apply {
                pack = res
                this.from = from
            }
    }
}
