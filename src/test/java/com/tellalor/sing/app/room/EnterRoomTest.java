/*
 * Holds two tests. The first signs in and enters the user's own room from the me tab, then checks
 * the header texts, the microphone prompt, and a guest raising the online count to 2 with a chat
 * line. The owner then uploads a cover through the top bar's settings, exits through the close
 * dialog and re-enters. The test checks that the top bar's Glide request loads the uploaded
 * cover's key and that settings receive it as KEY_ROOM_COVER. The second test only builds request
 * objects and decodes their bodies. The helpers settings and headline reach the top bar fragment
 * and open settings through it.
 */
package com.tellalor.sing.app.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.google.protobuf.nano.MessageNano;
import com.dravivo.common.R;
import com.tellalor.sing.room.setting.JMRoomSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.net.request.RoomRequest;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmRoomExt;
import servant.ServantPacket;

/**
 * The me tab's "my room" enters the user's room on the server; the room's header shows its
 * name and id, and counts a second user who enters, whom its chat shows entered; the owner's settings
 * head his user management block. A cover the owner uploads from the top bar's
 * settings is the room's when it is entered again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class EnterRoomTest {

    /**
     * Koin's global context is static, so it is stopped after each test.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void myRoomShowsItsHeaderAndWhoEnters() throws Exception {
        AppServer server = LocalServer.start();
        Activity hall = Walk.signIn(server, "500000015", "alice");
        Walk.tap(hall, R.id.ll_hall_info);
        Walk.tap(hall, R.id.ll_user_info_self_room);
        JMRoomActivity room = RoomWalk.entered();
        // This room id is the one the header shows after "ID " and the one the guest later enters.
        long id = RoomWalk.session().getRoomBaseInfo().getRoomId();
        assertEquals("alice", RoomWalk.text(room, R.id.tv_name_room));
        assertEquals("ID " + id, RoomWalk.text(room, R.id.tv_id_num_room));
        assertEquals("alice", RoomWalk.text(room, R.id.tvRoomName));
        // With only the owner present, the online count is 1.
        assertEquals("1", RoomWalk.text(room, R.id.tvOnlineNum));
        // the owner, seated, is asked for the microphone in words
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(RoomWalk.string(R.string.permission_mic), ((TextView) ask.findViewById(R.id.message_tv)).getText().toString());

        // The guest enters over the server, so the count and the chat line are polled for.
        RoomWalk.guest(server, "500000016", "bob", id);
        assertTrue(LocalServer.await(() -> "2".equals(RoomWalk.text(room, R.id.tvOnlineNum))));
        // The chat list is a RecyclerView nested inside room_chat_view, looked up under it because
        // the id recyclerView alone is generic.
        RecyclerView chat = room.findViewById(R.id.room_chat_view).findViewById(R.id.recyclerView);
        assertTrue(LocalServer.await(() -> RoomChatTest.shows(chat, "bob") && RoomChatTest.shows(chat, RoomWalk.string(R.string.room_entered_words))));

        // The image permission is granted up front. The cover click is then expected to start an
        // activity, which getNextStartedActivity reads back.
        shadowOf(room.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        JMRoomSettingActivity settings = settings(room);
        assertEquals(RoomWalk.string(R.string.label_user_management), RoomWalk.text(settings, R.id.userManagementLabel));
        // Before any upload the settings intent carries an empty cover. The same extra is checked
        // for the key after re-entry.
        assertEquals("", settings.getIntent().getStringExtra("KEY_ROOM_COVER"));
        RoomWalk.click(settings.findViewById(R.id.room_click_block));
        Intent pick = shadowOf(settings).getNextStartedActivity();
        // A real 4x4 PNG is written, so the picked file URI points to decodable image data.
        File cover = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult delivers RESULT_OK with the file URI to settings, as if the picker had
        // returned it.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
        assertTrue(LocalServer.await(() -> RoomWalk.string(R.string.update_success).equals(ShadowToast.getTextOfLatestToast())));
        // Settings is finished so that the back key reaches the room, which then shows
        // CloseRoomDialogFragment.
        settings.finish();
        // exit the room (back, "exit") and enter it again
        room.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A frame is run so the close dialog is attached before its exit button is looked up.
        RoomWalk.frame();
        ((CloseRoomDialogFragment) room.getSupportFragmentManager().findFragmentByTag("CloseRoomDialogFragment"))
                .getRootView().findViewById(R.id.tv_close_room_exit).performClick();
        assertTrue(LocalServer.await(() -> !RoomWalk.session().isInRoom()));
        Walk.tap(hall, R.id.ll_user_info_self_room);
        JMRoomActivity again = Walk.follow(JMRoomActivity.class);
        assertTrue(LocalServer.await(() -> RoomWalk.session().isInRoom()));
        RoomWalk.frame();
        // This is the key the server stored for the room's uploaded cover.
        String key = server.uploads.roomCover(id);
        // the top bar shows the cover, loaded from the object store
        View shown = headline(again).requireView().findViewById(R.id.ivRoomCover);
        // Glide keeps its request as a view tag under glide_custom_view_target_tag. The cover
        // counts as shown once that request is complete and its text contains the key.
        assertTrue("the cover is not shown", LocalServer.await(() -> {
            RoomWalk.frame();
            Object load = shown.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            return load instanceof Request && ((Request) load).isComplete() && load.toString().contains(key);
        }));
        assertEquals(key, settings(again).getIntent().getStringExtra("KEY_ROOM_COVER"));
    }

    /** The enter request of an activity room, and the room requests after it, go to the activity servant host. */
    @Test
    public void anActivityRoomsRequestsGoToTheActivityHost() throws Exception {
        // The anonymous subclass forces isActivityRoom to true and room id 7, so the body's
        // routing is tested without a real room.
        RoomRequest.EnterRoomRequest enter = new RoomRequest.EnterRoomRequest(new JmRoomExt.JmEnterRoomReq()) {
            @Override
            public boolean isActivityRoom() {
                return true;
            }

            @Override
            public long getRoomId() {
                return 7;
            }
        };
        // The body decodes as a ServantPacket whose obj field names the servant object the request
        // targets.
        assertEquals("paopaoActivity.room.RoomExtObj", MessageNano.mergeFrom(new ServantPacket(), enter.getBody()).obj);
        // Built after the enter request and with no override, the leave request is expected to
        // carry the same activity object name.
        RoomRequest.LeaveRoomRequest leave = new RoomRequest.LeaveRoomRequest(new JmRoomExt.JmLeaveRoomReq());
        assertEquals("paopaoActivity.room.RoomExtObj", MessageNano.mergeFrom(new ServantPacket(), leave.getBody()).obj);
    }

    /** The room settings, as the top bar's settings button opens them. */
    private static JMRoomSettingActivity settings(JMRoomActivity room) throws Exception {
        RoomWalk.click(headline(room).requireView().findViewById(R.id.ivRoomSetting));
        return Walk.follow(JMRoomSettingActivity.class);
    }

    /** The room's top bar. */
    private static Fragment headline(JMRoomActivity room) {
        // The top bar is the child fragment at room_headline inside JTRoomHomeFragment. The chain
        // fails if that fragment is not attached under its tag.
        return room.getSupportFragmentManager().findFragmentByTag("JTRoomHomeFragment")
                .getChildFragmentManager().findFragmentById(R.id.room_headline);
    }
}
