/*
 * Formats a chair's charm number for display. The text view is looked up once the layout is
 * inflated, and setCharmValue then writes into it. Values of 1000 or more are shortened to K with
 * one decimal or to M with two decimals. Extra digits are cut off, not rounded.
 */
package com.tellalor.sing.app.room.main.chair;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mvp.BasePresenter;

import com.dalvenix.core.ui.mvp.MVPBaseRelativeLayout;
import com.dravivo.common.R;

/**
 * description: 管理着麦魅力值控件的布局
 */
public class JXChairCharmView extends MVPBaseRelativeLayout {

	/**
	 * Set in onFinishInflate, so setCharmValue must not run before the layout has inflated.
	 */
	private TextView mCharmTv;

	public JXChairCharmView(@NonNull Context context) {
		super(context);
	}

	@Override
	public int getContentViewId() {
		return R.layout.room_view_chair_charm;
	}

	@NonNull
	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	@Override
	public void findView() {

	}

	public int getCharmViewLayoutResId(){
		return R.layout.room_view_chair_charm;
	}

	@Override
	public void setView() {

	}

	@Override
	public void setListener() {

	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		mCharmTv = findViewById(R.id.tv_chair_charm);
	}

	public JXChairCharmView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public JXChairCharmView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private final static float ONE_K = 1000;
	private final static float ONE_M = 1000000;

	public void setCharmValue(int charmValue) {
		// Anything below 1000, including negatives, falls through to the plain number at the end.
		if (charmValue >= ONE_K) {
			if (charmValue >= ONE_M) {
				// Example: 2345678 gives "2.345678", so the cut at two places after the point
				// yields "2.34M". 5000000 gives "5.0", which has one decimal, and yields "5.0M".
				String charmValueM = String.valueOf(charmValue * 1.0f / ONE_M);
				int pointIndex = charmValueM.indexOf(".");
				String subPoint = charmValueM.substring(pointIndex + 1);
				int endIndex = 0;
				if (subPoint.length() >= 2) {
					endIndex = pointIndex + 1 + 2;
				} else {
					endIndex = pointIndex + 1 + subPoint.length();
				}
				String format = charmValueM.substring(0, endIndex);
				mCharmTv.setText(format + "M");
			} else {
				// Example: 1234 gives "1.234", which is cut to "1.2K". 1000 gives "1.0K".
				String charmValueK = String.valueOf(charmValue * 1.0f / ONE_K);
				int pointIndex = charmValueK.indexOf(".");
				String subPoint = charmValueK.substring(pointIndex + 1);
				int endIndex = 0;
				if (subPoint.length() >= 1) {
					endIndex = pointIndex + 1 + 1;
				} else {
					endIndex = pointIndex + 1 + subPoint.length();
				}
				String format = charmValueK.substring(0, endIndex);
				mCharmTv.setText(format + "K");
			}
		} else {
			mCharmTv.setText("" + charmValue);
		}
	}


}
