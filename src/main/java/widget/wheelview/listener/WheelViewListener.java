/*
 * Receives a wheel view's item changes, selections, and scroll start and end.
 */
package widget.wheelview.listener;

import com.tellalor.sing.widget.wheelview.widget.WheelView;

public  interface WheelViewListener {
    void onItemChanged(WheelView view, int index);
    void onItemSelected(WheelView view, int index);
    void onScrollEnd(WheelView view, int y);
    void onScrollStart(WheelView view);
}
