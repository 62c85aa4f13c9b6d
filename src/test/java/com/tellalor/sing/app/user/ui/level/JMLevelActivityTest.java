package com.tellalor.sing.app.user.ui.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravivo.common.R;
import com.google.protobuf.nano.MessageNano;
import com.lansabex.bridge.JSBridge;
import com.tellalor.sing.app.activitys.webview.JMXWebViewActivity;
import com.tellalor.sing.app.user.ui.JMInfoFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmGiftExt;
import servant.ServantPacket;
import servant.ServantResponse;

/**
 * The me tab's level row opens the level web page; its link opens the level screen, which
 * shows the wealth from the gold the user spent on gifts and the charm from the gifts the user got,
 * each bar's progress from the user's level of the app's level table towards the next level.
 */
@RunWith(RobolectricTestRunner.class)
public class JMLevelActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** A gift of one user to another, sent as that user's app sends it to the server. */
    public static void present(AppServer server, Accounts.User from, long to, int gift, int number) throws Exception {
        JmGiftExt.JmGiftPresentReq req = new JmGiftExt.JmGiftPresentReq();
        req.toId = to;
        req.giftEntry = gift;
        req.giftNum = number;
        ServantPacket packet = new ServantPacket();
        packet.obj = "appservant.gift.GiftExtObj";
        packet.func = "Present";
        packet.req = MessageNano.toByteArray(req);
        packet.opt = new HashMap<>();
        packet.opt.put("token", server.accounts.newToken(from));
        HttpURLConnection call = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + "/tomsg").openConnection();
        call.setDoOutput(true);
        try (OutputStream out = call.getOutputStream()) {
            out.write(MessageNano.toByteArray(packet));
        }
        ServantResponse answer = MessageNano.mergeFrom(new ServantResponse(), call.getInputStream().readAllBytes());
        assertEquals(answer.desc, 0, answer.ret);
    }

    /** The user of this phone walks from the start to the level screen: the me tab's level row, the level page's link. */
    private static JMLevelActivity levelScreen(AppServer server, String phone, String name, long wealth) throws Exception {
        Activity hall = Walk.signIn(server, phone, name);
        JMInfoFragmentTest.meTab(hall).findViewById(R.id.ll_user_info_self_level).performClick();
        JMXWebViewActivity levelPage = Walk.follow(JMXWebViewActivity.class);
        // the level page's link to the level screen, as its script calls the app's bridge
        JSBridge.callJava(levelPage.findViewById(R.id.webView), "hybrid://jumpInternalRoute?{\"internalUrl\":\"ppl://level\"}");
        JMLevelActivity level = Walk.follow(JMLevelActivity.class);
        TextView rich = level.findViewById(R.id.txtRich);
        assertTrue(LocalServer.await(() -> level.getString(R.string.personal_rich_value, wealth).contentEquals(rich.getText())));
        return level;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String percent(Activity screen, int bar) {
        return ((TextView) screen.findViewById(bar).findViewById(R.id.tv_progress)).getText().toString();
    }

    @Test
    public void theLevelPageShowsWealthAndCharm() throws Exception {
        AppServer server = LocalServer.start();
        server.gifts.sell(7, 10);
        Accounts.User me = server.accounts.create(Accounts.phoneKey(966, "500000038"));
        Accounts.User friend = server.accounts.create(Accounts.phoneKey(966, "500000138"));
        server.gifts.recharge(me.id, 100);
        server.gifts.recharge(friend.id, 100);
        present(server, me, friend.id, 7, 3);
        present(server, friend, me.id, 7, 7);

        JMLevelActivity level = levelScreen(server, "500000038", "Samir", 30L);
        assertEquals(level.getString(R.string.personal_star_value, 70L), text(level, R.id.charm_txt));
        // wealth 30 and charm 70 lie at level 1 (10) of the app's level table (assets level.js), short of level 2 (100)
        assertEquals("22 %", percent(level, R.id.wealth_progress));
        assertTrue(text(level, R.id.txtWealthLevel).contains("70"));
        assertEquals("67 %", percent(level, R.id.star_progress));
        assertTrue(text(level, R.id.charm_distance).contains("30"));
    }

    @Test
    public void aRicherUserIsAtAHigherLevel() throws Exception {
        AppServer server = LocalServer.start();
        server.gifts.sell(7, 10);
        Accounts.User me = server.accounts.create(Accounts.phoneKey(966, "500000238"));
        Accounts.User friend = server.accounts.create(Accounts.phoneKey(966, "500000338"));
        server.gifts.recharge(me.id, 200);
        server.gifts.recharge(friend.id, 100);
        present(server, me, friend.id, 7, 15);
        present(server, friend, me.id, 7, 4);

        JMLevelActivity level = levelScreen(server, "500000238", "Rami", 150L);
        // wealth 150 lies at level 2 (100), 850 short of level 3 (1000); charm 40 at level 1 (10)
        assertEquals("6 %", percent(level, R.id.wealth_progress));
        assertTrue(text(level, R.id.txtWealthLevel).contains("850"));
        assertEquals("33 %", percent(level, R.id.star_progress));
    }

    /** Near the top (96 %) the bar's percent stands whole inside the bar; native graphics measure it as a phone does. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBarNearlyFullShowsItsPercentWhole() throws Exception {
        AppServer server = LocalServer.start();
        server.gifts.sell(7, 96);
        Accounts.User me = server.accounts.create(Accounts.phoneKey(966, "500000438"));
        Accounts.User friend = server.accounts.create(Accounts.phoneKey(966, "500000538"));
        server.gifts.recharge(friend.id, 96);
        present(server, friend, me.id, 7, 1);

        JMLevelActivity level = levelScreen(server, "500000438", "Nour", 0L);
        // charm 96 lies at level 1 (10), 4 short of level 2 (100)
        assertTrue(LocalServer.await(() -> "96 %".equals(percent(level, R.id.star_progress))));
        shadowOf(Looper.getMainLooper()).idle();
        View bar = level.findViewById(R.id.star_progress);
        View label = bar.findViewById(R.id.tv_progress);
        int[] barAt = new int[2];
        int[] labelAt = new int[2];
        bar.getLocationInWindow(barAt);
        label.getLocationInWindow(labelAt);
        assertTrue(labelAt[0] >= barAt[0] && labelAt[0] + label.getWidth() <= barAt[0] + bar.getWidth());
    }
}
