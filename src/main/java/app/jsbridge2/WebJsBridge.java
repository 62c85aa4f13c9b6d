/*
 * Exposes methods to a WebView page's JavaScript and forwards each call to native code. JavaScript
 * calls these @JavascriptInterface methods off the UI thread. Each one checks its argument where
 * needed, then posts its work to the held activity with runOnUiThread. The private dispatch
 * helpers pass the call to the JsBridgeListener from setListener and do nothing when no listener
 * is set. Open and h5PlayVap skip the listener and go to the router and to a VAP player dialog on
 * the top activity.
 */
package app.jsbridge2;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import app.log.Logger;
import com.blankj.utilcode.util.GsonUtils;
import com.tellalor.sing.analytics.AnalyticsHelper;
import com.tellalor.sing.app.room.game.JSRechargeParam;
import com.tellalor.sing.app.room.game.fragment.VapPlayerDialog;
import com.tellalor.sing.util.RouteHelper;

/**
 * 与native通信的方式
 */
public class WebJsBridge {
    /**
     * Every runOnUiThread post goes through this activity; playVapAnimation looks up the top
     * activity instead.
     */
    public Activity activity;
    /**
     * Null until setListener is called; every dispatch helper checks it, so calls made before then
     * are dropped.
     */
    public JsBridgeListener listener;

    public WebJsBridge(Activity activity) {
        this.activity = activity;
    }

    /**
     * 打开对应的页面
     */
    @JavascriptInterface
    public void Open(final String actionMore) {
        // Null or empty actions are dropped before anything is posted.
        if (TextUtils.isEmpty(actionMore)) return;

        activity.runOnUiThread(() -> openRoute(actionMore));
    }

    @JavascriptInterface
    public void PullTopUp(String rechargeInfo) {
        Logger.info("JSInterface", "PullTopUp rechargeInfo=" + rechargeInfo);
        // Emptiness of rechargeInfo is checked only after the post, inside dispatchPullTopUp.
        activity.runOnUiThread(() -> dispatchPullTopUp(rechargeInfo));
    }

    @JavascriptInterface
    public void SignFinishRes(String checkInResultJson) {
        Logger.info("JSInterface", "SignFinishRes, checkInResultJson=" + checkInResultJson);
        if (TextUtils.isEmpty(checkInResultJson)) return;
        activity.runOnUiThread(() -> dispatchSignFinishRes(checkInResultJson));
    }

    @JavascriptInterface
    public void h5PlayVap(final String url) {
        Logger.info("JSInterface", "h5PlayVap, url=" + url);
        if (TextUtils.isEmpty(url)) return;
        activity.runOnUiThread(() -> playVapAnimation(url));
    }

    @JavascriptInterface
    public void isPopDisabled(boolean disabled) {
        Logger.info("JSInterface", "isPopDisabled---disabled=" + disabled);
        activity.runOnUiThread(() -> dispatchIsPopDisabled(disabled));
    }

    @JavascriptInterface
    public void uploadFile(int type) {
        Logger.info("JSInterface", "uploadFile---type=" + type);
        // Only positive type codes are posted to the listener.
        if (type <= 0) return;
        activity.runOnUiThread(() -> dispatchUploadFile(type));
    }

    public static void openRoute(final String action) {
        // Hands the action string to RouteHelper unchanged.
        RouteHelper.go(action);
    }

    private void dispatchPullTopUp(String rechargeInfo) {
        if (listener != null && !TextUtils.isEmpty(rechargeInfo)) {
            // The click is tracked before parsing, so it is counted even when the JSON is bad.
            AnalyticsHelper.INSTANCE.trackClick_RechargeNowButton_H5();
            try {
                // Bad JSON or a null parse result throws inside the try and is only logged, so
                // recharge is not called.
                JSRechargeParam param = GsonUtils.fromJson(rechargeInfo, JSRechargeParam.class);
                listener.recharge(param.getAc_code(), param.getType(), param.getPageType());
            } catch (Exception e) {
                Logger.error("JSInterface", "PullTopUp error:" + e.getMessage());
            }
        }
    }

    private void dispatchUploadFile(int type) {
        if (listener != null) {
            listener.uploadFile(type);
        }
    }

    private void dispatchSignFinishRes(String content) {
        if (listener != null) {
            listener.onCheckInSuccess(content);
        }
    }

    private void dispatchIsPopDisabled(boolean disabled) {
        if (listener != null) {
            listener.isPopDisabled(disabled);
        }
    }

