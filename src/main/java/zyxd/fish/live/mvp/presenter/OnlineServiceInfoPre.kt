package zyxd.fish.live.mvp.presenter

import android.widget.TextView
import com.callenia.baselibrary.event.UpdateCustomerUnReadNumEvent
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.request.RequestPersonHome

/** The customer-service unread count: fetched from the backend, shown as a badge. */
class OnlineServiceInfoPre {

    /** Keeps the new count and posts UpdateCustomerUnReadNumEvent so the pages redraw it. */
    fun getOnlineServiceInfo() {
        RequestPersonHome.getOnlineServiceInfo {
            unReadNum = it?.a ?: return@getOnlineServiceInfo
            EventBus.getDefault().post(UpdateCustomerUnReadNumEvent())
        }
    }

    /** The badge shows the count (99+ above 99) and is hidden at 0. */
    fun setUnReadNum(v: TextView?) {
        v ?: return
        if (unReadNum > 0) {
            v.text = if (unReadNum > 99) "99+" else unReadNum.toString()
            v.visible()
        } else {
            v.gone()
        }
    }

    /** Its requests are RequestPersonHome's and end with the page (RequestPersonHome.onDestroy). */
    fun onDestroy() {
    }

    companion object {
        /** The last count the backend gave. */
        var unReadNum = 0
    }
}
