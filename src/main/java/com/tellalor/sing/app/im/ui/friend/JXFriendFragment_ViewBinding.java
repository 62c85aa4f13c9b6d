/*
 * Binds a JXFriendFragment to its layout. Views looked up with findOptionalViewAsType may be
 * absent, and then the field is left null. The three buttons are required, and each one forwards
 * clicks to the fragment's onViewClicked, which gets the clicked view so it can tell them apart.
 * Unbind nulls the fragment's fields and then removes the button listeners.
 */
package com.tellalor.sing.app.im.ui.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class JXFriendFragment_ViewBinding implements Unbinder {
  public JXFriendFragment target;

  /**
   * Kept so that unbind can remove the click listeners these views hold.
   */
  public View allChooseBtnView;

  public View allDeleteBtnView;

  public View backBtnView;

  @UiThread
  public JXFriendFragment_ViewBinding(final JXFriendFragment target, View source) {
    this.target = target;

    // Optional lookups store null when the id is missing from the layout, so the fragment must
    // check these fields before using them.
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.friends_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // A required lookup throws if the button is absent; the description names the click method
    // because the listener needs the view. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.all_choose_btn, "method 'onViewClicked'");
    target.allChooseBtn = Utils.castView(view, R.id.all_choose_btn, "field 'allChooseBtn'", TextView.class);
    allChooseBtnView = view;
    // DebouncingOnClickListener drops clicks until its posted reset runs on the main thread, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_delete_btn, "method 'onViewClicked'");
    target.allDeleteBtn = Utils.castView(view, R.id.all_delete_btn, "field 'allDeleteBtn'", TextView.class);
    allDeleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.deleteLayout = Utils.findOptionalViewAsType(source, R.id.delete_layout, "field 'deleteLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", TextView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.contentLayout = Utils.findOptionalViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.mEmptyImage = Utils.findOptionalViewAsType(source, R.id.empty_image, "field 'mEmptyImage'", ImageView.class);
    target.mEmptyText = Utils.findOptionalViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mEmptyView = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'mEmptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JXFriendFragment target = this.target;
    // target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.allChooseBtn = null;
    target.allDeleteBtn = null;
    target.deleteLayout = null;
    target.back = null;
    target.contentLayout = null;
    target.mEmptyImage = null;
    target.mEmptyText = null;
    target.mEmptyView = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into a
    // fragment whose fields are now null.
    allChooseBtnView.setOnClickListener(null);
    allChooseBtnView = null;
    allDeleteBtnView.setOnClickListener(null);
    allDeleteBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
