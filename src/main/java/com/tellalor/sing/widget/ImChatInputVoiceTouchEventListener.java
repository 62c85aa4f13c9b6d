/*
 * Single-method callback that hands its implementer a non-null MotionEvent.
 */
package com.tellalor.sing.widget;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public interface ImChatInputVoiceTouchEventListener {
    public void onVoiceBtnTouchEvent(@NotNull MotionEvent event);
}
