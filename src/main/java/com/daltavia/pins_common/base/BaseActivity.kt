package com.daltavia.pins_common.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Page whose content is a View or a layout id from [onCreateContentView]; then
 * [initView] and [initData] run, in that order.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The page content: a View or a layout id. */
    abstract fun onCreateContentView(): Any

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (val content = onCreateContentView()) {
            is View -> setContentView(content)
            is Int -> setContentView(content)
        }
        initView(savedInstanceState)
        initData()
    }
}
