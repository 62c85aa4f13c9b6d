// Stand-in for Agora RTC's multi-channel engine (io.agora.rtc:full-sdk), which RtcEngine.create returns:
// a second channel joined by a connection (channel and uid) with its own handler, in the same in-process
// registry and with the same events as RtcEngine's own channel.
package io.agora.rtc2;

import java.util.HashMap;
import java.util.Map;

public class RtcEngineEx extends RtcEngine {
    private final Map<String, Member> connections = new HashMap<>();

    RtcEngineEx(IRtcEngineEventHandler handler) {
        super(handler);
    }

    private static String key(RtcConnection connection) {
        return connection.channelId + "/" + connection.localUid;
    }

    public int joinChannelEx(String token, RtcConnection connection, ChannelMediaOptions options, IRtcEngineEventHandler handler) {
        if (destroyed) {
            return ERR_NOT_INITIALIZED;
        }
        if (connections.containsKey(key(connection))) {
            return ERR_REJECTED;
        }
        Member m = new Member(this, connection.channelId, connection.localUid, handler);
        connections.put(key(connection), m);
        join(m);
        return 0;
    }

    public int leaveChannelEx(RtcConnection connection) {
        if (destroyed) {
            return ERR_NOT_INITIALIZED;
        }
        Member m = connection == null ? null : connections.remove(key(connection));
        if (m != null) {
            leave(m);
        }
        return 0;
    }

    public int enableAudioVolumeIndicationEx(int interval, int smooth, boolean reportVad, RtcConnection connection) {
        return answer();
    }

    public int muteAllRemoteAudioStreamsEx(boolean muted, RtcConnection connection) {
        return answer();
    }

    public int muteRemoteAudioStreamEx(int uid, boolean muted, RtcConnection connection) {
        return answer();
    }
}
