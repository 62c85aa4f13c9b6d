/*
 * Keeps the room's scene player list in step with server broadcasts and turns player entries into
 * local chat notices. Subscribed handlers update the list, the owner's online state and the local
 * user's flags when players enter, leave, or change level, admin role, presenter role, icon or
 * name, and some of them post derived events. After entering a room, initPlayerList fetches the
 * full list on the handler and stores it. It then sets owner presence and runs the local user's
 * enter effect, intimate-friend notice and VIP effect. The handlers read the RoomStore given
 * through setRoomSession, so it must be set before events arrive.
 */
package chair;

import android.os.SystemClock;
import android.text.TextUtils;

import app.account.IUserProfile;
import org.greenrobot.eventbus.Subscribe;
import app.checkin.CardTheme;
import app.checkin.ConfigResponse;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.app.room.privilege.bean.PrivilegeItemInfo;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.RoomStore;
import com.tellalor.sing.service.room.basicmgr.BaseRoomCtrl;
import com.tellalor.sing.service.room.basicmgr.CodeHolder;
import com.tellalor.sing.service.room.basicmgr.CountHolder;
import com.tellalor.sing.service.room.basicmgr.EmptyMateNotice;
import com.tellalor.sing.service.room.basicmgr.IntLongPair;
import com.tellalor.sing.service.room.basicmgr.PlayerEnterHolder;
import com.tellalor.sing.service.room.basicmgr.PlayerListHolder;
import com.tellalor.sing.service.room.basicmgr.PlayerListReadyEvent;
import com.tellalor.sing.service.room.basicmgr.PlayerNameHolder;
import com.tellalor.sing.service.room.basicmgr.RoomInfoRecord;
import com.tellalor.sing.service.room.basicmgr.RoomMessageInfo;
import com.tellalor.sing.service.room.basicmgr.RoomSessionHandler;
import com.tellalor.sing.service.room.basicmgr.RoomTalkController;
import com.tellalor.sing.service.room.basicmgr.SelfEnterEffectEvent;
import com.tellalor.sing.service.room.basicmgr.UpdateIconHolder;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.service.user.userbasicapi.IJMProfileManager;
import com.dravivo.common.R;
import app.display2.MmkvPrefs;
import event.EventBus;
import app.init.AppEnv;
import intimate.IntimateService;
import app.log.Logger;
import app.model2.CharmLevelChangeEvent;
import app.model2.WealthLevelChangeEvent;
import app.net.request.RoomRequest2;
import roomsession.RoomTicket;
import app.service.ServiceLocator;
import task.PrioritizedTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pb.nano.JmCommonExt;
import pb.nano.JmFriendExt;
import pb.nano.JmRoomExt;

public class UserListController extends BaseRoomCtrl implements RoomSessionHandler {
    /**
     * Tag passed to the logger by most calls here; a few calls use their own tag strings.
     */
    public String logTag = "JMUserListCtrl";
    /**
     * Receives the enter, follow and intimate-friend notices through addToLocalChatWithNoDelay;
     * the admin notice instead goes through the talk controller fetched from the room component
     * provider.
     */
    public RoomTalkController talkCtrl;
    /**
     * Shared room state that every handler reads and writes; it is set by setRoomSession and is
     * null until then.
     */
    public RoomStore roomSession;

    private static final long ENTER_RIDE_GAP_TIME_MILLIS = 60 * 1000;
    /**
     * Minimum gap between two ride displays for the same owner and player pair, compared against
     * elapsed realtime in showEnterEffect; it is public and mutable, so the 60 second default can
     * be changed per instance.
     */
    public long enterRideIntervalMs = ENTER_RIDE_GAP_TIME_MILLIS;

    public UserListController(RoomTalkController talkCtrl) {
        this.talkCtrl = talkCtrl;
    }

