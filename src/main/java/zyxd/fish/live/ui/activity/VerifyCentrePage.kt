package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The verification centre, opened from the charge settings page; shows its title.
 */
class VerifyCentrePage : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "认证中心"
        setContentView(TextView(this).apply { text = title })
    }
}
