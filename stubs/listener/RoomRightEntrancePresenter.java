// Stand-in for SwipeRecyclerView's item state listener (the copy in the picker's swipe menu; not in
// the tree under this name): a row picked up for a drag or swipe, or let go.
package listener;

import androidx.recyclerview.widget.RecyclerView;

public interface RoomRightEntrancePresenter {
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
