// Stand-in for SwipeRecyclerView's default touch callback (the copy in the picker's swipe menu):
// drag and swipe as the listeners allow, moves and dismissals go to the move listener.
package com.tellalor.sing.app.hall.hall.video.picker.view.swipemenu.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import listener.BitmapLoader;
import listener.JMDownloadUtils;
import listener.RoomRightEntrancePresenter;

public class DefaultItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private boolean isLongPressDragEnabled;
    private boolean isItemViewSwipeEnabled;
    private BitmapLoader onItemMovementListener;
    private JMDownloadUtils onItemMoveListener;
    private RoomRightEntrancePresenter onItemStateChangedListener;

    public void setLongPressDragEnabled(boolean enabled) {
        isLongPressDragEnabled = enabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isLongPressDragEnabled;
    }

    public void setItemViewSwipeEnabled(boolean enabled) {
        isItemViewSwipeEnabled = enabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isItemViewSwipeEnabled;
    }

    public void setOnItemMovementListener(BitmapLoader listener) {
        onItemMovementListener = listener;
    }

    public void setOnItemMoveListener(JMDownloadUtils listener) {
        onItemMoveListener = listener;
    }

    public void setOnItemStateChangedListener(RoomRightEntrancePresenter listener) {
        onItemStateChangedListener = listener;
    }

    public RoomRightEntrancePresenter getOnItemStateChangedListener() {
        return onItemStateChangedListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // With no movement listener this stub returns no drag and no swipe flags, so items never
        // move; SwipeRecyclerView's own callback instead derives default flags from the
        // RecyclerView's layout manager (grid or linear, and its orientation).
        if (onItemMovementListener == null) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(onItemMovementListener.onDragFlags(recyclerView, viewHolder),
                onItemMovementListener.onSwipeFlags(recyclerView, viewHolder));
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return onItemMoveListener != null && onItemMoveListener.onItemMove(viewHolder, target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (onItemMoveListener != null) {
            onItemMoveListener.onItemDismiss(viewHolder);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (onItemStateChangedListener != null) {
            onItemStateChangedListener.onSelectedChanged(viewHolder, actionState);
        }
    }
}
