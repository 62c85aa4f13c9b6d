/*
 * Image view drawn as a square with its top two corners rounded. onMeasure sets both sides to the
 * size from the width spec, and onDraw clips the canvas to a round rectangle built from rids
 * before the image is painted.
 */
package com.tellalor.sing.app.hall.hall.viewpool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalsarel.core.ResourceTool;

public class JWOvalImageView extends AppCompatImageView  {
    /**
     * Eight radii in x,y pairs for the top-left, top-right, bottom-right and bottom-left corners.
     * The first four values are 8dp, so only the top corners are rounded. Path.addRoundRect needs
     * at least eight values, so any array passed to setRids must keep that length.
     */
    public float[] rids = new float[]{ResourceTool.dp2px(8.0F), ResourceTool.dp2px(8.0F), ResourceTool.dp2px(8.0F), ResourceTool.dp2px(8.0F),
            0,0,0,0};

    public JWOvalImageView(Context context) {
        super(context);
    }

    public JWOvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JWOvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();
        final int w = getWidth();
        final int h = getHeight();
        RectF rectF = new RectF(0, 0, w, h);
        path.addRoundRect(rectF, rids, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    public float[] getRids() {
        return rids;
    }

    public void setRids(float[] rids) {
        this.rids = rids;
    }

}