    /**
     * Stores the player's charm level in the scene list and, when that player owns the room,
     * mirrors it into the owner info's rank.
     */
    @Subscribe
    public void OnCharmLevelChange(CharmLevelChangeEvent evt) {
        roomSession.getScenePlayerList().setCharmLevel(evt.getPlayerInfo().id, evt.getPlayerInfo().charmLevel);

        if (roomSession.getRoomInfo().getOwnerId() == evt.getPlayerInfo().id) {
            roomSession.getOwnerInfo().setRank(evt.getPlayerInfo().charmLevel);
        }
    }

    /**
     * Stores the player's wealth level in the scene list and, when that player owns the room,
     * mirrors it into the owner info's level.
     */
    @Subscribe
    public void OnWealthLevelChange(WealthLevelChangeEvent evt) {
        roomSession.getScenePlayerList().setWealthLevel(evt.getPlayerInfo().id, evt.getPlayerInfo().wealthLevel);

        if (roomSession.getRoomInfo().getOwnerId() == evt.getPlayerInfo().id) {
            roomSession.getOwnerInfo().setLevel(evt.getPlayerInfo().wealthLevel);
        }
    }

    /**
     * Records the new admin type in the scene list for any player. Only when the target is the
     * local user does it also update self info and add a chat notice. IntLongPair(adminType,
     * playerId) is posted in both cases, so listeners see every change.
     */
    @Subscribe
    public void adminChangeEvent(JmRoomExt.JmBroadcastSetRoomAdmin evt) {
        roomSession.getScenePlayerList().setAdminType(evt.playerId, evt.adminType);

        if (evt.playerId == roomSession.getSelfInfo().getSelfId()) {
            roomSession.getSelfInfo().setSelfAdminType(evt.adminType);
            // Any of these four type codes counts as granted, which picks the set-admin text with
            // the player's name; any other code picks the cancel text with the manager's name.
            boolean isAdmin = evt.adminType == 30
                    || evt.adminType == 20
                    || evt.adminType == 40
                    || evt.adminType == 21;
            String notice = isAdmin ? AppEnv.getFormattedString(R.string.SetAdmin_Notifi, evt.playerName)
                    : AppEnv.getFormattedString(R.string.CancelAdmin_Notifi, evt.managerName);

            JMTalkMessage msg = new JMTalkMessage(evt.playerId);
            JMTalkBean bean = new JMTalkBean();
            msg.setContent(notice);
            msg.setData(bean);
            msg.setType(1);

            // This notice goes through the talk controller's send path rather than the local-chat
            // call used by the other notices here.
            ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().onSendMessage(msg);
        }
        EventBus.post(new IntLongPair(evt.adminType, evt.playerId));
    }

    /**
     * opt equal to 1 sets the presenter flag and any other value clears it: in the scene list, in
     * self info when the target is the local user, and on the chair occupant. A CountHolder with
     * the chair index is posted only when the player sits in a chair whose index is found, meaning
     * zero or above.
     */
    @Subscribe
    public void broadcastPresenterChange(JmRoomExt.JmBroadcastPresenter evt) {
        roomSession.getScenePlayerList().setPresenter(evt.playerId, evt.opt == 1);
        if (evt.playerId == roomSession.getSelfInfo().getSelfId()) {
            roomSession.getSelfInfo().setSelfPresenter(evt.opt == 1);
        }

        JmRoomExt.JmScenePlayer scenePlayer = roomSession.getChairManager()
                .findPlayerInChair(evt.playerId);
        if (scenePlayer != null) {
            scenePlayer.isPresenter = evt.opt == 1;
            int position = roomSession.getChairManager().findChairIndexByPlayer(scenePlayer.id);
            if (position >= 0) {
                EventBus.post(new CountHolder(position));
            }
        }
    }

