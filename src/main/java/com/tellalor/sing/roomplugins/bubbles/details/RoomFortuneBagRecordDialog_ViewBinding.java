/*
 * Butter Knife binding that wires a RoomFortuneBagRecordDialog to its inflated view. The
 * constructor looks up the indicator and the ViewPager, then points two close views at
 * onCloseDialog through debounced click listeners. unbind reverses all of this and may run only
 * once; a second call throws IllegalStateException.
 */
package com.tellalor.sing.roomplugins.bubbles.details;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.tellalor.sing.widget.indicateView.JMMagicIndicator;
import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class RoomFortuneBagRecordDialog_ViewBinding implements Unbinder {
  public RoomFortuneBagRecordDialog target;

  public View viewCloseDialogBtn;

  public View viewCloseContainer;

  @UiThread
  public RoomFortuneBagRecordDialog_ViewBinding(RoomFortuneBagRecordDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // type, so the layout must contain both views.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.bubble_details_indicate, "field 'mIndicator'", JMMagicIndicator.class);
    target.mPage = Utils.findRequiredViewAsType(source, R.id.bubble_details_viewpager, "field 'mPage'", ViewPager.class);
    // The close button and the close container both call the same onCloseDialog, so either view
    // triggers the same handler.
    view = Utils.findRequiredView(source, R.id.closeDialogBtn, "method 'onCloseDialog'");
    viewCloseDialogBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeContainer, "method 'onCloseDialog'");
    viewCloseContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCloseDialog();
      }
    });
  }

  @Override
  public void unbind() {
    RoomFortuneBagRecordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.mIndicator = null;
    target.mPage = null;

    // Removing the listeners drops the anonymous classes' captured references to the dialog.
    viewCloseDialogBtn.setOnClickListener(null);
    viewCloseDialogBtn = null;
    viewCloseContainer.setOnClickListener(null);
    viewCloseContainer = null;
  }
}
