package com.daltavia.pins_common.base.viewbinding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Row holder that keeps its view binding. */
class BaseViewBindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
