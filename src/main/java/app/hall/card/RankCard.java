/*
 * Shows ranked entries in a two-column grid with the content placed flush against the top.
 * bindContentData runs the base binding first and only then zeroes the content layout's top
 * margin, so the base binding runs before the margin is cleared. onRecyvlerAttach adds an offset
 * rule before it sets the layout manager.
 */
package app.hall.card;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hall.card2.HallMoreCardFactory;
import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemRankAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;

public class RankCard extends HallMoreCardFactory {

    @Override
    public void bindContentData(JMHallModBean item, JMBaseHallCardFactory.HallCardAbstractViewHolder viewHolder) {
        super.bindContentData(item, viewHolder);
        //设置RecyclerView 的 topMargin
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) viewHolder.contentLayout.getLayoutParams());
        // A zero top margin removes any gap left above the grid.
        layoutParams.topMargin = 0;
        viewHolder.contentLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The layout direction is read from the recycler view, and the edge that gets the
                // offset follows it: left for left-to-right, right for right-to-left.
                if (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                    // The first item and every later item alike get an offset of 0 on that edge,
                    // so no cell is pushed inward.
                    if (parent.getChildLayoutPosition(view) == 0) {
                        rect.left = 0;
                    } else {
                        rect.left = 0;
                    }
                } else {
                    if (parent.getChildLayoutPosition(view) == 0) {
                        rect.right = 0;
                    } else {
                        rect.right = 0;
                    }
                }


            }
        });

        // With two columns, items fill row by row: the first two share the top row, and the third
        // starts the second row.
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return new JSCardItemRankAdapter(mContext);
    }

}
