/*
 * Lays out a hall card's items in a three-column grid with 4 dp spacing, and insets the card's
 * content by 10 dp on each side after the base class has bound it; the item views come from the
 * grid-player adapter.
 */
package app.hall.card;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.core.SysEnv;
import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemGridPlayer3PAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration;

import app.hall.card2.HallMoreCardFactory;

public class GridPlayer3PCard extends HallMoreCardFactory {

    @Override
    public void bindContentData(JMHallModBean hallModBean, JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {
        // The base binding runs first so the margins set below are applied on top of whatever it
        // configured; the cast needs a LinearLayout parent.
        super.bindContentData(hallModBean, holder);
        LinearLayout.LayoutParams llpBanner = (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
        llpBanner.setMarginStart(SysEnv.dip2px(10));
        llpBanner.setMarginEnd(SysEnv.dip2px(10));
        holder.contentLayout.setLayoutParams(llpBanner);
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        // Three columns per row, so for example nine items fill three rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        JMGridSpacingItemDecoration itemDecoration = new JMGridSpacingItemDecoration(SysEnv.dip2px(4), false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return new JSCardItemGridPlayer3PAdapter(mContext);
    }
}
