package com.daltavia.module_message.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Reached through its router path; shows its title.
 */
class MessageOfficialActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "官方消息"
        setContentView(TextView(this).apply { text = title })
    }
}
