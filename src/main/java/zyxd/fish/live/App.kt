/*
 * Application entry point that sets up process-wide state before any screen runs. The init block
 * registers default pull-to-refresh header and footer views. attachBaseContext installs MultiDex
 * and forwards to a lifecycle delegate. onCreate then runs a fixed sequence: it stores the static
 * context and agents, sets up storage, logging and screen adaptation, and runs the SDK setup only
 * when the agreement dialog is not required. It then installs an RxJava error handler, gives
 * WebView a per-process data directory, sets the HTTP base URL and starts offline H5. getResources
 * pins the font scale to 1.0, and the memory callbacks free caches.
 */
package zyxd.fish.live

import android.app.ActivityManager
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.callenia.baselibrary.utils.CacheData3
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.DisplayManager
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.SpUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.view.ScrollFooterView
import com.callenia.baselibrary.view.ScrollHeaderView
import com.callenia.baselibrary.web.game.OfflineH5Manager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.daltavia.frame.app.delegate.AppLifecycleDelegate
import com.daltavia.pins_common.manager.GlobalAppConfigManager

import io.reactivex.plugins.RxJavaPlugins

import kotlin.properties.Delegates

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

import zyxd.fish.live.data.HomeTopIndexData
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.manager.InitSdkPlat
import zyxd.fish.live.manager.StartAppManager
import zyxd.fish.live.ui.video.TRTCCalling
import zyxd.fish.live.utils.AppInit
import zyxd.fish.live.utils.log.XLogManager
import zyxd.fish.live.web.CommonWebJsFace

class App : MultiDexApplication(), ComponentCallbacks {
    private val mAppDelegate by lazy { AppLifecycleDelegate(this) }

    /**
     * Runs during construction, before attachBaseContext and onCreate, so the creators are in
     * place before any SmartRefreshLayout is inflated.
     */
    init {
         SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->  //设置全局默认Header构建器
            ScrollHeaderView(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->  //设置全局默认Footer构建器
            ScrollFooterView(context)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        mAppDelegate.attachBaseContext(base)
    }

    companion object {
        private val TAG = "APPlog"

        /**
         * Reading this before onCreate assigns it throws IllegalStateException, so sCall must not
         * be used earlier either.
         */
        var context: Context by Delegates.notNull()
            private set

        fun sCall(): TRTCCalling {
            return InitSdkPlat.initSCall(context)
        }
    }


    override fun onCreate() {
        super.onCreate()
        mAppDelegate.onAppCreate(this)
        Constants.isAppStart = true
        // Assigned early because DisplayManager.init below and sCall both read it.
        context = applicationContext
        KBaseAgent.setContext(applicationContext)
        KBaseAgent.setApplication(this)
        ZyBaseAgent.cacheApplication(this)
        ZyBaseAgent.setAppCommonJSFace(CommonWebJsFace())
        InitConfig.initBaseInfo()
        CacheData3.setDailyBoyHello("")
        MMKV.initialize(this)
        Constants.SERVER_INFO = ""
        StartAppManager.getInstance().init("app")
        initConfig()//日志
        DisplayManager.init(context)
        AutoSizeConfig.getInstance().setCustomFragment(true)
        AutoSize.initCompatMultiProcess(this)
        MultiDex.install(this)
        AppInit.isInit = false
        AppInit.init()
        HomeTopIndexData().init(null)
        // Skips the SDK setup when the agreement dialog still needs to be shown.
        if (!InitConfig.showAgreeDialog()) {
            InitSdkPlat.init(this, 0)
        }
        // Without a global handler, RxJava 2 rethrows undeliverable errors and crashes the app;
        // this handler only prints the stack trace.
        setRxJavaErrorHandler()
        initWebViewCachePath()
        GlobalAppConfigManager.updateBaseHttpUrl(CacheData3.getRequestDomain())
        OfflineH5Manager.init(applicationContext)
    }

    private fun setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler { it.printStackTrace() }
    }

    private fun initConfig() {  //日志
        XLogManager.initXLog()
    }

    /** 字体大小  */
    override fun getResources(): Resources {
        val res: Resources? = super.getResources()
        // Undoes any system font-size setting. For example, a configuration fontScale of 1.3 is
        // rewritten to 1.0, so text keeps its designed size. A scale already at 1.0 skips the
        // update.
        if (res != null && res.configuration.fontScale != 1.0f) {
            val newConfig: Configuration = res.configuration
            newConfig.fontScale = 1.0f
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res!!
    }


    override fun onLowMemory() {
        super.onLowMemory()
        // Frees image memory by clearing the Glide cache when the system reports low memory.
        GlideUtilNew.clearCache(this)

    }


    /**
     * 设备配置改变时
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 系统要求释放内存时，交给应用生命周期代理处理
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        mAppDelegate.onAppTrimMemory(this, level)
    }

    /**
     * 在Android 9.0+适配WebView多进程
     */
    private fun initWebViewCachePath() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            val processName = currentProcessName()
            try {
                // On Android 9 and later, WebView data directories cannot be shared between
                // processes. Each secondary process therefore gets its own suffix, while the main
                // process, whose name equals packageName, keeps the default.
                // setDataDirectorySuffix throws if WebView was already used in this process, so
                // the exception is caught and only printed.
                if (!TextUtils.isEmpty(processName) && packageName != processName) WebView.setDataDirectorySuffix(
                    processName
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // 重置 WebView 路径初始化标记
        SpUtils.putBoolean("hasInitWebPath", false)
    }

    /**
     * 获取当前进程名称
     *
     * @return 进程名称
     */
    private fun currentProcessName(): String {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val currentPid = android.os.Process.myPid()
        // runningAppProcesses can be null. In that case, or when no entry matches this pid, the
        // method returns an empty string, and initWebViewCachePath then skips the suffix.
        activityManager.runningAppProcesses?.let {
            for (next in it) {
                if (next.pid == currentPid) {
                    return next.processName
                }
            }
        }
        return ""
    }

}
