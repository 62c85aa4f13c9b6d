/*
 * Keeps the room's local chair list in step with server chair broadcasts and audio events, and
 * announces each change on the event bus. Each handler edits the JmChair records held by the room
 * store's chair manager. It then updates the local user's master info (on chair, ban speak, speak
 * on/off, chair index) and posts a specific event for listeners. Several handlers also pass the
 * change on to the ChairCallback given to setCallback, so that must be set before those handlers
 * run. Seat changes go through updateChairData, then updateSpeakPermission and
 * refreshChairPermissions, which recompute readiness and the local user's chair index. Subclasses
 * override the readiness, permission and lock rules for particular seat layouts.
 */
package app.room.chair;

import org.koin.java.KoinJavaComponent;
import com.tellalor.sing.app.room.api.IRoomBizProvider;
import com.dalsarel.data.SharedData;
import com.tellalor.sing.analytics.AnalyticsHelper;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.RoomStore;
import com.tellalor.sing.service.room.basicmgr.AccompanyChangeEvent;
import com.tellalor.sing.service.room.basicmgr.AddChairQueueEvent;
import com.tellalor.sing.service.room.basicmgr.BlankDialog;
import com.tellalor.sing.service.room.basicmgr.ChairAdminHolder;
import com.tellalor.sing.service.room.basicmgr.ChairButtonEvent;
import com.tellalor.sing.service.room.basicmgr.ChairCpEvent;
import com.tellalor.sing.service.room.basicmgr.ChairKickedEvent;
import com.tellalor.sing.service.room.basicmgr.ChairModeEvent;
import com.tellalor.sing.service.room.basicmgr.ChairMoveChangeEvent;
import com.tellalor.sing.service.room.basicmgr.ChairOperatorEvent;
import com.tellalor.sing.service.room.basicmgr.ChairPlayerChangeEvent;
import com.tellalor.sing.service.room.basicmgr.ChairRefreshEvent;
import com.tellalor.sing.service.room.basicmgr.ChairSoundChangeEvent;
import com.tellalor.sing.service.room.basicmgr.ChairSpeakChangeEvent;
import com.tellalor.sing.service.room.basicmgr.ChairStatusChangeEvent;
import com.tellalor.sing.service.room.basicmgr.EmptyMateStatus;
import com.tellalor.sing.service.room.basicmgr.FlagHolder;
import com.tellalor.sing.service.room.basicmgr.IdPair;
import com.tellalor.sing.service.room.basicmgr.IntValueHolder;
import com.tellalor.sing.service.room.basicmgr.NameHolder;
import com.tellalor.sing.service.room.basicmgr.PairHolder;
import com.tellalor.sing.service.room.basicmgr.PlayerNameHolder;
import com.tellalor.sing.service.room.basicmgr.RoomCharmEvent;
import com.tellalor.sing.service.room.basicmgr.RoomNoticeTag;
import com.tellalor.sing.service.room.basicmgr.RoomPatternChangeEvent;
import com.tellalor.sing.service.room.basicmgr.RoomSettingBackEvent;
import com.tellalor.sing.service.room.basicmgr.SpeakOnOffEvent;
import com.tellalor.sing.service.room.basicmgr.UpdateIconHolder;
import com.tellalor.sing.service.room.basicmgr.UserInfoChangeEvent;
import com.tellalor.sing.service.room.bean.JMChairBean;
import com.tellalor.sing.service.room.session.JMRoomBaseInfo;
import com.tellalor.sing.service.user.IJMUserService;

import java.util.Arrays;
import java.util.List;

import lanvozo.RoomAudioCtrl;
import app.room.AudioUserOfflineEvent;
import app.room.RemoteAudioMuteEvent;
import room.chair.broadcast.RoomChairListener;
import chair.ChairCtrl;
import event.EventBus;
import app.log.Logger;
import pb.nano.JmActivityExt;
import pb.nano.JmRoomExt;
import app.service.ServiceLocator;

/**
 * Both the receiver of chair broadcasts and a ChairCallback itself, so its ChairCallback overrides
 * mostly relay to the held callback instead of handling the change here.
 */
public abstract class BaseChairPattern implements ChairCallback, RoomChairListener {
    /**
     * Public and non-final, so a subclass may replace the tag used by the debug lines below.
     */
    public String logTag = "JMBaseChairPattern";
    /**
     * Used by sendChairAction and by onRoomSetting, which restarts its session when the seat
     * layout changes.
     */
    public ChairCtrl chairHost;
    public RoomStore roomService;
    /**
     * Null until setCallback runs, and every handler that forwards calls it without a null check.
     */
    public ChairCallback callback;

