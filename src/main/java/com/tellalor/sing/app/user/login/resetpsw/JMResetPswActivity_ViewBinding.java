/*
 * Looks up each required view in source, assigns it to the activity's field, and keeps each
 * clickable view so its listener can be removed later. A required-view lookup fails with an
 * exception naming the field or method when its id is missing from the layout. After unbind() the
 * activity's view fields are null, and a second unbind() throws because target is already cleared.
 */
package com.tellalor.sing.app.user.login.resetpsw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of JMResetPswActivity and wires its three click handlers; unbind() undoes all of it.
 */
public class JMResetPswActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind() is detected.
   */
  public JMResetPswActivity target;

  public View nextStepView;

  public View eyeView;

  public View backView;

  @UiThread
  public JMResetPswActivity_ViewBinding(final JMResetPswActivity target, View source) {
    this.target = target;

    View view;
    target.mResetPsw = Utils.findRequiredViewAsType(source, R.id.user_edt_reset_psw, "field \'mResetPsw\'", EditText.class);
    target.mResetPswAgain = Utils.findRequiredViewAsType(source, R.id.user_edt_reset_psw_again, "field \'mResetPswAgain\'", EditText.class);
    // One view backs both the field and the click handler, and it is kept in nextStepView so unbind()
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.user_tv_reset_next_step, "field \'mResetNextStep\' and method \'nextStep\'");
    target.mResetNextStep = Utils.castView(view, R.id.user_tv_reset_next_step, "field \'mResetNextStep\'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_iv_reset_psw_eye, "field \'mResetPswEye\' and method \'pswOpenOrHiden\'");
    target.mResetPswEye = Utils.castView(view, R.id.user_iv_reset_psw_eye, "field \'mResetPswEye\'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pswOpenOrHiden(p0);
      }
    });
    // The back button has a click handler but no field on the activity, so its only reference is
    // backView.
    view = Utils.findRequiredView(source, R.id.iv_id_back, "method \'backFinish\'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backFinish(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JMResetPswActivity target = this.target;
    // Throws on a second call instead of touching the views again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mResetPsw = null;
    target.mResetPswAgain = null;
    target.mResetNextStep = null;
    target.mResetPswEye = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
