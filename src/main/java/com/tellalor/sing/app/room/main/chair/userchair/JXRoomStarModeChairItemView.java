/*
 * Star-mode chair cell that only swaps the inflated layout; its findView adds nothing to the
 * parent's.
 */
package com.tellalor.sing.app.room.main.chair.userchair;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dravivo.common.R;

public class JXRoomStarModeChairItemView extends JXRoomChairItemView {

    public JXRoomStarModeChairItemView(Context context) {
        this(context, null);
    }

    public JXRoomStarModeChairItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JXRoomStarModeChairItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        // Returned to the parent constructor, which inflates it before binding, so every field set
        // in findView comes from this layout.
        return R.layout.gv_palyer_item_star_mode;
    }

    @Override
    public void findView() {
        super.findView();
    }
}
