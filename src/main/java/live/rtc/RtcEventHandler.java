/*
 * Receives Agora engine callbacks, logs most of them, and passes the important ones to
 * JMRtcManager. It usually posts to the manager's handler, so the manager's methods run on that
 * handler's thread and not the SDK callback thread. It also tracks how loud each user is speaking.
 * Each volume indication posts a RemoteAudioMuteEvent and re-arms a PlayerVolumeTask, which posts
 * volume zero after two seconds with no new indication. The volumeTasks map, keyed by user id, is
 * filled by onUserJoined and emptied by onUserOffline and onLeaveChannel. The audio mixing
 * position is written into the manager's live session.
 */
package live.rtc;

import android.util.LongSparseArray;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.core.impl.live.agora.engine.JMRtcManager;
import com.tellalor.sing.util.NetworkUtils;
import com.tellalor.sing.util.FrequencyLimiter;

import io.agora.rtc2.ClientRoleOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;

import liveevent.AudioMixingStopEvent;
import app.room.AudioUserOfflineEvent;
import app.room.RemoteAudioMuteEvent;

import event.EventBus;

import app.log.Logger;

public class RtcEventHandler extends IRtcEngineEventHandler {

    public JMRtcManager rtcManager;

    public FrequencyLimiter frequencyLimiter = new FrequencyLimiter();

    public RtcEventHandler(JMRtcManager rtcManager) {
        this.rtcManager = rtcManager;
    }

