/*
 * Coordinates music playback for every MusicPlayer registered under a tag, keeping the filtered
 * playlist, the current and next song, play mode, volume, a pending seek position and the idle and
 * playing flags. The onMusic* handlers update this state and pass each change to all registered
 * players; playback starts through initPlayerByMusic, which also posts control and sync events on
 * the EventBus. Mode, volume and current song id are written both to SharedData and to the
 * JXMusicConfig singleton, and initPlayerConfig reads them back. getNextMusic chooses the
 * following song by mode: 1 in order, 2 at random, 3 repeat.
 */
package com.tellalor.sing.service.music;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.dalsarel.data.FileData;
import com.dalsarel.data.SharedData;
import com.renvovia.app.BaseApplication;
import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import player.MusicPlayer;

import musicplayer.IMusicPlayerContext;

import music.MusicService;

import app.log.Logger;

import event.EventBus;

import live.LiveService;

import app.service.BaseService;

import app.service.DependsOn;

import app.service.ServiceLocator;

import app.service.IService;

@DependsOn(
    depend = {LiveService.class}
)
public class JXMusicPlayerContext extends BaseService implements IMusicPlayerContext {
  public static final String TAG = "MusicPlayerContext";
  private JMMusic mCurrentMusic;
  // Every selection method resets this to 1; only setCycle writes any other value.
  private int mCycle;
  private JMMusic mNextMusic;
  private boolean mReplace;
  private boolean mLoopback;
  private int mode;
  // A seek stored by onMusicSeek and applied by onMusicResume 100 ms later; 0 means nothing is
  // pending.
  private int seekProgress;
  private boolean tracking;
  private int volume;
  private boolean mIDLE = true;
  private boolean mPlaying;
  // Stays the same list object for the whole lifetime; setSongList refills it in place, so a list
  // obtained from getSongList sees later updates.
  private List<JMMusic> songList;
  // 各个外部自定义 PLayer

  public HashMap<String, MusicPlayer> splayerHashMap = new HashMap<>();
  // Maps a song id to its song while it downloads; isDownloading reports a present, non-null
  // value.
  public HashMap<Integer, JMMusic> downloadMap = new HashMap<>();


  // mode keeps its default of 0, which getNextMusic treats as no selection, so mNextMusic stays
  // unchanged until setMode sets 1, 2 or 3.
  public JXMusicPlayerContext() {
    this.volume = 50;
    this.songList = new ArrayList<>();
    this.mLoopback = true;
    this.mReplace = false;
    this.mCycle = 1;
  }

  // Positions come from indexOf, which compares by songId. With three songs and the current one at
  // index 2, the pick wraps to index 0; a current song missing from the list gives -1, so the pick
  // is also index 0. An empty or null list leaves mNextMusic as it was.
  public final void selectNextInOrder() {
    List<JMMusic> list = this.songList;
    if (list != null && list.size() > 0) {
      int currentIndex = this.songList.indexOf(this.mCurrentMusic);
      int nextIndex = 0;
      if (currentIndex < this.songList.size() - 1) {
        nextIndex = currentIndex + 1;
      }

      List<JMMusic> songs = this.songList;
      this.setNextMusic(songs.get(nextIndex));
    }

    this.mCycle = 1;
  }

  @Override
  public void cleanPlayerConfig() {
    // Writes the same defaults that initPlayerConfig falls back on, mode 1, song id -1 and volume
    // 50; only the song id is also reset in JXMusicConfig.
    SharedData.putInt(BaseApplication.getApplication(), "music_player_mode", 1);
    SharedData.putInt(BaseApplication.getApplication(), "musisc_player_song_id", -1);
    SharedData.putInt(BaseApplication.getApplication(), "music_player_volume", 50);
    JXMusicConfig.getInstance().setSongId(-1);
  }

  public final void selectRepeatCurrent() {
    this.mCycle = 1;
    // Copies the current song as the next one, even when it is null.
    this.setNextMusic(this.mCurrentMusic);
  }

  public final void selectRandomNext() {
    List<JMMusic> list = this.songList;
    if (list != null && list.size() > 0) {
      // Each redraw happens with probability 1/size, so two songs need two draws on average. A
      // single song is chosen even if it is the current one, and a current song absent from the
      // list gives -1, which never matches a drawn index.
      int randomIndex = (new Random()).nextInt(this.songList.size());
      // draw again while the pick is the current song and another one exists
      if (randomIndex == this.songList.indexOf(this.mCurrentMusic) && this.songList.size() > 1) {
        this.selectRandomNext();
      } else {
        List<JMMusic> songs = this.songList;
        this.setNextMusic(songs.get(randomIndex));
      }
    }

    this.mCycle = 1;
  }

  @Override
  public JMMusic getCurrentMusic() {
    return this.mCurrentMusic;
  }

  public int getCycle() {
    return this.mCycle;
  }

  @Override
  public JMMusic getLoopNextMusic() {
    // Always advances in list order, whatever the mode.
    this.selectNextInOrder();
    return this.mNextMusic;
  }

