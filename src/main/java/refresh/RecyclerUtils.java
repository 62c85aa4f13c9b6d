/*
 * Static helpers for RecyclerView-based refresh code: screen size, scroll duration estimates, the
 * first fully visible adapter position, detaching a view and formatting a string.
 * isRecyclerScrollable builds on getFirstCompletelyVisiblePosition, which uses minValidPosition
 * for staggered grids.
 */
package refresh;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;

public class RecyclerUtils {

    /**
     * Reads the default display's width and height in pixels through the WindowManager system
     * service.
     */
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point p = new Point(wm.getDefaultDisplay().getWidth(),
                wm.getDefaultDisplay().getHeight());
        return p;
    }

    // Rough estimation of how much time a scroll would take to finish.
    public static int computeScrollDuration(int scrollRange, int pageSize) {
        final int maxDuration = 500;
        final int minDuration = 200;

        int absScroll = Math.abs(scrollRange);
        // Each page of scroll adds 200 to a base of 200, capped at 500: range 300 with pageSize
        // 600 gives (0.5 + 1) * 200 = 300, and range 1200 gives 600, then 500. A zero pageSize
        // with a nonzero range divides to infinity, which casts to Integer.MAX_VALUE and is capped
        // to 500.
        int duration = (int)((((float)absScroll / pageSize) + 1) * minDuration);
        duration = Math.min(duration, maxDuration);

        return scrollRange == 0 ? 0 : duration;
    }


    /**
     * 可以处理的RecyclerView的LayoutManager有：
     * LinearLayoutManager
     * GridLayoutManager
     * StaggeredGridLayoutManager
     *
     */
    public static int getFirstCompletelyVisiblePosition(RecyclerView recyclerView) {
        int firstVisibleItemPosition = 0;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            LinearLayoutManager gridLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(lastPositions);
            // Each span reports its own first fully visible position, and the smallest valid one
            // is used.
            firstVisibleItemPosition = minValidPosition(lastPositions);
        } else {
            throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
        }

        return firstVisibleItemPosition;
    }

    /**
     * Skips -1, RecyclerView's NO_POSITION; an empty or all -1 array returns Integer.MAX_VALUE.
     */
    public static int minValidPosition(int[] array) {
        int minValue = Integer.MAX_VALUE;
        for (int a : array) {
            if (a != -1 && a < minValue) {
                minValue = a;
            }
        }

        return minValue;
    }
    public static void removeFromParent(View v) {
        if (v == null) {
            return;
        }
        ViewGroup p = (ViewGroup) v.getParent();
        if (p != null) {
            p.removeView(v);
        }
    }

    public static String formatWithInt(String format, int param) {
        return String.format(format, param);
    }

    public static boolean isRecyclerScrollable(RecyclerView rv) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        if (adapter instanceof JMBaseRecyclerAdapter) {
            int position = getFirstCompletelyVisiblePosition(rv);
            // Both no-position results, -1 from linear managers and MAX_VALUE from staggered ones,
            // fall back to whether the view can still scroll toward its start on either axis.
            // Position 0 counts as at the top, anything above as scrolled. Adapters other than
            // JMBaseRecyclerAdapter always give false, and an unsupported layout manager throws.
            if (position == -1 || position == Integer.MAX_VALUE)
                return rv.canScrollVertically(-1) || rv.canScrollHorizontally(-1);
            if (position > 0)// 判断首部view占用一项
                return true;
        }

        return false;
    }
}
