package com.tellalor.sing.app.music.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.RoomFixture;
import com.tellalor.sing.service.music.JMMusic;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import localmusic.LocalMusicManager;

/** J24: the room music page lists the signed-in user's songs; another user's list is cleared. */
@RunWith(RobolectricTestRunner.class)
public class MusicSongListTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
        LocalMusicManager.getInstance().release();
    }

    private static JMMusic song(String name, int songId, int userId) {
        JMMusic music = new JMMusic();
        music.setName(name);
        music.setArtist("artist");
        music.setSongId(songId);
        music.setUserid(userId);
        music.setLocal(true);
        return music;
    }

    /** Signs in on a started app, with the song list of this device emptied. */
    private static void signIn() {
        RoomFixture.host();
        RoomFixture.signIn(1001, "owner");
        LocalMusicManager.getInstance().clearSongs();
    }

    private static String openMySongs() {
        JHMusicActivity activity = Robolectric.buildActivity(JHMusicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getMMyMusicListFragment().isAdded());
        return ((TextView) activity.findViewById(R.id.mysong_total_tv)).getText().toString();
    }

    @Test
    public void mySongsAreListed() {
        signIn();
        LocalMusicManager.getInstance().addSong(song("first", 11, 1001));
        LocalMusicManager.getInstance().addSong(song("second", 12, 1001));
        assertEquals(RoomFixture.string(R.string.music_local_total_count, "2"), openMySongs());
    }

    @Test
    public void anotherUsersSongsAreCleared() {
        signIn();
        LocalMusicManager.getInstance().addSong(song("theirs", 21, 2002));
        assertEquals(RoomFixture.string(R.string.music_local_total_count, "0"), openMySongs());
        assertEquals(0, LocalMusicManager.getInstance().getSongList().size());
    }
}