  @Override
  public int getMode() {
    return this.mode;
  }

  @Override
  public JMMusic getNextMusic() {
    // Any other mode value, 0 included, leaves mNextMusic as previously selected.
    int currentMode = this.mode;
    if (currentMode != 1) {
      if (currentMode != 2) {
        if (currentMode == 3) {
          this.selectRepeatCurrent();
        }
      } else {
        this.selectRandomNext();
      }
    } else {
      this.selectNextInOrder();
    }

    return this.mNextMusic;
  }

  public long getSeekProgress() {
    return (long)this.seekProgress;
  }

  @Override
  public List<JMMusic> getSongList() {
    return this.songList;
  }

  @Override
  public boolean getTracking() {
    return this.tracking;
  }

  @Override
  public int getVolume() {
    return this.volume;
  }

  // Each registered player prepares the song and refreshes its state before the flags change. The
  // flags then mark playback active, clear tracking and drop any pending seek, so they already
  // hold the new state when the two events are posted.
  public void initPlayerByMusic(JMMusic jmMusic) {
    Logger.info("LiveService", "initPlayerByMusic  music===" + jmMusic);

    for(Map.Entry<String, MusicPlayer> entry: splayerHashMap.entrySet()){
      entry.getValue().prepareMusic(jmMusic);
      entry.getValue().updateState();
    }

    this.setIDLE(false);
    this.setPlaying(true);
    this.setPasueTracking(false);
    this.seekProgress = 0;
    EventBus.post(new JXPlayerEvent.PlayerControlEvent());
    EventBus.post(new JXPlayerEvent.PlayerSyncEvent());
  }

  @Override
  public JXMusicConfig initPlayerConfig() {
    // Missing keys fall back to mode 1, song id -1 and volume 50; only JXMusicConfig is updated,
    // not this object's mode and volume fields.
    int mode = SharedData.getInt(BaseApplication.getApplication(), "music_player_mode", 1);
    int songId = SharedData.getInt(BaseApplication.getApplication(), "musisc_player_song_id", -1);
    int volume = SharedData.getInt(BaseApplication.getApplication(), "music_player_volume", 50);
    JXMusicConfig.getInstance().setMode(mode);
    JXMusicConfig.getInstance().setSongId(songId);
    JXMusicConfig.getInstance().setVolume(volume);
    return JXMusicConfig.getInstance();
  }

  public boolean isDownloading(int songId) {
    // A song id stored with a null value reads as not downloading.
    return downloadMap.get(songId) != null;
  }

  @Override
  public boolean isIDLE() {
    return this.mIDLE;
  }

  public boolean isLoopback() {
    return mLoopback;
  }

  public boolean isMainThread() {
    return Looper.getMainLooper() == Looper.myLooper();
  }

  @Override
  public boolean isPlaying() {
    return this.mPlaying;
  }

  public boolean isReplace() {
    return mReplace;
  }

  public void onMusicInit(JMMusic music) {
    // Needs a song with a non-empty path; otherwise only an error is logged.
    if (music != null && !TextUtils.isEmpty(music.getPath())) {
      for (Map.Entry entry : splayerHashMap.entrySet()) {
        // Players are shown only when the file exists, checked again for each player; every
        // registered player must also be an MVPBaseFrameLayout, or the cast throws
        // ClassCastException.
        if (FileData.isFileExist(music.getPath())) {
          ((MVPBaseFrameLayout)entry.getValue()).setVisibility(View.VISIBLE);
        }
      }

      // An idle or paused context only loads the song; playMusic is used only while playing.
      if (isIDLE()) {
        for (Map.Entry<String, MusicPlayer> entry : splayerHashMap.entrySet()) {
          entry.getValue().loadMusic(music);
        }
      } else if (isPlaying()) {
        for (Map.Entry<String, MusicPlayer> entry : splayerHashMap.entrySet()) {
          entry.getValue().playMusic(music);
        }

      } else {
        for (Map.Entry<String, MusicPlayer> entry : splayerHashMap.entrySet()) {
          entry.getValue().loadMusic(music);
        }
      }
    } else {
      Logger.error("MusicPlayerContext", "onMusicInit error ,music null");
    }
  }

  public void onMusicMode(int mode) {
    this.setMode(mode);
  }

  public void onMusicPause() {
    this.setPlaying(false);

    for (Map.Entry<String, MusicPlayer> entry : splayerHashMap.entrySet()) {
      // Off the main thread only the playing flag changes, and no player is refreshed.
      if (this.isMainThread()) {
        entry.getValue().updateState();
      }
    }
  }

  public void onMusicPlay(JMMusic music) {
    this.initPlayerByMusic(music);
  }

