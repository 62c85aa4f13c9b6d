/*
 * Sets up a process-wide link to the IM service. initSDK stores the application context and
 * package name, then binds IMServiceImpl through the single ServiceHolder instance, which
 * getImService hands out as the API. The submit methods run a RequestStarter through RequestRunner
 * with either a caller-given or a default timeout.
 */
package com.tellalor.sdk.im;

import android.content.Context;
import android.content.Intent;

import app.log.Logger;
import callback.RequestResult;
import callback.RequestRunner;
import callback.RequestStarter;
import com.tellalor.sdk.im.remote.IMServiceImpl;
import im.IMSdkApi;

public final class WhaleImSdk {

	/**
	 * 持有唯一的服务连接实例
	 */
	public static class ServiceHolder {
		/**
		 * Created when ServiceHolder is first loaded. The same object is the connection passed to
		 * bindService and the API returned by getImService.
		 */
		public static final ImServiceImpl instance = new ImServiceImpl();

		public static ImServiceImpl getInstance() {
			return instance;
		}
	}

	public static volatile boolean sdkInited = false;

	public static String packageName = "";

	public static Context appContext = null;

	public static volatile Intent serviceIntent = null;// IM-SDK服务Intent

	/**
	 * 调用前提： 请先调用initSDK方法，进行SDK初始化
	 *
	 */
	public static IMSdkApi getImService() {
		return ServiceHolder.getInstance();
	}

	public static boolean initSDK(Context context, String packageName) {
		Logger.debug("WhaleImSdk", "initSDK mInited" + "=" + sdkInited + ","
				+ "packageName" + packageName);
		// A second call after a success returns false without rebinding. The flag is set before
		// binding and cleared on each failure path, so a failed init can be retried.
		if (sdkInited || context == null) {
			return false;
		}
		sdkInited = true;
		appContext = context.getApplicationContext();
		// A null package name falls back to the calling context's own package name.
		if (packageName == null) {
			WhaleImSdk.packageName = context.getPackageName();
		} else {
			WhaleImSdk.packageName = packageName;
		}
		try {

			serviceIntent = new Intent(appContext, IMServiceImpl.class);
			// BIND_AUTO_CREATE starts the service if it is not running. A false return means no
			// binding was made, so the init is undone.
			if (!appContext.bindService(serviceIntent, ServiceHolder
					.getInstance(), android.content.Context.BIND_AUTO_CREATE
					| android.content.Context.BIND_WAIVE_PRIORITY)) {
				Logger.debug("WhaleImSdk", "initSDK bindService error");
				sdkInited = false;
				return false;
			}
			Logger.debug("WhaleImSdk", "initSDK success");
		} catch (Exception e) {
			Logger.debug("WhaleImSdk", "initSDK error" + " msg=" + e.getMessage());
			sdkInited = false;
			return false;
		}
		return true;
	}

	public static <T> RequestResult<T> submitWithDefaultTimeout(
			RequestStarter<T> other) {
		// A null starter yields null rather than a result, so callers must check for it.
		if (other == null) {
			return null;
		}
		// 1000 * 30 = 30000, passed to RequestRunner.execute as the timeout.
		return RequestRunner.execute(other, 1000 * 30);
	}

	public static <T> RequestResult<T> submitWithTimeout(RequestStarter<T> other,
			long timeout) {
		if (other == null) {
			return null;
		}
		return RequestRunner.execute(other, timeout);
	}
}