    /**
     * Builds the entry notices for another player: the enter effect first, then a follow notice
     * when followId is positive, then an intimate-friend notice. Here it is called only from
     * onPlayerEnter, for players reported absent with positive ids.
     */
    @SuppressWarnings("boxing")
    public void addPlayer(JmRoomExt.JmBroadcastPlayerEnter playerEnter) {
        JmRoomExt.JmScenePlayer player = playerEnter.player;
        Logger.info(logTag, "AddPlayer playerEnter.followType = " + playerEnter.followType);
        Logger.info(logTag, "AddPlayer, player = " + player.id);
        showEnterEffect(player);

        if (playerEnter.followId > 0) {
            Logger.infoMessage("WOOHOO---addPlayer()--_followEnterShow");
            // Type 1 passes followName unchanged. Other types replace it with the Mystery string
            // when the followed user is anonymous. showFollowEnter masks the entering player's own
            // name separately.
            if (playerEnter.followType == 1) {
                showFollowEnter(player, playerEnter.followId, playerEnter.followName, playerEnter.followMsg,
                        playerEnter.modName, 1, playerEnter.followIsAnon);
            } else {
                String userName = playerEnter.followName;
                if (playerEnter.followIsAnon) {
                    userName = AppEnv.getString(R.string.Mystery);
                }
                showFollowEnter(player, playerEnter.followId, userName, playerEnter.followMsg, playerEnter.modName, playerEnter.followType, playerEnter.followIsAnon);
            }
        }
        //是挚友就提示
        showIntimateFriendEnter(playerEnter.player.id);
    }

    /**
     * Sets owner presence in the session and posts EmptyMateNotice in both cases, so listeners
     * refresh even when the state did not change.
     */
    public void onRoomOwnerOnlineChange(boolean online) {
        if (online) {
            Logger.info("RoomService_userListLog", " roomOwner is online ");
            roomSession.getOwnerInfo().setOnline(true);
        } else {
            Logger.info("RoomService_userListLog", " roomOwner is not  online ");
            roomSession.getOwnerInfo().setOnline(false);
        }
        EventBus.post(new EmptyMateNotice());
    }

    // Shows the local user's own enter effect unless the user owns the room
    public final void doEnterEffect() {
        Logger.info(logTag, "WOOHOO---_doEnterEffect()");
        // On a rejoin nothing is shown, not even intimate friends online.
        if (roomSession.getTicket().isRejoin()) {
            return;
        }

        if (!roomSession.getSelfInfo().isSelfOwner()) {
            Logger.info(logTag, "WOOHOO---_doEnterEffect--不是房主");
            // Builds a scene player from the local user's profile, because onPlayerEnter skips the
            // local user's own entry and so it never passes through addPlayer.
            JmRoomExt.JmScenePlayer player = new JmRoomExt.JmScenePlayer();
            player.id = roomSession.getSelfInfo().getSelfId();
            player.wealthLevel = ServiceLocator.getService(IJMUserService.class).
                    getUserSession().getUserInfo().getWealthLevel();
            player.name = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getName();
            player.flags = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getFlag();
            player.flags2 = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getFlag2();
            player.effect = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getEffect();
            player.userPrivilege = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().
                    getUserPrivilege();
            player.vipLevel = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getVipLevel();
            player.isAnon = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().isInRoomAnon();

            //显示进场特效
            showEnterEffect(player);
            //显示挚友上线
            showIntimateFriendsOnline(roomSession.getSelfInfo().getSelfId());

            // Follow notice from the ticket. Mode 3 needs a non-empty source: mode 3 with an empty
            // source shows nothing, while any other mode with a positive followId shows the notice
            // whatever the source.
            RoomTicket roomTicket = roomSession.getTicket();
            if (roomTicket.getFollowId() > 0) {
                if (roomTicket.getMode() == 3) {
                    if (!TextUtils.isEmpty(roomTicket.getSource())) {
                        showFollowEnter(player, roomTicket.getFollowId(),
                                roomTicket.getFollowName(), roomTicket.getSource(),
                                roomTicket.getTag(), roomTicket.getMode(), false);
                    }
                } else {
                    showFollowEnter(player, roomTicket.getFollowId(),
                            roomTicket.getFollowName(), roomTicket.getSource(),
                            roomTicket.getTag(), roomTicket.getMode(), false);
                }
            }

            // The self enter-effect event is posted only when the local user has enter effects.
            if (player.effect != null && player.effect.length > 0) {
                EventBus.post(new SelfEnterEffectEvent());
            }
        } else {
            // The owner gets no enter effect but still sees which intimate friends are present.
            showIntimateFriendsOnline(roomSession.getSelfInfo().getSelfId());
        }

    }


