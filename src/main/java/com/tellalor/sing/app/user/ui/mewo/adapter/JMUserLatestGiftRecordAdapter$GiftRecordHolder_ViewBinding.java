/*
 * Generated ButterKnife binding for GiftRecordHolder: the constructor looks up ten views by id in
 * the inflated gift-record layout and stores them in the holder's public fields. unbind hands the
 * fields back as null and drops its reference to the holder. It is picked by BaseViewHolder2's
 * ButterKnife.bind call, because its name is the holder's class name plus _ViewBinding.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JMUserLatestGiftRecordAdapter$GiftRecordHolder_ViewBinding implements Unbinder {
  public JMUserLatestGiftRecordAdapter.GiftRecordHolder target;

  @UiThread
  public JMUserLatestGiftRecordAdapter$GiftRecordHolder_ViewBinding(
      JMUserLatestGiftRecordAdapter.GiftRecordHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted field name only goes
    // into that error message.
    target.mIvSendAvatar = Utils.findRequiredViewAsType(source, R.id.iv_send_avatar, "field 'mIvSendAvatar'", ImageView.class);
    target.mTvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'mTvSendName'", TextView.class);
    target.mIvSendSex = Utils.findRequiredViewAsType(source, R.id.iv_send_sex, "field 'mIvSendSex'", ImageView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mTvSend'", TextView.class);
    target.mIvGetAvatar = Utils.findRequiredViewAsType(source, R.id.iv_get_avatar, "field 'mIvGetAvatar'", ImageView.class);
    target.mIvGetSex = Utils.findRequiredViewAsType(source, R.id.iv_get_sex, "field 'mIvGetSex'", ImageView.class);
    target.mTvGetName = Utils.findRequiredViewAsType(source, R.id.tv_get_name, "field 'mTvGetName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    target.mTvRecordMore = Utils.findRequiredViewAsType(source, R.id.tv_record_more, "field 'mTvRecordMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JMUserLatestGiftRecordAdapter.GiftRecordHolder target = this.target;
    // Unbinding twice fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSendAvatar = null;
    target.mTvSendName = null;
    target.mIvSendSex = null;
    target.mTvSend = null;
    target.mIvGetAvatar = null;
    target.mIvGetSex = null;
    target.mTvGetName = null;
    target.mTvNumber = null;
    target.mIvGift = null;
    target.mTvRecordMore = null;
  }
}
