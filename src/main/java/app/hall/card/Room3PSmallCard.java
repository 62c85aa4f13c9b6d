/*
 * Room card that lays its items out three per row with the three-person small-image adapter and a
 * SysEnv.dip2px(4) spacing decoration. It has no bind override, so the base bind's layout is left
 * unchanged.
 */
package app.hall.card;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.core.SysEnv;
import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemGridRoom3PSmallAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration;

import app.hall.card2.HallMoreCardFactory;

/**
 * 房间 - 3人 - 小图
 */
public class Room3PSmallCard extends HallMoreCardFactory {

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        // With 3 spans, four items fill rows of 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.addItemDecoration(new JMGridSpacingItemDecoration(SysEnv.dip2px(4), false));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return new JSCardItemGridRoom3PSmallAdapter(mContext);
    }
}