    /**
     * 显示进场特效
     */
    public void showEnterEffect(JmRoomExt.JmScenePlayer player) {
        long playerId = player.id;
        Logger.debug(logTag, "enterEffectShow---" + "用户进房" + ",id=" + playerId);
        if (player.userPrivilege != null) {
            Logger.info(logTag, "进房用户的特权大小:" + player.userPrivilege.length);
        }
        JMTalkMessage jMTalkMessage = new JMTalkMessage(playerId);
        jMTalkMessage.setContent("");
        jMTalkMessage.setIntoType(getIntimateType(playerId));

        JMTalkBean bean = new JMTalkBean();
        bean.setName(player.name);
        bean.setWealthLevel(player.wealthLevel);
        bean.setCreateAt(player.createAt);
        bean.setNewUser(player.isNewUser);
        bean.setAnon(player.isAnon);
        bean.vipLevel = player.vipLevel;
        jMTalkMessage.setData(bean);
        jMTalkMessage.setType(10);

        String roomId = "" + ServiceLocator.getService(RoomComponentProvider.class)
                .getRoomSession()
                .getRoomInfo()
                .getOwnerId();
        // The key joins owner id and player id with no separator; for example, owner 12 and player
        // 345 give LAST_ENTER_ROOM_MSG_12345.
        String lastEnterRoomKey = "LAST_ENTER_ROOM_MSG_" + roomId + playerId;
        long lastEnterRoomTime = MmkvPrefs.getLong2(lastEnterRoomKey, 0L);
        long currentTime = SystemClock.elapsedRealtime();
        // An absent key reads as 0. With the 60000 ms default: a stored 100000 and a current
        // 130000 give a gap of 30000, so no ride is shown and the stored time stays. At 170000 the
        // gap is 70000, so the ride shows and the time is rewritten.
        boolean shouldShowRide = currentTime - lastEnterRoomTime > enterRideIntervalMs;
        Logger.info(logTag, "should show ride:" + shouldShowRide);
        bean.shouldShowRide = shouldShowRide;
        if (shouldShowRide) {
            // Only a shown ride restarts the window, so repeated entries within the gap do not
            // extend it.
            MmkvPrefs.putLong(lastEnterRoomKey, SystemClock.elapsedRealtime());
        }
        //进房广播 特权车辆处理
        if (player.userPrivilege != null && player.userPrivilege.length > 0) {
            for (JmCommonExt.UserPrivilege userPrivilege : player.userPrivilege) {
                // Only the first privilege whose type code is "2" becomes the car privilege; the
                // break skips any later ones.
                if ("2".equals(userPrivilege.privilegeTypeCode)) {
                    PrivilegeItemInfo itemInfo = new PrivilegeItemInfo(userPrivilege);
                    bean.setCarPrivilege(itemInfo);
                    break;
                }
            }
        }
        jMTalkMessage.setFlags(player.flags);
        if (player.effect != null && player.effect.length > 0) {
            // Effects are attached only when present; otherwise the bean keeps whatever it holds
            // by default.
            bean.setEffects(Arrays.asList(player.effect));
        }
        talkCtrl.addToLocalChatWithNoDelay(jMTalkMessage);
    }


