/*
 * Shared string keys for web view screen options and for route paths under "/common/webview/". The
 * interface fields are implicitly public static final. Companion repeats every constant with the
 * same name and value as plain static fields, so either spelling gives the same string. A value
 * changed in only one of the two places would make senders and readers use different keys.
 */
package com.tellalor.sing.app.activitys.webview;

public interface JMWebViewConstans {
  /**
   * Option keys, some in camel case and some in upper case. The exact text matters to anyone who
   * reads the option back.
   */
  String DARK_MODE = "DARK_MODE";
  String IS_SHOW_TOOLBAR = "isShowToolbar";
  String IS_SHOW_TOOLBAR_BACKGROUND = "isShowToolbarBackground";
  String IS_SHOW_BACK_BTN = "isShowBackBtn";
  String CLEAR_CACHE_AND_COOKIE = "CLEAR_CACHE_AND_COOKIE";
  String CAN_LEAVE = "canLeave";

  String TITLE = "title";
  String URL = "url";
  String CONTENT = "content";
  String BG_COLOR = "BG_COLOR";
  String THUMB = "thumb";
  String SHARE_TITLE = "shareTitle";
  String SHARE_URL = "shareUrl";
  String SHARE_TYPE = "shareType";
  String ROUTER_PATH = "ROUTER_PATH";


  /**
   * Route paths for web view screens and dialogs.
   */
  String WebViewFragment = "/common/webview/WebViewFragment";
  String UnionWebViewFragment = "/common/webview/UnionWebViewFragment";
  String UnionActivity = "/common/webview/UnionActivity";
  String HalfH5WebViewDialog = "/common/webview/HalfH5WebViewDialog";
  String FirstRechargeDialog = "/common/webview/FirstRechargeDialog";
  /**
   * An option key, not a route, even though it sits among the paths.
   */
  String DIALOG_HEIGHT = "dialogHeight";

  String XWebViewDialogFragment = "/common/webview/XWebViewDialogFragment";
  String XWebViewActivity = "/common/webview/XWebViewActivity";

  /**
   * This must stay in step with the fields above, entry for entry.
   */
  final class Companion {

    public static final String DARK_MODE = "DARK_MODE";
    public static final String IS_SHOW_TOOLBAR = "isShowToolbar";
    public static final String IS_SHOW_TOOLBAR_BACKGROUND = "isShowToolbarBackground";
    public static final String IS_SHOW_BACK_BTN = "isShowBackBtn";
    public static final String CLEAR_CACHE_AND_COOKIE = "CLEAR_CACHE_AND_COOKIE";
    public static final String CAN_LEAVE = "canLeave";
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String CONTENT = "content";
    public static final String BG_COLOR = "BG_COLOR";
    public static final String THUMB = "thumb";
    public static final String SHARE_TITLE = "shareTitle";
    public static final String SHARE_URL = "shareUrl";
    public static final String SHARE_TYPE = "shareType";
    public static final String ROUTER_PATH = "ROUTER_PATH";


    public static final String WebViewFragment = "/common/webview/WebViewFragment";
    public static final String UnionWebViewFragment = "/common/webview/UnionWebViewFragment";
    public static final String UnionActivity = "/common/webview/UnionActivity";
    public static final String HalfH5WebViewDialog = "/common/webview/HalfH5WebViewDialog";
    public static final String FirstRechargeDialog = "/common/webview/FirstRechargeDialog";
    public static final String DIALOG_HEIGHT = "dialogHeight";

    public static final String XWebViewDialogFragment = "/common/webview/XWebViewDialogFragment";
    public static final String XWebViewActivity = "/common/webview/XWebViewActivity";

    /**
     * The private constructor prevents instances, so the class only holds constants.
     */
    private Companion() {}
  }
}
