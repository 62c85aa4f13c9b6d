package com.tellalor.sing.login.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.web.config.WebUrlProvider;
import appserver.LocalServer;

/**
 * J06: the privacy policy link of the login guide's agreement opens the policy page.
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
        Activity guide = Robolectric.buildActivity(LoginGuideActivity.class).setup().get();
        TextView agreement = guide.findViewById(R.id.tvPrivacyContent);
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[0].onClick(agreement);
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(JMUserProtocolActivity.class.getName(), next.getComponent().getClassName());

        Activity policy = Robolectric.buildActivity(JMUserProtocolActivity.class, next).setup().get();
        WebView page = policy.findViewById(com.dravivo.common.R.id.wv_webview);
        assertEquals(WebUrlProvider.getPrivacyPolicyUrl(), shadowOf(page).getLastLoadedUrl());
    }
}
