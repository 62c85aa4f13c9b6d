/*
 * Generated view binding that finds the top and bottom barrage views in the source view and stores
 * them on the JMBarrageTrack target; unbind() clears both fields so the track stops holding those
 * views.
 */
package com.tellalor.sing.app.gift.track;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tellalor.sing.app.gift.view.JMBarrageView;
import com.dravivo.common.R;

import butterknife.internal.Utils;

public final class JMBarrageTrack_ViewBinding implements Unbinder {
  public JMBarrageTrack target;

  @UiThread
  public JMBarrageTrack_ViewBinding(JMBarrageTrack target, View source) {
    this.target = target;

    target.mBarrageTopView = Utils.findRequiredViewAsType(source, R.id.gift_barrage_top_track_view, "field 'mBarrageTopView'", JMBarrageView.class);
    target.mBarrageBottomView = Utils.findRequiredViewAsType(source, R.id.gift_barrage_bottom_track_view, "field 'mBarrageBottomView'", JMBarrageView.class);
  }

  @Override
  public void unbind() {
    JMBarrageTrack target = this.target;
    // A second unbind() fails here because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarrageTopView = null;
    target.mBarrageBottomView = null;
  }
}
