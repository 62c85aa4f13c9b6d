package com.tellalor.sing.app.im.ui.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.im.SignedInUser;
import com.tellalor.sing.app.im.ui.fans.JXFansFragment;
import com.tellalor.sing.app.user.ui.FollowFansActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;

/** J29: the friends tab lists the users followed both ways and the fans tab the followers, as the server holds them; following a fan back makes a friend. */
@RunWith(RobolectricTestRunner.class)
public class FriendsAndFansTabsTest {
    private AppServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Whether the view shows the text after the next frame (a list lays its new rows out then). */
    private static boolean shows(View view, String text) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return SignedInUser.shows(view, text);
    }

    @Test
    public void friendsAndFansAreListedAndAFanFollowedBackBecomesAFriend() throws Exception {
        server = LocalServer.start();
        SignedInUser.bindImService();
        Accounts.User me = SignedInUser.signIn(server, "5550121", "Ann");
        Accounts.User bob = server.accounts.create(Accounts.phoneKey(86, "5550122"));
        bob.nickname = "Bob";
        Accounts.User carol = server.accounts.create(Accounts.phoneKey(86, "5550123"));
        carol.nickname = "Carol";
        server.friends.oper(me.id, bob.id, 1);
        server.friends.oper(bob.id, me.id, 1);
        server.friends.oper(carol.id, me.id, 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowFansActivity.class).putExtra("TAB_INDEX", 2);
        FollowFansActivity screen = Robolectric.buildActivity(FollowFansActivity.class, intent).setup().visible().get();
        JXFriendFragment friendsTab = null;
        JXFansFragment fansTab = null;
        for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
            if (tab instanceof JXFriendFragment && ((JXFriendFragment) tab).getMType() == 1) {
                friendsTab = (JXFriendFragment) tab;
            } else if (tab instanceof JXFansFragment) {
                fansTab = (JXFansFragment) tab;
            }
        }
        View friends = friendsTab.getView();
        RecyclerView fans = fansTab.getView().findViewById(R.id.recyclerView);
        assertTrue(LocalServer.await(() -> shows(friends, "Bob")));
        assertTrue(LocalServer.await(() -> shows(fans, "Bob") && shows(fans, "Carol")));
        assertEquals(1, friendsTab.getFriendCount());

        for (int i = 0; i < fans.getChildCount(); i++) {
            if (SignedInUser.shows(fans.getChildAt(i), "Carol")) {
                fans.getChildAt(i).findViewById(R.id.people_add_iv).performClick();
            }
        }
        assertTrue(LocalServer.await(() -> shows(friends, "Carol")));
        assertEquals(2, friendsTab.getFriendCount());
    }
}
