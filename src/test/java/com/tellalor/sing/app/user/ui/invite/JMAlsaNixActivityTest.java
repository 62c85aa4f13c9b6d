package com.tellalor.sing.app.user.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.lansabex.bridge.JSBridge;
import com.tellalor.sing.app.activitys.webview.JMXWebViewActivity;
import com.tellalor.sing.app.activitys.webview.UnionActivity;
import com.tellalor.sing.app.guild.GuildInviteActivity;
import com.tellalor.sing.app.im.ImWalk;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.app.user.ui.JMInfoFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.jsbridge2.WebJsBridge;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * From the me tab, the invite row (behind the operator's switch) opens the invite page, which
 * lists the coins the server booked for the friends the user invited; a web page's share opens the
 * share dialog, whose Facebook item hands the text and link to Facebook's app (a failure without
 * it; a second share hands over its own); the guild's page opens the guild invite, where a player
 * found by search is picked and invited (and one whose name has an ß before the word searched is
 * found and shown); in the user's own room, the top bar's share invites a
 * friend he chats with.
 */
@RunWith(RobolectricTestRunner.class)
public class JMAlsaNixActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void invitesSharesAndGuildInvites() throws Exception {
        AppServer server = LocalServer.start();
        ImWalk.bindImService();
        server.community.switches.put(7, 1); // the operator's invite switch
        Accounts.User friend = server.accounts.create(Accounts.phoneKey(966, "500000146"));
        friend.nickname = "Mia";
        Accounts.User noah = server.accounts.create(Accounts.phoneKey(966, "500000147"));
        noah.nickname = "Weiß Noah";
        long uid = server.accounts.create(Accounts.phoneKey(966, "500000046")).id;
        server.invites.reward(uid, friend.id, "Mia", 50, 40);
        server.players.joinUnion(uid, 7);
        Activity hall = Walk.signIn(server, "500000046", "Samir");
        View me = JMInfoFragmentTest.meTab(hall);

        View inviteRow = me.findViewById(R.id.ll_user_info_invite);
        assertTrue(LocalServer.await(() -> inviteRow.getVisibility() == View.VISIBLE));
        inviteRow.performClick();
        JMAlsaNixActivity invite = Walk.follow(JMAlsaNixActivity.class);
        assertTrue(LocalServer.await(() -> invite.bills.size() == 1));
        View bill = invite.adapter.getView(0, null, invite.mBillList);
        assertEquals("邀请 Mia +50金币", ((TextView) bill.findViewById(R.id.dec_Tv)).getText().toString());

        me.findViewById(R.id.ll_user_info_agreement).performClick();
        JMXWebViewActivity page = Walk.follow(JMXWebViewActivity.class);
        JSBridge.callJava(page.findViewById(R.id.webView),
                "hybrid://share?{\"sharetype\":1,\"title\":\"Party\",\"content\":\"Join us\",\"url\":\"http://127.0.0.1/h5/party.html\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // its Facebook item: with no Facebook app on the phone the share fails; with it, the text
        // and link go to its app
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_facebook).performClick();
        assertTrue(LocalServer.await(() -> ShadowToast.showedToast(page.getString(R.string.common_app_not_install))));
        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.ShareActivity");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("text/plain");
        shadowOf(page.getPackageManager()).addActivityIfNotPresent(facebook);
        shadowOf(page.getPackageManager()).addIntentFilterForActivity(facebook, send);
        JSBridge.callJava(page.findViewById(R.id.webView),
                "hybrid://share?{\"sharetype\":1,\"title\":\"Party\",\"content\":\"Join us\",\"url\":\"http://127.0.0.1/h5/party.html\"}");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_facebook).performClick();
        assertTrue(LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.facebook.katana", shared.getPackage());
        assertEquals("Join us\nhttp://127.0.0.1/h5/party.html", shared.getStringExtra(Intent.EXTRA_TEXT));
        // a second share on the page sends its own text and link, not the first one's
        JSBridge.callJava(page.findViewById(R.id.webView),
                "hybrid://share?{\"sharetype\":1,\"title\":\"Quiz 2\",\"content\":\"Quiz 2\",\"url\":\"http://127.0.0.1/h5/quiz2.html\"}");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_facebook).performClick();
        assertTrue(LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertEquals("Quiz 2\nhttp://127.0.0.1/h5/quiz2.html",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        View union = me.findViewById(R.id.ll_user_info_income);
        assertTrue(LocalServer.await(() -> union.getVisibility() == View.VISIBLE));
        union.performClick();
        WebView guildPage = Walk.follow(UnionActivity.class).findViewById(R.id.webView);
        ((WebJsBridge) shadowOf(guildPage).getJavascriptInterface("android"))
                .goInviteUser("{\"union\":{\"id\":7,\"name\":\"Night Owls\",\"icon\":\"union/7.png\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        GuildInviteActivity guildInvite = Walk.follow(GuildInviteActivity.class);
        ((EditText) guildInvite.findViewById(R.id.search_content)).setText("Mia");
        Walk.tap(guildInvite, R.id.searchBtn);
        RecyclerView found = guildInvite.findViewById(R.id.mRecyclerView);
        assertTrue(LocalServer.await(() -> found.getChildCount() == 1));
        assertTrue(((TextView) found.getChildAt(0).findViewById(R.id.userIdTV)).getText().toString().endsWith(String.valueOf(friend.id)));
        found.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, guildInvite.findViewById(R.id.inputContainer).getVisibility());
        // the invitation goes to him as an IM message; the screen closes once it is sent
        Walk.tap(guildInvite, R.id.inviteBtn);
        assertTrue(LocalServer.await(() -> { RoomWalk.frame(); return guildInvite.isFinishing(); }));
        assertTrue(ShadowToast.showedToast(guildInvite.getString(R.string.ToastPrompt_Done)));
        ((WebJsBridge) shadowOf(guildPage).getJavascriptInterface("android"))
                .goInviteUser("{\"union\":{\"id\":7,\"name\":\"Night Owls\",\"icon\":\"union/7.png\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        GuildInviteActivity again = Walk.follow(GuildInviteActivity.class);
        ((EditText) again.findViewById(R.id.search_content)).setText("Noah");
        Walk.tap(again, R.id.searchBtn);
        RecyclerView noahFound = again.findViewById(R.id.mRecyclerView);
        assertTrue("Noah isn't shown", LocalServer.await(() -> {
            RoomWalk.frame();
            return noahFound.getChildCount() == 1
                    && "Weiß Noah".contentEquals(((TextView) noahFound.getChildAt(0).findViewById(R.id.name)).getText());
        }));

        // in his own room, the top bar's share: invite a friend of his chats to the room
        me.findViewById(R.id.ll_user_info_self_room).performClick();
        JMRoomActivity room = RoomWalk.entered();
        Walk.tap(room, R.id.ibt_share);
        RoomWalk.click(ShadowDialog.getLatestDialog().findViewById(R.id.share_friend));
        Dialog friends = ShadowDialog.getLatestDialog();
        RecyclerView chats = friends.findViewById(R.id.mRecyclerView);
        assertTrue(LocalServer.await(() -> { RoomWalk.frame(); return chats.getChildCount() == 1; }));
        RoomWalk.click(chats.getChildAt(0).findViewById(R.id.inviteBtn));
        assertTrue(LocalServer.await(() -> { RoomWalk.frame(); return !friends.isShowing(); }));
    }
}
