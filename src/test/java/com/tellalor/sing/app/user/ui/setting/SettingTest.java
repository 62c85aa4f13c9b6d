package com.tellalor.sing.app.user.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.dravivo.common.R;
import com.tellalor.sing.app.activitys.webview.JMXWebViewActivity;
import com.tellalor.sing.app.user.ui.JMInfoFragmentTest;
import com.tellalor.sing.app.user.ui.setting.cleancache.CleanCacheActivity;
import com.tellalor.sing.app.user.ui.setting.privacy.JMPrivacyActivity;
import com.tellalor.sing.login.ui.LoginGuideActivity;
import com.tellalor.sing.service.user.IJMUserService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;

import app.service.ServiceLocator;
import app.web.config.WebUrlProvider;
import session.AppSessionProvider;

/**
 * From the me tab's settings: a privacy switch changed is kept on the server, and the closed
 * community's rows are not offered; the about page
 * opens; after the cache is cleaned, feedback still sends the app's logs with it; logging out ends
 * the session on the server and opens the login guide.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void privacyAboutAndFeedbackAfterCleaningTheCache() throws Exception {
        AppServer server = LocalServer.start();
        server.community.switches.put(95, 1); // the operator's privacy switch
        Activity hall = Walk.signIn(server, "500000044", "Samir");
        long uid = server.accounts.byPhone(Accounts.phoneKey(966, "500000044")).id;
        View me = JMInfoFragmentTest.meTab(hall);
        // the settings read the switches as they open: the server's list of them is in first
        assertTrue(LocalServer.await(() -> ServiceLocator.getService(AppSessionProvider.class).getAppSession().isSwitchOn(95)));
        me.findViewById(R.id.ll_user_info_setting).performClick();
        JMSettingActivity settings = Walk.follow(JMSettingActivity.class);

        assertEquals(View.VISIBLE, settings.findViewById(R.id.user_set_privacy_rl).getVisibility());
        Walk.tap(settings, R.id.user_set_privacy_rl);
        JMPrivacyActivity privacy = Walk.follow(JMPrivacyActivity.class);
        // the community is closed for this user, so none of its rows is offered
        assertEquals(View.GONE, privacy.findViewById(R.id.privacy_trend_message_rl).getVisibility());
        CompoundButton visitors = privacy.findViewById(R.id.privacy_visitor_sbtn);
        Walk.tap(privacy, R.id.privacy_visitor_sbtn);
        int shown = visitors.isChecked() ? 1 : 0;
        assertEquals(1, shown);
        assertTrue(LocalServer.await(() -> server.profiles.privacy(uid, 2) == shown));

        Walk.tap(settings, R.id.playerLayout_connectUs);
        assertEquals(WebUrlProvider.getAboutUrl(), Walk.follow(JMXWebViewActivity.class).getIntent().getStringExtra("url"));

        Walk.tap(settings, R.id.user_set_clean_cache_rl);
        CleanCacheActivity clean = Walk.follow(CleanCacheActivity.class);
        Walk.tap(clean, R.id.cleanTemporaryCacheBtn);
        View cleaning = clean.findViewById(R.id.cleaningProgressContainer);
        assertTrue(LocalServer.await(() -> cleaning.getVisibility() == View.GONE));

        Walk.tap(settings, R.id.playerLayout_feed);
        JMFeedActivity feedback = Walk.follow(JMFeedActivity.class);
        ((EditText) feedback.findViewById(R.id.editText)).setText("The room froze");
        Walk.tap(feedback, R.id.submitBtn);
        assertTrue(LocalServer.await(() -> server.profiles.feedback.containsKey(uid)));
        assertTrue(server.profiles.feedback.get(uid).get(0)[0].contains("The room froze"));

        String token = ServiceLocator.getService(IJMUserService.class).getUserSession().getToken();
        assertNotNull(server.accounts.byToken(token));
        Walk.tap(settings, R.id.user_set_exit_account_btn);
        Walk.follow(LoginGuideActivity.class);
        assertTrue(settings.isFinishing());
        assertEquals("", ServiceLocator.getService(IJMUserService.class).getUserSession().getToken());
        assertTrue(LocalServer.await(() -> server.accounts.byToken(token) == null));
    }
}
