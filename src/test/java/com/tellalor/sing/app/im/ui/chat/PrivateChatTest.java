package com.tellalor.sing.app.im.ui.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tellalor.sing.app.im.ImWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.gift.GiftManager;
import app.service.ServiceLocator;
import appserver.Accounts;
import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import com.tencent.imsdk.v2.ImPeer;
import pb.nano.JmGiftExt;
import pb.nano.JmUserExt;

/**
 * A private chat opened from the message tab's friends strip (a friend: each follows the other;
 * the friend takes messages from his friends only): the text sent shows in the chat's list, a picture
 * sent shows, then shows sent,
 * and is kept where the friend's IM fetches it; tapped, it opens in the picture viewer; the chat's gift button
 * opens the gift panel for the friend, and a gift sent from it is paid and shows in the chat; rows that
 * come while the chat is open show newest at the bottom, a gift the friend sends among them, each new
 * one of his in view when the chat is fuller than its list, and his big gift plays its animation; a rose
 * she sends after his stars shows too; a gift beyond the user's gold is not sent, the panel offers the
 * recharge; once the friend no longer follows her back, the chat opened again from its row on the
 * message list tells her he takes messages from his friends only, and shows her rose and his stars.
 */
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

    @Test
    public void aTextSentFromTheStripsChatShows() throws Exception {
        server = LocalServer.start();
        ImWalk.bindImService();
        Accounts.User ann = server.accounts.create(Accounts.phoneKey(966, "5550411"));
        Accounts.User bob = server.accounts.create(Accounts.phoneKey(966, "5550412"));
        bob.nickname = "Bob";
        server.friends.oper(ann.id, bob.id, 1);
        server.friends.oper(bob.id, ann.id, 1);
        server.gifts.sell(7, "rose", 10);
        server.gifts.recharge(ann.id, 100);
        server.gifts.sell(8, "star", 3);
        server.gifts.animate(8, "gift/star.svga", ImWalk.movie(200));
        server.gifts.sell(9, "crown", 1000);
        server.gifts.recharge(bob.id, 50);
        // Bob lets only those he follows back message him
        JmUserExt.UserCallAndImSettingReq onlyFriends = new JmUserExt.UserCallAndImSettingReq();
        onlyFriends.item = new JmUserExt.UserCallAndImSettingItem[] {new JmUserExt.UserCallAndImSettingItem()};
        onlyFriends.item[0].type = 1;
        onlyFriends.item[0].stat = 2;
        new Client(server, "5550412", "Bob").call("user.UserExtObj", "UserCallAndImSetting", onlyFriends, new JmUserExt.UserCallAndImSettingRes());
        Activity hall = Walk.signIn(server, "5550411", "Ann");

        Walk.tap(hall, R.id.ll_hall_msg);
        RecyclerView strip = hall.findViewById(R.id.mFriendListRV);
        assertTrue("the friends strip shows no Bob", LocalServer.await(() -> ImWalk.row(strip, "Bob") != null));
        ImWalk.row(strip, "Bob").performClick();
        JMChatActivity chat = Walk.follow(JMChatActivity.class);

        ((EditText) chat.findViewById(R.id.etInputContent)).setText("hello Bob");
        Walk.tap(chat, R.id.ivSendAction);
        RecyclerView messages = chat.findViewById(R.id.recyclerview);
        assertTrue("the sent text is not in the chat", LocalServer.await(() -> ImWalk.row(messages, "hello Bob") != null));

        // a picture from the system picker (the user has let the app read pictures and videos): its row
        // shows, and Bob's IM fetches it where the sent message keeps it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Walk.tap(chat, R.id.ivSendPhoto);
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        File photo = Walk.pick(chat, picker, "photo.png");
        assertTrue("the picture is not in the chat", LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shownIn(messages, R.id.rightImageIV, null) || shownIn(messages, R.id.leftImageIV, null);
        }));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), ImPeer.lastPicture(String.valueOf(bob.id)));
        // once sent, the row shows it so: no progress on it
        assertTrue("the picture stays sending", LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shownIn(messages, R.id.rightImageIV, null) && !shownIn(messages, R.id.imageSendingPB, null)
                    && !shownIn(messages, R.id.sending, null);
        }));
        // the picture tapped opens the viewer, which shows it; the user closes it
        for (int i = 0; i < messages.getChildCount(); i++) {
            View picture = messages.getChildAt(i).findViewById(R.id.rightImgMessageContainer);
            if (picture != null && picture.isShown()) {
                assertTrue(picture.performClick());
            }
        }
        assertTrue("the viewer does not show the picture", LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            DialogFragment viewer = viewer(chat);
            ImageView shown = viewer == null || viewer.getView() == null ? null : viewer.getView().findViewById(R.id.photoView);
            return shown != null && shown.isShown() && shown.getDrawable() instanceof BitmapDrawable;
        }));
        viewer(chat).getDialog().onBackPressed();
        assertTrue("the viewer stays open", LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return viewer(chat) == null;
        }));

        // the gift button opens the panel with the gifts on sale, for Bob (no receiver, nothing is paid):
        // a rose sent is paid
        Walk.tap(chat, R.id.ivSendGift);
        RecyclerView gifts = chat.findViewById(R.id.gift_board).findViewById(R.id.git_display_recycler_view);
        assertTrue("no gift panel", LocalServer.await(() -> ImWalk.row(gifts, "rose") != null));
        ImWalk.row(gifts, "rose").performClick();
        Walk.tap(chat, R.id.btn_Send);
        assertTrue("the rose was not paid", LocalServer.await(() -> server.gifts.gold(ann.id) == 90));
        // the panel closed (a tap beside it), the chat shows the gift the server put into the conversation
        Walk.tap(chat, R.id.empty_layout);
        assertTrue("the gift is not in the chat", LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shownIn(messages, R.id.rightGiftNumTV, "1") || shownIn(messages, R.id.leftGiftNumTV, "1");
        }));
        // rows that come while the chat is open stack up from the bottom: the rose under the picture
        assertTrue("the newest row is not at the bottom", ImWalk.row(messages, "1").getTop() > row(messages, R.id.rightImageIV).getTop());
        // her texts fill the chat past what its list shows
        for (String line : new String[] {"one", "two"}) {
            ((EditText) chat.findViewById(R.id.etInputContent)).setText(line);
            Walk.tap(chat, R.id.ivSendAction);
            assertTrue(LocalServer.await(() -> ImWalk.row(messages, line) != null));
        }
        assertTrue("the chat is not fuller than its list", messages.canScrollVertically(-1) || messages.canScrollVertically(1));

        // Bob sends her two stars from his side (a single gift: no tag, as her rose): they show live in her
        // chat, from him, at the bottom in view; the star is a big gift: its animation (fetched with the
        // gift list) plays over the chat
        assertTrue("the star's movie is not fetched", LocalServer.await(() -> ServiceLocator.getService(GiftManager.class).getGiftDataManager().hasGiftData(8)));
        JmGiftExt.JmGiftPresentReq stars = new JmGiftExt.JmGiftPresentReq();
        stars.toId = ann.id;
        stars.giftEntry = 8;
        stars.giftNum = 2;
        stars.sendType = 2;
        stars.ifOutsideRoom = true;
        new Client(server, "5550412", "Bob").call("gift.GiftExtObj", "Present", stars, new JmGiftExt.JmGiftPresentRes());
        assertTrue("Bob's stars are not in view at the bottom", LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return newestInView(messages, R.id.leftGiftNumTV, "2");
        }));
        assertTrue("Bob's stars play no animation", LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SVGAImageView effect = chat.findViewById(R.id.svgaAnimView);
            return effect != null && effect.isShown() && effect.isAnimating();
        }));
        // and his next gift, three roses (a combo's, with its tag), takes the bottom in view in its turn
        JmGiftExt.JmGiftPresentReq roses = new JmGiftExt.JmGiftPresentReq();
        roses.toId = ann.id;
        roses.giftEntry = 7;
        roses.giftNum = 3;
        roses.sendType = 2;
        roses.msg = "IM_GIFT_2";
        roses.ifOutsideRoom = true;
        new Client(server, "5550412", "Bob").call("gift.GiftExtObj", "Present", roses, new JmGiftExt.JmGiftPresentRes());
        assertTrue("Bob's roses are not in view at the bottom", LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return newestInView(messages, R.id.leftGiftNumTV, "3");
        }));

        // her next rose shows at the bottom in view too
        Walk.tap(chat, R.id.ivSendGift);
        View panel = chat.findViewById(R.id.gift_board);
        assertTrue("no rose in the panel", LocalServer.await(() -> ImWalk.row(panel, "rose") != null));
        ImWalk.row(panel, "rose").performClick();
        Walk.tap(chat, R.id.btn_Send);
        Walk.tap(chat, R.id.empty_layout);
        assertTrue("her rose is not in view at the bottom", LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return newestInView(messages, R.id.rightGiftNumTV, "1");
        }));

        // a crown beyond her gold is not sent: the chat's gift panel offers the recharge, showing her gold
        Walk.tap(chat, R.id.ivSendGift);
        assertTrue("no crown in the panel", LocalServer.await(() -> ImWalk.row(panel, "crown") != null));
        ImWalk.row(panel, "crown").performClick();
        Walk.tap(chat, R.id.btn_Send);
        DialogFragment[] recharge = new DialogFragment[1];
        assertTrue("no recharge offered", LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            recharge[0] = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("GiftRechargeDialogFragment");
            return recharge[0] != null && recharge[0].getDialog() != null && recharge[0].getDialog().isShowing();
        }));
        assertTrue(LocalServer.await(() -> "80".contentEquals(((TextView) recharge[0].requireView().findViewById(R.id.tvBalanceAmount)).getText())));
        assertTrue("the crown was paid", server.gifts.gold(ann.id) == 80);

        // Bob stops following her back: the chat opened again from its row on the message list tells her
        // he takes messages from his friends only, and shows her last rose and his stars
        chat.finish();
        server.friends.oper(bob.id, ann.id, 2);
        RecyclerView list = hall.findViewById(R.id.mRecyclerView);
        assertTrue("no conversation row", LocalServer.await(() -> ImWalk.row(list, "Bob") != null));
        ImWalk.row(list, "Bob").performClick();
        JMChatActivity again = Walk.follow(JMChatActivity.class);
        TextView tip = again.findViewById(R.id.tvChatPmsTips);
        assertTrue("no tip on Bob's setting", LocalServer.await(() -> tip.isShown()
                && again.getString(R.string.IM_TheOther).contentEquals(tip.getText())));
        RecyclerView reopened = again.findViewById(R.id.recyclerview);
        assertTrue("the gifts are not in the reopened chat", LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shownIn(reopened, R.id.rightGiftNumTV, "1") && shownIn(reopened, R.id.leftGiftNumTV, "2");
        }));
    }

    /** The picture viewer the chat shows (a dialog in a child fragment manager of the chat's fragments), or null. */
    private static DialogFragment viewer(FragmentActivity chat) {
        for (Fragment fragment : chat.getSupportFragmentManager().getFragments()) {
            Fragment viewer = fragment.getChildFragmentManager().findFragmentByTag("LookMediaDlg");
            if (viewer != null) {
                return (DialogFragment) viewer;
            }
        }
        return null;
    }

    /** Whether the list's newest row (its first, at the bottom) shows the view of this id with this text, laid out whole inside the list. */
    private static boolean newestInView(RecyclerView list, int id, String text) {
        View row = list.getLayoutManager().findViewByPosition(0);
        View view = row == null ? null : row.findViewById(id);
        return view != null && view.isShown() && text.contentEquals(((TextView) view).getText())
                && row.getTop() >= 0 && row.getBottom() <= list.getHeight();
    }

    /** The row of the list that shows the view of this id, if any. */
    private static View row(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null && view.isShown()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether a row of the list shows the view of this id (with this text, if one is given). */
    private static boolean shownIn(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null && view.isShown() && (text == null || text.contentEquals(((TextView) view).getText()))) {
                return true;
            }
        }
        return false;
    }
}
