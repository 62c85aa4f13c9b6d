/*
 * Room card that lays its items out two per row with the two-person small-image adapter. After the
 * base bind, it insets the content layout by SysEnv.dip2px(10) at both start and end.
 */
package app.hall.card;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.core.SysEnv;
import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemGridRoom2PSmallAdpater;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration;

import app.hall.card2.HallMoreCardFactory;

/**
 * 房间 - 2人 - 小图
 */
public class Room2PSmallCard extends HallMoreCardFactory {

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        // With 2 spans, five items fill rows of 2, 2 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // 间距装饰仅创建，未添加到列表
        new JMGridSpacingItemDecoration(SysEnv.dip2px(4), false);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return new JSCardItemGridRoom2PSmallAdpater(mContext);
    }

    @Override
    public void bindContentData(JMHallModBean data, final JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {
        // The base bind runs first. The margins are then changed and written back through
        // setLayoutParams, which applies them. Start and end follow layout direction, so they
        // mirror in right-to-left layouts.
        super.bindContentData(data, holder);
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
        layoutParams.setMarginStart(SysEnv.dip2px(10));
        layoutParams.setMarginEnd(SysEnv.dip2px(10));
        holder.contentLayout.setLayoutParams(layoutParams);
    }
}
