package com.tellalor.sing.app.user.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.user.ui.setting.JMFeedActivity;
import com.tellalor.sing.app.user.ui.setting.JMSettingActivity;
import com.tellalor.sing.mine.wallet.MyWalletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * The me tab of a signed-in user shows the user and the rows the server lists; a row opens
 * its screen, the settings row the settings, the last row at the tab's bottom too (on a phone's
 * screen, its text measured as a phone does).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JMInfoFragmentTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The me tab of the hall. */
    public static View meTab(Activity hall) {
        Walk.tap(hall, R.id.ll_hall_info);
        return ((FragmentActivity) hall).getSupportFragmentManager().findFragmentByTag("person").requireView();
    }

    /** The me tab's row of this title, once shown. */
    public static View row(View me, String title) throws InterruptedException {
        RecyclerView rows = me.findViewById(R.id.userCenterItemRV);
        View[] found = new View[1];
        assertTrue("no row " + title, LocalServer.await(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView name = rows.getChildAt(i).findViewById(R.id.itemNameTV);
                if (name != null && title.contentEquals(name.getText())) {
                    found[0] = rows.getChildAt(i);
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    @Test
    public void theMeTabShowsTheUserAndOpensItsRows() throws Exception {
        AppServer server = LocalServer.start();
        server.profiles.addCenterRow("Wallet", "Wallet", "wh://app?path=/mine/wallet");
        server.profiles.addCenterRow("Account", "Account", "wh://app?path=/user/ui/setting/AccountAndSecurityActivity");
        server.profiles.addCenterRow("Help", "Help", "wh://app?path=/user/Feedback");
        Activity hall = Walk.signIn(server, "500000039", "Samir");
        View me = meTab(hall);

        TextView name = me.findViewById(R.id.user_info_name_txt);
        assertTrue(LocalServer.await(() -> "Samir".contentEquals(name.getText())));
        row(me, "Wallet").performClick();
        Walk.follow(MyWalletActivity.class);

        me.findViewById(R.id.ll_user_info_setting).performClick();
        Walk.follow(JMSettingActivity.class);

        // the third row, at the bottom of the tab scrolled down to it, opens its screen by a finger's tap
        View help = row(me, "Help");
        help.requestRectangleOnScreen(new Rect(0, 0, help.getWidth(), help.getHeight()), true);
        Walk.finger(help);
        Walk.follow(JMFeedActivity.class);
    }
}
