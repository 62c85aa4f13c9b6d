/*
 * Runs a once-per-second text countdown for resending a verification code. Each run() lowers
 * mRemainingSecond, shows it through a formatted string resource and reposts itself after 1000 ms.
 * When the count is already zero, reset() restores mOriginalText and re-enables the view. Removing
 * callbacks on detach stops the loop along with the view.
 */
package com.tellalor.sing.login.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.tellalor.sing.login.R;

/**
 * 重发验证码倒计时
 */
public final class CountdownView extends AppCompatTextView implements Runnable {

    public int mTotalTime = 60;
    public int mRemainingSecond;
    public CharSequence mOriginalText;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void reset() {
        mRemainingSecond = 0;
        setText(mOriginalText);
        setEnabled(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void run() {
        if (mRemainingSecond == 0) {
            reset();
            return;
        }

        // Decrementing before display means a start of 3 shows 2, 1 and 0, and the following tick
        // resets.
        mRemainingSecond--;
        setText(String.format(getContext().getString(R.string.login_guide_resend_verify_code_later), mRemainingSecond));
        postDelayed(this, 1000);
    }

    public void setTotalTime(int totalTime) {
        this.mTotalTime = totalTime;
    }

}
