package com.tellalor.sing.app.hall.view.badgeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A badge over another view. When it is swiped away, BadgeExplodeAnimator draws its explosion and
 * then resets it: the badge is gone.
 */
public class QBadgeView extends View {

    public QBadgeView(Context context) {
        super(context);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends the dismissal: the badge no longer shows. */
    public void reset() {
        setVisibility(GONE);
        invalidate();
    }
}
