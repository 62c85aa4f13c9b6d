/*
 * Shows rooms as a vertical list whose height wraps its items, with the same divider setup as the
 * plain room list. Only the item adapter differs.
 */
package app.hall.card;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.hall.card2.HallMoreCardFactory;
import com.dalsarel.core.SysEnv;
import com.tellalor.sing.app.hall.RecycleViewDivider;
import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemListRoomSexAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.widgets.WrapContentLinearLayoutManager;
import com.dravivo.common.R;

public class RoomSexListCard extends HallMoreCardFactory{

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // The third argument, 1, sets the divider's size, and its color is COLOR_L1.
        RecycleViewDivider divider = new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, mContext.getResources().getColor(R.color.COLOR_L1));
        // The 78 inset is converted from dip to pixels, so the gap keeps its size across screen
        // densities.
        divider.setPaddingLeft(SysEnv.dip2px(78));
        recyclerView.addItemDecoration(divider);

        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return new JSCardItemListRoomSexAdapter(mContext);
    }

}
