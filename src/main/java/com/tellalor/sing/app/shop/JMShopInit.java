/*
 * Shop module lifecycle: registerServices maps ShopService to the JMShopService class name,
 * delayInit starts that service, and registerARouter adds the shop route group; init only logs and
 * registerRouterAction does nothing.
 */
package com.tellalor.sing.app.shop;

import app.module.ModuleLifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$shop;
import app.log.Logger;
import app.service.ServiceCenter;
import app.service.ServiceLocator;

import com.tellalor.sing.app.shop.service.JMShopService;

import shop.ShopService;

public class JMShopInit implements ModuleLifecycle {
    private static final String TAG = "ShopInit";

    @Override
    public void init() {
        Logger.debug(TAG, "init");
    }

    @Override
    public void delayInit() {
        // Starts the implementation that registerServices put under ShopService.
        ServiceLocator.startService(ShopService.class);
    }

    @Override
    public void registerServices() {
        ServiceCenter.getInstance().registerService(ShopService.class,
                JMShopService.class.getName());
    }

    @Override
    public void registerARouter() {
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$shop());
    }

    @Override
    public void registerRouterAction() {

    }

}
