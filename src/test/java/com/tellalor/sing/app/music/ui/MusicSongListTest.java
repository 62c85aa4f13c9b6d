package com.tellalor.sing.app.music.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.music.ui.local.JHAddLocalMusicActivity;
import com.tellalor.sing.app.music.ui.report.JHReportSongActivityJM;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.roomplugins.PluginWalk;
import com.tellalor.sing.service.music.JMMusic;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;
import localmusic.LocalMusicManager;

/**
 * On a seat of his room the owner opens the room music from the room's tools: the songs another user
 * left on this device are cleared from his list, and the add button opens the page adding local
 * songs, which lists the device's music; he picks one and his list holds it. Pulling his list down
 * brings the songs his account holds on the server; he downloads one, plays it (the room is told
 * that he plays music) and reports it. His
 * local song stays through the next pull and the next opening of his list.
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
        fillMediaStore();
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

        // the songs he added elsewhere come from the server when he pulls the list down
        int cloud = server.music.publish("red", "Bob", "amy", "songs/red.mp3", new byte[2048]);
        server.music.list(me).add(cloud);
        pull(songs.findViewById(R.id.refreshLayout));
        assertTrue(LocalServer.await(() -> room.getString(R.string.music_local_total_count, "1").equals(RoomWalk.text(songs, R.id.mysong_total_tv))));
        assertEquals(cloud, LocalMusicManager.getInstance().getSongList().get(0).getSongId());

        // he downloads it, plays it and reports it from the player
        RecyclerView mine = songs.findViewById(R.id.rv_my_music);
        RoomWalk.tapRow(mine, 0, R.id.iv_download);
        assertTrue(LocalServer.await(() -> new File(LocalMusicManager.getInstance().getSongList().get(0).getPath()).isFile()));
        RoomWalk.tapRow(mine, 0, R.id.iv_player_play);
        assertEquals(View.VISIBLE, songs.findViewById(R.id.bottom_music_player).getVisibility());
        long roomId = RoomWalk.session().getRoomBaseInfo().getRoomId();
        assertTrue(LocalServer.await(() -> server.rooms.accompanies(roomId, me)));
        assertTrue(LocalServer.await(() -> RoomWalk.session().getChairManager().getChairBean(1).getChair().player.accompanyOnoff));
        RoomWalk.click(songs.findViewById(R.id.player_song_report_tv));
        JHReportSongActivityJM report = Walk.follow(JHReportSongActivityJM.class);
        RoomWalk.tapRow(report.findViewById(R.id.rv_report_content_list), 1, 0);
        RoomWalk.click(report.findViewById(R.id.music_report_song_commit));
        assertTrue(LocalServer.await(() -> report.isFinishing()));
        assertEquals(room.getString(R.string.music_song_report_replay), ShadowToast.getTextOfLatestToast());
        assertTrue(server.music.reports.get(cloud).contains(me));

        PluginWalk.pause();
        RoomWalk.click(songs.findViewById(R.id.ivMore));
        JHAddLocalMusicActivity local = Walk.follow(JHAddLocalMusicActivity.class);
        RecyclerView rows = local.findViewById(R.id.recyclerView);
        int row = RoomWalk.rowWithText(rows, "Blue Album");
        assertTrue(row >= 0);
        RoomWalk.tapRow(rows, row, 0);
        RoomWalk.click(local.findViewById(R.id.tvAddToList));
        assertEquals("/sdcard/Music/blue.mp3", LocalMusicManager.getInstance().getSongList().get(0).getPath());
        assertEquals(room.getString(R.string.music_local_total_count, "2"), RoomWalk.text(songs, R.id.mysong_total_tv));
        // the server's list, pulled again, leaves the device's song in his
        pull(songs.findViewById(R.id.refreshLayout));
        assertTrue(LocalServer.await(() -> ((SmartRefreshLayout) songs.findViewById(R.id.refreshLayout)).getState() == RefreshState.None));
        assertEquals(room.getString(R.string.music_local_total_count, "2"), RoomWalk.text(songs, R.id.mysong_total_tv));
        // they are still his when he opens the music again
        RoomWalk.click(songs.findViewById(R.id.btnBack));
        Walk.back(songs, room);
        PluginWalk.pause();
        PluginWalk.tool(room, room.getString(R.string.hall_music));
        JHMusicActivity again = Walk.follow(JHMusicActivity.class);
        assertEquals(room.getString(R.string.music_local_total_count, "2"), RoomWalk.text(again, R.id.mysong_total_tv));
    }

    /** The user's finger drags the list down and lets go. */
    static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 700}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
        RoomWalk.frame();
    }

    /** The device's audio: the media store holds three music files, the last two on disk. */
    static void fillMediaStore() throws IOException {
        MatrixCursor audio = new MatrixCursor(new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.IS_MUSIC});
        audio.addRow(new Object[]{"blue", "/sdcard/Music/blue.mp3", "Blue Album", "Ann", 3000L, 180000, "audio/mpeg", 1L, 1});
        String[] names = {"Sunrise", "Rain"};
        for (int i = 0; i < names.length; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), names[i] + ".mp3");
            Files.write(file.toPath(), new byte[2048]);
            audio.addRow(new Object[]{names[i], file.getPath(), names[i], "Ann", 2048L, 120000, "audio/mpeg", i + 2L, 1});
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                assertEquals(MediaStore.Audio.Media.IS_MUSIC + "!=0", where);
                return audio;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
    }
}
