package com.tellalor.sing.testnet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.dravivo.common.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import appserver.LocalServer;
import appserver.Walk;

/**
 * Five taps on the login guide's icon open the network trace, which traces the route to the
 * server and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class NetTraceTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void fiveTapsOnTheIconOpenTheNetworkTrace() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        LocalServer.start();
        Activity guide = Walk.launch();
        for (int i = 0; i < 5; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // taps a second apart (taps are throttled)
            Walk.tap(guide, com.tellalor.sing.login.R.id.app_icon);
        }
        Activity trace = Walk.follow(NetTraceDetailActivity.class);
        Walk.tap(trace, R.id.trace_button);
        TextView result = trace.findViewById(R.id.result);
        assertTrue(LocalServer.await(() -> trace.findViewById(R.id.trace_button).isEnabled() && result.length() > 0));
        // the route was traced to its end, not given up
        assertTrue(result.getText().toString(), result.getText().toString().contains("finished"));
    }
}
