/*
 * Client-side service for the intimate-friend feature. It sends requests to list friends and
 * slots, load config and change records, apply, reply, dismiss, add a slot, rename a title and
 * report clicks. Each result is turned into an event, through dispatchEvent or EventBus.post.
 * After login it also takes server pushes by id through onPush and routes each to a handler that
 * dispatches events, posts room chat messages or refreshes the list. Shared state is the signed-in
 * player's cached friend list, slot counts and a config map keyed by type. onLogin registers the
 * push listeners once and loads the list and config; onLogout clears part of that state and
 * unregisters, so the next onLogin registers again.
 */
package com.tellalor.sing.service.intimate;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.connect.ProtoPushListener;
import com.dalvenix.core.connect.TransmitService;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.service.gift.data.JMGiftAnimBean;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateApplyHolder;
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateApplyNoticeHolder;
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateFriend;
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateGiftAnimHolder;
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateInfo;
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateLevelHolder;
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateLogList;
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateMsgHolder;
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateNoOpA;
import com.tellalor.sing.service.intimate.IntimateStatus.EmptyIntimateStatus;
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateSitChairHolder;
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateStatusFlagged;
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateStatusLevel;
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateStatusNamed;
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateValueHolder;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.RoomJoinSuccessEvent;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.service.user.IJMUserService;

import app.gift.GiftManager;
import app.log.Logger;
import app.model2.ToastEvent;
import app.net.request.FriendRequest.AddIntimateSlotRequest;
import app.net.request.FriendRequest.ApplyIntimateRequest;
import app.net.request.FriendRequest.DismissIntimateRequest;
import app.net.request.FriendRequest.GetIntimateConfigRequest;
import app.net.request.FriendRequest.GetIntimateRecordRequest;
import app.net.request.FriendRequest.IntimateListRequest;
import app.net.request.FriendRequest.IntimateTitleRequest;
import app.net.request.FriendRequest.ReplyIntimateRequest;
import app.net.request.IndexExtRequest.LoadClickRequest;
import app.service.BaseService;
import app.service.DependsOn;
import app.service.ServiceLocator;

import session.AppSessionProvider;
import config.ConfigUpdateEvent;
import org.greenrobot.eventbus.Subscribe;
import event.EventBus;
import app.gift.GiftAnimFactory;
import intimate.IntimateService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmFriendExt.JmAddIntimateSlotReq;
import pb.nano.JmFriendExt.JmAddIntimateSlotRes;
import pb.nano.JmFriendExt.JmApplyIntimateReq;
import pb.nano.JmFriendExt.JmApplyIntimateRes;
import pb.nano.JmFriendExt.JmBroadcastIntimateLevel;
import pb.nano.JmFriendExt.JmBroadcastIntimateVal;
import pb.nano.JmFriendExt.JmDismissIntimateReq;
import pb.nano.JmFriendExt.JmDismissIntimateRes;
import pb.nano.JmFriendExt.JmGetIntimateRecordReq;
import pb.nano.JmFriendExt.JmGetIntimateRecordRes;
import pb.nano.JmFriendExt.JmIntimateApplyNotice;
import pb.nano.JmFriendExt.JmIntimateConfExt;
import pb.nano.JmFriendExt.JmIntimateFriend;
import pb.nano.JmFriendExt.JmIntimateFriendBC;
import pb.nano.JmFriendExt.JmIntimateListReq;
import pb.nano.JmFriendExt.JmIntimateListRes;
import pb.nano.JmFriendExt.JmGetIntimateConfigReq;
import pb.nano.JmFriendExt.JmGetIntimateConfigRes;
import pb.nano.JmFriendExt.JmIntimateLog;
import pb.nano.JmFriendExt.JmIntimateTitleReq;
import pb.nano.JmFriendExt.JmIntimateTitleRes;
import pb.nano.JmFriendExt.JmReplyIntimateReq;
import pb.nano.JmFriendExt.JmReplyIntimateRes;
import pb.nano.JmIndexExt.JmLoadClickRep;
import pb.nano.JmIndexExt.JmLoadClickRes;
import pb.nano.JmRoomExt.JmBroadcastIntimateSitChair;

