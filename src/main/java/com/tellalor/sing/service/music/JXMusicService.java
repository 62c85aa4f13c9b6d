/*
 * Plays accompaniment tracks through the live audio service, keeps a player context in step, and
 * sends song-list requests whose results go out on the event bus. onStart must run first: it takes
 * the LiveService dependency, builds the player context and handler, and registers for events.
 * onStop unregisters. Play, pause, resume and stop drive LiveService and then call
 * setAccompanyOnOff, which sends the on/off state to the server only for the room master or an
 * admin. When mixing finishes and the context is not idle, the context's next track is played, so
 * playback advances through event callbacks. Query, add, delete and report requests each post a
 * JXSongEvent or a ReportResult.
 */
package com.tellalor.sing.service.music;

import android.os.Handler;
import android.text.TextUtils;

import live.LiveService;
import app.log.Logger;
import app.net.request.IndexExtPlayRequest;
import app.net.request.RoomRequest2;
import app.service.BaseService;
import app.service.DependsOn;
import app.service.IService;
import app.service.ServiceLocator;

import com.renvovia.app.BaseApplication;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.session.JMMasterInfo;

import java.util.List;

import event.EventBus;
import org.greenrobot.eventbus.Subscribe;
import liveevent.AudioMixingFinishedEvent;
import liveevent.AudioResetEvent;
import liveevent.MicStateResetEvent;
import musicplayer.IMusicPlayerContext;
import musicplayer.LocalMusicLoader;
import music.MusicService;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmPlayExt;
import pb.nano.JmRoomExt;

/**
 * onStart casts the first dependency to LiveService, so the dependency declared here and that cast
 * must stay in step.
 */
@DependsOn(
        depend = LiveService.class
)
public class JXMusicService extends BaseService implements MusicService {
    private static final String TAG = "JXMusicService";
    /**
     * Set in onStart, and every playback method uses it, so onStart must run before any of them.
     */
    private LiveService mLiveService;
    /**
     * Recreated on each onStart. It supplies loop flag, cycle count, volume, mode and the next
     * track, and it is told of every play, pause, resume, seek and volume change.
     */
    private JXMusicPlayerContext musicPlayerContext;
    /**
     * Captured in onStart; setAccompanyOnOff posts its server request onto it.
     */
    private Handler mHandler;

    public JXMusicService() {
    }

    /**
     * Works like play(String, boolean, boolean, int) but also passes foreTimeMS to startAccompany.
     * The handler is set on LiveService before the start, and the volume stored in the context is
     * applied to each newly started track.
     */
    public final void playAccompany(final String path, final boolean isRelpeat, final boolean startImmediately, final int cycleCount, final int foreTimeMS) {
        this.mLiveService.setHandler(this.getHandler());
        this.mLiveService.startAccompany(path, isRelpeat, startImmediately, cycleCount, foreTimeMS);
        this.mLiveService.adjustAudioMixingVolume(this.musicPlayerContext.getVolume());
        Logger.warn("MusicConstant", "MusicService play()--->setAccompanyOnOff");
        this.setAccompanyOnOff(true);
    }

    // Only the room owner or a room admin reports the accompaniment state to the server
    public final void setAccompanyOnOff(final boolean accompanyOnOff) {
        // When the room session has no master info, nothing is sent and the call only logs.
        JMMasterInfo masterInfo = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getMasterInfo();
        if (masterInfo == null) {
            Logger.warn("MusicConstant", "setAccompanyOnOff---masterInfo is null");
        } else {
            // The request goes out only when the admin type is 20 or the master info's self flag
            // is true. Otherwise the server state is left unchanged.
            boolean isRoomAdmin = masterInfo.getAdminType() == 20;
            boolean isMeRoomOwner = masterInfo.getSelf();
            Logger.warn("MusicConstant", "setAccompanyOnOff---isMeRoomOwner=" + isMeRoomOwner + ", isRoomAdmin=" + isRoomAdmin + ", isAccompanyOnOff = " + accompanyOnOff);
            if (isRoomAdmin || isMeRoomOwner) {
                // The request runs on the handler's thread, not the caller's. Both success and
                // error are only logged, with no retry and no event.
                this.mHandler.post(new Runnable() {
                    public void run() {
                        JmRoomExt.JmAccompanyOnOffReq param = new JmRoomExt.JmAccompanyOnOffReq();
                        param.accompanyOnoff = accompanyOnOff;
                        (new RoomRequest2.SetAccompanyOnOffRequest(param) {
                            public void onResponse(JmRoomExt.JmAccompanyOnOffRes jmAccompanyOnOffRes2, boolean fromCache) {
                                Logger.warn("MusicConstant", " setAccompanyOnOff ---success ");
                            }

                            public void onError(DataException e, boolean local) {
                                Logger.errorFormatted("MusicConstant", " setAccompanyOnOff --error: %s", new Object[]{e.toString()});
                            }
                        }).execute();
                    }
                });
            }

        }
    }

