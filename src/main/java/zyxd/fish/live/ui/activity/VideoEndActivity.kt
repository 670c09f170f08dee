package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The end-of-call page, opened by MFGT.gotoVideoEndAt with the call's room ids; shows its title.
 */
class VideoEndActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "通话结束"
        setContentView(TextView(this).apply { text = title })
    }
}
