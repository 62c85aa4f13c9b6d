/*
 * A compact chair cell that swaps in the small layout and hides the name and index labels the
 * parent bound.
 */
package com.tellalor.sing.app.room.main.chair.userchair;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dravivo.common.R;

public class JXRoomChairItemViewSmall extends JXRoomChairItemView {

    public JXRoomChairItemViewSmall(Context context) {
        this(context, null);
    }

    public JXRoomChairItemViewSmall(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JXRoomChairItemViewSmall(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gv_palyer_item_small;
    }

    @Override
    public void findView() {
        super.findView();
        // Runs after super has bound the fields, and there are no null checks, so the small layout
        // must contain both ids.
        mTvName.setVisibility(GONE);
        tvIndex.setVisibility(GONE);
    }
}
