package com.tellalor.sing.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.dravivo.common.R;
import com.google.protobuf.nano.MessageNano;
import com.tellalor.sing.app.room.EnterRoomTest;
import com.tellalor.sing.app.room.main.operation.SelectKickOutTimeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import pb.nano.JmRoomExt;
import roomsession.RoomStateProvider;
import servant.ServantPacket;
import servant.ServantResponse;

/** J26: the owner kicks a user out of the room: confirm, choose the time, confirm; the server puts him out. */
@RunWith(RobolectricTestRunner.class)
public class KickOutRoomTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theKickedUserLeavesTheRoom() throws Exception {
        AppServer server = EnterRoomTest.signedIn();
        try {
            Accounts.User guest = server.accounts.create(Accounts.phoneKey(86, "13800000026"));
            enterAs(server, guest, 4260);
            RoomStateProvider room = EnterRoomTest.enter(4260);
            // the guest as the room's player list holds him
            JmRoomExt.JmScenePlayer player = new JmRoomExt.JmScenePlayer();
            player.id = guest.id;
            room.getScenePlayerList().addPlayer(player);

            // the guest's manage menu on the room screen, as RouterManager.managerOperationDialog opens it
            FragmentManager fragments = ((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager();
            ManagerOperationDialogFragment menu = new ManagerOperationDialogFragment();
            Bundle args = new Bundle();
            args.putLong("uid", guest.id);
            menu.setArguments(args);
            menu.show(fragments, "ManagerOperationDialogFragment");
            assertTrue(LocalServer.await(() -> menu.getDataList().size() == 4));
            click(menu.getRootView().findViewById(R.id.recyclerView), 2, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            SelectKickOutTimeDialog times = (SelectKickOutTimeDialog) fragments.findFragmentByTag("SelectKickOutTimeDialog");
            assertNotNull(times);
            click(times.getRootView().findViewById(R.id.recyclerView), 1, R.id.itemContainer);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();

            assertTrue(LocalServer.await(() -> room.getScenePlayerList().findPlayer(guest.id) == null));
            assertEquals(null, fragments.findFragmentByTag("SelectKickOutTimeDialog"));
        } finally {
            server.stop();
        }
    }

    /** Clicks the row (or its view viewId) of a list in a dialog, laid out as on a screen. */
    private static void click(RecyclerView list, int row, int viewId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View item = list.getChildAt(row);
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Another client of the server enters the room over the short link with its token. */
    private static void enterAs(AppServer server, Accounts.User user, long roomId) throws Exception {
        JmRoomExt.JmEnterRoomReq req = new JmRoomExt.JmEnterRoomReq();
        req.roomId = roomId;
        ServantPacket packet = new ServantPacket();
        packet.obj = "sing.room.RoomExtObj";
        packet.func = "EnterRoom";
        packet.req = MessageNano.toByteArray(req);
        packet.opt = Map.of("token", server.accounts.newToken(user));
        HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + "/tomsg").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(MessageNano.toByteArray(packet));
        }
        ServantResponse answer = MessageNano.mergeFrom(new ServantResponse(), http.getInputStream().readAllBytes());
        assertEquals(0, answer.ret);
    }
}
