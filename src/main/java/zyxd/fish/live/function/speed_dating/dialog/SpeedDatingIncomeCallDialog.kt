/*
 * Shows one incoming speed-dating invitation and acts on it. newInstance copies the invitation's
 * details into the fragment's fields, and those fields feed the title and all three buttons.
 * Answering hands the details to SpeedDatingHelper. Rejecting reports to the backend and also to
 * the call engine. While the dialog is started it listens on EventBus and closes itself when a
 * cancel for this same invitation arrives.
 */
package zyxd.fish.live.function.speed_dating.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.callenia.baselibrary.bean.VideoCallReject
import com.callenia.baselibrary.event.EventSpeedDatingCancel
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.http.RetrofitHelper
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import zyxd.fish.live.App
import zyxd.fish.live.R
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.function.http.FunctionApiService
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper
import zyxd.fish.live.imlib.call.CallAgent
import zyxd.fish.live.imlib.call.CallInfoBean

/** An incoming speed-dating call: answer (opens the answer screen), reject, or close. Closes itself when the caller cancels. */
class SpeedDatingIncomeCallDialog : DialogFragment() {

    companion object {
        fun newInstance(
            callBean: CallInfoBean,
            inviteID: String,
            inviter: String,
            groupID: String,
            inviteeList: List<String?>,
            data: String,
            source: String
        ) = SpeedDatingIncomeCallDialog().also {
            it.callBean = callBean
            it.inviteID = inviteID
            it.inviter = inviter
            // Uses CallAgent's stored page info name when it is non-empty. Otherwise the raw
            // inviter id is shown, so a null or empty tName still yields a title such as "12345
            // 邀请你速配视频".
            it.inviterNick = CallAgent.getImpageinfo()?.tName?.takeIf { nick -> nick.isNotEmpty() } ?: inviter
            it.groupID = groupID
            it.inviteeList = inviteeList
            it.data = data
            it.source = source
        }
    }

    /**
     * newInstance must set this before the view exists; the reject button reads extraType and
     * roomIdNew from it.
     */
    private lateinit var callBean: CallInfoBean
    private var inviteID = ""
    private var inviter = ""
    private var inviterNick = ""
    private var groupID = ""
    private var inviteeList: List<String?> = emptyList()
    private var data = ""
    private var source = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_speed_dating_income_call, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With this false, neither the back key nor an outside touch closes the dialog, so only
        // the buttons or a matching cancel event do.
        isCancelable = false
        view.findViewById<TextView>(R.id.speed_dating_income_title).text = "$inviterNick 邀请你速配视频"
        view.findViewById<View>(R.id.speed_dating_income_answer).setOnClickListener {
            (activity as? AppCompatActivity)?.let {
                SpeedDatingHelper.handleSpeedDatingStartAnswerActivity(it, inviteID, inviter, groupID, inviteeList, data, callBean)
            }
            dismiss()
        }
        view.findViewById<View>(R.id.speed_dating_income_reject).setOnClickListener {
            // Builds the reject from the caller's own id, the inviter parsed to a Long, and the
            // invitation's extraType and roomIdNew.
            val reject = VideoCallReject(CacheData.mUserId, AppUtils.toLong(inviter), callBean.extraType, callBean.roomIdNew)
            val api = RetrofitHelper.getApiService(FunctionApiService::class.java)
            // Launched on the activity's scope, not the dialog's, so the request can outlive
            // dismiss() below. runCatching discards any network failure.
            requireActivity().lifecycleScope.launch { runCatching { api.speedDatingReject(reject) } }
            // The signalling reject is sent at once and does not wait for the backend request
            // above.
            App.sCall().rejectBySpeedDating(inviteID, callBean.extraType)
            dismiss()
        }
        view.findViewById<View>(R.id.speed_dating_income_close).setOnClickListener { dismiss() }
    }

    /**
     * Registration lasts only from onStart to onStop, so a cancel posted while the dialog is
     * stopped is not received.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onCancel(event: EventSpeedDatingCancel) {
        // Cancels for other invitations are ignored. dismissAllowingStateLoss still closes the
        // dialog after the host's state has been saved.
        if (event.inviteID == inviteID) dismissAllowingStateLoss()
    }
}
