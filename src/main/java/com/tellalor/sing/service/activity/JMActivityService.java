/*
 * Keeps the activity entrance list and a per-activity room rank table, and refreshes both from
 * requests and pushes. queryActivityInfoConfig replaces the list, clears the table and calls
 * queryActivityRoomInfo for each entry with roomsubinfoShow above zero; each reply fills one table
 * slot. Pushes 202101 and 202102 reach ActivityPushListener, are moved onto the service handler
 * and reposted on EventBus. onActivityRankUpdate subscribes to the rank notices and re-queries the
 * ids already in the table. Logout empties both stores.
 */
package com.tellalor.sing.service.activity;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.ClassPushListener;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.service.room.RoomComponentProvider;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import activities.ActivityEntranceEvent;
import activity.ActivityEntranceService;
import activities.CardProgressEvent;
import activities.RoomEntranceEvent;
import org.greenrobot.eventbus.Subscribe;
import config.ConfigUpdateEvent;
import event.EventBus;
import app.log.Logger;
import app.net.request.ActivityRequest;
import app.net.request.IndexExtRequest;
import app.service.BaseService;
import app.service.IService;
import app.service.ServiceLocator;

import pb.nano.JmActivityCommon;
import pb.nano.JmActivityExt;
import pb.nano.JmIndexExt;

/**
 * description: 活动服务
 */

public class JMActivityService extends BaseService implements ActivityEntranceService {

    /**
     * queryActivityInfoConfig swaps this whole list instead of editing it, so a list a caller got
     * earlier from getEntranceList keeps the old entries.
     */
    private List<JmIndexExt.JmSubInfo> mEntranceList = new CopyOnWriteArrayList<>();
    /**
     * Keyed by activity id. A key present here marks an activity whose rank onActivityRankUpdate
     * will refresh; failed queries store a zeroed placeholder so the key stays.
     */
    private Map<Integer, JmActivityExt.JmActivityRoomSubInfoRes> mEntranceRankMap = new ConcurrentHashMap<>();

    /**
     * One listener instance, so onStart can remove it before adding it again.
     */
    private com.tellalor.sing.service.activity.JMActivityService.ActivityPushListener activityPush = new com.tellalor.sing.service.activity.JMActivityService.ActivityPushListener(); // 活动push监听器

