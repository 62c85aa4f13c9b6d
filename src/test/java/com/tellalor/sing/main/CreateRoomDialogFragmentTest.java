package com.tellalor.sing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.dravivo.common.R;
import com.tellalor.sing.app.hall.hall.JYHallActivity;
import com.tellalor.sing.app.room.JMRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * The hall's create-room button, for a user with no room, shows the create dialog; it asks for
 * a name, then a cover; with both it uploads the cover, the server creates the room and the app
 * enters it, showing the cover; back on the hall, the room is listed and its card enters it again.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomDialogFragmentTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theCreateButtonMakesARoomThatTheHallLists() throws Exception {
        AppServer server = LocalServer.start();
        try {
            JYHallActivity hall = (JYHallActivity) Walk.signIn(server, "500000141", "Me");
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the toolbar takes a click a second
            Walk.tap(hall, R.id.ib_nav_home);
            assertTrue(LocalServer.await(() -> hall.getSupportFragmentManager().findFragmentByTag("CreateRoomFragment") != null));
            CreateRoomDialogFragment dialog = (CreateRoomDialogFragment) hall.getSupportFragmentManager().findFragmentByTag("CreateRoomFragment");

            dialog.getRootView().findViewById(R.id.llNext).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(hall.getString(R.string.main_input_room_name_tips), ShadowToast.getTextOfLatestToast());
            ((EditText) dialog.getRootView().findViewById(R.id.etInputRoomName)).setText("Night songs");
            dialog.getRootView().findViewById(R.id.llNext).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(hall.getString(R.string.main_input_room_cover_tips), ShadowToast.getTextOfLatestToast());

            dialog.getRootView().findViewById(R.id.ivRoomCover).performClick();
            Intent pick = shadowOf(hall).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            // the system picker's answer: one image
            File cover = File.createTempFile("cover", ".png");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(hall).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
            dialog.getRootView().findViewById(R.id.llNext).performClick();
            JMRoomActivity room = Walk.follow(JMRoomActivity.class);
            // the toast comes before the room's screen, whose own toasts may follow it
            assertTrue(ShadowToast.showedToast(hall.getString(R.string.room_create_success)));
            // the room's top bar shows the cover uploaded, loaded from the object store
            long uid = app.service.ServiceLocator.getService(com.tellalor.sing.service.user.IJMUserService.class)
                    .getUserSession().getMasterProfile().getId();
            String key = server.uploads.file(uid, 3); // the create dialog's upload type
            View shown = room.getSupportFragmentManager().findFragmentByTag("JTRoomHomeFragment").getChildFragmentManager()
                    .findFragmentById(R.id.room_headline).requireView().findViewById(R.id.ivRoomCover);
            assertTrue("the cover is not shown", LocalServer.await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Object load = shown.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
                return key != null && load instanceof Request && ((Request) load).isComplete() && load.toString().contains(key);
            }));

            room.finish();
            // back on the hall, its list is asked again each time the ent tab shows
            Walk.tap(hall, R.id.ll_hall_follow);
            Walk.tap(hall, R.id.ll_hall_ent);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // its refresh waits for more taps a moment
            RecyclerView rooms = hall.findViewById(R.id.recycler_view);
            assertTrue(LocalServer.await(() -> rooms.getChildCount() == 1
                    && "Night songs".contentEquals(((TextView) rooms.getChildAt(0).findViewById(R.id.hall_card_room_tv)).getText())));
            // and its card enters it again
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the cards take a click a second
            rooms.getChildAt(0).performClick();
            JMRoomActivity again = Walk.follow(JMRoomActivity.class);
            TextView title = again.findViewById(R.id.tv_name_room);
            assertTrue(LocalServer.await(() -> "Night songs".contentEquals(title.getText())));
        } finally {
            server.stop();
        }
    }
}
