/*
 * Declares one voice engine's controls: initialise and deinitialise, join and leave the main
 * channel and a second channel, mic and stream muting, volumes, accompaniment playback with
 * position queries, and sound effects. getSdkType tells which engine an implementation is.
 */
package live;

import android.os.Handler;

import com.tellalor.sing.lib.liveapi.agora.sound.SoundEffect;

import java.util.Collections;
import java.util.List;

/**
 * The voice engine of one SDK (Agora or ByteRTC) that LiveService drives.
 */
public interface LiveManager {

    int getSdkType();

    boolean isConnected();

    void enableInEarMonitoring(boolean enabled);

    void adjustAudioMixingVolume(int volume);

    void adjustPlaybackSignalVolume(int volume);

    void adjustRecordingSignalVolume(int volume);

    boolean isOW();

    boolean isBroadcaster();

    void changeAudioProfile(int profile);

    void init(long uid);

    void init(long uid, String extra);

    int pause();

    void renewToken(String token);

    void deinit();

    int resume();

    void startAccompany(String path, boolean replace, boolean loop, int pos, int cycle);

    /**
     * The two startAccompany overloads order their booleans differently (replace before loop in
     * the first, loopback before replace here), so arguments must follow the overload being
     * called.
     */
    void startAccompany(String whplayPath, boolean loopback, boolean replace, int cycleCount);

    int pauseAccompany();

    void stopAccompany(int lastRunMillis);

    int resumeAccompany();

    void muteAllRemoteAudioStreams(boolean enabled);

    void enableMic();

    void disableMic();

    void onConnectLost();

    void joinChannel();

    void leaveChannel();

    void switchRole(boolean isBroadcaster);

    void muteRemoteAudioStream(long uid, boolean muted);

    void setHandler(Handler handler);

    Handler getHandler();

    void muteLocalAudioStream(boolean muted);

    void enableLastmileTest();

    void disableLastmileTest();

    void enableEchoRemove(boolean enabled);

    void enableMicEnforce(boolean enable);

    void enableNoiseReduce(boolean enable, long delayMillis);

    long getAccompanyFileTotalTimeByMs();

    long getAccompanyFileCurrentPlayedTimeByMs();

    int setAccompanyFileCurrentPlayedTimeByMs(int times);

    boolean isAccompanyPlayEnd();

    boolean isInitTMGEngine();

    /** The sound effects the engine offers; an engine without any offers none. */
    default List<SoundEffect> getSoundEffectList() {
        // Collections.emptyList is immutable, so a caller must copy it before adding effects.
        return Collections.emptyList();
    }

    void setSoundType(SoundEffect soundEffect);

    boolean isSecondChannelMuted();

    boolean getIsJoinSecondChannel();

    /**
     * The second channel is kept apart from the main one: getIsJoinSecondChannel and
     * isSecondChannelMuted report its state, while muteSecondChannel and leaveSecondChannel act on
     * it.
     */
    void joinSecondChannel(String channelOceanPath, String token, long uid);

    void leaveSecondChannel();

    void muteSecondChannel(boolean enabled);
}
