/*
 * Shows gift beans in a RecyclerView grid, with each cell bound to a JMBijouItemView, and marks
 * the cell whose position equals selectedPosition with a visible selection view. The adapter only
 * stores the selected index. setSelectedPosition refreshes nothing, so callers must call
 * notifyItemChanged on the old and new positions themselves.
 */
package com.tellalor.sing.app.gift.ui.bijou;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.app.gift.bijou.JMBijouItemView;
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.dravivo.common.R;

public class JMGiftBijouAdapter extends JMBaseRecyclerAdapter<JMGiftsBean, JMGiftBijouAdapter.BijouViewHolder> {

    /**
     * -1 means no cell is selected, because no adapter position equals it.
     */
    public int selectedPosition = -1;

    public JMGiftBijouAdapter(Context context) {
        super(context);
    }

    @Override
    public BijouViewHolder customViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gift_bijou_grid_item, parent, false);
        return new BijouViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BijouViewHolder holder, int position) {
        // Positions past the data list and null beans skip binding entirely, so such a holder
        // keeps whatever it showed before.
        if (position < mDataList.size()) {
            JMGiftsBean giftsBean = mDataList.get(position);
            if (giftsBean != null) {
                holder.bijouItemView.setData(giftsBean);
                if (position == selectedPosition) {
                    holder.bijouItemView.setSelectViewVisible(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the selection view's layout space, so a
                    // cell's size stays the same whether or not it is selected.
                    holder.bijouItemView.setSelectViewVisible(View.INVISIBLE);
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


    public class BijouViewHolder extends RecyclerView.ViewHolder {
        public JMBijouItemView bijouItemView;

        public BijouViewHolder(View itemView) {
            super(itemView);
            bijouItemView = itemView.findViewById(R.id.item_view);
        }

    }
}
