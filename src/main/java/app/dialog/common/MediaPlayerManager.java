/*
 * Plays audio through a small pool of android MediaPlayer objects, reached through a lazily
 * created static instance. play checks the extension, takes a player from obtainPlayer, resolves
 * the path to a local file or URL, prepares it synchronously and starts it, then records it in
 * three maps keyed by resolved path and by player. The completion and error callbacks set on each
 * new player notify the caller's PlayerListener and drop the map entries; completion returns the
 * player to the idle queue, while an error releases it. pause, restart, stop and the queries look
 * players up by resolved path, and the maps change together under lock.
 */
package app.dialog.common;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import app.log.Logger;
import app.report.ErrorReporter;
import app.web.config.HostConfig;
import com.renvovia.app.BaseApplication;
import com.tellalor.sing.util.CharSequenceUtils;

import java.io.File;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

public class MediaPlayerManager {
    /**
     * Counts players created and not yet released: obtainPlayer adds one per new player while
     * under 3, releasePlayer subtracts one, and recycling leaves it unchanged.
     */
    public int playingCount = 0;
    /**
     * 空闲播放器
     */
    public Queue<MediaPlayer> idlePlayers = new ArrayBlockingQueue<>(3);
    /**
     * 正在使用的播放器
     */
    public Map<String, MediaPlayer> playersByPath = new ConcurrentHashMap<>();
    /**
     * Reverse of playersByPath, used to find a finished or failed player's path; listenersByPath
     * only holds paths played with a non-null listener.
     */
    public Map<MediaPlayer, String> pathsByPlayer = new ConcurrentHashMap<>();
    public Map<String, PlayerListener> listenersByPath = new ConcurrentHashMap<>();

    public MediaPlayerManager() {
    }

    /**
     * The static block runs once, on the first init call, and stores the instance; JVM class
     * initialization makes that creation happen once even across threads.
     */
    public static class InstanceHolder {
        static {
            MediaPlayerManager.setInstance(new MediaPlayerManager());
        }
        public static void init(){
            touch();
        }
        public static void touch(){
        }
    }

    public static MediaPlayerManager instance;

    /**
     * Public, so the shared instance can be replaced; getInstance returns whatever was set last.
     */
    public static MediaPlayerManager setInstance(MediaPlayerManager instance) {
        MediaPlayerManager.instance = instance;
        return instance;
    }

    public static MediaPlayerManager getInstance() {
        InstanceHolder.init();
        return MediaPlayerManager.instance;
    }

    /**
     * Always true here, so the gate at the top of play never stops it.
     */
    public boolean canPlay() {
        return true;
    }

    public Object lock = new Object();

    /**
     * Stops each player in use and returns it to the idle queue, reports onComplete to every
     * registered listener even though playback was cut short, then empties all three maps.
     */
    public synchronized void stopAll() {
        Logger.debug("MediaPlayerManager", "stopAllMediaPlayer");
        synchronized (lock) {
            for (Map.Entry<MediaPlayer, String> entry : pathsByPlayer.entrySet()) {
                MediaPlayer player = entry.getKey();
                player.stop();
                recycle(player);
            }
            for (Map.Entry<String, PlayerListener> entry : listenersByPath.entrySet()) {
                entry.getValue().onComplete();
            }
            clearCache();
        }
    }