    @Override
    public void onAudioMixingStateChanged(int state, int reasonCode) {
        super.onAudioMixingStateChanged(state, reasonCode);
        Logger.info("LiveService", "onAudioMixingStateChanged:" + "state=" + state + ", reasonCode=" + reasonCode);
        // Only these two reason codes reset the accompaniment position to zero and post
        // AudioMixingStopEvent. Other state changes are only logged.
        if (reasonCode == 721 || reasonCode == 723) {
            rtcManager.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    rtcManager.mLiveSession.setAccompanyPositionMs(0L);
                    EventBus.post(new AudioMixingStopEvent());
                }
            });
        }
    }

    @Override
    public void onAudioMixingPositionChanged(long position) {
        // This runs directly on the SDK callback thread, with no post to the handler, so the
        // session sees each position as soon as it arrives.
        rtcManager.mLiveSession.setAccompanyPositionMs(position);
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    @Override
    public void onError(final int errorCode) {
        Logger.error("LiveService", "onError " + errorCode);
        // Only these three error codes are treated as a failed join. errorCode is final so the
        // posted runnable can capture it.
        if (errorCode == 17 || errorCode == 101 || errorCode == 102) {
            rtcManager.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    rtcManager.onJoinChannelFail(errorCode);
                }
            });
        }
    }

    @Override
    public void onPermissionError(int permission) {

    }

    /**
     * Keeps one task per uid, so removeCallbacks below finds the pending instance. A uid with no
     * entry yet, for example one whose onUserJoined runnable has not run, gets its task created
     * here.
     */
    public final void onPlayerVolume(long uid, int volume) {
        PlayerVolumeTask task = volumeTasks.get(uid);
        if (task == null) {
            task = new PlayerVolumeTask(uid);
            volumeTasks.put(uid, task);
        }

        // reset the volume to zero unless another indication arrives within 2 s
        rtcManager.getHandler().removeCallbacks(task);
        // Example: indications for uid 7 at 0 s and 1.5 s cancel the first reset. Volume zero is
        // then posted at 3.5 s unless another indication arrives before that.
        rtcManager.getHandler().postDelayed(task, 2000);

        // Each live level goes out as a new event object. The delayed reset reuses the single
        // event object held by the task.
        EventBus.post(new RemoteAudioMuteEvent(uid, volume));
    }

    @Override
    public void onAudioVolumeIndication(final IRtcEngineEventHandler.AudioVolumeInfo[] speakers, final int totalVolume) {
        // The speakers array is captured and walked on the handler thread. With no network
        // connection the whole batch is dropped, so no tasks are re-armed and resets already
        // pending still fire.
        rtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!NetworkUtils.isNetworkConnected(BaseApplication.getApplication())) {
                    return;
                }

                for (AudioVolumeInfo speaker : speakers) {
                    onPlayerVolume(speaker.uid, speaker.volume);
                }
            }
        });
    }

    @Override
    public void onAudioRouteChanged(final int routing) {
        super.onAudioRouteChanged(routing);
        Logger.infoFormatted("LiveService", "onAudioRouteChanged -----------> %d", routing);
    }

    @Override
    public void onLocalAudioStateChanged(int state, int error) {
        Logger.info("LiveService", "onLocalAudioStateChanged===" + state + "  error=" + error);
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        Logger.debug("LiveService", "onRemoteAudioStateChanged uid==" + uid + " state==" + state + " reason===" + reason + "  elapsed===" + elapsed);
    }

    @Override
    public void onLocalVideoStateChanged(Constants.VideoSourceType source, int state, int error) {
        Logger.info("LiveService", "onLocalVideoStateChanged===source" + source.name() + "  state==" + state + "  error=" + error);
    }

    @Override
    public void onLocalVideoStats(Constants.VideoSourceType source, LocalVideoStats stats) {
        Logger.errorFormatted("LiveService","onLocalVideoStats bit:%d fps:%d",stats.sentBitrate,stats.sentFrameRate);
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        Logger.debug("LiveService", "onRemoteVideoStateChanged uid==" + uid + " state==" + state + " reason===" + reason + "  elapsed===" + elapsed);
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        Logger.debug("LiveService","onRemoteVideoStats " + stats);
    }

    @Override
    public void onClientRoleChanged(final int oldRole,final int newRole, final ClientRoleOptions newRoleOptions) {
        Logger.infoFormatted("LiveService", "onClientRoleChanged %d->%d", oldRole, newRole);
        rtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                rtcManager.onClientRoleChanged(oldRole, newRole);
            }
        });
    }

    @Override
    public void onJoinChannelSuccess(final String channel, final int uid, int elapsed) {
        // uid & 0xFFFFFFFFL logs the id as unsigned, the same conversion toUnsignedUid does.
        Logger.debug("LiveService", "onJoinChannelSuccess " + channel + " " + uid + " " + (uid & 0xFFFFFFFFL) + " " + elapsed);
        rtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // onRejoinChannelSuccess makes the same call with true, so the second argument
                // tells a first join apart from a rejoin.
                rtcManager.onJoinChannelSuccess(channel, false);
            }
        });

    }

    @Override
    public void onRejoinChannelSuccess(final String channel, final int uid, int elapsed) {
        Logger.info("LiveService", "onRejoinChannelSuccess " + channel + " " + uid + " " + elapsed);
        rtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                rtcManager.onJoinChannelSuccess(channel, true);
            }
        });
    }

    @Override
    public void onMediaEngineLoadSuccess() {
        super.onMediaEngineLoadSuccess();
    }

    @Override
    public void onUserJoined(final int uid, int elapsed) {
        rtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Logger.infoFormatted("LiveService", "onUserJoined %d", toUnsignedUid(uid));
                // Seeds the per-user task so onUserOffline can look one up. A uid that joins again
                // gets a new task in place of the old entry.
                volumeTasks.put(uid, new PlayerVolumeTask(uid));
            }
        });
    }

    @Override
    public void onUserEnableVideo(int uid, boolean enabled) {
        Logger.debug("LiveService", "onRtcStats  uid = " + uid + ", enabled = " + enabled);
    }

    @Override
    public void onUserMuteAudio(final int uid, final boolean muted) {
        rtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Logger.infoFormatted("LiveService", "onUserMuteAudio %d %b", toUnsignedUid(uid), muted);
            }
        });
    }


    @Override
    public void onUserMuteVideo(int uid, boolean muted) {

    }

    @Override
    public void onUserOffline(final int uid, final int reason) {
        rtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                Logger.infoFormatted("LiveService", "onUserOffline %d %d", uid, reason);
                // Ids of zero or below are skipped. For a positive id the task runs at once, so
                // listeners get volume zero, and then the map entry is removed.
                if (uid > 0) {
                    EventBus.post(new AudioUserOfflineEvent(uid));

                    volumeTasks.get(uid).run();
                    volumeTasks.remove(uid);
                }
            }
        });

    }

    @Override
    public void onConnectionLost() {
        Logger.info("LiveService", "onConnectionLost");
        rtcManager.onConnectLost();
    }

    @Override
    public void onConnectionInterrupted() {
        Logger.info("LiveService", "onConnectionInterrupted");
        // An interruption is handled exactly like a lost connection, on the callback thread
        // without posting.
        rtcManager.onConnectLost();
    }

    /**
     * In this class the map is read and written only inside runnables posted to the manager's
     * handler. That keeps every access on one thread, which matters because LongSparseArray has no
     * locking.
     */
    public LongSparseArray<PlayerVolumeTask> volumeTasks = new LongSparseArray<>();
    @Override
    public void onLeaveChannel(RtcStats stats) {
        Logger.info("LiveService", "onLeaveChannel");

        rtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (volumeTasks != null) {
                    // Each pending reset is removed from the handler queue before the map is
                    // cleared, so no zero-volume events fire after leaving. Clearing the map alone
                    // would leave them queued.
                    for (int i = 0; i < volumeTasks.size(); i++) {
                        PlayerVolumeTask task = volumeTasks.valueAt(i);
                        rtcManager.getHandler().removeCallbacks(task);
                    }

                    volumeTasks.clear();
                }
            }
        });
        // Called on the callback thread without posting, while the cleanup above is still waiting
        // in the handler queue.
        rtcManager.onLeaveChannelSuccess();
    }

    @Override
    public void onLastmileQuality(int quality) {
        Logger.info("LiveService", "onLastmileQuality " + quality);
    }

    @Override
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
        super.onAudioQuality(uid, quality, delay, lost);
    }

    @Override
    public void onFirstLocalVideoFrame(Constants.VideoSourceType source, int width, int height, int elapsed) {
        Logger.debug("LiveService", "onFirstLocalVideoFrame " + width + " " + height + " " + elapsed);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onRequestToken() {
        super.onRequestToken();
        Logger.info("LiveService", "onRequestToken");
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        super.onTokenPrivilegeWillExpire(token);
        Logger.info("LiveService", "onTokenPrivilegeWillExpire");
        rtcManager.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Token renewal is left to the manager on its handler. onRequestToken only logs.
                rtcManager.onRequestChannelToken();
            }
        });

    }

    /**
     * Reads the 32-bit id as unsigned: -1 becomes 4294967295, while 5 stays 5.
     */
    public final long toUnsignedUid(int uid) {
        return (uid & 0xFFFFFFFFL);
    }
}
