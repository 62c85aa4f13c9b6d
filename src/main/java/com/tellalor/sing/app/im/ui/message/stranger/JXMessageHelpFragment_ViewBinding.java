/*
 * Binds JXMessageHelpFragment's fields to views by resource id and wires the back button click, in
 * the ButterKnife binding style. The constructor fills the fragment's fields and keeps the back
 * view; unbind reverses this and may run only once.
 */
package com.tellalor.sing.app.im.ui.message.stranger;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravivo.common.R;

public final class JXMessageHelpFragment_ViewBinding implements Unbinder {

	public JXMessageHelpFragment target;

	public View btnBackView;

	@UiThread
	public JXMessageHelpFragment_ViewBinding(final JXMessageHelpFragment target, View view) {
		this.target = target;
		// findRequiredViewAsType throws when the id is missing or the view has another type, so a
		// layout change shows up at bind time.
		target.tabLayout = Utils.findRequiredViewAsType(view, R.id.common_nav_rl, "field 'tabLayout'", RelativeLayout.class);
		target.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);

		View btnBack = Utils.findRequiredView(view, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
		target.mBtnBack = Utils.castView(btnBack, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
		this.btnBackView = btnBack;
		// The debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst.
		btnBack.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked();
			}
		});
		target.mTextView = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'mTextView'", TextView.class);
		target.menuImg = Utils.findRequiredViewAsType(view, R.id.menu_img, "field 'menuImg'", ImageView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.im_msg_help_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.im_msg_help_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		JXMessageHelpFragment target = this.target;
		// A second unbind throws rather than passing silently.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.tabLayout = null;
			target.emptyView = null;
			target.mBtnBack = null;
			target.mTextView = null;
			target.menuImg = null;
			target.mRefreshLayout = null;
			target.mRecyclerView = null;
			// Removes the listener so the view no longer holds the fragment through it.
			this.btnBackView.setOnClickListener(null);
			this.btnBackView = null;
		}
	}
}
