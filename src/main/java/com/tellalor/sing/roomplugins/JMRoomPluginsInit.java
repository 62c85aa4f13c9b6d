/*
 * Module lifecycle hook for room plugins. Only registerARouter does any work: it adds the
 * roomPlugins route group to the ARouter instance. The init, delayed init, service and
 * router-action callbacks are left empty.
 */
package com.tellalor.sing.roomplugins;

import com.alibaba.android.arouter.routes.ARouter$$Group$$roomPlugins;
import com.alibaba.android.arouter.launcher.ARouter;
import app.module.ModuleLifecycle;

public final class JMRoomPluginsInit implements ModuleLifecycle {

    @Override
    public void init() {
    }

    @Override
    public void delayInit() {

    }

    @Override
    public void registerServices() {
    }

    @Override
    public void registerARouter() {
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$roomPlugins());
    }

    @Override
    public void registerRouterAction() {

    }
}
