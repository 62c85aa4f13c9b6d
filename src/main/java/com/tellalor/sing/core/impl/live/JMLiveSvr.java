/*
 * Routes live-audio commands to one of several engine managers kept in a small registry keyed by
 * sdk type. onStart creates a single LiveSession, registers two managers under keys 2 and 3 that
 * share it, and makes key 2 current. setHandler then gives the same Handler to the service and to
 * each registered manager. Most commands are posted to that handler and run against whatever
 * manager is current at run time, while queries call the current manager directly on the caller's
 * thread. joinChannel posts one task that selects and initializes the engine, fills the shared
 * session from the ChannelBuilder and then joins. Logout leaves the channel and deinitializes
 * every registered engine.
 */
package com.tellalor.sing.core.impl.live;

import android.os.Handler;
import android.util.SparseArray;

import app.display2.ProcessNameHelper;
import app.log.Logger;
import app.service.BaseService;
import app.service.IService;
import live.LiveService;
import live.session.LiveSession;
import com.tellalor.sing.core.impl.live.agora.engine.JMRtcManager;
import com.tellalor.sing.core.impl.live.bytedance.BytedanceLiveManager;
import com.tellalor.sing.lib.liveapi.agora.sound.SoundEffect;

import java.util.List;

import live.ChannelBuilder;
import live.LiveManager;

public class JMLiveSvr extends BaseService implements LiveService {
    /**
     * Receives the forwarded calls; reassigned by selectLiveManager and setLiveManger and null
     * until onStart runs. Posted tasks read it when they run, not when they are posted, so
     * switching managers in between sends an already queued command to the new manager.
     */
    private LiveManager mLiveManager;

    /**
     * Created in onStart and passed to both registered managers, so they all work on this one
     * object; joinChannel fills it before joining and leaveChannel resets it with initState.
     */
    private LiveSession mLiveSession;
    private ChannelBuilder mChannelBuilder;

    /**
     * Set only by setHandler. Most commands post to it without a null check and so throw
     * NullPointerException if called before setHandler; onLogout and pauseAccompany check for null
     * first.
     */
    private Handler mHandler;

    private long mUserId;

    /**
     * 缓存所有的sdk引擎
     */
    private SparseArray<LiveManager> mLiveManagers = new SparseArray<>(2);

    /**
     * 销毁所有引擎
     */
    public final void deinitAllManagers() {
        // Calls deinit on every registered engine, not just the current one; the size is read
        // once, before the loop.
        for (int i = 0, size = mLiveManagers.size(); i < size; i++) {
            mLiveManagers.valueAt(i).deinit();
        }
    }

    /**
     * Synchronized together with initWithSdkType, so an init and a deinit called from different
     * threads run one after the other. With false, only the current manager is deinitialized, and
     * it must be non-null.
     */
    public synchronized void deinit(boolean flushReleaseAllEngine) {
        Logger.info("LiveService", "deinit...");
        if (flushReleaseAllEngine) {
            deinitAllManagers();
        } else {
            mLiveManager.deinit();
        }
    }

    /**
     * An sdkType with no registered engine falls back to the engine under key 2 and logs the
     * requested type.
     */
    public final void selectLiveManager(int sdkType) {
        // Example: sdkType 3 selects the manager registered under 3 in onStart; sdkType 7 finds
        // nothing, so key 2's manager becomes current and the log records 7. If key 2 were missing
        // too, mLiveManager becomes null.
        LiveManager manger = mLiveManagers.get(sdkType);
        if (manger != null) {
            mLiveManager = manger;
        } else {
            mLiveManager = mLiveManagers.get(2);
            Logger.infoFormatted("LiveService", "this sdkType %d is not exist !!, set the tencent-tmg as default sdk!", sdkType);
        }
    }

