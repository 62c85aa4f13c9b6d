/*
 * Star-mode host chair cell that uses its own layout and also binds the gold mic container.
 */
package com.tellalor.sing.app.room.main.chair.userchair;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dravivo.common.R;

public class JXRoomStarModeHostChairItemView extends JXRoomChairItemView {

    public JXRoomStarModeHostChairItemView(Context context) {
        this(context, null);
    }

    public JXRoomStarModeHostChairItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JXRoomStarModeHostChairItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gv_palyer_item_star_mode_host;
    }


    @Override
    public void findView() {
        super.findView();
        // Looked up after super.findView, which has already called setListener; if the layout
        // lacks this id, the field stays null.
        mGoldMicContainer = findViewById(R.id.goldMicContainer);
    }
}
