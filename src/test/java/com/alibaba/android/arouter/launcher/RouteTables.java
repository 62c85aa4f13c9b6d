package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$home;
import com.alibaba.android.arouter.routes.ARouter$$Group$$login;
import com.alibaba.android.arouter.routes.ARouter$$Group$$loginOld;
import com.alibaba.android.arouter.routes.ARouter$$Group$$im;
import com.alibaba.android.arouter.routes.ARouter$$Group$$music;
import com.alibaba.android.arouter.routes.ARouter$$Group$$room;
import com.alibaba.android.arouter.routes.ARouter$$Group$$roomPlugins;
import com.alibaba.android.arouter.routes.ARouter$$Group$$roomsetting;

import org.robolectric.RuntimeEnvironment;

/**
 * What ARouter's register plugin does in a device build: the route tables made known at init.
 * Robolectric's classes have no dex file for ARouter's own scan, so its init finds none.
 */
public final class RouteTables {

    private RouteTables() {
    }

    public static void register() {
        // ARouter keeps the application of its first init (a static): an earlier test's, when several
        // tests share the JVM. Routes without a context start activities from it.
        _ARouter.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$room());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$login());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$loginOld());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$music());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$roomsetting());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$roomPlugins());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$im());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$home());
        _ARouter.afterInit();
    }
}
