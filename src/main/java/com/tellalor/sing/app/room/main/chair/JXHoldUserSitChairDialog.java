/*
 * Dialog where the user types a user id to place that user on the chair at chairPosition. Butter
 * Knife binds the views and click handlers in setView, and the keyboard opens shortly after the
 * view is created. The dialog registers with the event bus in findView and unregisters in
 * onDestroyView. While registered, an IntNamePair event shows its name as a message and an
 * IntHolder event closes the dialog.
 */
package com.tellalor.sing.app.room.main.chair;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mvp.BasePresenter;

import com.dalvenix.core.ui.Prompt;
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;
import com.tellalor.sing.app.common.uitls.SoftKeyboardUtil;
import com.tellalor.sing.service.room.RoomComponentProvider;
import app.value.holder.IntHolder;
import com.tellalor.sing.service.room.basicmgr.IntNamePair;
import com.tellalor.sing.util.TextUtil;
import com.dravivo.common.R;

import app.service.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import event.EventBus;

// 手动按位，在指定位置
public class JXHoldUserSitChairDialog extends MVPBaseDialogFragment {
	/**
	 * Optional callback, run from onDismiss before the base dismissal.
	 */
	public OnDismissListener dismissListener;

	@BindView(R.id.room_btn_hold_confirm)
	public View mBtnConfirm;
	@BindView(R.id.room_edt_hod_user_id)
	public EditText mEdtUserId;
	@BindView(R.id.room_chair_hold_tv_explain)
	public TextView mHoldUserResult;

	/**
	 * Closes the dialog without state checks and hides the keyboard for the id field.
	 */
	@OnClick(R.id.room_chair_flt_cancel_hold)
	public void cancelHoldUser(View v) {
		JXHoldUserSitChairDialog.this.dismissAllowingStateLoss();
		SoftKeyboardUtil.setKeyboardVisible(mEdtUserId, false);
	}

	/**
	 * Target chair index handed to holdUserSitChair. The caller must set it before the user
	 * confirms.
	 */
	public int chairPosition;

	@OnClick(R.id.room_btn_hold_confirm)
	public void holdUser(View v) {
		// Surrounding spaces are trimmed, so input made only of spaces counts as empty.
		String userId = mEdtUserId.getText().toString().trim();
		if (TextUtil.isNotEmpty(userId)) {
			// Non-numeric or out-of-range input makes Long.parseLong throw. That exception, and
			// any thrown by the service chain, ends in the same "enter a correct id" prompt.
			try {
				ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getChairCtrl().holdUserSitChair(Long.parseLong(userId), chairPosition);
			} catch (Exception e) {
				Prompt.showDefault("请输入正确的id");
			}
		} else {
			Prompt.showDefault("id不能为空");
		}
	}

	@Override
	public int getContentViewId() {
		return R.layout.room_dialog_hold_user_sitchair;
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	@Override
	public void initBefore() {

	}

	@Override
	public void findView() {
		EventBus.register(this);
	}

	@Override
	public void setView() {
		ButterKnife.bind(this, mContentView);
	}

	@Override
	public void setListener() {

	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Opening the keyboard 500 ms after view creation gives the field time to be laid out
		// before it takes focus.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				SoftKeyboardUtil.setKeyboardVisible(mEdtUserId, true);
			}
		}, 500);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.unregister(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null) {
			Window window = getDialog().getWindow();
			if (window != null) {
				// A transparent window background lets the layout's own shape show without the
				// default dialog frame.
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (dismissListener != null) {
			dismissListener.onDismiss();
		}
		super.onDismiss(dialog);
	}

	/**
	 * Both handlers share one name. EventBus picks the handler by parameter type, and this one
	 * shows the pair's name in the result text.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSitChairFailEvent(final IntNamePair event) {
		mHoldUserResult.setVisibility(View.VISIBLE);
		mHoldUserResult.setText(event.getName());
	}

	/**
	 * Any IntHolder event posted while the dialog is registered closes it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSitChairFailEvent(final IntHolder event) {
		dismissAllowingStateLoss();
	}


	public interface OnDismissListener {
		void onDismiss();
	}
}
