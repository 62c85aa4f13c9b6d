/*
 * Wraps a DefaultItemTouchHelperCallback in an ItemTouchHelper and passes drag, swipe and listener
 * settings straight to that callback instead of holding them itself. The no-argument constructor
 * builds a new callback. Each setter acts on the one callback instance that the parent
 * ItemTouchHelper also holds, so changes reach the helper without any extra wiring.
 */
package com.tellalor.sing.app.hall.hall.video.picker.view.swipemenu.touch;

import listener.BitmapLoader;
import listener.JMDownloadUtils;
import listener.RoomRightEntrancePresenter;

public class DefaultItemTouchHelper extends CompatItemTouchHelper {

    public DefaultItemTouchHelperCallback callback2;
    public DefaultItemTouchHelper() {
        this(new DefaultItemTouchHelperCallback());
    }

    public DefaultItemTouchHelper(DefaultItemTouchHelperCallback callback) {
        super(callback);
        // This cast succeeds because the parent stores exactly the DefaultItemTouchHelperCallback
        // passed to super. Keeping a typed reference lets each forwarding method call it without
        // casting again.
        callback2 = (DefaultItemTouchHelperCallback) getCallback();
    }

    public RoomRightEntrancePresenter getItemStateChangedListener() {
        return callback2.getOnItemStateChangedListener();
    }

    public void setLongPressDragEnabled(boolean enabled) {
        callback2.setLongPressDragEnabled(enabled);
    }

    public void setSwipeEnabled(boolean enabled) {
        callback2.setItemViewSwipeEnabled(enabled);
    }

    public void setOnItemMoveListener(JMDownloadUtils onItemMoveListener) {
        callback2.setOnItemMoveListener(onItemMoveListener);
    }

    public void setOnItemMovementListener(BitmapLoader onItemMovementListener) {
        callback2.setOnItemMovementListener(onItemMovementListener);
    }

    public void setOnItemStateChangedListener(RoomRightEntrancePresenter onItemStateChangedListener) {
        callback2.setOnItemStateChangedListener(onItemStateChangedListener);
    }
}
