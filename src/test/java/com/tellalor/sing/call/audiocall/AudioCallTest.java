package com.tellalor.sing.call.audiocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.audiocall.AudioCallFloatView;
import com.tellalor.sing.app.im.ImWalk;
import com.tellalor.sing.app.im.ui.chat.JMChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import appserver.Accounts;
import appserver.AppServer;
import appserver.Client;
import appserver.ImFunctions;
import appserver.LocalServer;
import appserver.Walk;
import io.agora.rtc2.RtcPeer;
import pb.nano.JmUserExt;

/**
 * Voice calls between two users of the server. Ann calls Bob from their chat's call button: it
 * rings at Bob, who refuses, and Ann's call screen closes saying so. Bob calls Ann: the call rings in
 * its bar over Ann's screen, Ann answers it (on the server) and the call screen opens; Bob's phone joins
 * the call's channel and the call is on, charged from then: its timer runs and Bob pays her price for
 * the minute begun; she hangs up, the server ends the call and its summary opens with the call's length
 * and her income.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioCallTest {
    private AppServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aCallIsRefusedAndACallIsAnsweredAndHungUp() throws Exception {
        server = LocalServer.start();
        ImWalk.bindImService();
        Accounts.User ann = server.accounts.create(Accounts.phoneKey(966, "5550421"));
        Accounts.User bob = server.accounts.create(Accounts.phoneKey(966, "5550422"));
        bob.nickname = "Bob";
        server.friends.oper(ann.id, bob.id, 1);
        server.friends.oper(bob.id, ann.id, 1);
        server.gifts.recharge(bob.id, 30);
        // Ann's voice call minute costs 10
        JmUserExt.UserCallAndImPriceSettingReq price = new JmUserExt.UserCallAndImPriceSettingReq();
        price.item = new JmUserExt.UserCallAndImSettingPriceItem[] {new JmUserExt.UserCallAndImSettingPriceItem()};
        price.item[0].type = 2;
        price.item[0].price = 10;
        new Client(server, "5550421", "Ann").call("user.UserExtObj", "UserCallAndImPriceSetting", price, new JmUserExt.UserCallAndImPriceSettingRes());
        Activity hall = Walk.signIn(server, "5550421", "Ann");
        Walk.tap(hall, R.id.ll_hall_msg);
        RecyclerView strip = hall.findViewById(R.id.mFriendListRV);
        assertTrue(LocalServer.await(() -> ImWalk.row(strip, "Bob") != null));
        ImWalk.row(strip, "Bob").performClick();
        JMChatActivity chat = Walk.follow(JMChatActivity.class);
        // the device plays the ringing tone (Robolectric's player needs to be told there is a sound)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // Ann calls: the chat's call button, voice
        View callButton = chat.findViewById(R.id.iv_call_btn);
        assertTrue("no call button", LocalServer.await(() -> callButton.getVisibility() == View.VISIBLE));
        Walk.tap(chat, R.id.iv_call_btn);
        DialogFragment ways = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("OneVOneOnlineUserCallDialog");
        ways.requireView().findViewById(R.id.voice_call).performClick();
        AudioCallActivity calling = Walk.follow(AudioCallActivity.class);
        assertTrue(LocalServer.await(() -> "Bob".contentEquals(((TextView) calling.findViewById(R.id.tvMaxUserName)).getText())));
        String channel = server.im.calls().keySet().iterator().next();
        assertEquals(ann.id, server.im.calls().get(channel).caller);
        server.im.refuse(bob.id, channel);
        assertTrue("the call screen stayed", LocalServer.await(calling::isFinishing));
        assertEquals(calling.getString(R.string.Video_OtherRejected), ShadowToast.getTextOfLatestToast());

        // Bob calls: the bar rings over Ann's chat, she answers
        String bobsChannel = server.im.call(bob.id, ann.id, 2, 0).channel;
        ImFunctions.Call call = server.im.calls().get(bobsChannel);
        assertTrue("no call rings", LocalServer.await(() -> ImWalk.find(chat.getWindow().getDecorView(), AudioCallFloatView.class) != null));
        AudioCallFloatView bar = ImWalk.find(chat.getWindow().getDecorView(), AudioCallFloatView.class);
        assertTrue(ImWalk.shows(bar, "Bob"));
        Walk.finger(bar.findViewById(R.id.imvAccept));
        AudioCallActivity answered = Walk.follow(AudioCallActivity.class);
        assertTrue(call.acceptedAt > 0);
        // Bob's phone joins the call's channel: the call is on, the server charges it (Bob pays her price
        // for the minute begun) and its timer runs
        RtcPeer.join(bobsChannel, bob.id);
        assertTrue("the call is not on", LocalServer.await(() -> answered.findViewById(R.id.fmtMaxContainer).getVisibility() == View.VISIBLE));
        TextView timer = answered.findViewById(R.id.tvCallTimer);
        assertTrue("no call timer", LocalServer.await(() -> timer.isShown() && timer.getText().length() > 0));
        assertTrue(call.chargedAt > 0);
        assertTrue("the minute was not paid", LocalServer.await(() -> server.gifts.gold(bob.id) == 20));
        String shown = timer.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals("the timer stands still", shown, timer.getText().toString());
        // she hangs up (and confirms): the server ends the call, the screen closes two seconds after its answer
        Walk.tap(answered, R.id.btnDisconnect);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        assertTrue("the call did not end", LocalServer.await(() -> call.endedAt > 0));
        // (the clock steps one task at a time, so that the timer is read as the screen closed with it)
        assertTrue(LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).runOneTask();
            return answered.isFinishing();
        }));
        String length = timer.getText().toString();
        assertTrue(length, length.matches("\\d\\d:\\d\\d") && !length.equals(shown));
        // and the summary shows whom she talked to, how long and her income
        AudioCallFinishedActivity summary = Walk.follow(AudioCallFinishedActivity.class);
        assertTrue(ImWalk.shows(summary.getWindow().getDecorView(), "Bob"));
        assertTrue(ImWalk.shows(summary.findViewById(R.id.callTimeTV), length));
        assertTrue(ImWalk.shows(summary.findViewById(R.id.incomeTV), "10"));
    }
}
