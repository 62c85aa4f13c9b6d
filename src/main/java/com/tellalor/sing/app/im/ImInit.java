/*
 * Module lifecycle hooks for the IM module. registerServices maps the IJXImSvr and
 * IMessageGreetSvr interfaces to their implementation class names in ServiceCenter, and delayInit
 * starts the same two interfaces through ServiceLocator. registerARouter adds the im route group
 * to ARouter. registerRouterAction binds the sysmessage and conversation URI actions to their
 * route providers. init only writes a debug log line.
 */
package com.tellalor.sing.app.im;

import com.alibaba.android.arouter.routes.ARouter$$Group$$im;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellalor.sing.app.im.service.JTIMMessageGreetSvr;
import com.tellalor.sing.app.im.service.JTImSvr;
import com.tellalor.sing.serviceapi.im.api.IJXImSvr;

import greet.IMessageGreetSvr;

import app.log.Logger;

import app.module.ModuleLifecycle;

import app.im.route.ChatRouteProvider;
import app.im.route.SysMsgRouteProvider;

import router.UriActionFactory;

import app.service.ServiceCenter;
import app.service.ServiceLocator;

public class ImInit implements ModuleLifecycle {
    @Override
    public void delayInit() {
        ServiceLocator.startService(IJXImSvr.class);
        ServiceLocator.startService(IMessageGreetSvr.class);
    }

    @Override
    public void init() {
        Logger.debug("WOOHOO_IM", "ImInit init()");
    }

    @Override
    public void registerServices() {
        ServiceCenter.getInstance().registerService(IJXImSvr.class, JTImSvr.class.getName());
        ServiceCenter.getInstance().registerService(IMessageGreetSvr.class, JTIMMessageGreetSvr.class.getName());
    }

    @Override
    public void registerARouter() {
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$im());
    }

    @Override
    public void registerRouterAction() {
        UriActionFactory.register("sysmessage", SysMsgRouteProvider.class);

        UriActionFactory.register("conversation", ChatRouteProvider.class);
    }
}
