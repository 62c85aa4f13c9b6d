/*
 * Implements the module lifecycle hooks for the user module, and each hook only registers or
 * starts things. registerARouter adds route groups to the shared ARouter instance.
 * registerRouterAction binds URI action names to route handler classes. registerServices maps the
 * UserModule type to the JMUserModuleSvr implementation by class name, and delayInit later asks
 * ServiceLocator to start that same UserModule type. init does nothing but log.
 */
package com.tellalor.sing.app.user;

import com.alibaba.android.arouter.routes.ARouter$$Group$$biz;
import com.alibaba.android.arouter.routes.ARouter$$Group$$loginOld;
import com.alibaba.android.arouter.routes.ARouter$$Group$$login;
import com.alibaba.android.arouter.routes.ARouter$$Group$$mine;
import com.alibaba.android.arouter.routes.ARouter$$Group$$personal;
import com.alibaba.android.arouter.routes.ARouter$$Group$$relationwall;
import com.alibaba.android.arouter.routes.ARouter$$Group$$sing;
import com.alibaba.android.arouter.routes.ARouter$$Group$$user;
import app.event.UserModule;
import com.alibaba.android.arouter.launcher.ARouter;
import app.module.ModuleLifecycle;
import app.route.user.BestFriendRoute;
import app.route.user.InviteRoute;
import app.route.user.LevelRoute;
import app.route.user.LoginInspectRoute;
import app.route.user.MyUserinfoRoute;
import app.route.user.SettingRoute;
import app.service.ServiceCenter;
import app.service.ServiceLocator;
import app.log.Logger;
import com.tellalor.sing.app.user.router.JMWalletRouterAction;
import com.tellalor.sing.app.user.service.JMUserModuleSvr;
import router.UriActionFactory;

public class JMUserInit implements ModuleLifecycle {
    private static final String TAG = "UserInit";

    @Override
    public void registerARouter() {
        // Each group object is added to the one ARouter singleton, so the paths declared in these
        // groups can be resolved by later ARouter navigation.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$biz());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$mine());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$sing());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$user());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$login());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$loginOld());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$personal());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$relationwall());
    }

    @Override
    public void registerRouterAction() {
        // The string keys are the action names UriActionFactory looks up. Classes are registered,
        // not instances, so the factory decides when to build a handler.
        UriActionFactory.register("miwo", MyUserinfoRoute.class);
        UriActionFactory.register("inviteprize", InviteRoute.class);
        UriActionFactory.register("level", LevelRoute.class);
        UriActionFactory.register("setting", SettingRoute.class);
        UriActionFactory.register("bindphone", LoginInspectRoute.class);
        UriActionFactory.register("intimate_detail", BestFriendRoute.class);
        UriActionFactory.register("profit", JMWalletRouterAction.class);

    }

    @Override
    public void registerServices() {
        Logger.info(TAG, "registerServices()");
        // The implementation is given as a class-name string rather than a class reference, so the
        // service center resolves JMUserModuleSvr by name.
        ServiceCenter.getInstance().registerService(UserModule.class, JMUserModuleSvr.class.getName());
    }

    @Override
    public void init() {
        // Only logs; starting the UserModule service is left to delayInit.
        Logger.info(TAG, "init()");
    }

    @Override
    public void delayInit() {
        Logger.info(TAG, "delayInit()");
        // Starts the service type that registerServices bound to JMUserModuleSvr, keyed by the
        // same UserModule class.
        ServiceLocator.startService(UserModule.class);
    }
}
