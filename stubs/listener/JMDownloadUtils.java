// Stand-in for SwipeRecyclerView's item move listener (the copy in the picker's swipe menu; not in the
// tree under this name): a row dragged onto another, or swiped away.
package listener;

import androidx.recyclerview.widget.RecyclerView;

public interface JMDownloadUtils {
    boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    void onItemDismiss(RecyclerView.ViewHolder srcHolder);
}
