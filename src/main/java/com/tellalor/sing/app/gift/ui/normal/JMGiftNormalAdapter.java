/*
 * Binds gift beans into grid item views and marks one selected position: the row bound at
 * selectedPosition shows its selection view and every other bound row hides it.
 * setSelectedPosition only stores the position, so callers must notify the affected rows
 * themselves to redraw them.
 */
package com.tellalor.sing.app.gift.ui.normal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.app.gift.ui.JMGiftItemView;
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.dravivo.common.R;

public class JMGiftNormalAdapter extends JMBaseRecyclerAdapter<JMGiftsBean, JMGiftNormalAdapter.GiftViewHolder> {

    /**
     * -1 means nothing is selected, and any value outside the list also marks no row.
     */
    public int selectedPosition = -1;

    public JMGiftNormalAdapter(Context context) {
        super(context);
    }

    @Override
    public JMGiftNormalAdapter.GiftViewHolder customViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.gift_grid_item, parent, false);
        return new JMGiftNormalAdapter.GiftViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position) {

        // Positions past the list and null items are not bound, so they keep whatever the recycled
        // view last showed.
        if (position < mDataList.size()) {
            JMGiftsBean item = mDataList.get(position);
            if (item != null) {
                holder.giftItemView.setData(item);

                if (position == selectedPosition) {
                    holder.giftItemView.setSelectViewVisible(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the marker's space, so selecting a gift does not shift the
                    // item layout.
                    holder.giftItemView.setSelectViewVisible(View.INVISIBLE);
                }
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {

        public JMGiftItemView giftItemView;

        public GiftViewHolder(View itemView) {
            super(itemView);
            giftItemView = (JMGiftItemView) itemView.findViewById(R.id.item_view);
        }
    }
}
