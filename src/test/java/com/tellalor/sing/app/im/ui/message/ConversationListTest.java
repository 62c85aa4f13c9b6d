package com.tellalor.sing.app.im.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.dravivo.multiadapter.MultipleViewTypeAdapter;
import com.tellalor.sdk.im.WhaleImSdk;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sing.app.im.SignedInUser;
import com.tellalor.sing.app.im.ui.main.JXImActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.im.ImContext;
import app.service.ServiceLocator;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;

/** J29: a message sent through the app's IM service reaches the IM stand-in and its conversation shows in the conversation list. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {
    private AppServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aConversationWithAMessageIsListed() throws Exception {
        server = LocalServer.start();
        SignedInUser.bindImService();
        Accounts.User me = SignedInUser.signIn(server, "5550107", "Ann");
        Accounts.User bob = server.accounts.create(Accounts.phoneKey(86, "5550108"));
        assertTrue(LocalServer.await(() -> String.valueOf(me.id).equals(WhaleImSdk.getImService().getLoginUserId())));
        ServiceLocator.getService(ImContext.class).getIImBasicMgr().getMessageMgr()
                .sendTextMessage(String.valueOf(bob.id), IMMessage.createText("hi Bob"), null);

        JXImActivity screen = Robolectric.buildActivity(JXImActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // the system-message row, the friend-request row, then one row per conversation
        MultipleViewTypeAdapter rows = (MultipleViewTypeAdapter) list.getAdapter();
        assertTrue(LocalServer.await(() -> rows.getItemCount() > 2));
        assertEquals(ConversationListItemBean.TYPE_SYSTEM_MESSAGES, ((ConversationListItemBean) rows.getItemData(0)).getType());
        boolean listed = false;
        for (int i = 2; i < rows.getItemCount(); i++) {
            ConversationListItemBean row = (ConversationListItemBean) rows.getItemData(i);
            listed |= row.getType() == ConversationListItemBean.TYPE_CONVERSATION && String.valueOf(bob.id).equals(row.getData().getTargetId());
        }
        assertTrue(listed);
    }
}
