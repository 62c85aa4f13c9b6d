/*
 * Gesture listener in which every callback does nothing and returns false, so subclasses override
 * only the gestures they need.
 */
package com.tellalor.sing.app.room;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

public class EmptyGestureListener implements GestureDetector.OnGestureListener {

    @Override
    public boolean onDown(@Nullable MotionEvent e) {
        // Returning false from onDown tells GestureDetector the gesture was not consumed.
        return false;
    }

    @Override
    public void onShowPress(@Nullable MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(@Nullable MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(@Nullable MotionEvent e) {

    }

    @Override
    public boolean onFling(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

}
