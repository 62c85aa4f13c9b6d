/*
 * Detects the soft keyboard on every global layout of the activity's content view, by measuring
 * how far the view's height reaches below the bottom of the visible window frame. A difference
 * above a threshold of 80 dp is taken as the keyboard's height, and anything up to the threshold
 * as no keyboard. Only changes between shown and hidden reach the KeyboardListener. Nothing is
 * reported until attach is called and a listener is set.
 */
package com.tellalor.sing.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.display2.DensityUtil;

import app.log.Logger;

/**
 * This listener will tell you whether the soft keyboard is currently displayed
 * and the size of the keyboard.
 */
public class KeyboardHelper {
    public boolean keyboardShowing;
    
    /**
     * Computed once and shared by all instances, with 0 meaning not yet computed.
     */
    public static int cachedThreshold = 0;
    
    public static int getKeyboardThreshold(Context context) {
        if (cachedThreshold == 0) {
            cachedThreshold = DensityUtil.dp2px(80.0F);
        }
        return cachedThreshold;
    }

    private void checkKeyboardHeight(final Activity activity) {
        final View parentView = activity.findViewById(android.R.id.content);
        Rect r = new Rect();
        parentView.getWindowVisibleDisplayFrame(r);
        int screenHeight = parentView.getHeight();
        // Gives the height below the visible frame's bottom. A view 2000 px tall whose frame ends
        // at 1200 gives 800, which exceeds the threshold and is reported as an 800 px keyboard.
        int heightDifference = screenHeight - r.bottom;

        final int keyboardHeight;
        if (heightDifference <= getKeyboardThreshold(activity)) {
            keyboardHeight = 0;
        } else {
            keyboardHeight = heightDifference ;
        }

        notifyKeyboardState(keyboardHeight) ;
    }

    public void attach(Activity activity) {
        Logger.info("KeyboardHelper","attach KeyboardHelper");
        View parentView = activity.findViewById(android.R.id.content);
        ViewTreeObserver observer = parentView.getViewTreeObserver();
        // Each call adds a further layout listener to the content view's tree.
        observer.addOnGlobalLayoutListener(() -> checkKeyboardHeight(activity));
    }
 
    public final void notifyKeyboardState(int keyboardHeight) {
        // keyboardShowing starts false, so an initial hidden state is not reported. Size changes
        // while the keyboard stays shown do not notify either.
        boolean isKeyboardShowing = (keyboardHeight > 0);
        // 键盘状态变化
        if (keyboardShowing != isKeyboardShowing) {
            Logger.infoFormatted("KeyboardHelper","isKeyboardShowing:%b,keyboardHeight: %d",isKeyboardShowing,keyboardHeight);
            if (null != listener) {
                if (isKeyboardShowing) {
                    listener.onKeyboardShown(keyboardHeight);
                } else {
                    listener.onKeyboardHidden();
                }
            }
        }
        // Updated after the callbacks, so a listener that reads keyboardShowing still sees the
        // previous state.
        keyboardShowing = isKeyboardShowing;
    }
 
    public interface KeyboardListener {
        void onKeyboardHidden();
        /**
         * @param keyboardSize int 键盘像素高度
         */
        void onKeyboardShown(int keyboardSize);
    }
 
    public KeyboardListener listener = null;

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

}
