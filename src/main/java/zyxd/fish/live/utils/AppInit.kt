package zyxd.fish.live.utils

import a.RouterMap__TheRouter__618233932
import a.RouterMap__TheRouter__782010183
import a.RouterMap__TheRouter__912789908
import a.ServiceProvider__TheRouter__2016686559
import a.ServiceProvider__TheRouter__2033688624
import a.ServiceProvider__TheRouter__755716846
import com.therouter.TheRouter

/**
 * App-wide start-up work done once per process: registers the generated route tables and
 * service providers with TheRouter (its Gradle plugin would inject these calls on a phone build).
 */
object AppInit {
    @JvmStatic
    var isInit = false

    @JvmStatic
    fun init() {
        if (isInit) return
        isInit = true
        RouterMap__TheRouter__618233932.addRoute()
        RouterMap__TheRouter__782010183.addRoute()
        RouterMap__TheRouter__912789908.addRoute()
        TheRouter.routerInject.privateAddInterceptor(ServiceProvider__TheRouter__2016686559())
        TheRouter.routerInject.privateAddInterceptor(ServiceProvider__TheRouter__2033688624())
        TheRouter.routerInject.privateAddInterceptor(ServiceProvider__TheRouter__755716846())
    }
}
