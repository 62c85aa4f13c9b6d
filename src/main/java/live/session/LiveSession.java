/*
 * In-memory record of one live audio session's settings and status. All data sits in a
 * SessionState object. The instance methods delegate to static SessionState accessors that each
 * read or write one field, and those setters return the value they stored. initState, called from
 * the constructor, replaces the whole state with fresh defaults. Remote mutes are tracked per user
 * id in a concurrent map, and switching the all-remote mute off also empties that map.
 */
package live.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import live.LiveService.AudioConfig;
import liveapi.LiveSessionApi;

public class LiveSession implements LiveSessionApi {
    /**
     * Replaced wholesale by initState, so code holding the old object keeps its old values.
     */
    public SessionState state;

    public LiveSession() {
        initState();
    }

    /**
     * Plain holder of session fields with defaults. Its static methods take the state as a
     * parameter and work on whichever instance is passed.
     */
    public static class SessionState {
        public int role;
        public String channelId;
        /**
         * Starts as an empty string rather than null, unlike channelId.
         */
        public String channelName = "";
        public boolean broadcaster = false;
        public boolean oneWay = false;
        public boolean micEnabled = false;
        public boolean localMuted = false;
        public boolean allRemoteMuted = false;
        public boolean accompanying = false;
        public String accompanyPath;
        public boolean loopback;
        public boolean replace;
        public int cycleCount;

        /**
         * Starts at 1 until setAudioProfile changes it.
         */
        public int audioProfile = 1;
        public long timestampMs;
        /**
         * Holds only muted user ids mapped to true; LiveSession.setRemoteMuted removes an entry
         * instead of storing false.
         */
        public Map<Long, Boolean> remoteMuteMap = new ConcurrentHashMap<>();

        public int recordingVolume;
        /**
         * Playback starts at 100 and recording volume at 0; neither setter enforces a range.
         */
        public int playbackVolume = 100;


        public boolean connected = false;


        public boolean inEarMonitoring = false;
        public AudioConfig config;

        public long accompanyPositionMs;
        public String extraInfo;

        /**
         * Each setter stores the value and returns it unchanged. For example, setCycleCount(state,
         * 3) sets cycleCount to 3 and returns 3.
         */
        public static int setCycleCount(SessionState state, int cycleCount2) {
            state.cycleCount = cycleCount2;
            return cycleCount2;
        }

        public static String setAccompanyPath(SessionState state, String accompanyPath2) {
            state.accompanyPath = accompanyPath2;
            return accompanyPath2;
        }

        public static boolean isAllRemoteMuted(SessionState state) {
            return state.allRemoteMuted;
        }

        public static boolean setInEarMonitoring(SessionState state, boolean inEarMonitoring2) {
            state.inEarMonitoring = inEarMonitoring2;
            return inEarMonitoring2;
        }

        public static boolean setLoopback(SessionState state, boolean loopback2) {
            state.loopback = loopback2;
            return loopback2;
        }

        public static boolean setMicEnabled(SessionState state, boolean micEnabled2) {
            state.micEnabled = micEnabled2;
            return micEnabled2;
        }

        /**
         * Returns the map object itself, with a raw Map type, so callers that change it change the
         * session.
         */
        public static Map getRemoteMuteMap(SessionState state) {
            return state.remoteMuteMap;
        }

        public static long getTimestampMs(SessionState state) {
            return state.timestampMs;
        }

        public static String getChannelId(SessionState state) {
            return state.channelId;
        }

        public static boolean setReplace(SessionState state, boolean replace2) {
            state.replace = replace2;
            return replace2;
        }

        public static AudioConfig getConfig(SessionState state) {
            return state.config;
        }

        public static boolean setAccompanying(SessionState state, boolean accompanying2) {
            state.accompanying = accompanying2;
            return accompanying2;
        }

        public static boolean isLocalMuted(SessionState state) {
            return state.localMuted;
        }

