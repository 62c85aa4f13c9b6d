package router;

import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

import app.router2.DefaultRouter;
import app.router2.UriRouter;
import route.RouteRequest;

/**
 * The app's router: a front of ARouter for path navigation (build(path)...navigation()), and the
 * entry of the in-app uri routing (route(request)), which hands a uri to the RouterAction
 * registered for its action.
 */
public final class Router {

    private static final Router instance = new Router();

    private Router() {
    }

    public static Router getInstance() {
        return instance;
    }

    public static Router instance() {
        return instance;
    }

    public static Router newBuilder() {
        return instance;
    }

    public static void init(Application application) {
        // ARouter finds its own services (the interceptor service every activity route passes)
        // by scanning the installed dex, which a host without dex lacks: they are added first.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(application);
    }

    /**
     * A module's providers by interface name (ARouter.navigation(SomeProvider.class) looks them up
     * there), as ARouter's register plugin hands its generated provider tables to LogisticsCenter.
     * Their paths are in a route group the module adds too.
     */
    public static void addProviders(IProviderGroup providers) {
        try {
            java.lang.reflect.Method register = LogisticsCenter.class.getDeclaredMethod("registerProvider", IProviderGroup.class);
            register.setAccessible(true);
            register.invoke(null, providers);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void enableLog() {
        ARouter.openLog();
    }

    public static void enableDebug() {
        ARouter.openDebug();
    }

    public static void enableTrace() {
        ARouter.printStackTrace();
    }

    /**
     * Routes an in-app uri; true when an action handled it.
     */
    public static boolean route(RouteRequest request) {
        app.router2.Router chain = new DefaultRouter();
        chain.setNext(new UriRouter());
        return chain.route(request);
    }

    public static boolean navigate(RouteRequest request) {
        return route(request);
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public Postcard partUrl(String path) {
        return build(path);
    }

    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T getService(Class<? extends T> service) {
        return navigation(service);
    }

    public <T> T findService(Class<? extends T> service) {
        return navigation(service);
    }
}
