/*
 * Binds JMAreaActivity's views by id and routes back and save clicks to its onViewClicked. The
 * constructor looks up each required view and fails when one is missing or of the wrong type.
 * unbind clears the fields and listeners, and throws if it is called a second time.
 */
package com.tellalor.sing.app.user.ui.personal.area;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tellalor.sing.app.widgets.view.JMSwitchButton;
import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JMAreaActivity_ViewBinding implements Unbinder {
  public JMAreaActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  public View backView;
  public View saveView;

  @UiThread
  public JMAreaActivity_ViewBinding(JMAreaActivity activity, View source) {
    this.target = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
    activity.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
    this.backView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'mToolbarText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarSave, "field 'mBtnSave' and method 'onViewClicked'");
    activity.mBtnSave = Utils.castView(view, R.id.toolbarSave, "field 'mBtnSave'", TextView.class);
    this.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mTxtArea = Utils.findRequiredViewAsType(source, R.id.txtArea, "field 'mTxtArea'", TextView.class);
    activity.mSwitchPlayer = Utils.findRequiredViewAsType(source, R.id.switchPlayer, "field 'mSwitchPlayer'", JMSwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JMAreaActivity activity = this.target;
    // A second unbind finds target already null and throws, so bindings cannot be cleared twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    activity.mBtnBack = null;
    activity.mToolbarText = null;
    activity.mBtnSave = null;
    activity.mTxtArea = null;
    activity.mSwitchPlayer = null;

    this.backView.setOnClickListener(null);
    this.backView = null;
    this.saveView.setOnClickListener(null);
    this.saveView = null;
  }
}