        public static boolean setLocalMuted(SessionState state, boolean localMuted2) {
            state.localMuted = localMuted2;
            return localMuted2;
        }

        public static boolean setBroadcaster(SessionState state, boolean broadcaster2) {
            state.broadcaster = broadcaster2;
            return broadcaster2;
        }

        public static int getRole(SessionState state) {
            return state.role;
        }

        public static boolean setConnected(SessionState state, boolean connected2) {
            state.connected = connected2;
            return connected2;
        }

        public static String getExtraInfo(SessionState state) {
            return state.extraInfo;
        }

        public static String getToken(SessionState state) {
            return state.token;
        }

        public static int setRole(SessionState state, int role2) {
            state.role = role2;
            return role2;
        }

        public static long setTimestampMs(SessionState state, long timestampMs2) {
            state.timestampMs = timestampMs2;
            return timestampMs2;
        }

        public static int setAudioProfile(SessionState state, int audioProfile2) {
            state.audioProfile = audioProfile2;
            return audioProfile2;
        }

        public static int setRecordingVolume(SessionState state, int recordingVolume2) {
            state.recordingVolume = recordingVolume2;
            return recordingVolume2;
        }

        public static String getChannelName(SessionState state) {
            return state.channelName;
        }

        public static AudioConfig setConfig(SessionState state, AudioConfig config2) {
            state.config = config2;
            return config2;
        }

        public static int setPlaybackVolume(SessionState state, int playbackVolume2) {
            state.playbackVolume = playbackVolume2;
            return playbackVolume2;
        }

        public static boolean isConnected(SessionState state) {
            return state.connected;
        }

        /**
         * Has no default, so it is null after initState until setToken runs.
         */
        public String token;

        public static boolean setAllRemoteMuted(SessionState state, boolean allRemoteMuted2) {
            state.allRemoteMuted = allRemoteMuted2;
            return allRemoteMuted2;
        }

        public static String setChannelId(SessionState state, String channelId2) {
            state.channelId = channelId2;
            return channelId2;
        }

        public static boolean isOneWay(SessionState state) {
            return state.oneWay;
        }

        public static boolean isBroadcaster(SessionState state) {
            return state.broadcaster;
        }

        public static String setChannelName(SessionState state, String channelName2) {
            state.channelName = channelName2;
            return channelName2;
        }

        public static String setToken(SessionState state, String token2) {
            state.token = token2;
            return token2;
        }

        public static long getAccompanyPositionMs(SessionState state) {
            return state.accompanyPositionMs;
        }

        public static long setAccompanyPositionMs(SessionState state, long accompanyPositionMs2) {
            state.accompanyPositionMs = accompanyPositionMs2;
            return accompanyPositionMs2;
        }
    }


    /**
     * Null until setChannelId is called, since channelId has no default.
     */
    public String getChannelId() {
        return SessionState.getChannelId(this.state);
    }


    public boolean isOneWay() {
        return SessionState.isOneWay(this.state);
    }

    /**
     * Discards every field, including the remote mute map and the token, by creating a new
     * SessionState with default values.
     */
    public void initState() {
        this.state = new SessionState();
    }

    public void setAudioProfile(int audioProfile) {
        SessionState.setAudioProfile(this.state, audioProfile);
    }

    public String getChannelName() {
        return SessionState.getChannelName(this.state);
    }

    public int getRole() {
        return SessionState.getRole(this.state);
    }

    public boolean isConnected() {
        return SessionState.isConnected(this.state);
    }

    public boolean isBroadcaster() {
        return SessionState.isBroadcaster(this.state);
    }

    public void setInEarMonitoring(boolean enabled) {
        SessionState.setInEarMonitoring(this.state, enabled);
    }

    public void setChannelId(String channelId) {
        SessionState.setChannelId(this.state, channelId);
    }

    public long getAccompanyPositionMs() {
        return SessionState.getAccompanyPositionMs(this.state);
    }

