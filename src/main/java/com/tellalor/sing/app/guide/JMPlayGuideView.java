/*
 * A guide overlay that draws two images scaled to 70% above a target view. It records where the
 * right-hand image lands so that touches can be matched to it. On finger-up, a touch inside that
 * image calls onClick. A touch within 20dp of the highlight centre calls onTargetClick. Both
 * checks run on every release, so one touch can fire both callbacks.
 */
package com.tellalor.sing.app.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.dalsarel.core.ResourceTool;
import com.dravivo.common.R;

public class JMPlayGuideView extends GuideView {

    public Context context;

    public int bitmapX;
    public int bitmapY;
    public int bitmapWidth;
    public int bitmapHeight;

    public ClickListener clickListener;

    public JMPlayGuideView(Context c) {
        super(c);
        context=c;
    }

    @Override
    public void drawGuide(Canvas canvas, Paint paint) {

        // Each draw decodes fresh bitmaps. The left one sits 50px from the left edge with its
        // bottom 50px above the target's top: a target top of 800 and a scaled height of 140 put
        // it at y=610.
        Bitmap bitmap=BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_placeholder);
        Bitmap left=scaleBitmap(bitmap,bitmap.getWidth()*0.7f,bitmap.getHeight()*0.7f);
        int[] location = new int[2];
        getTargetView().getLocationInWindow(location);
        canvas.drawBitmap(left,50,location[1]-left.getHeight()-50,paint);

        Bitmap rightSource = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_placeholder);
        Bitmap right = scaleBitmap(rightSource, rightSource.getWidth() * 0.7f, rightSource.getHeight() * 0.7f);

        // These bounds are stored for onTouchEvent, which tests taps against them.
        bitmapWidth=right.getWidth();

        bitmapHeight=right.getHeight();

        // For a canvas 1080 wide and an image 140 wide, x is 1080-140-50 = 890.
        bitmapX = canvas.getWidth()-bitmapWidth-50;

        bitmapY = location[1]-bitmapHeight-20;

        canvas.drawBitmap(right, bitmapX, bitmapY, paint);

        // All four bitmaps are recycled once drawn, since the next draw decodes new ones.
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
    public boolean onTouchEvent(MotionEvent event) {

        if(event.getAction()==MotionEvent.ACTION_UP){

            int x = (int) event.getRawX();

            int y = (int) event.getRawY();

            if( x>=bitmapX && x<= bitmapX+bitmapWidth
                    && y>=bitmapY && y<=bitmapY+bitmapHeight){

                if(clickListener!=null) {
                    clickListener.onClick();
                }

            }

            // The hit area is a 40dp square centred on the inherited center point.
            if( x>=center[0]-ResourceTool.dp2px(20) && x<=center[0]+ResourceTool.dp2px(20)
                    && y>=center[1]-ResourceTool.dp2px(20) && y<=center[1]+ResourceTool.dp2px(20)){

                if(clickListener!=null) {
                    clickListener.onTargetClick();
                }

            }

        }

        // The base class still receives the event after the callbacks run.
        return super.onTouchEvent(event);
    }

    @Override
    public void drawHighlight() {
        super.drawHighlight();
    }

    /**
     * onClick is for the right-hand image; onTargetClick is for the area around the highlight
     * centre.
     */
    public interface ClickListener{
        void onClick();

        void onTargetClick();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
