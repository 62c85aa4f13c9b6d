/*
 * Star-mode game chair cell that differs from JXRoomChairItemView only in the layout it inflates.
 */
package com.tellalor.sing.app.room.main.chair.userchair;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dravivo.common.R;

public class JXRoomStarModeChairGameModeItemView extends JXRoomChairItemView {

    public JXRoomStarModeChairGameModeItemView(Context context) {
        this(context, null);
    }

    public JXRoomStarModeChairGameModeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JXRoomStarModeChairGameModeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        // The parent constructor reads this before inflation, so this layout must carry the ids
        // the parent uses without null checks.
        return R.layout.gv_palyer_item_star_mode_game_mode;
    }

    @Override
    public void findView() {
        super.findView();
    }

}
