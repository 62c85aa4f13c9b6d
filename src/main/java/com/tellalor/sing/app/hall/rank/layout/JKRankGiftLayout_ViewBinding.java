/*
 * Fills the eight view fields of a JKRankGiftLayout by looking up each id under the given source
 * view, and clears them again on unbind. The constructor runs when ButterKnife.bind is called from
 * initView, and unbind may run only once.
 */
package com.tellalor.sing.app.hall.rank.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JKRankGiftLayout_ViewBinding implements Unbinder {
  public JKRankGiftLayout target;

  @UiThread
  public JKRankGiftLayout_ViewBinding(JKRankGiftLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, so the
    // inflated layout must contain all eight ids.
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
    target.mChampionImage = Utils.findRequiredViewAsType(source, R.id.champion_image, "field 'mChampionImage'", ImageView.class);
    target.mRankNo = Utils.findRequiredViewAsType(source, R.id.rank_no, "field 'mRankNo'", ImageView.class);
    target.mStarImage = Utils.findRequiredViewAsType(source, R.id.star_image, "field 'mStarImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
    target.mDecText = Utils.findRequiredViewAsType(source, R.id.dec_text, "field 'mDecText'", TextView.class);
    target.mRankGiftImageView = Utils.findRequiredViewAsType(source, R.id.rank_gift_imageview, "field 'mRankGiftImageView'", ImageView.class);
    target.mRankGiftNum = Utils.findRequiredViewAsType(source, R.id.rank_gift_num, "field 'mRankGiftNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JKRankGiftLayout target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImage = null;
    target.mChampionImage = null;
    target.mRankNo = null;
    target.mStarImage = null;
    target.mNameText = null;
    target.mDecText = null;
    target.mRankGiftImageView = null;
    target.mRankGiftNum = null;
  }
}
