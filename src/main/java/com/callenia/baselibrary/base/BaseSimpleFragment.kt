package com.callenia.baselibrary.base

import android.os.Bundle
import android.view.View
import com.daltavia.pins_common.base.BaseFragment

/**
 * [BaseFragment] with a layout id. Once its view exists [initViews] binds it; every resume runs
 * [checkDataResult].
 */
abstract class BaseSimpleFragment : BaseFragment() {

    abstract fun attachLayoutRes(): Int

    abstract fun initViews(view: View)

    /** Acts on results that arrived while the page was away. */
    open fun checkDataResult() {}

    override fun onCreateContentView(): Any = attachLayoutRes()

    override fun initView(view: View, savedInstanceState: Bundle?) = initViews(view)

    override fun initData() {}

    override fun lazyLoad() {}

    override fun onResume() {
        super.onResume()
        checkDataResult()
    }
}
