package zyxd.fish.live.mvp.presenter

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.callenia.baselibrary.bean.CompleteRepo
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import zyxd.fish.live.mvp.contract.CompleteInfoView
import zyxd.fish.live.request.RequestPersonHome
import zyxd.fish.live.utils.MFGT

/** Fetches the profile completeness for [view] and draws the reminder to complete it. */
class CompleteInfoPre(private var view: CompleteInfoView?) {

    fun profilePercentage() {
        RequestPersonHome.profilePercentage { view?.setCompleteInfo(it) }
    }

    /** A profile below 100% shows the percentage in [container]; a tap opens the profile editor. */
    fun setCompleteInfoHome(repo: CompleteRepo?, container: LinearLayout?, activity: FragmentActivity?) {
        container ?: return
        container.removeAllViews()
        if (repo == null || repo.a >= 100) {
            container.gone()
            return
        }
        container.addView(TextView(container.context).apply {
            text = "资料完整度${repo.a}%，去完善资料" + (repo.b?.let { "\n$it" } ?: "")
            setTextColor(Color.parseColor("#8E44F4"))
        })
        container.setOnClickListener { MFGT.gotoEditActivity(activity, false) }
        container.visible()
    }

    fun onDestroy() {
        view = null
    }
}
