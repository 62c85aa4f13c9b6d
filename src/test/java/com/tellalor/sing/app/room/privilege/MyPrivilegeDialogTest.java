/*
 * Plays a user through buying a privilege frame and wearing it, against a local app server. The
 * test seeds a sellable item and a credited account, then buys the item in the mall reached from
 * the me tab and waits until the server records it as owned. It then enters the user's own room
 * from the same me tab, opens the privileges dialog from the more panel, selects the frame on the
 * frames page and wears it. The helpers support this: `tap` clicks and drains the main looper,
 * `labelled` demands exactly one view with a text, and `entry` scrolls a list until a labelled row
 * is bound. `laidOut` forces measure and layout, and `shownPage` picks the dialog's visible child
 * page.
 */
package com.tellalor.sing.app.room.privilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.app.user.ui.mall.UserMallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * Privileges: a user buys a frame in the mall (me tab), enters their own room (me tab), opens
 * "my privileges" from the room's more panel, finds the frame on the frames page and wears it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyPrivilegeDialogTest {

    @After
    public void stopKoin() {
        // Koin keeps one process-wide context, so stopping it here lets the next test start its
        // own.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aBoughtFrameIsWornFromTheRoom() throws Exception {
        AppServer server = LocalServer.start();
        // Sells item 3001 at price 50 for 7 * 86400 = 604800 seconds; the same "1" is what
        // `worn()` is queried with at the end.
        server.store.sellPrivilege(3001, "Gold frame", 50, "1", 7 * 86400);
        Accounts.User buyer = server.accounts.create(Accounts.phoneKey(966, "500000070"));
        // 100 is twice the price of 50, and the mall's gold label must read "100" before buying,
        // which shows the balance has loaded.
        server.assets.credit(buyer.id, 100, 0);
        FragmentActivity hall = (FragmentActivity) Walk.signIn(server, "500000070", "Owner");
        Walk.tap(hall, R.id.ll_hall_info);
        // The me tab's view is kept, because the room is entered from it after the mall closes.
        View me = hall.getSupportFragmentManager().findFragmentByTag("person").requireView();
        me.findViewById(R.id.ll_user_info_shop).performClick();
        UserMallActivity mall = Walk.follow(UserMallActivity.class);
        RecyclerView goods = mall.findViewById(R.id.mallGoodsRV);
        // Waits for both conditions, so the click below lands on a bound goods row with a known
        // balance.
        assertTrue(LocalServer.await(() -> goods.getChildCount() == 1 && "100".contentEquals(((TextView) mall.findViewById(R.id.mallGoldTV)).getText())));
        goods.getChildAt(0).findViewById(R.id.mallBuyBtn).performClick();
        // The purchase completes asynchronously, so the owned count is polled until it reaches
        // exactly 1.
        assertTrue("the frame was not bought", LocalServer.await(() -> server.store.owned(buyer.id, 3001) == 1));
        mall.finish();

        me.findViewById(R.id.ll_user_info_self_room).performClick();
        JMRoomActivity room = RoomWalk.entered();
        Walk.tap(room, R.id.btnRoomMore);
        Fragment tools = room.getSupportFragmentManager().findFragmentByTag("roomToolsDialogFragment");
        // The entry may lie outside the rows currently bound, so `entry` scrolls the grid until
        // one row carries the label.
        View privilegesEntry = entry(tools.requireView().findViewById(R.id.mRecyclerView), room.getString(R.string.UserPrivilege_EntranceButton));
        // the panel shows each entry once, in its grid
        labelled(tools.requireView(), room.getString(R.string.UserPrivilege_EntranceButton));
        // Draining the looper commits the dialog's fragment transaction before the lookup by tag.
        tap(privilegesEntry);
        Fragment privileges = room.getSupportFragmentManager().findFragmentByTag("MyPrivilegeDialog");
        assertTrue(privileges instanceof MyPrivilegeDialog);

        // the frames page
        View framesTab = labelled(privileges.requireView(), room.getString(R.string.UserPrivilege_Frame));
        // The label's own view may not be clickable, so the loop climbs to the first ancestor that
        // holds a click listener.
        while (!framesTab.hasOnClickListeners()) {
            framesTab = (View) framesTab.getParent();
        }
        tap(framesTab);
        // The page's list shares the id `mRecyclerView` with the more panel's list, so the lookup
        // starts from the shown page.
        RecyclerView frames = shownPage(privileges).requireView().findViewById(R.id.mRecyclerView);
        // Layout is forced on each poll, because without it no rows would exist to count.
        assertTrue("the frame is not on the frames page", LocalServer.await(() -> laidOut(frames).getChildCount() == 1));
        tap(frames.getChildAt(0));
        View wear = privileges.requireView().findViewById(R.id.mWearBtn);
        assertEquals(View.VISIBLE, wear.getVisibility());
        tap(wear);
        // Wearing is also asynchronous, and the server's worn record turns non-null once it is
        // kept.
        assertTrue("the frame is not worn", LocalServer.await(() -> server.store.worn(buyer.id, "1") != null));
        View unload = privileges.requireView().findViewById(R.id.mUnloadBtn);
        assertTrue(LocalServer.await(() -> unload.getVisibility() == View.VISIBLE));
    }

    private static void tap(View view) {
        // `performClick` returns false when no listener handled the click, which fails the test.
        assertTrue(view.performClick());
        // Runs everything posted to the main looper, such as fragment commits and adapter updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View labelled(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // The label is the message, so a failure names the text that was missing or duplicated.
        assertEquals(label, 1, found.size());
        return found.get(0);
    }

    /** The row of the list with this label, scrolled to as the user scrolls. */
    private static View entry(RecyclerView list, String label) {
        // For each adapter position, the list is scrolled and laid out, and then every bound child
        // is searched. For example, with the label at position 7 and rows 0–5 on screen, positions
        // 0 to 6 are visited before the row is bound and found.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            laidOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                ArrayList<View> found = new ArrayList<>();
                list.getChildAt(i).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) {
                    return list.getChildAt(i);
                }
            }
        }
        // Reached only when no bound row held the label at any scroll position.
        throw new AssertionError("no row " + label);
    }

    /** The list laid out at the size its rows take, as the screen shows it. */
    private static RecyclerView laidOut(RecyclerView list) {
        // AT_MOST lets the list take the size its rows need, capped at 1000 px each way.
        int screen = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST);
        list.measure(screen, screen);
        // Rows are created only when layout runs, so `getChildCount` depends on this step.
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    private static Fragment shownPage(Fragment dialog) {
        for (Fragment page : dialog.getChildFragmentManager().getFragments()) {
            // The first child page whose user-visible hint is set is taken as the one on screen.
            if (page.getUserVisibleHint()) {
                return page;
            }
        }
        throw new AssertionError("no page shown");
    }
}
