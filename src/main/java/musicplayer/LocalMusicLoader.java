package musicplayer;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.tellalor.sing.service.music.JMMusic;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's songs: the music files the system's media store lists, read anew on each call. Each
 * comes as a local song (no uploader) with its title, file, album, artist, size and length.
 */
public class LocalMusicLoader {

    private static volatile LocalMusicLoader instance;

    private final Context context;

    private LocalMusicLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LocalMusicLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalMusicLoader.class) {
                if (instance == null) {
                    instance = new LocalMusicLoader(context);
                }
            }
        }
        return instance;
    }

    public List<JMMusic> getMusicList() {
        List<JMMusic> songs = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media._ID};
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + "!=0", null, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
        if (cursor == null) {
            return songs;
        }
        try {
            while (cursor.moveToNext()) {
                JMMusic music = new JMMusic(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getLong(4), cursor.getInt(5));
                music.setMimeType(cursor.getString(6));
                // the server's songs count from 1 and -1 is no song: a device song takes its row's id below -1
                music.setSongId((int) (-1 - cursor.getLong(7)));
                songs.add(music);
            }
        } finally {
            cursor.close();
        }
        return songs;
    }
}
