package com.tellalor.sing.roomplugins.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.roomplugins.PluginWalk;
import com.tellalor.sing.util.BizHelper;
import com.tellalor.sudgame.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.SudGameFunctions;
import appserver.Walk;
import pb.nano.JmRoomExt;

/**
 * The owner switches his room to the Ludo game from the play tools: the room's seats become
 * the game's four seats, with its start button, and the game loaded from the game SDK. He picks the
 * game's mode; a member and he take seats and he starts; he kicks the member and leaves his seat.
 * He then ends Ludo and switches the room to Billiards, which shows its own mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // a finger's tap lands where the screen really draws its views
public class LudoModeTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerSwitchesHisRoomToLudo() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity room = RoomWalk.myRoom(server, "500000222", "lu");
        long owner = RoomWalk.session().getRoomBaseInfo().getRoomId();

        PluginWalk.play(room, "Ludo");
        assertTrue(LocalServer.await(() -> BizHelper.getCurRoomPattern() == 25));
        assertEquals(25, server.plugins.pattern(owner));
        assertTrue(LocalServer.await(() -> room.findViewById(R.id.seats) != null));
        RoomWalk.frame();
        ViewGroup seats = room.findViewById(R.id.seats);
        assertEquals(4, seats.getChildCount());
        assertEquals(View.VISIBLE, room.findViewById(R.id.startOrInviteBtn).getVisibility());

        // the game itself: the room's game page logs in to the game SDK and shows the game it loaded
        Fragment home = room.getSupportFragmentManager().findFragmentByTag("JTRoomHomeFragment");
        assertTrue(LocalServer.await(() -> home.getChildFragmentManager().findFragmentByTag("SudGameFragment") != null));
        Fragment game = home.getChildFragmentManager().findFragmentByTag("SudGameFragment");
        assertTrue(LocalServer.await(() -> game.getView() != null
                && ((ViewGroup) game.getView().findViewById(R.id.game_container)).getChildCount() == 1));

        // the owner picks the Classic mode in the game's mode dialog
        RoomWalk.click(room.findViewById(R.id.gameModeSettingContainer));
        assertTrue(LocalServer.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.gameFormatRV) != null));
        Dialog modes = ShadowDialog.getLatestDialog();
        RecyclerView formats = modes.findViewById(R.id.gameFormatRV);
        RoomWalk.tapRow(formats, 1, R.id.formatNameTV);
        SudGameFunctions.Game ludo = server.plugins.games.game(owner);
        assertTrue(LocalServer.await(() -> ludo.conf != null && parse(ludo.conf).model == 1 && parse(ludo.conf).mgId == 25));
        RoomWalk.click(modes.findViewById(R.id.closeBtn));

        // a member takes the game's second seat, the owner the first, and the owner starts
        Client guest = RoomWalk.guest(server, "500000223", "Rami", owner);
        JmRoomExt.SudGameJoinAndExitReq join = new JmRoomExt.SudGameJoinAndExitReq();
        join.opt = 1;
        join.seatIndex = 1;
        guest.room("SudGameJoinAndExit", join, new JmRoomExt.SudGameJoinAndExitRes());
        View guestKick = seats.getChildAt(1).findViewById(R.id.kickBtn);
        assertTrue(LocalServer.await(() -> guestKick.getVisibility() == View.VISIBLE));
        RoomWalk.click(seats.getChildAt(0).findViewById(R.id.avatarIV));
        long me = BizHelper.getMyUid();
        assertTrue(LocalServer.await(() -> Long.valueOf(me).equals(ludo.seats.get(0L))));
        View myKick = seats.getChildAt(0).findViewById(R.id.kickBtn);
        assertTrue(LocalServer.await(() -> myKick.getVisibility() == View.VISIBLE));
        View start = room.findViewById(R.id.startOrInviteBtn);
        assertTrue(LocalServer.await(start::isEnabled));
        // Start stands in the seat area's shown part: a finger reaches it without a swipe
        Walk.finger(start);
        assertTrue(LocalServer.await(() -> ludo.started));

        // the owner kicks the member out of the game, then leaves it himself
        RoomWalk.click(guestKick);
        assertTrue(LocalServer.await(() -> !ludo.seats.containsValue(guest.user.id) && guestKick.getVisibility() == View.GONE));
        RoomWalk.click(myKick);
        assertTrue(LocalServer.await(() -> ludo.seats.isEmpty() && myKick.getVisibility() == View.GONE));

        // he ends Ludo and switches the room to Billiards: its seats show the game's own mode
        PluginWalk.play(room, "Ludo");
        RoomWalk.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        assertTrue(LocalServer.await(() -> BizHelper.getCurRoomPattern() == 1));
        PluginWalk.play(room, "Billiards");
        assertTrue(LocalServer.await(() -> BizHelper.getCurRoomPattern() == 26));
        String general = room.getString(R.string.Billiard_Mode_General);
        assertTrue(LocalServer.await(() -> room.findViewById(R.id.gameModeDescTV) != null
                && ((TextView) room.findViewById(R.id.gameModeDescTV)).getText().toString().startsWith(general)));
    }

    private static JmRoomExt.SudLudoModelInfo parse(byte[] conf) {
        try {
            return JmRoomExt.SudLudoModelInfo.parseFrom(conf);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new AssertionError(e);
        }
    }
}