    /**
     * Builds a type 20 talk message linking the entering player to the followed user. The entering
     * name is replaced by the Mystery string when the player is anonymous, while followName is
     * used as given. source becomes the follow message and tag becomes the mode name.
     */
    public void showFollowEnter(JmRoomExt.JmScenePlayer player, long followId, String followName,
                                String source, String tag, int followType, boolean followIsAnon) {
        Logger.infoMessage("WOOHOO---_followEnterShow()");
        JMTalkMessage jMTalkMessage = new JMTalkMessage(player.id);
        jMTalkMessage.setContent("");

        JMTalkBean bean = new JMTalkBean();
        bean.setName(player.isAnon ? AppEnv.getString(R.string.Mystery) : player.name);
        bean.setWealthLevel(player.wealthLevel);
        bean.setFollowId(followId);
        bean.setFollowType(followType);
        bean.setFollowName(followName);
        bean.setFollowMsg(source);
        bean.setModeName(tag);
        bean.setAnon(player.isAnon);
        bean.setFollowIsAnon(followIsAnon);
        bean.vipLevel = player.vipLevel;

        jMTalkMessage.setData(bean);
        jMTalkMessage.setFlags(player.flags);
        jMTalkMessage.setFlags2(player.flags2);

        jMTalkMessage.setType(20);
        talkCtrl.addToLocalChatWithNoDelay(jMTalkMessage);

    }

    /*******************************service Call back*******************/
    @Override
    public void leaveRoom() {
        // Refetches the list; requestPlayerList only posts the result and does not rewrite the
        // session's scene list.
        requestPlayerList();
    }

    @Override
    public void enterUserRoom(long playerId, String name, int page, String source, String messgae) {
        // Always passes mode 3, which is carried back to RoomMessageInfo listeners.
        requestFriendRoomId(playerId, name, page, source, 3, messgae);
    }


    @Override
    public JmRoomExt.JmScenePlayer getPlayer(long playerId) {
        // Callers in this class treat a null result as the player not being in the room.
        return roomSession.getScenePlayerList().getPlayerById(playerId);
    }

    @Override
    public void resetUserList() {
        requestPlayerList();
    }

    @Override
    public void onEnterRoom(JmRoomExt.JmEnterRoomRes res) {
        // The base class handles the response first; the player list is then loaded on the
        // handler.
        super.onEnterRoom(res);
        Logger.warn("RoomService_enterRoomLog", "onEnterRoom--->_initPlayerList()");
        initPlayerList();
    }

    /**********************
     * event bus calling back*************
     */
    @Subscribe
    public void onPlayerEnter(JmRoomExt.JmBroadcastPlayerEnter playerEnter) {
        Logger.infoFormatted(logTag, "WOOHOO_ROOM---有用户进房onPlayerEnter uid: %d ", playerEnter.player.id);
        Logger.debugFormatted(logTag, " 进房广播中用户特权大小: %d ", playerEnter.player.userPrivilege.length);
        // The viewer count from the broadcast is stored through setRoomLevel.
        roomSession.getRoomInfo().setRoomLevel(playerEnter.viewerNum);
        JmRoomExt.JmScenePlayer player = playerEnter.player;
        // The local user's own entry is skipped here; its effect comes from doEnterEffect after
        // the list loads.
        if (player.id != roomSession.getSelfInfo().getSelfId()) {
            Logger.info(logTag, " onPlayerEnter is not self, show effect");
            roomSession.getScenePlayerList().putPlayer(playerEnter.player);
            JmRoomExt.JmScenePlayer scenePlayer = roomSession.getScenePlayerList().findPlayer(player.id);
            Logger.info(logTag, " scenePlayer == null:" + (scenePlayer == null));
            // Notices, owner presence and PlayerEnterHolder follow only when findPlayer reports
            // the player absent, so a broadcast for a player already found changes nothing beyond
            // putPlayer.
            if (scenePlayer == null) {
                roomSession.getScenePlayerList().addPlayer(player);
                // Only entries with admin type 30 or 20, or with positive wealth, trigger a
                // resort; others keep the place addPlayer gave them.
                if (player.adminType == 30 || player.adminType == 20 ||
                        player.wealthLevel > 0) {
                    roomSession.getScenePlayerList().resortPlayers();
                }

                if (playerEnter.player.id == roomSession.getRoomInfo().getOwnerId()) {
                    onRoomOwnerOnlineChange(true);
                }

                // Ids of zero or below get no entry notices, but they are still added and
                // announced through PlayerEnterHolder.
                if (player.id > 0) {
                    Logger.info(logTag, "只有不在房间在线列表的用户才会显示进房提示");
                    Logger.info(logTag, " player.id > 0, show effect AddPlayer()");
                    addPlayer(playerEnter);
                }

                EventBus.post(new PlayerEnterHolder(playerEnter));
            }
        } else {
            Logger.info(logTag, " onPlayerEnter is self not show effect");
        }
    }

