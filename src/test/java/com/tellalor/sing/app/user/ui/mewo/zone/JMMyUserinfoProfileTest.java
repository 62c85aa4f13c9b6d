package com.tellalor.sing.app.user.ui.mewo.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.common.router.JXRouterActivity;
import com.tellalor.sing.app.user.ui.JMInfoFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * J36: the own profile from the me tab shows the user, the user's videos, the medals the user was
 * awarded, and no follow button; another user's profile, from a profile link, records the visit and follows that
 * user on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class JMMyUserinfoProfileTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void ownAndOtherProfiles() throws Exception {
        AppServer server = LocalServer.start();
        Accounts.User other = server.accounts.create(Accounts.phoneKey(966, "500000136"));
        other.nickname = "Layla";
        server.zones.medal(9, "Star");
        Activity hall = Walk.signIn(server, "500000036", "Samir");
        long uid = server.accounts.byPhone(Accounts.phoneKey(966, "500000036")).id;
        server.zones.award(uid, 9);
        server.zones.addVideo(uid, "http://127.0.0.1/v/1.mp4", "v/1.png");

        View me = JMInfoFragmentTest.meTab(hall);
        me.findViewById(R.id.user_info_head_iv).performClick();
        JMMyUserinfoActivity own = Walk.follow(JMMyUserinfoActivity.class);
        TextView name = own.findViewById(R.id.zone_player_name_tv);
        assertTrue(LocalServer.await(() -> "Samir".contentEquals(name.getText())));
        assertFalse(own.findViewById(R.id.user_zone_follow_ll).isShown());
        assertTrue(LocalServer.await(() -> own.findViewById(R.id.totalVideoCountTV) != null
                && "1".contentEquals(((TextView) own.findViewById(R.id.totalVideoCountTV)).getText())));
        assertTrue(LocalServer.await(() -> own.findViewById(R.id.tvMedalTitle) != null));
        own.findViewById(R.id.tvMedalTitle).performClick();
        MedalActivity medalPage = Walk.follow(MedalActivity.class);
        RecyclerView medals = medalPage.findViewById(R.id.rcvData);
        assertTrue(LocalServer.await(() -> medals.getChildCount() == 1));
        medals.getChildAt(0).performClick();
        assertEquals("Star", ((TextView) medalPage.findViewById(R.id.tvMedalName)).getText().toString());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ppl://miwo?playid=" + other.id),
                RuntimeEnvironment.getApplication(), JXRouterActivity.class);
        Robolectric.buildActivity(JXRouterActivity.class, link).setup();
        JMMyUserinfoActivity profile = Walk.follow(JMMyUserinfoActivity.class);
        TextView otherName = profile.findViewById(R.id.zone_player_name_tv);
        assertTrue(LocalServer.await(() -> "Layla".contentEquals(otherName.getText())));
        assertTrue(profile.findViewById(R.id.user_zone_follow_ll).isShown());
        Walk.tap(profile, R.id.user_zone_follow_ll);
        assertTrue(LocalServer.await(() -> server.friends.followCount(uid) == 1));
        assertEquals(1, server.friends.fanCount(other.id));
    }
}
