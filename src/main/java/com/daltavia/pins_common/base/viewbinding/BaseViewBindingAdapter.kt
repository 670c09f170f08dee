/*
 * Keeps the rows in data and creates one holder per row from the inflate function. On bind, it
 * hands the holder's binding, cast back to VB, to convertItem with the item at that position.
 */
package com.daltavia.pins_common.base.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** List adapter whose rows are view bindings made by [inflate]; [convertItem] fills one row. */
abstract class BaseViewBindingAdapter<VB : ViewBinding, T>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB
) : RecyclerView.Adapter<BaseViewBindingHolder>() {

    var data: MutableList<T> = mutableListOf()
        private set

    abstract fun convertItem(viewBinding: VB, holder: RecyclerView.ViewHolder, itemData: T)

    /** Shows [list] instead of the current rows. */
    fun setNewInstance(list: MutableList<T>) {
        // The given list is kept as is, not copied, so later changes to it appear only after
        // another notify; notifyDataSetChanged redraws every row.
        data = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewBindingHolder =
        BaseViewBindingHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewBindingHolder, position: Int) {
        // The unchecked cast holds because onCreateViewHolder built each holder's binding with
        // inflate.
        convertItem(holder.binding as VB, holder, data[position])
    }
}
