package com.tellalor.sing.app.music.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravivo.common.R;
import com.tellalor.sing.app.music.ui.local.JHAddLocalMusicActivity;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.roomplugins.PluginWalk;
import com.tellalor.sing.service.music.JMMusic;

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
 * J24: on a seat of his room the owner opens the room music from the room's tools: the songs another user
 * left on this device are cleared from his list, and the add button opens the page adding local
 * songs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MusicSongListTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
        LocalMusicManager.getInstance().release();
    }

    @Test
    public void theOwnerOpensTheRoomMusicFromTheTools() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity room = RoomWalk.myRoom(server, "500000241", "tom");
        // a song of a user who used this device before
        JMMusic theirs = new JMMusic();
        theirs.setName("theirs");
        theirs.setSongId(21);
        theirs.setUserid(2002);
        theirs.setLocal(true);
        LocalMusicManager.getInstance().addSong(theirs);

        // music is played from a seat: the owner takes the first
        RoomWalk.tapRow(room.findViewById(R.id.gv_player_list), 0, 0);
        RoomWalk.chooseInMenu(room.getString(R.string.on_mic));
        long me = RoomWalk.session().getMasterInfo().getId();
        assertTrue(LocalServer.await(() -> RoomWalk.session().getChairManager().findChairIndexByPlayer(me) == 1));

        PluginWalk.tool(room, room.getString(R.string.hall_music));
        JHMusicActivity songs = Walk.follow(JHMusicActivity.class);
        assertTrue(LocalServer.await(() -> room.getString(R.string.music_local_total_count, "0").equals(RoomWalk.text(songs, R.id.mysong_total_tv))));
        assertEquals(0, LocalMusicManager.getInstance().getSongList().size());

        PluginWalk.pause();
        RoomWalk.click(songs.findViewById(R.id.ivMore));
        Walk.follow(JHAddLocalMusicActivity.class);
    }
}
