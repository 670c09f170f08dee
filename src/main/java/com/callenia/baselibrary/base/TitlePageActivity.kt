package com.callenia.baselibrary.base

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * A page that this app's slice only opens (its own code is elsewhere): it shows its title.
 */
abstract class TitlePageActivity : AppCompatActivity() {
    abstract val pageTitle: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = pageTitle
        setContentView(TextView(this).apply { text = pageTitle })
    }
}
