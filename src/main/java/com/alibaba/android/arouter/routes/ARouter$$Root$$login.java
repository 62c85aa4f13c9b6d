package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The login module's route root, in the form ARouter's annotation processor writes it: ARouter finds
 * it in the app's classes at init and loads the "login" and "loginOld" groups on their first
 * navigation.
 */
public class ARouter$$Root$$login implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("login", ARouter$$Group$$login.class);
        routes.put("loginOld", ARouter$$Group$$loginOld.class);
    }
}
