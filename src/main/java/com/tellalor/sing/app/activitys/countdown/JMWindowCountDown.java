/*
 * Plays the mNewYearText image sequence in a system overlay window rather than a Toast. start must
 * run first: it stores the WindowManager in mWM, builds wrap-content overlay params, inflates the
 * countdown view and hands all of these to showNewYearText. A 1.8 s CountDownTimer then swaps the
 * image about every 200 ms, adding the view only once. On finish it shows frame 9 for 6 s and then
 * removes the view. While the app is in the background, frames are skipped, and the final step
 * removes any view still attached.
 */
package com.tellalor.sing.app.activitys.countdown;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.init.AppEnv;

import com.dravivo.common.R;

import app.core.AppLifeCycleHelper;

import app.log.Logger;

/**
 * @descName 适用于手机系统桌面的倒计时
 * @use 小米机型的系统弹窗实现 需单独处理权限
 */
public class JMWindowCountDown {
    private WindowManager mWM;
    private int[] mNewYearText;
    /**
     * Frame index, starting at 0 for each instance and advanced after every shown frame.
     */
    private int mIndex;

    public JMWindowCountDown(int[] newYearText) {
        mNewYearText = newYearText;
    }

    private void showNewYearText(View view, final ImageView mImageView, final WindowManager.LayoutParams params) {
        new CountDownTimer(1800, 200) {

            @Override
            public void onFinish() {
                Logger.infoMessage(" countDown Test  onFinish: ");
                mIndex = 9;
                startShowText(true);
            }

            @Override
            public void onTick(long mill) {
                Logger.infoMessage(" countDown Test  mill: " + mill / 100);
                startShowText(false);
            }

            private void startShowText(boolean isLast) {
                /** 应用处于后台 则无法弹出*/
                if (AppLifeCycleHelper.isInBackground()) {
                    // Only the final step removes the view, so a sequence cut short by going to
                    // the background still clears the overlay at the end.
                    if (isLast && view.getParent() != null) {
                        mWM.removeViewImmediate(view);
                    }
                    return;
                }
                if (isLast) {
                    mIndex = 9;
                    // Index 9 is the held final frame, so the array needs at least ten entries;
                    // showToastDelay sets the same frame again.
                    mImageView.setImageResource(mNewYearText[mIndex]);
                    showToastDelay(view, mImageView,6000);
                } else {
                    mImageView.setImageResource(mNewYearText[mIndex]);
                    // The parent check keeps the view from being added to the window manager a
                    // second time on later ticks.
                    if (view.getParent() == null) {
                        mWM.addView(view, params);
                    }
                }
                mIndex++;
            }

            private void showToastDelay(View popupView, final ImageView popupImage, final int delayMillis) {
                popupImage.setImageResource(mNewYearText[9]);
                if (popupView.getParent() == null) {
                    mWM.addView(popupView, params);
                }
                // Removes the overlay after delayMillis (6000 here); the parent check skips
                // removal if the view is already detached.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (popupView.getParent() != null) {
                            mWM.removeViewImmediate(popupView);
                        }
                    }
                }, delayMillis);
            }
        }.start();
    }


    public void start() {
        mWM = (WindowManager) AppEnv.getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        // API 26+ gets TYPE_APPLICATION_OVERLAY, API 25 gets TYPE_PHONE and lower levels get TYPE_TOAST.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        params.setTitle("Toast");
        // Keeps the screen on while shown and lets touches and focus go to whatever is underneath.
        params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        View view = LayoutInflater.from(AppEnv.getContext()).inflate(R.layout.countdown_dialog, null);
        ImageView mImageView = (ImageView) view.findViewById(R.id.countdown_image);
        showNewYearText(view, mImageView, params);
    }

}
