// Stand-in for XPopup's BottomPopupView (com.github.li-xiaojun:XPopup, JitPack only), written from its
// caller (PlayTypeDlg): a popup view that, when first shown (attached to a window), inflates its
// content layout (getImplLayoutId) and calls onCreate; dismiss() takes it off the screen and calls
// onDestroy.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends FrameLayout {
    private boolean created;

    public BottomPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void onDestroy() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (created) {
            created = false;
            removeAllViews();
            onDestroy();
        }
    }
}
