/*
 * Module lifecycle hooks for the egg feature. registerServices maps the EggViewProvider interface
 * to JMEggModuleService by class name, and delayInit starts that provider through ServiceLocator.
 * init and both router hooks do nothing.
 */
package com.tellalor.sing.app.egg;

import com.tellalor.sing.app.egg.service.JMEggModuleService;

import app.egg.contract.EggViewProvider;

import app.module.ModuleLifecycle;

import app.service.ServiceCenter;
import app.service.ServiceLocator;

public class JMEggInit implements ModuleLifecycle {
  @Override
  public void init() {
    //no op
  }

  @Override
  public void delayInit() {
    ServiceLocator.startService(EggViewProvider.class);
  }

  @Override
  public void registerRouterAction() {
    //no op
  }

  @Override
  public void registerARouter() {
    //no op
  }

  @Override
  public void registerServices() {
    ServiceCenter.getInstance()
            .registerService(EggViewProvider.class, JMEggModuleService.class.getName());
  }

}
