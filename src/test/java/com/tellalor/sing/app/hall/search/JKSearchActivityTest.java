package com.tellalor.sing.app.hall.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.user.ui.mewo.zone.JMMyUserinfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

/**
 * From the hall's search icon, a word finds the players whose name holds it, and the ID tab
 * finds a player by id; the server counts both as searched words, and a player opened from the
 * results.
 */
@RunWith(RobolectricTestRunner.class)
public class JKSearchActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aWordFindsPlayersByNameAndTheIdTabByTheirId() throws Exception {
        AppServer server = LocalServer.start();
        try {
            server.accounts.create(Accounts.phoneKey(966, "500000101")).nickname = "Moonlight";
            Accounts.User sunrise = server.accounts.create(Accounts.phoneKey(966, "500000102"));
            sunrise.nickname = "Sunrise";
            Activity hall = Walk.signIn(server, "500000103", "Me");
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the toolbar takes a click a second
            Walk.tap(hall, R.id.iv_search_btn);
            JKSearchActivity search = Walk.follow(JKSearchActivity.class);

            assertEquals("Moonlight", find(search.currentFragment.getView(), "Moon"));
            Walk.tap(search, R.id.ll_id_item);
            assertEquals("Sunrise", find(search.currentFragment.getView(), String.valueOf(sunrise.id)));
            assertEquals(new HashSet<>(Arrays.asList("Moon", String.valueOf(sunrise.id))), new HashSet<>(server.hall.hotWords()));
            // Sunrise opened from the results: her profile, and the server counts the open
            RecyclerView found = search.currentFragment.getView().findViewById(R.id.search_list);
            found.getChildAt(0).performClick();
            Walk.follow(JMMyUserinfoActivity.class);
            assertTrue(LocalServer.await(() -> server.hall.searchOpens(sunrise.id) == 1));
        } finally {
            server.stop();
        }
    }

    /** Types the word into the tab's box, taps search: the one player's name listed. */
    private static String find(View tab, String word) throws InterruptedException {
        ((EditText) tab.findViewById(R.id.search_content)).setText(word);
        tab.findViewById(R.id.start_search).performClick();
        RecyclerView list = tab.findViewById(R.id.search_list);
        assertTrue(LocalServer.await(() -> list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.tv_search_item_name) != null));
        assertEquals(1, list.getAdapter().getItemCount());
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_search_item_name)).getText().toString();
    }
}
