package com.tellalor.sing.app.user.ui.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dravivo.common.R;
import com.tellalor.sing.app.user.ui.setting.view.PublishPhotoViewV2;
import com.tellalor.sing.service.app.JMPathData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * Uploads: from the me tab, a user adds a picture to the feedback page. The app gets an upload
 * grant from the server, puts the file into the server's object store, the store calls the server
 * back, and the page shows the picture at its address on the server, which serves the stored file.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPhotoUploadTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aPickedPictureIsStoredAndShown() throws Exception {
        AppServer server = LocalServer.start();
        FragmentActivity hall = (FragmentActivity) Walk.signIn(server, "500000050", "Writer");
        Walk.tap(hall, R.id.ll_hall_info);
        hall.getSupportFragmentManager().findFragmentByTag("person").requireView()
                .findViewById(R.id.ll_user_info_feedback).performClick();
        Activity feedback = Walk.follow(JMFeedActivity.class);

        // the picture slot opens the system picker (the user has let the app read pictures)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        PublishPhotoViewV2 photos = feedback.findViewById(R.id.publishPhotoView);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File picture = new File(feedback.getCacheDir(), "picked.png");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3};
        Files.write(picture.toPath(), png);
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        TextView count = feedback.findViewById(R.id.picCountLabelTV);
        assertTrue("the picture was not uploaded", LocalServer.await(() -> "1/3".contentEquals(count.getText())));
        String shown = JMPathData.INSTANCE.getOssCdnUrl(photos.getImgList().get(0).getImageUrl());
        byte[] served;
        try (InputStream in = new URL(shown).openStream()) {
            served = in.readAllBytes();
        }
        long uid = app.service.ServiceLocator.getService(com.tellalor.sing.service.user.IJMUserService.class)
                .getUserSession().getMasterProfile().getId();
        // the compressed picture, with the feedback's upload type
        String stored = server.uploads.file(uid, 11);
        assertNotNull("the store did not call the server back", stored);
        assertEquals(JMPathData.INSTANCE.getOssCdnUrl(stored), shown);
        assertArrayEquals(server.uploads.store.get(stored), served);
    }
}