/**
 * The class is both the IntimateService implementation and the ProtoPushListener that
 * TransmitService calls back through onPush for every id registered in onLogin.
 */
@DependsOn(
        depend = {AppSessionProvider.class}
)
public class JMIntimateService extends BaseService implements IntimateService, ProtoPushListener {
    private static final String TAG = "IntimateService";
    // Twenty entries per page, the same literal that getIntimateRecord logs and sends as pageSize.
    private final int mPageSize = 20;
    // Holds the signed-in player's friends. queryIntimates refills it in place, and only when the
    // queried id equals the current player. getIntiFriendList returns this same instance, so
    // callers see every later refill.
    private List<JmIntimateFriend> mIntimateFriends = new ArrayList();
    // Config entries keyed by type, merged in by getIntimateConfig with putAll. Keys from earlier
    // responses stay until a later response overwrites them, and onLogout does not clear the map.
    private Map<Integer, JmIntimateConfExt> mIntimateConfMap = new ConcurrentHashMap();
    // Empty slot count from the last list response for the current player; onLogout resets it to
    // 0.
    private int mIntimateFriendEmtpySlot = 0;
    // Total slot count from the same response. onLogout does not reset it, so
    // getIntimateFriendSlot keeps the last value until the next refill.
    private int mIntimateFriendAllSlot = 0;
    // Keeps repeated onLogin calls from adding the push listeners twice. onLogout clears it
    // together with removePushListener, so the two always change as a pair.
    private boolean mPushRegistered = false;

    public JMIntimateService() {
    }

    @Override
    public void onLogin() {
        // Base login handling runs first, before any listener or request is set up here.
        super.onLogin();
        if (!this.mPushRegistered) {
            this.mPushRegistered = true;
            // Each push id is registered with the message class it decodes to. Ids 600001, 600002
            // and 600005 all decode to JmIntimateApplyNotice, so onPush tells them apart only by
            // id. For example, 600002 goes to handleApplyResult and 600005 to
            // handleIntimateRefresh.
            TransmitService.getInstance().addPushListener(this, 600001, JmIntimateApplyNotice.class);
            TransmitService.getInstance().addPushListener(this, 600002, JmIntimateApplyNotice.class);
            TransmitService.getInstance().addPushListener(this, 600003, JmIntimateFriendBC.class);
            TransmitService.getInstance().addPushListener(this, 600006, JmBroadcastIntimateVal.class);
            TransmitService.getInstance().addPushListener(this, 600007, JmBroadcastIntimateLevel.class);
            TransmitService.getInstance().addPushListener(this, 600005, JmIntimateApplyNotice.class);
            TransmitService.getInstance().addPushListener(this, 100128, JmBroadcastIntimateSitChair.class);
        }

        // The list and config loads run on every login, even when the listeners were already
        // registered.
        this.queryIntimates(this.getCurrentPlayerId());
        this.getIntimateConfig();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // Only the friend list, the empty slot count and the flag are reset. The total slot count
        // and the config map keep their values across logout.
        this.mIntimateFriends.clear();
        this.mIntimateFriendEmtpySlot = 0;
        this.mPushRegistered = false;
        // Unregistering here, with the flag cleared above, lets the next onLogin add the listeners
        // again rather than skip them.
        TransmitService.getInstance().removePushListener(this);
    }

