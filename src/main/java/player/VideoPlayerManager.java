/*
 * Keeps one TXVodPlayerWrapper per video path in a single process-wide instance. setDataSource
 * matches the map to a new list: players whose path is no longer listed are stopped and dropped,
 * new paths get a player that starts loading without playing, and players already present keep
 * their state. getPlayer returns the player for a model and creates an unloaded one for an unknown
 * path. release stops and forgets every player.
 */
package player;

import android.content.Context;

import com.tellalor.sing.app.hall.hall.video.entity.VideoModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Players of the short videos around the one on screen, keyed by video path: setDataSource keeps
 * the players of the given videos, loads the new ones ahead and stops the rest.
 */
public class VideoPlayerManager {
    private static volatile VideoPlayerManager instance;

    private final Context context;
    private final Map<String, TXVodPlayerWrapper> players = new LinkedHashMap<>();

    private VideoPlayerManager(Context context) {
        // The application context is kept, so the singleton holds no activity; only the first
        // caller's context is ever used.
        this.context = context.getApplicationContext();
    }

    public static VideoPlayerManager getInstance(Context context) {
        // Double-checked locking: the volatile field lets the second check see a fully built
        // instance.
        if (instance == null) {
            synchronized (VideoPlayerManager.class) {
                if (instance == null) {
                    instance = new VideoPlayerManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized void setDataSource(List<VideoModel> models) {
        List<String> paths = new ArrayList<>();
        for (VideoModel model : models) {
            paths.add(model.path);
        }
        // Example: players {a, b, c} and paths [b, d] leave stale [a, c], which are stopped before
        // d is added, so the map then holds only b and d.
        List<String> stale = new ArrayList<>(players.keySet());
        stale.removeAll(paths);
        for (String path : stale) {
            players.remove(path).stopPlay();
        }
        for (String path : paths) {
            // A path listed twice still gets one player.
            if (!players.containsKey(path)) {
                TXVodPlayerWrapper player = new TXVodPlayerWrapper(context, path);
                player.preStartPlay();
                players.put(path, player);
            }
        }
    }

    public synchronized TXVodPlayerWrapper getPlayer(VideoModel model) {
        TXVodPlayerWrapper player = players.get(model.path);
        if (player == null) {
            player = new TXVodPlayerWrapper(context, model.path);
            // Unlike setDataSource, no preStartPlay here: loading only starts when resumePlay is
            // called.
            players.put(model.path, player);
        }
        return player;
    }

    public synchronized void release() {
        for (TXVodPlayerWrapper player : players.values()) {
            player.stopPlay();
        }
        players.clear();
    }
}
