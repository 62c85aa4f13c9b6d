/*
 * ButterKnife binder for JHRankMicDialogFragment: the constructor looks up the dialog's five views
 * in the inflated source by id and assigns them to the fragment's fields, and unbind reverses that
 * by nulling them.
 */
package com.tellalor.sing.app.room.main.operation.rankmic;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JHRankMicDialogFragment_ViewBinding implements Unbinder {
  public JHRankMicDialogFragment target;

  @UiThread
  public JHRankMicDialogFragment_ViewBinding(JHRankMicDialogFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type and names the quoted field in its
    // error.
    target.mTvRankNum = Utils.findRequiredViewAsType(source, R.id.room_tv_rank_num, "field 'mTvRankNum'", TextView.class);
    target.mBtnRank = Utils.findRequiredViewAsType(source, R.id.btn_start_rank_mic, "field 'mBtnRank'", Button.class);
    target.mRankList = Utils.findRequiredViewAsType(source, R.id.lv_rank_mike, "field 'mRankList'", ListView.class);
    target.mRankAdminPerssions = Utils.findRequiredViewAsType(source, R.id.room_llt_rank_admin_permission, "field 'mRankAdminPerssions'", LinearLayout.class);
    target.mClearRankList = Utils.findRequiredViewAsType(source, R.id.room_tv_clear_rank, "field 'mClearRankList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JHRankMicDialogFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling fields marks this binding as used.
    this.target = null;

    target.mTvRankNum = null;
    target.mBtnRank = null;
    target.mRankList = null;
    target.mRankAdminPerssions = null;
    target.mClearRankList = null;
  }
}
