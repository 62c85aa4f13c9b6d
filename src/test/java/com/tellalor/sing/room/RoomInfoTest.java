package com.tellalor.sing.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tellalor.sing.app.room.RoomFixture;
import com.tellalor.sing.app.user.ui.cynodex.UserOperDialog;
import com.tellalor.sing.login.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J27: a visitor opens the room's info card from the top bar and its more-operations menu. */
@RunWith(RobolectricTestRunner.class)
public class RoomInfoTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aVisitorSeesTheRoomAndItsOwnerAndOpensTheOwnerMenu() {
        FragmentActivity activity = RoomFixture.host();
        RoomFixture.signIn(2002, "visitor");
        RoomFixture.enter(1001, 1001, "music night");
        // as RouterManager.roomDialog shows it
        RoomInfoDialogFragment info = new RoomInfoDialogFragment();
        info.show(activity.getSupportFragmentManager(), "RoomInfoDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();

        View root = info.getRootView();
        assertEquals("music night", ((TextView) root.findViewById(R.id.tvRoomName)).getText().toString());
        assertEquals("ID:1001", ((TextView) root.findViewById(R.id.tvRoomId)).getText().toString());
        assertEquals("owner1001", ((TextView) root.findViewById(R.id.tvRoomOwnerName)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvFollow).getVisibility());

        root.findViewById(R.id.ivUserOperation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserOperDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
