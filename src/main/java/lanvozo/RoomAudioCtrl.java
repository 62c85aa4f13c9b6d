/*
 * Keeps the room's live audio channel in step with the room: it chooses the voice sdk, joins and
 * rejoins the channel, and sets the local user's role and mic and the mutes on other users'
 * streams. Room lifecycle callbacks, chair callbacks and event-bus subscriptions all lead either
 * into updateMasterAudio for the local user or into muteRemoteAudioStream for others. The sdk type
 * is stored through the room info's online-count setter. It is read back from there when a profile
 * is chosen and when rejoinAudioChannel builds its join parameters, while sdkAppid holds the
 * matching appid. isEnterRoom turns true only in a join success callback and false on join failure
 * or on leaving the room, and setListener must be called before a join because both joins read the
 * listener.
 */
package lanvozo;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.service.music.JMMusic;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.BaseRoomCtrl;
import com.tellalor.sing.service.room.basicmgr.RoomSettingBackEvent;
import com.tellalor.sing.service.room.bean.JMChairBean;
import com.tellalor.sing.service.room.bean.NotifyJoinChannelSuc;
import com.tellalor.sing.service.room.session.JMRoomBaseInfo;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.SafeHandler;

import app.room.chair.BaseChairPattern;
import app.room.chair.ChairCallback;
import org.greenrobot.eventbus.Subscribe;
import live.LiveService;
import liveapi.AudioMuteNotice;
import liveevent.AudioResetEvent;
import liveapi.JoinChannelParams;
import liveevent.MicStateResetEvent;
import app.room.RemoteAudioMuteEvent;
import event.EventBus;
import live.session.LiveSession;
import app.log.Logger;
import music.MusicService;
import org.greenrobot.eventbus.ThreadMode;
import pb.nano.JmRoomExt;
import report.ReportEvent;
import report.ReportService;
import app.net.request.RoomRequest;
import app.service.ServiceLocator;
import audio.volume.VolumeManager;

public class RoomAudioCtrl extends BaseRoomCtrl implements ChairCallback, VolumeManager.VolumeChangeListener {
    /**
     * Built once in the constructor from liveService and this controller; each sdk change goes
     * through its switchLive, and onLeaveRoom releases it.
     */
    public final LiveSwitcher sdkSwitcher;
    public LiveService liveService;
    /**
     * Appid of the current sdk. It starts empty, is set on enter and on each sdk switch, and is
     * what the rejoin's join parameters return.
     */
    public String sdkAppid = "";
    /**
     * True only after a join callback reports success and cleared on join failure or on leave;
     * here it is read only for logging.
     */
    public boolean isEnterRoom;
    /**
     * Chair pattern whose isChairLocked answers isBroadcaster in both join paths; it stays null
     * until setListener is called.
     */
    public BaseChairPattern listener;
    public VolumeManager volumeManager;

    public RoomAudioCtrl() {
        // Subscribes this controller to the sdk-switch, room-set, mute and room-setting events
        // handled by the @Subscribe methods below.
        EventBus.register(this);

        liveService = ServiceLocator.getService(LiveService.class);
        volumeManager = VolumeManager.getInstance(BaseApplication.getApplication());
        // The switcher takes liveService, so it is built only after the service lookup above.
        sdkSwitcher = new LiveSwitcher(liveService, this);
    }

    @Override
    public void onPlayerSitChair(long playerId, int i, String s) {
        if (isCurrentUser(playerId)) {
            Logger.infoFormatted("JMRoomAudioCtrl", "onSitChair, master is on  chair %b", getMasterInfo().getOnChair());
        }
    }

    @Override
    public void onPlayerLeaveChair(long playerId, int chairId, String uin) {
        if (isCurrentUser(playerId)) {
            switchToAudience();
        }
    }

