package com.tellalor.sing.roomplugins.bubbles.redEnvelope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dravivo.common.R;
import com.tellalor.sing.app.room.RoomFixture;
import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import app.service.ServiceLocator;

/** J20: the room owner fills in a red envelope (count and amount) and sends it. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeSendTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theOwnerFillsInAnEnvelopeAndSendsIt() {
        FragmentActivity activity = RoomFixture.host();
        RoomFixture.signIn(1001, "owner");
        RoomFixture.enter(1001, 1001, "my room");
        ServiceLocator.getService(IJMRoomPluginsSvr.class).getBubbleMgr().showSendEnvelopeDialog();
        shadowOf(Looper.getMainLooper()).idle();
        JMRedEnvelopeSendDialogFragment dialog = (JMRedEnvelopeSendDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("JMRedEnvelopeSendDialogFragment");

        assertFalse(dialog.mBubbleSendTv.isEnabled());
        assertEquals(View.VISIBLE, dialog.mBubbleRecordBtn.getVisibility());
        dialog.mBubbleNumberEt.setText("1000");
        dialog.mBubbleAmountEt.setText("500");
        assertEquals("999", dialog.mBubbleNumberEt.getText().toString());
        assertTrue(dialog.mBubbleSendTv.isEnabled());
        assertEquals(activity.getString(R.string.bubble_apply_text, 999L * 500), dialog.mNeedApplyTv.getText().toString());

        dialog.mBubbleSendTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("JMRedEnvelopeSendDialogFragment"));
    }
}
