package com.tellalor.sing.app.music.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dravivo.common.R;
import com.tellalor.sing.app.music.ui.local.JHAddLocalMusicActivity;
import com.tellalor.sing.app.room.RoomFixture;
import com.tellalor.sing.service.music.JMMusic;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import localmusic.LocalMusicManager;

/**
 * J24: the room music page lists the signed-in user's songs and opens the page adding local songs;
 * another user's list is cleared.
 */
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

    private static JHMusicActivity openMySongs() {
        JHMusicActivity activity = Robolectric.buildActivity(JHMusicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getMMyMusicListFragment().isAdded());
        return activity;
    }

    private static String total(JHMusicActivity activity) {
        return ((TextView) activity.findViewById(R.id.mysong_total_tv)).getText().toString();
    }

    @Test
    public void mySongsAreListed() {
        signIn();
        LocalMusicManager.getInstance().addSong(song("first", 11, 1001));
        LocalMusicManager.getInstance().addSong(song("second", 12, 1001));
        JHMusicActivity songs = openMySongs();
        assertEquals(RoomFixture.string(R.string.music_local_total_count, "2"), total(songs));

        // the add button opens the page adding local songs, for its result
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        songs.findViewById(R.id.ivMore).performClick();
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JHAddLocalMusicActivity.class.getName(), add.getComponent().getClassName());
    }

    @Test
    public void anotherUsersSongsAreCleared() {
        signIn();
        LocalMusicManager.getInstance().addSong(song("theirs", 21, 2002));
        assertEquals(RoomFixture.string(R.string.music_local_total_count, "0"), total(openMySongs()));
        assertEquals(0, LocalMusicManager.getInstance().getSongList().size());
    }
}
