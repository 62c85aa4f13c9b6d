/*
 * Changes the room chair item view only in its layout, which getLayoutResId points at the PK main
 * chair resource; the two-argument constructor, used when inflating from XML, delegates with a
 * style attribute of 0.
 */
package com.tellalor.roompk.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tellalor.roompk.R;
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairItemView;

import org.jetbrains.annotations.Nullable;

public final class RoomPKMainChairItemView extends JXRoomChairItemView {

    public RoomPKMainChairItemView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomPKMainChairItemView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.roompk_main_chair_item_layout;
    }
}
