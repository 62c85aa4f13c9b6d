/*
 * A seat item view that keeps all behaviour of JXRoomChairItemView and only swaps in the TAB game
 * layout through getLayoutResId; the class is left open so the host seat variant can override the
 * layout again.
 */
package com.tellalor.videogame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairItemView;
import com.tellalor.videogame.R;

import org.jetbrains.annotations.Nullable;

/**
 * <pre>
 *      desc   : TABGame-麦位item
 * </pre>
 */
public class TABGameChairItemView extends JXRoomChairItemView {


    public TABGameChairItemView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TABGameChairItemView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gv_palyer_item_tab_game_mode;
    }
}
