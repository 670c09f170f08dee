package zyxd.fish.live.utils;

import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.therouter.TheRouter;
import com.therouter.TheRouterTrojan;
import com.therouter.router.RouteMapKt;

import a.RouterMap__TheRouter__618233932;
import a.RouterMap__TheRouter__782010183;
import a.RouterMap__TheRouter__912789908;
import a.ServiceProvider__TheRouter__2016686559;
import a.ServiceProvider__TheRouter__2033688624;
import a.ServiceProvider__TheRouter__755716846;

/**
 * App-wide start-up work done once per process: registers the generated route tables and
 * service providers with TheRouter (its Gradle plugin would inject these calls on a phone build),
 * and gives TheRouter the application, which a navigation without a context starts from (its
 * start-up provider would do that on a phone build; TheRouter.init does not).
 */
public class AppInit {
    public static boolean isInit = false;

    public static void init() {
        if (isInit) return;
        isInit = true;
        TheRouterTrojan.setContext(ZyBaseAgent.getApplication());
        RouterMap__TheRouter__618233932.addRoute();
        RouterMap__TheRouter__782010183.addRoute();
        RouterMap__TheRouter__912789908.addRoute();
        // The route map is complete now: navigations need not wait for it to load.
        RouteMapKt.setInitedRouteMap(true);
        TheRouter.getRouterInject().privateAddInterceptor(new ServiceProvider__TheRouter__2016686559());
        TheRouter.getRouterInject().privateAddInterceptor(new ServiceProvider__TheRouter__2033688624());
        TheRouter.getRouterInject().privateAddInterceptor(new ServiceProvider__TheRouter__755716846());
    }
}
