package zyxd.fish.live.function.speed_dating

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The speed-dating home page (a destination: it only opens and shows its title). */
class SpeedDatingHomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "速配"
        setContentView(TextView(this).apply { text = "速配" })
    }
}
