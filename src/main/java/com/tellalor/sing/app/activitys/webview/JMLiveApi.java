/*
 * Static handlers that the JS bridge calls with the HWebView and the call's ArgList. Each handler
 * does one of two things. Some answer the page directly with JSBridge.callbackJS, keyed by the
 * "callbackId" argument, using data from the user session, player data, the clipboard or
 * SharedData. The others post a JMLiveEvent, or another event, on EventBus and return at once,
 * leaving the work and any reply to whoever subscribes. None of the handlers keeps state of its
 * own.
 */
package com.tellalor.sing.app.activitys.webview;

import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.Gson;
import com.lansabex.bridge.ArgList;
import com.lansabex.bridge.JSBridge;
import com.lansabex.bridge.JSCompileExecutor;
import com.lansabex.bridge.type.JSError;
import com.lansabex.bridge.type.JSReturnCallback;
import com.lansabex.widget.HWebView;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.http.HttpRequestProvider;
import com.tellalor.sing.app.AppInitializer;
import com.tellalor.sing.app.common.JMLevelData;
import com.tellalor.sing.app.me.bean.JMPlayerData;
import com.tellalor.sing.service.user.IJMUserService;

import app.log.Logger;

import app.event.NiceIdEvent;

import app.service.ServiceLocator;

import app.web.config.HostConfig;

import session.AppSessionProvider;

import callback2.JsonCallback;

import event.EventBus;

import pay.PayModule;

import browser.OpenBrowserEvent;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Game Api for web js bridge.
 */
public class JMLiveApi {

    /**
     * Tag used by printLog and by testJSBrige's log lines.
     */
    private static final String TAG = "LiveApi";

    /**
     * Replies with the user token, API host, language, gold and app version as one JSON object.
     */
    public static void initData(HWebView aWebView, ArgList aArgList) {
        String callbackId = aArgList.getString("callbackId");

        JSONObject info;

        try {
            // The text uses single quotes and ";" between pairs, which org.json's lenient parser
            // accepts. Language and gold are inserted without quotes, so they must parse as bare
            // values. For example, token abc and gold 50 give {'key':'abc';...;'gold':50;...}.
            info = new JSONObject("{'key':'"+ ServiceLocator.getService(IJMUserService.class).getUserSession().getToken() +"';" +
                    "'shortlink_host':'"+ HostConfig.getApiHost() +"';" +
                    "'language':"+ JMPlayerData.getLanguage() +";" +
                    "'gold':"+ ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getGold() +";" +
                    "'version':'"+ CoreValue.getVersionName() +"'}");
        } catch (JSONException e) {
            // A token containing a quote, or any other parse failure, makes the page receive a
            // null payload.
            info = null;
        }
        JSBridge.callbackJS(aWebView, callbackId, info);
    }

    /**
     * 发送聊天消息
     *
     * @param aWebView
     * @param aArgList
     */
    public static void sendIMMessage(HWebView aWebView, ArgList aArgList) {
        Logger.debugMessage("领取礼物跳私聊页面");

        EventBus.post(new JMLiveEvent.HtmlSendGiftEvent(aArgList));
    }

    /**
     * 状态二次确认
     *
     * @param aWebView
     * @param aArgList
     */
    public static void setCanGoBack(HWebView aWebView, ArgList aArgList) {
        EventBus.post(new JMLiveEvent.SetCanGoBackEvent(aArgList));
    }

    /**
     * 获取card高度
     *
     * @param aWebView
     * @param aArgList
     */
    public static void cardHeight(HWebView aWebView, ArgList aArgList) {
        EventBus.post(new JMLiveEvent.GetCardHeightEvent(aArgList));
    }

    /**
     * 打印log
     *
     * @param aWebView
     * @param aArgList
     */
    public static void printLog(HWebView aWebView, ArgList aArgList) {
        Logger.info(TAG, aArgList.getString("content"));
    }

    /**
     * 充值
     *
     * @param aWebView
     * @param aArgList
     */
    public static void charge(HWebView aWebView, ArgList aArgList) {
        Logger.debugMessage("充    值-----");

        EventBus.post(new JMLiveEvent.GoChargeEvent());
    }


