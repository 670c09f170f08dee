package com.daltavia.pins_common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus

/**
 * Fragment whose content is a View or a layout id from [onCreateContentView]. Once the view
 * exists [initView] and [initData] run; [lazyLoad] runs on the first resume. With [useEventBus]
 * the fragment is on the EventBus from onCreate to onDestroy.
 */
abstract class BaseFragment : Fragment() {
    private var loaded = false

    open fun useEventBus(): Boolean = false

    abstract fun onCreateContentView(): Any

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    abstract fun initData()

    /** First-resume work. */
    abstract fun lazyLoad()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        when (val content = onCreateContentView()) {
            is View -> content
            is Int -> inflater.inflate(content, container, false)
            else -> null
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
