package com.tellalor.sing.app.activitys.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.dravivo.common.R;
import com.tellalor.sing.app.room.game.fragment.H5GameDialog;
import com.tellalor.sing.pay.event.JMPayEvent;
import com.tellalor.sing.app.user.ui.setting.privacy.PrivacySettingActivity;
import com.tellalor.sing.app.user.ui.JMInfoFragmentTest;
import com.tellalor.sing.service.gift.GiftResourceDownloader;
import com.tellalor.sing.service.user.IJMUserService;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.jsbridge2.WebJsBridge;
import app.service.ServiceLocator;
import app.web.config.WebUrlProvider;
import appserver.Accounts;
import appserver.AppServer;
import appserver.LocalServer;
import appserver.Walk;
import event.EventBus;

/**
 * From the me tab, a guild member's union row opens the guild's page with the user's token;
 * an animation the page plays can be closed before it has come; its privacy link opens the privacy settings; the agreement opens in the app's web page, which the page's script closes; a row of a game page
 * opens it as a half-screen game dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class JMXWebViewActivityTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void unionAgreementAndGamePages() throws Exception {
        AppServer server = LocalServer.start();
        server.profiles.addCenterRow("Games", "Games", "http://127.0.0.1/h5/game.html?dynamic=2&heightRatio=0.6");
        server.players.joinUnion(server.accounts.create(Accounts.phoneKey(966, "500000045")).id, 7);
        Activity hall = Walk.signIn(server, "500000045", "Samir");
        View me = JMInfoFragmentTest.meTab(hall);

        View union = me.findViewById(R.id.ll_user_info_income);
        assertTrue(LocalServer.await(() -> union.getVisibility() == View.VISIBLE));
        union.performClick();
        UnionActivity unionPage = Walk.follow(UnionActivity.class);
        String token = ServiceLocator.getService(IJMUserService.class).getUserSession().getToken();
        WebView unionWeb = unionPage.findViewById(R.id.webView);
        assertTrue(shadowOf(unionWeb).getLastLoadedUrl(), shadowOf(unionWeb).getLastLoadedUrl().contains("/h5/extra/gameUnion?xToken=" + token));
        // the guild page plays a gift's animation, which the user closes before its file has come
        server.gifts.sell(8, 100);
        server.gifts.animate(8, "gift/star.vap", new byte[2048]);
        String vap = "http://127.0.0.1:" + server.httpPort() + "/gift/star.vap";
        ((WebJsBridge) shadowOf(unionWeb).getJavascriptInterface("android")).h5PlayVap(vap);
        unionPage.getSupportFragmentManager().executePendingTransactions();
        ((DialogFragment) unionPage.getSupportFragmentManager().findFragmentByTag("VapPlayerDialog")).dismissNow();
        String file = GiftResourceDownloader.buildLocalPath(vap, GiftResourceDownloader.giftPath);
        assertTrue(LocalServer.await(() -> new File(file.substring(0, file.lastIndexOf('.')) + ".mp4").isFile()));
        shadowOf(Looper.getMainLooper()).idle();
        // the guild page's privacy link opens the privacy settings
        ((WebJsBridge) shadowOf(unionWeb).getJavascriptInterface("android")).JumpPrivacySet();
        shadowOf(Looper.getMainLooper()).idle();
        Walk.follow(PrivacySettingActivity.class);

        me.findViewById(R.id.ll_user_info_agreement).performClick();
        JMXWebViewActivity agreement = Walk.follow(JMXWebViewActivity.class);
        assertEquals(hall.getString(R.string.player_about_select_2), ((TextView) agreement.findViewById(R.id.tvTitle)).getText().toString());
        WebView web = agreement.findViewById(R.id.webView);
        ((JSInterface) shadowOf(web).getJavascriptInterface("android")).H5Close();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agreement.isFinishing());

        JMInfoFragmentTest.row(me, "Games").performClick();
        assertTrue(LocalServer.await(() ->
                ((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager().findFragmentByTag("GameStartSettingDialog") instanceof H5GameDialog));
    }

    /** A half-screen game row gets the user's id and token only when its page is on the app's web host. */
    @Test
    public void halfScreenGameGetsTheTokenOnlyOnTheWebHost() throws Exception {
        AppServer server = LocalServer.start();
        Activity hall = Walk.signIn(server, "500000046", "Rami");
        server.profiles.addCenterRow("Partner", "Partner", "wh://halfH5?scheme=HKYS&webUrl=http://games.example/play");
        server.profiles.addCenterRow("Own", "Own", "wh://halfH5?scheme=HKYS&webUrl=" + WebUrlProvider.getWebHost() + "/h5/play");
        View me = JMInfoFragmentTest.meTab(hall);
        String token = ServiceLocator.getService(IJMUserService.class).getUserSession().getToken();

        JMInfoFragmentTest.row(me, "Partner").performClick();
        assertEquals("http://games.example/play?lang=en", gameUrl());
        ((H5GameDialog) ((FragmentActivity) hall).getSupportFragmentManager().findFragmentByTag("GameStartSettingDialog")).dismissNow();
        JMInfoFragmentTest.row(me, "Own").performClick();
        assertTrue(gameUrl().endsWith("/h5/play?uid=" + ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId() + "&lang=en&token=" + token));
    }

    /** A pay error the page gets back reaches its callback as the JSON of the result, whatever the message holds. */
    @Test
    public void payErrorReachesThePageAsJson() throws Exception {
        AppServer server = LocalServer.start();
        Activity hall = Walk.signIn(server, "500000047", "Nour");
        JMInfoFragmentTest.meTab(hall).findViewById(R.id.ll_user_info_agreement).performClick();
        JMXWebViewActivity page = Walk.follow(JMXWebViewActivity.class);
        JMWebViewFragment web = (JMWebViewFragment) page.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // the pay SDK's answer to the page's payment (no SDK is here)
        EventBus.post(new JMPayEvent(web.mPresenter.hashCode(), false, "Card can't be charged"));
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        String argument = js.substring("javascript:nativePayCallback(".length(), js.length() - 1);
        JSONObject result = new JSONObject(new JSONArray("[" + argument + "]").getString(0));
        assertEquals("Card can't be charged", result.getString("errorMsg"));
        assertEquals("false", result.getString("isSuccess"));
    }

    /** A picture the union page saves for sharing is reported saved. */
    @Test
    public void savedSharePictureIsReportedSaved() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sharePicture");
        assertTrue(new UnionWebViewPresenter().saveImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), folder.getPath(), folder.getPath() + "/1_share.jpg"));
    }

    private static String gameUrl() throws InterruptedException {
        FragmentActivity top = (FragmentActivity) ActivityUtils.getTopActivity();
        assertTrue(LocalServer.await(() -> top.getSupportFragmentManager().findFragmentByTag("GameStartSettingDialog") instanceof H5GameDialog));
        return top.getSupportFragmentManager().findFragmentByTag("GameStartSettingDialog").requireArguments().getString("GAME_URL");
    }
}
