package com.tellalor.sing.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.app.room.RoomFixture;
import com.tellalor.sing.app.widgets.dialog.CertificationDialog;
import com.tellalor.sing.login.R;
import com.tellalor.sing.room.model.OperationItem;
import com.tellalor.sing.service.room.basicmgr.ChairSpeakChangeEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import event.EventBus;
import pb.nano.JmRoomExt;

/** J26: the owner opens the manage menu of a user seated on a mic and asks to kick him out. */
@RunWith(RobolectricTestRunner.class)
public class ManagerOperationTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theMenuOfASeatedUserOffersMicBanTalkAndKick() {
        FragmentActivity activity = RoomFixture.host();
        RoomFixture.signIn(1001, "owner");
        RoomFixture.enter(1001, 1001, "my room", 2002);
        // as RouterManager.managerOperationDialog builds it
        ManagerOperationDialogFragment menu = new ManagerOperationDialogFragment();
        Bundle args = new Bundle();
        args.putLong("uid", 2002L);
        menu.setArguments(args);
        menu.show(activity.getSupportFragmentManager(), "ManagerOperationDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        // the seat's speak state changes, as BaseChairPattern posts it on the room's broadcast
        EventBus.post(new ChairSpeakChangeEvent(new JmRoomExt.JmBroadcastChairSpeak(), 0));
        shadowOf(Looper.getMainLooper()).idle();

        List<String> names = new ArrayList<>();
        for (OperationItem item : menu.getDataList()) {
            names.add(item.getName());
        }
        assertEquals(List.of(activity.getString(R.string.take_off_mic), activity.getString(R.string.ban_mic),
                activity.getString(R.string.ban_talk), activity.getString(R.string.kick_out_room),
                activity.getString(R.string.cancel)), names);

        RecyclerView list = menu.getRootView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(5, list.getChildCount());
        list.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CertificationDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
