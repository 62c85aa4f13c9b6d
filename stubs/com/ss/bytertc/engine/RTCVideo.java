// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): the engine. There is
// no RTC service here: the engine is local, its rooms hold only the local user, and no audio or video
// is captured or played; it keeps the settings it is given and reports the events that follow from the
// calls (room joined and left, visibility, local audio loudness (silent), media player state) on its
// own callback thread, as the SDK does.
package com.ss.bytertc.engine;

import android.content.Context;

import com.ss.bytertc.engine.audio.IMediaPlayer;
import com.ss.bytertc.engine.data.AudioPropertiesConfig;
import com.ss.bytertc.engine.data.AudioPropertiesInfo;
import com.ss.bytertc.engine.data.AudioRoute;
import com.ss.bytertc.engine.data.EarMonitorMode;
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler;
import com.ss.bytertc.engine.type.AnsMode;
import com.ss.bytertc.engine.type.AudioSceneType;
import com.ss.bytertc.engine.type.ConnectionState;
import com.ss.bytertc.engine.type.MediaTypeEnhancementConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RTCVideo {
    private static RTCVideo instance;

    final Context context;
    final String appId;
    final IRTCVideoEventHandler handler;
    final ScheduledExecutorService events = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "bytertc-callback");
        t.setDaemon(true);
        return t;
    });
    final List<RTCRoom> rooms = new ArrayList<>();
    private final Map<Integer, IMediaPlayer> players = new ConcurrentHashMap<>();
    private final Map<String, VideoCanvas> remoteCanvases = new ConcurrentHashMap<>();
    private final Map<String, Integer> remoteVolumes = new ConcurrentHashMap<>();
    private volatile boolean audioCapturing;
    private volatile int captureVolume = 100;
    private volatile AudioSceneType audioScene;
    private volatile AudioRoute audioRoute = AudioRoute.AUDIO_ROUTE_SPEAKERPHONE;
    private volatile EarMonitorMode earMonitorMode = EarMonitorMode.EAR_MONITOR_MODE_OFF;
    private volatile AnsMode ansMode;
    private ScheduledFuture<?> audioReport;

    private RTCVideo(Context context, String appId, IRTCVideoEventHandler handler) {
        this.context = context;
        this.appId = appId;
        this.handler = handler;
    }

    /** Creates the one engine (or returns it); it reports connecting, then connected. */
    public static synchronized RTCVideo createRTCVideo(Context context, String appId, IRTCVideoEventHandler handler, Object eglContext, JSONObject parameters) {
        if (instance == null) {
            instance = new RTCVideo(context, appId, handler);
            instance.post(h -> h.onConnectionStateChanged(ConnectionState.CONNECTION_STATE_CONNECTING.value, 0));
            instance.post(h -> h.onConnectionStateChanged(ConnectionState.CONNECTION_STATE_CONNECTED.value, 0));
        }
        return instance;
    }

    public static synchronized void destroyRTCVideo() {
        if (instance != null) {
            for (RTCRoom room : new ArrayList<>(instance.rooms)) {
                room.destroy();
            }
            instance.stopAudioReport();
            instance.events.shutdown();
            instance = null;
        }
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    interface Event {
        void on(IRTCVideoEventHandler handler);
    }

    void post(Event event) {
        if (handler != null && !events.isShutdown()) {
            events.execute(() -> event.on(handler));
        }
    }

    public RTCRoom createRTCRoom(String roomId) {
        RTCRoom room = new RTCRoom(this, roomId);
        synchronized (rooms) {
            rooms.add(room);
        }
        post(h -> h.onCreateRoomStateChanged(roomId, 0));
        return room;
    }

    public IMediaPlayer getMediaPlayer(int playerId) {
        return players.computeIfAbsent(playerId, id -> new MediaPlayer(this, id));
    }

    public void startAudioCapture() {
        audioCapturing = true;
    }

    public void stopAudioCapture() {
        audioCapturing = false;
    }

    public void stopVideoCapture() {
    }

    public int setCaptureVolume(StreamIndex index, int volume) {
        captureVolume = volume;
        return 0;
    }

    public void setAudioScene(AudioSceneType scene) {
        audioScene = scene;
    }

    public int setDefaultAudioRoute(AudioRoute route) {
        audioRoute = route;
        post(h -> h.onAudioRouteChanged(route));
        return 0;
    }

    public void setEarMonitorMode(EarMonitorMode mode) {
        earMonitorMode = mode;
    }

    public int setAnsMode(AnsMode mode) {
        ansMode = mode;
        return 0;
    }

    /** No cellular network here: nothing to enhance. */
    public int setCellularEnhancement(MediaTypeEnhancementConfig config) {
        return 0;
    }

    public void setRemoteAudioPlaybackVolume(String roomId, String userId, int volume) {
        remoteVolumes.put(roomId + "/" + userId, volume);
    }

    public int setRemoteVideoCanvas(RemoteStreamKey key, VideoCanvas canvas) {
        String k = key.getRoomId() + "/" + key.getUserId();
        if (canvas == null) {
            remoteCanvases.remove(k);
        } else {
            remoteCanvases.put(k, canvas);
        }
        return 0;
    }

    public int updateRemoteStreamVideoCanvas(RemoteStreamKey key, int renderMode, int backgroundColor) {
        VideoCanvas canvas = remoteCanvases.get(key.getRoomId() + "/" + key.getUserId());
        if (canvas != null) {
            canvas.renderMode = renderMode;
            canvas.background_color = backgroundColor;
        }
        return 0;
    }

    /** Network probing needs the RTC service: nothing is probed, so nothing is reported. */
    public int startNetworkDetection(boolean isTestUplink, int expectedUplinkBitrate, boolean isTestDownlink, int expectedDownlinkBitrate) {
        return 0;
    }

    public void stopNetworkDetection() {
    }

    /**
     * Reports the loudness of the local capture every config.interval ms while capturing in a room.
     * No microphone is read here, so the loudness is 0.
     */
    public synchronized void enableAudioPropertiesReport(AudioPropertiesConfig config) {
        stopAudioReport();
        if (config.interval <= 0) {
            return;
        }
        audioReport = events.scheduleAtFixedRate(() -> {
            boolean inRoom;
            synchronized (rooms) {
                inRoom = rooms.stream().anyMatch(RTCRoom::isJoined);
            }
            if (audioCapturing && inRoom && handler != null) {
                handler.onLocalAudioPropertiesReport(new LocalAudioPropertiesInfo[]{
                        new LocalAudioPropertiesInfo(StreamIndex.STREAM_INDEX_MAIN, new AudioPropertiesInfo(0, 0))});
            }
        }, config.interval, config.interval, TimeUnit.MILLISECONDS);
    }

    private synchronized void stopAudioReport() {
        if (audioReport != null) {
            audioReport.cancel(false);
            audioReport = null;
        }
    }
}
