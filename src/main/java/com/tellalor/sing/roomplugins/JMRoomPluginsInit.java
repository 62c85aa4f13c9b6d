package com.tellalor.sing.roomplugins;

import app.module.ModuleLifecycle;

/**
 * Every lifecycle hook is empty, so loading this module registers nothing.
 */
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

    }

    @Override
    public void registerRouterAction() {

    }
}
