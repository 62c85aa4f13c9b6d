package com.tellalor.sing.call.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.dravivo.common.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tellalor.sing.app.im.ImWalk;
import com.tellalor.sing.app.im.ui.chat.JMChatActivity;
import com.tellalor.sing.app.videocall.floatview.VideoCallFloatView;
import com.tellalor.sing.room.GiftRechargeDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import app.gift.GiftManager;
import app.service.ServiceLocator;
import appserver.Accounts;
import appserver.AppServer;
import appserver.Client;
import appserver.ImFunctions;
import appserver.LocalServer;
import appserver.Walk;
import io.agora.rtc2.RtcPeer;
import pb.nano.JmGiftExt;
import pb.nano.JmUserExt;

/**
 * Video calls between two users of the server. Ann calls Bob from their chat's call button,
 * Bob answers (on the server), the call is on and she pays his price for its first minute; a kiss Bob
 * sends and three more at once show in rows
 * with his avatar, each for its ten seconds; the call's gift button opens the gift panel for Bob, a
 * rose sent from it is paid (her gold no longer pays the call's minute: the call tells her), two stars
 * Bob sends from his side show on her screen and, a big gift, play their animation, and a crown beyond
 * her gold opens one recharge dialog; Ann hangs up and the call's summary opens. Bob calls Ann: the
 * call rings in its bar over Ann's screen and she refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    private AppServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aCallIsAnsweredAndEndsWithItsSummaryAndACallIsRefused() throws Exception {
        server = LocalServer.start();
        ImWalk.bindImService();
        Accounts.User ann = server.accounts.create(Accounts.phoneKey(966, "5550431"));
        Accounts.User bob = server.accounts.create(Accounts.phoneKey(966, "5550432"));
        bob.nickname = "Bob";
        server.friends.oper(ann.id, bob.id, 1);
        server.friends.oper(bob.id, ann.id, 1);
        server.gifts.sell(7, "rose", 10);
        server.gifts.sell(8, "star", 3);
        server.gifts.animate(8, "gift/star.svga", ImWalk.movie(200));
        server.gifts.sell(9, "crown", 1000);
        server.gifts.sell(10, "kiss", 1);
        server.gifts.recharge(ann.id, 105);
        server.gifts.recharge(bob.id, 50);
        ByteArrayOutputStream face = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, face);
        String bobsFace = server.uploads.upload(bob.id, 2, face.toByteArray(), "image/png");
        // Bob's video call minute costs 50
        Client bobsPhone = new Client(server, "5550432", "Bob");
        JmUserExt.UserCallAndImPriceSettingReq price = new JmUserExt.UserCallAndImPriceSettingReq();
        price.item = new JmUserExt.UserCallAndImSettingPriceItem[] {new JmUserExt.UserCallAndImSettingPriceItem()};
        price.item[0].type = 3;
        price.item[0].price = 50;
        bobsPhone.call("user.UserExtObj", "UserCallAndImPriceSetting", price, new JmUserExt.UserCallAndImPriceSettingRes());
        Activity hall = Walk.signIn(server, "5550431", "Ann");
        Walk.tap(hall, R.id.ll_hall_msg);
        RecyclerView strip = hall.findViewById(R.id.mFriendListRV);
        assertTrue(LocalServer.await(() -> ImWalk.row(strip, "Bob") != null));
        ImWalk.row(strip, "Bob").performClick();
        JMChatActivity chat = Walk.follow(JMChatActivity.class);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        View callButton = chat.findViewById(R.id.iv_call_btn);
        assertTrue("no call button", LocalServer.await(() -> callButton.getVisibility() == View.VISIBLE));
        Walk.tap(chat, R.id.iv_call_btn);
        DialogFragment ways = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("OneVOneOnlineUserCallDialog");
        ways.requireView().findViewById(R.id.video_call).performClick();
        VideoCallActivity calling = Walk.follow(VideoCallActivity.class);
        assertTrue(ImWalk.shows(calling.getWindow().getDecorView(), "Bob"));
        String channel = server.im.calls().keySet().iterator().next();
        ImFunctions.Call placed = server.im.calls().get(channel);
        assertEquals("a video call", 1, placed.type);
        server.im.accept(bob.id, channel);
        // Bob's phone joins the call's channel: the call is on, his picture fills the screen, and she
        // pays his price for the minute begun
        RtcPeer.join(channel, bob.id);
        assertTrue("the call is not on", LocalServer.await(() -> calling.findViewById(R.id.tvCallTimer).getVisibility() == View.VISIBLE));
        assertTrue("the minute was not paid", LocalServer.await(() -> server.gifts.gold(ann.id) == 55));
        assertTrue(LocalServer.await(() -> Long.valueOf(bob.id).equals(calling.findViewById(R.id.vgMax).getTag())));

        // Bob sends her a kiss and, eight seconds later, three more at once (the third drops the first
        // kiss's row: three at most): each row stays its ten seconds and shows Bob's avatar
        assertTrue(LocalServer.await(() -> ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftById(10) != null));
        LinearLayout received = calling.findViewById(R.id.llGift);
        present(bobsPhone, ann.id, 10, 1);
        assertTrue(LocalServer.await(() -> ImWalk.shows(received, "x1")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        for (int num = 2; num <= 4; num++) {
            present(bobsPhone, ann.id, 10, num);
        }
        assertTrue(LocalServer.await(() -> ImWalk.shows(received, "x4")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue("a row went before its time", ImWalk.shows(received, "x2") && ImWalk.shows(received, "x3") && ImWalk.shows(received, "x4"));
        // the rows stand above the call's info panel, so the third one reads
        View info = (View) calling.findViewById(R.id.tvMaxUserName).getParent();
        int[] third = new int[2];
        int[] panelTop = new int[2];
        received.getChildAt(2).getLocationOnScreen(third);
        info.getLocationOnScreen(panelTop);
        assertTrue("the third gift row is under the call's panel", third[1] + received.getChildAt(2).getHeight() <= panelTop[1]);
        View avatar = received.getChildAt(2).findViewById(R.id.imvSendGiftUser);
        assertTrue("no avatar of Bob's", LocalServer.await(() -> {
            Object load = avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            return load instanceof Request && ((Request) load).isComplete() && load.toString().contains(bobsFace);
        }));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, received.getChildCount());

        // the call's gift button opens the gift panel for Bob: a rose sent from it is paid; her gold no
        // longer pays the call's minute, and the call tells her so
        assertTrue(calling.findViewById(R.id.llLowCoinsTips).getVisibility() != View.VISIBLE);
        Walk.tap(calling, R.id.btnGift);
        View panel = calling.findViewById(R.id.gift_board);
        assertTrue("no gift panel", LocalServer.await(() -> ImWalk.row(panel, "rose") != null));
        ImWalk.row(panel, "rose").performClick();
        Walk.tap(calling, R.id.btn_Send);
        assertTrue("the rose was not paid", LocalServer.await(() -> server.gifts.gold(ann.id) == 45));
        assertTrue("no low gold tip", LocalServer.await(() -> calling.findViewById(R.id.llLowCoinsTips).isShown()));
        // Bob sends her two stars from his side of the call: her screen shows them in a row of the call's
        // gifts, and the star, a big gift, plays its animation (fetched with the gift list)
        assertTrue("the star's movie is not fetched", LocalServer.await(() -> ServiceLocator.getService(GiftManager.class).getGiftDataManager().hasGiftData(8)));
        present(bobsPhone, ann.id, 8, 2);
        assertTrue("Bob's stars are not on her screen", LocalServer.await(() -> ImWalk.shows(received, "x2")));
        assertTrue("Bob's stars play no animation", LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SVGAImageView effect = calling.findViewById(R.id.svgaAnimView);
            return effect != null && effect.isShown() && effect.isAnimating();
        }));
        // a crown beyond her gold is not sent: one recharge dialog opens, showing her gold
        ImWalk.row(panel, "crown").performClick();
        Walk.tap(calling, R.id.btn_Send);
        DialogFragment[] recharge = new DialogFragment[1];
        assertTrue("no recharge offered", LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            recharge[0] = (DialogFragment) calling.getSupportFragmentManager().findFragmentByTag("GiftRechargeDialogFragment");
            return recharge[0] != null && recharge[0].getDialog() != null && recharge[0].getDialog().isShowing();
        }));
        assertTrue(LocalServer.await(() -> "45".contentEquals(((TextView) recharge[0].requireView().findViewById(R.id.tvBalanceAmount)).getText())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int dialogs = 0;
        for (Fragment fragment : calling.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GiftRechargeDialogFragment) {
                dialogs++;
            }
        }
        assertEquals("recharge dialogs", 1, dialogs);
        assertEquals("the crown was paid", 45, server.gifts.gold(ann.id));
        Walk.tap(calling, R.id.btnDisconnect);
        assertTrue(LocalServer.await(() -> placed.endedAt > 0));
        // the screen closes two seconds after the server's answer, and the summary opens
        assertTrue(LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return calling.isFinishing();
        }));
        VideoCallFinishedActivity summary = Walk.follow(VideoCallFinishedActivity.class);
        assertTrue(ImWalk.shows(summary.findViewById(R.id.payUserCallDurationTV), ((TextView) calling.findViewById(R.id.tvCallTimer)).getText().toString()));
        assertTrue(ImWalk.shows(summary.getWindow().getDecorView(), "ID:" + bob.id));

        // Bob calls: the bar rings over the summary, Ann refuses
        ImFunctions.Call call = server.im.calls().get(server.im.call(bob.id, ann.id, 1, 0).channel);
        assertTrue("no call rings", LocalServer.await(() -> ImWalk.find(summary.getWindow().getDecorView(), VideoCallFloatView.class) != null));
        VideoCallFloatView bar = ImWalk.find(summary.getWindow().getDecorView(), VideoCallFloatView.class);
        assertTrue(ImWalk.shows(bar, "Bob"));
        Walk.finger(bar.findViewById(R.id.imvRefuse));
        assertTrue("the call was not refused", LocalServer.await(() -> call.refused));
    }

    /** A gift the user presents from his side of the video call. */
    private static void present(Client from, long to, int gift, int num) throws Exception {
        JmGiftExt.JmGiftPresentReq req = new JmGiftExt.JmGiftPresentReq();
        req.toId = to;
        req.giftEntry = gift;
        req.giftNum = num;
        req.sendType = 1;
        req.ifOutsideRoom = true;
        from.call("gift.GiftExtObj", "Present", req, new JmGiftExt.JmGiftPresentRes());
    }
}
