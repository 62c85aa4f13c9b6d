/*
 * Final host-seat variant of the PK-mode chair cell that only replaces the inflated layout and
 * keeps the PK value toggle it inherits.
 */
package com.tellalor.sing.app.room.main.chair.userchair;

import android.content.Context;
import android.util.AttributeSet;

import com.dravivo.common.R;

import org.jetbrains.annotations.Nullable;

/**
 * PK模式，主持人坑位View
 */
public final class RoomPKModeHostChairItemView extends RoomPKModeChairItemView {

    /**
     * Unlike its parent, it offers a one-argument constructor, which passes null attributes down
     * the chain.
     */
    public RoomPKModeHostChairItemView(@Nullable Context context) {
        this(context, null);
    }

    public RoomPKModeHostChairItemView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomPKModeHostChairItemView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gv_palyer_item_pk_mode_host;
    }

    @Override
    public void findView() {
        super.findView();
    }

}
