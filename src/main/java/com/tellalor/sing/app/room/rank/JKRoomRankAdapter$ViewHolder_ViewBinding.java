/*
 * Binds the nine child views of a rank list row to the public fields of a
 * JKRoomRankAdapter.ViewHolder and later releases them. The constructor looks up each view by
 * resource id inside the row view, checks its type and stores it on the holder; unbind clears the
 * holder and the stored reference so the pair can be unbound only once.
 */
package com.tellalor.sing.app.room.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravivo.common.R;

public class JKRoomRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a second unbind call is detected.
   */
  public JKRoomRankAdapter.ViewHolder target;

  @UiThread
  public JKRoomRankAdapter$ViewHolder_ViewBinding(JKRoomRankAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // has a different type, so the row layout must contain all nine ids.
    target.mRankTV = Utils.findRequiredViewAsType(source, R.id.rank_TV, "field 'mRankTV'", TextView.class);
    target.mRankPhoto = Utils.findRequiredViewAsType(source, R.id.rank_photo, "field 'mRankPhoto'", ImageView.class);
    target.mRankName = Utils.findRequiredViewAsType(source, R.id.rank_name, "field 'mRankName'", TextView.class);
    target.mRankGoldNum = Utils.findRequiredViewAsType(source, R.id.rank_gold_number, "field 'mRankGoldNum'", TextView.class);
    target.mRankGrade = Utils.findRequiredViewAsType(source, R.id.rank_grade, "field 'mRankGrade'", ImageView.class);
    target.mRankSex = Utils.findRequiredViewAsType(source, R.id.rank_sex, "field 'mRankSex'", ImageView.class);
    target.mRankDes = Utils.findRequiredViewAsType(source, R.id.rank_text, "field 'mRankDes'", TextView.class);
    target.rankNumberValue = Utils.findRequiredViewAsType(source, R.id.rank_gold_number_value, "field 'rankNumberValue'", TextView.class);
    target.rankNumberBg = Utils.findRequiredViewAsType(source, R.id.rank_gold_number_bg, "field 'rankNumberBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JKRoomRankAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankTV = null;
    target.mRankPhoto = null;
    target.mRankName = null;
    target.mRankGoldNum = null;
    target.mRankGrade = null;
    target.mRankSex = null;
    target.mRankDes = null;
    target.rankNumberValue = null;
    target.rankNumberBg = null;
  }
}
