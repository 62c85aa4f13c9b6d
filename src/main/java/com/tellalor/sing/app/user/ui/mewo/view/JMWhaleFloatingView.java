/*
 * Shows an animated floating view that the user can tap or drag around the screen. A tap on the
 * inner animation reaches the click listener. Once the finger moves more than 10 pixels from where
 * it went down, onInterceptTouchEvent takes over the gesture, and onTouchEvent then moves the view
 * by changing its translation. The drag is clamped using the screen size read at construction and
 * the on-screen position recorded in onSizeChanged. This keeps the view inside the screen and
 * below a 25dp strip at the top.
 */
package com.tellalor.sing.app.user.ui.mewo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dalsarel.core.ResourceTool;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dravivo.common.R;

import org.jetbrains.annotations.NotNull;

import app.log.Logger;

/**
 *   Title: 悬浮鲸鱼
 */
public class JMWhaleFloatingView extends LinearLayout {


    public SVGAImageView svgaView;

    /**
     * Raw screen coordinates from the previous event. Both touch methods update them, so each drag
     * step is measured from the last point seen.
     */
    public int lastX;  //上次触摸点x
    public int lastY;
    public int screenHeight;
    public int screenWidth;  //屏幕宽度
    public final int edgeMargin = 10;

    public long downTime;

    public long moveTime;

    /**
     * Where the finger went down, used to decide when a movement becomes a drag.
     */
    public float rawDownX;
    public float rawDownY;

    /**
     * Becomes true on a move more than 300 ms after the down and is reset on down and up; within
     * this class only the log calls read it.
     */
    public boolean isClick = false;

    /**
     * 点击事件
     */
    public OnFloatClickListener floatClickListener;

    public void setOnFloatClickListener(OnFloatClickListener listener) {
        this.floatClickListener = listener;
    }


    public interface OnFloatClickListener {
        // 点击事件
        void onFloatClick();
    }

    public JMWhaleFloatingView(Context context) {
        this(context, null);
    }

    public JMWhaleFloatingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMWhaleFloatingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        LayoutInflater.from(context).inflate(R.layout.user_zone_whale_float_view, this, true);
        bindViews();
    }


    /**
     * Screen position of the view, filled in onSizeChanged and used as the origin for the drag
     * limits.
     */
    public int[] screenLocation = new int[2];

    public final void bindViews() {
        svgaView = findViewById(R.id.svga_whale);
        // Taps are delivered through the inner view's click listener, which receives them only
        // while this view has not intercepted the gesture.
        svgaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (floatClickListener != null) {
                    floatClickListener.onFloatClick();
                }
            }
        });
    }


    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getLocationOnScreen(screenLocation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        boolean isIntercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClick = false;
                downTime = System.currentTimeMillis();
                rawDownX = ev.getRawX();
                rawDownY = ev.getRawY();
                Logger.debugMessage("悬浮 ACTION_DOWN isClick:" + isClick);
                break;
            case MotionEvent.ACTION_MOVE:
                moveTime = System.currentTimeMillis();
                isClick = (moveTime - downTime) > 300;
                // Movement of more than 10 pixels on either axis from the down point turns the
                // gesture into a drag, and later events then go to onTouchEvent.
                if (Math.abs(rawDownX - ev.getRawX()) > 10 || Math.abs(rawDownY - ev.getRawY()) > 10) {
                    isIntercept = true;
                }
                Logger.debugMessage("悬浮 ACTION_MOVE isClick:" + isClick);
                Logger.debugMessage("悬浮  moveTime:" + moveTime + " move间隔:" + (moveTime - downTime));
                break;
            case MotionEvent.ACTION_UP:
                isClick = false;
                Logger.debugMessage("悬浮 ACTION_UP isClick:" + isClick);
                break;
        }

        lastX = rawX;
        lastY = rawY;

        return isIntercept;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int dx = rawX - lastX;
                int dy = rawY - lastY;

                // Translation is relative to the laid-out position, so adding the finger's delta
                // moves the view along with it.
                int nextX = (int) (getTranslationX() + dx);
                int nextY = (int) (getTranslationY() + dy);

                // Clamps so the view stays within the screen width. For example, laid out at x 600
                // with width 100 on a 1080-pixel screen, the translation stays between -600 and
                // 380.
                if (nextX < -screenLocation[0]) {
                    nextX = -screenLocation[0];
                }
                if (nextX > screenWidth - screenLocation[0] - getMeasuredWidth()) {
                    nextX = screenWidth - screenLocation[0] - getMeasuredWidth();
                }

                // The top edge may not go higher than 25dp below the screen top, and the bottom
                // edge may not pass the screen bottom.
                int topLimit = -screenLocation[1] + ResourceTool.dp2px(25);
                if (nextY < topLimit) {
                    nextY = topLimit;
                }
                int bottomLimit = screenHeight - screenLocation[1] - getMeasuredHeight();
                if (nextY > bottomLimit) {
                    nextY = bottomLimit;
                }

                setTranslationX(nextX);
                setTranslationY(nextY);
                break;
        }

        lastX = rawX;
        lastY = rawY;
        Logger.debugMessage("悬浮  父容器消费---");
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setmateFriendAnim(String resLoc) {
        SVGAParser parser = new SVGAParser(svgaView.getContext());
        // On success the parsed animation is set and started; a parse error leaves the view as it
        // was.
        parser.parse(resLoc, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                svgaView.setVideoItem(svgaVideoEntity);
                svgaView.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }


}
