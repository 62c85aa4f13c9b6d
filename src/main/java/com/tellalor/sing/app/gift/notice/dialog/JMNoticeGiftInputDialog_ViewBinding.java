/*
 * Fills the gift-notice input dialog's eight view fields from a root view and wires the send and
 * close views to the dialog's handlers. unbind nulls those fields and removes both listeners. A
 * missing id makes the constructor throw, and the message names the field. Only one unbind call is
 * allowed per binding.
 */
package com.tellalor.sing.app.gift.notice.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class JMNoticeGiftInputDialog_ViewBinding implements Unbinder {
  public JMNoticeGiftInputDialog target;

  public View sendView;

  public View closeView;

  /**
   * Must run on the UI thread. The source view must contain all eight ids.
   */
  @UiThread
  public JMNoticeGiftInputDialog_ViewBinding(final JMNoticeGiftInputDialog target, View source) {
    this.target = target;

    View view;
    target.mBackgroundIv = Utils.findRequiredViewAsType(source, R.id.gift_notice_bg_iv, "field 'mBackgroundIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gift_notice_send_iv, "field 'mSendIv' and method 'onSendNoticeGift'");
    target.mSendIv = Utils.castView(view, R.id.gift_notice_send_iv, "field 'mSendIv'", ImageView.class);
    // Saved so that unbind can remove this listener.
    sendView = view;
    // A double tap within the debounce window calls onSendNoticeGift only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendNoticeGift();
      }
    });
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.gift_notice_content_et, "field 'mContentEt'", EditText.class);
    target.mContentCountTv = Utils.findRequiredViewAsType(source, R.id.gift_notice_count_tv, "field 'mContentCountTv'", TextView.class);
    target.mGiftLogoIv = Utils.findRequiredViewAsType(source, R.id.gift_notice_logo_iv, "field 'mGiftLogoIv'", ImageView.class);
    target.mGiftNameTv = Utils.findRequiredViewAsType(source, R.id.gift_notice_name_tv, "field 'mGiftNameTv'", TextView.class);
    target.mNoticeTitleTv = Utils.findRequiredViewAsType(source, R.id.gift_notice_title_tv, "field 'mNoticeTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_notice_close_iv, "field 'gift_notice_close_iv' and method 'onCloseDialog'");
    // The close view is stored as found, with no cast.
    target.gift_notice_close_iv = view;
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseDialog();
      }
    });
  }

  @Override
  public void unbind() {
    JMNoticeGiftInputDialog target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundIv = null;
    target.mSendIv = null;
    target.mContentEt = null;
    target.mContentCountTv = null;
    target.mGiftLogoIv = null;
    target.mGiftNameTv = null;
    target.mNoticeTitleTv = null;
    target.gift_notice_close_iv = null;

    // Both anonymous listeners hold a reference to the dialog. Removing them stops the views from
    // holding on to it.
    sendView.setOnClickListener(null);
    sendView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
