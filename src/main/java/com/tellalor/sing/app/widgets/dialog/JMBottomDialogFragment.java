/*
 * Bottom-anchored dialog base: the subclass's layout is inflated into a ViewHelper, filled by
 * onUpdate, and its root becomes the content view, while the window gravity is set to BOTTOM.
 */
package com.tellalor.sing.app.widgets.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public abstract class JMBottomDialogFragment<T extends JMBottomDialogFragment<T>> extends JMBaseDialogFragment implements DialogLayoutCallback {

    public JMBottomDialogFragment() {
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // dialogHolder is kept on the base so subclass code can reach the views after onUpdate.
        dialogHolder = new ViewHelper(getActivity(), container, getLayoutResId());
        onUpdate(dialogHolder);
        return dialogHolder.getRootView();
    }

    @Override
    public void applyWindowParams(Window window, WindowManager.LayoutParams wlp) {
        wlp.gravity = Gravity.BOTTOM;
    }

}
