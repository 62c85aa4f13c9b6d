/*
 * Activity whose job is to hand the Uri it was started with to the router and then close. onCreate
 * passes the intent's data to Router.route along with a callback. If the router reports the
 * request as unhandled, the activity finishes at once; otherwise the callback finishes it on
 * arrival or on interruption.
 */
package com.dalvenix.core.router;

import android.net.Uri;
import android.os.Bundle;

import app.log.Logger;

import com.alibaba.android.arouter.facade.Postcard;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import com.dalvenix.core.ui.baseview.SupportActivity;

import route.RouteRequest;
import router.Router;

/**
 * 路由代理页面，页面路由控制
 */
public class RouterProxyActivity extends SupportActivity {

	/**
	 * 路由回调监听器，针对每个路由Uri处理
	 */
	public NavigationCallback createCallback() {
		return new NavCallback() {

			@Override
			public void onInterrupt(Postcard postcard) {
				Logger.info("RouterProxyActivity", "onInterrupt");
				finish();
			}

			@Override
			public void onArrival(Postcard postcard) {
				Logger.info("RouterProxyActivity", "onArrival");
				finish();
			}

		};

	}

	public void handleUri(Uri uri) {
		RouteRequest request = new RouteRequest(this, uri, createCallback());
		boolean handled = Router.route(request);
		if (!handled) {
			finish();
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getData may be null, and it is passed to the router unchanged.
		handleUri(getIntent().getData());
	}
}
