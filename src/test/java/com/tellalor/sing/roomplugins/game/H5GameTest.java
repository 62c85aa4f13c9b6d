/*
 * Checks that tapping an offered H5 game in the room's play tools loads that game's address in the
 * game dialog's web view. Two games are offered so that the tapped one is not the first in the
 * row. The tap goes through Walk.finger on the real drawn layout, which needs a frame run first.
 */
package com.tellalor.sing.roomplugins.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.app.room.game.fragment.H5GameDialog;
import com.tellalor.sing.roomplugins.PluginWalk;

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
 * A room's owner opens an H5 game from the play tools' arcade games (the second of the row, tapped
 * by finger): the game's page opens in the half-screen game dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a finger's tap lands where the screen really draws its views
public class H5GameTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerOpensAnH5GameFromThePlayTools() throws Exception {
        AppServer server = LocalServer.start();
        server.plugins.offerH5Game("Fishing", "http://127.0.0.1/fishing?dynamic=2");
        server.plugins.offerH5Game("Darts", "http://127.0.0.1/darts?dynamic=2");
        JMRoomActivity room = RoomWalk.myRoom(server, "500000221", "gus");

        PluginWalk.pause();
        RoomWalk.click(room.findViewById(R.id.imvPlayType));
        Fragment tools = PluginWalk.shown(room, "RoomPlayToolsDialog");
        assertTrue(LocalServer.await(() -> PluginWalk.byText(tools.getView(), "Darts") != null));
        // A frame is run so the row is laid out before a finger tap aims at its position.
        RoomWalk.frame();
        // The tap lands on the label's parent, the row itself, rather than on the text view.
        Walk.finger((View) PluginWalk.byText(tools.getView(), "Darts").getParent());
        H5GameDialog game = PluginWalk.shown(room, "GameStartSettingDialog");
        WebView page = game.getView().findViewById(R.id.mWebView);
        // String.valueOf turns a null last URL into the text "null", so the poll keeps failing
        // instead of throwing; only the prefix is compared, so the query part can be anything.
        assertTrue(LocalServer.await(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("http://127.0.0.1/darts")));
    }
}
