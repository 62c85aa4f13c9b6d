package com.tellalor.sing.app.im.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.dravivo.multiadapter.MultipleViewTypeAdapter;
import com.tellalor.sdk.im.WhaleImSdk;
import com.tellalor.sing.app.im.SignedInUser;
import com.tellalor.sing.service.im.bean.JMFriendBean;
import com.tellalor.sing.service.im.bean.JMTextMessage;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import router.Router;

/** J30: a private chat; the text typed and sent goes through the app's IM service to the IM SDK and into the chat's list. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest {
    private AppServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The text of the conversation's last message in the IM SDK, as it answered the last time asked. */
    static String lastText(String conversationId) {
        V2TIMManager.getConversationManager().getConversation(conversationId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                V2TIMMessage last = conversation.getLastMessage();
                LAST.put(conversationId, last == null || last.getTextElem() == null ? "" : last.getTextElem().getText());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return LAST.get(conversationId);
    }

    private static final Map<String, String> LAST = new ConcurrentHashMap<>();

    @Test
    public void aTextSentInTheChatReachesTheImSdkAndTheList() throws Exception {
        server = LocalServer.start();
        SignedInUser.bindImService();
        Accounts.User me = SignedInUser.signIn(server, "5550102", "Ann");
        Accounts.User bob = server.accounts.create(Accounts.phoneKey(86, "5550103"));
        assertTrue(LocalServer.await(() -> String.valueOf(me.id).equals(WhaleImSdk.getImService().getLoginUserId())));

        // the profile's chat button (JMMyUserinfoActivity) opens the chat through the router
        Router.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", JMFriendBean.createSimpleBean(bob.id, "", "Bob")).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JMChatActivity.class.getName(), intent.getComponent().getClassName());
        JMChatActivity chat = Robolectric.buildActivity(JMChatActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) chat.findViewById(R.id.etInputContent)).setText("hello Bob");
        chat.findViewById(R.id.ivSendAction).performClick();

        assertTrue(LocalServer.await(() -> "hello Bob".equals(lastText("c2c_" + bob.id))));
        // the chat's list ends with the sent message
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        MultipleViewTypeAdapter rows = (MultipleViewTypeAdapter) list.getAdapter();
        assertTrue(LocalServer.await(() -> rows.getItemCount() > 0
                && rows.getItemData(rows.getItemCount() - 1) instanceof JMTextMessage
                && "hello Bob".equals(((JMTextMessage) rows.getItemData(rows.getItemCount() - 1)).getSummary())));
    }
}
