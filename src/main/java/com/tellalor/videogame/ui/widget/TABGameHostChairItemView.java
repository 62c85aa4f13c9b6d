/*
 * Host variant of the TAB game seat view: it inherits everything from TABGameChairItemView and
 * overrides only getLayoutResId, returning the host layout instead of the regular seat layout.
 */
package com.tellalor.videogame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tellalor.videogame.R;

import org.jetbrains.annotations.Nullable;

/**
 * <pre>
 *      desc   : 游戏中-主持人麦位的item的UI样式
 * </pre>
 */
public final class TABGameHostChairItemView extends TABGameChairItemView {

    public TABGameHostChairItemView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TABGameHostChairItemView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gv_palyer_item_tab_game_mode_host;
    }
}