    public long getTimestampMs() {
        return SessionState.getTimestampMs(this.state);
    }

    public boolean isLocalMuted() {
        return SessionState.isLocalMuted(this.state);
    }

    public void setTimestampMs(long timestampMs) {
        SessionState.setTimestampMs(this.state, timestampMs);
    }

    /**
     * setMicEnabled and setLocalMuted write separate fields, and neither changes the other.
     */
    public void setMicEnabled(boolean enabled) {
        SessionState.setMicEnabled(this.state, enabled);
    }

    public void setLocalMuted(boolean enabled) {
        SessionState.setLocalMuted(this.state, enabled);
    }

    public void setLoopback(boolean loopback) {
        SessionState.setLoopback(this.state, loopback);
    }

    /**
     * Switching all-remote mute off also clears the per-user map. For example, after muting uids 5
     * and 7, setAllRemoteMuted(false) leaves the map empty. Switching it on keeps the map as it
     * is.
     */
    public void setAllRemoteMuted(boolean allMuted) {
        SessionState.setAllRemoteMuted(this.state, allMuted);
        if (!allMuted) {
            SessionState.getRemoteMuteMap(this.state).clear();
        }
    }

    public boolean isAllRemoteMuted() {
        return SessionState.isAllRemoteMuted(this.state);
    }

    public void setAccompanying(boolean accompanying) {
        SessionState.setAccompanying(this.state, accompanying);
    }

    public void setReplace(boolean replace) {
        SessionState.setReplace(this.state, replace);
    }

    /**
     * The token is kept until setToken or initState replaces it.
     */
    public void setToken(String token) {
        SessionState.setToken(this.state, token);
    }

    public String getToken() {
        return SessionState.getToken(this.state);
    }


    public void setChannelName(String channelName) {
        SessionState.setChannelName(this.state, channelName);
    }

    public void setBroadcaster(boolean broadcaster) {
        SessionState.setBroadcaster(this.state, broadcaster);
    }

    public void setPlaybackVolume(int vol) {
        SessionState.setPlaybackVolume(this.state, vol);
    }

    /**
     * Same map object as in the state; initState replaces it with a new map rather than clearing
     * it.
     */
    public Map<Long, Boolean> getRemoteMuteMap() {
        return SessionState.getRemoteMuteMap(this.state);
    }

    /**
     * Only flips the flag; channel id, channel name and token are kept.
     */
    public void setConnected(boolean connected) {
        SessionState.setConnected(this.state, connected);
    }


    public String getExtraInfo() {
        return SessionState.getExtraInfo(this.state);
    }

    public void setCycleCount(int cycleCount) {
        SessionState.setCycleCount(this.state, cycleCount);
    }

    /**
     * Muted users are added with true and unmuted users are removed. So after setRemoteMuted(5,
     * true) then setRemoteMuted(5, false), the map has no entry for 5.
     */
    public void setRemoteMuted(long uid, boolean muted) {
        if (muted) {
            SessionState.getRemoteMuteMap(this.state).put(uid, muted);
        } else {
            SessionState.getRemoteMuteMap(this.state).remove(uid);
        }
    }

    public void setAccompanyPositionMs(long accompanyPositionMs) {
        SessionState.setAccompanyPositionMs(this.state, accompanyPositionMs);
    }


    public void setAccompanyPath(String accompanyPath) {
        SessionState.setAccompanyPath(this.state, accompanyPath);
    }

    /**
     * The config reference is stored as given and may be null.
     */
    public void setConfig(AudioConfig config) {
        SessionState.setConfig(this.state, config);
    }

    public void setRecordingVolume(int vol) {
        SessionState.setRecordingVolume(this.state, vol);
    }

    public AudioConfig getConfig() {
        return SessionState.getConfig(this.state);
    }

    /**
     * role is stored as an int with no range check.
     */
    public void setRole(int role) {
        SessionState.setRole(this.state, role);
    }
}