    public BaseChairPattern(RoomStore roomService, ChairCtrl chairHost) {
        this.chairHost = chairHost;
        this.roomService = roomService;
    }

    @Override
    public void onChairMove(JmRoomExt.JmBroadcastChairMove moveChair) {
        // Chair ids from the broadcast are used directly as list indexes, so both must be valid
        // positions in the chair list.
        int from = moveChair.fromChairId;
        int to = moveChair.toChairId;
        List<JMChairBean> chairModels = getChairs();
        JMChairBean fromChairModel = chairModels.get(from);
        JmRoomExt.JmChair fromChair = fromChairModel.getChair();
        // The move applies only if the from chair still holds the broadcast's player, so a stale
        // broadcast changes nothing and posts nothing.
        if (fromChair.player != null && fromChair.player.id == moveChair.playerId) {
            JMChairBean toChairModel = chairModels.get(to);
            JmRoomExt.JmChair myChair = toChairModel.getChair();
            toChairModel.setIntimateType(fromChairModel.getIntimateType());
            toChairModel.setTargetId(fromChairModel.getTargetId());
            toChairModel.setSelected(fromChairModel.isSelected());
            myChair.status = fromChair.status;
            // The player object is shared by reference and then dropped from the from chair, so
            // only the to chair keeps it.
            myChair.player = fromChair.player;
            myChair.operator = fromChair.operator;
            myChair.goldLevel = fromChair.goldLevel;
            // Charm and cp ids are taken from the broadcast, not from the old chair.
            myChair.chairCharm = moveChair.chairCharm;
            myChair.cpId = moveChair.cpId;
            // The from chair is reset to empty defaults: no player, zero gold level, status,
            // operator and charm, intimate type 0, target -1, and not selected.
            fromChair.player = null;
            fromChair.goldLevel = 0;
            fromChair.status = 0;
            fromChair.operator = 0L;
            fromChair.chairCharm = 0;
            fromChairModel.setIntimateType(0);
            fromChairModel.setTargetId(-1);
            fromChairModel.setSelected(false);

            long targetId;
            if (myChair.cpId != null && myChair.cpId.length != 0) {
                // The partner is whichever of the first two cp ids is not the mover; for example
                // cpId {7, 9} gives target 7 for player 9 and target 9 for player 7.
                targetId = myChair.cpId[0] == myChair.player.id ? myChair.cpId[1] : myChair.cpId[0];
                EventBus.post(new IdPair(toChairModel.getChair().player.id, targetId));
                EventBus.post(new ChairCpEvent(to));
            }

            // Posted after the cp events, and only when the move was applied.
            EventBus.post(new ChairMoveChangeEvent(from, to));
        }

    }

