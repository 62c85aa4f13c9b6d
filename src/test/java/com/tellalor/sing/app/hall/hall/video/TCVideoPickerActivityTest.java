package com.tellalor.sing.app.hall.hall.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.user.ui.mewo.zone.JMMyUserinfoActivity;

import com.tellalor.sing.app.hall.hall.video.picker.TCVideoPickerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * J14, the app's part up to the video SDK (the player's Tencent view does not load on a JVM): the
 * profile of a signed-in user lists the videos the server holds for the user, with an entry to add
 * one; the picker it opens lists the device's videos once reading them is allowed, and the one
 * picked opens the cut screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TCVideoPickerActivityTest {

    /** The device's media store, holding one video. */
    public static class MediaStoreVideos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor videos = new MatrixCursor(projection);
            videos.addRow(new Object[]{7L, "/sdcard/DCIM/dance.mp4", "dance.mp4", 15000L});
            return videos;
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theProfilesAddEntryPicksAVideoForTheCutScreen() throws Exception {
        Robolectric.setupContentProvider(MediaStoreVideos.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        AppServer server = LocalServer.start();
        try {
            Accounts.User me = server.accounts.create(Accounts.phoneKey(966, "500000131"));
            server.videos.upload(me.id, "vod1", "http://127.0.0.1/vod1.mp4", "", 12);
            Activity hall = Walk.signIn(server, "500000131", "Me");
            Walk.tap(hall, R.id.ll_hall_info);
            Walk.tap(hall, R.id.infoZoneContainer);
            Activity profile = Walk.follow(JMMyUserinfoActivity.class);
            RecyclerView videos = profile.findViewById(R.id.mVideoListRV);
            // the server's video, then the entry to add one
            assertTrue(LocalServer.await(() -> videos.getChildCount() == 2));
            assertEquals("1", ((TextView) profile.findViewById(R.id.totalVideoCountTV)).getText().toString());
            videos.getChildAt(1).performClick();

            TCVideoPickerActivity picker = Walk.follow(TCVideoPickerActivity.class);
            // the picker's list, under its title bar
            ListView list = (ListView) ((ViewGroup) picker.picker.getChildAt(0)).getChildAt(1);
            list.performItemClick(null, 0, 0);
            Intent cut = shadowOf(picker).getNextStartedActivity();
            assertEquals(TCVideoCutActivity.class.getName(), cut.getComponent().getClassName());
            assertEquals("/sdcard/DCIM/dance.mp4", cut.getStringExtra("key_video_editer_path"));
            assertEquals(15000L, cut.getLongExtra("duration", 0));
        } finally {
            server.stop();
        }
    }
}