    @Override
    public void onPlayerLeft(long playerId) {
        Logger.info("JMRoomAudioCtrl", "onPlayerLeaveChair---playerId=" + playerId + "--->muteRemoteAudioStream");
        // Mutes the departed player's remote stream; ids of zero or below are skipped.
        if (liveService != null && playerId > 0) {
            liveService.muteRemoteAudioStream(playerId, true);
        }
    }

    @Subscribe
    public void broadcastSwitchSdk(JmRoomExt.JmRoomSwitchVoiceSdk event) {
        // Handles a server broadcast of a new voice sdk. It idles music, resets audio, stores the
        // sdk type and appid, switches the sdk and then rejoins with a fresh token. Unlike
        // onRoomSetChangedEvent, it switches even when the type is unchanged.
        Logger.infoFormatted("LiveService_lanvoZo", "broadcast switchsdk type: %d, appid=%s", event.sdkType, event.appid);

        MusicService service = ServiceLocator.getService(MusicService.class);
        // Music is marked idle here so that the rejoin's success callback can take it out of idle
        // and resume the current song at the session timestamp.
        service.getMusicContext().setIDLE(true);
        EventBus.post(new AudioResetEvent());
        // The sdk type is kept in the online-count slot, and getAudioProfile and the rejoin's
        // getSdkType read it back from there.
        mRoomSession.getRoomBaseInfo().setOnlineCount(event.sdkType);
        sdkAppid = event.appid;
        sdkSwitcher.switchLive(event.sdkType, event.appid);
        // Comes after switchLive so that the rejoin uses the new sdk type and appid.
        rejoinAudioChannel();
    }

    @Override
    public void onSelfChairStateChanged(boolean changed) {
        // With changed true the local role and mic are rebuilt. Unless the local user is silenced,
        // the remote mute of every chair is then refreshed, whatever changed was.
        if (changed) {
            // 监听自己坐下
            updateMasterAudio();
        }
        if (!ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo().getSilenced()) {
            updateRemoteAudioState();
        }
    }

    @Override
    public void onChairToggle(int index, boolean isLocked) {

    }

    @Override
    public void onChairMoved(int fromIdx, int toIdx) {
    }

    @Override
    public void onSpeakStateChanged(boolean speaking, long playerId) {
        // A change for the local user rebuilds role and mic from the master info. For anyone else,
        // speaking true mutes that player's remote stream and false unmutes it.
        if (isCurrentUser(playerId)) {
            updateMasterAudio();
        } else {
            liveService.muteRemoteAudioStream(playerId, speaking);
        }
    }

