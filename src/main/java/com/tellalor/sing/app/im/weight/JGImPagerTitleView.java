/*
 * A pager indicator title that centers its text, enlarges and bolds it when selected, and returns
 * it to normal size and weight when deselected. Both sizes can be changed by a caller, and the new
 * values apply at the next selection change.
 */
package com.tellalor.sing.app.im.weight;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import com.tellalor.sing.util.ViewUtils;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.titles.JMSimplePagerTitleView;

import org.jetbrains.annotations.Nullable;

public class JGImPagerTitleView extends JMSimplePagerTitleView {
    private float textNormalSize = 16.0f;
    private float textSelectSize = 20.0f;

    public JGImPagerTitleView(@Nullable Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        // With one argument, setTextSize uses scaled-pixel units, so the sizes 16 and 20 follow
        // the user's font scale.
        setTextSize(this.textNormalSize);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(this.textSelectSize);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The animation runs only on selection, after the size and typeface have already changed.
        ViewUtils.INSTANCE.normalAnimator(this);
    }

    public final float getTextNormalSize() {
        return this.textNormalSize;
    }

    public final float getTextSelectSize() {
        return this.textSelectSize;
    }

    public final void setTextNormalSize(float f) {
        this.textNormalSize = f;
    }

    public final void setTextSelectSize(float f) {
        this.textSelectSize = f;
    }
}
