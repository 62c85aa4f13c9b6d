/*
 * Butter Knife binding for JXHoldUserSitChairDialog. The constructor finds the three fields in the
 * source view and adds debounced click listeners on confirm and cancel. unbind reverses that once.
 */
package com.tellalor.sing.app.room.main.chair;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravivo.common.R;

public class JXHoldUserSitChairDialog_ViewBinding implements Unbinder {
	/**
	 * Holds the dialog until unbind. A null value marks the bindings as already cleared.
	 */
	public JXHoldUserSitChairDialog target;

	/**
	 * Views are kept here so unbind can remove their click listeners.
	 */
	public View holdConfirmView;
	public View cancelHoldView;

	@UiThread
	public JXHoldUserSitChairDialog_ViewBinding(final JXHoldUserSitChairDialog target, View source) {
		this.target = target;

		View view;
		// If a required view is missing from the layout, findRequiredView fails, and the
		// description string names the field and method involved.
		view = Utils.findRequiredView(source, R.id.room_btn_hold_confirm, "field 'mBtnConfirm' and method 'holdUser'");
		target.mBtnConfirm = view;
		holdConfirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.holdUser(p0);
			}
		});
		target.mEdtUserId = Utils.findRequiredViewAsType(source, R.id.room_edt_hod_user_id, "field 'mEdtUserId'", EditText.class);
		target.mHoldUserResult = Utils.findRequiredViewAsType(source, R.id.room_chair_hold_tv_explain, "field 'mHoldUserResult'", TextView.class);
		// The cancel view is bound to a method only, so no dialog field receives it.
		view = Utils.findRequiredView(source, R.id.room_chair_flt_cancel_hold, "method 'cancelHoldUser'");
		cancelHoldView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cancelHoldUser(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// A second call to unbind throws instead of silently repeating the cleanup.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			JXHoldUserSitChairDialog target = this.target;
			// target is cleared first, so the null check above catches any later call.
			this.target = null;

			target.mBtnConfirm = null;
			target.mEdtUserId = null;
			target.mHoldUserResult = null;

			holdConfirmView.setOnClickListener(null);
			holdConfirmView = null;
			cancelHoldView.setOnClickListener(null);
			cancelHoldView = null;
		}
	}
}
