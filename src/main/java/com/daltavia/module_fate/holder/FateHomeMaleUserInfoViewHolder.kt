/*
 * Binds one FateUserBean into a male user card: the avatar, a name coloured by membership tier, an
 * online dot, a "location | age | height | job" line and badges. The card's lower area shows
 * either the signature or a three-column grid of at most three media items. convertItem runs once
 * per bound item. The showDynamic field is shared between calls but is recomputed at the start of
 * each call before it is read. tabId is fixed per holder and only affects whether the newcomer
 * badge shows.
 */
package com.daltavia.module_fate.holder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.callenia.baselibrary.bean.DynamicInfo
import com.callenia.baselibrary.extras.getColor
import com.callenia.baselibrary.extras.isNoEmpty
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_fate.R
import com.daltavia.module_fate.adapter.ImageAdapter
import com.daltavia.module_fate.databinding.FateItemFateUserCommonMaleBinding
import com.daltavia.module_fate.pins.bean.FateUserBean
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.therouter.TheRouter

class FateHomeMaleUserInfoViewHolder(private val tabId: Int){

    private val appModuleRouter: IAppService by lazy(LazyThreadSafetyMode.NONE) {
        // The !! throws a NullPointerException if TheRouter returns no implementation; the lazy
        // delegate resolves the service only on the first bind that shows media.
        TheRouter.get(IAppService::class.java)!!
    }
    /**
     * Converted once when the holder is built and passed as the fourth argument to the avatar
     * loader on every bind.
     */
    private val dp6 = ArmsUtils.dp2px(6F)
    private val imageMaxCount = 3
    private var showDynamic = false

    fun convertItem(
        viewBinding: FateItemFateUserCommonMaleBinding,
        holder: BaseViewBindingHolder,
        itemData: FateUserBean
    ) {
        with(viewBinding) {
            with(viewBinding) {
                ImageLoaderUtils.loadAvatarRound(
                    iv = ivAvatar,
                    avatar = itemData.userAvatar,
                    sex = itemData.userSex,
                    dp6
                )
                tvName.text = itemData.userName
                // SVIP 与 VIP 用户名使用不同颜色
                var nameColor = getColor(R.color.color_333333)
                // SVIP is checked first, so a user flagged as both gets the SVIP colour; users
                // with neither flag keep the default colour.
                if (itemData.isSVip) {
                    nameColor = ArmsUtils.getColor(com.daltavia.pins_common.R.color.color_FF383D)
                } else if (itemData.isVip) {
                    nameColor = ArmsUtils.getColor(com.daltavia.pins_common.R.color.color_B110FD)
                }
                tvName.setTextColor(nameColor)
                vOnline.isVisible = itemData.onlineStr.contains("在线")
                // The age text carries the "| " separator only when a location precedes it, so a
                // blank location leaves the line starting cleanly with the age.
                if (itemData.locationBoy.isNullOrBlank()) {
                    viewBinding.tvLocation.text = ""
                    viewBinding.tvAge.text = "${itemData.userAge}岁"
                } else {
                    viewBinding.tvLocation.text = "${itemData.locationBoy}"
                    viewBinding.tvAge.text = "| ${itemData.userAge}岁"
                }
                // Height and job always follow age, so they keep their separator; a non-positive
                // height or an empty job clears the view's text so no recycled value remains.
                if (itemData.height > 0) {
                    viewBinding.tvHigh.text = "| ${itemData.height}cm"
                } else {
                    viewBinding.tvHigh.text = ""
                }
                if (itemData.job.isNoEmpty()) {
                    viewBinding.tvJob.text = "| ${itemData.job}"
                } else {
                    viewBinding.tvJob.text = ""
                }

                ivTrueUser.isVisible = itemData.isCertification == 1
                tvNewcomer.isVisible = itemData.isNewComer && tabId != 3
                socialActionView.setAccost(itemData.accost, AppAccountHelper.userSex)
                // Media is shown when there is any video cover, dynamic entry or photo; otherwise
                // the signature takes its place.
                showDynamic =
                    (itemData.videoCoverThumb.isNoEmpty()) || itemData.dynamicList.isNotEmpty() || itemData.photoList.isNotEmpty()
                tvSign.isVisible = !showDynamic
                rvImage.isVisible = showDynamic
                tvSign.text = itemData.signature
                if (showDynamic) {
                    val list = ArrayList<DynamicInfo>()
                    // index counts items added across all three sources so the combined list never
                    // exceeds imageMaxCount. For example, a video cover, five dynamics and two
                    // photos give the cover plus two dynamics, and no photos.
                    var index = 0
                    if (itemData.videoCoverThumb.isNoEmpty()) {
                        list.add(
                            DynamicInfo(
                                3,
                                itemData.videoCoverThumb
                            )
                        )
                        ++index
                    }
                    // return@breaking leaves the run block and so ends the forEach early; a plain
                    // return would exit convertItem.
                    run breaking@{
                        itemData.dynamicList.forEach {
                            if (index >= imageMaxCount) return@breaking
                            list.add(it)
                            ++index
                        }
                    }
                    run breaking@{
                        itemData.photoList.forEach {
                            if (index >= imageMaxCount) return@breaking
                            list.add(
                                DynamicInfo(
                                    2,
                                    it
                                )
                            )
                            ++index
                        }
                    }
                    // A new layout manager and adapter are created on each media bind. When
                    // showDynamic is false they are not touched and rvImage is only hidden.
                    rvImage.layoutManager = GridLayoutManager(holder.itemView.context, 3)
                    rvImage.adapter = ImageAdapter(
                        appModuleRouter,
                        ArmsUtils.dp2px(4f),
                        list
                    )
                }
            }
        }
    }

}
