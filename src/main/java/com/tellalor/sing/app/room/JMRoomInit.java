/*
 * Room module's lifecycle hooks. It subscribes itself to the EventBus and registers RoomSubModule.
 * It maps route keys to handlers and adds the ARouter groups. It binds RoomNavigator to its
 * implementation and starts that service in delayInit. While subscribed, it creates the drawing
 * popup helper when a room join succeeds and destroys it when the user leaves.
 */
package com.tellalor.sing.app.room;

import com.alibaba.android.arouter.routes.ARouter$$Group$$home;
import com.alibaba.android.arouter.routes.ARouter$$Group$$roomsetting;
import com.alibaba.android.arouter.routes.ARouter$$Group$$room;
import com.alibaba.android.arouter.routes.ARouter$$Group$$gift;
import com.alibaba.android.arouter.launcher.ARouter;
import app.route2.PlayRoomRoute;

import app.lifecycle2.SubModuleManager;

import com.tellalor.sing.app.room.draw.JXDrawPopWindowAid;
import com.tellalor.sing.app.room.service.JGRoomModuleService;
import com.tellalor.sing.service.room.basicmgr.RoomEventTag;
import com.tellalor.sing.service.room.basicmgr.RoomSize;

import app.room.RoomNavigator;

import app.service.ServiceCenter;
import app.service.ServiceLocator;

import app.route2.RoomRouteHandler;
import app.route2.RoomSettingRoute;

import app.module.ModuleLifecycle;

import event.EventBus;

import org.greenrobot.eventbus.Subscribe;

import router.UriActionFactory;

import org.greenrobot.eventbus.ThreadMode;

public class JMRoomInit implements ModuleLifecycle {

    @Override
    public void init() {
        // Registration is what lets the two @Subscribe methods below receive events; this class
        // has no matching unregister call.
        EventBus.register(this);

        SubModuleManager.getInstance().registerSubModule(RoomSubModule.class);
    }

    @Override
    public void registerRouterAction() {
        // Each key is mapped to the handler class that UriActionFactory uses for that action.
        UriActionFactory.register("room", RoomRouteHandler.class);
        UriActionFactory.register("roomsetting", RoomSettingRoute.class);
        UriActionFactory.register("playerCard", PlayRoomRoute.class);
    }

    @Override
    public void registerARouter() {
        // Adds the room, roomsetting, home and gift route groups to ARouter so paths in those
        // groups can be resolved.
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$room());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$roomsetting());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$home());
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$gift());
    }

    @Override
    public void registerServices() {
        // The implementation is named by class-name string, taken from getName so a rename stays
        // in step.
        ServiceCenter.getInstance().registerService(RoomNavigator.class, JGRoomModuleService.class.getName());
    }

    @Override
    public void delayInit() {
        // Starting the service is deferred to delayInit instead of happening during init.
        ServiceLocator.startService(RoomNavigator.class);
    }

    /**
     * 离开房间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveRoom(RoomEventTag tag) {
        // Runs on the main thread and pairs with the create call below, so the popup helper is
        // torn down when the room is left.
        JXDrawPopWindowAid.instance().destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomJoinSuccess(RoomSize roomSize) {
        // A RoomSize event is treated as a successful join and creates the popup helper.
        JXDrawPopWindowAid.instance().create();
    }

}