    @Override
    public void onEnterRoom(JmRoomExt.JmEnterRoomRes jmEnterRoomRes) {
        // Role and mic are set first. Then, unless the rejoin check returns, the sdk from the
        // response is switched in, volume listening starts, any old channel is left and the new
        // one joined. An exception in these steps is only logged, so isEnterRoom keeps its
        // previous value.
        updateMasterAudio();
        // When the ticket is a rejoin and the sdk type is unchanged, nothing below runs: no switch, no volume
        // receiver, no new join.
        if (getRoomSession().getTicket().isRejoin()) {
            if (jmEnterRoomRes.sdkType == liveService.getLiveManager().getSdkType()) {
                Logger.warn("JMRoomAudioCtrl", "Rejoin room,Return...");
                return;
            }
        }
        try {
            EventBus.post(new AudioResetEvent());
            sdkAppid = jmEnterRoomRes.sdkAppid;
            // The type is stored before the switch so that getAudioProfile, called through
            // getProfile, sees the new sdk type.
            mRoomSession.getRoomBaseInfo().setOnlineCount(jmEnterRoomRes.sdkType);
            sdkSwitcher.switchLive(jmEnterRoomRes.sdkType, jmEnterRoomRes.sdkAppid);
            volumeManager.registerReceiver();
            volumeManager.setVolumeChangeListener(this);
            final JMRoomBaseInfo roomInfo = getRoomSession().getRoomBaseInfo();
            final JmRoomExt.JmEnterRoomRes res = jmEnterRoomRes;
            // Started before the join and closed by whichever join callback fires.
            final ReportEvent reportEvent = new ReportEvent("ROOM_AV_JOIN");
            reportEvent.start();
            // The old channel is left before joining, so the join starts from no channel.
            liveService.leaveChannel();
            Logger.errorFormatted("LiveService", "onEnterRoom -- sdkType: %d, sdkAppid:%s", jmEnterRoomRes.sdkType, jmEnterRoomRes.sdkAppid);
            liveService.joinChannel(new JoinChannelParams() {
                @Override
                public long getMasterId() {
                    return getMasterInfo().getSelfUserId();
                }

                @Override
                public String getRoomIdText() {
                    return String.format("%s", roomInfo.getRoomId());
                }

                @Override
                public String getPermissionKey() {
                    // Without an agodaKey in the response, the permission key is the empty string.
                    if (res.agodaKey != null) {
                        Logger.errorFormatted("LiveService", "permissionKey:%s", res.agodaKey.permissionKey);
                        return res.agodaKey.permissionKey;
                    }
                    Logger.debug("LiveService", "permissionKey: ");
                    return "";
                }

                @Override
                public int getSdkType() {
                    Logger.errorFormatted("LiveService", "sdkTYpe: %d", res.sdkType);
                    return res.sdkType;
                }

                @Override
                public int getProfile() {
                    // The room category is mapped to a profile through getAudioProfile, which
                    // depends on the sdk type stored above.
                    return RoomAudioCtrl.this.getAudioProfile(roomInfo.getRoomCategory());
                }

                @Override
                public String getSdkAppid() {
                    return res.sdkAppid;
                }

                @Override
                public boolean isBroadcaster() {
                    // A locked chair on the listener makes this join as broadcaster.
                    return listener.isChairLocked();
                }
            }, new LiveService.AudioConfig() {
                @Override
                public void onJoinSuccess() {
                    Logger.warn("LiveService", "WOOHOO---加入房间频道(LiveService.joinChannel)成功, 线程:" + Thread.currentThread().getName());
                    // Marks entry and reports success, then reapplies role and mic now that the
                    // channel exists, and lets subscribers know the join finished.
                    isEnterRoom = true;
                    ServiceLocator.getService(ReportService.class).reportEntry(reportEvent.success().finish());
                    updateMasterAudio();
                    EventBus.post(new NotifyJoinChannelSuc());

                }

                @Override
                public void onJoinFailure(int error) {
                    Logger.warn("LiveService", "WOOHOO---加入房间频道(LiveService.joinChannel)失败");
                    isEnterRoom = false;
                    // A failure is reported twice: once as the started event marked failed, and
                    // once as a separate fail event carrying the error code.
                    ServiceLocator.getService(ReportService.class).reportEntry(reportEvent.fail());
                    ReportEvent reportRoomJoinCallback = new ReportEvent("ROOM_AV_JOIN_FAIL");
                    ServiceLocator.getService(ReportService.class).reportEntry(reportRoomJoinCallback.markNow().withCode(error));
                }
            });
        } catch (Exception e1) {
            Logger.error("LiveService", "RoomAudioCtrl调onEnterRoom时, mLiveService.joinChannel()发生异常:" + e1.getMessage());
        }

    }

    @Override
    public void onLeaveRoom() {
        // Does nothing when liveService is null. Otherwise it clears entry, stops volume
        // listening, leaves the channel and releases the switcher, in that order.
        Logger.info(this, "onLeaveRoom");

        if (liveService == null) {
            return;
        }

        isEnterRoom = false;
        volumeManager.unregisterReceiver();
        liveService.leaveChannel();
        sdkSwitcher.release();
    }

    public final void switchToAudience() {
        // Demotes to the audience role, turns the mic off and posts a reset event so that mic
        // listeners can update.
        liveService.switchRole(false);
        liveService.disableMic();
        EventBus.post(new MicStateResetEvent());
    }

