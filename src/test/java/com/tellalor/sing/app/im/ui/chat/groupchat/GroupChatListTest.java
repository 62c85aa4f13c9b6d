package com.tellalor.sing.app.im.ui.chat.groupchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.dravivo.multiadapter.MultipleViewTypeAdapter;
import com.tellalor.sdk.im.WhaleImSdk;
import com.tellalor.sing.app.im.SignedInUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;

/** J31: a room group chat the server opened for the user, created in IM as the create screen does, is listed with its IM name. */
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
    public void theCreatedGroupChatIsListed() throws Exception {
        server = LocalServer.start();
        SignedInUser.bindImService();
        Accounts.User me = SignedInUser.signIn(server, "5550109", "Ann");
        assertTrue(LocalServer.await(() -> String.valueOf(me.id).equals(WhaleImSdk.getImService().getLoginUserId())));
        long groupId = server.im.openRoomGroupChat(me.id);
        // what the create screen's done button does once the avatar is uploaded (CreateGroupChatActivity.createGroup)
        new CreateGroupChatViewModel().createGroup("Public", String.valueOf(groupId), "", "Ann's party");

        GroupChatListActivity screen = Robolectric.buildActivity(GroupChatListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.mGroupChatListRV);
        MultipleViewTypeAdapter rows = (MultipleViewTypeAdapter) list.getAdapter();
        assertTrue(LocalServer.await(() -> rows.getItemCount() == 1 && ((GroupChatListItemBean) rows.getItemData(0)).getGroupInfo() != null));
        GroupChatListItemBean row = (GroupChatListItemBean) rows.getItemData(0);
        assertEquals(groupId, row.getRoomGroupChatListItem().groupId);
        assertEquals("Ann's party", row.getGroupInfo().getGroupName());
    }
}
