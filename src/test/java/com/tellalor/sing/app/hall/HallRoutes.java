package com.tellalor.sing.app.hall;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * What ARouter's register plugin does at build time (Robolectric's classes have no dex for ARouter
 * to scan at init): the named route tables of com.alibaba.android.arouter.routes are loaded, then
 * ARouter's end of init runs again so that it finds its services (the interceptor service every
 * activity route passes) among them.
 */
public final class HallRoutes {

    private HallRoutes() {
    }

    public static void register(String... tables) throws ReflectiveOperationException {
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String table : tables) {
            register.invoke(null, "com.alibaba.android.arouter.routes." + table);
        }
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }
}
