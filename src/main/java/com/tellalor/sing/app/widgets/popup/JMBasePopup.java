package com.tellalor.sing.app.widgets.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tellalor.sing.app.common.popupwindow.RelativePopupWindow;

/**
 * Base of the small popups shown next to a button. A subclass sets its content and size in its
 * constructor (initView is its hook for building views) and shows itself with showAtAnchor.
 */
public abstract class JMBasePopup extends RelativePopupWindow {

    public JMBasePopup(Context context) {
        super(context);
    }

    public abstract void initView(Context context);

    /**
     * Shows the popup next to anchor. vertPos: 0 centred on it, 1 above, 2 below, 3 aligned to its
     * top, 4 aligned to its bottom; horizPos: 0 centred, 1 left of it, 2 right of it, 3 aligned to
     * its left edge, 4 aligned to its right edge.
     */
    public void showAtAnchor(@NonNull View anchor, int vertPos, int horizPos) {
        showOnAnchor(anchor, vertPos, horizPos);
    }
}