    @Override
    public void getIntimateRecord(int page) {
        // The page number is passed through as given, with no range check on this side.
        Logger.infoFormatted("IntimateService", "GetIntimateRecord page = %d, pageSize = %d", new Object[]{page, 20});
        final JmGetIntimateRecordReq req = new JmGetIntimateRecordReq();
        req.page = page;
        req.pageSize = 20;
        (new GetIntimateRecordRequest(req) {
            @Override
            public void onResponse(JmGetIntimateRecordRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A success with a null or empty list still dispatches a success event, with an
                // empty list. Only the first flag of IntimateLogList tells a failure apart from an
                // empty page.
                if (response.list != null && response.list.length > 0) {
                    Logger.infoFormatted("IntimateService", " intimate friend del record  response.list.size = %d  , currentPage = %d", new Object[]{response.list.length, page});
                    // Arrays.asList wraps the response array in a fixed-size list without copying
                    // it.
                    List<JmIntimateLog> list = Arrays.asList(response.list);
                    JMIntimateService.this.dispatchEvent(new IntimateLogList(true, page, list));
                } else {
                    JMIntimateService.this.dispatchEvent(new IntimateLogList(true, page, Collections.emptyList()));
                }

            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                // Failure sends the same event shape with false and an empty list, and repeats the
                // requested page so listeners can match it.
                JMIntimateService.this.dispatchEvent(new IntimateLogList(false, page, Collections.emptyList()));
            }
        }).execute();
    }

    @Override
    public void dismissIntimate(long friendId, final int label) {
        // label is never sent to the server. It is only echoed back in the IntimateInfo event on
        // both the success and the error path.
        Logger.infoFormatted("IntimateService", "dismissIntimate playerId = %d", new Object[]{friendId});
        JmDismissIntimateReq req = new JmDismissIntimateReq();
        req.playerId = friendId;
        (new DismissIntimateRequest(req) {
            @Override
            public void onResponse(JmDismissIntimateRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("IntimateService", "dismissIntimate success");
                // The cache is not edited locally after a dismiss. A fresh list request for the
                // current player replaces it once that response arrives.
                JMIntimateService.this.queryIntimates(JMIntimateService.this.getCurrentPlayerId());
                JMIntimateService.this.dispatchEvent(new IntimateInfo(true, label, "申请成功"));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.infoFormatted("IntimateService", "dismissIntimate error %s", new Object[]{error.getMessage()});
                // The error event carries the server message in place of the success text.
                JMIntimateService.this.dispatchEvent(new IntimateInfo(false, label, error.getMessage()));
            }
        }).execute();
    }

    @Override
    public int getIntimateFriendEmptySlot() {
        // The value is whatever the last current-player list response gave, or 0 before any
        // response and after logout.
        return this.mIntimateFriendEmtpySlot;
    }

    @Override
    public List<JmIntimateFriend> getIntiFriendList() {
        // Returns the live cached list, not a copy. Its contents change whenever queryIntimates
        // refills it for the current player.
        return this.mIntimateFriends;
    }

