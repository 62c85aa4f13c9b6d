package com.tellalor.sing.roomplugins.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.RoomVoteFunctions;
import appserver.Walk;
import pb.nano.JmRoomExt;

/**
 * J23: the owner starts a vote from the room's tools on the players seated: the server keeps it
 * and tells the room, which shows its vote button and says so in its chat. The vote's menu opens
 * the vote records, none before the first vote.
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
    }
}
