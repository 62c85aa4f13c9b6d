/*
 * Runs a countdown in seconds and shows each second's digit image from mNewYearNum in a centered
 * custom Toast. When the countdown ends, it plays a short sequence of mNewYearText images. start
 * drives a CountDownTimer whose ticks and finish call showCountDown, and mPreToast is shared so
 * each new toast cancels the previous one. On Xiaomi devices the text sequence goes to
 * JMWindowCountDown, which draws it in an overlay window instead. On other devices showNewYearText
 * flips frames about every 200 ms and then holds the last frame with repeated toasts.
 */
package com.tellalor.sing.app.activitys.countdown;

import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.init.AppEnv;

import com.dravivo.common.R;

import java.util.Timer;
import java.util.TimerTask;

import app.log.Logger;

/**
 * @descName 新年倒计时
 * 正常弹topat  小米单独处理  包含在系统桌面的权限
 */
public class JMNewCountDown {

    /**
     * Last toast shown by any path here; it is cancelled before the next one is created so only
     * one countdown image is on screen.
     */
    private Toast mPreToast;
    /**
     * Next mNewYearText frame index, shared by the text-sequence callbacks; nothing here resets it
     * to 0, so a repeat sequence continues from its current value.
     */
    private int mIndex;
    private int[] mNewYearNum = new int[0];

    private int[] mNewYearText = new int[0];

    /**
     * 展示一个图片
     *
     * @param isShowNewText 是否展示新春文本
     */
    private void showCountDown(boolean isShowNewText, long senconds) {
        // No frames are filled in, so there is nothing to show and nothing to index.
        if ((isShowNewText ? mNewYearText : mNewYearNum).length == 0) {
            return;
        }
        View view = LayoutInflater.from(AppEnv.getContext()).inflate(R.layout.countdown_dialog, null);
        ImageView mImageView = (ImageView) view.findViewById(R.id.countdown_image);
        Logger.infoMessage("countDown  senconds: " + senconds);
        /**只显示一个*/
        if (mPreToast != null) {
            mPreToast.cancel();
        }
        Toast mToast = new Toast(AppEnv.getContext());
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mPreToast = mToast;
        /**小米机型，需要单独处理悬浮窗*/
        if (isShowNewText) {
            String brand = Build.MANUFACTURER;
            if ("Xiaomi".equals(brand)) {
                new JMWindowCountDown(mNewYearText).start();
            } else {
                showNewYearText(view, mImageView);
            }
        } else {
            // Clamps the seconds to the last digit frame: with 10 frames, 12 seconds shows frame 9
            // and 3 seconds shows frame 3. The -1 from onFinish never reaches here because that
            // call takes the text branch.
            int eachNumber = senconds >= mNewYearNum.length ? mNewYearNum.length - 1 : (int) senconds;
            mImageView.setImageResource(mNewYearNum[eachNumber]);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setView(view);
            mToast.show();
        }
    }

    /**
     * 新年文案显示
     */
    private void showNewYearText(View view, ImageView mImageView) {
        // Ticks roughly every 200 ms over 1.8 s, showing successive frames from mIndex; onFinish
        // then forces frame 9, so mNewYearText needs at least ten entries.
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
                if (mPreToast != null) {
                    mPreToast.cancel();
                }
                Toast mToast = new Toast(AppEnv.getContext());
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mPreToast = mToast;
                if (isLast) {
                    mIndex = 9;
                    mImageView.setImageResource(mNewYearText[mIndex]);
                    mToast.setView(view);
                    mToast.setDuration(Toast.LENGTH_LONG);
                    // Holds the final frame for 6 s, longer than one LENGTH_LONG toast, by showing
                    // it repeatedly.
                    showToastDelay(mToast, 6000);
                } else {
                    mImageView.setImageResource(mNewYearText[mIndex]);
                    mToast.setDuration(Toast.LENGTH_LONG);
                    mToast.setView(view);
                    mToast.show();
                }
                mIndex++;
            }
        }.start();
    }

    /**
     * Shows the toast at once and again every 2 s on a Timer thread, while a Handler on the
     * calling thread's looper cancels both the toast and the timer after toastTime ms; 6000 ms
     * gives shows at about 0, 2 and 4 s.
     */
    public void showToastDelay(Toast toast, long toastTime) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 2 * 1000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, toastTime);
    }

    /**
     * @param time 剩余时间 单位 s
     */
    public void start(long time) {
        Logger.infoMessage("countDown  start time: " + time);
        new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onFinish() {
                showCountDown(true, -1);
                Logger.infoMessage("countDown  start finish  100");
            }

            @Override
            public void onTick(long senconds) {
                // Remaining milliseconds become whole seconds by integer division, e.g. 4999 ms
                // gives 4.
                senconds = senconds / 1000;
                Logger.infoMessage("countDown  start senconds: " + senconds);
                showCountDown(false, senconds);
            }
        }.start();
        // Shows the frame for the full time right away, without waiting for the timer's first
        // tick.
        showCountDown(false,time);
    }
}
