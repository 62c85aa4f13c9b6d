/*
 * Draws a spinner of twelve rounded bars around the centre, fading from faint to full alpha, and
 * turns it in 30° steps while its ValueAnimator runs. start registers this object as the update
 * listener. Each update snaps the angle and calls invalidateSelf, and draw applies that angle.
 * stop removes the listeners, so a later start can add this object again.
 */
package drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public LoadingDrawable() {
        // Counts from 30 to 3600 degrees over 10 s and restarts forever, which is ten full turns
        // per cycle, one per second. A null interpolator makes the count linear.
        animator = ValueAnimator.ofInt(30, 30 * 120);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public int rotation = 0;
    public Path path = new Path();
    public ValueAnimator animator;

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();

        // Half the bar thickness, never below 1: width 44 gives 2.
        float radius = Math.max(1, width / 22f);
        if (cachedWidth != width || cachedHeight != height) {

            path.reset();
            // One bar lies right of centre, from width - 5r to width - r, with a circle at each
            // end of the rectangle giving it a capsule shape.
            path.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            path.addRect(width - radius * 5, height / 2f - radius, width - radius, height / 2f + radius, Path.Direction.CW);
            path.addCircle(width - radius * 5, height / 2f, radius, Path.Direction.CW);

            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.save();
        canvas.rotate(rotation, width / 2f, height / 2f);
        int baseAlpha = paint.getAlpha();
        // Rotating 30° before each of 12 draws covers the full 360°. Alpha climbs from 5/16 to
        // 16/16 of the base, so with a base of 255 the first bar gets 79 and the last gets 255.
        for (int i = 0; i < 12; i++) {
            paint.setAlpha(baseAlpha * (5 + i) / 16);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }
        // Puts back the alpha set through setAlpha, because the loop overwrote it on the shared
        // paint.
        paint.setAlpha(baseAlpha);
        canvas.restore();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the value to a multiple of 30: 95 becomes 90.
        rotation = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The guard keeps this object from being added as a listener twice while the animator is
        // already running.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

}
