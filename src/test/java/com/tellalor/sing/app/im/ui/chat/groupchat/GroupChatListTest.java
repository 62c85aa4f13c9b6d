package com.tellalor.sing.app.im.ui.chat.groupchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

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

import java.io.File;
import java.nio.file.Files;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * J31: the owner of a room opens its group chats from the room's settings, creates the one the
 * server opened for the room (an avatar picked, a name), and lands in the group's chat, whose info
 * opens; back in the list the group is open and opens its chat.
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
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 1, 2, 3});
        Walk.result(create, picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ((EditText) create.findViewById(R.id.mGroupChatNameET)).setText("Ann's party");
        Walk.tap(create, R.id.ivMore);
        JMChatActivity chat = Walk.follow(JMChatActivity.class);
        assertNotNull("the avatar was not stored for the group", server.uploads.groupAvatar(groupId));
        Walk.tap(chat, R.id.group_chat_info);
        GroupInfoDetailActivity info = Walk.follow(GroupInfoDetailActivity.class);

        // the list again: the group is open, with its name, and opens its chat
        info.finish();
        chat.finish();
        create.finish();
        Walk.tap(settings, R.id.group_chat_icon);
        GroupChatListActivity again = Walk.follow(GroupChatListActivity.class);
        View rows = again.findViewById(R.id.mGroupChatListRV);
        assertTrue("the group is not open", LocalServer.await(() -> ImWalk.row(rows, "Ann's party") != null));
        ImWalk.row(rows, "Ann's party").findViewById(R.id.itemContainer).performClick();
        JMChatActivity group = Walk.follow(JMChatActivity.class);
        assertEquals(String.valueOf(groupId), group.getIntent().getStringExtra("CONVERSATION_ID"));
    }
}
