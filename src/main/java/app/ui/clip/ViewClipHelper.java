/*
 * Clips a ViewGroup to a shape from a PathFactory by painting over its content with a Porter-Duff
 * paint. attach picks the transfer mode and layer type, onLayout and invalidatePath mark the shape
 * stale, and draw rebuilds it lazily before painting. Up to API 27 the clip path is drawn with
 * DST_IN, keeping only pixels inside it; on later versions the view rectangle minus the clip path
 * is drawn with DST_OUT, erasing everything outside.
 */
package app.ui.clip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

public class ViewClipHelper {
    public final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    public PorterDuffXfermode keepXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public final Path clipPath = new Path();
    public final Path outlinePath = new Path();
    public PathHolder pathHolder = new PathHolder();
    public boolean needsUpdate = true;

    public boolean enabled;
    public View view;

    public ViewClipHelper() {
        clipPaint.setAntiAlias(true);
        // Under DST_IN and DST_OUT only alpha matters, so blue just supplies an opaque source.
        clipPaint.setColor(Color.BLUE);
        clipPaint.setStyle(Paint.Style.FILL);
        clipPaint.setStrokeWidth(1);
    }

    public final void updatePath(int width, int height) {
        outlinePath.reset();
        // The outline uses the view's own size, while the clip path uses the width and height
        // passed in, which draw takes from the canvas.
        outlinePath.addRect(0, 0, 1F * getView().getWidth(), 1F * getView().getHeight(), Path.Direction.CW);

        // With a zero or negative size the clip path keeps its old shape and the outline stays the
        // full rectangle.
        if (width > 0 && height > 0) {
            pathHolder.rebuild(width, height);

            clipPath.reset();
            clipPath.set(pathHolder.getPath());

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                outlinePath.op(clipPath, Path.Op.DIFFERENCE);
            }
            if (ViewCompat.getElevation(getView()) > 0) {
                // Setting the current provider again makes the view recompute its outline, keeping
                // any shadow in step with the new shape.
                try {
                    // 重新设置Provider
                    getView().setOutlineProvider(getView().getOutlineProvider());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        getView().postInvalidate();
    }

    public void draw(Canvas canvas) {
        if (!shouldClip()) {
            return;
        }

        // updatePath posts another invalidate, but the flag is cleared by then, so that redraw
        // does not rebuild again.
        if (needsUpdate) {
            updatePath(canvas.getWidth(), canvas.getHeight());
            needsUpdate = false;
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            canvas.drawPath(clipPath, clipPaint);
        } else {
            canvas.drawPath(outlinePath, clipPaint);
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    /**
     * invalidatePath and updatePath dereference view, so this must run first; a disabled helper or
     * a non-ViewGroup view stops here, and later calls then do nothing.
     */
    public void attach(View view, boolean enable, PathHolder.PathFactory pathRendererCallback) {
        this.view = view;
        this.enabled = enable;

        if (!shouldClip()) {
            return;
        }

        getView().setDrawingCacheEnabled(true);
        getView().setWillNotDraw(false);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            clipPaint.setXfermode(keepXfermode);
            getView().setLayerType(View.LAYER_TYPE_SOFTWARE, clipPaint);
        } else {
            clipPaint.setXfermode(clearXfermode);
            // 关闭硬件加速
            getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        pathHolder.setCallback(pathRendererCallback);
        invalidatePath();
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!shouldClip()) {
            return;
        }

        if (changed) {
            invalidatePath();
        }
    }

    public View getView() {
        return view;
    }

    public void invalidatePath() {
        needsUpdate = true;
        getView().postInvalidate();
    }

    public boolean shouldClip() {
        return getView() != null && (getView() instanceof ViewGroup) && enabled;
    }

}
