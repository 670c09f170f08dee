package zyxd.fish.live.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.callenia.baselibrary.loading.MyLoadViewManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Page with a layout id. onCreate sets the layout; once the subclass's own onCreate has run,
 * [initData], [initView] and [start] follow in that order. A page with @Subscribe methods is on
 * the EventBus from onCreate to onDestroy.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun attachLayoutRes(): Int

    /** Reads the intent and other inputs. */
    open fun initData() {}

    /** Binds the views (presenters are attached here). */
    open fun initView() {}

    /** Starts the page's first requests. */
    open fun start() {}

    /** Whether the page is registered with EventBus: by default when it has @Subscribe methods. */
    open fun useEventBus(): Boolean = javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(attachLayoutRes())
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initData()
        initView()
        start()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /** The title bar's back arrow leaves the page like the back key. */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun showLoadingDialog() {
        MyLoadViewManager.show(this)
    }

    fun hideLoadingDialog() {
        MyLoadViewManager.close()
    }
}
