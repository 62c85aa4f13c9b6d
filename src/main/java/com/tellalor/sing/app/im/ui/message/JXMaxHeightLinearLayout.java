/*
 * Caps the height of a LinearLayout. It measures normally first, and if a positive maxHeight is
 * set and the measured height reaches it, it measures again with an exact height of maxHeight. A
 * new value from setMaxHeight is used on the next measure pass.
 */
package com.tellalor.sing.app.im.ui.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 限制LinearLayout最高高度
 */
public class JXMaxHeightLinearLayout extends LinearLayout {

  public int maxHeight;

  public JXMaxHeightLinearLayout(Context context) {
    super(context);
  }

  public JXMaxHeightLinearLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public JXMaxHeightLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // maxHeight is 0 until set; an unset layout keeps its natural height.
    if (maxHeight > 0 && getMeasuredHeight() >= maxHeight) {
      // The second pass with EXACTLY makes the children lay out within the cap. For example,
      // content measuring 700 px with maxHeight 600 ends at 600 px.
      super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
    }
  }


  public void setMaxHeight(int maxHeight) {
    this.maxHeight = maxHeight;
  }
}
