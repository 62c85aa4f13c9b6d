/*
 * Three matrices drive the drawing: baseMatrix fits the picture into the view, zoomMatrix holds
 * the user's zoom and pan in view coordinates, and drawMatrix is their product, which the
 * ImageView draws with. Gestures change only zoomMatrix, and each change goes through applyMatrix,
 * which keeps the picture in place and pushes drawMatrix. baseMatrix is rebuilt whenever the
 * picture or the view size changes.
 */
package com.tellalor.sing.app.common.photo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView for looking at a picture: it shows the whole image centred, and once enable() is
 * called it can be pinched to zoom (1x to 4x), dragged while zoomed and double-tapped to switch
 * between 1x and 2x. A plain tap still reaches the click listener.
 */
public class JMPhotoView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    /**
     * Only uniform scales and translations are applied to it, so its MSCALE_X entry is the current
     * zoom factor.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean zoomEnabled;

    public JMPhotoView(Context context) {
        this(context, null);
    }

    public JMPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The placement is done entirely through setImageMatrix, which ImageView honours only
        // under MATRIX.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // The product is clamped to the 1x to 4x range; from 3.5x with a factor of 1.5,
                // 5.25 becomes 4.
                float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
                // The factor is recomputed so the zoom lands exactly on the clamped value: 4 / 3.5
                // ≈ 1.143 in the example above.
                factor = target / current;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x there is nothing to pan; applyMatrix would re-centre the picture anyway.
                if (currentScale() <= 1f) {
                    return false;
                }
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x goes back to 1x; at 1x it jumps to 2x around the tapped point.
                if (currentScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.setScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onTouchEvent consumes every event while zooming is on, so click listeners fire
                // only through this call.
                return performClick();
            }
        });
    }

    /** Turns zooming on; until then the view only shows the picture. */
    public void enable() {
        zoomEnabled = true;
    }

    /**
     * Also drops any current zoom and redraws at the fitted 1x view.
     */
    public void disable() {
        zoomEnabled = false;
        zoomMatrix.reset();
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomMatrix == null) {
            // Called by ImageView's constructor for android:src, before the fields exist;
            // onSizeChanged fits the picture later.
            return;
        }
        // A new picture always starts at 1x.
        zoomMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        // Both detectors see every event; the scale detector runs first, so a pinch is applied
        // before any scroll from the same event.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed, a pager around the view must not take the drag.
            getParent().requestDisallowInterceptTouchEvent(currentScale() > 1f);
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /** The picture fitted and centred in the view, as FIT_CENTER would show it. */
    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        // Before layout, or for a drawable without an intrinsic size, baseMatrix stays identity.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(
                    new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh),
                    Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float currentScale() {
        // Reads the scale from the matrix instead of a field, so it stays correct after reset() or
        // setScale().
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Keeps a zoomed picture covering the view (no empty border is dragged in), then draws it. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float vw = getWidth() - getPaddingLeft() - getPaddingRight();
            float vh = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // Narrower than the view: centre it; in a 1000-wide view, an 800-wide picture at left
            // 50 gets dx = 100 − 50 = 50. Wider: close any gap at an edge, so a left of 20 gets dx
            // = −20.
            if (rect.width() <= vw) {
                dx = (vw - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < vw) {
                dx = vw - rect.right;
            }
            if (rect.height() <= vh) {
                dy = (vh - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < vh) {
                dy = vh - rect.bottom;
            }
            if (dx != 0 || dy != 0) {
                // The correction goes into zoomMatrix too, so the next gesture starts from the
                // corrected position.
                zoomMatrix.postTranslate(dx, dy);
                drawMatrix.postTranslate(dx, dy);
            }
        }
        setImageMatrix(drawMatrix);
    }
}
