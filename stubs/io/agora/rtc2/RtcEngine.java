// Stand-in for Agora RTC's engine (io.agora.rtc:full-sdk, a native media engine and an outside service
// that can't be had here), written from the app's calls. No media: the channels are one registry in this
// process. joinChannel puts the uid in its channel, answers onJoinChannelSuccess to the joiner, tells the
// ones already there onUserJoined(uid) and the joiner onUserJoined(theirs); leaveChannel takes it out,
// answers onLeaveChannel and tells the others onUserOffline(uid, 0); destroy leaves. The events reach
// the handlers on the main thread, after the call (as from the engine's own thread). Calls answer 0 for
// success; a destroyed engine answers -7 (not initialized), a second join of one engine -17 (rejected).
// Audio, video, effects, mixing and probes are accepted and do nothing; the media player plays nothing.
// Agora's cloud tells the app's server who joined which channel (its channel event notifications): a
// join is told to the observer set last (notifyTo), on a thread of the cloud's own.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

import io.agora.mediaplayer.IMediaPlayer;
import io.agora.mediaplayer.IMediaPlayerObserver;
import io.agora.mediaplayer.data.MediaStreamInfo;
import io.agora.rtc2.internal.LastmileProbeConfig;
import io.agora.rtc2.video.BeautyOptions;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class RtcEngine {
    static final int ERR_REJECTED = -17;
    static final int ERR_NOT_INITIALIZED = -7;

    /** channel name -> the uids in it, in the order they joined */
    private static final Map<String, Map<Integer, Member>> CHANNELS = new LinkedHashMap<>();
    private static RtcEngine instance;
    private static int nextPlayerId = 1;
    private static final ExecutorService CLOUD = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "agora-notifications");
        t.setDaemon(true);
        return t;
    });
    private static volatile ChannelObserver observer;

    final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private Member joined;
    boolean destroyed;

    /** A uid in a channel, and who hears its events: the engine's handlers, or a connection's own. */
    static final class Member {
        final RtcEngine engine;
        final String channel;
        final int uid;
        final IRtcEngineEventHandler own;

        Member(RtcEngine engine, String channel, int uid, IRtcEngineEventHandler own) {
            this.engine = engine;
            this.channel = channel;
            this.uid = uid;
            this.own = own;
        }

        List<IRtcEngineEventHandler> handlers() {
            List<IRtcEngineEventHandler> list = new ArrayList<>();
            if (own != null) {
                list.add(own);
            } else {
                list.addAll(engine.handlers);
            }
            return list;
        }
    }

    /** The app's server, told of channel events as Agora's cloud tells it. */
    public interface ChannelObserver {
        void onUserJoined(String channel, int uid);
    }

    /** Agora's cloud tells this observer (the app's server) of the channels' events from now on. */
    public static void notifyTo(ChannelObserver server) {
        observer = server;
    }

    RtcEngine(IRtcEngineEventHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    public static synchronized RtcEngine create(android.content.Context context, String appId, IRtcEngineEventHandler handler) {
        instance = new RtcEngineEx(handler);
        return instance;
    }

    public static RtcEngine create(RtcEngineConfig config) {
        return create(config.mContext, config.mAppId, config.mEventHandler);
    }

    /** Destroys the engine create made last: it leaves its channels and hears nothing more. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.release();
            instance = null;
        }
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    void release() {
        leaveChannel();
        synchronized (CHANNELS) {
            for (Map<Integer, Member> members : new ArrayList<>(CHANNELS.values())) {
                for (Member m : new ArrayList<>(members.values())) {
                    if (m.engine == this) {
                        leave(m);
                    }
                }
            }
        }
        destroyed = true;
        handlers.clear();
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (destroyed) {
            return ERR_NOT_INITIALIZED;
        }
        if (joined != null) {
            return ERR_REJECTED;
        }
        joined = new Member(this, channelName, uid, null);
        join(joined);
        return 0;
    }

    public int leaveChannel() {
        if (destroyed) {
            return ERR_NOT_INITIALIZED;
        }
        if (joined != null) {
            leave(joined);
            joined = null;
        }
        return 0;
    }

    static void join(Member m) {
        List<Member> there;
        synchronized (CHANNELS) {
            Map<Integer, Member> members = CHANNELS.get(m.channel);
            if (members == null) {
                members = new LinkedHashMap<>();
                CHANNELS.put(m.channel, members);
            }
            there = new ArrayList<>(members.values());
            members.put(m.uid, m);
        }
        ChannelObserver server = observer;
        if (server != null) {
            CLOUD.execute(() -> server.onUserJoined(m.channel, m.uid));
        }
        List<IRtcEngineEventHandler> mine = m.handlers();
        post(() -> {
            for (IRtcEngineEventHandler h : mine) {
                h.onJoinChannelSuccess(m.channel, m.uid, 0);
            }
        });
        for (Member o : there) {
            List<IRtcEngineEventHandler> theirs = o.handlers();
            post(() -> {
                for (IRtcEngineEventHandler h : theirs) {
                    h.onUserJoined(m.uid, 0);
                }
                for (IRtcEngineEventHandler h : mine) {
                    h.onUserJoined(o.uid, 0);
                }
            });
        }
    }

    static void leave(Member m) {
        List<Member> others;
        synchronized (CHANNELS) {
            Map<Integer, Member> members = CHANNELS.get(m.channel);
            if (members == null || members.get(m.uid) != m) {
                return;
            }
            members.remove(m.uid);
            if (members.isEmpty()) {
                CHANNELS.remove(m.channel);
            }
            others = new ArrayList<>(members.values());
        }
        List<IRtcEngineEventHandler> mine = m.handlers();
        post(() -> {
            for (IRtcEngineEventHandler h : mine) {
                h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
            }
        });
        for (Member o : others) {
            List<IRtcEngineEventHandler> theirs = o.handlers();
            post(() -> {
                for (IRtcEngineEventHandler h : theirs) {
                    h.onUserOffline(m.uid, 0);
                }
            });
        }
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    int answer() {
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    public int renewToken(String token) {
        return answer();
    }

    public int setChannelProfile(int profile) {
        return answer();
    }

    public int setClientRole(int role) {
        return answer();
    }

    public int setParameters(String parameters) {
        return answer();
    }

    public int enableAudio() {
        return answer();
    }

    public int enableVideo() {
        return answer();
    }

    public int enableLocalAudio(boolean enabled) {
        return answer();
    }

    public int setAudioProfile(int profile, int scenario) {
        return answer();
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return answer();
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return answer();
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return answer();
    }

    public int enableInEarMonitoring(boolean enabled) {
        return answer();
    }

    public int muteLocalAudioStream(boolean muted) {
        return answer();
    }

    public int muteLocalVideoStream(boolean muted) {
        return answer();
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return answer();
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        return answer();
    }

    public int adjustRecordingSignalVolume(int volume) {
        return answer();
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return answer();
    }

    public int adjustAudioMixingVolume(int volume) {
        return answer();
    }

    public int startAudioMixing(String filePath, boolean loopback, int cycle) {
        return answer();
    }

    public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        return answer();
    }

    public int stopAudioMixing() {
        return answer();
    }

    public int pauseAudioMixing() {
        return answer();
    }

    public int resumeAudioMixing() {
        return answer();
    }

    public int setAudioMixingPosition(int pos) {
        return answer();
    }

    /** Nothing is mixed: the position and the length are 0. */
    public int getAudioMixingCurrentPosition() {
        return 0;
    }

    public int getAudioMixingDuration() {
        return 0;
    }

    public int setLocalVoicePitch(double pitch) {
        return answer();
    }

    public int setLocalVoiceEqualization(Constants.AUDIO_EQUALIZATION_BAND_FREQUENCY band, int gain) {
        return answer();
    }

    public int setLocalVoiceReverb(Constants.AUDIO_REVERB_TYPE type, int value) {
        return answer();
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return answer();
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return answer();
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return answer();
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return answer();
    }

    public int startPreview() {
        return answer();
    }

    public int stopPreview() {
        return answer();
    }

    public int switchCamera() {
        return answer();
    }

    public int startLastmileProbeTest(LastmileProbeConfig config) {
        return answer();
    }

    public int stopLastmileProbeTest() {
        return answer();
    }

    /** A player that plays nothing: it takes its calls (0) and reports no state and no streams. */
    public IMediaPlayer createMediaPlayer() {
        final int id;
        synchronized (RtcEngine.class) {
            id = nextPlayerId++;
        }
        return new IMediaPlayer() {
            @Override
            public int getMediaPlayerId() {
                return id;
            }

            @Override
            public int open(String url, long startPos) {
                return 0;
            }

            @Override
            public int play() {
                return 0;
            }

            @Override
            public int stop() {
                return 0;
            }

            @Override
            public int getStreamCount() {
                return 0;
            }

            @Override
            public MediaStreamInfo getStreamInfo(int index) {
                return new MediaStreamInfo();
            }

            @Override
            public boolean registerPlayerObserver(IMediaPlayerObserver observer) {
                return true;
            }

            @Override
            public boolean unRegisterPlayerObserver(IMediaPlayerObserver observer) {
                return true;
            }

            @Override
            public void destroy() {
            }
        };
    }
}
