package com.tellalor.sing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.tellalor.sing.login.R;
import com.tellalor.sing.provider.JMProviderManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import com.tellalor.sing.app.hall.HallLogin;

import appserver.AppServer;
import appserver.LocalServer;

/**
 * J12: the create-room dialog asks for a name, then a cover; with both it uploads the cover
 * before it creates the room, and a failed upload is told and leaves the dialog open.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomDialogFragmentTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void createRoomNeedsANameAndACoverAndToldAFailedCoverUpload() throws Exception {
        AppServer server = LocalServer.start();
        try {
            HallLogin.login(server, "13800000013", "Me");
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // as the hall toolbar's create-room button shows it
            JMProviderManager.INSTANCE.user().showCreateRoomDialog(activity);
            shadowOf(Looper.getMainLooper()).idle();
            CreateRoomDialogFragment dialog = (CreateRoomDialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("CreateRoomFragment");

            dialog.getRootView().findViewById(R.id.llNext).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(R.string.main_input_room_name_tips), ShadowToast.getTextOfLatestToast());

            ((EditText) dialog.getRootView().findViewById(R.id.etInputRoomName)).setText("Night songs");
            dialog.getRootView().findViewById(R.id.llNext).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(R.string.main_input_room_cover_tips), ShadowToast.getTextOfLatestToast());

            // the picker's answer: one image
            File cover = File.createTempFile("cover", ".jpg");
            dialog.onActivityResult(832, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
            dialog.getRootView().findViewById(R.id.llNext).performClick();
            assertTrue(LocalServer.await(() ->
                    activity.getString(R.string.cover_upload_failed).equals(ShadowToast.getTextOfLatestToast())));
            assertTrue(dialog.getDialog().isShowing());
        } finally {
            server.stop();
        }
    }
}
