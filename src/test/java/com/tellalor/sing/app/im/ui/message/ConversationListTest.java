package com.tellalor.sing.app.im.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sdk.im.WhaleImSdk;
import com.tellalor.sing.app.im.ImWalk;
import com.tellalor.sing.app.im.ui.chat.FollowMeHisActivity;
import com.tellalor.sing.app.im.ui.chat.JMChatActivity;
import com.tellalor.sing.app.user.ui.personal.name.JMNameSaveTest;
import com.tellalor.sing.msg.pop.FloatMsgPopupTipsView;
import com.tellalor.sing.service.im.bean.JMFriendBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appserver.Accounts;
import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import callback.HolderCallback;
import callback.RequestResult;
import callback.ResultHolder;
import callback.Waiter;
import pb.nano.JmGiftExt;

/**
 * A gift from a friend while the user is on the hall's home tab pops up over the hall, naming him;
 * the IM tab of the hall: the friends strip lists a friend (the friend list the app loads at
 * login), the friend opens a chat, and the conversation is then a row of the list showing its last
 * message, which opens the chat again (a new text there shows on its row); the new followers' row
 * names the friend, who followed her, and opens the followers' history with him and his face.
 */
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
    public void aFriendOfTheStripIsChattedWithAndTheConversationListed() throws Exception {
        server = LocalServer.start();
        ImWalk.bindImService();
        Accounts.User ann = server.accounts.create(Accounts.phoneKey(966, "5550401"));
        Accounts.User bob = server.accounts.create(Accounts.phoneKey(966, "5550402"));
        bob.nickname = "Bob";
        server.friends.oper(ann.id, bob.id, 1);
        server.friends.oper(bob.id, ann.id, 1);
        server.gifts.sell(8, "star", 3);
        server.gifts.recharge(bob.id, 10);
        ByteArrayOutputStream face = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, face);
        String bobsFace = server.uploads.upload(bob.id, 2, face.toByteArray(), "image/png");
        Activity hall = Walk.signIn(server, "5550401", "Ann");

        // on the hall's home tab, a star Bob presents her pops up over the hall with his nickname
        JmGiftExt.JmGiftPresentReq star = new JmGiftExt.JmGiftPresentReq();
        star.toId = ann.id;
        star.giftEntry = 8;
        star.giftNum = 1;
        star.sendType = 2;
        star.ifOutsideRoom = true;
        new Client(server, "5550402", "Bob").call("gift.GiftExtObj", "Present", star, new JmGiftExt.JmGiftPresentRes());
        View[] pop = new View[1];
        assertTrue("no pop-up over the hall", LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pop[0] = ImWalk.find(hall.getWindow().getDecorView(), FloatMsgPopupTipsView.class);
            return pop[0] != null && pop[0].isShown();
        }));
        assertEquals("Bob", ((TextView) pop[0].findViewById(R.id.name)).getText().toString());

        Walk.tap(hall, R.id.ll_hall_msg);
        RecyclerView strip = hall.findViewById(R.id.mFriendListRV);
        assertTrue("the friends strip shows no Bob", LocalServer.await(() -> ImWalk.row(strip, "Bob") != null));
        ImWalk.row(strip, "Bob").performClick();
        JMChatActivity chat = Walk.follow(JMChatActivity.class);
        ((EditText) chat.findViewById(R.id.etInputContent)).setText("hello Bob");
        Walk.tap(chat, R.id.ivSendAction);
        Walk.tap(chat, R.id.btnBack);

        // the list: the system messages, the new followers, then the conversation with its last message
        RecyclerView list = hall.findViewById(R.id.mRecyclerView);
        assertTrue("no conversation row with the last message", LocalServer.await(() -> ImWalk.row(list, "Bob") != null
                && ImWalk.shows(ImWalk.row(list, "Bob"), "hello Bob")));
        assertTrue(ImWalk.row(list, hall.getString(R.string.SystemMessage)) != null);
        // Bob followed her: the new followers' row names him (the server's count of new fans, an answer of its own)
        String followedYou = String.format(hall.getString(R.string.NewFriend_FollowedYou_One), "Bob");
        assertTrue(LocalServer.await(() -> ImWalk.row(list, followedYou) != null));
        View followers = ImWalk.row(list, followedYou);
        // which opens the followers' history with him
        followers.performClick();
        FollowMeHisActivity history = Walk.follow(FollowMeHisActivity.class);
        RecyclerView fans = history.findViewById(R.id.mFollowMeHisRV);
        assertTrue("the history lists no Bob", LocalServer.await(() -> ImWalk.row(fans, "Bob") != null));
        View avatar = ImWalk.row(fans, "Bob").findViewById(R.id.avatar);
        assertTrue("the history shows no face for Bob", LocalServer.await(() -> JMNameSaveTest.loads(avatar, bobsFace)));
        ImWalk.row(list, "Bob").performClick();
        JMChatActivity again = Walk.follow(JMChatActivity.class);
        assertEquals(bob.id, ((JMFriendBean) again.getIntent().getSerializableExtra("FriendBean")).getId());
        RecyclerView messages = again.findViewById(R.id.recyclerview);
        assertTrue("the chat shows no earlier message", LocalServer.await(() -> ImWalk.row(messages, "hello Bob") != null));
        // a second text changes the listed conversation: its row shows the new last message
        ((EditText) again.findViewById(R.id.etInputContent)).setText("bye Bob");
        Walk.tap(again, R.id.ivSendAction);
        Walk.tap(again, R.id.btnBack);
        assertTrue("the row keeps the old last message", LocalServer.await(() -> ImWalk.row(list, "bye Bob") != null));
    }

    /** A blocking call of the IM SDK returns as soon as its answer comes, not when its wait runs out. */
    @Test
    public void aBlockingCallReturnsOnceAnswered() throws Exception {
        List<RequestResult<String>> got = new ArrayList<>();
        Thread caller = new Thread(() -> got.add(WhaleImSdk.submitWithTimeout(listener -> {
            ResultHolder<String> holder = ((HolderCallback<String>) listener).holder;
            new Thread(() -> {
                while (!waiting(holder)) {
                    Thread.yield();
                }
                listener.onSuccess("answer");
            }).start();
            return true;
        }, 30000)));
        caller.start();
        caller.join(10000);
        assertEquals("answer", got.isEmpty() ? null : got.get(0).data);
    }

    /** Whether the caller waits for the holder's answer. */
    private static boolean waiting(ResultHolder<?> holder) {
        Waiter waiter = holder.waiter;
        if (waiter == null) {
            return false;
        }
        synchronized (waiter) {
            return waiter.waiting;
        }
    }
}
