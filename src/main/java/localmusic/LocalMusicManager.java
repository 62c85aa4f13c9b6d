/*
 * Keeps the user's saved songs in the LocalMusic table and mirrors them in a lazily loaded list,
 * newest row first. Each public instance method is synchronized, and each write goes to the table
 * first and then to the list. getSongList returns the cached list itself, not a copy, and release
 * only drops it, so the next read queries the table again.
 */
package localmusic;

import android.content.ContentValues;
import android.database.Cursor;

import com.dalsarel.data.DKerry;
import com.tellalor.sing.service.music.JMMusic;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's song list, kept in the LocalMusic table and read into memory on first use. Newest
 * song first. release drops the copy in memory; the next read loads it again.
 */
public class LocalMusicManager {
    private static final String TABLE = "LocalMusic";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LocalMusicManager instance;

    private List<JMMusic> songList;

    public static LocalMusicManager getInstance() {
        if (instance == null) {
            synchronized (LocalMusicManager.class) {
                if (instance == null) {
                    instance = new LocalMusicManager();
                }
            }
        }
        return instance;
    }

    public synchronized List<JMMusic> getSongList() {
        if (songList == null) {
            songList = loadSongs();
        }
        return songList;
    }

    public synchronized JMMusic getMusicById(int songId) {
        // Calls getSongList while already holding the lock; Java monitors are reentrant, so this
        // does not deadlock, and it triggers the first load.
        for (JMMusic music : getSongList()) {
            if (music.getSongId() == songId) {
                return music;
            }
        }
        return null;
    }

    public synchronized void addSong(JMMusic music) {
        // The row id from the insert becomes the in-memory id, narrowed to int. The song goes to
        // index 0 so the list keeps loadSongs' order: rows 3, 5 and 9 load as [9, 5, 3], and a
        // song inserted as row 10 lands in front.
        music.setId((int) DKerry.sql().insert(TABLE, toValues(music)));
        getSongList().add(0, music);
    }

    public synchronized void addSongs(List<JMMusic> musics) {
        // Each song is put in front, so adding [A, B] leaves B before A, which also matches their
        // ids on reload.
        for (JMMusic music : musics) {
            addSong(music);
        }
    }

    /**
     * Writes the song's fields over the stored row with the same song id.
     */
    public synchronized void updateSong(JMMusic music) {
        DKerry.sql().update(TABLE, toValues(music), "songid=?", new String[]{String.valueOf(music.getSongId())});
        List<JMMusic> songs = getSongList();
        // indexOf relies on JMMusic.equals; when no cached element matches, only the table row
        // changes and the list keeps its old object.
        int index = songs.indexOf(music);
        if (index >= 0) {
            songs.set(index, music);
        }
    }

    public synchronized void removeSong(JMMusic music) {
        DKerry.sql().delete(TABLE, "songid=?", String.valueOf(music.getSongId()));
        getSongList().remove(music);
    }

    public synchronized void clearSongs() {
        DKerry.sql().delete(TABLE, null);
        getSongList().clear();
    }

    public synchronized void release() {
        songList = null;
    }

    /**
     * The id column is not written, so the database assigns it; these column names must match
     * those loadSongs reads.
     */
    private ContentValues toValues(JMMusic music) {
        ContentValues values = new ContentValues();
        values.put("name", music.getName());
        values.put("path", music.getPath());
        values.put("album", music.getAlbum());
        values.put("artist", music.getArtist());
        values.put("uploader", music.getUploader());
        values.put("cloudpath", music.getCloudPath());
        values.put("islocal", music.isLocal() ? 1 : 0);
        values.put("songid", music.getSongId());
        values.put("userid", music.getUserid());
        values.put("duration", music.getDuration());
        values.put("size", music.getSize());
        return values;
    }

    private List<JMMusic> loadSongs() {
        List<JMMusic> songs = new ArrayList<>();
        Cursor cursor = DKerry.sql().query("select * from LocalMusic order by id desc");
        // A null cursor yields an empty list, which getSongList then caches until release.
        if (cursor == null) {
            return songs;
        }
        try {
            while (cursor.moveToNext()) {
                JMMusic music = new JMMusic();
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing,
                // ending the load; the finally block still closes the cursor.
                music.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                music.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                music.setPath(cursor.getString(cursor.getColumnIndexOrThrow("path")));
                music.setAlbum(cursor.getString(cursor.getColumnIndexOrThrow("album")));
                music.setArtist(cursor.getString(cursor.getColumnIndexOrThrow("artist")));
                music.setUploader(cursor.getString(cursor.getColumnIndexOrThrow("uploader")));
                music.setCloudPath(cursor.getString(cursor.getColumnIndexOrThrow("cloudpath")));
                // toValues stores islocal as 1 or 0, so only 1 reads back as true.
                music.setLocal(cursor.getInt(cursor.getColumnIndexOrThrow("islocal")) == 1);
                music.setSongId(cursor.getInt(cursor.getColumnIndexOrThrow("songid")));
                music.setUserid(cursor.getInt(cursor.getColumnIndexOrThrow("userid")));
                music.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow("duration")));
                music.setSize(cursor.getLong(cursor.getColumnIndexOrThrow("size")));
                songs.add(music);
            }
        } finally {
            cursor.close();
        }
        return songs;
    }
}
