package com.tellalor.sing.app.hall.hall.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tellalor.sing.app.hall.hall.video.picker.TCVideoPickerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J14, the app's part up to the video SDK (the player's Tencent view does not load on a JVM): to
 * publish a short video, the picker lists the device's videos once reading them is allowed, and
 * the one picked opens the cut screen.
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
    public void aPickedVideoOpensTheCutScreen() {
        Robolectric.setupContentProvider(MediaStoreVideos.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // as the profile zone's video list opens it (route /user/zone/TCVideoPickerActivity)
        TCVideoPickerActivity picker = Robolectric.buildActivity(TCVideoPickerActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the picker's list, under its title bar
        ListView videos = (ListView) ((ViewGroup) picker.picker.getChildAt(0)).getChildAt(1);
        videos.performItemClick(null, 0, 0);
        Intent cut = shadowOf(picker).getNextStartedActivity();
        assertEquals(TCVideoCutActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/dance.mp4", cut.getStringExtra("key_video_editer_path"));
        assertEquals(15000L, cut.getLongExtra("duration", 0));
    }
}
