/*
 * Binding class that ButterKnife.bind uses for JMBlackGoldContainerLayout: the constructor looks
 * up each bound view by id within the source view and assigns it to the matching target field, and
 * unbind clears those fields again.
 */
package com.tellalor.sing.app.gift.gifteffect.blackgold;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dravivo.common.R;

public class JMBlackGoldContainerLayout_ViewBinding implements Unbinder {
  public JMBlackGoldContainerLayout target;

  @UiThread
  public JMBlackGoldContainerLayout_ViewBinding(JMBlackGoldContainerLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view is of another
    // type; the quoted field name goes into that error message.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", FrameLayout.class);
    target.mFlBlackGold = Utils.findRequiredViewAsType(source, R.id.fl_black_gold, "field 'mFlBlackGold'", FrameLayout.class);
    target.mIvGiver = Utils.findRequiredViewAsType(source, R.id.iv_giver, "field 'mIvGiver'", ImageView.class);
    target.mIvRecipient = Utils.findRequiredViewAsType(source, R.id.iv_recipient, "field 'mIvRecipient'", ImageView.class);
    target.mTvYouandme = Utils.findRequiredViewAsType(source, R.id.tv_youandme, "field 'mTvYouandme'", TextView.class);
    target.mGiverName = Utils.findRequiredViewAsType(source, R.id.giver_name, "field 'mGiverName'", TextView.class);
    target.mRecipientName = Utils.findRequiredViewAsType(source, R.id.recipient_name, "field 'mRecipientName'", TextView.class);
    target.mLlBlackGoldPicture = Utils.findRequiredViewAsType(source, R.id.ll_black_gold_picture, "field 'mLlBlackGoldPicture'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JMBlackGoldContainerLayout target = this.target;
    // unbind may run only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mFlBlackGold = null;
    target.mIvGiver = null;
    target.mIvRecipient = null;
    target.mTvYouandme = null;
    target.mGiverName = null;
    target.mRecipientName = null;
    target.mLlBlackGoldPicture = null;
  }
}
