package com.tellalor.sing.app.egg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dravivo.common.R;
import com.google.android.material.tabs.TabLayout;
import com.tellalor.sing.app.egg.ui.JMEggView;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.roomplugins.PluginWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.egg.contract.EggManagerHost;
import app.egg3.EggHammerDialog;
import app.service.ServiceLocator;
import appserver.AppServer;
import appserver.LocalServer;
import session.AppSessionProvider;

/**
 * The room's egg, named by the operator: while its switch is off a tap says that it (by its
 * name) is closed; once the operator turns it on, a tap opens its panel in the room, where a hit with
 * no hammers asks to buy some and its yes opens the hammer shop; its rank shows its tabs each time
 * it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class EggTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theEggOpensOnceSwitchedOn() throws Exception {
        AppServer server = LocalServer.start();
        server.plugins.cube.name("Lucky egg");
        JMRoomActivity room = RoomWalk.myRoom(server, "500000261", "ezra");
        View egg = room.findViewById(R.id.egg_iv);
        // the egg's name is a file the app downloads once signed in: the toast names it
        assertTrue(LocalServer.await(() -> "Lucky egg".equals(ServiceLocator.getService(EggManagerHost.class)
                .getEggCopywritingMgr().getCopywriting().getName())));

        PluginWalk.pause();
        RoomWalk.click(egg);
        assertTrue(LocalServer.await(() -> "Lucky egg已关闭".equals(ShadowToast.getTextOfLatestToast())));

        server.community.setSwitch(1, true);
        assertTrue(LocalServer.await(() -> ServiceLocator.getService(AppSessionProvider.class).getAppSession().isSwitchOn(1)));
        PluginWalk.pause();
        RoomWalk.click(egg);
        ViewGroup panel = room.findViewById(R.id.room_egg_stub);
        assertTrue(LocalServer.await(() -> panel.getVisibility() == View.VISIBLE && panel.getChildAt(0) instanceof JMEggView));
        // the panel's egg, its animation read from the app's assets
        assertTrue(LocalServer.await(() -> ((LottieAnimationView) panel.findViewById(R.id.animationView)).getComposition() != null));

        RoomWalk.click(panel.getChildAt(0).findViewById(R.id.break_once_image));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(room.getString(R.string.egg_no_hammer_tip), ((TextView) ask.findViewById(R.id.tvContent)).getText().toString());
        RoomWalk.click(ask.findViewById(R.id.btnNegative));
        assertTrue(ShadowDialog.getLatestDialog() instanceof EggHammerDialog);

        // the rank, closed and opened again, shows its two tabs and its list again
        ShadowDialog.getLatestDialog().dismiss();
        RoomWalk.frame();
        RoomWalk.click(panel.getChildAt(0).findViewById(R.id.iv_egg_rank));
        ShadowDialog.getLatestDialog().dismiss();
        RoomWalk.frame();
        RoomWalk.click(panel.getChildAt(0).findViewById(R.id.iv_egg_rank));
        Dialog rank = ShadowDialog.getLatestDialog();
        assertEquals(2, ((TabLayout) rank.findViewById(R.id.rank_tablayout)).getTabCount());
        assertTrue(((ListView) rank.findViewById(R.id.listview)).getAdapter() != null);
    }
}
