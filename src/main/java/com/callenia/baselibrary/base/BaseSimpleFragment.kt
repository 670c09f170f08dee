package com.callenia.baselibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus

/**
 * Fragment with a layout id. Once its view exists [initViews] binds it; every resume runs
 * [checkDataResult]. With [useEventBus] the fragment is on the EventBus from onCreate to onDestroy.
 */
abstract class BaseSimpleFragment : Fragment() {

    abstract fun attachLayoutRes(): Int

    abstract fun initViews(view: View)

    open fun useEventBus(): Boolean = false

    /** Acts on results that arrived while the page was away. */
    open fun checkDataResult() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(attachLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }

    override fun onResume() {
        super.onResume()
        checkDataResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
