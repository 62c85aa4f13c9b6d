/*
 * TextSwitcher that cycles through a list of strings on a timer while it is attached to a window.
 * setTextList sets the array and shows its first entry. switchRunnable then shows the next entry
 * every interval milliseconds and reposts itself. onAttachedToWindow starts the loop and
 * onDetachedFromWindow stops it.
 */
package com.tellalor.sing.app.hall.hall.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.dravivo.common.R;

public class JWAutoTexSwitcher extends TextSwitcher {

    public int index=0;
    public int interval=3000;
    public String[] texts;


    /**
     * index grows by one per tick and is taken modulo the array length, so with three texts the
     * ticks show entries 0, 1, 2, 0 and so on. texts must be set and non-empty before the first
     * tick.
     */
    public Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            setText(texts[index%texts.length]);
            index = index+1;
            postDelayed(switchRunnable,interval);
        }
    };
    public ViewFactory viewFactory = new ViewFactory() {
        @Override
        public View makeView() {
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
            tv.setTextColor(getContext().getResources().getColor(R.color.COLOR_DT4));
            tv.setTextSize(14);
            tv.setGravity(Gravity.RIGHT|Gravity.CENTER);
            return tv ;
        }
    };


    public JWAutoTexSwitcher(Context context) {
        super(context);
    }

    public JWAutoTexSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Removing the pending post first keeps only one loop scheduled, so repeated calls delay the
     * next switch instead of adding a second loop.
     */
    public void startSwitching(){
        removeCallbacks(switchRunnable);
        postDelayed(switchRunnable,interval);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startSwitching();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(switchRunnable);
    }

    public void setTextList(String[] texts) {
        this.texts=texts;
        setCurrentText(texts[0]);
    }

    /**
     * The new interval applies from the next repost on; a switch that is already scheduled keeps
     * its old delay.
     */
    public void setInterval(int interval) {
        this.interval=interval;
    }
}