    @Subscribe
    public void onRemoteAudioMute(RemoteAudioMuteEvent event) {
        // The sound-on flag is passed as the mute argument. A true flag mutes a user with no
        // chair, and a false flag does nothing.
        muteUnseatedUser(event.getUserId(), event.isSoundOn());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSetChangedEvent(JmRoomExt.BroadcastRoomSet event) {
        // Runs on the main thread. A null sdkType is logged and ignored. The sdk is switched and
        // the channel rejoined only when the type differs from the live manager's current one, so
        // the same type with a new appid changes nothing.
        if (event.sdkType == null) {
            Logger.info("LiveService_lanvoZo", "onRoomSetChangedEvent sdkType=null ");
            return;
        }
        Logger.info("LiveService_lanvoZo", "onRoomSetChangedEvent type " + event.sdkType.sdkType);
        if (event.sdkType.sdkType != liveService.getLiveManager().getSdkType()) {
            EventBus.post(new AudioResetEvent());
            mRoomSession.getRoomBaseInfo().setOnlineCount(event.sdkType.sdkType);
            sdkAppid = event.sdkType.appid;
            sdkSwitcher.switchLive(event.sdkType.sdkType, event.sdkType.appid);
            rejoinAudioChannel();
        }
    }

    @Subscribe
    public void onRoomSettingBack(RoomSettingBackEvent event) {
        // Unchanged settings are ignored; otherwise the voice value is mapped to a profile and
        // applied to the live service.
        if (!event.isChanged()) return;
        liveService.changeAudioProfile(getAudioProfile(event.getVoice()));
    }

    public final int getAudioProfile(int profile) {
        // Chooses by the stored sdk type: type 1 uses getProfileForSdk and any other type uses the
        // default. For example, type 1 with profile 2 gives 3, and type 2 with profile 2 gives 5.
        if (mRoomSession.getRoomBaseInfo().getOnlineCount() == 1) {
            return getProfileForSdk(profile);
        } else {
            return getDefaultProfile(profile);
        }
    }

    public final int getProfileForSdk(int profile) {
        // Maps profile 2 to 3 and any other value to 2; for example, 0 gives 2.
        if (profile != 2) {
            return 2;
        }
        return 3;
    }

    public final int getDefaultProfile(int profile) {
        // Returns 5 whatever profile is passed.
        return 5;
    }

    public final void rejoinAudioChannel() {
        // Requests a fresh voice token, renews it and joins again. Only a response with a
        // non-empty permission key goes on. An empty key does nothing, and an error response runs
        // only the base handling, so the channel is left as it is in both cases.
        JmRoomExt.RefreshVoiceTokenReq req = new JmRoomExt.RefreshVoiceTokenReq();
        new RoomRequest.RefreshVoiceTokenRequest(req) {
            @Override
            public void onResponse(JmRoomExt.RefreshVoiceTokenRes response, boolean localData) {
                super.onResponse(response, localData);
                if (response.agodaKey != null && !TextUtils.isEmpty(response.agodaKey.permissionKey)) {
                    liveService.renewToken(response.agodaKey.permissionKey);
                    final JMRoomBaseInfo roomInfo = getRoomSession().getRoomBaseInfo();
                    liveService.joinChannel(new JoinChannelParams() {
                        @Override
                        public int getSdkType() {
                            Logger.errorFormatted("LiveService", "sdkTYpe: %d", mRoomSession.getRoomBaseInfo().getOnlineCount());
                            // Reads the stored sdk type when the live service asks for it, not
                            // when the request was made.
                            return mRoomSession.getRoomBaseInfo().getOnlineCount();
                        }

                        @Override
                        public long getMasterId() {
                            return getMasterInfo().getSelfUserId();
                        }

                        @Override
                        public String getRoomIdText() {
                            return String.format("%s", roomInfo.getRoomId());
                        }

                        @Override
                        public String getPermissionKey() {
                            Logger.errorFormatted("LiveService", "permissionKey:%s", response.agodaKey.permissionKey);
                            // The response was checked above for a non-null agodaKey with a
                            // non-empty key, so this returns the renewed key.
                            return response.agodaKey.permissionKey;
                        }

                        @Override
                        public int getProfile() {
                            return RoomAudioCtrl.this.getAudioProfile(roomInfo.getRoomCategory());
                        }

                        @Override
                        public String getSdkAppid() {
                            // This is the appid saved in onEnterRoom or by the latest sdk switch.
                            return sdkAppid;
                        }

                        @Override
                        public boolean isBroadcaster() {
                            return listener.isChairLocked();
                        }
                    }, new LiveService.AudioConfig() {
                        @Override
                        public void onJoinSuccess() {
                            Logger.warn("LiveService", "WOOHOO---加入房间频道(LiveService.joinChannel)成功");
                            // Marks entry and reapplies role and mic; unlike the first join, no
                            // report is sent.
                            isEnterRoom = true;
                            updateMasterAudio();

                            // Resume the current song shortly after rejoining the channel
                            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // After 300 ms on the UI thread, the current song, if there is
                                    // one, is taken out of idle and played from the live session's
                                    // timestamp cast to int. With no current song nothing plays
                                    // and music stays idle.
                                    MusicService service = ServiceLocator.getService(MusicService.class);
                                    JMMusic music = service.getMusicContext().getCurrentMusic();
                                    LiveSession session = ServiceLocator.getService(LiveService.class).getLiveSession();
                                    long timestamp = session.getTimestampMs();
                                    if (music != null) {
                                        ServiceLocator.getService(MusicService.class).getMusicContext().setIDLE(false);
                                        ServiceLocator.getService(MusicService.class).play(music, (int) timestamp);
                                    }
                                }
                            }, 300L);

                        }

                        @Override
                        public void onJoinFailure(int error) {
                            Logger.warn("LiveService", "WOOHOO---加入房间频道(LiveService.joinChannel)失败");
                            // Failure here only clears isEnterRoom; nothing is reported.
                            isEnterRoom = false;
                        }
                    });
                }
            }

