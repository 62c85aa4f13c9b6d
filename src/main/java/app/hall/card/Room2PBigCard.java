/*
 * Room card that lays its items out in a one-column grid with the two-person big-image adapter.
 * After the base bind, it sets the content layout's top margin to 0.
 */
package app.hall.card;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemGridRoom2PBigAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;

import app.hall.card2.HallMoreCardFactory;

/**
 * 房间-二人-大图
 */
public class Room2PBigCard extends HallMoreCardFactory {

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        // A span count of 1 puts one item in each row, like a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        return new JSCardItemGridRoom2PBigAdapter(mContext);
    }

    @Override
    public void bindContentData(JMHallModBean data, final JMBaseHallCardFactory.HallCardAbstractViewHolder holder) {
        // The base bind runs first, and the margin is then set and written back through
        // setLayoutParams so the layout takes it. The cast throws ClassCastException unless
        // contentLayout's params are LinearLayout ones.
        super.bindContentData(data, holder);

        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
        layoutParams.topMargin = 0;
        holder.contentLayout.setLayoutParams(layoutParams);
    }
}
