package com.tellalor.sing.app.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

/**
 * A guide overlay: the screen is dimmed except for a highlight cut around the target view, and the
 * subclass draws its guide images on top.
 */
public abstract class GuideView extends View {

    public View anchorView;
    /**
     * The target's center in window coordinates.
     */
    public int[] center = new int[2];
    /**
     * The target's bounds in window coordinates; null until a target is set.
     */
    public RectF highlight;
    public Bitmap overlay;
    public Canvas overlayCanvas;
    public Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int overlayColor = 0xB2000000;

    public GuideView(Context context) {
        super(context);
        highlightPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setTargetView(View target) {
        anchorView = target;
        int[] location = new int[2];
        target.getLocationInWindow(location);
        center[0] = location[0] + target.getWidth() / 2;
        center[1] = location[1] + target.getHeight() / 2;
        highlight = new RectF(location[0], location[1], location[0] + target.getWidth(), location[1] + target.getHeight());
        invalidate();
    }

    public View getTargetView() {
        return anchorView;
    }

    public Bitmap scaleBitmap(Bitmap source, float width, float height) {
        return Bitmap.createScaledBitmap(source, (int) width, (int) height, true);
    }

    /**
     * Cuts the highlight out of the dimmed overlay.
     */
    public void drawHighlight() {
        if (highlight != null) {
            overlayCanvas.drawRect(highlight, highlightPaint);
        }
    }

    public abstract void drawGuide(Canvas canvas, Paint paint);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (anchorView == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (overlay == null || overlay.getWidth() != getWidth() || overlay.getHeight() != getHeight()) {
            overlay = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            overlayCanvas = new Canvas(overlay);
        }
        overlay.eraseColor(overlayColor);
        drawHighlight();
        canvas.drawBitmap(overlay, 0, 0, null);
        drawGuide(canvas, guidePaint);
    }
}
