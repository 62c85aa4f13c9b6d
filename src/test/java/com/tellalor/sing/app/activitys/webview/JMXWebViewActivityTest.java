package com.tellalor.sing.app.activitys.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravivo.common.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J45: an in-app web page loads its url with the app's JS bridge, and the page can close itself. */
@RunWith(RobolectricTestRunner.class)
public class JMXWebViewActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void thePageLoadsAndClosesThroughTheBridge() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JMXWebViewActivity.class)
                .putExtra("title", "Rules").putExtra("url", "http://127.0.0.1/h5/rules.html");
        JMXWebViewActivity page = Robolectric.buildActivity(JMXWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = page.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1/h5/rules.html?t="));
        assertEquals("Rules", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());

        ((JSInterface) shadowOf(web).getJavascriptInterface("android")).H5Close();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
