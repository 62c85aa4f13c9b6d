/*
 * Binds JGPeopleManageFragment's nav bar, back button and title views by id in the ButterKnife
 * style. The constructor fills the fields and keeps the back view, and unbind nulls them again and
 * may run only once.
 */
package com.tellalor.sing.app.im.ui.people;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivo.common.R;

public final class JGPeopleManageFragment_ViewBinding  implements Unbinder {
	public JGPeopleManageFragment target;

	public View btnBackView;


	@UiThread
	public JGPeopleManageFragment_ViewBinding(final JGPeopleManageFragment target, View view) {
		this.target = target;
		target.tabLayout = Utils.findRequiredViewAsType(view, R.id.common_nav_rl, "field 'tabLayout'", RelativeLayout.class);
		View btnBack = Utils.findRequiredView(view, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
		target.mBtnBack = Utils.castView(btnBack, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
		this.btnBackView = btnBack;
		// Debounced, so rapid repeat taps reach onViewClicked once.
		btnBack.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
		target.mTextView = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'mTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		JGPeopleManageFragment target = this.target;
		// Throws on a second unbind instead of clearing twice.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.tabLayout = null;
			target.mBtnBack = null;
			target.mTextView = null;
			// Drops the listener so the back view stops referencing the fragment.
			this.btnBackView.setOnClickListener(null);
			this.btnBackView = null;
		}
	}
}
