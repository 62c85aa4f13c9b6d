/*
 * ARouter interceptor that logs each postcard and lets it continue unchanged, printing any
 * exception raised by the callback. During init it registers itself with the event bus so that
 * login success events reach it on the main thread.
 */
package app.router;

import android.content.Context;

import event.EventBus;
import app.log.Logger;
import app.model2.BindPhoneEvents;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RouteInterceptorImpl implements com.alibaba.android.arouter.facade.template.IInterceptor {

    public static final String TAG = "cc.a";

    public com.alibaba.android.arouter.facade.Postcard route;
    public com.alibaba.android.arouter.facade.callback.InterceptorCallback routeCallback;

    @Override
    public void process(com.alibaba.android.arouter.facade.Postcard postcard, com.alibaba.android.arouter.facade.callback.InterceptorCallback callback) {
        try {
            Logger.info(TAG, " process--onContinue");
            // Every route proceeds; nothing here calls onInterrupt.
            callback.onContinue(postcard);
            }
         catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context context) {
        Logger.info(TAG, TAG + " has init.");
        // Registration happens in init, which ARouter calls, so this subscriber receives events
        // only once the interceptor is initialised.
        EventBus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessOk(BindPhoneEvents.LoginSuccessEvent event) {
        if(routeCallback != null && route != null) {
            throw null;
        }
    }
}
