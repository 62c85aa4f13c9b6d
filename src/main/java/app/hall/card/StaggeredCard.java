/*
 * Shows items in a two-column staggered grid, where each item keeps its own height, inside 10dip
 * side margins. bindContentData runs the base binding before it changes the margins, so these
 * margins are applied after anything the base binding sets.
 */
package app.hall.card;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.hall.card2.HallMoreCardFactory;
import com.dalsarel.core.SysEnv;
import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemStaggeredAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration;

public class StaggeredCard extends HallMoreCardFactory {

    @Override
    public void bindContentData(JMHallModBean item, JMBaseHallCardFactory.HallCardAbstractViewHolder viewHolder) {
        super.bindContentData(item, viewHolder);
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) viewHolder.contentLayout.getLayoutParams());
        // Start and end margins are used rather than left and right, so they swap sides in
        // right-to-left layouts.
        layoutParams.setMarginStart(SysEnv.dip2px(10));
        layoutParams.setMarginEnd(SysEnv.dip2px(10));
        viewHolder.contentLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        //这里使用瀑布流任意设置高宽
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Puts 4dip of spacing between items; the boolean is passed to the decoration unchanged.
        recyclerView.addItemDecoration(new JMGridSpacingItemDecoration(SysEnv.dip2px(4), false));

        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return new JSCardItemStaggeredAdapter(mContext);
    }

}