    /**
     * Selection comes first so that init reaches the engine for the requested sdk type rather than
     * the previous one. Called from joinChannel's handler task and from initLiveManager.
     */
    public final synchronized void initWithSdkType(long uid, int sdkType, String agoraAppId) {
        selectLiveManager(sdkType);
        mLiveManager.init(uid, agoraAppId);
    }

    @Override
    public LiveManager getLiveManager() {
        // Logs whether a manager is selected, together with the process name, on every call; both
        // init overloads go through here and fail with NullPointerException if nothing is selected
        // yet.
        Logger.infoMessage("mLiveManager is null:"+(mLiveManager == null)+", 进程名:"+ProcessNameHelper.getProcessName());
        return mLiveManager;
    }


    @Override
    public void init(long userId) {
        getLiveManager().init(userId);
    }

    @Override
    public void init(long userId, String agoraAppId) {
        getLiveManager().init(userId, agoraAppId);
    }




    @Override
    public void muteAllRemoteAudioStreams(boolean mute) {
        // The command is queued on mHandler and the null check happens when the task runs, so the
        // call returns at once and takes effect later on the handler's thread. The posting
        // wrappers below follow the same shape.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.muteAllRemoteAudioStreams(mute);
                }
            }
        });
    }

    @Override
    public void muteRemoteAudioStream(long uid, boolean mute) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.muteRemoteAudioStream(uid,mute);
                }
            }
        });
    }

    @Override
    public void muteLocalAudioStream(boolean mute) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.muteLocalAudioStream(mute);
                }
            }
        });
    }

    @Override
    public void enableMic() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.enableMic();
                }
            }
        });
    }

    @Override
    public void disableMic() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.disableMic();
                }
            }
        });
    }

    @Override
    public void enableInEarMonitoring(boolean enabled) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.enableInEarMonitoring(enabled);
                }
            }
        });
    }

    @Override
    public void switchRole(boolean isBroadcaster) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.switchRole(isBroadcaster);
                }
            }
        });
    }

    @Override
    public void changeAudioProfile(int profile) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.changeAudioProfile(profile);
                }
            }
        });
    }

    @Override
    public void renewToken(String token) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.renewToken(token);
                }
            }
        });
    }

    @Override
    public void adjustPlaybackSignalVolume(int volume) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.adjustPlaybackSignalVolume(volume);
                }
            }
        });
    }

    @Override
    public void adjustRecordingSignalVolume(int volume) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.adjustRecordingSignalVolume(volume);
                }
            }
        });
    }

    @Override
    public void adjustAudioMixingVolume(int volume) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.adjustAudioMixingVolume(volume);
                }
            }
        });
    }

    @Override
    public void startAccompany(final String url, final boolean playVocal, final boolean remoteHasNoAccompany, final int playTimes) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.startAccompany(url, playVocal, remoteHasNoAccompany, playTimes);
                }
            }
        });
    }

    @Override
    public void startAccompany(final String url, final boolean playVocal, final boolean remoteHasNoAccompany, final int playTimes, final int startPositionMs) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.startAccompany(url, playVocal, remoteHasNoAccompany, playTimes, startPositionMs);
                }
            }
        });
    }

    @Override
    public void stopAccompany(final int result) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.stopAccompany(result);
                }
            }
        });
    }

    /**
     * Returns 0 straight away; the engine's own result is not available here because the call runs
     * later on the handler.
     */
    @Override
    public int resumeAccompany() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.resumeAccompany();
                }
            }
        });

        return 0;
    }

    /**
     * Unlike the posted commands, this and the other queries run synchronously on the caller's
     * thread against the current manager, without a null check.
     */
    @Override
    public long getAccompanyFileTotalTimeByMs() {
        return mLiveManager.getAccompanyFileTotalTimeByMs();
    }

    @Override
    public long getAccompanyFileCurrentPlayedTimeByMs() {
        return mLiveManager.getAccompanyFileCurrentPlayedTimeByMs();
    }

    @Override
    public int setAccompanyFileCurrentPlayedTimeByMs(int times) {
      // Runs synchronously and returns the engine's own result, unlike resumeAccompany, which is
      // posted.
      return   mLiveManager.setAccompanyFileCurrentPlayedTimeByMs(times);
    }

    @Override
    public boolean isAccompanyPlayEnd() {
        return mLiveManager.isAccompanyPlayEnd();
    }

    @Override
    public void setSoundType(SoundEffect soundEffect) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.setSoundType(soundEffect);
                }
            }
        });
    }

    @Override
    public List<SoundEffect> getSoundEffectList() {
        return mLiveManager.getSoundEffectList();
    }


    @Override
    public boolean isConnected() {
        return mLiveManager.isConnected();
    }

    @Override
    public void enableMicEnforce(boolean enable) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.enableMicEnforce(enable);
                }
            }
        });
    }

    @Override
    public void enableNoiseReduce(boolean enable, long delayMillis) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.enableNoiseReduce(enable,delayMillis);
                }
            }
        });
    }

    @Override
    public void enableEchoRemove(boolean enabled) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.enableEchoRemove(enabled);
                }
            }
        });
    }



    @Override
    public boolean isOW() {
        return mLiveManager.isOW();
    }

    @Override
    public void deinit() {
    }

    /**
     * Forwarded directly on the caller's thread rather than posted to the handler.
     */
    @Override
    public void onConnectLost() {
        if (mLiveManager != null) {
            mLiveManager.onConnectLost();
        }
    }

    /**
     * Leaves the channel before deinit(true), so the current engine exits the channel while it is
     * still initialized; after that, every registered engine is torn down.
     */
    private Runnable mLogout = new Runnable() {
        @Override
        public void run() {
            Logger.info("LiveService","onLogout");
            if (mLiveManager != null){
                mLiveManager.leaveChannel();
            }
            deinit(true);
        }
    };
    @Override
    public void onLogout() {
        // With a handler, the logout is queued behind any commands already posted and runs in
        // order with them; without one, it runs inline on the caller's thread.
        if(mHandler!=null)mHandler.post(mLogout);
        else {
            mLogout.run();
        }
    }

    @Override
    public void onLogin() {
        super.onLogin();
    }

    /**
     * Both engines get the new session, then key 2 becomes current. Calling onStart again replaces
     * the session and, through put, both registry entries.
     */
    @Override
    public void onStart(IService... args) {
        super.onStart(args);
        mLiveSession = new LiveSession();
        mLiveManagers.put(2, new JMRtcManager(mLiveSession));
        mLiveManagers.put(3, new BytedanceLiveManager(mLiveSession));
        setLiveManger(2);
    }

    /**
     * Posted like the other commands; the returned 0 does not reflect the engine's result.
     */
    @Override
    public int pause() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.pause();
                }
            }
        });

        return 0;
    }

    @Override
    public int resume() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLiveManager != null) {
                    mLiveManager.resume();
                }
            }
        });

        return 0;
    }


    @Override
    public boolean getIsJoinSecondChannel() {
        return false;
    }

    public void setJoinSecond(boolean setJoinSecond) {


    }

    @Override
    public boolean isInitTMGEngine() {
        return mLiveManager.isInitTMGEngine();
    }

    @Override
    public void enableLastmileTest() {
        mLiveManager.enableLastmileTest();
    }

    @Override
    public void disableLastmileTest() {
        mLiveManager.disableLastmileTest();
    }



    @Override
    public boolean isSecondChannelMuted() {

        return false;

    }

    @Override
    public void muteSecondChannel(boolean mute) {
    }

    @Override
    public void setLiveManger(int sdkType) {
        // No fallback here, unlike selectLiveManager: an unregistered key sets mLiveManager to
        // null, after which posted commands do nothing and direct queries throw.
        mLiveManager = mLiveManagers.get(sdkType);
    }


    public void setSecondChannelMute(boolean mute) {
    }

    @Override
    public void joinSecondChannel(String channelName, String token, long uid) {
    }

    @Override
    public void leaveSecondChannel() {
    }


    @Override
    public int getSdkType() {
        return 0;
    }

    @Override
    public void setHandler(Handler handler) {
        // Passes the same handler to each engine already registered. If this runs before onStart,
        // the registry is empty and the engines created there get no handler from this call.
        mHandler = handler;
        for (int i = 0, size = mLiveManagers.size(); i < size; i++) {
            mLiveManagers.valueAt(i).setHandler(mHandler);
        }

    }

    @Override
    public void joinChannel(final ChannelBuilder channelBuilder, final LiveService.AudioConfig config) {
        // A null builder is rejected on the caller's thread before anything is posted.
        if(channelBuilder==null)throw new RuntimeException("channelBuilder is not initialize");
        Logger.info("LiveService","joinChannel  , uid = " + channelBuilder.getUserId());
        // All setup runs on the handler thread in one task: select and initialize the engine,
        // store the builder, copy its fields into the shared session, then join last so the engine
        // sees a filled session.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                initWithSdkType(channelBuilder.getUserId(), channelBuilder.getSdkType(), channelBuilder.getAppId());
                setChannelBuilder(channelBuilder);

                mLiveSession.setConfig(config);
                mLiveSession.setChannelName(channelBuilder.getChannelName());
                mLiveSession.setAccompanyPositionMs(channelBuilder.getUserId());
                mLiveSession.setBroadcaster(channelBuilder.isBroadcaster());
                mLiveSession.setAudioProfile(channelBuilder.getAudioProfile()) ;
                mLiveSession.setChannelId(channelBuilder.getChannelId());
                mLiveSession.setRecordingVolume(channelBuilder.getSdkType());
                mLiveSession.setToken(channelBuilder.getToken());
                mLiveManager.joinChannel();
            }
        });
    }




    @Override
    public void joinChannel() {

    }

    @Override
    public void leaveChannel() {
        // Runs synchronously on the caller's thread, unlike joinChannel. The session is reset
        // after the engine leaves, and that reset needs onStart to have created the session.
        if (mLiveManager != null) {
            mLiveManager.leaveChannel();
        }

        mLiveSession.initState();
    }

    public ChannelBuilder getChannelBuilder() {
        return mChannelBuilder;
    }

    public void setChannelBuilder(ChannelBuilder channelBuilder) {
        mChannelBuilder = channelBuilder;
    }

    /**
     * Returns the registry itself, so changes made by callers affect selection and
     * deinitAllManagers.
     */
    public SparseArray<LiveManager> getLiveManagers() {
        return mLiveManagers;
    }

    /**
     * Reuses the builder stored by an earlier joinChannel task; if none has run yet, the
     * two-argument joinChannel throws at its null check.
     */
    public void joinChannel(LiveService.AudioConfig config) {
        joinChannel(mChannelBuilder, config);
    }

    @Override
    public LiveSession getLiveSession() {
        return mLiveSession;
    }


    @Override
    public boolean isBroadcaster() {
        return mLiveManager.isBroadcaster();
    }

    @Override
    public int pauseAccompany() {
        // Without a handler the pause is silently dropped, and 0 is still returned.
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mLiveManager != null) {
                        mLiveManager.pauseAccompany();
                    }
                }
            });
        }

        return 0;
    }

    /**
     * Static form of initWithSdkType, keeping the same select-then-init order and locking.
     */
    public static void initLiveManager(JMLiveSvr liveSvr, long uid, int sdkType, String agoraAppId) {
        liveSvr.initWithSdkType(uid, sdkType, agoraAppId);
    }

    /**
     * Reads the field directly, skipping the logging done in getLiveManager.
     */
    public static LiveManager peekLiveManager(JMLiveSvr liveSvr) {
        return liveSvr.mLiveManager;
    }

    public static LiveSession peekLiveSession(JMLiveSvr liveSvr) {
        return liveSvr.mLiveSession;
    }

}
