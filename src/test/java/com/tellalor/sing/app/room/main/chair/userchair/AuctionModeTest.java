package com.tellalor.sing.app.room.main.chair.userchair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tellalor.sing.app.relationwall.RelationWallActivity;
import com.tellalor.sing.app.room.JMRoomActivity;
import com.tellalor.sing.app.room.RoomWalk;
import com.tellalor.sing.roomplugins.PluginWalk;
import com.tellalor.sing.util.BizHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;
import appserver.Client;
import appserver.LocalServer;
import appserver.Walk;
import pb.nano.JmCommonExt;
import pb.nano.JmGiftExt;
import pb.nano.JmRoomExt;

/**
 * The auction and the relation wall: in his room of level 4 the seated owner switches to the auction
 * mode and puts himself up for a relation the server offers; a guest's gift is the bid the room
 * shows; the owner ends the auction, which makes the guest and him a pair of that relation, of the
 * level the gold reached, and the room plays the auction's success. The guest's card shows it (before,
 * it showed no relation), and its relation wall lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AuctionModeTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** A level bar's progress for a score stays the same when another bar is built with other steps. */
    @Test
    public void aLevelBarKeepsItsOwnStepsBesideAnother() {
        RoomAuctionModeLevelProgressV2 bar = new RoomAuctionModeLevelProgressV2(org.robolectric.RuntimeEnvironment.getApplication());
        bar.setStepData(steps(100, 1_000, 10_000));
        bar.setProgressValue(35_000);
        android.widget.ProgressBar shown = bar.findViewById(R.id.levelProgress);
        int alone = shown.getProgress();
        new RoomAuctionModeLevelProgressV2(org.robolectric.RuntimeEnvironment.getApplication()).setStepData(steps(500_000));
        bar.setProgressValue(35_000);
        assertEquals(alone, shown.getProgress());
    }

    /** Steps from 0 up to each of these maxima in turn. */
    private static java.util.ArrayList<JmRoomExt.RoomPPConfLevel> steps(long... maxima) {
        java.util.ArrayList<JmRoomExt.RoomPPConfLevel> steps = new java.util.ArrayList<>();
        long min = 0;
        for (long max : maxima) {
            JmRoomExt.RoomPPConfLevel step = new JmRoomExt.RoomPPConfLevel();
            step.grade = steps.size();
            step.min = (int) min;
            step.max = max;
            steps.add(step);
            min = max;
        }
        return steps;
    }

    @Test
    public void anAuctionMakesAPairOnTheRelationWall() throws Exception {
        AppServer server = LocalServer.start();
        server.pairs.kind(1, "Partner", "pp/partner.png");
        server.pairs.level(1, 100);
        server.pairs.level(100, 10_000);
        JMRoomActivity screen = RoomWalk.myRoom(server, "500000271", "ava");
        long me = RoomWalk.session().getRoomBaseInfo().getRoomId();
        PluginWalk.present(server, me, 200_000);
        RoomWalk.tapRow(screen.findViewById(R.id.gv_player_list), 0, 0);
        RoomWalk.chooseInMenu(RoomWalk.string(R.string.on_mic));
        Client guest = RoomWalk.guest(server, "500000272", "bo", me);
        JmRoomExt.JmChairSitReq sit = new JmRoomExt.JmChairSitReq();
        sit.chairId = 2;
        guest.room("SitChair", sit, new JmRoomExt.JmChairSitRes());
        assertTrue(LocalServer.await(() -> RoomWalk.session().getChairManager().findChairIndexByPlayer(guest.user.id) == 2));

        // the auction mode: he puts himself up (his own seat's invite) for the first relation
        PluginWalk.play(screen, "Auction");
        assertTrue(LocalServer.await(() -> BizHelper.getCurRoomPattern() == 22 && screen.findViewById(R.id.adminAuctionBtn) != null
                && screen.findViewById(R.id.adminAuctionBtn).isShown()));
        // the room's chat says that she opened it
        RecyclerView chat = screen.findViewById(R.id.room_chat_view).findViewById(R.id.recyclerView);
        assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(chat, screen.getString(R.string.Opened, "ava", "Auction")) >= 0));
        PluginWalk.pause();
        RoomWalk.click(screen.findViewById(R.id.adminAuctionBtn));
        RecyclerView seated = ShadowDialog.getLatestDialog().findViewById(R.id.mRecyclerView);
        assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(seated, "ava") >= 0));
        RoomWalk.tapRow(seated, RoomWalk.rowWithText(seated, "ava"), R.id.inviteAuctionBtn);
        Dialog relations = ShadowDialog.getLatestDialog();
        RecyclerView kinds = relations.findViewById(R.id.rcvRelation);
        assertTrue(LocalServer.await(() -> RoomWalk.rowWithText(kinds, "Partner") >= 0));
        PluginWalk.pause();
        RoomWalk.click(relations.findViewById(R.id.confirmBtn));
        assertTrue(LocalServer.await(() -> RoomWalk.hasText(screen.findViewById(R.id.bidderUserNameTV), "ava")
                && screen.findViewById(R.id.biddingBtn).isShown()));

        // the guest's gift to him is the bid the room shows
        server.gifts.sell(8, "heart", 500);
        server.gifts.recharge(guest.user.id, 500);
        JmGiftExt.JmGiftPresentReq gift = new JmGiftExt.JmGiftPresentReq();
        gift.giftEntry = 8;
        gift.toId = me;
        gift.giftNum = 1;
        guest.call("gift.GiftExtObj", "Present", gift, new JmGiftExt.JmGiftPresentRes());
        assertTrue(LocalServer.await(() -> RoomWalk.hasText(screen.findViewById(R.id.totalValueTV), "500")));

        // the card of the guest, who has no pair yet, shows no relation entry
        RoomWalk.click(screen.findViewById(R.id.chairItem2));
        assertTrue(LocalServer.await(() -> RoomWalk.card(screen, "bo") != null));
        assertFalse(RoomWalk.card(screen, "bo").requireView().findViewById(R.id.llPPRelation).isShown());
        RoomWalk.card(screen, "bo").dismiss();
        // he ends it: the guest and he are partners, of level 1
        PluginWalk.pause();
        RoomWalk.click(screen.findViewById(R.id.adminAuctionBtn));
        RoomWalk.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        assertTrue(LocalServer.await(() -> server.pairs.relations(me).size() == 1));
        JmCommonExt.UserPPRel pair = server.pairs.relations(me).get(0);
        assertEquals(guest.user.id, pair.playerId);
        assertEquals(1, pair.level);
        // the room plays the auction's success animation
        SVGAImageView success = screen.findViewById(R.id.svga_auction_result);
        assertTrue(LocalServer.await(() -> success.isShown() && success.getVideoItem() != null));

        // the guest's card shows the pair; its relation wall lists it
        PluginWalk.pause();
        RoomWalk.click(screen.findViewById(R.id.chairItem2));
        assertTrue(LocalServer.await(() -> RoomWalk.card(screen, "bo") != null
                && RoomWalk.card(screen, "bo").requireView().findViewById(R.id.llPPRelation).isShown()));
        View card = RoomWalk.card(screen, "bo").requireView();
        assertTrue(RoomWalk.hasText(card.findViewById(R.id.tvPPLevel), "LV1"));
        RoomWalk.click(card.findViewById(R.id.llPPRelation));
        RelationWallActivity wall = Walk.follow(RelationWallActivity.class);
        RecyclerView rows = wall.findViewById(R.id.rcvData);
        assertTrue(LocalServer.await(() -> {
            RoomWalk.frame();
            return rows.getChildCount() == 1 && RoomWalk.hasText(rows, "bo") && RoomWalk.hasText(rows, "ava")
                    && RoomWalk.hasText(rows, "Lv1");
        }));
    }
}
