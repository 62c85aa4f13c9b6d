/*
 * Drives the room music page against a local server. The owner takes the first seat, opens the
 * room music from the room's tools, and adds two of the device's songs through the add-local page.
 * He then starts the second row and taps the bottom player's play button twice. The test checks
 * that the player still names that same song and that only its row shows the selected mark. The
 * device's audio comes from MusicSongListTest.fillMediaStore, and each test ends by stopping Koin
 * and releasing LocalMusicManager.
 */
package com.tellalor.sing.app.music.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.music.ui.local.JHAddLocalMusicActivity;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.roomplugins.PluginWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;
import localmusic.LocalMusicManager;

/**
 * In the room music the owner adds two of the device's songs and plays the second;
 * paused and played again on the bottom player it plays on as itself, and its row alone is marked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DeviceSongResumeTest {

    /**
     * Koin's global context is process-wide static state, so it is stopped after each test and the
     * next test's server start begins from nothing.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
        LocalMusicManager.getInstance().release();
    }

    @Test
    public void aPausedDeviceSongPlaysOnAsItself() throws Exception {
        AppServer server = LocalServer.start();
        MusicSongListTest.fillMediaStore();
        JMRoomActivity room = RoomWalk.myRoom(server, "500000242", "ann");
        RoomWalk.tapRow(room.findViewById(R.id.gv_player_list), 0, 0);
        RoomWalk.chooseInMenu(room.getString(R.string.on_mic));
        long me = RoomWalk.session().getMasterInfo().getId();
        // Row 0 of the seat grid is chair index 1. The seat change round-trips through the server,
        // so the test polls instead of asserting at once.
        assertTrue(LocalServer.await(() -> RoomWalk.session().getChairManager().findChairIndexByPlayer(me) == 1));
        PluginWalk.tool(room, room.getString(R.string.hall_music));
        JHMusicActivity songs = Walk.follow(JHMusicActivity.class);
        PluginWalk.pause();
        RoomWalk.click(songs.findViewById(R.id.ivMore));
        JHAddLocalMusicActivity local = Walk.follow(JHAddLocalMusicActivity.class);
        RecyclerView rows = local.findViewById(R.id.recyclerView);
        // Sunrise and Rain are the two entries fillMediaStore also writes to disk. Both are
        // selected before tvAddToList adds them together.
        RoomWalk.tapRow(rows, RoomWalk.rowWithText(rows, "Sunrise"), 0);
        RoomWalk.tapRow(rows, RoomWalk.rowWithText(rows, "Rain"), 0);
        RoomWalk.click(local.findViewById(R.id.tvAddToList));
        Walk.back(local, songs);

        RecyclerView mine = songs.findViewById(R.id.rv_my_music);
        // The song name is read back from row 1 itself, so the check does not depend on the order
        // in which the added songs are listed.
        RoomWalk.tapRow(mine, 1, R.id.iv_player_play);
        String second = ((TextView) mine.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_song_name)).getText().toString();
        View play = songs.findViewById(R.id.palyer_option_play);
        // The first tap pauses the song started from the row, and the second resumes it.
        Walk.finger(play);
        Walk.finger(play);
        RoomWalk.frame();
        assertEquals(second, RoomWalk.text(songs, R.id.player_song_name_tv));
        // Only the playing row keeps tv_select visible; row 0 must stay invisible after the
        // resume.
        assertEquals(View.INVISIBLE, mine.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_select).getVisibility());
        assertEquals(View.VISIBLE, mine.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_select).getVisibility());
    }
}
