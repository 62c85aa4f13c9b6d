/*
 * Final auction-mode chair cell that swaps in its own layout and hides the name and index labels.
 */
package com.tellalor.sing.app.room.main.chair.userchair;

import android.content.Context;
import android.util.AttributeSet;

import com.dravivo.common.R;

import org.jetbrains.annotations.Nullable;

public final class RoomAuctionModeChairItemView extends JXRoomChairItemView {

    /**
     * There is no one-argument constructor, so the view must be created with an AttributeSet
     * argument, which may be null.
     */
    public RoomAuctionModeChairItemView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomAuctionModeChairItemView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gv_palyer_item_auction_mode;
    }

    @Override
    public void findView() {
        super.findView();
        // The null checks let the auction layout omit either label.
        if (mTvName != null) {
            mTvName.setVisibility(GONE);
        }
        if (tvIndex != null) {
            tvIndex.setVisibility(GONE);
        }
    }
}
