package zyxd.fish.live.adapter

import com.bumptech.glide.Glide
import com.callenia.baselibrary.bean.banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The operations banners of one place of the app ([type], a BannerLocation value): each an image. */
class HomeBannerAdapter(list: List<banner>, val type: Int) : BannerImageAdapter<banner>(list) {
    override fun onBindView(holder: BannerImageHolder, data: banner, position: Int, size: Int) {
        Glide.with(holder.imageView).load(data.a).into(holder.imageView)
    }
}
