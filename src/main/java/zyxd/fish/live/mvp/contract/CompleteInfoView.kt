package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.bean.CompleteRepo

/** A page that shows how complete the user's profile is. */
interface CompleteInfoView {
    fun setCompleteInfo(completeRepo: CompleteRepo?)
}