    @Override
    public void onChairPlayerChange(JmRoomExt.JmBroadcastChair chairPlayerChangeEvent) {
        // A full chair snapshot for one chair index; a null player means the chair was emptied.
        JmRoomExt.JmChair chair = chairPlayerChangeEvent.chair;
        int index = chairPlayerChangeEvent.chairId;
        JmRoomExt.JmScenePlayer newPlayer = chair.player;
        Logger.debug(this.logTag, "chairPlayerChange chairId:" + index + " player: " + newPlayer);
        Logger.debugFormatted(this.logTag, "chairPlayerChange chairCharm: %d", chair.chairCharm);
        long myId = this.getSelfUserId();
        // true when the local user is the one who sat down or left
        boolean selfAffected = true;
        // True only when the snapshot carries a player; it becomes the seated flag of the final
        // event.
        boolean playerSeated = false;
        if (newPlayer != null) {
            // Clears the newcomer from any chair they held before, so one player is not shown on
            // two chairs; chair id 0 is skipped by removePlayerFromChair.
            this.removePlayerFromChair(newPlayer.id);
        }

        // Read before updateChairData overwrites the chair, so it still names the previous
        // occupant, or 0 if there was none.
        long prePlayerId = this.getPlayerIdAtChair(index);
        Logger.debug(this.logTag, "prePlayerId=" + prePlayerId);
        JMChairBean preChairBean = this.roomService.getChairManager().getChair(index);
        // Only when the chair is being emptied: tells listeners that the previous occupant's cp
        // pair on this chair has ended.
        if (preChairBean.getChair().cpId != null && preChairBean.getChair().cpId.length > 0 && newPlayer == null) {
            long targetId = preChairBean.getChair().cpId[0] == prePlayerId ? preChairBean.getChair().cpId[1] : preChairBean.getChair().cpId[0];
            EventBus.post(new IdPair(prePlayerId, targetId));
        }

        this.updateChairData(chair);
        if (newPlayer != null) {
            // Checked after updateChairData, so the new player is looked up in the refreshed list.
            if (this.roomService.getChairManager().findChairIndexByPlayer(newPlayer.id) > -1) {
                EventBus.post(new RoomNoticeTag());
            }

            boolean isSelf = false;
            if (this.isSelfPlayer(newPlayer.id)) {
                // For the local user, speak flags are taken from the new chair; if the chair's
                // operator is someone else, an operator event carries the local id.
                this.updateSpeakPermission(this.getSelfUserId());
                if (chair.operator != myId) {
                    EventBus.post(new ChairOperatorEvent(index, myId));
                }
                isSelf = true;
            }

            if (chair.cpId != null && chair.cpId.length > 0) {
                EventBus.post(new ChairCpEvent(index));
            }

            selfAffected = isSelf;
            playerSeated = true;
        } else {
            // An id of 0 means the chair had no occupant, so no leave callback is made.
            if (prePlayerId > 0L) {
                this.callback.onPlayerLeft(prePlayerId);
            }

            if (this.isSelfPlayer(prePlayerId)) {
                // The local user left, so master info is first marked off chair with speak flags
                // cleared, and then reset.
                this.updateSpeakPermission(this.getSelfUserId());
                this.roomService.getMasterInfo().resetStates();
            } else {
                selfAffected = false;
            }
        }

        // Runs after the chair data and master info are updated, because refreshChairPermissions
        // reads both.
        this.refreshChairPermissions();
        this.onSelfChairStateChanged(selfAffected);
        EventBus.post(new ChairPlayerChangeEvent(index, playerSeated, newPlayer));
    }

    @Override
    public void onCpBind(JmActivityExt.BroadcastAcCpBind cpBindChange) {
        List<JMChairBean> chairModels = this.roomService.getChairManager().getChairs();

        for (JMChairBean chairModel : chairModels) {
            JmRoomExt.JmChair chair = chairModel.getChair();
            // Only occupied chairs can match either partner.
            if (chair.player != null) {
                if (chair.player.id == cpBindChange.cpId1) {
                    long[] cpIds = chair.cpId;
                    long[] newCpIds;
                    if (cpIds != null && cpIds.length != 0) {
                        newCpIds = new long[cpIds.length + 1];
                        System.arraycopy(cpIds, 0, newCpIds, 0, cpIds.length);
                        // The old length is the index of the one new slot at the end of the copied
                        // array.
                        newCpIds[chair.cpId.length] = cpBindChange.cpId2;
                    } else {
                        newCpIds = new long[]{cpBindChange.cpId2};
                    }

                    chair.cpId = newCpIds;
                    EventBus.post(new ChairCpEvent(chair.id));
                }

                // A separate check, not else-if, so the second partner's chair is handled in the
                // same pass.
                if (chair.player.id == cpBindChange.cpId2) {
                    long[] cpIds = chair.cpId;
                    long[] newCpIds;
                    if (cpIds != null && cpIds.length != 0) {
                        newCpIds = new long[cpIds.length + 1];
                        System.arraycopy(cpIds, 0, newCpIds, 0, cpIds.length);
                        newCpIds[chair.cpId.length] = cpBindChange.cpId1;
                    } else {
                        newCpIds = new long[]{cpBindChange.cpId1};
                    }

                    chair.cpId = newCpIds;
                    EventBus.post(new ChairCpEvent(chair.id));
                }
            }
        }
    }

