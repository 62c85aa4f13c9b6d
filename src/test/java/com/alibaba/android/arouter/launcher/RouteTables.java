package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$im;
import com.alibaba.android.arouter.routes.ARouter$$Group$$music;
import com.alibaba.android.arouter.routes.ARouter$$Group$$room;
import com.alibaba.android.arouter.routes.ARouter$$Group$$roomPlugins;
import com.alibaba.android.arouter.routes.ARouter$$Group$$roomsetting;

/**
 * What ARouter's register plugin does in a device build: the route tables made known at init.
 * Robolectric's classes have no dex file for ARouter's own scan, so its init finds none.
 */
public final class RouteTables {

    private RouteTables() {
    }

    public static void register() {
        // ARouter's init runs once per JVM here, with the first test's application; each test has
        // a new one, which navigation without a context starts its activities from.
        try {
            java.lang.reflect.Field context = _ARouter.class.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$room());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$music());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$roomsetting());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$roomPlugins());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$im());
        _ARouter.afterInit();
    }
}
