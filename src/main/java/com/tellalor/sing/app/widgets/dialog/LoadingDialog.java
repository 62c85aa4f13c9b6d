/*
 * Loading dialog that the user cannot cancel and that puts no dimming behind itself. It shows a
 * message next to an image that spins continuously. onUpdate binds the views and starts the
 * rotation, and dismiss stops it before closing.
 */
package com.tellalor.sing.app.widgets.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravivo.common.R;

public class LoadingDialog extends BaseDialog {
    public TextView messageView;
    public ImageView loadImage;
    public String message;
    public ObjectAnimator rotateAnimator;

    public LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.change_loading_layout;
    }

    /**
     * Can be called repeatedly: the animator is cancelled if running and then dropped, so a later
     * call does nothing.
     */
    public final void cancelAnimation() {
        if (rotateAnimator != null) {
            if (rotateAnimator.isRunning()) {
                rotateAnimator.cancel();
            }
            rotateAnimator = null;
        }
    }

    @Override
    public void dismiss() {
        cancelAnimation();
        super.dismiss();
    }

    @Override
    public void onUpdate(ViewHelper vh) {
        setCancelable(false);//返回键不取消
        setCanceledOnTouchOutside(false);//触摸遮罩不消失
        Window window = getWindow();
        // Without a window the method stops here, so no views are bound and no animation starts.
        if (window == null) return;
        this.loadImage = vh.getView(R.id.load_img);
        messageView = vh.getView(R.id.dialog_text);
        // 设置提示信息
        messageView.setText(this.message);
        WindowManager.LayoutParams windowLp = window.getAttributes();
        // 0 removes the darkening of the screen behind the dialog.
        windowLp.dimAmount = 0.0f;
        window.setAttributes(windowLp);
        //开启动画效果
        rotateAnimator = ObjectAnimator.ofFloat(loadImage, "rotation", -90, 270f);
        // Going from -90 to 270 degrees is one full turn, so the image turns once every 1500 ms at
        // constant speed and repeats until cancelled.
        rotateAnimator.setDuration(1500);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
    }
}