    /**
     * Chairs are only checked when queue (mic) mode is 0; any other mode counts as ready. The check
     * stops at the first chair that is not ready.
     */
    public boolean isAllChairsReady() {
        boolean result = true;
        if (this.roomService.getRoomBaseInfo().getMicMode() == 0) {
            for (JMChairBean chair : this.roomService.getChairManager().getChairs()) {
                JmRoomExt.JmChair chairModel = chair.getChair();
                // Whether a chair counts as ready is decided by the chair manager's
                // isChairAvailable.
                if (!this.roomService.getChairManager().isChairAvailable(chairModel)) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Read from the user service's current session on each call; nothing is cached here.
     */
    public long getSelfUserId() {
        return ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
    }

    /**
     * True for a manager or when master info's self flag is set; PartnerChairPattern keeps only
     * the self flag.
     */
    public boolean isChairLocked() {
        return this.roomService.getMasterInfo().isManager() || this.roomService.getMasterInfo().getSelf();
    }

    /**
     * Clears only the player and gold level; status, operator, charm and cp ids stay. A chair with
     * id 0 is never cleared.
     */
    public void removePlayerFromChair(long playerId) {
        JmRoomExt.JmChair chair = this.findChairByPlayerId(playerId);
        if (chair != null && chair.id != 0) {
            chair.goldLevel = 0;
            chair.player = null;
        }

    }

    /**
     * Linear scan for the first chair whose player id is positive and equal to playerId; an id of
     * 0 or below never matches and gives null.
     */
    public JmRoomExt.JmChair findChairByPlayerId(long playerId) {
        for (JMChairBean chairBean : this.roomService.getChairManager().getChairs()) {
            JmRoomExt.JmChair chair = chairBean.getChair();
            if (chair.player != null && chair.player.id > 0L && playerId == chair.player.id) {
                return chair;
            }
        }

        return null;
    }

    /**
     * Gives 0 for an empty list, a null entry or an empty chair; chairId must be a valid index
     * into a non-empty chair list.
     */
    public final long getPlayerIdAtChair(int chairId) {
        long playerId = 0L;
        List<JMChairBean> chairs = this.roomService.getChairManager().getChairs();
        if (chairs != null && chairs.size() != 0) {
            JMChairBean chairModel = chairs.get(chairId);
            if (chairModel == null) {
                return 0L;
            }

            JmRoomExt.JmChair chairModelChair = chairModel.getChair();
            if (chairModelChair != null && chairModelChair.player != null) {
                playerId = chairModelChair.player.id;
            }
        }

        return playerId;
    }

    /**
     * Stores the local user's admin type and presenter flag, then recomputes speak state and chair
     * permissions from them.
     */
    public void updateChairState(int chairState, boolean chairFlag) {
        this.roomService.getMasterInfo().setSelfAdminType(chairState);
        this.roomService.getMasterInfo().setSelfPresenter(chairFlag);
        this.updateSpeakPermission(this.getSelfUserId());
        this.refreshChairPermissions();
    }

    @Override
    public void onPlayerLeaveChair(long userId, int chairIndex, String protoString) {
        Logger.info(this.logTag, "WHChair---onLeaveChair: targetPlayerId=" + userId);
        this.callback.onPlayerLeaveChair(userId, chairIndex, protoString);
        AnalyticsHelper.INSTANCE.trackOffMic(String.valueOf(chairIndex));
        this.roomService.setSeatVersion(0L);
    }

    /**
     * Does nothing when the player is on no chair; a chair found by player id always has a player.
     */
    public final void setAccompanyOnOff(long playerId, boolean accompanyOnoff) {
        JmRoomExt.JmChair chair = this.findChairByPlayerId(playerId);
        if (chair != null) {
            chair.player.accompanyOnoff = accompanyOnoff;
            EventBus.post(new AccompanyChangeEvent(chair.id));
        }

    }

    @Override
    public void onChairMoved(int from, int to) {
        Logger.infoMessage("WHChair---onMoveChair: fromChairId=" + from + ", toChairId=" + to);
        this.callback.onChairMoved(from, to);
    }

    /**
     * Negative ids are ignored and 0 stands for the local user; for example an event with id 0 and
     * isSoundOn false mutes the local user's chair. The posted event carries the chair and the
     * sound type.
     */
    public void setSoundOnOff(long playerId, boolean isSoundOn, int soundType) {
        if (playerId >= 0L) {
            JmRoomExt.JmChair chairModel = this.findChairByPlayerId(playerId == 0L ? this.getSelfUserId() : playerId);
            if (chairModel != null && chairModel.player != null) {
                chairModel.player.soundOnoff = isSoundOn;
                EventBus.post(new ChairSoundChangeEvent(chairModel, soundType));
            }
        }

    }

    @Override
    public void onSelfChairStateChanged(boolean isOnChair) {
        this.callback.onSelfChairStateChanged(isOnChair);
    }

    /**
     * Copies the snapshot's fields into the chair with the same id and keeps the existing JmChair
     * object. Charm is taken only when a player is present and set to 0 otherwise; an unknown id
     * changes nothing.
     */
    public final void updateChairData(JmRoomExt.JmChair entity) {
        for (JMChairBean currentChair : this.roomService.getChairManager().getChairs()) {
            JmRoomExt.JmChair chair = currentChair.getChair();
            if (entity.id != chair.id) {
                continue;
            }

            chair.status = entity.status;
            chair.player = entity.player;
            chair.operator = entity.operator;
            chair.goldLevel = entity.goldLevel;
            chair.cpId = entity.cpId;
            if (chair.player != null) {
                chair.chairCharm = entity.chairCharm;
                break;
            }

            chair.chairCharm = 0;

            break;
        }

    }

    /**
     * Sets master info's on-chair, ban-speak and speak flags from the chair userId sits on, or
     * clears all three when off chair, then posts a chair refresh. The callers in this file pass
     * the local user's id.
     */
    public void updateSpeakPermission(long userId) {
        JmRoomExt.JmChair chair = this.findChairByPlayerId(userId);
        if (chair == null || chair.player == null) {
            this.roomService.getMasterInfo().setOnChair(false);
            this.roomService.getMasterInfo().setBanSpeak(false);
            this.roomService.getMasterInfo().setSpeakOnOff(false);
        } else {
            this.roomService.getMasterInfo().setOnChair(true);
            this.roomService.getMasterInfo().setBanSpeak(chair.player.chairBanSpeak);
            this.roomService.getMasterInfo().setSpeakOnOff(chair.player.chairSpeakOnoff);
        }

        this.postChairRefresh();
    }

    @Override
    public void onChairBanQueue(JmRoomExt.JmBroadcastChairBanQueue chairBanQueue) {
        this.roomService.getChairManager().setBanQueueStatus(chairBanQueue.banQueueStatus);
        EventBus.post(new BlankDialog());
    }

    @Override
    public void onClearChairQueue(JmRoomExt.JmBroadcastClearChairQueue chairQueue) {
        this.roomService.getChairManager().clearQueue();
        EventBus.post(new EmptyMateStatus());
    }

    @Override
    public void onPlayerLeft(long playerId) {
        this.callback.onPlayerLeft(playerId);
    }

    @Override
    public void onPlayerSitChair(long userId, int chairIndex, String sitUpString) {
        Logger.infoMessage("WHChair---onSitChair: targetPlayerId=" + userId);
        this.callback.onPlayerSitChair(userId, chairIndex, sitUpString);
        if (!this.roomService.getMasterInfo().getSelf()) {
            long selfUid = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
            boolean isFirst = SharedData.getInstance().getBoolean("IF_FIRST_TAKE_MIC_" + selfUid, true);
            AnalyticsHelper.INSTANCE.trackOnMic(String.valueOf(chairIndex), isFirst);
            SharedData.getInstance().putBoolean("IF_FIRST_TAKE_MIC_" + selfUid, false);
        }

    }

    @Override
    public void onSpeakStateChanged(boolean isSpeaking, long playerId) {
        this.callback.onSpeakStateChanged(isSpeaking, playerId);
    }

    @Override
    public void onSpeakOnOff(boolean isOn) {
        this.roomService.getMasterInfo().setSpeakOnOff(isOn);
        this.callback.onSpeakOnOff(isOn);
    }

    /**
     * Compared against the id of the current session's user.
     */
    public boolean isSelfPlayer(long playerId) {
        long myId = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
        return playerId == myId;
    }

    /**
     * Listeners redraw from the chair list and master info already updated by the caller.
     */
    public void postChairRefresh() {
        EventBus.post(new ChairRefreshEvent());
    }

    /**
     * Passes the player first and the chair second to the host's onCountChanged.
     */
    public void sendChairAction(int chairId, long player) {
        this.chairHost.onCountChanged(player, chairId);
    }

    /**
     * The RoomAudioCtrl passed in becomes the ChairCallback target of every forwarding handler.
     */
    public void setCallback(RoomAudioCtrl callback) {
        this.callback = callback;
    }

    @Override
    public void onChairSpeakOnOff(JmRoomExt.JmBroadcastChairSpeakOnOff speakOnOff) {
        JmRoomExt.JmChair chair = this.findChairByPlayerId(speakOnOff.targetId);
        int chairId = -1;
        if (chair != null && chair.player != null) {
            chair.player.chairSpeakOnoff = speakOnOff.chairSpeakOnoff;
            chairId = chair.id;
        }

        boolean isSelf = false;
        if (this.isSelfPlayer(speakOnOff.targetId)) {
            isSelf = true;
            this.roomService.getMasterInfo().setSpeakOnOff(speakOnOff.chairSpeakOnoff);
        }

        // Called for every broadcast, passing whether the target is the local user.
        this.onSelfChairStateChanged(isSelf);
        EventBus.post(new SpeakOnOffEvent(speakOnOff.targetId, speakOnOff.chairSpeakOnoff ? 1 : 0, chairId));
    }

    @Override
    public void onChairAdminOpt(JmRoomExt.JmBroadcastChairAdminOpt broadcastChairAdminOpt) {
        EventBus.post(new ChairAdminHolder(broadcastChairAdminOpt));
    }

    @Override
    public void onSitLevelLimit(JmRoomExt.JmRoomSitLvLimit roomSitLvLimit) {
        EventBus.post(new NameHolder(roomSitLvLimit.errorMsg));
    }

    @Override
    public void onRoomChairCharm(JmRoomExt.CHBroadcastRoomChairCharm roomChairCharm) {
        this.roomService.getRoomBaseInfo().setPkStatus(roomChairCharm.chairCharmStatus);
    }

    @Override
    public void onUserNameChange(PlayerNameHolder playerNameHolder) {
        long playerId = playerNameHolder.getBroadcast().id;
        String name = playerNameHolder.getBroadcast().name;
        JmRoomExt.JmChair chair = this.findChairByPlayerId(playerId);
        if (chair != null) {
            chair.player.name = name;
            if (playerId == this.roomService.getOwnerInfo().getUserId()) {
                this.roomService.getOwnerInfo().nickname = name;
            }

            EventBus.post(new UserInfoChangeEvent(chair.id, playerId));
        }

    }

    @Override
    public void onUserIconChange(UpdateIconHolder updateIconHolder) {
        long playerId = updateIconHolder.getUpdateIcon().playerId;
        String icon = updateIconHolder.getUpdateIcon().icon;
        JmRoomExt.JmChair chair = this.findChairByPlayerId(playerId);
        if (chair != null) {
            chair.player.icon = icon;
            if (playerId == this.roomService.getOwnerInfo().getUserId()) {
                this.roomService.getOwnerInfo().avatarUrl = icon;
            }

            EventBus.post(new UserInfoChangeEvent(chair.id, playerId));
        }

    }

    @Override
    public void onRoomSetting(JmRoomExt.BroadcastRoomSet roomSet) {
        Logger.debug("RoomService_settingLog", "WOOHOO_ROOM---roomSettingEvent newPattern: " + roomSet.newPattern + ", roomSet.pattern:" + roomSet.pattern);
        JMRoomBaseInfo roomDetail = this.roomService.getRoomBaseInfo();
        roomDetail.setOwnerName(roomSet.name);
        roomDetail.setRoomTitle(roomSet.password);
        roomDetail.setDescription(roomSet.greeting);
        roomDetail.setPkStatus(roomSet.chairCharmStatus);
        roomDetail.setFansText(roomSet.roomImage);
        boolean needAddMsg = false;
        if (roomDetail.getSeatCount() != roomSet.pattern || roomDetail.maxChairCount != roomSet.voice) {
            Logger.debug("RoomService_settingLog", "WOOHOO_ROOM---roomSettingEvent 开始设置新的roomPattern: " + roomSet.pattern);
            needAddMsg = true;
            roomDetail.setMaxChairCount(roomSet.voice);
            roomDetail.setSeatCount(roomSet.pattern);
            // A layout change clears the pattern version and stored pattern data and restarts the
            // host session with the current admin type and presenter flag.
            roomDetail.setPatternVersion(0L);
            KoinJavaComponent.<IRoomBizProvider>get(IRoomBizProvider.class).clearRoomPatternData();
            this.chairHost.startSession(this.roomService.getMasterInfo().getAdminType(), this.roomService.getMasterInfo().presenter);
            this.onSelfChairStateChanged(true);
            EventBus.post(new RoomPatternChangeEvent());
        }

        // Always posted; the last flag tells listeners whether the layout changed.
        EventBus.post(new RoomSettingBackEvent(roomSet.pattern, roomSet.voice, true, needAddMsg));
    }

    @Override
    public void onChairButton(JmRoomExt.JmBroadcastChairButton chairButton) {
        this.roomService.getRoomBaseInfo().setRecording(chairButton.isShowChairButton);
        EventBus.post(new ChairButtonEvent());
    }

    @Override
    public void onChairSpeak(JmRoomExt.JmBroadcastChairSpeak chairSpeak) {
        JmRoomExt.JmChair chair = this.findChairByPlayerId(chairSpeak.targetId);
        if (chair != null && chair.player != null) {
            chair.player.chairBanSpeak = chairSpeak.chairBanSpeak;
            if (this.isSelfPlayer(chairSpeak.targetId)) {
                this.roomService.getMasterInfo().setBanSpeak(chairSpeak.chairBanSpeak);
            }

            this.onSelfChairStateChanged(this.isSelfPlayer(chairSpeak.targetId));
            JmRoomExt.JmScenePlayer player = ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getUserListCtrl().getPlayer(chairSpeak.targetId);
            if (player != null) {
                player.chairBanSpeak = chairSpeak.chairBanSpeak;
                EventBus.post(new ChairSpeakChangeEvent(chairSpeak, chair.id));
            }
        }

    }

    @Override
    public void onChairCharm(JmRoomExt.JmBroadcastChairCharm chairCharm) {
        List<JMChairBean> chairModels = this.getChairs();
        Logger.infoMessage("WOOHOO_CHAIR_CHARM---chairCharmChange playerid:" + chairCharm.playerId + ",  chairId: " + chairCharm.id + ", charm:" + chairCharm.chairCharm);
        // The top player id is stored for every broadcast, whatever the chair id.
        this.roomService.getRoomBaseInfo().updateSessionId(chairCharm.topPlayerId);
        if (chairCharm.id == 0) {
            this.roomService.getRoomBaseInfo().setVipLevel(chairCharm.chairCharm);
            EventBus.post(new RoomCharmEvent());
        } else if (chairCharm.id > 0 && chairCharm.id < chairModels.size()) {
            JMChairBean chairModel = chairModels.get(chairCharm.id);
            this.roomService.getRoomBaseInfo().getGiftLevel();
            if (chairModel.getChair() != null && chairModel.getChair().player != null && chairModel.getChair().player.id == chairCharm.playerId) {
                chairModel.getChair().chairCharm = chairCharm.chairCharm;
                EventBus.post(new IntValueHolder(chairCharm.id));
            }
        }

    }

    @Override
    public void onChairLeave(JmRoomExt.JmBroadcastChairLeave chairLeave) {
        if (chairLeave.targetId != chairLeave.operatorId) {
            EventBus.post(new ChairKickedEvent());
        }

    }

    @Override
    public void onChairQueueOpt(JmRoomExt.JmBroadcastChairQueueOpt chairQueueOptVo) {
        int opt = chairQueueOptVo.type;
        // The queue is replaced wholesale.
        this.roomService.getChairManager().setQueue(Arrays.asList(chairQueueOptVo.queue));
        // After the queue is replaced, permissions are refreshed and the type and length are
        // posted.
        this.notifyQueueChanged(opt, chairQueueOptVo.queueLen);
    }

    @Override
    public void onAudioUserOffline(AudioUserOfflineEvent audioUserOfflineEvent) {
        this.setSoundOnOff(audioUserOfflineEvent.getUserId(), false, 0);
    }

    @Override
    public void onTmgSpeakerBack(RemoteAudioMuteEvent remoteAudioMuteEvent) {
        this.setSoundOnOff(remoteAudioMuteEvent.getUserId(), remoteAudioMuteEvent.isSoundOn(), remoteAudioMuteEvent.getSoundType());
    }

    @Override
    public void onChairModeChange(JmRoomExt.RoomChairModeChange modeChange) {
        this.roomService.getRoomBaseInfo().setHotValue(modeChange.modeType);
        EventBus.post(new ChairModeEvent(modeChange.modeType));
    }

    @Override
    public void onChairSit(JmRoomExt.JmBroadcastChairSit broadcastChairSit) {
    }

    @Override
    public void onIntimateChairList(JmRoomExt.JmBroadcastIntimateChairList intimateChairList) {
        this.roomService.getChairManager().updateIntimateTypes(intimateChairList.intimates);
    }

    @Override
    public void onChairStatus(JmRoomExt.JmBroadcastChairStatus broadcastChairStatus) {
        List<JMChairBean> chairBeans = this.getChairs();

        for (JMChairBean chairBean : chairBeans) {
            JmRoomExt.JmChair chair = chairBean.getChair();
            if (chair.id == broadcastChairStatus.chairId) {
                chair.status = broadcastChairStatus.status;
                break;
            }
        }

        this.refreshChairPermissions();
        EventBus.post(new ChairStatusChangeEvent(broadcastChairStatus.chairId, broadcastChairStatus.status));
    }

    @Override
    public void onAddChairQueue(JmRoomExt.JmBroadcastAddChairQueue broadcastAddChairQueue) {
        EventBus.post(new AddChairQueueEvent(broadcastAddChairQueue.type));
    }

    /**
     * Permissions are refreshed before listeners get the type and length.
     */
    public final void notifyQueueChanged(int type, int queueLength) {
        this.refreshChairPermissions();
        EventBus.post(new PairHolder(type, queueLength));
    }

    /**
     * If the owner is not on a chair, chairs are not ready and there is no self index. Otherwise
     * the index is -1 when chairs are hidden, or when they are not ready and seating is not free.
     * && binds tighter than ||, so hidden chairs always give -1.
     */
    public void refreshChairPermissions() {
        if (this.roomService.getMasterInfo().getSelf() && !this.roomService.getMasterInfo().getOnChair()) {
            this.roomService.getChairState().setReady(false);
            this.roomService.getMasterInfo().setChairIndex(-1);
        } else {
            boolean isReady = this.isAllChairsReady();
            this.roomService.getChairState().setReady(isReady);
            if (!isReady && !this.roomService.getRoomBaseInfo().isFreeSit() || this.roomService.getRoomBaseInfo().isChairHidden()) {
                this.roomService.getMasterInfo().setChairIndex(-1);
            } else {
                this.roomService.getMasterInfo().setChairIndex(this.roomService.getChairManager().findChairIndexByPlayer(this.getSelfUserId()));
            }
        }

    }

    @Override
    public void onClanChairLimit(JmRoomExt.JmBroadcastChairLimit clanChairLimit) {
        EventBus.post(new FlagHolder(clanChairLimit.clanChairLimitStatus));
    }

    @Override
    public void onCpUnbind(JmActivityExt.BroadcastAcCpUnbind cpUnbindChange) {
        List<JMChairBean> chairModels = this.roomService.getChairManager().getChairs();

        for (JMChairBean chairModel : chairModels) {
            JmRoomExt.JmChair chair = chairModel.getChair();
            if (chair.player != null) {
                long[] cpIds;
                if (chair.player.id == cpUnbindChange.cpId1) {
                    cpIds = chair.cpId;
                    if (cpIds != null) {
                        for (int i = 0; i < cpIds.length; ++i) {
                            if (cpIds[i] == cpUnbindChange.cpId2) {
                                cpIds[i] = 0L;
                            }
                        }
                    }

                    EventBus.post(new IdPair(chair.player.id, cpUnbindChange.cpId2));
                }

                if (chair.player.id == cpUnbindChange.cpId2) {
                    cpIds = chair.cpId;
                    if (cpIds != null) {
                        for (int i = 0; i < cpIds.length; ++i) {
                            if (cpIds[i] == cpUnbindChange.cpId1) {
                                cpIds[i] = 0L;
                            }
                        }
                    }

                    EventBus.post(new IdPair(chair.player.id, cpUnbindChange.cpId1));
                }
            }
        }
    }

    @Override
    public void onAccompanyOnOff(JmRoomExt.JmBroadcastAccompanyOnOff broadcastAccompanyOnOff) {
        this.setAccompanyOnOff(broadcastAccompanyOnOff.targetId, broadcastAccompanyOnOff.accompanyOnoff);
    }

    /**
     * The chair manager's own list, so edits to its JmChair objects change room state.
     */
    public final List<JMChairBean> getChairs() {
        return this.roomService.getChairManager().getChairs();
    }

    /**
     * Empty hook for subclasses.
     */
    public void onReset() {
    }

    @Override
    public void onChairToggle(int chairId, boolean enabled) {
        callback.onChairToggle(chairId, enabled);
    }
}
