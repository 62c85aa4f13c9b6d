/*
 * Binds JTRoomToolBarView's annotated fields and its report click. The constructor looks up the
 * network area, share and menu views as required views and wires the report icon to onReportRoom
 * through a debounced listener. unbind clears those fields and the listener and may run only once.
 */
package com.tellalor.sing.app.room.main.toolbar;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JTRoomToolBarView_ViewBinding implements Unbinder {
  public JTRoomToolBarView target;

  public View reportView;

  @UiThread
  public JTRoomToolBarView_ViewBinding(JTRoomToolBarView target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing from source, naming the field or method in
    // the message.
    target.mNetArea = Utils.findRequiredView(source, R.id.llt_network_area, "field 'mNetArea'");
    target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.ibt_share, "field 'mBtnShare'", ImageButton.class);
    target.mMenuSetting = Utils.findRequiredViewAsType(source, R.id.ibt_menu, "field 'mMenuSetting'", ImageButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_room_report, "method 'onReportRoom'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReportRoom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JTRoomToolBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already " +
        "cleared.");
    this.target = null;

    target.mNetArea = null;
    target.mBtnShare = null;
    target.mMenuSetting = null;

    // Removing the listener drops the anonymous listener's reference to the target view.
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