    @Subscribe
    public void onPlayerLeave(JmRoomExt.JmBroadcastPlayerLeave playerLeave) {
        Logger.infoFormatted(logTag, " onPlayerLeave uid: %d ", playerLeave.playerId);
        // Updates the viewer count, then removes the player through both removal methods of the
        // scene list.
        roomSession.getRoomInfo().setRoomLevel(playerLeave.viewerNum);
        roomSession.getScenePlayerList().removePlayerById(playerLeave.playerId);
        roomSession.getScenePlayerList().removePlayer(playerLeave.playerId);
        // 房主离开，不在线
        if (playerLeave.playerId == (roomSession.getRoomInfo().getOwnerId())) {
            onRoomOwnerOnlineChange(false);
        }
    }

    @Subscribe
    public void onUserInRoomIconChange(UpdateIconHolder playerUpdateIcon) {
        // Only players already in the list are updated; unknown ids are ignored.
        long playerId = playerUpdateIcon.getUpdateIcon().playerId;
        JmRoomExt.JmScenePlayer player = roomSession.getScenePlayerList().findPlayer(playerId);
        if (null != player) {
            player.icon = playerUpdateIcon.getUpdateIcon().icon;
        }
    }

    @Subscribe
    public void onUserInRoomNameChange(PlayerNameHolder playerUpdateName) {
        // Only players already in the list are renamed; unknown ids are ignored.
        long playerId = playerUpdateName.getBroadcast().id;
        JmRoomExt.JmScenePlayer player = roomSession.getScenePlayerList().findPlayer(playerId);
        if (null != player) {
            player.name = playerUpdateName.getBroadcast().name;
        }
    }

    @Override
    public void release() {
        // Sends a cancel-receive-window request; both callbacks only defer to the base request, so
        // nothing here depends on its outcome.
        new RoomRequest2.CancelReceiveWindowRequest(new JmRoomExt.JmCancelReceiveWindowReq()) {
            @Override
            public void onResponse(JmRoomExt.JmCancelReceiveWindowRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
            }

            @Override
            public void onError(
                    DataException exception,
                    PrioritizedTask<?, ?> task) {
                super.onError(exception, task);
            }
        }.execute();
    }

    @Override
    public void onLeaveRoom() {
        super.onLeaveRoom();
    }

    @Override
    public void setRoomSession(RoomStore store) {
        this.roomSession = store;
    }

    /**
     * 获取亲密用户类型
     */
    public final int getIntimateType(long userId) {
        // Returns 0 for the local user and for anyone without an intimate friend record; otherwise
        // it returns the record's type.
        int intimateType = 0;
        if (userId == roomSession.getSelfInfo().getSelfId()) {
            return intimateType;
        }
        JmFriendExt.JmIntimateFriend intimateFriend = ServiceLocator.getService(IntimateService.class).getIntimateFriend(userId);
        if (intimateFriend != null) {
            intimateType = intimateFriend.type;
        }
        return intimateType;
    }

