/*
 * A guide overlay for a room screen. It draws two images scaled to 70% around the target view and
 * a highlight rectangle that extends below the anchor by viewHeight. viewHeight is set through
 * setHeight before drawing, and both the right image's position and the highlight's depth depend
 * on it.
 */
package com.tellalor.sing.app.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.dalsarel.core.ResourceTool;
import com.dravivo.common.R;

public class JMRoomGuideView extends GuideView {

    public Context context;

    public int viewHeight;

    public JMRoomGuideView(Context c) {
        super(c);
        context = c;
    }

    @Override
    public void drawGuide(Canvas canvas, Paint paint) {

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_placeholder);
        Bitmap left = scaleBitmap(bitmap, bitmap.getWidth() * 0.7f, bitmap.getHeight() * 0.7f);
        int[] location = new int[2];

        //获取目标视图在窗口中的位置
        getTargetView().getLocationInWindow(location);
        // The left image's bottom ends 50px above the target's bottom, measured as its top plus
        // the anchor view's height.
        canvas.drawBitmap(left, ResourceTool.dp2px(50), location[1] - left.getHeight() + anchorView.getHeight() - 50, paint);

        Bitmap rightSource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_placeholder);
        Bitmap right = scaleBitmap(rightSource, rightSource.getWidth() * 0.7f, rightSource.getHeight() * 0.7f);
        // The right image sits below the target, lower by viewHeight plus 180px, with 50px of
        // margin from the right edge.
        canvas.drawBitmap(right, canvas.getWidth() - right.getWidth() - 50, location[1] + getTargetView().getHeight() + viewHeight + 180, paint);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        if (!left.isRecycled()) {
            left.recycle();
        }

        if (!rightSource.isRecycled()) {
            rightSource.recycle();
        }

        if (!right.isRecycled()) {
            right.recycle();
        }
    }

    @Override
    public void drawHighlight() {


        // For a centre of (540,400), an anchor of 200x100 and 10dp=30px with viewHeight 300, the
        // rectangle is left 410, top 420, right 640, bottom 750. A corner radius of 0 gives square
        // corners.
        if (highlight != null) {
            RectF rectF = new RectF();
            rectF.left = center[0] - anchorView.getWidth() / 2 - ResourceTool.dp2px(10);
            rectF.top = center[1] + anchorView.getHeight() / 2 - ResourceTool.dp2px(10);
            rectF.right = center[0] + anchorView.getWidth() / 2;
            rectF.bottom = center[1] + anchorView.getHeight() / 2 + viewHeight;
            overlayCanvas.drawRoundRect(rectF, 0, 0, highlightPaint);
        }
    }

    public int getViewHeight() {
        return viewHeight;
    }

    /**
     * This stores the highlight extension only; it does not change the view's own layout height.
     */
    public void setHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }
}
