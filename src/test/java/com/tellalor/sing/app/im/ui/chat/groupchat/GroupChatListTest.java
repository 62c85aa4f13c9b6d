package com.tellalor.sing.app.im.ui.chat.groupchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dravivo.common.R;
import com.tellalor.sing.app.im.ImWalk;
import com.tellalor.sing.app.im.ui.chat.JMChatActivity;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.room.setting.JMRoomSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;
import com.tencent.imsdk.v2.ImPeer;

/**
 * The owner of a room opens its group chats from the room's settings, creates the one the
 * server opened for the room (an avatar picked, a name), and lands in the group's chat, whose info
 * lists him as its owner; he says hello there and sees it in the chat, then a second line beside
 * it; from there he invites a user found by name, who joins (the info counts two members), and
 * kicks him out again; back in the list the group is open with its avatar and opens its chat, titled
 * with its name, which shows his hello.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatListTest {
    private AppServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theRoomsGroupChatIsCreatedAndOpens() throws Exception {
        server = LocalServer.start();
        ImWalk.bindImService();
        Accounts.User me = server.accounts.create(Accounts.phoneKey(966, "5550481"));
        Accounts.User bob = server.accounts.create(Accounts.phoneKey(966, "5550482"));
        bob.nickname = "Bob";
        long groupId = server.im.openRoomGroupChat(me.id);
        FragmentActivity hall = (FragmentActivity) Walk.signIn(server, "5550481", "Ann");
        Walk.tap(hall, R.id.ll_hall_info);
        hall.getSupportFragmentManager().findFragmentByTag("person").requireView()
                .findViewById(R.id.ll_user_info_self_room).performClick();
        JMRoomActivity room = Walk.follow(JMRoomActivity.class);
        assertTrue(LocalServer.await(() -> room.findViewById(R.id.ivRoomSetting) != null));
        Walk.tap(room, R.id.ivRoomSetting);
        Activity settings = Walk.follow(JMRoomSettingActivity.class);
        Walk.tap(settings, R.id.group_chat_icon);
        GroupChatListActivity groups = Walk.follow(GroupChatListActivity.class);
        View list = groups.findViewById(R.id.mGroupChatListRV);
        String toCreate = groups.getString(R.string.ToBeCreated);
        assertTrue("no group to create", LocalServer.await(() -> ImWalk.row(list, toCreate) != null));
        ImWalk.row(list, toCreate).findViewById(R.id.createGroupChatBtn).performClick();
        CreateGroupChatActivity create = Walk.follow(CreateGroupChatActivity.class);

        // the avatar opens the system picker (the user has let the app read pictures)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        Walk.tap(create, R.id.mGroupChatAvatarIV);
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();  // the picker, not followed: its answer comes below
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File picture = new File(create.getCacheDir(), "group.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView avatar = create.findViewById(R.id.mGroupChatAvatarIV);
        Drawable before = avatar.getDrawable();
        Walk.result(create, picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue("the picked avatar is not shown", LocalServer.await(() ->
                avatar.getDrawable() instanceof BitmapDrawable && avatar.getDrawable() != before));
        ((EditText) create.findViewById(R.id.mGroupChatNameET)).setText("Ann's party");
        Walk.tap(create, R.id.ivMore);
        JMChatActivity chat = Walk.follow(JMChatActivity.class);
        assertNotNull("the avatar was not stored for the group", server.uploads.groupAvatar(groupId));
        ((EditText) chat.findViewById(R.id.group_chat_input)).setText("hello all");
        Walk.tap(chat, R.id.group_chat_send);
        View said = chat.findViewById(R.id.group_chat_list);
        assertTrue("the hello is not shown as sent", LocalServer.await(() -> ImWalk.row(said, "hello all") != null));
        // a second one: both rows show at once, each as high as its message
        ((EditText) chat.findViewById(R.id.group_chat_input)).setText("welcome");
        Walk.tap(chat, R.id.group_chat_send);
        assertTrue("the two rows are not shown together",
                LocalServer.await(() -> ImWalk.row(said, "welcome") != null && ImWalk.row(said, "hello all") != null));
        Walk.tap(chat, R.id.group_chat_info);
        GroupInfoDetailActivity info = Walk.follow(GroupInfoDetailActivity.class);
        // its creator is listed (by id: he has no remark), as its owner
        View members = info.findViewById(R.id.mMemberInfoListRV);
        assertTrue("the creator is not listed", LocalServer.await(() -> ImWalk.row(members, String.valueOf(me.id)) != null));
        assertTrue(ImWalk.row(members, String.valueOf(me.id)).findViewById(R.id.groupOwnerLabelTV).isShown());

        // he invites Bob, found by his name
        Walk.tap(info, R.id.mAddGroupChatMemberContainer);
        GroupChatInviteActivity invite = Walk.follow(GroupChatInviteActivity.class);
        ((EditText) invite.findViewById(R.id.search_content)).setText("Bob");
        Walk.tap(invite, R.id.searchBtn);
        View found = invite.findViewById(R.id.mRecyclerView);
        assertTrue("no Bob found", LocalServer.await(() -> ImWalk.row(found, "Bob") != null));
        ImWalk.row(found, "Bob").performClick();
        Walk.tap(invite, R.id.tvMore);
        assertTrue("the invitation was not sent", LocalServer.await(invite::isFinishing));
        assertEquals(invite.getString(R.string.ToastPrompt_Done), ShadowToast.getTextOfLatestToast());

        // Bob takes it on his phone and joins; the owner, back in the group's info, kicks him out
        ImPeer.join(String.valueOf(groupId), bob.id);
        info.finish();
        Walk.tap(chat, R.id.group_chat_info);
        GroupInfoDetailActivity reopened = Walk.follow(GroupInfoDetailActivity.class);
        View listed = reopened.findViewById(R.id.mMemberInfoListRV);
        String bobsRow = String.valueOf(bob.id);
        assertTrue("Bob is not listed", LocalServer.await(() -> ImWalk.row(listed, bobsRow) != null));
        TextView count = reopened.findViewById(R.id.mGroupChatMemberCountTV);
        String two = reopened.getString(R.string.Members, "2");
        assertTrue("the info says " + count.getText(), LocalServer.await(() -> two.contentEquals(count.getText())));
        ImWalk.row(listed, bobsRow).findViewById(R.id.arrowOverlayView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((KickGroupMemberDialog) reopened.getSupportFragmentManager().findFragmentByTag("KickGroupMemberDialog"))
                .requireView().findViewById(R.id.deleteBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        assertTrue("Bob is still listed", LocalServer.await(() -> ImWalk.row(listed, bobsRow) == null));
        assertTrue(ImWalk.row(listed, String.valueOf(me.id)) != null);

        // the list again: the group is open, with its name, and opens its chat
        reopened.finish();
        chat.finish();
        create.finish();
        Walk.tap(settings, R.id.group_chat_icon);
        GroupChatListActivity again = Walk.follow(GroupChatListActivity.class);
        View rows = again.findViewById(R.id.mGroupChatListRV);
        assertTrue("the group is not open", LocalServer.await(() -> ImWalk.row(rows, "Ann's party") != null));
        // its row shows the group's avatar, not the default one
        ImageView groupAvatar = ImWalk.row(rows, "Ann's party").findViewById(R.id.groupChatAvatarIV);
        Drawable fallback = again.getDrawable(R.mipmap.skin_ic_default_round_dark_head);
        assertTrue("the row shows no avatar of the group", LocalServer.await(() -> groupAvatar.getDrawable() instanceof BitmapDrawable
                && groupAvatar.getDrawable().getConstantState() != fallback.getConstantState()));
        ImWalk.row(rows, "Ann's party").findViewById(R.id.itemContainer).performClick();
        JMChatActivity group = Walk.follow(JMChatActivity.class);
        assertEquals(String.valueOf(groupId), group.getIntent().getStringExtra("CONVERSATION_ID"));
        TextView title = group.findViewById(R.id.group_chat_name);
        assertTrue("the page's title reads " + title.getText(), LocalServer.await(() -> "Ann's party".contentEquals(title.getText())));
        View history = group.findViewById(R.id.group_chat_list);
        assertTrue("the hello is not shown again", LocalServer.await(() -> ImWalk.row(history, "hello all") != null));
    }
}
