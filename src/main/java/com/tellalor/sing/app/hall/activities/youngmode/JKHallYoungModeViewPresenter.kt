/*
 * Switches the hall screen between a young-mode view and the normal view in reaction to EventBus
 * events delivered on the main thread. A YoungModelHolder with an open model shows the young-mode
 * view and then adjusts the top web page. A time-limited model refreshes a top IXWebView or opens
 * the web view route with the teenager URL and canLeave false; otherwise a top IXWebView is
 * destroyed. The open flag is saved after each holder that carries a model, and a
 * CloseYoungModeEvent only restores the normal view.
 */
package com.tellalor.sing.app.hall.activities.youngmode

import com.tellalor.sing.app.activitys.webview.IXWebView
import com.tellalor.sing.app.common.uitls.JUYoungModeUtils
import com.dravivo.common.R
import app.model2.CloseYoungModeEvent
import events.YoungModeDataEvent
import app.model2.YoungModelHolder
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmIndexExt
import mvp.BasePresenter
import router.Router
import org.greenrobot.eventbus.Subscribe
import app.web.config.WebUrlProvider

class JKHallYoungModeViewPresenter : BasePresenter<IJLHallYoungModeView>() {
  private fun youngModeH5Function(youngModel: JmIndexExt.JmYoungModel) {
    val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
    // Nothing is refreshed, opened or destroyed without a live top activity, since the route's
    // title string is read from that activity.
    if (activity == null || activity.isFinishing) {
      return;
    }
    Logger.info("hall_log", "" + youngModel);
    if (youngModel.isLimitTime) {
      if (activity is IXWebView) {
        val iXWebView = activity as IXWebView
        iXWebView.refresh();
      } else {
        Router.getInstance().build("/common/webview/XWebViewActivity")
            .withString("title", activity.getString(R.string.young_mode))
            .withString("url", WebUrlProvider.getTeenagerUrl())
            .withBoolean("canLeave", false)
            .navigation();
      }
    } else if (activity is IXWebView) {
      val iXWebView = activity as IXWebView
      iXWebView.destroy();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun youngModeChangeResult(event: YoungModelHolder) {
    Logger.info("hall_log", "YoungModeChangeEvent");
    // A holder without a model ends handling here, leaving the saved young-mode status unchanged.
    if (event.youngModel == null) {
      return;
    }
    if (event.youngModel!!.isOpen) {
      val view = getView();
      if (view != null) {
        view.showYoungModeView(event.youngModel!!);
      }
      youngModeH5Function(event.youngModel!!);
    } else {
      val view = getView();
      if (view != null) {
        view.showNormalView();
      }
    }
    JUYoungModeUtils.saveYoungModeStatus(event.youngModel!!.isOpen);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun youngModeDataEvent(event: YoungModeDataEvent) {
    Logger.info("hall_log", "YoungModeDataEvent,the control view");
    throw java.lang.NullPointerException();

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun youngModeDataEvent(event: CloseYoungModeEvent) {
    Logger.info("hall_log", "CloseYoungModeEvent");
    val view = getView();
    if (view != null) {
      view.showNormalView();
    }
  }
}
