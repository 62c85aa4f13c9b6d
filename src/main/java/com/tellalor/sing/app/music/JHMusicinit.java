/*
 * Hooks the music module into the module lifecycle. It adds the music route group to ARouter and
 * binds IMusicModuleService to its implementation in ServiceCenter. It starts that service only in
 * delayInit; init just logs, and registerRouterAction does nothing.
 */
package com.tellalor.sing.app.music;

import com.alibaba.android.arouter.routes.ARouter$$Group$$music;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tellalor.sing.app.music.service.JWMusicModuleService;

import app.log.Logger;

import app.module.ModuleLifecycle;

import app.service.ServiceCenter;
import app.service.ServiceLocator;

import musicmodule.IMusicModuleService;

public class JHMusicinit implements ModuleLifecycle {
    @Override
    public void delayInit() {
        // Starts the service bound in registerServices, deferred to the delayed init phase rather
        // than init.
        ServiceLocator.startService(IMusicModuleService.class);
    }

    @Override
    public void init() {
        Logger.debug("WOOHOO_IM","Musicinit init()");
    }

    @Override
    public void registerARouter() {
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$music());
    }

    @Override
    public void registerRouterAction() {

    }

    @Override
    public void registerServices() {
        // Binds the IMusicModuleService interface to its implementation by class name.
        ServiceCenter.getInstance().registerService(IMusicModuleService.class,
            JWMusicModuleService.class.getName());
    }


}
