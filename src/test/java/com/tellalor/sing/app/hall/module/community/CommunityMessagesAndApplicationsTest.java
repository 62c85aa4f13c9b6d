/*
 * Seeds the server directly, then checks in the app what the seeded actions produced. Raw calls
 * made with each user's token have Me publish a trend and create a group, and Ann like and comment
 * on the trend and apply to the group. Me then signs in and walks the community screens: the
 * message count and rows, the group's applications (accepted through a dialog), member count,
 * info, member removal, renaming and collecting. The trend and group ids returned by the first
 * calls feed the later ones, so those calls must run in this order. The helpers call, row and text
 * do the raw requests, the row lookup and the text reads.
 */
package com.tellalor.sing.app.hall.module.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.google.protobuf.nano.MessageNano;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupApplyListActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupDetailActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupInfoActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupMemberActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMGroupSettingActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMMyCollectGroupsActivity;
import com.tellalor.sing.app.hall.module.community.ui.group.JMMyGroupsActivity;
import com.tellalor.sing.app.hall.module.community.ui.message.JMCommunityMessageActivity;
import com.tellalor.sing.app.room.RoomWalk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.proto.CommentOperation;
import app.proto.CommentRequest;
import app.proto.CommunityJoinGroupRsp;
import app.proto.FeedContent;
import app.proto.GroupApply;
import app.proto.GroupInfo;
import app.proto.GroupRef;
import app.proto.TrendsToast;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;
import servant.ServantPacket;
import servant.ServantResponse;

