/*
 * Drives a signed-in user from his profile through the video picker, the cut and the publish
 * screens against a local app server, then plays and deletes the result. The device side is faked:
 * a file of bytes from mp4() in DCIM, shadowed media metadata and frames, and MediaStoreVideos
 * registered as the media provider. The static videoPath is the state the test and the provider
 * share, so it must be set before the picker queries. The test checks the uploaded bytes and cover
 * on the server, the profile's refreshed list and count, and the player's URL and progress. A
 * second pass with 1920x1080 metadata checks that the cut still yields a stored cover.
 */
package com.tellalor.sing.app.hall.hall.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.user.ui.mewo.zone.JMMyUserinfoActivity;
import com.tellalor.sing.app.user.ui.mewo.zone.ZoneVideoListAdapter;

import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem;
import com.tellalor.sing.app.hall.hall.video.picker.TCVideoPickerActivity;
import com.tellalor.sing.app.hall.hall.video.publish.TCVideoPublisherActivity;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.VideoFunctions;
import appserver.Walk;
import player.TXVodPlayerWrapper;
import player.VideoPlayerManager;

/**
 * The profile of a signed-in user lists the videos the server holds for the user, with an
 * entry to add one; the picker it opens lists the device's videos once reading them is allowed; the
 * one picked is cut and published (the server keeps it with its cover), listed on the profile, and
 * played from its row, where the player's controls answer; one of 1080p is published with the
 * cover its cut makes.
 */
@RunWith(RobolectricTestRunner.class)
public class TCVideoPickerActivityTest {

    /** The device's one video. */
    static String videoPath;

