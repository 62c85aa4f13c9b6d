/*
 * Shows toasts in two ways. showShort, showFormatted and showToast build a plain system Toast on
 * the caller's thread. showLong, showLongAlt, showLegacy and showCustom post to the main thread,
 * inflate a custom layout and apply the static style fields. They also keep a weak reference to
 * that toast, so the next custom toast cancels it first.
 */
package com.tellalor.sing.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dravivo.common.R;

import java.lang.ref.WeakReference;

public class ToastUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly so a finished toast can be collected; only toasts from showCustom are recorded
     * here.
     */
    public static WeakReference<Toast> lastToast;
    public static int gravity = Gravity.CENTER;
    public static int xOffset = 0;
    public static int yOffset = 0;
    /**
     * A textColor of -0x1000001 means the layout's own text color is kept.
     */
    public static int tintColor = -0x1000001;
    public static int iconSize = -1;
    public static int textColor = -0x1000001;
    public static int textSize = 15;

    public static void cancelLast() {
        // The reference is cleared only while its toast is still alive. A collected toast leaves
        // the stale reference for setLastToast to replace.
        if (lastToast != null) {
            Toast toast = lastToast.get();
            if (toast != null) {
                toast.cancel();
                lastToast = null;
            }
        }
    }

    public ToastUtils() {
    }

    public static void showShort(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLong(@NonNull Context context, CharSequence text) {
        showCustom(context, text, Toast.LENGTH_LONG, -1);
    }

    @Deprecated
    public static void showLegacy(@NonNull Context context, CharSequence text) {
        // A duration of 0 equals Toast.LENGTH_SHORT.
        showCustom(context, text, 0, -1);
    }

    public static void showFormatted(Context context, String format, Object... args) {
        showToast(context, String.format(format, args), Toast.LENGTH_SHORT);
    }

    public static void showLongAlt(@NonNull Context context, CharSequence text) {
        showCustom(context, text, Toast.LENGTH_LONG, -1);
    }

    public static void showCustom(final Context context, final CharSequence text, final int duration, final int iconRes) {
        // Posting lets callers use this from any thread; the context has to stay usable until the
        // runnable runs on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                cancelLast();
                Toast toast = Toast.makeText(context, "", duration);
                toast.setText(text);
                View v = LayoutInflater.from(context).inflate(R.layout.transient_notification, null);
                // The custom view has to be set before the lookups below, because they search
                // toast.getView().
                toast.setView(v);
                setLastToast(new WeakReference<>(toast));

                TextView tv = toast.getView().findViewById(R.id.message);
                if (!TextUtils.isEmpty(text)) {
                    tv.setText(text);
                }

                ImageView iv = toast.getView().findViewById(R.id.iv_toast);
                // -1 means no icon; any other value shows the icon, overriding the layout's
                // visibility.
                if (-1 != iconRes) {
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageResource(iconRes);
                }

                if (getTextColor() != -0x1000001) {
                    tv.setTextColor(getTextColor());
                }
                if (ToastUtils.getTextSize() != -1) {
                    tv.setTextSize(ToastUtils.getTextSize());
                }
                // With the defaults (CENTER, 0, 0) this condition holds, so the toast is centered.
                // It is skipped only when all three fields are -1.
                if (ToastUtils.getGravity() != -1 || ToastUtils.getXOffset() != -1 || ToastUtils.getYOffset() != -1) {
                    toast.setGravity(ToastUtils.getGravity(), ToastUtils.getXOffset(), ToastUtils.getYOffset());
                }
                toast.show();
            }
        });
    }

    public static WeakReference setLastToast(WeakReference lastToast) {
        ToastUtils.lastToast = lastToast;
        return lastToast;
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        // Runs on the caller's thread, which needs a Looper for Toast.makeText. It is not recorded
        // in lastToast, so cancelLast never cancels it.
        Toast toast = Toast.makeText(context, "", duration);
        toast.setText(text);
        toast.show();
    }

    public static int getTextColor() {
        return textColor;
    }

    public static int getTextSize() {
        return textSize;
    }

    public static int getGravity() {
        return gravity;
    }

    public static int getXOffset() {
        return xOffset;
    }

    public static int getYOffset() {
        return yOffset;
    }
}