  public void onMusicResume() {
    for (Map.Entry<String, MusicPlayer> entry : splayerHashMap.entrySet()) {
      entry.getValue().updateState();
    }
    this.setPlaying(true);

    // After 100 ms, a non-zero pending seek is sent to MusicService, then cleared, and tracking is
    // switched off; a seek to 0 looks the same as none and is skipped.
    EventBus.postDelayed(new Runnable() {
      public void run() {
        if (JXMusicPlayerContext.readSeekProgress(JXMusicPlayerContext.this) != 0) {
          ServiceLocator.getService(MusicService.class).seek(JXMusicPlayerContext.readSeekProgress(JXMusicPlayerContext.this));
          JXMusicPlayerContext.writeSeekProgress(JXMusicPlayerContext.this, 0);
          JXMusicPlayerContext.this.setPasueTracking(false);
        }

      }
    }, 100L);
  }

  public void onMusicSeek(int seekProgress) {
    // Only stores the position; it takes effect on the next onMusicResume.
    this.setSeekProgress(seekProgress);
  }

  public void onMusicVolume(int volume) {
    // Persists the volume first, then pushes it to every registered player.
    this.setVolume(volume);
    for (Map.Entry<String, MusicPlayer> entry : splayerHashMap.entrySet()) {
      entry.getValue().setSongVolume(volume);
    }
  }

  @Override
  public void onStart(IService... services) {
    super.onStart(services);
    EventBus.register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.unregister(this);
  }

  @Override
  public void realseAll() {
    // Pauses MusicService and drops every player and download, so later onMusic* calls reach no
    // player until registerPlayer runs again.
    setPlaying(false);
    this.setIDLE(true);
    Logger.warn(TAG,"JXMusicPlayerContext realseAll()-->调用MusicService pause()");
    MusicService musicService = ServiceLocator.getService(MusicService.class);
    musicService.pause();
    splayerHashMap.clear();
    downloadMap.clear();
    seekProgress = 0;
  }

  @Override
  public void relasePlayer(String tag) {
    // Removes one player, but clears all downloads and the pending seek for every player.
    splayerHashMap.remove(tag);
    downloadMap.clear();
    seekProgress = 0;
  }

  @Override
  public void registerPlayer(String tag, MusicPlayer object) {
    splayerHashMap.put(tag, object);
  }

  public void removeDownload(int songId) {
    downloadMap.remove(songId);
  }

  @Override
  public void setCurrentMusic(JMMusic currentMusic) {
    // A null argument throws NullPointerException at getSongId, after mCurrentMusic has already
    // been set to null.
    mCurrentMusic = currentMusic;
    SharedData.putInt(BaseApplication.getApplication(), "musisc_player_song_id", mCurrentMusic.getSongId());
    JXMusicConfig.getInstance().setSongId(mCurrentMusic.getSongId());
  }

  public void setCycle(int cycle) {
    this.mCycle = cycle;
  }

  public void setDownload(int songId, JMMusic music) {
    downloadMap.put(songId, music);
  }

  @Override
  public void setIDLE(boolean mIDLE) {
    this.mIDLE = mIDLE;
  }

  public void setLoopback(boolean loopback) {
    this.mLoopback = loopback;
  }

  @Override
  public void setMode(int mode) {
    // Mode is kept in three places, this field, JXMusicConfig and SharedData, and all three change
    // together here; setVolume does the same for volume.
    this.mode = mode;
    JXMusicConfig.getInstance().setMode(mode);
    SharedData.putInt(BaseApplication.getApplication(), "music_player_mode", mode);
  }

  public void setNextMusic(JMMusic nextMusic) {
    this.mNextMusic = nextMusic;
  }

  @Override
  public void setPasueTracking(boolean tracking) {
    this.tracking = tracking;
  }

  public void setPlaying(boolean playing) {
    this.mPlaying = playing;
  }

  public void setReplace(boolean replace) {
    this.mReplace = replace;
  }

  public void setSeekProgress(int seekProgress) {
    this.seekProgress = seekProgress;
  }

  @Override
  public void setSongList(List<JMMusic> songList) {
    // Passing this context's own list empties it before the loop reads it, which leaves the
    // playlist empty.
    this.songList.clear();
    // keep only songs whose file is present
    for (JMMusic music : songList) {
      // Songs whose path is not an existing file are dropped; if none exist, the playlist ends up
      // empty.
      if (FileData.isFileExist(music.getPath())) {
        this.songList.add(music);
      }
    }
  }

  @Override
  public void setVolume(int volume) {
    this.volume = volume;
    JXMusicConfig.getInstance().setVolume(volume);
    SharedData.putInt(BaseApplication.getApplication(), "music_player_volume", volume);
  }

  // Static accessors used by the anonymous Runnable in onMusicResume; writeSeekProgress returns
  // the value it stored.
  public static int readSeekProgress(JXMusicPlayerContext context) {
    return context.seekProgress;
  }

  public static int writeSeekProgress(JXMusicPlayerContext worker, int progress) {
    worker.seekProgress = progress;
    return progress;
  }

  // The instance is created when getInstance first touches this holder class.
  public static class PlayerContextHolder {
    public static final JXMusicPlayerContext instance = new JXMusicPlayerContext();
  }

  public static JXMusicPlayerContext getInstance() {
    return JXMusicPlayerContext.PlayerContextHolder.instance;
  }
}
