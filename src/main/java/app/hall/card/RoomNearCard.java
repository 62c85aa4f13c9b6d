/*
 * Room card for the nearby list. It lays items out three per row with the nearby adapter and a
 * spacing decoration, and after the base bind it insets the content layout by SysEnv.dip2px(10) at
 * start and end.
 */
package app.hall.card;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.core.SysEnv;
import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemGridRoomNearAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration;

import app.hall.card2.HallMoreCardFactory;

/**
 * 房间-身边
 */
public class RoomNearCard extends HallMoreCardFactory {

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        // With 3 spans, five items fill rows of 3 and 2; the decoration gets SysEnv.dip2px(4) and
        // false.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.addItemDecoration(new JMGridSpacingItemDecoration(SysEnv.dip2px(4), false));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return new JSCardItemGridRoomNearAdapter(mContext);
    }

    @Override
    public void bindContentData(final JMHallModBean data, final JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {
        // The base bind runs first. The margins are then changed and written back through
        // setLayoutParams, which applies them. The cast needs contentLayout to sit under
        // LinearLayout params.
        super.bindContentData(data, holder);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
        layoutParams.setMarginStart(SysEnv.dip2px(10));
        layoutParams.setMarginEnd(SysEnv.dip2px(10));
        holder.contentLayout.setLayoutParams(layoutParams);
    }
}
