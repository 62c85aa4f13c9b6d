/*
 * Fills nine view fields of a JKRankStarTopOneLayout, among them a PrivilegeHeadView and the gift
 * LinearLayout, from id lookups under the source view, and nulls the same nine on unbind. The
 * class is final, and unbind throws if it is called after the bindings are cleared.
 */
package com.tellalor.sing.app.hall.rank.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tellalor.sing.widget.privilege.PrivilegeHeadView;
import com.dravivo.common.R;

import butterknife.internal.Utils;

public final class JKRankStarTopOneLayout_ViewBinding implements Unbinder {
    public JKRankStarTopOneLayout target;

    @UiThread
    public JKRankStarTopOneLayout_ViewBinding(JKRankStarTopOneLayout target, View source) {
        this.target = target;

        // Lookups run in order and each throws on a missing id or a wrong view type; fields
        // assigned before a failing lookup stay set.
        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
        target.mPrivilegeHeadView = Utils.findRequiredViewAsType(source, R.id.privilegeHeadView, "field 'mPrivilegeHeadView'", PrivilegeHeadView.class);
        target.mStarImage = Utils.findRequiredViewAsType(source, R.id.star_image, "field 'mStarImage'", ImageView.class);
        target.mIvOrderLevel = Utils.findRequiredViewAsType(source, R.id.iv_order_level_image, "field 'mIvOrderLevel'", ImageView.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
        // The gift area is looked up as a LinearLayout, so the layout must declare
        // rank_gift_linearlayout as one.
        target.mRankGiftLinearlayout = Utils.findRequiredViewAsType(source, R.id.rank_gift_linearlayout, "field 'mRankGiftLinearlayout'", LinearLayout.class);
        target.mDecText = Utils.findRequiredViewAsType(source, R.id.dec_text, "field 'mDecText'", TextView.class);
        target.imvNationalFlag = Utils.findRequiredViewAsType(source, R.id.imvNationalFlag, "field 'imvNationalFlag'", ImageView.class);
        target.mRankingChairIV = Utils.findRequiredViewAsType(source, R.id.iv_ranking_chair, "field 'mRankingChairIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        JKRankStarTopOneLayout target = this.target;
        // Because target is nulled before the fields, a second call fails here rather than
        // touching the view again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadImage = null;
        target.mPrivilegeHeadView = null;
        target.mStarImage = null;
        target.mIvOrderLevel = null;
        target.mNameText = null;
        target.mRankGiftLinearlayout = null;
        target.mDecText = null;
        target.imvNationalFlag = null;
        target.mRankingChairIV = null;
    }
}
