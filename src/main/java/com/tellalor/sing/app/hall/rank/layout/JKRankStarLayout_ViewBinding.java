/*
 * Fills nine view fields of a JKRankStarLayout, among them a PrivilegeHeadView, by looking up ids
 * under the given source view, and nulls them all on unbind. target is stored before the lookups
 * so that unbind can later reach the same object, and unbind may run only once.
 */
package com.tellalor.sing.app.hall.rank.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tellalor.sing.widget.privilege.PrivilegeHeadView;
import com.dravivo.common.R;

import butterknife.internal.Utils;

public final class JKRankStarLayout_ViewBinding implements Unbinder {
  public JKRankStarLayout target;

  @UiThread
  public JKRankStarLayout_ViewBinding(JKRankStarLayout target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent under source or the found view is not of the given
    // class, so the layout must hold all nine ids with matching types.
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
    target.mPrivilegeHeadView = Utils.findRequiredViewAsType(source, R.id.privilegeHeadView, "field 'mPrivilegeHeadView'", PrivilegeHeadView.class);
    target.mStarImage = Utils.findRequiredViewAsType(source, R.id.star_image, "field 'mStarImage'", ImageView.class);
    target.mIvOrderLevel = Utils.findRequiredViewAsType(source, R.id.iv_order_level_image, "field 'mIvOrderLevel'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
    target.mDecText = Utils.findRequiredViewAsType(source, R.id.dec_text, "field 'mDecText'", TextView.class);
    target.imvNationalFlag = Utils.findRequiredViewAsType(source, R.id.imvNationalFlag, "field 'imvNationalFlag'", ImageView.class);
    target.mRankingBgIV = Utils.findRequiredViewAsType(source, R.id.iv_ranking_bg, "field 'mRankingBgIV'", ImageView.class);
    target.mRankingChairIV = Utils.findRequiredViewAsType(source, R.id.iv_ranking_chair, "field 'mRankingChairIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    JKRankStarLayout target = this.target;
    // Nulling this.target before the fields makes any later unbind throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImage = null;
    target.mPrivilegeHeadView = null;
    target.mStarImage = null;
    target.mIvOrderLevel = null;
    target.mNameText = null;
    target.mDecText = null;
    target.imvNationalFlag = null;
    target.mRankingBgIV = null;
    target.mRankingChairIV = null;
  }
}
