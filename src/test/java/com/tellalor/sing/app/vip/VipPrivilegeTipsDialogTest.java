/*
 * Starts a local server that offers one privilege needing VIP level 3, opens the user's own room
 * and goes from the more panel to my privileges and then to its colourful names tab. Each dialog
 * is found by its fragment tag. The tips dialog is looked up in the privileges dialog's child
 * fragment manager. Tapping the listed name shows the tips; its button is then checked to close
 * them and start the VIP web page.
 */
package com.tellalor.sing.app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.activitys.webview.JMXWebViewActivity;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * A user below a privilege's VIP level taps it in "my privileges" (their room's more panel):
 * the VIP tips dialog tells the level; its button closes it and opens the VIP page.
 */
@RunWith(RobolectricTestRunner.class)
public class VipPrivilegeTipsDialogTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aVipOnlyPrivilegeShowsTheTipsAndTheirButtonOpensTheVipPage() throws Exception {
        AppServer server = LocalServer.start();
        server.store.offerVipPrivilege(4801, "20", "Rainbow name", 3); // a colourful name for VIP 3 and up
        JMRoomActivity room = RoomWalk.myRoom(server, "500000480", "Vera");
        Walk.tap(room, R.id.btnRoomMore);
        RoomWalk.frame();
        Fragment tools = room.getSupportFragmentManager().findFragmentByTag("roomToolsDialogFragment");
        RecyclerView entries = tools.requireView().findViewById(R.id.mRecyclerView);
        // A negative index means no row carries the entry's text, which the next assertion
        // reports.
        int mine = RoomWalk.rowWithText(entries, room.getString(R.string.UserPrivilege_EntranceButton));
        assertTrue("no my privileges entry", mine >= 0);
        RoomWalk.tapRow(entries, mine, 0);
        Fragment privileges = room.getSupportFragmentManager().findFragmentByTag("MyPrivilegeDialog");

        // the colourful names page, from its tab
        ArrayList<View> tab = new ArrayList<>();
        // The tab is found by its label text, as it is reached through no id here.
        privileges.requireView().findViewsWithText(tab, room.getString(R.string.ColorfulNicknames), View.FIND_VIEWS_WITH_TEXT);
        View title = tab.get(0);
        // The matched view may be a label inside the clickable tab, so the walk climbs through
        // parents until one has a click listener.
        while (!title.hasOnClickListeners()) {
            title = (View) title.getParent();
        }
        RoomWalk.click(title);
        FragmentManager pages = privileges.getChildFragmentManager();
        // The page on screen is the child fragment whose user-visible hint is set.
        Fragment page = pages.getFragments().stream()
                .filter(Fragment::getUserVisibleHint).findFirst().get();
        RecyclerView names = page.requireView().findViewById(R.id.mRecyclerView);
        // Awaited because the list fills from the server; exactly one item, the privilege offered
        // above.
        assertTrue("the VIP name is not listed", LocalServer.await(() -> names.getAdapter().getItemCount() == 1));
        RoomWalk.tapRow(names, 0, 0);
        VipPrivilegeTipsDialog tips = (VipPrivilegeTipsDialog) pages.findFragmentByTag("VipPrivilegeTipsDialog");
        // The "3" is the level passed to offerVipPrivilege, so the text must name that level.
        assertEquals(room.getString(R.string.AvailableToVip, "3"),
                ((TextView) tips.getRootView().findViewById(R.id.tips_content)).getText().toString());

        // the button takes clicks half a second apart
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tips.getRootView().findViewById(R.id.check_btn).performClick();
        // Runs the dismissal and the activity start that the click queued, before either is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(pages.findFragmentByTag("VipPrivilegeTipsDialog"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The VIP page opens as the web view activity, with its address in the url extra.
        assertEquals(JMXWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The url is also the assertion message, so a failure shows which page was opened.
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").contains("/h5/vip/index.html"));
    }
}