/**
 * What others do: another user's like and comment on the user's trend are the user's
 * community messages (their count shown on the community tab); another
 * user's application to the user's group is in the group's applications, where the owner accepts
 * it and the group has the new member; the group's information, members (the owner puts one out)
 * and settings (a new name) are opened from its page, and once collected it is among the
 * collected groups.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityMessagesAndApplicationsTest {

    @Test
    public void othersLikesCommentsAndApplicationsReachTheUser() throws Exception {
        AppServer server = LocalServer.start();
        try {
            // Switch 94 is set to 1 before sign-in, and the test then waits for the ll_hall_video
            // tab to become visible.
            server.community.switches.put(94, 1);
            Accounts.User me = server.accounts.create(Accounts.phoneKey(966, "13800000015"));
            me.nickname = "Me";
            Accounts.User ann = server.accounts.create(Accounts.phoneKey(966, "13800000016"));
            ann.nickname = "Ann";
            FeedContent trend = new FeedContent();
            trend.content = "My trend";
            // The trendsId read from the reply is what Ann's like and comment target.
            long trendId = call(server, me, "CommunityPublish", trend, new TrendsToast()).trendsId;
            GroupInfo info = new GroupInfo();
            info.groupName = "Singers";
            info.groupImg = "community/singers.png";
            // The groupId from the reply is what Ann's application names.
            long groupId = call(server, me, "CommunityCreateOrUpdateGroup", info, new GroupRef()).groupId;
            CommentOperation like = new CommentOperation();
            like.operType = 1;
            like.trendsId = trendId;
            // Sent with Ann's token, so the server records Ann as the one acting.
            call(server, ann, "CommunityTrendsOper", like, new CommentRequest());
            CommentOperation comment = new CommentOperation();
            comment.operType = 3;
            comment.trendsId = trendId;
            comment.comment = "Lovely";
            call(server, ann, "CommunityTrendsOper", comment, new CommentRequest());
            GroupApply apply = new GroupApply();
            apply.groupId = groupId;
            apply.applyMsg = "let me in";
            call(server, ann, "CommunityJoinGroup", apply, new CommunityJoinGroupRsp());

            // Signs in with the same phone as Me's account, so the app sees Me's trend and group.
            FragmentActivity hall = (FragmentActivity) Walk.signIn(server, "13800000015", "Me");
            assertTrue(LocalServer.await(() -> hall.findViewById(R.id.ll_hall_video).getVisibility() == View.VISIBLE));
            Walk.tap(hall, R.id.ll_hall_video);
            View home = hall.getSupportFragmentManager().findFragmentByTag("community").getView();
            TextView messages = home.findViewById(R.id.community_messages);
            // The awaited count is 2: Ann's like plus Ann's comment.
            assertTrue(LocalServer.await(() -> hall.getString(R.string.community_messages_unread, 2).equals(messages.getText().toString())));
            messages.performClick();
            Activity messageList = Walk.follow(JMCommunityMessageActivity.class);
            RecyclerView rows = messageList.findViewById(R.id.community_message_list);
            assertTrue(LocalServer.await(() -> rows.getAdapter().getItemCount() == 2));
            // Row 0 holds the comment, which was made after the like, and row 1 holds the like.
            assertEquals("Ann", text(row(rows, 0), R.id.community_row_title));
            assertEquals("commented on your trend: Lovely", text(row(rows, 0), R.id.community_row_detail));
            assertEquals("liked your trend", text(row(rows, 1), R.id.community_row_detail));

            home.findViewById(R.id.community_groups).performClick();
            Activity groups = Walk.follow(JMMyGroupsActivity.class);
            RecyclerView groupRows = groups.findViewById(R.id.community_list);
            // Exactly one group, the one Me created.
            assertTrue(LocalServer.await(() -> groupRows.getAdapter().getItemCount() == 1));
            row(groupRows, 0).performClick();
            Activity group = Walk.follow(JMGroupDetailActivity.class);
            TextView applies = group.findViewById(R.id.group_detail_applies);
            // One pending application, Ann's.
            assertTrue(LocalServer.await(() -> group.getString(R.string.community_group_applies, 1).equals(applies.getText().toString())));
            Walk.tap(group, R.id.group_detail_applies);
            Activity applyList = Walk.follow(JMGroupApplyListActivity.class);
            RecyclerView applyRows = applyList.findViewById(R.id.community_list);
            assertTrue(LocalServer.await(() -> applyRows.getAdapter().getItemCount() == 1));
            assertEquals("let me in", text(row(applyRows, 0), R.id.community_row_detail));
            row(applyRows, 0).performClick();
            // Idling the main looper lets the dialog opened by the click show before it is
            // fetched.
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Accepting removes the application from the list.
            assertTrue(LocalServer.await(() -> applyRows.getAdapter().getItemCount() == 0));
            TextView members = group.findViewById(R.id.group_detail_members);
            // The member count is 2, the owner plus Ann.
            assertTrue(LocalServer.await(() -> group.getString(R.string.community_group_members, 2).equals(members.getText().toString())));

            // the group's information, its members (the owner puts one out), its settings (renamed)
            Walk.tap(group, R.id.group_detail_info);
            Activity about = Walk.follow(JMGroupInfoActivity.class);
            TextView counts = about.findViewById(R.id.group_info_counts);
            // The counts text must equal the resource formatted with 2 and 0.
            assertTrue(LocalServer.await(() -> about.getString(R.string.community_group_counts, 2, 0).equals(counts.getText().toString())));
            assertEquals(about.getString(R.string.community_group_owner, "Me"), text(about.getWindow().getDecorView(), R.id.group_info_owner));
            about.finish();
            Walk.tap(group, R.id.group_detail_members);
            Activity memberList = Walk.follow(JMGroupMemberActivity.class);
            RecyclerView memberRows = memberList.findViewById(R.id.community_list);
            // Also waits for the action view on Ann's row to be shown, so the click lands on a
            // visible control.
            assertTrue(LocalServer.await(() -> memberRows.getAdapter().getItemCount() == 2
                    && row(memberRows, 1).findViewById(R.id.community_row_action).isShown()));
            assertEquals("Ann", text(row(memberRows, 1), R.id.community_row_title));
            row(memberRows, 1).findViewById(R.id.community_row_action).performClick();
            // After the removal only one member remains.
            assertTrue(LocalServer.await(() -> memberRows.getAdapter().getItemCount() == 1));
            memberList.finish();
            // With the member list finished, the group page shows the count fall back to 1.
            assertTrue(LocalServer.await(() -> group.getString(R.string.community_group_members, 1).equals(members.getText().toString())));
            Walk.tap(group, R.id.group_detail_setting);
            Activity settings = Walk.follow(JMGroupSettingActivity.class);
            EditText name = settings.findViewById(R.id.group_setting_name);
            // Waiting for the loaded name first stops the load from replacing the typed name
            // afterwards.
            assertTrue(LocalServer.await(() -> "Singers".equals(name.getText().toString())));
            name.setText("Choir");
            Walk.tap(settings, R.id.group_setting_save);
            // The settings screen finishes once the save succeeds.
            assertTrue(LocalServer.await(settings::isFinishing));
            TextView groupName = group.findViewById(R.id.group_detail_name);
            assertTrue(LocalServer.await(() -> "Choir".equals(groupName.getText().toString())));
            // collected, it is among the user's collected groups
            Walk.tap(group, R.id.group_detail_collect);
            TextView collect = group.findViewById(R.id.group_detail_collect);
            assertTrue(LocalServer.await(() -> group.getString(R.string.community_group_collected).equals(collect.getText().toString())));
            group.finish();
            // Finishing the group page returns to the groups list, whose second action opens the
            // collected groups.
            Walk.tap(groups, R.id.community_list_action2);
            Activity collected = Walk.follow(JMMyCollectGroupsActivity.class);
            RecyclerView collectedRows = collected.findViewById(R.id.community_list);
            assertTrue(LocalServer.await(() -> collectedRows.getAdapter().getItemCount() == 1));
            // The collected entry carries the new name, so it reflects the rename.
            assertEquals("Choir", text(row(collectedRows, 0), R.id.community_row_title));
        } finally {
            server.stop();
        }
    }

    /** A call of another client of the server (phome.PHomeExtObj) over the short link with the user's token. */
    private static <T extends MessageNano> T call(AppServer server, Accounts.User user, String func, MessageNano req, T rsp) throws Exception {
        // Wraps the request in a ServantPacket for the object and function, with a fresh token for
        // the user in opt. The packet is posted to the server's /tomsg endpoint, and the reply is
        // unwrapped into rsp.
        ServantPacket packet = new ServantPacket();
        packet.obj = "sing.phome.PHomeExtObj";
        packet.func = func;
        packet.req = MessageNano.toByteArray(req);
        packet.opt = Map.of("token", server.accounts.newToken(user));
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + "/tomsg").openConnection();
        // Enabling output lets the packet go in the request body, and HttpURLConnection then sends
        // it as a POST.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(MessageNano.toByteArray(packet));
        }
        // Reading the input stream sends the request and takes the whole reply body.
        ServantResponse answer = MessageNano.mergeFrom(new ServantResponse(), http.getInputStream().readAllBytes());
        // A nonzero ret fails the test, with the server's desc as the message.
        assertEquals(answer.desc, 0, answer.ret);
        // mergeFrom fills rsp and returns it, so the caller gets the reply typed as the object it
        // passed.
        return MessageNano.mergeFrom(rsp, answer.rsp);
    }

    /** The row of a list, once its screen has laid it out where it stands. */
    private static View row(RecyclerView list, int position) {
        // findViewByPosition gives null for a position that is not laid out, so a frame is run
        // first.
        RoomWalk.frame();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
