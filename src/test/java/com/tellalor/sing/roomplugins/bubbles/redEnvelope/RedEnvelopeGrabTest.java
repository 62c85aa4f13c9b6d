package com.tellalor.sing.roomplugins.bubbles.redEnvelope;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tellalor.sing.app.room.RoomFixture;
import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr;
import com.tellalor.sing.roomplugins.service.BubbleMgr;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import app.service.ServiceLocator;
import pb.nano.RedEnvelopeExt;

/** J20: a user in the room taps the grab button of a red envelope: it is opened. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeGrabTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theGrabButtonOpensTheEnvelope() {
        FragmentActivity activity = RoomFixture.host();
        RoomFixture.signIn(3003, "guest");
        RoomFixture.enter(1001, 1001, "my room");
        RedEnvelopeExt.RedEnvelopeLuckyListRes envelope = new RedEnvelopeExt.RedEnvelopeLuckyListRes();
        envelope.redEnvelopeInfo = new RedEnvelopeExt.RedEnvelopeInfo();
        envelope.redEnvelopeInfo.redEnvelopeId = "envelope-1";
        envelope.redEnvelopeInfo.sender = new RedEnvelopeExt.RedPlayer();
        envelope.redEnvelopeInfo.sender.playerId = 1001;
        envelope.redEnvelopeInfo.sender.name = "owner1001";
        BubbleMgr bubbles = (BubbleMgr) ServiceLocator.getService(IJMRoomPluginsSvr.class).getBubbleMgr();
        bubbles.showRedEnvelopeReceiveDialog(envelope);
        shadowOf(Looper.getMainLooper()).idle();
        JMRedEnvelopeDialogFragment dialog = (JMRedEnvelopeDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("JMRedEnvelopeDialogFragment");
        JMRedEnvelopeReceiveFragment receive = (JMRedEnvelopeReceiveFragment)
                dialog.getChildFragmentManager().getFragments().get(0);

        receive.bubble_receive_iv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, receive.mReceiveAnimIv.getVisibility());
        // the open request is out: openBubble counts it and holds further taps until its answer
        assertEquals(1, bubbles.getMOpenBubbleRequestCount());
    }
}
