/*
 * A voice-room seat view for game mode that reuses JXRoomChairItemView, supplying its own layout
 * and an extra game-state icon that updateGameState shows when isPlayingGame is true and hides
 * otherwise.
 */
package com.tellalor.sudgame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tellalor.base.kt.ViewKtKt;
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairItemView;
import com.tellalor.sudgame.R;

import org.jetbrains.annotations.Nullable;

/**
 * <pre>
 *      desc   : 语音房-麦位item
 * </pre>
 */
public final class SudGameModeChairItemView extends JXRoomChairItemView {

    public SudGameModeChairItemView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SudGameModeChairItemView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.gv_palyer_item_sud_game_mode;
    }

    /**
     * 游戏状态图标
     */
    private ImageView mGameStateIV;

    /**
     * Calls the parent lookup first so the inherited views are still found, then picks up the
     * icon; the field stays null if the layout lacks that id.
     */
    @Override
    public void findView() {
        super.findView();
        mGameStateIV = findViewById(R.id.room_chair_game_state);
    }

    /**
     * 显示或隐藏游戏状态图标
     */
    public final void updateGameState(boolean isPlayingGame) {
        // Both branches skip a null icon, so calling this before findView has set it has no
        // effect.
        if (isPlayingGame) {
            if (null != mGameStateIV) {
                ViewKtKt.visable(mGameStateIV);
            }
        } else {
            if (null != mGameStateIV) {
                ViewKtKt.gone(mGameStateIV);
            }
        }
    }

    public final ImageView getMGameStateIV() {
        return mGameStateIV;
    }

    public final void setMGameStateIV(ImageView mGameStateIV) {
        this.mGameStateIV = mGameStateIV;
    }
}
