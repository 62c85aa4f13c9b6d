/*
 * Module lifecycle hooks for the core layer. Service registration stops the Mars service proxy,
 * registers ConnectService by class name under the ConnectApi key and then starts the service by
 * that key. init registers a network callback on Android 7.0 (API 24) and above. The router and
 * delayed-init hooks do nothing.
 */
package com.dalvenix.core.module;

import android.os.Build;

import app.module.ModuleLifecycle;
import app.module.NetworkModule;
import app.service.ServiceCenter;
import app.service.ServiceLocator;

import com.dalvenix.core.connect.service.ConnectApi;
import com.dalvenix.core.connect.service.ConnectService;

import mars.remote.MarsServiceProxy;

public class CoreModule implements ModuleLifecycle {
	@Override
	public void registerServices() {
		MarsServiceProxy.getInstance().stopService();
		ServiceCenter.getInstance().registerService(ConnectApi.class, ConnectService.class.getName());
		ServiceLocator.startService(ConnectApi.class);
	}

	@Override
	public void registerRouterAction() {
	}

	@Override
	public void registerARouter() {
	}

	@Override
	public void init() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			NetworkModule.registerNetworkCallback();
		}
	}

	@Override
	public void delayInit() {
	}

}
