/*
 * Blocking loading spinner. onUpdate makes the dialog non-cancelable, clears the background dim
 * and starts an endlessly repeating rotation on the progress image. dismiss stops that animation
 * before closing, and a back press closes the dialog only when dismissOnBack is set.
 */
package com.tellalor.sing.app.widgets.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.dravivo.common.R;

public class ProgressDialog2 extends BaseDialog {
    public ImageView loadingImage;
    public boolean dismissOnBack = false;

    public ObjectAnimator animator;

    public final void stopAnimation() {
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            // Setting the animator to null makes repeat calls do nothing, and the next onUpdate
            // creates a fresh animator.
            animator = null;
        }
    }


    public ProgressDialog2(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        stopAnimation();
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        // onUpdate calls setCancelable(false), so the framework's back handling does not cancel
        // the dialog; dismissOnBack is what lets back close it.
        super.onBackPressed();
        if (dismissOnBack) {
            dismiss();
        }
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Without a window, no image is bound and no animation starts.
        if (window == null) {
            return;
        }
        loadingImage = (ImageView) helper.getView(R.id.progress_load_img);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //设置窗口外背景去暗
        layoutParams.dimAmount = 0f;
        window.setAttributes(layoutParams);

        // Rotating from -90 to 270 is one full turn every 1500 ms, and linear interpolation keeps
        // the speed at a constant 240 degrees per second.
        animator = ObjectAnimator.ofFloat(loadingImage, "rotation", -90f, 270f);
        animator.setDuration(1500);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
    }


    public void setDismissOnBack(boolean dismissOnBack) {
        this.dismissOnBack = dismissOnBack;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_progress;
    }
}
