package app.router;

import android.content.Context;

import event.EventBus;
import app.log.Logger;
import app.model2.BindPhoneEvents;

import fq.l_2;

import org.greenrobot.eventbus.ThreadMode;

public class RouteInterceptorImpl implements f0.a {

    public static final String TAG = "cc.a";

    public b0.a route;
    public c0.a routeCallback;

    @Override
    public void e(b0.a postcard, c0.a callback) {
        // Every postcard is passed straight to the callback. An exception from the callback is
        // only printed.
        try {
            Logger.info(TAG, " process--onContinue");
            callback.a(postcard);
            }
         catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Context context) {
        Logger.info(TAG, TAG + " has init.");
        // Registers on the event bus so loginSuccessOk receives login events on the main thread.
        EventBus.register(this);
    }

    @l_2(threadMode = ThreadMode.MAIN)
    public void loginSuccessOk(BindPhoneEvents.LoginSuccessEvent event) {
        if(routeCallback != null && route != null) {
            throw null;
        }
    }
}
