package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The goddess page (a web page), opened from the charge settings page; shows its title.
 */
class GoddessWebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "成为女神"
        setContentView(TextView(this).apply { text = title })
    }
}
