package com.daltavia.pins_mine.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Reached through its router path; shows its title.
 */
class MineShareActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "分享"
        setContentView(TextView(this).apply { text = title })
    }
}
