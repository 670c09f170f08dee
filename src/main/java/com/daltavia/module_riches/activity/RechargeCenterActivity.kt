package com.daltavia.module_riches.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Reached through its router path; shows its title.
 */
class RechargeCenterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "充值中心"
        setContentView(TextView(this).apply { text = title })
    }
}