    public final boolean isAudioFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) return false;
        //获取文件后缀
        String suffix = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
        // The suffix comes from after the last dot; with no dot lastIndexOf gives -1 and the whole
        // lowercased path is tested. The test is contains, so "voice.MP3?t=1" gives "mp3?t=1" and
        // counts as audio, as does "track_mp3".
        String[] typeArray = {"mp3", "wav", "ogg", "flac", "aac", "m4a"};
        boolean isAudio = false;
        for (int i = 0; i < typeArray.length; i++) {
            if (suffix.contains(typeArray[i])) {
                isAudio = true;
                break;
            }
        }
        return isAudio;
    }

    public void play(String filePath) {
        play(filePath, false, null);
    }

    public synchronized void play(String filePath, boolean isLooping, final PlayerListener mediaPlayListener) {
        MediaPlayer player = null;
        try {
            if (!canPlay()) {
                return;
            }
            if (!isAudioFile(filePath)) {
                Logger.error("MediaPlayerManager", "不是音频文件");
                if (mediaPlayListener != null) {
                    mediaPlayListener.onError();
                }
                return;
            }
            // Returns null when no idle player is free and three already exist; the null check
            // below then skips playback with no listener callback.
            player = obtainPlayer();

            Logger.infoFormatted("MediaPlayerManager", "startPlay %s,loop %b,mp %s", filePath, isLooping, player);
            // 转换为全路径
            filePath = resolvePath(filePath);

            if (player != null) {
                player.reset();
                player.setDataSource(BaseApplication.getApplication(), Uri.parse(filePath));
                // prepare is synchronous, so for a remote URL this call blocks the calling thread
                // until the source is ready.
                player.prepare();
                player.setLooping(isLooping);// 设置循环或者不循环
                player.start();
                // Cached only after start succeeds and under the resolved path, which later
                // lookups must match.
                addCache(filePath, player, mediaPlayListener);
            }
        } catch (Exception e) {
            ErrorReporter.report(e, "startPlay error");
            if (player != null) {
                // A failed player goes back to the idle queue rather than being released, so it
                // keeps its slot in playingCount.
                recycle(player);
            }
            if (mediaPlayListener != null) {
                mediaPlayListener.onError();
            }
        }
    }

    /**
     * Playing a path that is already cached overwrites its playersByPath entry, while the older
     * player keeps its own reverse entry.
     */
    public final void addCache(String filePath, MediaPlayer player, PlayerListener mediaPlayListener) {
        Logger.debugFormatted("MediaPlayerManager", "addCache %s:%s size:%d-%d",
                filePath, player, pathsByPlayer.size(), playersByPath.size());
        synchronized (lock) {
            playersByPath.put(filePath, player);
            pathsByPlayer.put(player, filePath);
            if (mediaPlayListener != null) {
                listenersByPath.put(filePath, mediaPlayListener);
            }
        }
    }

    public interface PlayerListener {
        void onError();

        void onComplete();

        void onPrepared();
    }

    public final PlayerListener getListener(MediaPlayer player) {
        String path = pathsByPlayer.get(player);
        if (path != null) {
            return listenersByPath.get(path);
        }
        return null;
    }

    public final synchronized MediaPlayer obtainPlayer() {
        MediaPlayer player = idlePlayers.poll();
        // A polled player that is still playing counts as unavailable; a new one is made only
        // while fewer than 3 exist, otherwise the polled player, or null, is returned as is.
        if (player == null || player.isPlaying()) {
            if (playingCount < 3) {
                player = new MediaPlayer();
                Logger.infoFormatted("MediaPlayerManager", "new MediaPlayer:%s,size:%d", player, idlePlayers.size());
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        // Looping players are skipped here, so they stay cached until stop or
                        // stopAll.
                        if (mp != null && !mp.isLooping()) {
                            Logger.debugFormatted("MediaPlayerManager", "onCompletion %s,size:%d", mp, idlePlayers.size());
                            // The listener is looked up before removeCacheByPlayer, which would
                            // otherwise delete the path it is found through.
                            PlayerListener mediaPlayListener = getListener(mp);
                            if (mediaPlayListener != null) {
                                mediaPlayListener.onComplete();
                            } else {
                                Logger.debug("MediaPlayerManager", "mediaPlayListener==null");
                            }
                            removeCacheByPlayer(mp);
                            recycle(mp);
                        }
                    }
                });
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    public boolean onError(MediaPlayer player, int what, int extra) {
                        MediaPlayer mp = player;
                        if (mp != null) {
                            Logger.debugFormatted("MediaPlayerManager", "onError %s,what:%d,extra:%d", mp, what, extra);
                            PlayerListener mediaPlayListener = getListener(mp);
                            if (mediaPlayListener != null) {
                                mediaPlayListener.onError();
                            }
                            removeCacheByPlayer(mp);
                            // Release frees this pool slot by lowering playingCount, and the
                            // player is not put back in the idle queue.
                            releasePlayer(mp);
                        }
                        // Returning true marks the error as handled, so MediaPlayer does not go on
                        // to call the completion listener, which would recycle the released player.
                        return true;
                    }
                });
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public void onPrepared(MediaPlayer mp) {
                        PlayerListener mediaPlayListener = getListener(mp);
                        if (mediaPlayListener != null) {
                            mediaPlayListener.onPrepared();
                        }
                    }
                });
                playingCount++;
            }
        }
        return player;
    }

    //获取全路径
    public final String resolvePath(String path) {
        // An existing local file, or any path starting with http in any case, is used unchanged;
        // anything else is taken as relative to the resource host, so "sfx/a.mp3" becomes the base
        // URL plus "/sfx/a.mp3".
        if (!CharSequenceUtils.isEmpty(path) && (new File(path).exists() || path.toLowerCase().startsWith("http"))) {
            return path;
        } else {
            return HostConfig.getResBaseUrl() + "/" + path;
        }
    }

    public synchronized void restart(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            Logger.debugFormatted("MediaPlayerManager", "restartPlay %s", filePath);
            String fullPath = resolvePath(filePath);
            MediaPlayer mediaPlayer;
            synchronized (lock) {
                mediaPlayer = playersByPath.get(fullPath);
            }
            // A paused cached player resumes where it stopped. A still-playing one is left as is,
            // and a missing one is handed to play() with the unresolved path.
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                Logger.debug("MediaPlayerManager", "real restartPlay");
                mediaPlayer.start();
            } else if (mediaPlayer == null) {
                Logger.info("MediaPlayerManager", "mediaPlayer为null");
                play(filePath);
            }
        } catch (Exception e) {
            // Failures here are only logged, not reported.
            Logger.error("MediaPlayerManager", "restartPlay error:" + e.getMessage());
        }
    }

    public synchronized void pause(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            Logger.debugFormatted("MediaPlayerManager", "pausePlay %s", filePath);

            // 转换成全路径
            filePath = resolvePath(filePath);

            MediaPlayer mediaPlayer;
            synchronized (lock) {
                mediaPlayer = playersByPath.get(filePath);
            }
            if (mediaPlayer != null) {
                Logger.debug("MediaPlayerManager", "real pausePlay");
                // The paused player stays cached, so restart with the same path resumes it.
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            ErrorReporter.report(e, "pausePlay error");
        }
    }

    public synchronized void stop(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        try {
            Logger.debugFormatted("MediaPlayerManager", "stopPlay %s", filePath);

            // 转换成全路径
            filePath = resolvePath(filePath);
            MediaPlayer mediaPlayer;
            synchronized (lock) {
                mediaPlayer = playersByPath.get(filePath);
            }
            if (mediaPlayer != null) {
                Logger.debug("MediaPlayerManager", "real stop");
                // Reset before recycle leaves the pooled player idle and ready for a new data
                // source.
                mediaPlayer.stop();
                mediaPlayer.reset();
                recycle(mediaPlayer);
                removeCache(filePath);
            }
        } catch (Exception e) {
            ErrorReporter.report(e, "startPlay error");
        }
    }

    public final synchronized boolean isIdle(MediaPlayer player) {
        boolean idle = false;
        // Compares by identity over at most three queued players.
        for (MediaPlayer mp : idlePlayers) {
            if (mp == player) {
                idle = true;
                break;
            }
        }
        return idle;
    }

    public final synchronized void recycle(final MediaPlayer player) {
        // Skips a player that is already queued so it is never pooled twice; offer returns false
        // and drops the player when the queue already holds 3.
        if (!isIdle(player)) {
            Logger.debugFormatted("MediaPlayerManager", "offerMediaPlayer %s", player);
            idlePlayers.offer(player);
        }
    }

    public final synchronized void releasePlayer(final MediaPlayer player) {
        Logger.debugFormatted("MediaPlayerManager", "release %s", player);
        // A released player cannot be used again, so callers also drop it from the maps and keep
        // it out of the idle queue.
        player.release();
        playingCount--;
    }

    /**
     * Takes no lock itself; stopAll calls it while holding lock.
     */
    public final void clearCache() {
        pathsByPlayer.clear();
        playersByPath.clear();
        listenersByPath.clear();
    }

    /**
     * The reverse entry is removed even when the player has no path.
     */
    public final void removeCacheByPlayer(MediaPlayer player) {
        synchronized (lock) {
            String path = pathsByPlayer.get(player);
            if (path != null) {
                Logger.debugFormatted("MediaPlayerManager", "removeCache %s,size:%d-%d",
                        player, pathsByPlayer.size(), playersByPath.size());
                playersByPath.remove(path);
                listenersByPath.remove(path);
            }
            pathsByPlayer.remove(player);
        }
    }

    /**
     * Path-keyed entries are removed even when no player is cached for the path.
     */
    public final void removeCache(String filePath) {
        synchronized (lock) {
            MediaPlayer player = playersByPath.get(filePath);
            if (player != null) {
                Logger.debugFormatted("MediaPlayerManager", "removeCache %s,size:%d-%d",
                        player, pathsByPlayer.size(), playersByPath.size());
                pathsByPlayer.remove(player);
            }
            playersByPath.remove(filePath);
            listenersByPath.remove(filePath);
        }
    }

    public boolean isPlaying(String filePath) {
        MediaPlayer mediaPlayer;
        synchronized (lock) {
            // Holds only lock, not the instance monitor, and resolves first so the key matches
            // what play stored.
            mediaPlayer = playersByPath.get(resolvePath(filePath));
        }
        if (mediaPlayer == null) return false;
        return mediaPlayer.isPlaying();
    }

    public int getCurrentSecond(String filePath) {
        MediaPlayer mediaPlayer;
        synchronized (lock) {
            mediaPlayer = playersByPath.get(resolvePath(filePath));
        }
        if (mediaPlayer == null) return 0;
        // Integer division truncates, so 2999 ms reads as 2 seconds.
        return mediaPlayer.getCurrentPosition() / 1000;
    }

    /**
     * Played milliseconds of the cached player for filePath, 0 when none is cached.
     */
    public int getCurrentPlayTime(String filePath) {
        MediaPlayer mediaPlayer = getPlayer(filePath);
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    /**
     * Length in milliseconds of the cached player for filePath, 0 when none is cached.
     */
    public int getTotalPlayTime(String filePath) {
        MediaPlayer mediaPlayer = getPlayer(filePath);
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public synchronized MediaPlayer getPlayer(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        try {
            Logger.debugFormatted("MediaPlayerManager", "getMediaPlayerByPath-- %s", filePath);
            // Resolved as in play, so a relative and a full form of the same file find the same
            // player.
            filePath = resolvePath(filePath);
            MediaPlayer mediaPlayer;
            synchronized (lock) {
                mediaPlayer = playersByPath.get(filePath);
            }
            return mediaPlayer;
        } catch (Exception e) {
            ErrorReporter.report(e, "restartPlay error");
        }
        return null;
    }
}
