/*
 * Exercises the room owner's lucky draw. Two guests join the owner's room and only one of them
 * takes a chair; the private draw helper opens the draw from the tools, picks the chair condition
 * and draws at once. The first result is closed, which must post the owner's cancel line in chat.
 * The second result is announced, which must make the server record the seated guest as winner,
 * replace the result popup with the animated one, and post the winner's name and id in chat.
 */
package com.tellalor.sing.roomplugins.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.app.room.main.draw.view.JXDrawResultGifPop;
import com.tellalor.sing.app.room.main.draw.view.JXDrawResultPop;
import com.tellalor.sing.app.room.main.draw.view.JXDrawSettingPop;
import com.tellalor.sing.roomplugins.PluginWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import pb.nano.JmRoomExt;

/**
 * The owner draws from the room's tools among the players seated: he cancels a first draw (the
 * room is told), then announces the one drawn, whom the room's chat names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class LuckyDrawTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerDrawsASeatedPlayer() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity room = RoomWalk.myRoom(server, "500000241", "olga");
        long owner = RoomWalk.session().getRoomBaseInfo().getRoomId();
        // lou joins without sitting, so the chair condition leaves only sam, who sits on chair 2;
        // that is why the drawn name must be sam.
        RoomWalk.guest(server, "500000242", "lou", owner);
        Client singer = RoomWalk.guest(server, "500000243", "sam", owner);
        JmRoomExt.JmChairSitReq sit = new JmRoomExt.JmChairSitReq();
        sit.chairId = 2;
        singer.room("SitChair", sit, new JmRoomExt.JmChairSitRes());
        RecyclerView chat = room.findViewById(R.id.room_chat_view).findViewById(R.id.recyclerView);

        JXDrawResultPop result = draw(room, server, owner);
        RoomWalk.click(result.getContentView().findViewById(R.id.room_draw_close));
        // A row index of 0 or more means the chat holds the owner's cancel line.
        assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(chat, RoomWalk.string(R.string.room_owner_cancle_draw)) >= 0));

        result = draw(room, server, owner);
        assertEquals("sam", ((TextView) result.getContentView().findViewById(R.id.nickname)).getText().toString());
        RoomWalk.click(result.getContentView().findViewById(R.id.room_draw_result));
        // Calling equals on the boxed id keeps the comparison from dereferencing the server's
        // winner, even while the room has none recorded.
        assertTrue(LocalServer.await(() -> Long.valueOf(singer.user.id).equals(server.plugins.draws.winner(owner))));
        assertTrue(LocalServer.await(() -> latest() instanceof JXDrawResultGifPop));
        // the win's animation plays once, then the turning light takes its place
        assertTrue(LocalServer.await(() -> latest().getContentView().findViewById(R.id.svga_draw_bg_loop).getVisibility() == View.VISIBLE));
        // The chat tip is formatted with the winner's nickname and user id, the two values the
        // server knows sam by.
        String named = RuntimeEnvironment.getApplication().getString(R.string.room_draw_result_tips, "sam", singer.user.id);
        assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(chat, named) >= 0));
    }

    /** The tools' draw entry, the seated condition, the direct draw: the one drawn, shown to the owner. */
    private static JXDrawResultPop draw(JMRoomActivity room, AppServer server, long owner) throws Exception {
        // Each call starts again from the tools, so the helper can run twice in a row: once for
        // the cancelled draw and once for the announced one.
        PluginWalk.tool(room, room.getString(R.string.room_draw));
        assertTrue(LocalServer.await(() -> latest() instanceof JXDrawSettingPop && latest().isShowing()));
        PopupWindow setting = latest();
        RoomWalk.click(setting.getContentView().findViewById(R.id.draw_chair));
        RoomWalk.click(setting.getContentView().findViewById(R.id.room_direct_draw));
        // Only a result popup that is still showing ends the wait, so the dismissed popup from an
        // earlier draw is not taken for the new one.
        assertTrue(LocalServer.await(() -> latest() instanceof JXDrawResultPop && latest().isShowing()));
        return (JXDrawResultPop) latest();
    }

    /**
     * Runs RoomWalk.frame before asking Robolectric for the most recently shown popup window, so
     * each poll inside await reads it afresh after a frame.
     */
    private static PopupWindow latest() {
        RoomWalk.frame();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
