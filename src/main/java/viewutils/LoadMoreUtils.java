package viewutils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * View helpers for the load-more rows that an adapter appends after its items.
 */
public class LoadMoreUtils {

    /**
     * Inflates the layout with the list's layout params, without attaching it.
     */
    public static View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /**
     * In a staggered grid the row spans all columns, like a footer.
     */
    public static void setupHolderView(View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
