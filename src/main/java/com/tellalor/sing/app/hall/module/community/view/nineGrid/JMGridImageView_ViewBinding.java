/*
 * Butter Knife binding for a JMGridImageView: the constructor fills four view fields from the
 * given root view by id, and unbind nulls them again. A binding object can be unbound only once.
 */
package com.tellalor.sing.app.hall.module.community.view.nineGrid;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.Utils;

public final class JMGridImageView_ViewBinding implements Unbinder {
    public JMGridImageView target;

    @UiThread
    public JMGridImageView_ViewBinding(JMGridImageView target, View view) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent or the view is not an
        // ImageView, so the root layout must contain all four ids.
        target.mImageView = Utils.findRequiredViewAsType(view, R.id.trend_grid_iv, "field 'mImageView'", ImageView.class);
        target.mPlaceIv = Utils.findRequiredViewAsType(view, R.id.trend_grid_place_iv, "field 'mPlaceIv'", ImageView.class);
        target.mGridParentRl = Utils.findRequiredViewAsType(view, R.id.trend_grid_parent_rl, "field 'mGridParentRl'", RelativeLayout.class);
        target.mGifIconIv = Utils.findRequiredViewAsType(view, R.id.trend_grid_gif_iv, "field 'mGifIconIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        JMGridImageView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so a second unbind call sees null and throws
        // "Bindings already cleared." instead of running twice.
        this.target = null;

        target.mImageView = null;
        target.mPlaceIv = null;
        target.mGridParentRl = null;
        target.mGifIconIv = null;
    }
}
