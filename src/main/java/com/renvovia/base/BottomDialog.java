/*
 * Base dialog fragment that shows its content anchored to the bottom of the screen at full width.
 * It has no dim layer and sits on a configurable background. Subclasses supply the layout and view
 * setup, and onStart sizes the window from the height-to-width ratio.
 */
package com.renvovia.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.tellalor.sing.base.R;

import app.log.Logger;
import app.display2.DensityUtil;

import org.jetbrains.annotations.Nullable;

public abstract class BottomDialog extends BaseDialogFragment {
    /**
     * 重写这个方法用于背景样式
     */
    public int getBackgroundDrawableResId() {
        return R.drawable.common_bottom_dialog_bg;
    }

    /**
     * @return 高度/宽度 的比例
     */
    public float getHeightWidthRatio() {
        // Zero or less means wrap content, and 1 or more fills the screen. Values between give
        // ratio times screen width, so 0.5 on a 1080 px wide screen gives 540 px.
        return 0;
    }

    @Override
    public abstract int getLayout();

    @Override
    public void initVariable(@Nullable Bundle savedInstanceState) {
        // Applies the GeneralDialog theme with the normal style before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.GeneralDialog);
    }

    @Override
    public abstract void initViewAndData();

    @Override
    public void onStart() {
        // Any failure here, including in super.onStart, is caught and only its message is logged,
        // so errors never propagate from onStart.
        try {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams wlp = window.getAttributes();
                    wlp.gravity = Gravity.BOTTOM;
                    wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    if (getHeightWidthRatio() > 0) {
                        if (getHeightWidthRatio() >= 1) {//全屏
                            wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        } else {
                            wlp.height = (int) (getHeightWidthRatio() * DensityUtil.getScreenWidth());
                        }
                    } else {
                        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    // Removes the dimmed backdrop so content behind stays at full brightness.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setBackgroundDrawable(getResources().getDrawable(getBackgroundDrawableResId()));
                }
            }
        } catch (Exception e) {
            Logger.errorMessage(e.getMessage());
        }
    }
}
