/*
 * One animated element on a surface. It is sized through init and drawn with a canvas and paint.
 * It reports to an optional ISurfaceCallback, says whether it is still running and may consume
 * touch events.
 */
package com.tellalor.sing.roomplugins.bubbles.anim;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IJMElement {
    void init(int width, int height);
    void draw(@NotNull Canvas canvas, @NotNull Paint paint);
    void setSurfaceCallback(@Nullable ISurfaceCallback callback);
    boolean isRunning();
    boolean onTouch(@Nullable MotionEvent event);
}
