package com.tellalor.sing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import java.nio.file.Files;
import java.time.Duration;

import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * J12: the hall's create-room button, for a user with no room, shows the create dialog; it asks for
 * a name, then a cover; with both it uploads the cover, the server creates the room and the app
 * enters it; back on the hall, the room is listed and its card enters it again.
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
            File cover = File.createTempFile("cover", ".jpg");
            Files.write(cover.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
            shadowOf(hall).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
            dialog.getRootView().findViewById(R.id.llNext).performClick();
            JMRoomActivity room = Walk.follow(JMRoomActivity.class);
            // the toast comes before the room's screen, whose own toasts may follow it
            assertTrue(ShadowToast.showedToast(hall.getString(R.string.room_create_success)));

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
