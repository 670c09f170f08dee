/*
 * Builds a speed-dating end dialog whose roomId and source travel in its arguments. It inflates
 * its own layout and wires two buttons, each of which ends by dismissing it.
 */
package zyxd.fish.live.function.speed_dating.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import zyxd.fish.live.R
import zyxd.fish.live.function.speed_dating.SpeedDatingHelper

/** Shown to the boy when a speed-dating call ended: match again, or close. */
class SpeedDatingEndVideoDialog : DialogFragment() {

    companion object {
        /**
         * Values go into the arguments Bundle, which the fragment keeps across recreation. roomId
         * may be null.
         */
        fun newInstance(roomId: String?, source: String) = SpeedDatingEndVideoDialog().apply {
            arguments = Bundle().apply {
                putString("roomId", roomId)
                putString("source", source)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_speed_dating_end_video, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // "Again" opens the speed-dating home with this dialog's fixed source tag, then closes the
        // dialog.
        view.findViewById<View>(R.id.speed_dating_end_again).setOnClickListener {
            SpeedDatingHelper.jumpSpeedDatingHome("速配结束弹窗")
            dismiss()
        }
        view.findViewById<View>(R.id.speed_dating_end_close).setOnClickListener { dismiss() }
    }
}
