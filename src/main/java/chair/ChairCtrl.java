/*
 * Turns room event callbacks into chair and chair-queue requests to the server, then reports each
 * outcome to the chair pattern held in chairHelper and to listeners through EventBus. Most
 * callbacks post a Runnable to getHandler(), either an anonymous one or a task object from the
 * inner classes below; that Runnable builds a JmRoomExt request and runs a RoomRequest subclass
 * whose onResponse and onError do the reporting. chairHelper and the two sub-controllers are the
 * shared state. startSession, reached through onEnterRoom, must run before any callback that
 * touches chairHelper. The static accessors give the anonymous and inner request classes a way
 * back to this controller's session and pattern.
 */
package chair;

import app.log.Logger;
import app.model2.ToastEvent;
import app.net.request.RoomRequest;
import app.room.chair.BaseChairPattern;
import app.room.chair.ChairPatternFactory;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.service.room.RoomStore;
import com.tellalor.sing.service.room.basicmgr.BaseRoomCtrl;
import com.tellalor.sing.service.room.basicmgr.ChairQueueEvent;
import com.tellalor.sing.service.room.basicmgr.HeightHolder;
import com.tellalor.sing.service.room.basicmgr.JumpQueueResult;
import com.tellalor.sing.service.room.basicmgr.SitChairResult;
import com.tellalor.sing.service.room.basicmgr.LeaveChairError;
import com.tellalor.sing.service.room.basicmgr.LeaveChairResult;
import com.tellalor.sing.service.room.basicmgr.IntNamePair;
import com.tellalor.sing.service.room.basicmgr.OptQueueError;
import com.tellalor.sing.service.room.basicmgr.IntValueBox;
import com.tellalor.sing.service.room.basicmgr.OffsetHolder;
import com.tellalor.sing.service.room.basicmgr.PositionHolder;
import com.tellalor.sing.service.room.basicmgr.RankHolder;
import com.tellalor.sing.service.room.basicmgr.RoomEventListener;
import com.tellalor.sing.service.room.basicmgr.StringHolder;
import com.tellalor.sing.service.room.basicmgr.TextEvent;
import com.tellalor.sing.service.room.basicmgr.TypeHolder;
import com.tellalor.sing.service.room.basicmgr.WidthHolder;
import event.EventBus;
import lanvozo.RoomAudioCtrl;
import pb.nano.JmRoomExt;
import room.chair.broadcast.RoomChairBroadcastHandler;
import task.PrioritizedTask;

/**
 * Acts as the RoomEventListener for chair events. Each callback's name does not always match the
 * request it sends, so check the method body for what it does. For example, onGiftReceived sends a
 * leave-chair request and onUserKicked sends a queue-jump request.
 */
public class ChairCtrl extends BaseRoomCtrl implements RoomEventListener {

    /**
     * Sub-controller registered in the constructor. startSession makes it chairHelper's callback
     * and gives it chairHelper as its listener, so the two refer to each other.
     */
    public RoomAudioCtrl queueCtrl = new RoomAudioCtrl();
    /**
     * Second sub-controller. startSession gives it chairHelper as its chair listener.
     */
    public RoomChairBroadcastHandler seatCtrl = new RoomChairBroadcastHandler();
    /**
     * Null until startSession runs. onRefresh, onScoreUpdated, applyRoomState and most response
     * handlers dereference it without a check, so they need onEnterRoom to have run first.
     * onLeaveRoom does not reset it, so it keeps the old pattern until the next startSession.
     */
    public BaseChairPattern chairHelper;


    /**
     * Both sub-controllers are handed to addSubCtrl once, at construction. startSession later
     * wires these same instances to each new chairHelper.
     */
    public ChairCtrl() {
        addSubCtrl(queueCtrl);
        addSubCtrl(seatCtrl);
    }

