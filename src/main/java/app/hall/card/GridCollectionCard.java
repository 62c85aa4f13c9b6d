/*
 * Lays a card's rooms out in a three-column grid and wires the quick button to pass every shown
 * room id to the room collection manager. bindContentData runs the base binding first and keeps
 * the holder. It then narrows the content with 10dp side margins, pulls the more-view row up by
 * 17dp and gives the card its own background color. The adapter and holder stay in public fields
 * once getAdapter and bindContentData have run.
 */
package app.hall.card;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.proto.RoomInfo5;
import app.display2.DensityUtil;
import app.hall.card2.HallMoreCardFactory;
import app.service.ServiceLocator;

import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemGridRCColletionAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event.JMHallEvent;
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.dravivo.common.R;

import java.util.List;

public class GridCollectionCard extends HallMoreCardFactory {

    public JMBaseHallCardFactory.HallCardAbstractViewHolder cardHolder;
    public JMBaseCardItemAdapter adapter;

    public boolean quickBtnShown = true;

    /**
     * Builds the ids in list order: rooms with ids 5, 9 and 2 give [5, 9, 2], and an empty list
     * gives an empty array. Every list element must be a RoomInfo5, or the cast throws.
     */
    public final long[] collectIds(){
        List<Object> list = mHallModBean.getList();
        long[] ids = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            RoomInfo5 roomBean = (RoomInfo5)list.get(i);
            ids[i] = roomBean.id;
        }
        return ids;
    }

    @Override
    public void bindContentData(JMHallModBean item, JMBaseHallCardFactory.HallCardAbstractViewHolder viewHolder) {
        super.bindContentData(item, viewHolder);
        cardHolder = viewHolder;


        // With no rooms there is nothing to act on, so the quick button is hidden.
        if (item.getList().size() == 0) {
            viewHolder.quickCollectionTv.setVisibility(View.GONE);
        }

        // The listener is set again on each bind and reads the current list through collectIds
        // only when it is clicked.
        viewHolder.quickCollectionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClicked();
            }
        });

        //RecyclerView contentLayout 调整
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) viewHolder.contentLayout.getLayoutParams());
        layoutParams.setMarginStart(DensityUtil.dp2px(10.0F));
        layoutParams.setMarginEnd(DensityUtil.dp2px(10.0F));
        viewHolder.contentLayout.setLayoutParams(layoutParams);

        //moreViewContainer 调整
        LinearLayout.LayoutParams layoutParams1 = ((LinearLayout.LayoutParams) viewHolder.moreViewContainer.getLayoutParams());
        // A negative top margin moves the container 17dp up, so it overlaps the bottom of the
        // content above it.
        layoutParams1.topMargin = DensityUtil.dp2px(-17.0F);
        viewHolder.moreViewContainer.setLayoutParams(layoutParams1);

        // Resource 0 clears the container's own background, so the card color set on the next line
        // shows through.
        viewHolder.moreViewContainer.setBackgroundResource(0);
        viewHolder.cardLayout.setBackgroundColor(mContext.getResources().getColor(R.color.COLOR_B2));

        adjustMoreViewTestSize(15);
    }


    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        // Puts 4dp of spacing between cells; the boolean is passed to the decoration unchanged.
        recyclerView.addItemDecoration(new JMGridSpacingItemDecoration(DensityUtil.dp2px(4.0F), false));

        recyclerView.setLayoutManager(gridLayoutManager);

    }

    public void onDeleteClicked() {
        // The ids are gathered at click time, so the call covers exactly the rooms in the list at
        // that moment.
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().addToCollection(collectIds(), 1);
    }

    @Override
    public void doRequestRefresh(JMHallEvent.OnRefreshCollection event) {
        // A collection-refresh event asks the hall service to reload this card's page, using its
        // nav and sub-nav ids.
        ServiceLocator.getService(IJMHallSvr.class).requestRefresh(mHallModBean.getNavId(), mHallModBean.getSubNavId());
    }

    @Override
    public JMBaseCardItemAdapter getAdapter() {
        // The new adapter is also stored in the field, so each call replaces the one kept before.
        adapter = new JSCardItemGridRCColletionAdapter(mContext);
        return adapter;
    }

    @Override
    public boolean needQiuckBtn() {
        return true;
    }

    @Override
    public int getContanierBgColor() {
        return mContext.getResources().getColor(R.color.COLOR_B2);
    }
}
