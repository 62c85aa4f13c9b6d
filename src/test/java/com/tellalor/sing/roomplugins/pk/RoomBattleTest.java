package com.tellalor.sing.roomplugins.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.roompk.R;
import com.tellalor.roompk.ui.RoomPKInviteDialog;
import com.tellalor.roompk.ui.RoompkPlayingPanel;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.provider.roompk.IRoomPKBizProvider;
import com.tellalor.sing.roomplugins.PluginWalk;
import com.tellalor.sing.util.BizHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import pb.nano.JmRoomExt;
import unnamed.RoomPkMatchDialog;

/**
 * Room battle: the owner opens the room PK from the play tools, invites another room from the
 * match list; its owner refuses, he invites it again from the same row, and once its owner accepts,
 * both rooms battle: his room shows the battle's two sides. From the room PK's panel he ends the
 * battle, and both rooms are plain rooms again; invited in turn, he accepts and they battle again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RoomBattleTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerInvitesARoomToABattle() throws Exception {
        AppServer server = LocalServer.start();
        Client rival = new Client(server, "500000231", "rival");
        JmRoomExt.JmEnterRoomReq enter = new JmRoomExt.JmEnterRoomReq();
        enter.roomId = rival.user.id;
        rival.room("EnterRoom", enter, new JmRoomExt.JmEnterRoomRes());
        JMRoomActivity room = RoomWalk.myRoom(server, "500000232", "bo");
        long mine = RoomWalk.session().getRoomBaseInfo().getRoomId();

        PluginWalk.play(room, "Room PK");
        RoomPkMatchDialog match = PluginWalk.shown(room, "RoomPkMatchDialog");
        RecyclerView rooms = match.getView().findViewById(R.id.item_list);
        assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(rooms, "rival") >= 0));
        PluginWalk.pause();
        RoomWalk.tapRow(rooms, RoomWalk.rowWithText(rooms, "rival"), R.id.invite_btn);
        assertTrue(LocalServer.await(() -> server.plugins.battles.stage(mine) == 2));
        assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(rooms, room.getString(R.string.inviteing_pk)) >= 0));
        // the other room refuses: the row invites again, and its button sends a new invitation
        String refused = server.plugins.battles.invitation(rival.user.id);
        JmRoomExt.RejectRoomBattleInvitationReq reject = new JmRoomExt.RejectRoomBattleInvitationReq();
        reject.inviteId = refused;
        rival.room("RejectRoomBattleInvitation", reject, new JmRoomExt.RejectRoomBattleInvitationRes());
        assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(rooms, room.getString(R.string.invite_pk)) >= 0));
        PluginWalk.pause();
        RoomWalk.tapRow(rooms, RoomWalk.rowWithText(rooms, "rival"), R.id.invite_btn);
        assertTrue(LocalServer.await(() -> server.plugins.battles.stage(mine) == 2));
        assertNotEquals(refused, server.plugins.battles.invitation(rival.user.id));

        JmRoomExt.AcceptRoomBattleInvitationReq accept = new JmRoomExt.AcceptRoomBattleInvitationReq();
        accept.inviteId = server.plugins.battles.invitation(rival.user.id);
        rival.room("AcceptRoomBattleInvitation", accept, new JmRoomExt.AcceptRoomBattleInvitationRes());
        assertTrue(LocalServer.await(() -> BizHelper.getCurRoomPattern() == 10));
        assertTrue(LocalServer.await(() -> room.findViewById(R.id.blue_mian_chair) != null));
        IRoomPKBizProvider pk = KoinJavaComponent.get(IRoomPKBizProvider.class);
        assertTrue(LocalServer.await(() -> pk.getBattleInfo() != null && pk.getBattleInfo().stage == 4));
        assertEquals(rival.user.id, pk.getOtherRoomId());
        assertTrue(LocalServer.await(() -> room.getSupportFragmentManager().findFragmentByTag("RoomPkMatchDialog") == null));

        // in the battle the play-type button opens its panel, whose end button (confirmed) ends it for both rooms
        PluginWalk.pause();
        RoomWalk.click(room.findViewById(com.dravivo.common.R.id.imvPlayType));
        RoompkPlayingPanel panel = PluginWalk.shown(room, "RoompkPlayingPanel");
        PluginWalk.pause();
        RoomWalk.click(panel.requireView().findViewById(R.id.end_pk));
        RoomWalk.click(ShadowDialog.getLatestDialog().findViewById(com.dravivo.common.R.id.tv_submit));
        assertTrue(LocalServer.await(() -> BizHelper.getCurRoomPattern() == 1));
        assertEquals(0, server.plugins.battles.stage(rival.user.id));
        assertTrue(LocalServer.await(() -> pk.getBattleInfo() == null));

        // invited in turn by the other room, he accepts in the invitation shown, and they battle again
        JmRoomExt.SendRoomBattleInvitationReq invite = new JmRoomExt.SendRoomBattleInvitationReq();
        invite.roomId = mine;
        invite.inviteType = 1;
        rival.room("SendRoomBattleInvitation", invite, new JmRoomExt.SendRoomBattleInvitationRes());
        RoomPKInviteDialog invitation = PluginWalk.shown(room, "RoomPKInviteDialog");
        assertEquals("rival", ((TextView) invitation.requireView().findViewById(R.id.other_room_name)).getText().toString());
        PluginWalk.pause();
        RoomWalk.click(invitation.requireView().findViewById(R.id.accept_btn));
        assertTrue(LocalServer.await(() -> server.plugins.battles.stage(rival.user.id) == 4));
        assertTrue(LocalServer.await(() -> BizHelper.getCurRoomPattern() == 10));
    }
}
