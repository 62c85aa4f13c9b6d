/*
 * Shows a draggable floating bubble with the current room owner's name and a spinning avatar,
 * which snaps to a side of the screen when released. The constructor reads the screen size,
 * inflates the layout and wires the click handlers. Attaching creates the rotation animator and
 * registers with the event bus; detaching cancels the animator, drops it and unregisters.
 * onInterceptTouchEvent takes the gesture away from the children once the finger moves more than
 * 10 px, and onTouchEvent then drags the view by translation. Both methods share lastRawX and
 * lastRawY to work out the movement between events.
 */
package com.tellalor.sing.app.widgets.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.Logger;
import app.service.ServiceLocator;

import com.dalsarel.core.ResourceTool;
import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.RoomEventTag;
import com.tellalor.sing.service.room.session.JMRoomBaseInfo;
import com.dravivo.common.R;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class JMAppFloatingGroup extends LinearLayout {
    public ImageView avatarView;
    public TextView nameView;
    public TextView idView;
    public LinearLayout floatLayout;
    public LinearLayout textLayout;

    /**
     * Raw screen position at ACTION_DOWN, compared against later moves to decide whether to
     * intercept the gesture.
     */
    public float downX, downY;
    public long downTime;
    public long moveTime;
    public FloatClickListener clickListener;

    /**
     * Last raw position seen by either touch method; onTouchEvent subtracts it from the current
     * position to get the step for each event.
     */
    public int lastRawX, lastRawY;
    public final int edgeMargin = 10;
    public boolean isClick = false;
    public int screenWidth;
    public int screenHeight;
    /**
     * Filled in onSizeChanged; the clamp and snap math treats it as the view's screen position
     * with zero translation, so translationX = -screenLocation[0] puts the left edge at screen x
     * 0.
     */
    public int[] screenLocation = new int[2];
    public ObjectAnimator rotateAnimator;
    /**
     * Keeps showFloating from restarting an animator that is already running; cleared by
     * dismissFloating and on detach.
     */
    public Boolean isAnimating = false;


    public void setId(String id) {
    }

    /**
     * Only changes visibility: the animator keeps running and isAnimating stays true, so a later
     * showFloating does not restart it.
     */
    public void hide() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    /**
     * Must run after the layout is inflated, because every findViewById here reads from the
     * inflated children.
     */
    public final void initViews() {
        LinearLayout close = findViewById(R.id.ll_close);
        avatarView = (ImageView) findViewById(R.id.civ_float_imag);
        nameView = findViewById(R.id.tv_float_name);
        idView = findViewById(R.id.tv_float_id);
        floatLayout = (LinearLayout) findViewById(R.id.float_layout);
        textLayout = (LinearLayout) findViewById(R.id.llt_text);

        // Close reports onCloseClick, while the avatar and the text both report onEnterAgainClick;
        // each hides the bubble whether or not a listener is set.
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.debugMessage("悬浮  关闭点击");
                if(clickListener != null){
                    clickListener.onCloseClick();
                }
                hide();

            }
        });
        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.debugMessage("悬浮  头像点击");
                if(clickListener != null){
                    clickListener.onEnterAgainClick();
                }
                hide();

            }
        });
        textLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.debugMessage("悬浮  文字点击");
                if(clickListener != null){
                    clickListener.onEnterAgainClick();
                }
                hide();

            }
        });

        // The animator targets avatarView, so it can only be built once avatarView has been found
        // above.
        if (rotateAnimator == null) {
            setupAnimator();
        }

    }

    public final void setupAnimator() {
        // One full turn every 3000 ms at a constant speed, restarting from 0 forever until it is
        // cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(avatarView, "rotation", 0, 360);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.setDuration(3000);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rotateAnimator == null) {
            setupAnimator();
        }
        // Pairs the subscription with the window lifetime, so onLeaveRoom is only delivered while
        // the view is attached.
        event.EventBus.register(this);
    }

    /**
     * The animator is nulled here and recreated on the next attach, so a later showFloating
     * starts the rotation again.
     */
    @Override
    public void onDetachedFromWindow() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        rotateAnimator = null;
        isAnimating = false;
        super.onDetachedFromWindow();
        event.EventBus.unregister(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        boolean intercepted = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClick = false;
                downTime = System.currentTimeMillis();
                downX = event.getRawX();
                downY = event.getRawY();
                Logger.debugMessage("悬浮 ACTION_DOWN isClick:" + isClick);
                break;
            case MotionEvent.ACTION_MOVE:
                moveTime = System.currentTimeMillis();

                if (moveTime - downTime > 300) {  // 如果从按下到移动的时间超过300毫秒
                    isClick = true;
                } else {
                    isClick = false;
                }
                // Intercepting hands the rest of the gesture to onTouchEvent. Example: down at
                // (100,200) and a move to (105,212) gives dy = 12 > 10, so the gesture becomes a
                // drag.
                if (Math.abs(downX - event.getRawX()) > 10 || Math.abs(downY - event.getRawY()) > 10) {
                    intercepted = true;
                }
                Logger.debugMessage("悬浮 ACTION_MOVE isClick:" + isClick);
                Logger.debugMessage("悬浮  moveTime:" + moveTime + " move间隔:" + (moveTime - downTime));
                break;
            case MotionEvent.ACTION_UP:
                isClick = false;

                Logger.debugMessage("悬浮 ACTION_UP isClick:" + isClick);
                break;
            default:
                break;
        }

        // Recording the position here means the first move that reaches onTouchEvent after
        // interception measures from the last intercepted point, not from an older one.
        lastRawX = rawX;
        lastRawY = rawY;
        return intercepted;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getLocationOnScreen(screenLocation);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:

                // Step since the previous event. Example: last (500,800), now (520,790) gives an
                // offset of (20,-10), which is added to the current translation.
                int offsetX = rawX - lastRawX;
                int offsetY = rawY - lastRawY;

                int translationX = (int) (getTranslationX() + offsetX);
                int translationY = (int) (getTranslationY() + offsetY);

                // 限制X轴
                if (translationX < -screenLocation[0]) {
                    translationX = -screenLocation[0];
                }
                // Right limit keeps the whole width on screen. Example: screenWidth 1080,
                // screenLocation[0] 900, width 160 gives translation limits of [-900, 20].
                if (translationX > screenWidth - screenLocation[0] - getMeasuredWidth()) {
                    translationX = screenWidth - screenLocation[0] - getMeasuredWidth();
                }

                // 限制Y轴
                int minY = -screenLocation[1] + ResourceTool.dp2px(25);
                // The top limit sits 25 dp below the top of the screen, so the bubble can't be
                // dragged above that band.
                if (translationY < minY) {
                    translationY = minY;
                }

                // Bottom limit keeps the full measured height above screenHeight.
                int maxY = screenHeight - screenLocation[1] - getMeasuredHeight() ;
                if (translationY > maxY) {
                    translationY = maxY;
                }

                setTranslationX(translationX);
                setTranslationY(translationY);
                break;

            // Snap uses the magnitude of the translation plus half the width. Example: width 160
            // and translation -700 give 780 > 540 on a 1080 px screen, so the bubble goes to the
            // left edge.
            case MotionEvent.ACTION_UP:
                // 获取布局的中间位置
                float viewMiddleX = Math.abs(getTranslationX()) + (getMeasuredWidth() / 2.0f);

                // 根据平移距离判断贴靠屏幕哪一侧
                if (viewMiddleX > screenWidth / 2.0f) {
                    // 贴靠屏幕左边
                    setTranslationX(-screenLocation[0]);

                } else {
                    // 贴靠屏幕右边
                    setTranslationX(screenWidth - screenLocation[0] - getMeasuredWidth());
                }
                break;
        }

        lastRawX = rawX;
        lastRawY = rawY;
        Logger.debugMessage("悬浮  父容器消费---");
        // Returning true consumes every event that reaches here, including ACTION_DOWN when no
        // child took it, so the drag keeps receiving moves.
        return true;
    }

    public void showFloating() {
        // Content is only filled and made visible when the session has a room id above 0;
        // otherwise visibility is left as it was, but the rotation below may still start.
        JMRoomBaseInfo session = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo();
        if (session.getRoomId() > 0) {
            setVisibility(VISIBLE);
            nameView.setText(session.getOwnerName());
            String fansText = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getFansText();
        GlideLoader.loadCircleAvatar(
                avatarView,
                JMPathData.getHeadImgUrl(fansText)
            );
        }
        if (!isAnimating) {
            // The animator is null between detach and the next attach; returning here leaves
            // isAnimating false, so a later call can start it.
            if (rotateAnimator == null) {return;}
            rotateAnimator.start();
            isAnimating = true;
        }
    }

    /**
     * Cancel then end stops the rotation, and clearing isAnimating lets the next showFloating
     * start it again.
     */
    public void dismissFloating() {
        isAnimating = false;
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator.end();
        }
        setVisibility(GONE);
    }

    /**
     * Delivered on the main thread because hide changes the view's visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveRoom(RoomEventTag event) {
        hide();
    }


    public void setOnFloatClickListener(FloatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callbacks for the close button and for the avatar or text taps; each is called before the
     * bubble hides itself.
     */
    public interface FloatClickListener {

        void onCloseClick();

        void onEnterAgainClick();
    }

    public JMAppFloatingGroup(@NonNull Context context) {
        this(context, null);
    }

    public JMAppFloatingGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The screen size is read once at construction. The layout is attached to this view before
     * initViews looks up its children.
     */
    public JMAppFloatingGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        LayoutInflater.from(context).inflate(R.layout.tip_address, this, true);
        initViews();
    }
}
