/*
 * Abstract base for a live audio manager that stores requested audio settings in a LiveSession and
 * logs many calls through Logger. Join and leave requests are published as events on the event
 * bus. onLeaveChannelSuccess marks the session disconnected and then posts a success event.
 * Speaker info and the volume list are static, so every instance shares them. Sound effects are
 * parsed from an asset JSON file into a per-instance list on first use.
 */
package live.session;

import android.os.Handler;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.lib.liveapi.agora.sound.SoundEffect;
import com.tellalor.sing.util.AssetUtils;
import com.tellalor.sing.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;
import event.EventBus;
import liveevent.JoinChannelEvent;
import liveevent.LeaveChannelEvent;
import liveapi.LeaveChannelSuccessEvent;
import live.LiveManager;
import liveapi.SpeakersInfo;

public abstract class LiveServiceBase implements LiveManager {
    /**
     * Shared by all instances and returned directly by its getter, so callers see and change the
     * same object.
     */
    private static SpeakersInfo sSpeakersInfo = new SpeakersInfo();
    /**
     * Also static and returned directly, so every caller shares one list.
     */
    private static List<Object> sAudioVolumeInfos = new ArrayList();
    public LiveSession mLiveSession;
    /**
     * Fixed at construction; getSdkType reports it to callers.
     */
    private int mSdkType;
    /**
     * Created with the no-argument Handler constructor during construction, so the constructing
     * thread needs a Looper unless setHandler replaces it later.
     */
    public Handler mHandler = new Handler();
    public long mUid;

    /**
     * Filled once by readAssetsFileToList and handed to callers as the same list object.
     */
    public List<SoundEffect> mSoundEffectList = new ArrayList<>();

    public static List<Object> getAudioVolumeInfos() {
        return sAudioVolumeInfos;
    }

    public static SpeakersInfo getSpeakersInfo() {
        return sSpeakersInfo;
    }

    /**
     * liveSession must not be null, since many methods here use it without a check.
     */
    public LiveServiceBase(LiveSession liveSession, int sdkType) {
        mLiveSession = liveSession;
        mSdkType = sdkType;
    }

    @Override
    public int getSdkType() {
        return mSdkType;
    }

    @Override
    public boolean isConnected() {
        return mLiveSession.isConnected();
    }

