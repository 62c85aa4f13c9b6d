/*
 * Module lifecycle hooks for the pay module; every callback here is empty, from init and delayInit
 * through router and service registration.
 */
package com.tellalor.sing.pay;

import app.module.ModuleLifecycle;

public final class JMPayInit implements ModuleLifecycle {

    @Override
    public void init() {

    }

    @Override
    public void delayInit() {

    }

    @Override
    public void registerRouterAction() {

    }

    @Override
    public void registerServices() {

    }

    @Override
    public void registerARouter() {

    }
}