    /** The device's media store, holding one video. */
    public static class MediaStoreVideos extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded, so queries reach it.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI, selection, arguments and sort order are ignored: every query answers with
            // this one row.
            Map<String, Object> video = new HashMap<>();
            video.put(MediaStore.Video.Media._ID, 7L);
            video.put(MediaStore.Video.Media.DATA, videoPath);
            video.put(MediaStore.Video.Media.DISPLAY_NAME, "dance.mp4");
            video.put(MediaStore.Video.Media.DURATION, 15000L);
            // The cursor's columns are the caller's projection; a column missing from the map gets
            // null. For example, a projection of _ID and DATA gives the row 7, videoPath.
            MatrixCursor videos = new MatrixCursor(projection);
            MatrixCursor.RowBuilder row = videos.newRow();
            for (String column : projection) {
                row.add(video.get(column));
            }
            return videos;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the mp4 type of the one video.
            return "video/mp4";
        }

        /**
         * Writes change nothing: insert gives null, and delete and update report 0 rows.
         */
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
    public void theProfilesAddEntryPicksAVideoThatIsCutPublishedListedAndPlayed() throws Exception {
        File dance = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "dance.mp4");
        dance.getParentFile().mkdirs();
        byte[] bytes = mp4();
        Files.write(dance.toPath(), bytes);
        // Stored in the static field, because Robolectric builds the provider instance that reads
        // it in its query.
        videoPath = dance.getAbsolutePath();
        // what the device's media framework reads of it
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        // A 16x9 frame at time 0 is the first frame the cover is cut from.
        ShadowMediaMetadataRetriever.addFrame(videoPath, 0, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        Robolectric.setupContentProvider(MediaStoreVideos.class, "media");
        // Granted up front, so the picker lists the videos without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        AppServer server = LocalServer.start();
        try {
            Accounts.User me = server.accounts.create(Accounts.phoneKey(966, "500000131"));
            // The server's one video, which makes the profile's count 1 before the publish.
            server.videos.upload(me.id, "vod1", "http://127.0.0.1/vod1.mp4", "", 12);
            Activity hall = Walk.signIn(server, "500000131", "Me");
            Walk.tap(hall, R.id.ll_hall_info);
            Walk.tap(hall, R.id.infoZoneContainer);
            Activity profile = Walk.follow(JMMyUserinfoActivity.class);
            RecyclerView videos = profile.findViewById(R.id.mVideoListRV);
            TextView count = profile.findViewById(R.id.totalVideoCountTV);
            // the server's video, then the entry to add one
            assertTrue(LocalServer.await(() -> videos.getChildCount() == 2));
            assertEquals("1", count.getText().toString());
            videos.getChildAt(1).performClick();

            TCVideoPickerActivity picker = Walk.follow(TCVideoPickerActivity.class);
            // the picker's list, under its title bar
            ListView list = (ListView) ((ViewGroup) picker.picker.getChildAt(0)).getChildAt(1);
            list.performItemClick(null, 0, 0);
            // Peeking reads the cut screen's intent without taking it off the started-activity
            // queue.
            Intent cut = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            assertEquals(videoPath, cut.getStringExtra("key_video_editer_path"));
            // 15000 ms, the DURATION the provider's row gave.
            assertEquals(15000L, cut.getLongExtra("duration", 0));
            TCVideoCutActivity cutter = Walk.follow(TCVideoCutActivity.class);
            Walk.tap(cutter, R.id.nextBtn);

            // published with the cover cut from its first frame, the progress shown to the end
            TCVideoPublisherActivity publisher = Walk.follow(TCVideoPublisherActivity.class);
            // The publisher finishes itself once the upload is done, so its finishing marks the
            // end of the publish.
            assertTrue(LocalServer.await(publisher::isFinishing));
            // the publish view's cover, progress bar and progress text
            ViewGroup publish = (ViewGroup) publisher.publishView.getChildAt(0);
            // Children 1 and 2 of the publish view are the progress bar and its text, both at the
            // end.
            assertEquals(100, ((ProgressBar) publish.getChildAt(1)).getProgress());
            assertEquals("100%", ((TextView) publish.getChildAt(2)).getText().toString());
            assertTrue(cutter.isFinishing());
            assertTrue(picker.isFinishing());
            List<VideoFunctions.Video> mine = server.videos.of(me.id);
            assertEquals(2, mine.size());
            // Index 1 is the new video, after the one uploaded at setup.
            VideoFunctions.Video published = mine.get(1);
            // The 15000 ms duration is stored as 15 seconds.
            assertEquals(15, published.seconds);
            assertArrayEquals(bytes, server.uploads.store.get(server.uploads.store.keyOf(published.url)));
            // The cover was uploaded too, made from the 16x9 frame.
            assertNotNull(server.uploads.store.get(server.uploads.store.keyOf(published.cover)));
            // the profile lists the server's videos again a second after the publish, the new one first
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ZoneVideoListAdapter rows = (ZoneVideoListAdapter) videos.getAdapter();
            // Waits until row 0's model carries the published id in its fileSize field, meaning
            // the new video is listed first.
            assertTrue(LocalServer.await(() -> rows.getItem(0).getVideoModel().fileSize == published.id));
            // Three rows: the two videos and the add entry.
            assertEquals(3, videos.getChildCount());
            assertEquals("2", count.getText().toString());

            // played from its row: the player reads its length at its address
            ShadowMediaMetadataRetriever.addMetadata(published.url, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
            videos.getChildAt(0).performClick();
            ShortVideoPlayerActivity player = Walk.follow(ShortVideoPlayerActivity.class);
            ArrayList<ShortVideoInfoItem> shown = player.getIntent().getParcelableArrayListExtra("VIDEO_LIST");
            // The position extra picks the shown item from the list passed in; -1 is only the
            // default when the extra is missing.
            TXVodPlayerWrapper playing = VideoPlayerManager.getInstance(player).getPlayer(shown.get(player.getIntent().getIntExtra("position", -1)).getVideoModel());
            assertEquals(published.url, playing.getUrl());
            assertTrue(LocalServer.await(playing::isPlaying));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // 5 s of looper time moves playback to 5000 ms.
            assertEquals(5000, playing.getProgressMs());
            // its owner deletes it from the player's more button
            Walk.tap(player, R.id.moreIV);
            DialogFragment delete = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("DeleteVideoDialog");
            assertTrue(delete.requireView().findViewById(R.id.deleteBtn).performClick());
            // Idling lets the confirm dialog show before the latest dialog is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick());
            // Only the setup video remains once the server has handled the delete.
            assertTrue(LocalServer.await(() -> server.videos.of(me.id).size() == 1));
            Walk.tap(player, R.id.backIV);
            assertTrue(player.isFinishing());

            // a video of 1080p goes through the cut, which hands it back with a cover from its first frame
            ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
            // These 1920x1080 values replace the earlier 1280x720 for the same path.
            ShadowMediaMetadataRetriever.addMetadata(videoPath, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
            // After the delete the last row is the add entry.
            videos.getChildAt(videos.getChildCount() - 1).performClick();
            TCVideoPickerActivity again = Walk.follow(TCVideoPickerActivity.class);
            ((ListView) ((ViewGroup) again.picker.getChildAt(0)).getChildAt(1)).performItemClick(null, 0, 0);
            Walk.tap(Walk.follow(TCVideoCutActivity.class), R.id.nextBtn);
            assertTrue(LocalServer.await(Walk.follow(TCVideoPublisherActivity.class)::isFinishing));
            // Index 1 again holds the new video, since the earlier publish was deleted.
            VideoFunctions.Video cutOne = server.videos.of(me.id).get(1);
            assertNotNull(server.uploads.store.get(server.uploads.store.keyOf(cutOne.cover)));
        } finally {
            server.stop();
        }
    }

    /** A 15 s mp4: its movie header (15000 of 1000ths of a second) and 200 KB of media. */
    private static byte[] mp4() {
        // 20 bytes of ftyp, an 8-byte moov header, a 108-byte mvhd, an 8-byte mdat header and
        // 200000 media bytes: 200144 in all.
        ByteBuffer mp4 = ByteBuffer.allocate(20 + 8 + 108 + 8 + 200_000);
        // ftyp's 20 bytes are 4 of size, 8 of "ftypisom" and two 4-byte fields.
        mp4.putInt(20).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isom".getBytes(StandardCharsets.US_ASCII));
        mp4.putInt(8 + 108).put("moov".getBytes(StandardCharsets.US_ASCII));
        // Only 28 of mvhd's 108 bytes are written here; the jump on the next line leaves the other
        // 80 at zero.
        mp4.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(15000);
        mp4.position(20 + 8 + 108);
        // The mdat size counts its own 8-byte header; the 200000 media bytes stay zero.
        mp4.putInt(8 + 200_000).put("mdat".getBytes(StandardCharsets.US_ASCII));
        // The whole backing array is returned, zero padding included, so the file is exactly
        // 200144 bytes.
        return mp4.array();
    }
}
