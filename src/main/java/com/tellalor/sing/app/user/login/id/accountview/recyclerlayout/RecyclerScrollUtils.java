package com.tellalor.sing.app.user.login.id.accountview.recyclerlayout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves the account carousel so that an account stands in the middle of the list.
 */
public class RecyclerScrollUtils {

    /**
     * Scrolls the tapped account into the middle.
     */
    public static void onItemSelected(RecyclerView recyclerView, View view) {
        int viewCenter = (view.getLeft() + view.getRight()) / 2;
        recyclerView.smoothScrollBy(viewCenter - recyclerView.getWidth() / 2, 0);
    }

    /**
     * Scrolls the account at position into the middle; with looping on, a position past either
     * end goes round, otherwise it is held to the list.
     */
    public static void scrollToPosition(RecyclerView recyclerView, JMViewPagerLayoutManager layoutManager, int position) {
        int count = layoutManager.getItemCount();
        if (count == 0) {
            return;
        }
        int target = layoutManager.isLooping() ? ((position % count) + count) % count : Math.max(0, Math.min(position, count - 1));
        layoutManager.selectedPosition = RecyclerView.NO_POSITION;
        View view = layoutManager.findViewByPosition(target);
        if (view == null) {
            recyclerView.smoothScrollToPosition(target);
            return;
        }
        int dx = (view.getLeft() + view.getRight()) / 2 - recyclerView.getWidth() / 2;
        if (dx != 0) {
            recyclerView.smoothScrollBy(dx, 0);
        } else {
            layoutManager.notifyPageSelected();
        }
    }
}
