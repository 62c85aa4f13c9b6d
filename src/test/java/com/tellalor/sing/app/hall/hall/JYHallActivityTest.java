package com.tellalor.sing.app.hall.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravivo.common.R;
import com.tellalor.sing.app.hall.hall.yule.fragment.JYHallFollowPageFragment;
import com.tellalor.sing.app.hall.hall.yule.fragment.JYHallYulePageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;
import appserver.LocalServer;

/**
 * J08/J09: the hall opens on its entertainment page; the bottom bar's follow tab shows the follow
 * feed, which embeds the hall page for followed rooms (home type 3).
 */
@RunWith(RobolectricTestRunner.class)
public class JYHallActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theHallOpensOnItsEntPageAndTheFollowTabShowsTheFollowFeed() throws Exception {
        AppServer server = LocalServer.start();
        try {
            // as RouterManager.hallPage starts it
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), JYHallActivity.class);
            JYHallActivity hall = Robolectric.buildActivity(JYHallActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment ent = hall.getSupportFragmentManager().findFragmentByTag(JYHallActivity.YULE);
            assertTrue(ent instanceof JYHallYulePageFragment);
            assertTrue(ent.isVisible());

            hall.findViewById(R.id.ll_hall_follow).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment follow = hall.getSupportFragmentManager().findFragmentByTag(JYHallActivity.FOLLOW);
            assertTrue(follow instanceof JYHallFollowPageFragment);
            assertTrue(follow.isVisible());
            assertTrue(ent.isHidden());
            Fragment feed = follow.getChildFragmentManager().findFragmentByTag(JYHallFollowPageFragment.TAG);
            assertEquals(3, feed.getArguments().getInt("home_type"));
            assertEquals(JYHallActivity.FOLLOW, hall.getSelectTab());
        } finally {
            server.stop();
        }
    }
}
