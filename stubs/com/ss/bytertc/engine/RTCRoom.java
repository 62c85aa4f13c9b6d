// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager, com.volcengine.proxy.SimpleRtcVideoImpl): a room. Joining and
// leaving are reported to the room's handler (onRoomStateChanged with state 0 = joined, onLeaveRoom);
// the room holds only the local user, so messages to other users fail and no remote stream comes.
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.handler.IRTCRoomEventHandler;
import com.ss.bytertc.engine.type.MediaStreamType;
import com.ss.bytertc.engine.type.MessageConfig;
import com.ss.bytertc.engine.type.PauseResumeControlMediaType;
import com.ss.bytertc.engine.type.RTCRoomStats;
import com.ss.bytertc.engine.type.UserVisibilityChangeError;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class RTCRoom {
    private static final int JOIN_OK = 0;
    private static final int ERR_ALREADY_JOINED = -1;
    private static final int ERR_NOT_JOINED = -2;
    private static final int SEND_ERROR_NO_RECEIVER = 100;
    private static final AtomicLong nextMessageId = new AtomicLong(1);

    private final RTCVideo engine;
    private final String roomId;
    private volatile IRTCRoomEventHandler handler;
    private volatile boolean joined;
    private volatile String userId;
    private volatile String token;
    private volatile long joinedAt;
    private volatile boolean visible = true;
    private volatile int remoteRoomVolume = 100;
    private final Set<MediaStreamType> published = ConcurrentHashMap.newKeySet();
    private final Set<String> subscriptions = ConcurrentHashMap.newKeySet();

    RTCRoom(RTCVideo engine, String roomId) {
        this.engine = engine;
        this.roomId = roomId;
    }

    boolean isJoined() {
        return joined;
    }

    private interface Event {
        void on(IRTCRoomEventHandler handler);
    }

    private void post(Event event) {
        IRTCRoomEventHandler h = handler;
        if (h != null && !engine.events.isShutdown()) {
            engine.events.execute(() -> event.on(h));
        }
    }

    public void setRTCRoomEventHandler(IRTCRoomEventHandler handler) {
        this.handler = handler;
    }

    /**
     * The join succeeds at once, with no server. The token is stored but never checked, and config
     * is ignored, so its auto-publish and auto-subscribe settings have no effect. The SDK
     * validates the token and can fail the join.
     */
    public int joinRoom(String token, UserInfo userInfo, RTCRoomConfig config) {
        if (joined) {
            return ERR_ALREADY_JOINED;
        }
        this.token = token;
        this.userId = userInfo.getUid();
        this.joined = true;
        this.joinedAt = System.currentTimeMillis();
        String uid = userId;
        post(h -> h.onRoomStateChanged(roomId, uid, JOIN_OK, "{\"elapsed\":0,\"join_type\":0}"));
        return 0;
    }

    public int leaveRoom() {
        if (!joined) {
            return ERR_NOT_JOINED;
        }
        joined = false;
        published.clear();
        subscriptions.clear();
        int seconds = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        post(h -> h.onLeaveRoom(new RTCRoomStats(seconds)));
        return 0;
    }

    public void destroy() {
        leaveRoom();
        synchronized (engine.rooms) {
            engine.rooms.remove(this);
        }
        handler = null;
    }

    /**
     * The token is only stored and never checked, whereas the SDK hands it to the server.
     */
    public int updateToken(String token) {
        this.token = token;
        return 0;
    }

    public int setUserVisibility(boolean enable) {
        visible = enable;
        post(h -> h.onUserVisibilityChanged(enable, UserVisibilityChangeError.OK));
        return 0;
    }

    /**
     * The type is only recorded and no media is sent, whereas the SDK publishes the stream to the
     * room's other users.
     */
    public int publishStream(MediaStreamType type) {
        published.add(type);
        return 0;
    }

    public int unpublishStream(MediaStreamType type) {
        published.remove(type);
        return 0;
    }

    /**
     * The subscription is only recorded. No remote stream exists here, so nothing is ever
     * received.
     */
    public int subscribeStream(String uid, MediaStreamType type) {
        subscriptions.add(uid + "/" + type);
        return 0;
    }

    public int unsubscribeStream(String uid, MediaStreamType type) {
        subscriptions.remove(uid + "/" + type);
        return 0;
    }

    public int subscribeAllStreams(MediaStreamType type) {
        subscriptions.add("*/" + type);
        return 0;
    }

    public int unsubscribeAllStreams(MediaStreamType type) {
        subscriptions.removeIf(s -> s.endsWith("/" + type));
        return 0;
    }

    /**
     * Nothing is paused here, since no subscribed stream ever plays; resuming likewise does
     * nothing.
     */
    public int pauseAllSubscribedStream(PauseResumeControlMediaType mediaType) {
        return 0;
    }

    public int resumeAllSubscribedStream(PauseResumeControlMediaType mediaType) {
        return 0;
    }

    public int setRemoteRoomAudioPlaybackVolume(int volume) {
        remoteRoomVolume = volume;
        return 0;
    }

    /** No other user is in the room: the send fails (reported with its message id). */
    public long sendUserMessage(String uid, String message, MessageConfig config) {
        long id = nextMessageId.getAndIncrement();
        post(h -> h.onUserMessageSendResult(id, SEND_ERROR_NO_RECEIVER));
        return id;
    }

    public long sendUserBinaryMessage(String uid, byte[] message, MessageConfig config) {
        long id = nextMessageId.getAndIncrement();
        post(h -> h.onUserMessageSendResult(id, SEND_ERROR_NO_RECEIVER));
        return id;
    }
}
