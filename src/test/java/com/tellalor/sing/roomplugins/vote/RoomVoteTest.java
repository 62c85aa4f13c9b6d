package com.tellalor.sing.roomplugins.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.app.room.plugin.vote.StartVoteFragment;
import com.tellalor.sing.app.room.plugin.vote.VoteRecordActivity;
import com.tellalor.sing.roomplugins.PluginWalk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.RoomVoteFunctions;
import appserver.Walk;
import pb.nano.JmRoomExt;

/**
 * The owner starts a vote from the room's tools on the players seated: the server keeps it
 * and tells the room, which shows its vote button and says so in its chat. The vote's menu opens
 * the vote records, none before the first vote. The vote's panel lists the players: the owner picks
 * one and votes, the counts follow, and once its time is out the owner publishes the result, most
 * votes first. The owner's next vote opens its panel with nothing picked; opened again, the panel keeps
 * the pick he makes at once through its refresh, and votes for it. A vote a manager starts while her
 * panel is open shows in that one panel, which votes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RoomVoteTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerStartsAVoteOnTheSeatedPlayers() throws Exception {
        AppServer server = LocalServer.start();
        JMRoomActivity room = RoomWalk.myRoom(server, "500000232", "ada");
        long owner = RoomWalk.session().getRoomBaseInfo().getRoomId();
        Client singer = RoomWalk.guest(server, "500000233", "sam", owner);
        JmRoomExt.JmChairSitReq sit = new JmRoomExt.JmChairSitReq();
        sit.chairId = 2;
        singer.room("SitChair", sit, new JmRoomExt.JmChairSitRes());
        assertTrue(LocalServer.await(() -> RoomWalk.session().getChairManager().findChairIndexByPlayer(singer.user.id) == 2));
        Client kim = RoomWalk.guest(server, "500000234", "kim", owner);
        sit.chairId = 3;
        kim.room("SitChair", sit, new JmRoomExt.JmChairSitRes());
        assertTrue(LocalServer.await(() -> RoomWalk.session().getChairManager().findChairIndexByPlayer(kim.user.id) == 3));
        // she makes sam a manager of her room from his card
        PluginWalk.pause();
        RoomWalk.tapRow(room.findViewById(R.id.gv_player_list), 1, 0);
        assertTrue(LocalServer.await(() -> RoomWalk.card(room, "sam") != null));
        RoomWalk.click(RoomWalk.card(room, "sam").requireView().findViewById(R.id.tvManage));
        RecyclerView entries = ShadowDialog.getLatestDialog().findViewById(R.id.lvData);
        RoomWalk.tapRow(entries, RoomWalk.rowWithText(entries, RoomWalk.string(R.string.SetAdmin)), 0);
        RoomWalk.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        assertTrue(LocalServer.await(() -> RoomWalk.session().getScenePlayerList().findPlayer(singer.user.id).adminType == 20));

        PluginWalk.tool(room, room.getString(R.string.vote_launch_title));
        StartVoteFragment start = PluginWalk.shown(room, "votemDialog");
        // the vote's menu opens the vote records: the room's and his own
        PluginWalk.pause();
        RoomWalk.click(start.menuImage);
        VoteRecordActivity records = Walk.follow(VoteRecordActivity.class);
        assertEquals(2, records.mTabLayout.getTabCount());
        assertEquals(room.getString(R.string.vote_room_record), records.mTabLayout.getTabAt(0).getText().toString());
        // no vote was held in the room yet: its records give way to the text that says so
        View list = records.findViewById(R.id.refreshLayout_lattest);
        assertTrue(LocalServer.await(() -> list.getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_no_vote_record).getVisibility());
        RoomWalk.click(records.findViewById(R.id.btnBack));
        assertTrue(records.isFinishing());
        start.voteNameInput.setText("best singer");
        PluginWalk.pause();
        RoomWalk.click(start.launchButton);

        assertTrue(LocalServer.await(() -> server.plugins.votes.vote(owner) != null));
        RoomVoteFunctions.Vote vote = server.plugins.votes.vote(owner);
        assertEquals("best singer", vote.name);
        assertTrue(vote.counts.containsKey(singer.user.id));
        View voteButton = room.findViewById(R.id.vote);
        assertNotNull(voteButton);
        assertTrue(LocalServer.await(() -> voteButton.getVisibility() == View.VISIBLE));
        RecyclerView chat = room.findViewById(R.id.room_chat_view).findViewById(R.id.recyclerView);
        assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(chat, "ada发起了投票") >= 0));

        // the vote's panel opens on it: both seated members, no votes yet; the owner picks the first
        // listed and votes, sam and kim vote for the second
        Dialog panel = ShadowDialog.getLatestDialog();
        GridView grid = panel.findViewById(R.id.gv_player_list);
        assertTrue(LocalServer.await(() -> {
            RoomWalk.frame();
            return grid.getChildCount() == 2;
        }));
        assertEquals("best singer", ((TextView) panel.findViewById(R.id.txtTitle)).getText().toString());
        int sam = RoomWalk.hasText(grid.getChildAt(0), "sam") ? 0 : 1;
        assertTrue(RoomWalk.hasText(grid.getChildAt(1 - sam), "kim"));
        assertTrue(RoomWalk.hasText(grid.getChildAt(0), "0票"));
        Client first = sam == 0 ? singer : kim;
        Client second = sam == 0 ? kim : singer;
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        RoomWalk.click(panel.findViewById(R.id.tv_vote));
        assertTrue(LocalServer.await(() -> vote.counts.get(first.user.id) == 1L));
        // the panel, closed and opened again by the vote button, counts both votes for the second
        JmRoomExt.JmVoteReq forSecond = new JmRoomExt.JmVoteReq();
        forSecond.targetId = second.user.id;
        kim.room("Vote", forSecond, new JmRoomExt.JmVoteRes());
        singer.room("Vote", forSecond, new JmRoomExt.JmVoteRes());
        panel.cancel();
        RoomWalk.frame();
        RoomWalk.click(voteButton);
        Dialog reopened = ShadowDialog.getLatestDialog();
        GridView counts = reopened.findViewById(R.id.gv_player_list);
        assertTrue(LocalServer.await(() -> {
            RoomWalk.frame();
            return counts.getChildCount() == 2 && RoomWalk.hasText(counts.getChildAt(1), "2票");
        }));
        // he voted: his button is off until the vote's time runs out, then it publishes the counts,
        // most votes first: the second listed is the round's first
        TextView publish = reopened.findViewById(R.id.tv_vote);
        assertFalse(publish.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(room.getString(R.string.vote_result_button), publish.getText().toString());
        RoomWalk.click(publish);
        String winner = sam == 0 ? "kim" : "sam";
        assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(chat, winner + "得2票,获得本轮投票第一") >= 0));
        assertNull(server.plugins.votes.vote(owner));

        // the owner starts another vote: its panel opens with nothing picked (not the last vote's
        // pick), and its vote button casts nothing but asks for a pick
        PluginWalk.tool(room, room.getString(R.string.vote_launch_title));
        StartVoteFragment next = PluginWalk.shown(room, "votemDialog");
        next.voteNameInput.setText("best duet");
        PluginWalk.pause();
        RoomWalk.click(next.launchButton);
        assertTrue(LocalServer.await(() -> server.plugins.votes.vote(owner) != null));
        RoomVoteFunctions.Vote nextVote = server.plugins.votes.vote(owner);
        assertTrue(LocalServer.await(() -> {
            RoomWalk.frame();
            Dialog shown = ShadowDialog.getLatestDialog();
            return RoomWalk.hasText(shown.findViewById(R.id.txtTitle), "best duet")
                    && ((GridView) shown.findViewById(R.id.gv_player_list)).getChildCount() == 2;
        }));
        RoomWalk.frame();
        Dialog nextPanel = ShadowDialog.getLatestDialog();
        GridView nextGrid = nextPanel.findViewById(R.id.gv_player_list);
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, nextGrid.getChildAt(i).findViewById(R.id.iv_vote_select_flag).getVisibility());
        }
        PluginWalk.pause();
        RoomWalk.click(nextPanel.findViewById(R.id.tv_vote));
        assertTrue(LocalServer.await(() -> room.getString(R.string.vote_selected_one_tip).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(nextVote.counts.containsValue(1L));
        // closed and opened again, the panel (listing the players) keeps the second that he picks at
        // once through the server's answer (its refresh), and its vote button votes for him
        nextPanel.cancel();
        RoomWalk.frame();
        RoomWalk.click(voteButton);
        Dialog again = ShadowDialog.getLatestDialog();
        GridView againGrid = again.findViewById(R.id.gv_player_list);
        assertEquals(2, againGrid.getAdapter().getCount());
        againGrid.performItemClick(null, 1, 1);
        assertTrue(LocalServer.await(() -> {
            RoomWalk.frame();
            return RoomWalk.hasText(again.findViewById(R.id.txtTitle), "best duet") && againGrid.getChildCount() == 2;
        }));
        assertEquals(View.VISIBLE, againGrid.getChildAt(1).findViewById(R.id.iv_vote_select_flag).getVisibility());
        PluginWalk.pause();
        RoomWalk.click(again.findViewById(R.id.tv_vote));
        assertTrue(LocalServer.await(() -> nextVote.counts.get(second.user.id) == 1L));

        // her panel left open, sam publishes the vote and starts another on kim and himself: it
        // shows in her one panel, with its name and players, nothing picked, and a button that votes
        singer.room("PublishVote", new JmRoomExt.JmPublishVoteReq(), new JmRoomExt.JmPublishVoteRes());
        JmRoomExt.JmStartVoteReq solo = new JmRoomExt.JmStartVoteReq();
        solo.voteName = "best solo";
        solo.limitAt = 1;
        solo.ids = new long[]{kim.user.id, singer.user.id};
        singer.room("StartVote", solo, new JmRoomExt.JmStartVoteRes());
        RoomVoteFunctions.Vote soloVote = server.plugins.votes.vote(owner);
        assertTrue(LocalServer.await(() -> {
            RoomWalk.frame();
            Dialog shown = ShadowDialog.getLatestDialog();
            return RoomWalk.hasText(shown.findViewById(R.id.txtTitle), "best solo")
                    && ((GridView) shown.findViewById(R.id.gv_player_list)).getChildCount() == 2;
        }));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.gv_player_list) != null).count());
        GridView soloGrid = again.findViewById(R.id.gv_player_list);
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, soloGrid.getChildAt(i).findViewById(R.id.iv_vote_select_flag).getVisibility());
        }
        soloGrid.performItemClick(soloGrid.getChildAt(0), 0, 0);
        TextView soloButton = again.findViewById(R.id.tv_vote);
        assertTrue(soloButton.isClickable());
        Thread.sleep(1000); // the button takes one tap a second (of the wall clock)
        RoomWalk.click(soloButton);
        assertTrue(LocalServer.await(() -> soloVote.counts.get(kim.user.id) == 1L));
    }
}