    public static void playVapAnimation(String url) {
        try {
            // A null top activity or one that is not a FragmentActivity throws here and is only
            // logged.
            FragmentActivity activity = (FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity();
            VapPlayerDialog.Companion.newInstance(url).show(
                    activity.getSupportFragmentManager(), "VapPlayerDialog");
        } catch (Exception e) {
            Logger.error("JSInterface", e.getMessage());
        }
    }

    public void setListener(JsBridgeListener listener) {
        this.listener = listener;
    }


    /**
     * Native callbacks for the bridge; each one is reached on the UI thread through a dispatch
     * helper.
     */
    public interface JsBridgeListener {
        //设置标题
        void setTitleStyle(int textColor, int hideBackBtn, int hideRightBtn);

        //设置工具条
        void setToolbarStyle(int toolbarColor, int toolbarHeight);

        //读取联盟消息
        void readUnionMsg();

        //关闭界面
        void H5Close();

        //跳转到个人主页
        void H5EnterUserHomepage(long userId);

        //跳转到房间
        void H5EnterRoom(long rid);

        //跳转到VIP隐私设置
        void openVIPPrivacySetting();

        //上传文件
        void uploadFile(int type);

        //签到成功
        void onCheckInSuccess(String checkInResultJson);

        //是否禁用弹窗
        void isPopDisabled(boolean status);

        //邀请用户
        void goInviteUser(String uid);

        //充值
        void recharge(int activityCode, int currencyType, int from);

    }

    private void dispatchToolbarStyle(int toolbarColor, int toolbarHeight) {
        if (listener != null) {
            listener.setToolbarStyle(toolbarColor, toolbarHeight);
        }
    }

    private void dispatchTitleStyle(int textColor, int hideBackBtn, int hideRightBtn) {
        if (listener != null) {
            listener.setTitleStyle(textColor, hideBackBtn, hideRightBtn);
        }
    }

    private void dispatchH5Close() {
        if (listener != null) {
            listener.H5Close();
        }
    }

    private void dispatchH5EnterRoom(long rid) {

        if (listener != null) {
            listener.H5EnterRoom(rid);
        }
    }

    private void dispatchH5EnterUserHomepage(long uid) {

        if (listener != null) {
            listener.H5EnterUserHomepage(uid);
        }
    }

    private void dispatchReadUnionMsg() {
        if (listener != null) {
            listener.readUnionMsg();
        }
    }

    private void dispatchGoInviteUser(String uid) {
        if (listener != null) {
            listener.goInviteUser(uid);
        }
    }

    private void dispatchJumpPrivacySetting() {
        if (listener != null) {
            listener.openVIPPrivacySetting();
        }
    }


    @JavascriptInterface
    public void setTitleStyle(int textColor, int hideBackBtn, int hideRightBtn) {
        // Colour and visibility values pass to the listener unchanged.
        activity.runOnUiThread(() -> dispatchTitleStyle(textColor, hideBackBtn, hideRightBtn));
    }

    @JavascriptInterface
    public void setToolbarStyle(int color, int height) {
        activity.runOnUiThread(() -> dispatchToolbarStyle(color, height));
    }

    @JavascriptInterface
    public void readUnionMsg() {
        activity.runOnUiThread(() -> dispatchReadUnionMsg());
    }

    @JavascriptInterface
    public void H5Close() {
        activity.runOnUiThread(() -> dispatchH5Close());
    }


    @JavascriptInterface
    public void H5EnterUserHomepage(long uid) {
        // Ids of zero or below are ignored; H5EnterRoom applies the same check to room ids.
        if (uid > 0) {
            activity.runOnUiThread(() -> dispatchH5EnterUserHomepage(uid));
        }
    }

    @JavascriptInterface
    public void H5EnterRoom(long rid) {
        if (rid > 0) {
            activity.runOnUiThread(() -> dispatchH5EnterRoom(rid));
        }
    }

    @JavascriptInterface
    public void JumpPrivacySet() {
        // The JavaScript name differs from the listener method it reaches, openVIPPrivacySetting.
        activity.runOnUiThread(() -> dispatchJumpPrivacySetting());
    }

    @JavascriptInterface
    public void goInviteUser(String uid) {
        // The uid is passed through as given, including null or empty values.
        activity.runOnUiThread(() -> dispatchGoInviteUser(uid));
    }
}
