/*
 * Places the popup by measuring its content first, then turning the vertical and horizontal
 * choices into offsets from the anchor's bottom-left corner, which is where showAsDropDown with
 * NO_GRAVITY puts a popup. The caller's x and y are added on top of these offsets.
 */
package com.tellalor.sing.app.common.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;

/**
 * PopupWindow placed relative to an anchor view.
 * Vertical position: 0 centre, 1 above, 2 below, 3 aligned to the anchor's top, 4 to its bottom.
 * Horizontal position: 0 centre, 1 left of, 2 right of, 3 aligned to the anchor's left, 4 to its
 * right. x and y move it further; with fitInScreen false it may extend past the screen.
 */
public class RelativePopupWindow extends android.widget.PopupWindow {

    private static final int CENTER = 0;
    private static final int ABOVE = 1;
    private static final int BELOW = 2;
    private static final int ALIGN_TOP = 3;
    private static final int ALIGN_BOTTOM = 4;

    private static final int LEFT = 1;
    private static final int RIGHT = 2;
    private static final int ALIGN_LEFT = 3;
    private static final int ALIGN_RIGHT = 4;

    public RelativePopupWindow() {
        super();
    }

    public RelativePopupWindow(Context context) {
        super(context);
    }

    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0, true);
    }

    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y) {
        showOnAnchor(anchor, vertPos, horizPos, x, y, true);
    }

    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        // With clipping enabled the window is kept inside the screen; disabling it lets the popup
        // extend past the edges.
        setClippingEnabled(fitInScreen);
        View content = getContentView();
        // The popup is not yet shown, so its content is measured here to learn its size before the
        // offsets are computed.
        content.measure(measureSpec(getWidth()), measureSpec(getHeight()));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();

        // Offsets start from the anchor's bottom edge. For ABOVE, an anchor 100 high and a popup
        // 200 high give y −= 300, so the popup's bottom meets the anchor's top.
        switch (vertPos) {
            case ABOVE:
                y -= anchor.getHeight() + height;
                break;
            case ALIGN_BOTTOM:
                y -= height;
                break;
            case CENTER:
                // Integer division: with an anchor 101 high and a popup 51 high, y −= 50 + 25 =
                // 75.
                y -= anchor.getHeight() / 2 + height / 2;
                break;
            case ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            case BELOW:
            // Values outside 0 to 4 fall through to BELOW here and to ALIGN_LEFT below.
            default:
                break;
        }
        switch (horizPos) {
            case LEFT:
                x -= width;
                break;
            case ALIGN_RIGHT:
                // With an anchor 80 wide and a popup 200 wide, x −= 120, so the right edges line
                // up.
                x -= width - anchor.getWidth();
                break;
            case CENTER:
                x += anchor.getWidth() / 2 - width / 2;
                break;
            case RIGHT:
                x += anchor.getWidth();
                break;
            case ALIGN_LEFT:
            default:
                break;
        }
        PopupWindowCompat.showAsDropDown(this, anchor, x, y, Gravity.NO_GRAVITY);
    }

    /**
     * WRAP_CONTENT and MATCH_PARENT both measure unbounded, so the content takes its natural size;
     * any other value is taken as an exact size in px.
     */
    private static int measureSpec(int size) {
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
