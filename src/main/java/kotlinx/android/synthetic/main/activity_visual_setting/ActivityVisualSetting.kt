package kotlinx.android.synthetic.main.activity_visual_setting

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.hntl.tl.R

// The views of layout activity_visual_setting as properties of the activity showing it, in the form
// Kotlin Android Extensions generated (that compiler plugin is gone): each looks its id up.

val Activity.video_price_set: View get() = findViewById(R.id.video_price_set)
val Activity.tv_video_price: TextView get() = findViewById(R.id.tv_video_price)
val Activity.lin_sfmsg: LinearLayout get() = findViewById(R.id.lin_sfmsg)
val Activity.sfmessage_tv: TextView get() = findViewById(R.id.sfmessage_tv)
val Activity.contact_price_set: View get() = findViewById(R.id.contact_price_set)
val Activity.tv_contact_price: TextView get() = findViewById(R.id.tv_contact_price)
val Activity.settingConnectLayout: View get() = findViewById(R.id.settingConnectLayout)
val Activity.discount_video_price_set: View get() = findViewById(R.id.discount_video_price_set)
val Activity.tv_discount_video_price: TextView get() = findViewById(R.id.tv_discount_video_price)
val Activity.msg_set_times: TextView get() = findViewById(R.id.msg_set_times)
val Activity.video_set_times: TextView get() = findViewById(R.id.video_set_times)
val Activity.discount_video_set_times: TextView get() = findViewById(R.id.discount_video_set_times)
val Activity.video_price_set_tip_ll: LinearLayout get() = findViewById(R.id.video_price_set_tip_ll)
val Activity.video_set_good_woman: View get() = findViewById(R.id.video_set_good_woman)
