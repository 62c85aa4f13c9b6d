/*
 * TextView that redraws itself on every AnimationTicker frame while it holds an SVGA drawable. It
 * also calls its CompleteListener when a NameHolder event matches its dynamic URL. It is
 * subscribed to the EventBus only while attached to a window. It joins the ticker at attach only
 * if a drawable is already set; tickerRegistered records that so detach leaves the ticker exactly
 * when it joined. A drawable set after attach starts no redraws until the next attach.
 */
package com.tellalor.sing.app.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGADrawable;
import com.tellalor.sing.util.CharSequenceUtils;

import org.greenrobot.eventbus.Subscribe;

import event.EventBus;

import org.greenrobot.eventbus.ThreadMode;

import player.effect.NameHolder;

import app.log.Logger;

@SuppressLint("AppCompatCustomView")
public class JMTailTextView extends TextView implements FrameListener {

    public SVGADrawable svgaDrawable;
    public String dynamicUrl;
    public CompleteListener listener;
    private boolean tickerRegistered;

    public JMTailTextView(Context context) {
        super(context);
    }

    public JMTailTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JMTailTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFrame() {
        // With no drawable set, frames are ignored. Otherwise invalidate schedules a redraw so the
        // animation's next frame can be painted.
        if (svgaDrawable != null) {
            invalidate();
        }
    }

    public void setDynamicUrl(String dynamicUrl) {
        this.dynamicUrl = dynamicUrl;
    }

    public void setListener(CompleteListener listener) {
        this.listener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downDynamicTailCallBack(NameHolder name) {
        // The listener fires only while no drawable is set, the URL is non-empty and a listener
        // exists. It also requires the event name to equal dynamicUrl exactly.
        if (svgaDrawable == null && !CharSequenceUtils.isEmpty(dynamicUrl) && listener != null) {
            if (dynamicUrl.equals(name.getName())) {
                Logger.debugFormatted("taileLight", "onComplete url: %s,path: %s", dynamicUrl, name.getName());
                listener.onComplete();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on every attach and unregistered on every detach, so the subscription never
        // outlives the window.
        EventBus.register(this);
        if (svgaDrawable != null) {
            AnimationTicker.getInstance().register(this);
            tickerRegistered = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
        // Ticker removal depends on whether the view joined the ticker at attach.
        if (tickerRegistered) {
            AnimationTicker.getInstance().unregister(this);
            tickerRegistered = false;
        }
    }

    public void setSVGADrawable(SVGADrawable drawable) {
        svgaDrawable = drawable;
    }

    public interface CompleteListener {
        void onComplete();
    }

}
