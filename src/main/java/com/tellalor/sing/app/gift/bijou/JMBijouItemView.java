package com.tellalor.sing.app.gift.bijou;

import android.content.Context;
import android.util.AttributeSet;

import com.tellalor.sing.app.gift.ui.JMGiftItemView;

/**
 * One cell of the promoted-gift (bijou) grid: a gift item view.
 */
public class JMBijouItemView extends JMGiftItemView {

    public JMBijouItemView(Context context) {
        super(context);
    }

    public JMBijouItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMBijouItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
