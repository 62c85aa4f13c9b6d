/*
 * Runs a three-step tap-through guide overlay. When the view is built, only the first frame is
 * visible. Each tap on the visible frame hides it and shows the next one. The tap on the last
 * frame hides the whole view and notifies the listener, if one is set. The frame animation is only
 * ever stopped here, on leaving the first step; nothing in this class starts it.
 */
package com.tellalor.sing.app.gift.guide;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravivo.common.R;

public class JMGiftGuideView extends RelativeLayout implements View.OnClickListener{

    public ImageView moveImage;
    public AnimationDrawable moveAnimation;
    public FrameLayout zeroFrame;
    public FrameLayout secondFrame;
    public FrameLayout thirdFrame;
    public StepFinishListener stepFinishListener;
    public JMGiftGuideView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public JMGiftGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JMGiftGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the fields are set before any click. If the inflated layout
     * lacks one of these ids, findViewById returns null and the visibility calls below throw.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.gift_guide_layout, this);
        moveImage = findViewById(R.id.iv_move);
        zeroFrame = findViewById(R.id.frame_zero);
        secondFrame = findViewById(R.id.frame_second);
        thirdFrame = findViewById(R.id.frame_third);
        zeroFrame.setVisibility(VISIBLE);
        secondFrame.setVisibility(GONE);
        thirdFrame.setVisibility(GONE);
        // Throws ClassCastException if the image's background is not an AnimationDrawable.
        moveAnimation = (AnimationDrawable) moveImage.getBackground();

        zeroFrame.setOnClickListener(this);
        secondFrame.setOnClickListener(this);
        thirdFrame.setOnClickListener(this);
    }

    /**
     * Calls stop only when the animation is running.
     */
    public final void stopAnimation() {
        if (moveAnimation.isRunning()) {
            moveAnimation.stop();
        }
    }

    @Override
    public void onClick(View v) {
        // Steps go frame_zero, then frame_second, then frame_third, then the whole view is hidden.
        // A click on a frame that is already hidden cannot reach here.
        if (v.getId() == R.id.frame_zero) {
            stopAnimation();
            zeroFrame.setVisibility(GONE);
            secondFrame.setVisibility(VISIBLE);
        } else if (v.getId() == R.id.frame_second) {
            secondFrame.setVisibility(GONE);
            thirdFrame.setVisibility(VISIBLE);
        } else if (v.getId() == R.id.frame_third) {
            thirdFrame.setVisibility(GONE);
            setVisibility(GONE);
            // The listener is read into a local before the null check and the call.
            StepFinishListener listener = this.stepFinishListener;
            if (listener != null) {
                listener.onStepFinished();
            }
        }
    }

    /**
     * Passing null clears the listener, so the last tap then only hides the view.
     */
    public void setGuideViewStepFinishListener(StepFinishListener stepFinishListener) {
        this.stepFinishListener = stepFinishListener;
    }

    public interface StepFinishListener {
        public void onStepFinished();
    }
}
