// Stand-in for SwipeRecyclerView's item movement listener (the copy in the picker's swipe menu; not
// in the tree under this name): the drag and swipe directions allowed for a row.
package listener;

import androidx.recyclerview.widget.RecyclerView;

public interface BitmapLoader {
    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder targetViewHolder);

    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder targetViewHolder);
}
