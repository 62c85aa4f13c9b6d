// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, JitPack only), written from its callers: an
// ImageView that reports taps on its photo (OnPhotoTapListener, position as fractions of the photo).
// Pinch zoom and panning are not modelled.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private OnPhotoTapListener photoTapListener;
    private final GestureDetector tapDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return onTap(e.getX(), e.getY());
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /**
     * Only single taps on the photo are acted on. Unlike the library's PhotoView, pinch and double
     * tap neither zoom nor pan the image here, and a tap outside the photo reaches no listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return tapDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private boolean onTap(float x, float y) {
        Drawable d = getDrawable();
        if (photoTapListener == null || d == null) {
            return false;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        Matrix m = new Matrix(getImageMatrix());
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        m.mapRect(rect);
        if (!rect.contains(x, y) || rect.width() <= 0 || rect.height() <= 0) {
            return false;
        }
        photoTapListener.onPhotoTap(this, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        return true;
    }
}
