/*
 * Sends hall-level requests for world gifts and click counts, and turns broadcast and headline
 * messages that arrive on the event bus into hall events. The constructor registers the instance
 * with EventBus, and that registration is what lets the @Subscribe handlers receive anything.
 * Results go back to callers only as posted events, never as return values. getWorldGift posts a
 * WorldGiftEvent on success, while click-count responses are only logged. A failure in either
 * request is logged and produces no event.
 */
package com.tellalor.sing.app.hall.service;

import session.AppSessionProvider;
import event.EventBus;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.serviceapi.hall.bean.JMAdPrctrueBean;
import com.tellalor.sing.serviceapi.hall.bean.JMBroadcastmakeFriendBean;
import com.tellalor.sing.serviceapi.hall.bean.JMGetBroadcastListBean;
import hallmgr.HallManager;
import hallevent.BroadcastListEvent;
import hallevent.BroadcastReceivedEvent;
import hallevent.HeadlineInfoEvent;
import hallevent.TypedBroadcastEvent;
import hallevent.WorldGiftEvent;
import app.log.Logger;
import pb.nano.JmIndexExt;
import pb.nano.JmRoomExt;
import app.net.request.IndexExtRequest;
import app.net.request.RoomRequest;
import app.service.ServiceLocator;
import org.greenrobot.eventbus.Subscribe;
import task.PrioritizedTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 大厅的服务
 */
public class HallService implements HallManager {

    public List<JMAdPrctrueBean> adPictures = new ArrayList();

    public HallService() {
        // Registering in the constructor makes the @Subscribe handlers below reachable. An
        // instance that is never registered never sees broadcast or headline messages.
        EventBus.register(this);
    }

    @Override
    public void getWorldGift(final int opType, final long playerId) {
        JmRoomExt.JmGetWorldGiftReq req = new JmRoomExt.JmGetWorldGiftReq();
        req.playerId = playerId;
        req.opType = opType;
        new RoomRequest.GetWorldGiftRequest(req) {
            @Override
            public void onResponse(JmRoomExt.JmGetWorldGiftRes res, boolean fromCache) {
                super.onResponse(res, fromCache);
                Logger.info("HallService_", "getWorldGift ----onResponse-");
                EventBus.post(new WorldGiftEvent(opType, res));
            }

            @Override
            public void onError(DataException dataException, PrioritizedTask<?, ?> prioritizedTask) {
                // On error only the error code is logged and nothing is posted, so listeners
                // waiting for a WorldGiftEvent get no sign of the failure.
                super.onError(dataException, prioritizedTask);
                Logger.info("HallService_", "getWorldGift ----error-" + dataException.getErrorCode
                        ());

            }

        }

                .execute();
    }

    /**
     * Wraps one pushed broadcast into a JMGetBroadcastListBean holding a one-item list. It then
     * posts up to three events, and all of them share that same bean instance.
     */
    @Subscribe
    public void getBroadcastList(JmRoomExt.JmBroadcastMakeFriend broadcastMakeFriend) {
        Logger.info("HallService_", "getBroadcastList event -----");
        JMGetBroadcastListBean bean = new JMGetBroadcastListBean();
        List<JMBroadcastmakeFriendBean> broadcastmakeFriendBeans = new ArrayList();
        JMBroadcastmakeFriendBean item = new JMBroadcastmakeFriendBean();
        item.setCharm_level(broadcastMakeFriend.charmLevel);
        item.setIcon(broadcastMakeFriend.icon);
        item.setSex(broadcastMakeFriend.sex);
        item.setId2(broadcastMakeFriend.id2);
        item.setName(broadcastMakeFriend.name);
        item.setPlayer_id(broadcastMakeFriend.playerId);
        item.setRoom_id(broadcastMakeFriend.roomId);
        item.setWealth_level(broadcastMakeFriend.wealthLevel);
        item.setGift(broadcastMakeFriend.gift);
        item.setBroadcast_content(broadcastMakeFriend.broadcastContent);
        item.setCreateTime(broadcastMakeFriend.time);
        // infoType 0, 1 and 2 map to the same view type. Any other value leaves setViewType
        // uncalled, so the item keeps the bean's default.
        if(broadcastMakeFriend.infoType == 0){
            item.setViewType(0);
        }else if(broadcastMakeFriend.infoType == 1){
            item.setViewType(1);
        }else if(broadcastMakeFriend.infoType == 2){
            item.setViewType(2);
        }
        broadcastmakeFriendBeans.add(item);
        bean.setBroadcastMakeFriend(broadcastmakeFriendBeans);

        // Which events are posted depends on two fields. Every broadcast yields a
        // BroadcastReceivedEvent, infoType 1 adds a TypedBroadcastEvent, and any pos other than 1
        // adds a BroadcastListEvent. For example, infoType 1 with pos 1 posts the received and
        // typed events but no list event.
        EventBus.post(new BroadcastReceivedEvent(bean));
        if(broadcastMakeFriend.infoType == 1){
            EventBus.post(new TypedBroadcastEvent(bean));
        }
        if(broadcastMakeFriend.pos != 1){
            EventBus.post(new BroadcastListEvent(bean));
        }
    }

    /**
     * Passes the headline response through unchanged, wrapped in a HeadlineInfoEvent.
     */
    @Subscribe
    public void getHeadLineInfo(JmRoomExt.JmGetBFHeadlineRes headline) {
        Logger.info("HallService_", "getHeadLineInfo event -----");
        EventBus.post(new HeadlineInfoEvent(headline));
    }

    @Override
    @Subscribe
    public void requestClickCount(final int clickType, final int mid) {
        Logger.info("HallService_", "requestClickCount");

        JmIndexExt.JmClickCountReq req = new JmIndexExt.JmClickCountReq();
        req.clickType = clickType;
        req.mid = mid;
        // The device id is looked up through the session provider on every call, so the session
        // must already be available when this runs.
        req.deviceId = ServiceLocator.getService(AppSessionProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        new IndexExtRequest.ClickCountRequest(req) {

            @Override
            public void onResponse(JmIndexExt.JmClickCountRes jmClickCountRes, boolean fromCache) {
                super.onResponse(jmClickCountRes, fromCache);
                Logger.info("HallService_", "requestClickCount onResponse: " + jmClickCountRes
                        .toString());
            }

            @Override
            public void onError(DataException dataException, boolean fromCache) {
                super.onError(dataException, fromCache);
                Logger.info("HallService_", "requestClickCount error: " + dataException.getMessage
                        ());
            }
        }.execute();
    }

}