    public void requestPlayerList() {
        // The request is started from a task posted to the controller's handler. The response
        // posts PlayerListHolder with the list and its length, and an error posts CodeHolder(-1).
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                new RoomRequest2.GetPlayerListRequest(new JmRoomExt.JmRoomPlayerListReq()) {
                    @Override
                    public void onResponse(JmRoomExt.JmPlayerListRes response, boolean fromCache) {
                        EventBus.post(new PlayerListHolder(Arrays.asList(response.value), response.value.length));
                    }

                    @Override
                    public void onError(DataException exception, boolean fromCache) {
                        EventBus.post(new CodeHolder(-1));
                    }
                }.execute();
            }
        });
    }

    /**
     * Asks for the room id of playerId and answers through RoomMessageInfo in both callbacks:
     * success with the returned room id, or failure with room id 0. Page, name, source, mode and
     * message are carried back unchanged.
     */
    public final void requestFriendRoomId(final long playerId, final String name, final int page,
                                          final String source, int mode, final String messgae) {
        JmRoomExt.JmBroadFriendRoomIdReq req = new JmRoomExt.JmBroadFriendRoomIdReq();
        req.playerId = playerId;
        new RoomRequest2.BroadFriendRoomIdRequest(req) {
            @Override
            public void onResponse(JmRoomExt.JmBroadFriendRoomIdRes response,
                                   boolean fromCache) {
                super.onResponse(response, fromCache);
                EventBus.post(new RoomMessageInfo(true, page, playerId, response.roomId, name, source, mode, messgae));
            }

            @Override
            public void onError(DataException exception,
                                PrioritizedTask<?, ?> task) {
                super.onError(exception, task);
                EventBus.post(new RoomMessageInfo(false, page, playerId, 0L, name, source, mode, messgae));
            }
        }.execute();
    }


    /**
     * Runs on the handler after entering a room; an error posts CodeHolder(-1) and leaves the
     * scene list as it was.
     */
    public void initPlayerList() {
        Logger.warn(logTag, "start initPlayerList");
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                JmRoomExt.JmRoomPlayerListReq req = new JmRoomExt.JmRoomPlayerListReq();
                new RoomRequest2.GetPlayerListRequest(req) {
                    @Override
                    public void onError(DataException exception, boolean fromCache) {
                        EventBus.post(new CodeHolder(-1));
                        Logger.errorFormatted(logTag, " initPlayerList  --error: %s errorCode: %d ", exception.toString(), exception.getErrorCode());
                    }

                    @Override
                    public void onResponse(JmRoomExt.JmPlayerListRes res, boolean fromCache) {
                        //将所有用户添加进列表
                        roomSession.getScenePlayerList().resetPlayers(res.value);
                        // Owner presence comes from the fresh list: an owner found in it means
                        // online, and a missing owner means offline.
                        JmRoomExt.JmScenePlayer owner = roomSession.getScenePlayerList().getPlayerById(roomSession.getRoomInfo().getOwnerId());
                        onRoomOwnerOnlineChange(owner != null);
                        Logger.debug(logTag, "initPlayerList-->doEnterEffect()");
                        // The list must be reset before doEnterEffect, because its intimate-friend
                        // notice looks friends up in that list. PlayerListReadyEvent is posted
                        // last, after the notices and the VIP record.
                        doEnterEffect();
                        postVipEffectMessage();
                        EventBus.post(new PlayerListReadyEvent());
                        Logger.infoFormatted(logTag, " initPlayerList  success size:%d ", res.value.length);
                    }
                }.execute();
            }
        });
    }

    @SuppressWarnings("boxing")
    public final String joinNames(List<String> names) {
        if (names == null) {
            return null;
        }
        StringBuilder nameBuilder = new StringBuilder();
        boolean firstTime = true;
        for (String name : names) {
            if (firstTime) {
                firstTime = false;
            } else {
                nameBuilder.append(",");
            }
            nameBuilder.append(name);
        }
        return nameBuilder.toString();
    }

    /**
     * Returns without posting when the profile or profile manager is missing, or when the VIP
     * level is 0 or less.
     */
    public final void postVipEffectMessage() {
        IUserProfile userProfile = ServiceLocator.getService(IJMUserService.class)
                .getUserSession().getUserInfo();
        IJMProfileManager profileManager = ServiceLocator.getService(IJMUserService.class)
                .getUserBasicMgr().getProfileManager();
        if (userProfile == null || profileManager == null) {
            return;
        }
        int vipLevel = userProfile.getVipLevel();
        if (vipLevel <= 0) {
            return;
        }
        // Fills the record from the local profile: the id goes into createTime, the name into
        // name, the icon into cover, the VIP level into id, and in-room anonymity into locked.
        RoomInfoRecord roomInfoRecord = new RoomInfoRecord();
        roomInfoRecord.createTime = userProfile.getId();
        roomInfoRecord.name = userProfile.getName();
        roomInfoRecord.cover = userProfile.getIcon();
        roomInfoRecord.id = userProfile.getVipLevel();
        roomInfoRecord.locked = userProfile.isInRoomAnon();

        ConfigResponse vipConfig = profileManager.getVipConfig();
        if (vipConfig != null) {
            CardTheme target = null;
            // Picks the first theme whose level equals the VIP level; with level 3 and themes at
            // levels 1, 3, 3, the first level 3 theme wins.
            for (CardTheme theme : vipConfig.conf) {
                if (theme.level == vipLevel) {
                    target = theme;
                    break;
                }
            }
            if (target != null) {
                roomInfoRecord.notice = "";
                roomInfoRecord.owner = target.effectBg;
            }
            // Posted whenever a VIP config exists, even with no matching theme; in that case
            // notice and owner are not set here.
            EventBus.post(roomInfoRecord);
        }
    }

    /**
     * Sends one notice naming the entering player when that player is an intimate friend already
     * in the scene list. The local user is excluded, and the loop stops at the first match, so the
     * name list holds at most one entry.
     */
    public final void showIntimateFriendEnter(long playerId) {
        List<String> intimateNameLst = new ArrayList<String>();
        List<JmFriendExt.JmIntimateFriend> intimateFriendLst = ServiceLocator.getService(IntimateService.class).getIntiFriendList();
        int length = intimateFriendLst.size();
        intimateNameLst.clear();
        for (int i = 0; i < length; i++) {
            JmFriendExt.JmIntimateFriend friend = intimateFriendLst.get(i);
            JmRoomExt.JmScenePlayer player = getPlayer(friend.friendId);
            if (player != null) {
                if (playerId != roomSession.getSelfInfo().getSelfId() && friend.friendId == playerId) {
                    intimateNameLst.add(player.name);
                    break;
                }
            }
        }

        if (intimateNameLst.size() > 0) {
            sendTalkMessage(playerId, joinNames(intimateNameLst), 100);
        }
    }

    /**
     * 显示挚友上线
     */
    public void showIntimateFriendsOnline(long playerId) {
        // Names every intimate friend currently in the scene list, in friend-list order, and sends
        // them as one comma-joined notice; nothing is sent when none of them are present.
        List<String> intimateNameLst = new ArrayList<String>();
        List<JmFriendExt.JmIntimateFriend> intimateFriendLst = ServiceLocator.getService(IntimateService.class).getIntiFriendList();
        int length = intimateFriendLst.size();
        intimateNameLst.clear();
        for (int i = 0; i < length; i++) {
            JmFriendExt.JmIntimateFriend friend = intimateFriendLst.get(i);
            JmRoomExt.JmScenePlayer player = getPlayer(friend.friendId);
            if (player != null) {
                intimateNameLst.add(player.name);
            }
        }

        if (intimateNameLst.size() > 0) {
            sendTalkMessage(playerId, joinNames(intimateNameLst), 100);
        }
    }

    /**
     * The type argument goes into the bean's value, while the message type stays 1; both callers
     * in this class pass 100.
     */
    public void sendTalkMessage(long playerId, String name, int type) {
        JMTalkMessage jMTalkMessage = new JMTalkMessage(playerId);
        jMTalkMessage.setContent(name);
        JMTalkBean bean = new JMTalkBean();
        bean.setValue(type);
        jMTalkMessage.setData(bean);
        jMTalkMessage.setType(1);
        talkCtrl.addToLocalChatWithNoDelay(jMTalkMessage);
    }
}
