/*
 * PK-mode chair cell that inflates its own layout and adds a toggle for a PK value view;
 * RoomPKModeHostChairItemView extends it with the host layout. It has only two constructors, both
 * chaining to the three-argument one.
 */
package com.tellalor.sing.app.room.main.chair.userchair;

import android.content.Context;
import android.util.AttributeSet;

import com.tellalor.sing.app.room.main.chair.ChairPKValueView;
import com.dravivo.common.R;

import org.jetbrains.annotations.Nullable;

/**
 * PK模式，非主持人用户坑位View
 */
public class RoomPKModeChairItemView extends JXRoomChairItemView {

    public RoomPKModeChairItemView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomPKModeChairItemView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gv_palyer_item_pk_mode;
    }

    @Override
    public void findView() {
        super.findView();
    }

    @Nullable
    private ChairPKValueView mPKValueView;

    public final void updatePKValue(int money) {
    }

    public final void showPKValueView(boolean isShow) {
        // Does nothing while the field is null; GONE removes the view from layout rather than
        // leaving a gap.
        if (mPKValueView != null) {
            mPKValueView.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

}
