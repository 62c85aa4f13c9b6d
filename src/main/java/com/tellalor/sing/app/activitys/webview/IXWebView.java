/*
 * Contract for a web view host: reload the page, tear it down, and react to a completed recharge.
 */
package com.tellalor.sing.app.activitys.webview;

public interface IXWebView {

  /** 刷新页面 */
  void refresh();

  /** 销毁页面 */
  void destroy();


  /**
   * 充值成功
   */
  void onAssetsRechargeSuccess();
}
