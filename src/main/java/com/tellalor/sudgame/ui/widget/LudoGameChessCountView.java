/*
 * Shows a Ludo piece count as up to four piece icons and switches their look between selected and
 * unselected. Construction inflates the layout into this LinearLayout and looks up the container
 * and four icons; setChessCount then hides the icons beyond the count, and setViewSelected swaps
 * the container background and every icon's image together.
 */
package com.tellalor.sudgame.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tellalor.sudgame.R;

import org.jetbrains.annotations.Nullable;

/**
 * <pre>
 *      desc   : Ludo游戏中的棋子数量
 * </pre>
 */
public final class LudoGameChessCountView extends LinearLayout {

    public LudoGameChessCountView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LudoGameChessCountView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private int getLayoutResId() {
        return R.layout.layout_ludo_game_chess_count;
    }


    private View chessCountContainer;
    private ImageView chessIV1;
    private ImageView chessIV2;
    private ImageView chessIV3;
    private ImageView chessIV4;

    /**
     * Runs once from the constructor; any id missing from the inflated layout leaves its field
     * null, which is why every setter below checks for null before touching a view.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this);
        chessCountContainer = findViewById(R.id.chessCountContainer);
        chessIV1 = findViewById(R.id.chessIV1);
        chessIV2 = findViewById(R.id.chessIV2);
        chessIV3 = findViewById(R.id.chessIV3);
        chessIV4 = findViewById(R.id.chessIV4);
    }

    /**
     * Icon n is shown when count is at least n, so a count of 2 shows the first two icons and
     * hides the third and fourth; counts above 4 show all four, and negative counts hide all four.
     */
    public final void setChessCount(int count) {
        // A count of zero returns early and leaves the current visibilities as they are rather
        // than hiding all four icons.
        if (count == 0) {
            return;
        }
        if (null != chessIV1) {
            chessIV1.setVisibility(count >= 1 ? VISIBLE : GONE);
        }
        if (null != chessIV2) {
            chessIV2.setVisibility(count >= 2 ? VISIBLE : GONE);
        }
        if (null != chessIV3) {
            chessIV3.setVisibility(count >= 3 ? VISIBLE : GONE);
        }
        if (null != chessIV4) {
            chessIV4.setVisibility(count >= 4 ? VISIBLE : GONE);
        }
    }

    /**
     * Selection changes only the background and images, never visibility, so it can be called
     * before or after setChessCount in either order.
     */
    public final void setViewSelected(boolean isSelected) {
        if (isSelected) {
            if (null != chessCountContainer) {
                chessCountContainer.setBackgroundResource(R.drawable.shape_chess_count_item_selected);
            }
            if (null != chessIV1) {
                chessIV1.setImageResource(R.mipmap.ic_ludo_game_chess_selected);
            }
            if (null != chessIV2) {
                chessIV2.setImageResource(R.mipmap.ic_ludo_game_chess_selected);
            }
            if (null != chessIV3) {
                chessIV3.setImageResource(R.mipmap.ic_ludo_game_chess_selected);
            }
            if (null != chessIV4) {
                chessIV4.setImageResource(R.mipmap.ic_ludo_game_chess_selected);
            }
        } else {
            if (null != chessCountContainer) {
                chessCountContainer.setBackgroundResource(R.drawable.shape_chess_count_item_unselected);
            }
            if (null != chessIV1) {
                chessIV1.setImageResource(R.mipmap.ic_ludo_game_chess_unselected);
            }
            if (null != chessIV2) {
                chessIV2.setImageResource(R.mipmap.ic_ludo_game_chess_unselected);
            }
            if (null != chessIV3) {
                chessIV3.setImageResource(R.mipmap.ic_ludo_game_chess_unselected);
            }
            if (null != chessIV4) {
                chessIV4.setImageResource(R.mipmap.ic_ludo_game_chess_unselected);
            }
        }
    }
}
