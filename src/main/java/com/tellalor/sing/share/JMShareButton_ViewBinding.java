/*
 * Fills JMShareButton's icon and label fields with views looked up by id in a source view. The
 * lookup fails if either view is absent or of the wrong type, and unbind clears both fields.
 */
package com.tellalor.sing.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JMShareButton_ViewBinding implements Unbinder {
  public JMShareButton target;

  @UiThread
  public JMShareButton_ViewBinding(JMShareButton target, View source) {
    this.target = target;

    target.mIcSharePlatform = Utils.findRequiredViewAsType(source, R.id.ic_share_platform, "field 'mIcSharePlatform'", ImageView.class);
    target.mTvSharePlatform = Utils.findRequiredViewAsType(source, R.id.tv_share_platform, "field 'mTvSharePlatform'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JMShareButton target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any repeated call is caught by the check
    // above.
    this.target = null;

    target.mIcSharePlatform = null;
    target.mTvSharePlatform = null;
  }
}