            @Override
            public void onError(DataException error, boolean localData) {
                super.onError(error, localData);
            }
        }.execute();
    }

    public final void muteUnseatedUser(long userId, boolean mute) {
        // Mutes userId only when it holds no chair (index below 0), mute is true and the id is
        // positive. Every other case does nothing, and this method never unmutes.
        if (mRoomSession.getChairManager().findChairIndexByPlayer(userId) < 0) {
            if (mute) {
                if (userId > 0) {
                    Logger.warnFormatted("JMRoomAudioCtrl", "muteUserNotOnChair(): %s is not On Chair!!!!--->mLiveService.muteRemoteAudioStream()", userId);
                    liveService.muteRemoteAudioStream(userId, true);
                }
            }
        }

    }

    @Subscribe
    public void onRemoteAudioMute(AudioMuteNotice audioMuteNotice) {
        throw null;
    }

    @Override
    public void setHandler(SafeHandler handler) {
        // Hands the same handler to the base controller, the live service and the switcher.
        super.setHandler(handler);
        liveService.setHandler(handler);
        sdkSwitcher.setAudioRoom(handler);
    }

    /**
     * On a chair with ban-speak on, the role is set to false and the mic is left as is. On a chair
     * with ban-speak off, the mic follows speak-on-off before the role becomes broadcaster. Off the chair, the
     * user is switched to audience.
     */
    public void updateMasterAudio() {
        // Logs and returns when the service, the session or the master info is missing, so nothing
        // is changed in those cases.
        if (liveService == null || mRoomSession == null) {
            Logger.error("JMRoomAudioCtrl", "mLiveService or mRoomSession is null. mLiveService = " + liveService + ", mRoomSession = " + mRoomSession);
            return;
        }

        if (getMasterInfo() == null) {
            Logger.error("JMRoomAudioCtrl", "updateMasterAudio, getMasterInfo() is null");
            return;
        }

        Logger.errorFormatted("JMRoomAudioCtrl", "updateMasterAudio:%s", getMasterInfo());
        if (getMasterInfo().getOnChair()) {
            if (getMasterInfo().getBanSpeak()) {
                liveService.switchRole(false);
            } else {
                if (getMasterInfo().getSpeakOnOff()) {
                    liveService.enableMic();
                } else {
                    liveService.disableMic();
                }
                liveService.switchRole(true);
            }
        } else {
            switchToAudience();
        }
    }

    public final void updateRemoteAudioState() {
        // Applies updateChairAudio to each chair, in the order the chair manager returns them.
        Logger.info("JMRoomAudioCtrl", "updateRemoteAudioState");
        for (JMChairBean bean : getRoomSession().getChairManager().getChairs()) {
            updateChairAudio(bean.getChair());
        }
    }

    public final void updateChairAudio(JmRoomExt.JmChair jmChair) {
        // Only chairs held by someone other than the local user are touched: isAuthorMe is true
        // just for those. A chair ban-speak flag mutes that player and otherwise unmutes. Empty
        // chairs and the local user's chair are skipped.
        JmRoomExt.JmScenePlayer chairPlayer = jmChair.player;
        boolean chairPlayerIsNull = (chairPlayer == null);
        boolean isCurrentUser = (chairPlayer != null ? isCurrentUser(chairPlayer.id) : false);
        Logger.debug("JMRoomAudioCtrl", "updateRemoteAudioState---chairPlayerNull=" + chairPlayerIsNull + ", isCurrentUser=" + isCurrentUser);
        boolean isAuthorMe = !isCurrentUser && (chairPlayer != null);
        if (isAuthorMe) {
            if (chairPlayer.chairBanSpeak) {
                Logger.info("JMRoomAudioCtrl", "muteRemoteAudioStream(" + jmChair.player.id + ", true)");
                liveService.muteRemoteAudioStream(jmChair.player.id, true);
            } else {
                Logger.info("JMRoomAudioCtrl", "muteRemoteAudioStream(" + jmChair.player.id + ", false)");
                liveService.muteRemoteAudioStream(jmChair.player.id, false);
            }
        }
    }

    public final boolean isCurrentUser(long id) {
        // Compares with the logged-in user's id from the user service, which is looked up on every
        // call.
        return id == ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
    }

    @Override
    public void onCallVolumeChanged(int volume) {
        // Checks the service and the master info, then only logs the new call volume; the volume
        // is not applied here.
        if (liveService == null || getMasterInfo() == null) {
            Logger.info("JMRoomAudioCtrl", "changeCallVolume mLiveService or masterInfo is null.");
            return;
        }
        Logger.infoFormatted("JMRoomAudioCtrl", "changeCallVolume volume: %d, mIsEnterRoom: %b", volume, this.isEnterRoom);
    }

    @Override
    public void onMusicVolumeChanged(int volume) {
        // Media and combined volume changes are only logged.
        Logger.infoFormatted("JMRoomAudioCtrl", "onMediaVolumeChanged volume: %d", volume);
    }

    @Override
    public void onBothVolumesChanged(int call, int music) {
        Logger.infoFormatted("JMRoomAudioCtrl", "onChangeVolumeType callVolume: %d, musicVolume: %d", call, music);
    }

    @Override
    public void onSpeakOnOff(boolean micOpen) {
        // A mic toggle rebuilds role and mic from the master info.
        updateMasterAudio();
    }

    public void setListener(BaseChairPattern listener) {
        // Must be set before either join asks isBroadcaster, which calls listener.isChairLocked.
        this.listener = listener;
    }
}
