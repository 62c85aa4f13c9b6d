/*
 * Declares the room-facing voice service. Most of its methods have a same-named method on
 * LiveManager, and getLiveManager exposes that engine itself; setLiveManger picks an engine by SDK
 * type and getSdkType reports it. One joinChannel form takes a ChannelBuilder for who joins, on
 * which engine, channel and token, and AudioConfig reports how the join ended.
 */
package live;

import android.os.Handler;
import live.session.LiveSession;
import com.tellalor.sing.lib.liveapi.agora.sound.SoundEffect;
import java.util.List;

/**
 * The live voice service (looked up through ServiceLocator): the voice engine of the rooms.
 */
public interface LiveService {

    /**
     * Takes a flag for releasing all engines, besides the plain deinit further down.
     */
    void deinit(boolean flushReleaseAllEngine);

    LiveManager getLiveManager();

    void init(long userId);

    void init(long userId, String agoraAppId);

    void muteAllRemoteAudioStreams(boolean mute);

    void muteRemoteAudioStream(long uid, boolean mute);

    void muteLocalAudioStream(boolean mute);

    void enableMic();

    void disableMic();

    void enableInEarMonitoring(boolean enabled);

    void switchRole(boolean isBroadcaster);

    void changeAudioProfile(int profile);

    void renewToken(String token);

    void adjustPlaybackSignalVolume(int volume);

    void adjustRecordingSignalVolume(int volume);

    void adjustAudioMixingVolume(int volume);

    /**
     * Unlike LiveManager's overloads, both forms here take a url, then playVocal,
     * remoteHasNoAccompany and a play count; the longer one adds a start position in milliseconds.
     */
    void startAccompany(String url, boolean playVocal, boolean remoteHasNoAccompany, int playTimes);

    void startAccompany(String url, boolean playVocal, boolean remoteHasNoAccompany, int playTimes, int startPositionMs);

    void stopAccompany(int result);

    int resumeAccompany();

    long getAccompanyFileTotalTimeByMs();

    long getAccompanyFileCurrentPlayedTimeByMs();

    int setAccompanyFileCurrentPlayedTimeByMs(int times);

    boolean isAccompanyPlayEnd();

    void setSoundType(SoundEffect soundEffect);

    List<SoundEffect> getSoundEffectList();

    boolean isConnected();

    void deinit();

    void onConnectLost();

    int pause();

    int resume();

    boolean getIsJoinSecondChannel();

    boolean isSecondChannelMuted();

    void muteSecondChannel(boolean mute);

    void setLiveManger(int sdkType);

    void joinSecondChannel(String channelName, String token, long uid);

    void leaveSecondChannel();

    int getSdkType();

    void setHandler(Handler handler);

    /**
     * Three joinChannel forms exist: with a ChannelBuilder and an AudioConfig, with only an
     * AudioConfig, or with neither, and the no-argument form has no AudioConfig to report its
     * outcome through.
     */
    void joinChannel(ChannelBuilder channelBuilder, LiveService.AudioConfig config);

    void joinChannel();

    void leaveChannel();

    void joinChannel(LiveService.AudioConfig config);

    LiveSession getLiveSession();

    boolean isBroadcaster();

    int pauseAccompany();

    boolean isOW();

    boolean isInitTMGEngine();

    void enableMicEnforce(boolean enable);

    void enableNoiseReduce(boolean enable, long delayMillis);

    void enableEchoRemove(boolean enabled);

    void enableLastmileTest();

    void disableLastmileTest();

    /**
     * Told how joining the channel ended.
     */
    interface AudioConfig {

        void onJoinSuccess();

        void onJoinFailure(int error);
    }
}