    /**
     * On success it posts DELTE_SONG with the response type as its code. On error no event is
     * posted, so subscribers hear nothing.
     */
    public void deleteMyMusic(int id) {
        JmPlayExt.JmDelPlayerSongReq param = new JmPlayExt.JmDelPlayerSongReq();
        param.id = id;
        (new IndexExtPlayRequest.DelPlayerSongRequest(param) {
            public void onResponse(JmPlayExt.JmDelPlayerSongRes jmDelPlayerSongRes, boolean fromCache) {
                super.onResponse(jmDelPlayerSongRes, fromCache);
                EventBus.post(new JXSongEvent(jmDelPlayerSongRes.type, JXSongEvent.DELTE_SONG));
            }

            public void onError(DataException e, boolean local) {
                super.onError(e, local);
            }
        }).execute();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onAudioMixingFinished(AudioMixingFinishedEvent event) {
        // play(JMMusic) ignores a null track or one with an empty path, so the chain of tracks
        // stops there.
        if (!this.musicPlayerContext.isIDLE()) {
            JMMusic m = this.musicPlayerContext.getNextMusic();
            this.play(m);
        }
    }

    public void onForeground() {
        super.onForeground();
        // Gives LiveService this service's handler again whenever the service returns to the
        // foreground, as each play call also does.
        this.mLiveService.setHandler(this.getHandler());
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onPlayerLeaveChair(MicStateResetEvent event) {
        Logger.warnMessage("MusicService onPlayerLeaveChair-->调用MusicService pause()");
        // pause also reports accompaniment off and tells the context.
        this.pause();
    }

    public void onStart(IService... dependsOn) {
        // The event bus is registered last, so no event handler runs before mLiveService and
        // musicPlayerContext are set.
        super.onStart(dependsOn);
        this.mLiveService = (LiveService) dependsOn[0];
        this.musicPlayerContext = new JXMusicPlayerContext();
        this.mHandler = this.getHandler();
        EventBus.register(this);
    }

    public void onStop() {
        super.onStop();
        // Fields are kept, but the next onStart replaces the context with a fresh one, so its
        // mode, volume and track state are lost.
        EventBus.unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onSwitchSDKEvent(AudioResetEvent event) {
        Logger.warnMessage("MusicService onSwitchSDKEvent-->调用MusicService pause()");
        this.pause();
    }

    /**
     * Audio pauses first, then the server is told the accompaniment is off, then the context is
     * updated.
     */
    public void pause() {
        this.mLiveService.pauseAccompany();
        Logger.warn("MusicConstant", "MusicService pause()--->setAccompanyOnOff");
        this.setAccompanyOnOff(false);
        this.musicPlayerContext.onMusicPause();
    }

    public void play(JMMusic music) {
        // The track is passed to the context only after playback has been started with a non-empty
        // path.
        if (music != null && !TextUtils.isEmpty(music.getPath())) {
            Logger.info("LiveService", "play music====" + music);
            this.play(music.getPath(), this.musicPlayerContext.isLoopback(), false, this.musicPlayerContext.getCycle());
            this.musicPlayerContext.onMusicPlay(music);
        }

    }

    /**
     * This uses the same request as keyword search, with an empty name. For example, page 1 and
     * size 20 send name "", page 1 and pageSize 20, and the song array comes back as a HOT_SONG
     * event. A failure posts LOAD_FAIL.
     */
    public void queryHotCloudMusicList(int page, int size) {
        JmPlayExt.JmSongHotReq param = new JmPlayExt.JmSongHotReq();
        param.name = "";
        param.page = page;
        param.pageSize = size;
        (new IndexExtPlayRequest.GetSongRequest(param) {
            public void onResponse(JmPlayExt.JmSongHotRes jmSongHotRes, boolean fromCache) {
                super.onResponse(jmSongHotRes, fromCache);
                EventBus.post(new JXSongEvent(jmSongHotRes.song, JXSongEvent.HOT_SONG));
            }

            public void onError(DataException e, boolean local) {
                super.onError(e, local);
                EventBus.post(new JXSongEvent(JXSongEvent.LOAD_FAIL));
            }
        }).execute();
    }

    /**
     * Results are posted as SEARCH. Unlike the hot list, a failure posts no event.
     */
    public void queryKeyWordMiusicList(String keyWord, int page, int size) {
        JmPlayExt.JmSongHotReq param = new JmPlayExt.JmSongHotReq();
        param.name = keyWord;
        param.page = page;
        param.pageSize = size;
        (new IndexExtPlayRequest.GetSongRequest(param) {
            public void onResponse(JmPlayExt.JmSongHotRes jmSongHotRes, boolean fromCache) {
                super.onResponse(jmSongHotRes, fromCache);
                EventBus.post(new JXSongEvent(jmSongHotRes.song, JXSongEvent.SEARCH));
            }

            public void onError(DataException e, boolean local) {
                super.onError(e, local);
            }

        }).execute();
    }

    /**
     * Fetches the user's saved songs and posts them as MY_SONG. Errors post nothing.
     */
    public void queryMyCloudMusicList(int page, int size) {
        JmPlayExt.JmGetPlayerSongReq param = new JmPlayExt.JmGetPlayerSongReq();
        param.page = page;
        param.pageSize = size;
        (new IndexExtPlayRequest.GetPlayerSongRequest(param) {
            public void onResponse(JmPlayExt.JmGetPlayerSongRes jmGetPlayerSongRes, boolean fromCache) {
                super.onResponse(jmGetPlayerSongRes, fromCache);
                EventBus.post(new JXSongEvent(jmGetPlayerSongRes.song, JXSongEvent.MY_SONG));
            }

            public void onError(DataException e, boolean local) {
                super.onError(e, local);
            }
        }).execute();
    }

    public void next() {
    }

    /**
     * Both outcomes post a ReportResult. Success carries the server type as its code (0 counts as
     * success), and failure carries the exception message with code -1.
     */
    public void reportMusic(int id) {
        JmPlayExt.JmReportSongReq param = new JmPlayExt.JmReportSongReq();
        param.id = id;
        Logger.infoFormatted(TAG, "reportMusic :%s", id);
        (new IndexExtPlayRequest.ReportSongRequest(param) {
            public void onResponse(JmPlayExt.JmReportSongRes jmReportSongRes, boolean fromCache) {
                super.onResponse(jmReportSongRes, fromCache);
                Logger.infoFormatted(JXMusicService.TAG, "reportMusic result:%s", new Object[]{jmReportSongRes.type});
                EventBus.post(new JXPlayerEvent.ReportResult(jmReportSongRes.type));
            }

            public void onError(DataException e, boolean local) {
                super.onError(e, local);
                Logger.info(JXMusicService.TAG, "reportMusic result: failure");
                EventBus.post(new JXPlayerEvent.ReportResult(e.getMessage()));
            }
        }).execute();
    }

    /**
     * This mirrors pause: audio resumes, the server is told the accompaniment is on, then the
     * context is notified.
     */
    public void resume() {
        this.mLiveService.resumeAccompany();
        Logger.warn("MusicConstant", "MusicService resume()--->setAccompanyOnOff");
        this.setAccompanyOnOff(true);
        this.musicPlayerContext.onMusicResume();
    }

    public int seek(int sec) {
        this.mLiveService.setAccompanyFileCurrentPlayedTimeByMs(sec);
        this.musicPlayerContext.onMusicSeek(sec);
        return 0;
    }

    /**
     * The mode is stored in the context before listeners are notified, so they read the new mode.
     */
    public void setMode(int mode) {
        this.musicPlayerContext.setMode(mode);
        this.musicPlayerContext.onMusicMode(mode);
    }

    /**
     * The volume goes to LiveService and is recorded in the context, which the play methods
     * reapply to the next track.
     */
    public int setSongVolume(int i) {
        this.mLiveService.adjustAudioMixingVolume(i);
        this.musicPlayerContext.onMusicVolume(i);
        return 0;
    }

    /**
     * Unlike pause, stop leaves the context without any notification.
     */
    public void stop(int musicId) {
        this.mLiveService.stopAccompany(musicId);
        Logger.warn("MusicConstant", "MusicService stop()--->setAccompanyOnOff");
        this.setAccompanyOnOff(false);
    }

    /**
     * Adds the song to the user's list and posts UPDATE_SONG with the response type as its code.
     * Errors post nothing.
     */
    public void updateMyMusic(int id) {
        JmPlayExt.JmAddPlayerSongReq param = new JmPlayExt.JmAddPlayerSongReq();
        param.id = id;
        (new IndexExtPlayRequest.AddPlayerSongRequest(param) {
            @Override
            public void onResponse(JmPlayExt.JmAddPlayerSongRes jmAddPlayerSongRes, boolean fromCache) {
                super.onResponse(jmAddPlayerSongRes, fromCache);
                EventBus.post(new JXSongEvent(jmAddPlayerSongRes.type, JXSongEvent.UPDATE_SONG));
            }

            @Override
            public void onError(DataException e, boolean local) {
                super.onError(e, local);
            }
        }).execute();
    }

    public List<JMMusic> getLocalMusicList() {
        // The loader comes from a getInstance call keyed on the application object.
        LocalMusicLoader player = LocalMusicLoader.getInstance(BaseApplication.getApplication());
        return player.getMusicList();
    }

    public IMusicPlayerContext getMusicContext() {
        return this.musicPlayerContext;
    }

    public int getSongVolume() {
        return 0;
    }

    /**
     * A null track is ignored. This only primes the context and does not start audio.
     */
    public void initPlayer(JMMusic music) {
        if (music != null) {
            this.musicPlayerContext.onMusicInit(music);
        }

    }

    public boolean isSongPlayEnd() {
        return this.mLiveService.isAccompanyPlayEnd();
    }

    /**
     * Same guard as play(JMMusic), but it goes through playAccompany so the foreTimeMS offset
     * reaches LiveService.
     */
    public void play(JMMusic music, int foreTimeMS) {
        if (!(music == null || TextUtils.isEmpty(music.getPath()))) {
            this.playAccompany(music.getPath(), this.musicPlayerContext.isLoopback(), false, this.musicPlayerContext.getCycle(), foreTimeMS);
            this.musicPlayerContext.onMusicPlay(music);
        }

    }

    public void play(final String path, final boolean isRelpeat, final boolean startImmediately, final int cycleCount) {
        // The handler must be set before startAccompany, as in playAccompany.
        this.mLiveService.setHandler(this.getHandler());
        this.mLiveService.startAccompany(path, isRelpeat, startImmediately, cycleCount);
        this.mLiveService.adjustAudioMixingVolume(this.musicPlayerContext.getVolume());
        Logger.warn("MusicConstant", "MusicService play()--->setAccompanyOnOff");
        this.setAccompanyOnOff(true);
    }

    /**
     * These three calls pass straight through to LiveService's accompaniment-file position and
     * length, in milliseconds.
     */
    public int setSongCurrentPlayedTimeByMs(int timeMs) {
        return this.mLiveService.setAccompanyFileCurrentPlayedTimeByMs(timeMs);
    }

    public long getSongCurrentPlayedTimeByMs() {
        return this.mLiveService.getAccompanyFileCurrentPlayedTimeByMs();
    }

    public long getSongTotalTimeByMs() {
        return this.mLiveService.getAccompanyFileTotalTimeByMs();
    }
}