    @Override
    public JmIntimateFriend getIntimateFriend(long friendId) {
        // Negative ids return null at once, without scanning the cache.
        if (friendId < 0L) {
            return null;
        } else {
            // Linear scan of the cache that returns the first entry whose friendId matches. An
            // empty cache or no match falls through to null, and with duplicate ids the earliest
            // one wins.
            Iterator iterator = this.mIntimateFriends.iterator();

            JmIntimateFriend friend;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                friend = (JmIntimateFriend) iterator.next();
            } while (friend.friendId != friendId);

            return friend;
        }
    }

    @Override
    public void addIntimateSlot() {
        Logger.info("IntimateService", "addIntimateSlot");
        // The request is sent with no fields set; the server decides which slot to add.
        final JmAddIntimateSlotReq req = new JmAddIntimateSlotReq();
        (new AddIntimateSlotRequest(req) {
            @Override
            public void onResponse(JmAddIntimateSlotRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Refreshes the current player's list so that both slot counts pick up the new
                // slot.
                JMIntimateService.this.queryIntimates(JMIntimateService.this.getCurrentPlayerId());
                JMIntimateService.this.dispatchEvent(new IntimateStatusNamed(true, "拓展成功"));
                Logger.info("IntimateService", "addIntimateSlot success");
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                // On failure the server message replaces the success text, and the list is not
                // refreshed.
                JMIntimateService.this.dispatchEvent(new IntimateStatusNamed(false, error.getMessage()));
                Logger.infoFormatted("IntimateService", "addIntimateSlot error %s", new Object[]{error.getMessage()});
            }
        }).execute();
    }

    @Override
    public void applyIntimate(long playerId, int type) {
        Logger.infoFormatted("IntimateService", "applyIntimate playerId= %d, type=%d", new Object[]{playerId, type});
        JmApplyIntimateReq req = new JmApplyIntimateReq();
        req.playerId = playerId;
        req.type = type;
        // The same type value is written to both type and type2 of the request.
        req.type2 = type;
        (new ApplyIntimateRequest(req) {
            @Override
            public void onResponse(JmApplyIntimateRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("IntimateService", "applyIntimate success");
                // Success only means the application was sent. The other player's answer arrives
                // later as push 600002, handled by handleApplyResult.
                JMIntimateService.this.dispatchEvent(new IntimateStatusLevel(true, "发起成功，请耐心等待"));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.errorFormatted("IntimateService", "applyIntimate error %s", new Object[]{error.toString()});
                // Only the error event carries the server error code as well as the message.
                JMIntimateService.this.dispatchEvent(new IntimateStatusLevel(false, error.getMessage(), error.getErrorCode()));
            }
        }).execute();
    }

    @Override
    public void replyApplyIntimate(long playerId, boolean isAgree, int type) {
        Logger.infoFormatted("IntimateService", "replyApplyIntimate playerId= %d, isAgree=%b, type=%d", new Object[]{playerId, isAgree, type});
        JmReplyIntimateReq req = new JmReplyIntimateReq();
        req.playerId = playerId;
        // The request carries just the applicant id and the agree flag.
        req.agree = isAgree;
        (new ReplyIntimateRequest(req) {
            @Override
            public void onResponse(JmReplyIntimateRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("IntimateService", "replyApplyIntimate success");
                // No list refresh happens here. The cache changes only when a later push or call
                // triggers queryIntimates.
                JMIntimateService.this.dispatchEvent(new IntimateStatusFlagged(true, "接受成功"));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.errorFormatted("IntimateService", "replyApplyIntimate error %s", new Object[]{error.getMessage()});
                JMIntimateService.this.dispatchEvent(new IntimateStatusFlagged(false, error.getMessage()));
            }
        }).execute();
    }

    @Override
    public void intimateTitleChange(long playerId, final long friendId, final String title) {
        Logger.info("IntimateService", "IntimateTitleChange");
        JmIntimateTitleReq req = new JmIntimateTitleReq();
        req.playerId = playerId;
        req.friendId = friendId;
        req.title = title;
        (new IntimateTitleRequest(req) {
            @Override
            public void onResponse(JmIntimateTitleRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("IntimateService", "intimateTitleChange success");
                // This result goes through EventBus.post rather than dispatchEvent. IntimateFriend
                // carries the requested title with code 0 on success, or the server error code on
                // failure, as posted in onError below.
                EventBus.post(new IntimateFriend(friendId, title, 0));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("IntimateService", "intimateTitleChange error :" + error.getMessage());
                // On failure a toast with the server message is posted before the IntimateFriend
                // event.
                EventBus.post(new ToastEvent(error.getMessage()));
                EventBus.post(new IntimateFriend(friendId, title, error.getErrorCode()));
            }
        }).execute();
    }

    @Override
    public void clickIntimateDetail() {
        // LoadClick report with type 1 and isLoad false. The response is only logged, and no event
        // is dispatched either way.
        JmLoadClickRep rep = new JmLoadClickRep();
        rep.type = 1;
        rep.isLoad = false;
        (new LoadClickRequest(rep) {
            @Override
            public void onResponse(JmLoadClickRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("IntimateService", " intimate friend record click detail success");
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("IntimateService", " intimate friend record click detail error");
            }
        }).execute();
    }

    @Override
    public void tryGotoIntimateShop() {
        // Same report, with type 2 and isLoad true. Success and failure are only logged.
        JmLoadClickRep rep = new JmLoadClickRep();
        rep.type = 2;
        rep.isLoad = true;
        (new LoadClickRequest(rep) {
            @Override
            public void onResponse(JmLoadClickRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("IntimateService", " intimate shop record success");
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("IntimateService", " intimate shop record error");
            }
        }).execute();
    }

    @Override
    public void changeIntimateTitle() {
        // Type 3 with isLoad false; loadChangeIntimateTitle below sends type 3 with isLoad true,
        // and that flag is the only difference between the two requests.
        JmLoadClickRep rep = new JmLoadClickRep();
        rep.type = 3;
        rep.isLoad = false;
        (new LoadClickRequest(rep) {
            @Override
            public void onResponse(JmLoadClickRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("IntimateService", " intimate title change record success");
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("IntimateService", " intimate title change record error");
            }
        }).execute();
    }

    @Override
    public void loadChangeIntimateTitle() {
        // Type 3 with isLoad true; only the log text tells this result apart from
        // changeIntimateTitle.
        JmLoadClickRep rep = new JmLoadClickRep();
        rep.type = 3;
        rep.isLoad = true;
        (new LoadClickRequest(rep) {
            @Override
            public void onResponse(JmLoadClickRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("IntimateService", " intimate title change load record success");
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info("IntimateService", " intimate title change load record error");
            }
        }).execute();
    }

    @Override
    public void onPush(int flag, MessageNano message, Map<String, String> dataMap) {
        Logger.info("IntimateService", "long push  id = " + flag);
        switch (flag) {
            case 100128:
                this.handleIntimateChair(message);
                break;
            case 600001:
                this.handleIntimateApply(message);
                break;
            case 600002:
                this.handleApplyResult(message);
                break;
            case 600003:
                this.handleIntimateFriend(message);
                break;
            case 600005:
                this.handleIntimateRefresh(message);
                break;
            case 600006:
                this.handleIntimateExpVal(message);
                break;
            case 600007:
                this.handleIntimateUpLevel(message);
                break;
            default:
                break;
        }

    }

    // The BACKGROUND thread mode of greenrobot EventBus keeps this handler off the main thread,
    // which matters because it starts a network request.
    @Subscribe(
            threadMode = ThreadMode.BACKGROUND
    )
    public void onRoomJoinSuccess(RoomJoinSuccessEvent event) {
        Logger.info("IntimateService", "onRoomJoinSuccess");
        // Entering a room reloads the current player's list, so the cache and the
        // EmptyIntimateStatus event follow each room join.
        this.queryIntimates(this.getCurrentPlayerId());
    }

    @Subscribe(
            threadMode = ThreadMode.BACKGROUND
    )
    public void onSystemConfigUpdate(ConfigUpdateEvent event) {
        // Only config updates of type 13 reload the intimate config; every other type is ignored.
        if (event.getConfig().type == 13) {
            Logger.info("IntimateService", "Intimate config update");
            this.getIntimateConfig();
        }
    }

    public final void handleIntimateRefresh(MessageNano data) {
        if (data != null && data instanceof JmIntimateApplyNotice) {
            // Push 600005 does nothing but reload the current player's list; the notice's contents
            // are not read.
            this.queryIntimates(this.getCurrentPlayerId());
        }

    }

    public final void handleApplyResult(MessageNano data) {
        if (data != null && data instanceof JmIntimateApplyNotice) {
            JmIntimateApplyNotice notice = (JmIntimateApplyNotice) data;
            Logger.infoFormatted("IntimateService", "handleApplyResult data = %s", new Object[]{notice.toString()});
            // Only an agreed reply refreshes the list. The user id is looked up the same way
            // getCurrentPlayerId does it.
            if (notice.agree) {
                this.queryIntimates(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId());
            }

            // The notice is dispatched whether the reply was agree or refuse; listeners read agree
            // from the notice.
            this.dispatchEvent(new IntimateApplyHolder(notice));
        }

    }

    public final void handleIntimateApply(MessageNano data) {
        if (data != null && data instanceof JmIntimateApplyNotice) {
            JmIntimateApplyNotice notice = (JmIntimateApplyNotice) data;
            Logger.infoFormatted("IntimateService", "handleIntimateApply data = %s", new Object[]{notice.toString()});
            // An incoming application is only forwarded as an event. No request or cache change
            // happens until replyApplyIntimate is called.
            this.dispatchEvent(new IntimateApplyNoticeHolder(notice));
        }

    }

    public final void handleIntimateFriend(MessageNano data) {
        if (data != null && data instanceof JmIntimateFriendBC) {
            JmIntimateFriendBC msg = (JmIntimateFriendBC) data;
            // A broadcast without a msg body is logged and dropped, with no event and no refresh.
            if (msg.msg == null) {
                Logger.info("IntimateService", "handleIntimateFriend data = is null");
                return;
            }

            Logger.infoFormatted("IntimateService", "handleIntimateFriend data = %s", new Object[]{msg.msg.toString()});
            // The message event goes out before the gift lookup, so listeners get it even when the
            // gift is missing below.
            this.dispatchEvent(new IntimateMsgHolder(msg.msg));
            GiftManager giftManager = ServiceLocator.getService(GiftManager.class);
            // The message's type2 field is used as the gift id for the lookup.
            JMGiftsBean giftsBean = giftManager.getGiftDataManager().getGiftById(msg.msg.type2);
            if (giftsBean == null) {
                Logger.errorFormatted("IntimateService", "No such gift resource id %d", new Object[]{msg.msg.type2});
                // An unknown gift id returns early, which skips both the animation event and the
                // list refresh at the end.
                return;
            }

            JMGiftAnimBean giftAnimBean = GiftAnimFactory.create(msg.msg, giftsBean);
            // The factory may return null. In that case only the animation event is skipped, and
            // the list is still refreshed.
            if (giftAnimBean != null) {
                this.dispatchEvent(new IntimateGiftAnimHolder(giftAnimBean));
            }

            // The list is reloaded for the message's playerId. The cache changes only if that id
            // is the current player; otherwise only the EmptyIntimateStatus event for that player
            // is dispatched.
            this.queryIntimates(msg.msg.playerId);
        }

    }

    public final void handleIntimateChair(MessageNano data) {
        if (data != null && data instanceof JmBroadcastIntimateSitChair) {
            JmBroadcastIntimateSitChair chair = (JmBroadcastIntimateSitChair) data;
            Logger.infoFormatted("IntimateService", "handleIntimateChair data = %s", new Object[]{chair.toString()});
            // Chair broadcasts are forwarded unchanged as an event; no state is touched.
            this.dispatchEvent(new IntimateSitChairHolder(chair));
        }

    }

    public final void handleIntimateExpVal(MessageNano data) {
        // instanceof is false for null, so a null message is ignored here as well.
        if (data instanceof JmBroadcastIntimateVal) {
            JmBroadcastIntimateVal val = (JmBroadcastIntimateVal) data;
            Logger.infoFormatted("IntimateService", "handleIntimateExpVal val = %s", new Object[]{val.toString()});
            // The room tip is shown before the value event is dispatched.
            this.sendExpValTalk(val);
            this.dispatchEvent(new IntimateValueHolder(val));
        }

    }

    public final void handleIntimateUpLevel(MessageNano data) {
        if (data instanceof JmBroadcastIntimateLevel) {
            JmBroadcastIntimateLevel level = (JmBroadcastIntimateLevel) data;
            Logger.infoFormatted("IntimateService", "handleIntimateUpLevel data = %s", new Object[]{level.toString()});
            // The level-up chat line is added to the room talk before the level event is
            // dispatched.
            this.sendLevelUpTalk(level);
            this.dispatchEvent(new IntimateLevelHolder(level));
        }

    }

    public final void sendExpValTalk(JmBroadcastIntimateVal data) {
        RoomComponentProvider provider = ServiceLocator.getService(RoomComponentProvider.class);
        // Passes the server-supplied content text straight to the current room's talk controller
        // as a tip.
        provider.getRoomBasicMgr().getTalkCtrl().onTipShown(data.content);
    }

    public final void sendLevelUpTalk(JmBroadcastIntimateLevel data) {
        JMTalkBean bean = new JMTalkBean();
        // The chat bean names the friend as the target and the player as the speaker, and carries
        // expLevel as its value.
        bean.setToId(data.friendId);
        bean.setToName(data.friendName);
        bean.setName(data.playerName);
        bean.setValue(data.expLevel);
        // The message is built with the player's id and message type 22, then handed to the room
        // talk controller.
        JMTalkMessage message = new JMTalkMessage(data.playerId);
        message.setType(22);
        message.setData(bean);
        RoomComponentProvider provider = ServiceLocator.getService(RoomComponentProvider.class);
        provider.getRoomBasicMgr().getTalkCtrl().addMessage(message);
    }

    public final long getCurrentPlayerId() {
        // The id is looked up from the user session on every call rather than cached, so it always
        // follows the current session.
        IJMUserService userService = ServiceLocator.getService(IJMUserService.class);
        return userService.getUserSession().getUserInfo().getId();
    }

    @Override
    public void queryIntimates(long playerId) {
        Logger.infoFormatted("IntimateService", "queryIntimates list and slot playerId=%d", new Object[]{playerId});
        JmIntimateListReq req = new JmIntimateListReq();
        req.playerId = playerId;
        (new IntimateListRequest(req) {
            @Override
            public void onResponse(JmIntimateListRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // Arrays.asList wraps the response array in a fixed-size list with no copy. The
                // same list is used for the cache refill and for the event.
                List<JmIntimateFriend> friends = Arrays.asList(response.list);
                // The signed-in player's own friends and slots are kept; any player's are told.
                if (playerId == JMIntimateService.this.getCurrentPlayerId()) {
                    // The cache is cleared and refilled in place rather than replaced, so the
                    // instance held by getIntiFriendList callers stays current.
                    JMIntimateService.this.mIntimateFriends.clear();
                    JMIntimateService.this.mIntimateFriends.addAll(friends);
                    JMIntimateService.this.mIntimateFriendEmtpySlot = response.emptySlot;
                    JMIntimateService.this.mIntimateFriendAllSlot = response.allSlot;
                }
                // The event is dispatched for every queried player, the current one included. It
                // carries the friend list and the total slot count, but not the empty slot count.
                JMIntimateService.this.dispatchEvent(new EmptyIntimateStatus(playerId, friends, response.allSlot));
            }
        }).execute();
    }

    @Override
    public void getIntimateConfig() {
        Logger.info("IntimateService", "GetIntimateConfig");
        (new GetIntimateConfigRequest(new JmGetIntimateConfigReq()) {
            @Override
            public void onResponse(JmGetIntimateConfigRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A null conf leaves the map as it was. Otherwise the entries are merged in by key
                // and none are removed.
                if (response.conf != null) {
                    JMIntimateService.this.mIntimateConfMap.putAll(response.conf);
                }
                // The event goes out after every response, even one with no conf.
                JMIntimateService.this.dispatchEvent(new IntimateNoOpA());
            }
        }).execute();
    }

    @Override
    public JmIntimateConfExt getIntimateByType(int type) {
        if (this.mIntimateConfMap == null) {
            this.getIntimateConfig();
        }

        // Returns null when no entry exists for the type, for example before the first config
        // response has been merged in. The int key is autoboxed for the lookup.
        return this.mIntimateConfMap.get(type);
    }

    public int getIntimateFriendSlot() {
        // The total slot count from the last current-player list response, or 0 before the first
        // one.
        return this.mIntimateFriendAllSlot;
    }
}
