package com.tellalor.sing.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tellalor.sing.app.room.RoomFixture;
import com.tellalor.sing.login.R;
import com.tellalor.sing.manager.RouterManager;
import com.tellalor.sing.service.user.IJMUserService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import app.service.ServiceLocator;
import app.session.UserSessionImpl;
import pb.nano.JmAssetsExt;

/** J19: the room's recharge entry shows the recharge dialog with the user's gold. */
@RunWith(RobolectricTestRunner.class)
public class RoomRechargeTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theRoomsRechargeEntryShowsTheBalance() {
        RoomFixture.signIn(19, "payer");
        JmAssetsExt.JmAssetsMoney money = new JmAssetsExt.JmAssetsMoney();
        money.gold = 321;
        ((UserSessionImpl) ServiceLocator.getService(IJMUserService.class).getUserSession()).updateAssets(money);
        FragmentActivity room = RoomFixture.host();
        // what the room's right entrance does (JXRoomRightToolEntranceView.showRechargeDialog)
        RouterManager.chargeDialog(room, false, 8);
        shadowOf(Looper.getMainLooper()).idle();
        GiftRechargeDialogFragment dialog = (GiftRechargeDialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag("GiftRechargeDialogFragment");
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("321", ((TextView) dialog.getRootView().findViewById(R.id.tvBalanceAmount)).getText().toString());
    }
}
