package com.daltavia.module_fate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.DynamicInfo
import com.daltavia.module_fate.R
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils

/**
 * The pictures of one fate-list row: each picture's path is turned into its full address by
 * [appService], drawn with [radius] corners; a video cover (type 3) gets a play mark.
 */
class ImageAdapter(
    private val appService: IAppService,
    private val radius: Float,
    private val list: ArrayList<DynamicInfo>
) : RecyclerView.Adapter<ImageAdapter.ImageHolder>() {

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.ivImage)
        val ivPlay: View = view.findViewById(R.id.ivPlay)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageHolder(LayoutInflater.from(parent.context).inflate(R.layout.fate_item_image, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val info = list[position]
        val url = appService.getSourceDomain(holder.itemView.context, info.url)
        ImageLoaderUtils.loadRoundIcon(holder.ivImage, url, radius, R.drawable.fate_image_placeholder)
        holder.ivPlay.isVisible = info.type == 3
    }
}