    /**
     * 获取用户等级
     *
     * @param aWebView
     * @param aArgList
     */
    public static void getLevel(final HWebView aWebView, final ArgList aArgList) {
        // The session token is appended as the key parameter of this request.
        String url = "12&key=" + ServiceLocator.getService(IJMUserService.class).getUserSession().getToken();
        HttpRequestProvider.open()
                .url(url)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // exp is divided by 60 with integer division before the level lookup.
                            // For example, exp 150 gives 2, which is passed to getDevoteLevel, and
                            // the level is sent to JS as a string.
                            int level = JMLevelData.getDevoteLevel((new JSONObject(s)).getInt("exp") / 60);
                            JSBridge.callbackJS(aWebView, aArgList.getString("callbackId"), String.valueOf(level));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The cast picks the JSONObject overload so that the page still gets a
                            // callback, with null, when the response is not the expected JSON.
                            JSBridge.callbackJS(aWebView, aArgList.getString("callbackId"), (JSONObject) null);
                        }
                    }
                });

    }

    /**
     * js调用方式,可以直接执行js代码,比如 alert(document.domain);获取document的值
     *
     * @param aWebView
     * @param aArgList
     */
    public static void testJSBrige(HWebView aWebView, ArgList aArgList) {
        // Evaluates two fixed expressions in the page and only logs the error part of each result.
        // It then shows the raw argument list as text on screen.
        JSCompileExecutor.compileJS(aWebView, new JSReturnCallback() {
            @Override
            public void returnCallback(Object returnValue, JSError jsError) {
                Logger.info(TAG, "testJSBrige XMLHttpRequest returnCallback:" + jsError);
            }
        }, "XMLHttpRequest");

        JSCompileExecutor.compileJS(aWebView, new JSReturnCallback() {
            @Override
            public void returnCallback(Object returnValue, JSError jsError) {
                Logger.info(TAG, "testJSBrige document.title returnCallback:" + jsError);
            }
        }, "document.title");

        String jsContent = aArgList.toString();
        Prompt.showText(aWebView.getContext(), jsContent);

        Logger.debugMessage(">>>>>> NewApiTest testJSBrige called: " + aArgList.toString());
    }


    /**
     * 支付
     */
    public static void nativePay(HWebView aWebView, final ArgList aArgList) {
        EventBus.post(new JMLiveEvent.NativePayEvent(aArgList));
    }

    /**
     * 打开页面
     *
     * @param aArgList
     */
    public static void openPage(HWebView aWebView, final ArgList aArgList) {
        EventBus.post(new JMLiveEvent.HtmlWebInfoOpenEvent(aArgList));
    }

    public static void shareURL(HWebView aWebView, ArgList aArgList) {

        EventBus.post(new JMLiveEvent.ShareUrlEvent(aArgList));

    }


    /**
     * 分享
     *
     * @param aWebView
     * @param aArgList
     */
    public static void share(HWebView aWebView, ArgList aArgList) {

        EventBus.post(new JMLiveEvent.ShareWebHtmlInfoEvent(aArgList));


    }


    //游戏初始化页面大小

    public static void videoWindowSize(HWebView aWebView, ArgList aArgList) {

        EventBus.post(new JMLiveEvent.VideoWindowSizeEvent(aArgList));
    }

    /**
     * Returns 200 whatever the arguments are.
     */
    public static int getVideoSize(HWebView aWebView, ArgList aArgList) {
        return 200;

    }


    /**
     * 初始化视频
     *
     * @param aWebView
     * @param aArgList
     */
    public static void initVideo(HWebView aWebView, ArgList aArgList) {

        EventBus.post(new JMLiveEvent.VideoInitdataEvent(aArgList));

    }

    /**
     * 关闭游戏房间
     *
     * @param aWebView
     * @param aArgList
     */
    public static void closeVideo(HWebView aWebView, ArgList aArgList) {

        EventBus.post(new JMLiveEvent.CloseVideoEvent(aArgList));

    }


    /**
     * 查看充值
     *
     * @param aWebView
     * @param aArgList
     */
    public static void showRecharge(HWebView aWebView, ArgList aArgList) {
        // Unlike charge, which only posts GoChargeEvent, this opens the pay manager's charge flow
        // directly.
        ServiceLocator.getService(PayModule.class).getPayManager().goCharge(aWebView.getContext());

    }

    /**
     * 获取游戏内剪切板
     *
     * @param aWebView
     * @param aArgList
     */
    public static void getClipboardData(HWebView aWebView, ArgList aArgList) {
        // Uses the top activity from AppInitializer to reach the clipboard service.
        ClipboardManager cmb = (ClipboardManager) AppInitializer.getTopActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        String value = "";
        // An empty clipboard, or a first item that has no text, yields "".
        if (cmb.hasPrimaryClip()) {
            CharSequence text = cmb.getPrimaryClip().getItemAt(0).getText();
            // a clip may hold only a URI or an intent
            value = text != null ? text.toString() : "";
        }
        JSBridge.callbackJS(aWebView, aArgList.getString("callbackId"), value);
    }


    /**
     * 隐藏游戏内返回按钮
     *
     * @param aWebView
     * @param aArgList
     */
    public static void leftButtonSwitchHidden(HWebView aWebView, ArgList aArgList) {

        EventBus.post(new JMLiveEvent.LeftButtonSwitchHiddenEvent(aArgList));
    }

    /**
     * 跳离自动跳入游戏内部
     *
     * @param aWebView
     * @param aArgList
     */
    public static void jumpInternalRoute(HWebView aWebView, ArgList aArgList) {
        EventBus.post(new JMLiveEvent.JumpInternalRouteEvent(aArgList));

    }

    /**
     * 退出游戏
     *
     * @param aWebView
     * @param aArgList
     */
    public static void logoutButtonDidClick(HWebView aWebView, ArgList aArgList) {

        EventBus.post(new JMLiveEvent.LogoutButtonDidClickEvent(aArgList));
    }

    /**
     * 获取玩家信息
     *
     * @param aWebView
     * @param aArgList
     */
    public static void getPlayerData(HWebView aWebView, ArgList aArgList) {
        String callbackId = aArgList.getString("callbackId");
        String pid = aArgList.getString("pid");
        try {
            Gson gson = new Gson();
            // Player data is serialised with Gson and then parsed by org.json, and a parse error
            // is ignored.
            String json = gson.toJson(JMPlayerData.getInstance());
            JSONObject jsonObj = new JSONObject(json);
        } catch (org.json.JSONException ex) {

        }
        // Long.parseLong throws NumberFormatException when pid is missing or not a number.
        EventBus.post(new JMLiveEvent.GetPlayerDataEvent(Long.parseLong(pid)));
    }

    /**
     * 打开浏览器
     *
     * @param aWebView
     * @param aArgList
     */
    public static void openBrowser(HWebView aWebView, ArgList aArgList) {
        EventBus.post(new OpenBrowserEvent(aArgList));
    }

    /**
     * 获取活动次数
     *
     * @param aWebView
     * @param aArgList
     */
    public static void getNumberOfActivities(HWebView aWebView, ArgList aArgList) {
        String callbackId = aArgList.getString("callbackId");
        String activityName = aArgList.getString("activityName");
        boolean isSave = aArgList.getBoolean("isSave");

        // Per-name counter kept in SharedData, starting at 0 when the key is absent.
        int number = SharedData.getInstance().getInt(activityName, 0);
        // The increment happens before the store, so the new value is both saved and returned. For
        // example, a stored 2 with isSave true writes and replies 3, and with isSave false it
        // replies 2.
        if (isSave)
            SharedData.getInstance().putInt(activityName, ++number);

        JSBridge.callbackJS(aWebView, callbackId, number + "");
    }

    /**
     * 保存或读取活动标记
     *
     * @param aWebView
     * @param aArgList
     */
    public static void getMarkOfActivities(HWebView aWebView, ArgList aArgList) {
        String callbackId = aArgList.getString("callbackId");
        String activityName = aArgList.getString("activityName");
        String activityValue = aArgList.getString("activityValue");
        boolean isSave = aArgList.getBoolean("isSave");
        // Saving echoes the given value back to the page. Reading returns the stored string, or ""
        // when none is stored.
        if (isSave)
            SharedData.getInstance().putString(activityName, activityValue);
        else
            activityValue = SharedData.getInstance().getString(activityName, "");

        JSBridge.callbackJS(aWebView, callbackId, activityValue);
    }

    /**
     * 关注或取消关注好友
     */
    public static void sendFollow(HWebView aWebView, ArgList aArgList) {
        Logger.debugMessage("帮助H5关注或取消好友");
        EventBus.post(new JMLiveEvent.HtmlSendFollowEvent(aArgList));
    }

    /**
     * 获取设备ID
     */
    public static void getDeviceID(HWebView aWebView, ArgList aArgList) {
        String deviceId = ServiceLocator.getService(AppSessionProvider.class).getAppBasicMgr().getDeviceInfo().getDeviceId();
        String callback = aArgList.getString("callbackId");
        JSBridge.callbackJS(aWebView, callback, deviceId);
    }

    public static void showPlayerIdLibrary(HWebView aWebView, ArgList aArgList) {
        EventBus.post(new NiceIdEvent());
    }

    /**
     * 购买天使之心
     */
    public static void buyBijou(HWebView aWebView, ArgList aArgList) {
        Logger.debugMessage("购买天使之心");
        EventBus.post(new JMLiveEvent.PlayerPayEvent(aArgList));
    }

    /**
     * 关闭webview
     */
    public static void finishWebView(HWebView aWebView, ArgList aArgList) {
        Logger.debugMessage("finish webview");
        EventBus.post(new JMLiveEvent.FinishWebViewEvent());
    }

    public static void shareForEightChongli(HWebView aWebView, ArgList aArgList) {
        // The share flag is set on the player data singleton before the event is posted.
        JMPlayerData.getInstance().setShare(true);
        EventBus.post(new JMLiveEvent.PaoPaoShareEvent());
    }

    /**
     * 清空当前的历史记录栈
     */
    public static void clearHistory(HWebView aWebView, ArgList aArgList) {
        EventBus.post(new JMLiveEvent.ClearHistoryEvent());
    }

}
