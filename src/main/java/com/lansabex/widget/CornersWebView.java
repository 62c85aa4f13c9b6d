package com.lansabex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * An HWebView drawn with rounded corners; the radii are set in pixels, top-left, top-right,
 * bottom-right, bottom-left.
 */
public class CornersWebView extends HWebView {
    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public CornersWebView(Context context) {
        super(context);
    }

    public CornersWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornersWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        radii[0] = radii[1] = leftTop;
        radii[2] = radii[3] = rightTop;
        radii[4] = radii[5] = rightBottom;
        radii[6] = radii[7] = leftBottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The page scrolls inside the view, so the clip follows the visible area.
        rect.set(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
