/*
 * Lifecycle hook for the common module. init subscribes this object to the event bus and sets up
 * the app environment. delayInit queries ads and starts the common and assets services. The
 * register methods map URI actions, ARouter groups and services. The remaining methods are event
 * handlers, most of them on the main thread. They open the charge web page, show notice and
 * real-name dialogs on the top activity, and show toasts.
 */
package com.tellalor.sing.app;

import com.alibaba.android.arouter.routes.ARouter$$Providers$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$provider;
import com.alibaba.android.arouter.routes.ARouter$$Group$$hall;
import com.alibaba.android.arouter.routes.ARouter$$Group$$com;
import com.alibaba.android.arouter.routes.ARouter$$Group$$common;
import com.alibaba.android.arouter.routes.ARouter$$Group$$test;
import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Activity;

import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.app.widgets.dialog.CancelListener;
import com.tellalor.sing.app.widgets.dialog.NoticeDialog;
import com.tellalor.sing.app.widgets.dialog.RealNameAuthDialog;
import com.tellalor.sing.service.pay.JMEventPay;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.CharSequenceUtils;

import event.AuthDialogEvent;
import app.model2.BindPhoneEvents;
import app.model2.MarkerOne;
import app.model2.MarkerTwo;
import app.model2.MarkerSeven;
import app.model2.ToastEvent;

import app.room.RoomNavigator;
import com.alibaba.android.arouter.facade.Postcard;
import app.checker.RoutePostcardChecker;
import router.Router;
import app.webview.WebViewRouteHandler;
import app.module.ModuleLifecycle;
import app.log.Logger;
import app.service.ServiceCenter;
import app.service.ServiceLocator;
import event.EventBus;

import appstate.CommonNoticeEvent;
import assets.AssetsService;
import session.AppSessionProvider;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmSystemExt;

import router.UriActionFactory;

public class JMCommonInit implements ModuleLifecycle {


    @Override
    public void init() {
        // Registration is what lets the @Subscribe methods below receive events.
        EventBus.register(this);
        new AppInitializer().init();
    }

    @Override
    public void delayInit() {
        //初始化广告
        queryAppAd();

        // Starts the maintenance and countdown service registered in registerServices.
        ServiceLocator.startService(JMCommonModuleService.class);
        // the money pushes (300101, 300106) reach the gift panel and the wallet's listeners through it
        ServiceLocator.startService(AssetsService.class);
    }

    @Override
    public void registerRouterAction() {
        // The share, web and charge URI actions all go to the same web view handler.
        UriActionFactory.register("shareweb", WebViewRouteHandler.class);
        UriActionFactory.register("web", WebViewRouteHandler.class);
        UriActionFactory.register("charge", WebViewRouteHandler.class);
    }


    @Override
    public void registerARouter() {
        // Adds each generated route group, and then the app's provider index, to the router.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$common());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$com());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$test());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$hall());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$provider());
        Router.addProviders(new ARouter$$Providers$$app());
    }


    @Override
    public void registerServices() {
        // Registers the common service using its own class name as the key.
        ServiceCenter.getInstance().registerService(JMCommonModuleService.class, JMCommonModuleService.class.getName());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enterCharge(JMEventPay.GoChargeUrl event) {
        Logger.info("CommonInit", "enterCharge");
        String url = event.getUrl();
        // An empty url opens nothing.
        if (!CharSequenceUtils.isEmpty(url)) {
            Router.getInstance().build("/common/webview/XWebViewActivity").withString("url", url).navigation();
        }
    }


    @Subscribe
    public void onLongLoginSuccess(BindPhoneEvents.LongLoginEvent event) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyGoodAccount(MarkerOne o) {
        Logger.info("hall_log", "YoungModeDataEvent,the control dialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyGoodAccount(MarkerSeven o) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyGoodAccount(MarkerTwo o) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommonNoticeDialog(CommonNoticeEvent dataEvent) {
        Logger.info("CommonInit", "showCommonNoticeDialog");
        // Skips null events and notices, and does not stack a second notice while one is showing.
        if (dataEvent == null || dataEvent.getNotice() == null || NoticeDialog.isNoticeShowing())
            return;

        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // With no usable top activity the notice is dropped, not queued for later.
        if (activity == null || activity.isFinishing())
            return;

        JmSystemExt.JmCommonNotice commonNotice = dataEvent.getNotice();
        new NoticeDialog(activity, commonNotice).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAuthDialog(AuthDialogEvent event) {
        if (RealNameAuthDialog.isShown())
            return;
        final Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing())
            return;
        final IJMUserService userService = ServiceLocator.getService(IJMUserService.class);
        // Users whose info carries flag 38 never see this dialog.
        if (userService.getUserSession().getUserInfo().hasFlag(38L)) {
            return;
        }
        RealNameAuthDialog dialog = new RealNameAuthDialog(activity);
        dialog.setContent(event.getContent());
        // Fewer than two buttons hides cancel: one button hides it, two keep it. Null buttons
        // leave the dialog's default.
        if (event.getButtons() != null) {
            dialog.setHideCancel(event.getButtons().length < 2);
        }
        dialog.setCancelListener(new CancelListener() {
            @Override
            public void onCancel() {
                // On cancel, leaves the room only when the activity that showed the dialog is the
                // room screen and the room session reports not being in the room.
                if (isRoomExists(activity) && !ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().isInRoom()) {
                    ServiceLocator.getService(RoomNavigator.class).leaveRoom();
                }
            }
        });
        dialog.show();
    }


    /**
     * 判断是否存在房间
     */
    private boolean isRoomExists(Activity currentActivity) {
        // Resolves the room route to its activity class and compares it with the given activity's
        // class; with no postcard the answer is false.
        Postcard postcard = Router.getInstance().build("/room/RoomView/RoomActivity");
        boolean isHaveRoom = false;
        if (postcard != null) {

            // The postcard must be completed before getDestination is read.
            RoutePostcardChecker.complete(postcard);
            Class clazz = postcard.getDestination();
            isHaveRoom = clazz.equals(currentActivity.getClass());
        }

        return isHaveRoom;
    }

    private void queryAppAd() {
        final AppSessionProvider provider = ServiceLocator.getService(AppSessionProvider.class);
        // Ad query goes through the app basic manager of the session provider.
        provider.getAppBasicMgr().queryAd();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toast(ToastEvent e) {
        Logger.infoMessage("JMCommonInit toast:" + e.getMessage());

        // isShowToast chooses a plain toast; otherwise the message goes through Prompt's default
        // display.
        if (e.isShowToast()) {
            Prompt.showToast(e.getMessage());
        } else {
            Prompt.showDefault(e.getMessage());
        }
    }
}
