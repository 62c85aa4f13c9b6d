package com.tellalor.sing.call.videocall;

import static org.junit.Assert.assertEquals;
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
import com.tellalor.sing.app.im.ImWalk;
import com.tellalor.sing.app.im.ui.chat.JMChatActivity;
import com.tellalor.sing.app.videocall.floatview.VideoCallFloatView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import appserver.Accounts;
import appserver.AppServer;
import appserver.ImFunctions;
import appserver.LocalServer;
import appserver.Walk;
import io.agora.rtc2.RtcPeer;

/**
 * J34: video calls between two users of the server. Ann calls Bob from their chat's call button,
 * Bob answers (on the server), the call is on; Ann hangs up and the call's summary opens. Bob calls
 * Ann: the call rings in its bar over Ann's screen and she refuses it.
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
        // Bob's phone joins the call's channel: the call is on, his picture fills the screen
        RtcPeer.join(channel, bob.id);
        assertTrue("the call is not on", LocalServer.await(() -> calling.findViewById(R.id.tvCallTimer).getVisibility() == View.VISIBLE));
        assertTrue(LocalServer.await(() -> Long.valueOf(bob.id).equals(calling.findViewById(R.id.vgMax).getTag())));
        Walk.tap(calling, R.id.btnDisconnect);
        assertTrue(LocalServer.await(() -> placed.endedAt > 0));
        // the screen closes two seconds after the server's answer, and the summary opens
        assertTrue(LocalServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return calling.isFinishing();
        }));
        VideoCallFinishedActivity summary = Walk.follow(VideoCallFinishedActivity.class);
        assertTrue(ImWalk.shows(summary.findViewById(R.id.callTimeTV), ((TextView) calling.findViewById(R.id.tvCallTimer)).getText().toString()));
        assertTrue(ImWalk.shows(summary.getWindow().getDecorView(), "ID:" + bob.id));

        // Bob calls: the bar rings over the summary, Ann refuses
        ImFunctions.Call call = server.im.calls().get(server.im.call(bob.id, ann.id, 1, 0).channel);
        assertTrue("no call rings", LocalServer.await(() -> ImWalk.find(summary.getWindow().getDecorView(), VideoCallFloatView.class) != null));
        VideoCallFloatView bar = ImWalk.find(summary.getWindow().getDecorView(), VideoCallFloatView.class);
        assertTrue(ImWalk.shows(bar, "Bob"));
        bar.findViewById(R.id.imvRefuse).performClick();
        assertTrue("the call was not refused", LocalServer.await(() -> call.refused));
    }
}