    /**
     * Receives the JmNoticeActivity reposted by ActivityPushListener. Only ids already in
     * mEntranceRankMap are re-queried, so an id whose first query has not answered yet is skipped.
     */
    @Subscribe
    public void onActivityRankUpdate(JmActivityCommon.JmNoticeActivity activity) {
        Logger.info("activity_event", "receive onActivityRankUpdate push");
        if (activity.actId != null && activity.actId.length > 0) {
            for (int activityId : activity.actId) {
                if(mEntranceRankMap.containsKey(activityId)) {
                    int activityId2 = activityId;
                    // Each refresh waits a random 0 to 499 ms, so a push naming three tracked ids
                    // yields three requests spread over half a second rather than all at once.
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            queryActivityRoomInfo(activityId2);
                        }
                    }, new Random().nextInt(500));
                }
            }
        }
    }

    @Override
    public void onLogin() {
        super.onLogin();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // After this getEntranceRankByActivityId returns null for every id until the config is
        // queried again.
        mEntranceList.clear();
        mEntranceRankMap.clear();
    }

    @Override
    public void onStart(IService... ss) {
        super.onStart(ss);
        // Registration lets this service receive ConfigUpdateEvent and the rank notices reposted
        // by activityPush.
        EventBus.register(this);
        // Removing first keeps a single registration when onStart runs more than once.
        TransmitService.getInstance().removePushWatcher(activityPush);
        TransmitService.getInstance().addPushWatcher(activityPush, 202101, JmActivityCommon.JmNoticeActivity.class); // 排行榜
        TransmitService.getInstance().addPushWatcher(activityPush, 202102, JmActivityExt.JMActivityChange.class); // 活动状态变更
    }

    /**
     * 系统配置更新
     *
     * @param event event
     */
    @Subscribe
    public void onSystemConfigUpdate(ConfigUpdateEvent event) {
        // Only update type 11 reloads the activity config; other types are ignored.
        switch (event.getSysConfUpdate().type) {
            case 11:
                Logger.info("RoomService_", "TypeConfSubConf");
                queryActivityInfoConfig();
                break;
        }
    }

    /**
     * 获取活动配置表
     */
    public void queryActivityInfoConfig() {
        Logger.info("activity_event", "queryActivityInfoConfig");
        JmIndexExt.JmListSubInfoReq req = new JmIndexExt.JmListSubInfoReq();
        new IndexExtRequest.ListSubInfoRequest(req) {

            @Override
            public void onResponse(JmIndexExt.JmListSubInfoRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("activity_event", "queryActivityInfoConfig success" + (response.list == null ? " is null" : " size " + response.list.length));
                // A null list leaves the previous list and table as they were and dispatches no
                // event.
                if(response.list != null) {
                    List subInfoList = new CopyOnWriteArrayList();
                    subInfoList.addAll(Arrays.asList(response.list));
                    mEntranceList = subInfoList;
                    // Cleared before the new queries go out, so ids dropped from the config stop
                    // being tracked; the table refills as replies arrive.
                    mEntranceRankMap.clear();
                    for (JmIndexExt.JmSubInfo item : response.list) {
                        // Example: entries with roomsubinfoShow 0, 2 and 1 start rank queries for
                        // the second and third only.
                        if (item.roomsubinfoShow > 0) {
                            queryActivityRoomInfo(item.actId);
                        }
                    }
                    // Fired right after the rank queries start, so listeners get the new list
                    // first and then one RoomEntranceEvent per successful rank reply.
                    dispatchEvent(new ActivityEntranceEvent(mEntranceList));
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.errorFormatted("activity_event", "queryActivityInfoConfig error %s", error.getMessage());
            }
        }.execute();
    }

    /**
     * 查询房间活动排行榜
     *
     * @param activityId 活动id
     */
    public void queryActivityRoomInfo(int activityId) {
        Logger.infoFormatted("activity_event", "queryActivityRoomInfo activityId=%d", activityId);
        JmActivityExt.JmActivityRoomSubInfoReq req = new JmActivityExt.JmActivityRoomSubInfoReq();
        req.mActivityId = activityId;
        new ActivityRequest.ActivityRoomSubInfoRequest(req) {

            @Override
            public void onResponse(JmActivityExt.JmActivityRoomSubInfoRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("activity_event", "queryActivityRoomInfo success " + response.toString());
                // Stored under the id that was asked for, overwriting any earlier result.
                mEntranceRankMap.put(activityId, response);
                dispatchEvent(new RoomEntranceEvent());
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.errorFormatted("activity_event", "queryActivityRoomInfo error %s", error.getMessage());
                // A zeroed placeholder is stored without an event, keeping the id in the table so
                // a later rank push still retries it.
                JmActivityExt.JmActivityRoomSubInfoRes dRankResp = new JmActivityExt.JmActivityRoomSubInfoRes();
                dRankResp.mNum = 0L;
                dRankResp.mSort = 0L;
                mEntranceRankMap.put(activityId, dRankResp);
            }
        }.execute();
    }

    /**
     * 查询玩家活动进度
     *
     * @param playerId      玩家id
     * @param activityId    活动id
     * @param subActivityId 子活动id
     */
    public void queryPlayerActivityProgress(long playerId, int activityId, int subActivityId) {
        // The result goes out only as a CardProgressEvent; a failure is logged and dispatches
        // nothing.
        Logger.infoFormatted("activity_event", "queryPlayerActivityProgress  playerId=%d, activityId=%d, subActivityId=%d", playerId, activityId, subActivityId);
        JmActivityExt.JmCardProgressReq req = new JmActivityExt.JmCardProgressReq();
        req.mPlayerId = playerId;
        req.mActivityId = activityId;
        req.mRelActivityId = subActivityId;
        new ActivityRequest.CardProgressRequest(req) {

            @Override
            public void onResponse(JmActivityExt.JmCardProgressRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("activity_event", "queryPlayerActivityProgress success" + response.toString());
                dispatchEvent(new CardProgressEvent(response));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("activity_event", "queryPlayerActivityProgress error");
            }
        }.execute();
    }

    /**
     * Handles commands 202101 and 202102, casting each message to the class it was registered with
     * before posting it.
     */
    public class ActivityPushListener implements ClassPushListener {

        @Override
        public void onPush(final int cmd, final Class clazz, final MessageNano message, Map<String, String> header) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // 排行榜推送只在房间内转发
                    if (cmd == 202101) {
                        // Rank pushes are dropped unless the room session reports the user in a
                        // room; state-change pushes are always forwarded.
                        if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().isInRoom()) {
                            EventBus.post(clazz.cast(message));
                        }
                    } else {
                        EventBus.post(clazz.cast(message));
                    }
                }
            });
        }
    }

    @Override
    public List<JmIndexExt.JmSubInfo> getEntranceList() {
        return mEntranceList;
    }

    @Override
    public JmActivityExt.JmActivityRoomSubInfoRes getEntranceRankByActivityId(int activityId) {
        // Null for an id never queried, or after logout or a config reload cleared the table.
        return mEntranceRankMap.get(activityId);
    }

}
