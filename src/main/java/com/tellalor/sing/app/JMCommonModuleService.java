package com.tellalor.sing.app;

import android.app.Activity;

import common.SystemCountDownEvent;
import common.SystemMaintainEvent;

import com.tellalor.sing.app.activitys.countdown.JMNewCountDown;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.CharSequenceUtils;

import app.core.AppLifeCycleHelper;
import app.service.BaseService;
import app.service.IService;
import app.service.ServiceLocator;
import app.log.Logger;
import event.EventBus;

import session.AppSessionProvider;

import org.greenrobot.eventbus.Subscribe;

import maintain.HallMaintainEvent;
import maintain.LoginMaintainEvent;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 公共模块Service
 */
public class JMCommonModuleService extends BaseService {

    private static final String TAG = "CommonModuleService";
    /** The state of the last maintenance event, acted on again when the app comes to the foreground. */
    private boolean systemMaintain;

    @Override
    public void onStart(IService... args) {
        super.onStart(args);
        AppSessionProvider sessionProvider = ServiceLocator.getService(AppSessionProvider.class);
        // The maintenance check runs once, when the service starts.
        sessionProvider.getMaintainCtr().onStartup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemCountDownNotice(SystemCountDownEvent e) {
        Logger.infoFormatted(TAG, "onSystemCountDownNotice senconds: %d", e.getSeconds());
        AppSessionProvider sessionProvider = ServiceLocator.getService(AppSessionProvider.class);
        final boolean initiativeLogout = sessionProvider.getAppSession().hasInnerCode(29);
        // All three must hold: the session has that inner code, the seconds are positive and the
        // app is in the foreground. Otherwise the event only logs.
        if (initiativeLogout && e.getSeconds() > 0 && !AppLifeCycleHelper.isInBackground()) {
            startCountDown(e.getSeconds());
        }
    }

    /**
     * @param seconds 倒数的秒数
     */
    public final void startCountDown(long seconds) {
        JMNewCountDown signoutCountDown = new JMNewCountDown();
        signoutCountDown.start(seconds);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemMaintainEvent(SystemMaintainEvent e) {
        systemMaintain = e.isSystemMaintain();
        handleSysMaintain(e.isSystemMaintain());
    }

    /**
     * Every branch needs maintenance and a foreground app, so a call without maintenance does
     * nothing. Branch order matters. MainActivity only logs. HallActivity gets
     * HallMaintainEvent. Any other screen except LoginControllerNew logs out. LoginControllerNew
     * gets LoginMaintainEvent. Matching uses simple class names, so renaming those activities
     * changes the routing.
     */
    public final void handleSysMaintain(boolean systemMaintain) {
        boolean isBackground = AppLifeCycleHelper.isInBackground();
        Logger.info(TAG, "系统维护：sysMaintainThenGoLogin " + systemMaintain + isBackground);

        Activity topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // No activity means nothing to act on, so the call returns.
        if (topActivity == null)
            return;

        if ((systemMaintain && !isBackground) && topActivity.getClass().getSimpleName().equals("MainActivity")) {
            Logger.info(TAG, "ShowMaintainUtil show sysMaintainThenGoLogin MainActivity:");
        }
        else if ((systemMaintain && !isBackground) && topActivity.getClass().getSimpleName().equals("HallActivity")) {
            Logger.info(TAG, "ShowMaintainUtil show sysMaintainThenGoLogin HallActivity:");
            EventBus.post(new HallMaintainEvent());
        }
        else if ((systemMaintain && !isBackground) && !topActivity.getClass().getSimpleName().equals("LoginControllerNew")) {
            Logger.info(TAG, "ShowMaintainUtil show sysMaintainThenGoLogin LoginControllerNew_no: " + topActivity.getClass().getSimpleName());
            //直接退登
            IJMUserService loginService = ServiceLocator.getService(IJMUserService.class);
            loginService.getLoginManager().logout();
        } else if (systemMaintain && !isBackground) {
            Logger.info(TAG, "ShowMaintainUtil show sysMaintainThenGoLogin LoginControllerNew:");
            EventBus.post(new LoginMaintainEvent());
        }
    }

    @Override
    public void onForeground() {
        super.onForeground();
        AppSessionProvider sessionProvider = ServiceLocator.getService(AppSessionProvider.class);
        String appKey = sessionProvider.getAppSession().getAppInfo().getAppKey();
        Logger.debug(TAG, " systemMaitain app--前台    background: " + AppLifeCycleHelper.isInBackground());
        // A maintenance event that came while in the background is acted on now. It is skipped
        // while no app key is set.
        if (!CharSequenceUtils.isEmpty(appKey)) {
            handleSysMaintain(systemMaintain);
        }
    }

    @Override
    public void onBackground() {
        super.onBackground();
        Logger.debug(TAG, "systemMaitain app--后台");
    }
}
