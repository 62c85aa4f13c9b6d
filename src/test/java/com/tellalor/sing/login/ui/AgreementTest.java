/*
 * Starts a local server, opens the login guide from the launcher, and clicks the first clickable
 * span in its agreement text directly. It then follows to JMUserProtocolActivity and checks that
 * its web view last loaded the privacy policy URL that WebUrlProvider gives.
 */
package com.tellalor.sing.login.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.tellalor.sing.app.user.login.JMUserProtocolActivity;
import com.tellalor.sing.login.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import app.web.config.WebUrlProvider;
import appserver.LocalServer;
import appserver.Walk;

/**
 * From the launcher, the privacy policy link of the login guide's agreement opens the policy page.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void thePrivacyLinkOpensThePolicy() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        LocalServer.start();
        Activity guide = Walk.launch();
        TextView agreement = guide.findViewById(R.id.tvPrivacyContent);
        // Taking links[0] relies on the privacy link being the first span in the text. If the
        // agreement held no clickable spans, indexing the empty array would throw.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);
        Activity policy = Walk.follow(JMUserProtocolActivity.class);
        WebView page = policy.findViewById(com.dravivo.common.R.id.wv_webview);
        assertEquals(WebUrlProvider.getPrivacyPolicyUrl(), shadowOf(page).getLastLoadedUrl());
    }
}
