/*
 * Lifecycle hooks for the store module. Registering services binds SysMsgView to JMStoreService by
 * class name, and init only logs. delayInit starts that service, which must already be registered.
 * Both router hooks do nothing.
 */
package com.tellalor.sing.app.store;

import com.tellalor.sing.app.store.service.JMStoreService;

import app.log.Logger;

import app.module.ModuleLifecycle;

import app.service.ServiceCenter;
import app.service.ServiceLocator;

import app.sysmsg.SysMsgView;

public class JMStoreInit implements ModuleLifecycle {

	private final static String TAG = "StoreInit";

	@Override
	public void registerServices() {
		ServiceCenter.getInstance().registerService(SysMsgView.class, JMStoreService.class.getName());
	}

	@Override
	public void init() {
		Logger.debug(TAG, "init");
	}

	@Override
	public void delayInit() {
		ServiceLocator.startService(SysMsgView.class);
	}

	@Override
	public void registerARouter() {
	}

	@Override
	public void registerRouterAction() {
	}
}