    @Override
    public void enableInEarMonitoring(boolean enabled) {
        Logger.infoFormatted("LiveService", "enableInEarMonitoring: enabled %b", enabled);
        mLiveSession.setInEarMonitoring(enabled);
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {
        Logger.infoFormatted("LiveService", "adjustAudioMixingVolume volume: %d", volume);
    }

    @Override
    public void adjustPlaybackSignalVolume(int volume) {
        mLiveSession.setPlaybackVolume(volume);
    }

    @Override
    public void adjustRecordingSignalVolume(int volume) {
    }

    @Override
    public boolean isOW() {
        return mLiveSession.isOneWay();
    }

    @Override
    public boolean isBroadcaster() {
        return mLiveSession.isBroadcaster();
    }

    @Override
    public void changeAudioProfile(int profile) {
        Logger.infoFormatted("LiveService", "changeAudioProfile %d", profile);
        mLiveSession.setAudioProfile(profile);
    }

    /**
     * Both init overloads store only the uid.
     */
    @Override
    public void init(long uid) {
        mUid = uid;
    }

    @Override
    public void init(long uid, String extra) {
        mUid = uid;
    }

    @Override
    public int pause() {
        Logger.info("LiveService", "pause");
        return 0;
    }

    @Override
    public void renewToken(String token) {
        Logger.info("LiveService", "renewToken");
        mLiveSession.setToken(token);
    }

    @Override
    public void deinit() {
    }

    @Override
    public int resume() {
        Logger.info("LiveService", "resume");
        return 0;
    }

    @Override
    public void startAccompany(String path, boolean replace, boolean loop, int pos, int cycle) {
        Logger.infoFormatted("LiveService", "startAccompany path: %s, loopback: %b, replace: %b, cycle: %d pos: %d", path, replace, loop, pos, cycle);
        mLiveSession.setAccompanying(true);
        mLiveSession.setAccompanyPath(path);
        mLiveSession.setLoopback(replace);
        mLiveSession.setReplace(loop);
        mLiveSession.setCycleCount(pos);
    }

    /**
     * Marks accompaniment active and records path, loopback, replace and cycle count in the
     * session. No playback call is made here.
     */
    @Override
    public void startAccompany(String whplayPath, boolean loopback, boolean replace, int cycleCount) {
        Logger.infoFormatted("LiveService", "startAccompany path: %s, loopback: %b, replace: %b, cycle: %d", whplayPath, loopback, replace, cycleCount);
        mLiveSession.setAccompanying(true);
        mLiveSession.setAccompanyPath(whplayPath);
        mLiveSession.setLoopback(loopback);
        mLiveSession.setReplace(replace);
        mLiveSession.setCycleCount(cycleCount);
    }

    @Override
    public int pauseAccompany() {
        Logger.info("LiveService", "pauseAccompany");
        return 0;
    }

    /**
     * Only clears the accompanying flag; the path and other accompaniment settings stay in the
     * session.
     */
    @Override
    public void stopAccompany(int lastRunMillis) {
        Logger.infoFormatted("LiveService", "stopAccompany currentTimeMs: %d", lastRunMillis);
        mLiveSession.setAccompanying(false);
    }

    @Override
    public int resumeAccompany() {
        Logger.info("LiveService", "resumeAccompany");
        return 0;
    }

    @Override
    public boolean getIsJoinSecondChannel() {
        return false;
    }

    @Override
    public void joinSecondChannel(String channelOceanPath, String token, long uid) {
    }

    @Override
    public void leaveSecondChannel() {
    }

    @Override
    public void muteSecondChannel(boolean enabled) {
    }

    /**
     * Passing false also clears every per-user mute in the session, through
     * LiveSession.setAllRemoteMuted.
     */
    @Override
    public void muteAllRemoteAudioStreams(boolean enabled) {
        Logger.infoFormatted("LiveService", "muteAllRemoteAudioStreams %b", enabled);
        mLiveSession.setAllRemoteMuted(enabled);
    }

    @Override
    public void enableMic() {
        Logger.info("LiveService", "enableMic");
        mLiveSession.setMicEnabled(true);
    }

    /**
     * Marks the session disconnected before posting the event, so listeners that read the session
     * see connected as false.
     */
    public void onLeaveChannelSuccess() {

        Logger.info("LiveService", "onLeaveChannelSuccess");
        mLiveSession.setConnected(false);

        EventBus.post(new LeaveChannelSuccessEvent());
    }

    @Override
    public void disableMic() {
        Logger.info("LiveService", "disableMic");
        mLiveSession.setMicEnabled(false);
    }

    @Override
    public void onConnectLost() {
        Logger.info("LiveService", "onConnectLost");
        mLiveSession.setConnected(false);
    }

    /**
     * Only posts a request event; the session is not marked connected here.
     */
    @Override
    public void joinChannel() {
        EventBus.post(new JoinChannelEvent());
    }

    /**
     * Only posts a request event; the session stays connected until onLeaveChannelSuccess or
     * onConnectLost clears it.
     */
    @Override
    public void leaveChannel() {
        EventBus.post(new LeaveChannelEvent());

    }

    @Override
    public void switchRole(boolean isBroadcaster) {
        Logger.infoFormatted("LiveService", "switchRole %b", isBroadcaster);
        mLiveSession.setBroadcaster(isBroadcaster);
    }

    /**
     * Muting adds the uid to the session's mute map, and unmuting removes it.
     */
    @Override
    public void muteRemoteAudioStream(long uid, boolean muted) {
        Logger.debugFormatted("LiveService", "muteRemoteAudioStream %d %b", uid, muted);
        mLiveSession.setRemoteMuted(uid, muted);
    }

    /**
     * Replaces the handler created at construction; getHandler returns whichever handler is
     * current.
     */
    @Override
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void setJoinSecond(boolean isSecond) {
    }

    @Override
    public void muteLocalAudioStream(boolean muted) {
        Logger.infoFormatted("LiveService", "muteLocalAudioStream %b", muted);
        mLiveSession.setLocalMuted(muted);
    }

    /**
     * 读取Assets 配置文件  获取特效Json 转List集合
     */
    public List<SoundEffect> readAssetsFileToList(String assetFileName) {
        String soundJson = AssetUtils.readAssetFile(BaseApplication.getApplication(), assetFileName);
        Logger.infoFormatted("LiveService", "readAssetsFileToList soundJson: %s ", soundJson);
        try {
            // Parses only while the list is empty, so later calls return the cached list even when
            // given a different asset name.
            if (mSoundEffectList.size() == 0) {
                mSoundEffectList.clear();
                mSoundEffectList.addAll(JsonUtils.parseJsonArray(soundJson, SoundEffect.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.reportError(e, "readAssetsFileToList json parse to list error");
        }
        return mSoundEffectList;
    }
}