    /**
     * Fetches the chair queue from the server. The request object is built outside the Runnable
     * and captured as final. Errors are only logged.
     */
    @Override
    public void onRoomClosed() {
        final JmRoomExt.JmChairQueueReq request = new JmRoomExt.JmChairQueueReq();
        Logger.info("RoomService_ChairCtrlTag_chairLog", " queryChairQueue ---");
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                new RoomRequest.GetChairQueueRequest(request) {
                    @Override
                    public void onError(DataException e, boolean local) {
                        Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", "WOOHOO_RM--- queryChairQueue --error: %s", e.toString());
                    }

                    @Override
                    public void onResponse(JmRoomExt.JmChairQueueRes response, boolean isCache) {
                        // The ban status and queue are written into the room session's queue state
                        // before refreshChairPermissions runs, so the refresh runs after this
                        // response is stored. The ranking is then published as a TypeHolder.
                        getSessionForBanQueue(ChairCtrl.this).getQueueState().setBanQueueStatus(response.banQueueStatus);
                        getSessionForQueue(ChairCtrl.this).getQueueState().setQueue(response.queue);
                        getChairHelper(ChairCtrl.this).refreshChairPermissions();
                        EventBus.post(new TypeHolder(response.ranking));
                        Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", "WOOHOO_RM--- queryChairQueue ---success size: %d", response.queue.length);
                    }
                }.execute();
            }
        });
    }

    /**
     * The order matters. chairHelper must be assigned before applyRoomState, which calls it.
     * Callbacks are wired last, so the sub-controllers never get a stale or null pattern. type and
     * isPresenter come from onEnterRoom as res.adminType and res.isPresenter.
     */
    public void startSession(int type, boolean isPresenter) {
        //设置pattern
        chairHelper = ChairPatternFactory.getPattern(mRoomSession, this);
        //应用配置
        applyRoomState(type, isPresenter);
        //设置回调
        chairHelper.setCallback(queueCtrl);
        queueCtrl.setListener(chairHelper);
        seatCtrl.setChairListener(chairHelper);
    }

    /**
     * startSession runs before super.onEnterRoom, so chairHelper is already set up when the base
     * class handles entry.
     */
    @Override
    public void onEnterRoom(JmRoomExt.JmEnterRoomRes res) {
        Logger.info("RoomService_ChairCtrlTag_chairLog", "chairCtrl enterRoom  ");
        startSession(res.adminType, res.isPresenter);
        super.onEnterRoom(res);
    }

    /**
     * The base class handles leaving first, then the factory cache is cleared. The chairHelper
     * field itself stays set.
     */
    @Override
    public void onLeaveRoom() {
        super.onLeaveRoom();
        ChairPatternFactory.clearCache();
    }

    /**
     * Static accessor used by the inner request classes to reach the pattern of the controller
     * they were created for.
     */
    public static BaseChairPattern getChairHelper(ChairCtrl chairCtrl) {
        return chairCtrl.chairHelper;
    }

    /**
     * The four getSessionFor accessors all return the same mRoomSession. They differ only in name,
     * by the call site that uses them.
     */
    public static RoomStore getSessionForJoin(ChairCtrl chairCtrl) {
        return chairCtrl.mRoomSession;
    }

    public static RoomStore getSessionForOpt(ChairCtrl chairCtrl) {
        return chairCtrl.mRoomSession;
    }

    public static RoomStore getSessionForBanQueue(ChairCtrl chairCtrl) {
        return chairCtrl.mRoomSession;
    }

    public static RoomStore getSessionForQueue(ChairCtrl chairCtrl) {
        return chairCtrl.mRoomSession;
    }

    /**
     * Sends a clear-charm request with seatnumber as chairId and playerId as the player. Both
     * outcomes are only logged. Nothing is posted to EventBus and the pattern is not told.
     */
    @Override
    public void onSeatUpdated(int seatnumber, long playerId) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Logger.info("RoomService_ChairCtrlTag_chairLog", " clearChairCharm --- start " + playerId);
                JmRoomExt.JmClearChairCharmReq request = new JmRoomExt.JmClearChairCharmReq();
                request.playerId = playerId;
                request.chairId = seatnumber;
                new RoomRequest.ClearChairCharmRequest(request) {
                    @Override
                    public void onError(DataException e, PrioritizedTask<?, ?> task) {
                        Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", " clearChairCharm --error: %s , code: %d", e.toString(), e.getErrorCode());
                    }

                    @Override
                    public void onResponse(JmRoomExt.JmClearChairCharmRes response, boolean isCache) {
                        Logger.info("RoomService_ChairCtrlTag_chairLog", " clearChairCharm ---success ");
                    }
                }.execute();
            }
        });
    }

    /**
     * Posts a LeaveChairTask that removes targetId from fromSeat.
     */
    @Override
    public void onGiftReceived(final long targetId, final int fromSeat) {
        getHandler().post(new LeaveChairTask(this, targetId, fromSeat));
    }

    /**
     * Posts a MoveChairTask with seat as the source chair and position as the destination chair.
     */
    @Override
    public void onLevelChanged(final int seat, final int position) {
        getHandler().post(new MoveChairTask(this, seat, position));
    }

    /**
     * Posts a MuteChairTask. mute becomes chairBanSpeak on the request.
     */
    @Override
    public void onMicStateChanged(boolean mute, final long targetId) {
        getHandler().post(new MuteChairTask(this, mute, targetId));
    }

    /**
     * Sends a queue-jump request for targetId. A failure posts the error message as a
     * StringHolder. A success posts JumpQueueResult(0). Neither case touches the pattern.
     */
    @Override
    public void onUserKicked(final long targetId) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                JmRoomExt.JmChairQueueJumpReq request = new JmRoomExt.JmChairQueueJumpReq();
                // The assignment to request.targetId happens inside the log arguments. It is the
                // only place the field is set, so removing the log call would send the request
                // without a target.
                Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", "WOOHOO_RM---jumpChairQueue  targetId: %d ", request.targetId = targetId);
                new RoomRequest.JumpChairQueueRequest(request) {
                    @Override
                    public void onError(DataException e, boolean local) {
                        EventBus.post(new StringHolder(e.getMessage()));
                        Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", "jumpChairQueue --error: %s", e.toString());
                    }

                    @Override
                    public void onResponse(JmRoomExt.JmChairQueueJumpRes response, boolean isCache) {
                        Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", "WOOHOO_RM---jumpChairQueue success code: %d", 0);
                        EventBus.post(new JumpQueueResult(0));
                    }
                }.execute();
            }
        });


    }

    /**
     * Runs on the caller's thread, not through the handler, and needs chairHelper to be set.
     */
    @Override
    public void onRefresh() {
        chairHelper.onReset();
    }

    /**
     * Sends a lock-all or open-all request. Both outcomes are only logged.
     */
    @Override
    public void onLoadingChanged(final boolean isAllMicLoaded) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", " lockOrOpenAllChair ---isAllLock:%b", isAllMicLoaded);
                JmRoomExt.JmLockAllChairReq request = new JmRoomExt.JmLockAllChairReq();
                request.optType = isAllMicLoaded ? 1 : 0;//1锁麦 0开麦

                new RoomRequest.LockAllChairRequest(request) {
                    @Override
                    public void onError(DataException e, PrioritizedTask<?, ?> task) {
                        Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", " lockOrOpenAllChair --error: %s", e.toString());
                    }

                    @Override
                    public void onResponse(JmRoomExt.JmLockAllChairRes response, boolean isCache) {
                        Logger.info("RoomService_ChairCtrlTag_chairLog", " lockOrOpenAllChair ---success ");
                    }
                }.execute();
            }
        });

    }

    /**
     * Public, so the chair state can be applied again after startSession. It needs chairHelper to
     * be set.
     */
    public void applyRoomState(int type, boolean isPresenter) {
        //加载数据
        chairHelper.updateChairState(type, isPresenter);
    }

    /**
     * Posts a SitChairTask that seats targetId on seat.
     */
    @Override
    public void onCountChanged(long targetId, int seat) {
        getHandler().post(new SitChairTask(this, targetId, seat));
    }

    /**
     * Posts a SetChairStatusTask. isStopped is passed as the task's status flag, which the task
     * inverts when it builds the request.
     */
    @Override
    public void onFlagChanged(final int seat, final boolean isStopped) {
        getHandler().post(new SetChairStatusTask(this, seat, isStopped));
    }

    /**
     * Posts an OptChairQueueTask. isJoin chooses between joining and leaving the queue.
     */
    @Override
    public void onPermissionChanged(final boolean isJoin, final long targetId) {
        getHandler().post(new OptChairQueueTask(this, isJoin, targetId));
    }

    /**
     * Calls the pattern directly on the caller's thread. No request is sent here.
     */
    @Override
    public void onScoreUpdated(int seatnumber, long score) {
        chairHelper.sendChairAction(seatnumber, score);
    }

    /**
     * Turns chair speaking on or off. The pattern's onSpeakOnOff(visible) runs only after the
     * server accepts the change, and then IntValueBox(0) is posted. A failure posts the error code
     * as a WidthHolder and leaves the pattern unchanged.
     */
    @Override
    public void onVisibilityChanged(final boolean visible) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                JmRoomExt.JmChairSpeakOnOffReq request = new JmRoomExt.JmChairSpeakOnOffReq();
                // request.chairSpeakOnoff is set inside the log arguments. The log call is the
                // only place the request gets its value.
                Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", " setChairSpeakOnOff : %b  ", request.chairSpeakOnoff = visible);
                new RoomRequest.SetChairSpeakOnOffRequest(request) {
                    @Override
                    public void onError(DataException e, boolean local) {
                        Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", " setChairSpeakOnOff   error code: %d, errorMsg: %s ", e.getErrorCode(), e.getMessage());
                        EventBus.post(new WidthHolder(e.getErrorCode()));
                    }

                    @Override
                    public void onResponse(JmRoomExt.JmChairSpeakOnOffRes response, boolean isCache) {
                        getChairHelper(ChairCtrl.this).onSpeakOnOff(visible);
                        Logger.info("RoomService_ChairCtrlTag_chairLog", " setChairSpeakOnOff   success ");
                        EventBus.post(new IntValueBox(0));
                    }
                }.execute();
            }
        });
    }

    /**
     * Sends a request to clear the chair queue. On success it only logs and does not change the
     * session's queue state. A failure posts the error message as a TextEvent.
     */
    @Override
    public void onReset() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Logger.info("RoomService_ChairCtrlTag_chairLog", " clearChairQueue --- start");
                final JmRoomExt.JmClearChairQueueReq request = new JmRoomExt.JmClearChairQueueReq();
                new RoomRequest.ClearChairQueueRequest(request) {
                    @Override
                    public void onError(DataException e, PrioritizedTask<?, ?> task) {
                        Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", " clearChairQueue --error: %s", e.toString());
                        EventBus.post(new TextEvent(e.getMessage()));
                    }

                    @Override
                    public void onResponse(JmRoomExt.JmClearChairQueueRes response, boolean isCache) {
                        Logger.info("RoomService_ChairCtrlTag_chairLog", " clearChairQueue ---success ");
                    }
                }.execute();
            }
        });
    }

    /***********************************
     *** 动作处理类
     **************************************

     */
    public class SitChairTask implements Runnable {
        /**
         * Held as fields so the response handler can still reach the controller, player and chair
         * after the asynchronous call returns.
         */
        private final ChairCtrl chairCtrl;
        private final long targetId;
        private final int seat;

        /**
         * playerId is stored as targetId, the player to seat.
         */
        public SitChairTask(ChairCtrl chairCtrl, long playerId, int seat) {
            this.chairCtrl = chairCtrl;
            this.targetId = playerId;
            this.seat = seat;
        }

        @Override
        public void run() {
            JmRoomExt.JmChairSitReq request = new JmRoomExt.JmChairSitReq();
            request.targetId = targetId;
            request.chairId = seat;
            Logger.warn("RoomService_ChairCtrlTag_chairLog", "sitChair chairid: " + seat + ",  targetId:" + targetId);
            new SitChairRequest(this, request)
                    .execute();
        }

        /**
         * Keeps a reference to its task so that onResponse can pass the task's player and chair to
         * the pattern.
         */
        public class SitChairRequest extends RoomRequest.SitChairRequest {
            private final SitChairTask task;

            public SitChairRequest(SitChairTask task, JmRoomExt.JmChairSitReq request) {
                super(request);
                this.task = task;
            }

            /**
             * The error code and message go out together as an IntNamePair, so listeners can tell
             * failure reasons apart.
             */
            @Override
            public void onError(DataException e, boolean local) {
                EventBus.post(new IntNamePair(e.getErrorCode(), e.getMessage()));
                Logger.errorFormatted("RoomService_ChairCtrlTag_chairLog", "sitChair failed--error: %s", e.toString());
            }

            @Override
            public void onResponse(JmRoomExt.JmChairSitRes response, boolean isCache) {
                Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", "sitChair success code: %d", 0);

                // A missing agodaKey gives an empty string, so onPlayerSitChair always gets a
                // non-null key. SitChairResult(0) is posted only after the pattern has been
                // updated.
                String agora = response.agodaKey != null ? response.agodaKey.permissionKey : "";
                getChairHelper(task.chairCtrl)
                        .onPlayerSitChair(task.targetId, task.seat, agora);

                EventBus.post(new SitChairResult(0));
            }
        }
    }

    public class LeaveChairTask implements Runnable {
        private final ChairCtrl chairCtrl;
        /**
         * The existing comments on these two fields say the player and chair that are leaving.
         */
        private final long targetId;//要离开的玩家id
        private final int seat;//要离开的麦位信息

        /**
         * canYinChair is stored as seat.
         */
        public LeaveChairTask(ChairCtrl chairCtrl, long playerId, int canYinChair) {
            this.chairCtrl = chairCtrl;
            this.targetId = playerId;
            this.seat = canYinChair;
        }


        @Override
        public void run() {
            JmRoomExt.JmChairLeaveReq request = new JmRoomExt.JmChairLeaveReq();
            request.targetId = targetId;
            // chairId is assigned only inside the log arguments. Keep the assignment if the log
            // line changes, or the request goes out without a chair.
            Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", "leaveChair chairid: %d  targetId: %d ", request.chairId = seat, targetId);
            new LeaveChairRequest(this, request).execute();
        }

        public class LeaveChairRequest extends RoomRequest.LeaveChairRequest {
            private final LeaveChairTask task;

            public LeaveChairRequest(LeaveChairTask task, JmRoomExt.JmChairLeaveReq request) {
                super(request);
                this.task = task;
            }

            /**
             * A failure posts only the error code, as a LeaveChairError. The pattern is not told.
             */
            @Override
            public void onError(DataException e, boolean local) {
                EventBus.post(new LeaveChairError(e.getErrorCode()));
                Logger.warnFormatted("RoomService_ChairCtrlTag_chairLog", "leaveChair --error: %s", e.toString());
            }

            @Override
            public void onResponse(JmRoomExt.JmChairLeaveRes response, boolean isCache) {
                Logger.warnMessage("leaveChair code参考:0成功,1你不在房间, 2目标不在房间 3没有权限");
                Logger.warn("RoomService_ChairCtrlTag_chairLog", "leaveChair success code: 0");

                // Both branches check chairHelper for null, unlike the other handlers, and pass
                // either the permission key or an empty string. LeaveChairResult(0) is posted
                // whether or not a pattern was there to notify.
                if (response.agodaKey != null) {
                    if (getChairHelper(task.chairCtrl) != null) {
                        getChairHelper(task.chairCtrl)
                                .onPlayerLeaveChair(task.targetId, task.seat, response.agodaKey.permissionKey);
                    }
                } else {
                    if (getChairHelper(task.chairCtrl) != null) {
                        getChairHelper(task.chairCtrl)
                                .onPlayerLeaveChair(task.targetId, task.seat, "");
                    }
                }

                EventBus.post(new LeaveChairResult(0));
            }
        }
    }


    public class MuteChairTask implements Runnable {
        private final ChairCtrl chairCtrl;
        private final boolean mute;
        /**
         * The player whose speaking state changes.
         */
        private final long targetId;

        public MuteChairTask(ChairCtrl chairCtrl, boolean mute, long targetId) {
            this.chairCtrl = chairCtrl;
            this.mute = mute;
            this.targetId = targetId;
        }


        @Override
        public void run() {
            JmRoomExt.JmChairSpeakReq request = new JmRoomExt.JmChairSpeakReq();
            request.chairBanSpeak = mute;
            request.targetId = targetId;
            Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", " muteChair banSpeak: %b  targetId: %d ", request.chairBanSpeak, targetId);
            new MuteChairRequest(this, request).execute();
        }

        public class MuteChairRequest extends RoomRequest.SetChairSpeakRequest {
            private final MuteChairTask task;

            public MuteChairRequest(MuteChairTask task, JmRoomExt.JmChairSpeakReq request) {
                super(request);
                this.task = task;
            }

            /**
             * A failure posts the error code as an OffsetHolder and leaves the pattern unchanged.
             */
            @Override
            public void onError(DataException e, boolean local) {
                Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", " muteChair  --error: %s", e.toString());
                EventBus.post(new OffsetHolder(e.getErrorCode()));
            }

            /**
             * On success the pattern gets the original mute flag and target, and then
             * PositionHolder(0) is posted.
             */
            @Override
            public void onResponse(JmRoomExt.JmChairSpeakRes response, boolean isCache) {
                Logger.info("RoomService_ChairCtrlTag_chairLog", " muteChair  success ");
                getChairHelper(task.chairCtrl)
                        .onSpeakStateChanged(task.mute, task.targetId);
                EventBus.post(new PositionHolder(0));
            }
        }
    }


    /**
     * Moves whoever is on fromChairId to toChairId. The pattern is updated only after the server
     * accepts the move.
     */
    public class MoveChairTask implements Runnable {
        private final ChairCtrl chairCtrl;
        private final int fromChairId;
        private final int toChairId;

        public MoveChairTask(ChairCtrl chairCtrl, int fromChairId, int toChairId) {
            this.chairCtrl = chairCtrl;
            this.fromChairId = fromChairId;
            this.toChairId = toChairId;
        }


        @Override
        public void run() {
            JmRoomExt.JmChairMoveReq request = new JmRoomExt.JmChairMoveReq();
            request.fromChairId = fromChairId;
            request.toChairId = toChairId;
            Logger.warnFormatted("RoomService_ChairCtrlTag_chairLog", "moveChair fromChairid: %d  toChairId: %d ", fromChairId, toChairId);
            new MoveChairRequest(this, request).execute();
        }

        public class MoveChairRequest extends RoomRequest.MoveChairRequest {
            private final MoveChairTask task;

            public MoveChairRequest(MoveChairTask task, JmRoomExt.JmChairMoveReq request) {
                super(request);
                this.task = task;
            }

            /**
             * A failure produces two events. RankHolder carries the code and ToastEvent carries
             * the message.
             */
            @Override
            public void onError(DataException e, boolean local) {
                EventBus.post(new RankHolder(e.getErrorCode()));
                EventBus.post(new ToastEvent(e.getMessage()));

                Logger.warnFormatted("RoomService_ChairCtrlTag_chairLog", "moveChair --error: %s", e.toString());
            }

            /**
             * The pattern is updated before HeightHolder(0) is posted, so listeners of that event
             * run after the move is applied.
             */
            @Override
            public void onResponse(JmRoomExt.JmChairMoveRes response, boolean isCache) {
                getChairHelper(task.chairCtrl)
                        .onChairMoved(task.fromChairId, task.toChairId);

                Logger.warnFormatted("RoomService_ChairCtrlTag_chairLog", "moveChair success code: %d", 0);
                EventBus.post(new HeightHolder(0));
            }
        }
    }

    public class SetChairStatusTask implements Runnable {
        private final ChairCtrl chairCtrl;
        private final int chairId;
        /**
         * Kept in its original boolean form. Only the request gets the inverted integer.
         */
        private final boolean status;

        public SetChairStatusTask(ChairCtrl chairCtrl, int chairId, boolean status) {
            this.chairCtrl = chairCtrl;
            this.chairId = chairId;
            this.status = status;
        }


        @Override
        public void run() {

            JmRoomExt.JmChairStatusReq request = new JmRoomExt.JmChairStatusReq();
            // chairId is assigned inside the log arguments, and that is the only place it is set.
            Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", " setChairStatus chairid: %d  staus: %b ", request.chairId = chairId, status);
            // The flag is inverted here. For example, onFlagChanged(3, true) sends chairId 3 with
            // status 0, and onFlagChanged(3, false) sends status 1.
            request.status = status ? 0 : 1;
            new SetChairStatusRequest(this, request)
                    .execute();
        }

        public class SetChairStatusRequest extends RoomRequest.SetChairStatusRequest {
            private final SetChairStatusTask task;

            public SetChairStatusRequest(SetChairStatusTask task, JmRoomExt.JmChairStatusReq request) {
                super(request);
                this.task = task;
            }

            /**
             * Unlike the other request classes here, these handlers call the superclass first and
             * post no EventBus event.
             */
            @Override
            public void onError(DataException e, boolean local) {
                super.onError(e, local);
                Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", " setChairStatus  --error: %s", e.toString());
            }

            /**
             * On success the pattern gets the original boolean. For status true it gets
             * onChairToggle(3, true), even though 0 was sent.
             */
            @Override
            public void onResponse(JmRoomExt.JmChairStatusRes response, boolean isCache) {
                super.onResponse(response, isCache);
                Logger.info("RoomService_ChairCtrlTag_chairLog", " setChairStatus  success  %d");
                getChairHelper(task.chairCtrl)
                        .onChairToggle(task.chairId, task.status);
            }
        }
    }


    public class OptChairQueueTask implements Runnable {
        private final ChairCtrl chairCtrl;
        private final boolean isJoin;
        private final long targetId;

        public OptChairQueueTask(ChairCtrl chairCtrl, boolean isJoin, long targetId) {
            this.chairCtrl = chairCtrl;
            this.isJoin = isJoin;
            this.targetId = targetId;
        }


        @Override
        public void run() {
            JmRoomExt.JmChairQueueOptReq request = new JmRoomExt.JmChairQueueOptReq();
            // Joining maps to type 0 and leaving to type 1.
            request.type = isJoin ? 0 : 1;
            // targetId is sent only when it differs from the master's id. For example, with master
            // id 100, targetId 200 is sent, while targetId 100 leaves the field at the request
            // object's initial value.
            if (targetId != getSessionForJoin(chairCtrl).getMasterInfo().getId()) {
                request.targetId = targetId;
            }
            Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", "WOOHOO_RM--- optChairQueue isJoin: %b ,targetId: %d", isJoin, targetId);
            new OptChairQueueRequest(this, request)
                    .execute();
        }

        public class OptChairQueueRequest extends RoomRequest.OptChairQueueRequest {
            private final OptChairQueueTask task;

            public OptChairQueueRequest(OptChairQueueTask task, JmRoomExt.JmChairQueueOptReq request) {
                super(request);
                this.task = task;
            }

            /**
             * The message and error code are posted together as an OptQueueError.
             */
            @Override
            public void onError(DataException e, boolean local) {
                EventBus.post(new OptQueueError(e.getMessage(), e.getErrorCode()));
                Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", "WOOHOO_RM--- optChairQueue -- code: %d,  errorInfo: %s", e.getErrorCode(), e.getMessage());
            }

            @Override
            public void onResponse(JmRoomExt.JmChairQueueOptRes response, boolean isCache) {
                Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", "WOOHOO_RM--- optChairQueue  success code: %d", 0);

                // The second argument is true when the target is not the master. The master's id
                // is read again here, when the response arrives, not when the request was built.
                // The third argument is the fixed success code 0.
                EventBus.post(new ChairQueueEvent(
                        task.targetId,
                        task.targetId != getSessionForOpt(task.chairCtrl).getMasterInfo().getId(),
                        0,
                        task.isJoin));//排麦(加入或取消)接口返回
            }
        }
    }
}
