package com.tellalor.sing.app.hall.module.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupCreateStepOneActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupCreateStepTwoActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupCreateSuccessActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupDetailActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMMyGroupsActivity;
import com.tellalor.sing.app.hall.module.community.ui.homepage.subpage.JMTrendTagDetailActivity;
import com.tellalor.sing.app.hall.module.community.ui.trend.JMTrendDetailsActivity;
import com.tellalor.sing.app.hall.module.community.ui.trend.publish.JMTrendPublishActivity;
import com.tellalor.sing.app.room.RoomWalk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.dialog.common.PunishmentDialog;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmUserExt;

/**
 * With the server's switch 94 on, the hall shows the community tab, named as the server names
 * it; the user opens it,
 * publishes two trends (an empty one is refused on the spot; the first with a picture, the second
 * from the page of a tag, which lists it), sees them in the feed (the picture shown), opens one (its
 * picture shown),
 * comments on it and likes it; then makes a group (name and introduction, then its picture) and
 * opens it. Banned by the server from publishing until a time, the user is told until when.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

    @Test
    public void aUserPublishesTrendsAndCommentsOnOne() throws Exception {
        AppServer server = LocalServer.start();
        try {
            server.community.switches.put(94, 1);
            server.community.tags.put(1L, "music");
            FragmentActivity hall = (FragmentActivity) Walk.signIn(server, "13800000014", "Me");
            View tab = hall.findViewById(R.id.ll_hall_video);
            assertTrue(LocalServer.await(() -> tab.getVisibility() == View.VISIBLE));
            // named as the server names the hall's tabs
            TextView name = hall.findViewById(R.id.tv_hall_video);
            assertTrue(LocalServer.await(() -> "Community".contentEquals(name.getText())));
            Walk.tap(hall, R.id.ll_hall_video);
            View home = hall.getSupportFragmentManager().findFragmentByTag("community").getView();

            JMTrendPublishActivity publish = openPublish(home.findViewById(R.id.community_publish));
            Walk.tap(publish, R.id.trend_publish_send);
            assertEquals(publish.getString(R.string.community_publish_empty), ShadowToast.getTextOfLatestToast());
            assertTrue(server.community.trendContents().isEmpty());
            // the first with a picture, from the photos' add entry
            row(publish.findViewById(R.id.trend_publish_photos), 0).performClick();
            pickPicture(publish);
            publishTrend(publish, "Hello community");
            // the second from the page of the home's tag: the tag's trends list it
            RecyclerView tags = home.findViewById(R.id.community_tags);
            assertTrue(LocalServer.await(() -> tags.getAdapter().getItemCount() == 1));
            row(tags, 0).findViewById(R.id.trend_tag_view_layout).performClick();
            Activity tag = Walk.follow(JMTrendTagDetailActivity.class);
            assertEquals("#music", text(tag.getWindow().getDecorView(), R.id.trend_list_title));
            publishTrend(openPublish(tag.findViewById(R.id.trend_list_publish)), "A second trend");
            assertEquals(List.of("Hello community", "A second trend"), server.community.trendContents());
            RecyclerView tagged = tag.findViewById(R.id.trend_list);
            assertTrue(LocalServer.await(() -> tagged.getAdapter().getItemCount() == 1));
            assertEquals("A second trend", text(row(tagged, 0), R.id.trend_item_content));
            tag.finish();

            RecyclerView feed = home.findViewById(R.id.community_feed);
            assertTrue(LocalServer.await(() -> feed.getAdapter().getItemCount() == 2));
            assertEquals("A second trend", text(row(feed, 0), R.id.trend_item_content));
            // the first one's picture shows, loaded from the address its upload reported
            ImageView picture = row(feed, 1).findViewById(R.id.trend_grid_iv);
            assertTrue(LocalServer.await(() -> picture.getDrawable() instanceof BitmapDrawable));
            row(feed, 1).performClick();
            JMTrendDetailsActivity details = Walk.follow(JMTrendDetailsActivity.class);
            TextView content = details.findViewById(R.id.trend_details_content);
            assertTrue(LocalServer.await(() -> "Hello community".equals(content.getText().toString())));
            assertEquals(1, ((ViewGroup) details.findViewById(R.id.trend_details_grid)).getChildCount());
            ((EditText) details.findViewById(R.id.trend_details_input)).setText("Nice one");
            Walk.tap(details, R.id.trend_details_send);
            RecyclerView comments = details.findViewById(R.id.trend_details_comments);
            assertTrue(LocalServer.await(() -> comments.getAdapter().getItemCount() == 1));
            assertEquals("Nice one", text(row(comments, 0), R.id.community_row_detail));
            assertEquals("Me", text(row(comments, 0), R.id.community_row_title));
            Walk.tap(details, R.id.trend_details_like);
            TextView likers = details.findViewById(R.id.trend_details_likers);
            assertTrue(LocalServer.await(() -> "Me".equals(likers.getText().toString())));
            assertEquals(details.getString(R.string.community_trend_liked, 1), text(likers.getRootView(), R.id.trend_details_like));

            home.findViewById(R.id.community_groups).performClick();
            Activity groups = Walk.follow(JMMyGroupsActivity.class);
            View create = groups.findViewById(R.id.community_list_action);
            assertTrue(LocalServer.await(() -> create.getVisibility() == View.VISIBLE));
            Walk.tap(groups, R.id.community_list_action);
            Activity stepOne = Walk.follow(JMGroupCreateStepOneActivity.class);
            ((EditText) stepOne.findViewById(R.id.group_create_name)).setText("Singers");
            ((EditText) stepOne.findViewById(R.id.group_create_intro)).setText("We sing");
            Walk.tap(stepOne, R.id.group_create_next);
            Activity stepTwo = Walk.follow(JMGroupCreateStepTwoActivity.class);
            Walk.tap(stepTwo, R.id.group_create_photo);
            pickPicture(stepTwo);
            Walk.tap(stepTwo, R.id.group_create_done);
            Activity success = Walk.follow(JMGroupCreateSuccessActivity.class);
            assertEquals("Singers", text(success.getWindow().getDecorView(), R.id.group_success_name));
            Walk.tap(success, R.id.group_success_enter);
            Activity group = Walk.follow(JMGroupDetailActivity.class);
            TextView members = group.findViewById(R.id.group_detail_members);
            assertTrue(LocalServer.await(() -> group.getString(R.string.community_group_members, 1).equals(members.getText().toString())));
            assertEquals("Singers", text(group.getWindow().getDecorView(), R.id.group_detail_name));
            assertEquals(View.VISIBLE, group.findViewById(R.id.group_detail_publish).getVisibility());
            assertEquals(List.of("Singers"), server.community.groupNames());

            // the server bans publishing until a time (its ban push, type 15): the dialog says until when
            JmUserExt.JmBroadcastBan ban = new JmUserExt.JmBroadcastBan();
            ban.banType = 15;
            ban.time = 1_900_000_000; // seconds
            server.push(server.accounts.byPhone(Accounts.phoneKey(966, "13800000014")).id, 500008, ban);
            assertTrue(LocalServer.await(() -> ShadowDialog.getLatestDialog() instanceof PunishmentDialog));
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1_900_000_000_000L)), text(dialog, R.id.tv_time));
            assertFalse(text(dialog, R.id.tv_desc).contains("null"));
        } finally {
            server.stop();
        }
    }

    /** A publish entry (its button): the server permits, the publish screen opens. */
    private static JMTrendPublishActivity openPublish(View entry) throws InterruptedException {
        Thread.sleep(1500); // an entry takes one tap in 1.5 s (of the wall clock)
        ((ViewGroup) entry).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Walk.follow(JMTrendPublishActivity.class);
    }

    private static void publishTrend(Activity publish, String text) throws InterruptedException {
        ((EditText) publish.findViewById(R.id.trend_publish_content)).setText(text);
        Walk.tap(publish, R.id.trend_publish_send);
        assertTrue(LocalServer.await(publish::isFinishing));
        assertEquals(publish.getString(R.string.community_publish_done), ShadowToast.getTextOfLatestToast());
    }

    /** The system's picker, started for the group's picture, answers with a picture file. */
    private static void pickPicture(Activity screen) throws Exception {
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(screen.getCacheDir(), "group.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list, once its screen has laid it out where it stands. */
    private static View row(RecyclerView list, int position) {
        RoomWalk.frame();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
