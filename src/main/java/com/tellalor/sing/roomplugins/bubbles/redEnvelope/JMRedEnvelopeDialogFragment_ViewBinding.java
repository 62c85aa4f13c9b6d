/*
 * Butter Knife binding that stores the bubble_close_iv view on a JMRedEnvelopeDialogFragment and
 * routes its debounced clicks to onCloseDialog. unbind clears the field and the listener and
 * throws IllegalStateException on a second call.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class JMRedEnvelopeDialogFragment_ViewBinding implements Unbinder {
  public JMRedEnvelopeDialogFragment target;

  public View viewBubbleCloseIv;

  @UiThread
  public JMRedEnvelopeDialogFragment_ViewBinding(JMRedEnvelopeDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bubble_close_iv, "field 'bubble_close_iv' and method 'onCloseDialog'");
    // The same view is kept in two places: on the target as a field, and here so unbind can still
    // remove its listener after the target's field is nulled.
    target.bubble_close_iv = view;
    viewBubbleCloseIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseDialog();
      }
    });
  }

  @Override
  public void unbind() {
    JMRedEnvelopeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubble_close_iv = null;

    viewBubbleCloseIv.setOnClickListener(null);
    viewBubbleCloseIv = null;
  }
}
