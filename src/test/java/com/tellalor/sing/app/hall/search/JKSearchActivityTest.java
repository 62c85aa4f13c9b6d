package com.tellalor.sing.app.hall.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tellalor.sing.app.hall.HallLogin;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;

/**
 * J10: the hall's search screen sends the typed word to the server's player search and lists the
 * players found.
 */
@RunWith(RobolectricTestRunner.class)
public class JKSearchActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aSearchListsThePlayersWhoseNameHoldsTheWord() throws Exception {
        AppServer server = LocalServer.start();
        try {
            HallLogin.login(server, "13800000009", "Searcher");
            server.accounts.create(Accounts.phoneKey(86, "13800000001")).nickname = "Moonlight";
            server.accounts.create(Accounts.phoneKey(86, "13800000002")).nickname = "Sunrise";
            // as the hall toolbar's search icon opens it (route /hall/SearchActivity)
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), JKSearchActivity.class);
            JKSearchActivity search = Robolectric.buildActivity(JKSearchActivity.class, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();

            ((EditText) search.findViewById(R.id.search_content)).setText("Moon");
            search.findViewById(R.id.start_search).performClick();
            RecyclerView list = search.findViewById(R.id.search_list);
            assertTrue(LocalServer.await(() -> list.getChildCount() > 0
                    && list.getChildAt(0).findViewById(R.id.tv_search_item_name) != null));
            assertEquals(1, list.getAdapter().getItemCount());
            TextView name = list.getChildAt(0).findViewById(R.id.tv_search_item_name);
            assertEquals("Moonlight", name.getText().toString());
            assertEquals(View.GONE, search.findViewById(R.id.no_result).getVisibility());
        } finally {
            server.stop();
        }
    }
}
