package com.tellalor.sing.app.user.ui.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
 * J38: the me tab's level row opens the level web page; its link opens the level screen, which
 * shows the wealth from the gold the user spent on gifts and the charm from the gifts the user got,
 * with the charm bar's progress towards the next level of the app's level table.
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

    @Test
    public void theLevelPageShowsWealthAndCharm() throws Exception {
        AppServer server = LocalServer.start();
        server.gifts.sell(7, 10);
        Accounts.User me = server.accounts.create(Accounts.phoneKey(966, "500000038"));
        Accounts.User friend = server.accounts.create(Accounts.phoneKey(966, "500000138"));
        server.gifts.recharge(me.id, 100);
        server.gifts.recharge(friend.id, 100);
        present(server, me, friend.id, 7, 3);
        present(server, friend, me.id, 7, 5);
        Activity hall = Walk.signIn(server, "500000038", "Samir");

        JMInfoFragmentTest.meTab(hall).findViewById(R.id.ll_user_info_self_level).performClick();
        JMXWebViewActivity levelPage = Walk.follow(JMXWebViewActivity.class);
        // the level page's link to the level screen, as its script calls the app's bridge
        JSBridge.callJava(levelPage.findViewById(R.id.webView), "hybrid://jumpInternalRoute?{\"internalUrl\":\"ppl://level\"}");
        JMLevelActivity level = Walk.follow(JMLevelActivity.class);
        TextView wealth = level.findViewById(R.id.txtRich);
        assertTrue(LocalServer.await(() -> level.getString(R.string.personal_rich_value, 30L).contentEquals(wealth.getText())));
        assertEquals(level.getString(R.string.personal_star_value, 50L), ((TextView) level.findViewById(R.id.charm_txt)).getText().toString());
        // charm 50 lies between level 1 (10) and level 2 (100) of the app's level table (assets level.js)
        assertEquals("44 %", ((TextView) level.findViewById(R.id.star_progress).findViewById(R.id.tv_progress)).getText().toString());
        // and 50 points short of level 2
        assertTrue(((TextView) level.findViewById(R.id.charm_distance)).getText().toString().contains("50"));
    }
}
