package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.bean.VideoConfigInfo

/** The charge settings page: the current prices and the tiers to choose from. */
interface VisualContract {
    interface View {
        fun showLoading()
        fun hideLoading()
        fun showError(code: Int, msgCode: Int, msg: String)
        fun getVisualConfigSuccess(videoConfigInfo: VideoConfigInfo)
    }
}
