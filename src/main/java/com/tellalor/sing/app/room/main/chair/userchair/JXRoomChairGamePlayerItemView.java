/*
 * Builds a game-mode chair cell by inflating its own layout into itself and binding the child
 * views to fields, most of them inherited from JXRoomCommonEffectView. Each constructor chains to
 * the three-argument one, which inflates the layout and then calls findView; findView ends with
 * setListener once every field is set. Unlike JXRoomChairItemView, the layout id is fixed here. It
 * also binds no head container, privilege head, mic status or VIP mic views.
 */
package com.tellalor.sing.app.room.main.chair.userchair;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tellalor.sing.app.room.main.chair.JXChairCharmView;
import com.dravivo.common.R;

public class JXRoomChairGamePlayerItemView extends JXRoomCommonEffectView {

    public FrameLayout flRoot;

    public ImageView mCivBg;
    public ImageView mChairHeadWear; // 麦位头饰

    public ImageView mChairHeadPlaceholder; // 麦位占位图

    public TextView mTvDateSelectDesc;
    public View mHostFlag;
    public View mAssistModeFlag;
    public JXChairCharmView mChairCharmView;

    public JXRoomChairGamePlayerItemView(Context context) {
        this(context, null);
    }

    public JXRoomChairGamePlayerItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JXRoomChairGamePlayerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching with true makes this view the parent, so the findViewById calls below search
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.rv_game_palyer_item, this, true);
        findView();
    }

    public void findView() {
        mTvName = findViewById(R.id.tv_gv_head_name);
        tvIndex = findViewById(R.id.tvIndex);
        mHeadImag = findViewById(R.id.civ_gv_head_img);
        mCivBg = findViewById(R.id.civ_gv_head_img_bg);
        mHostFlag = findViewById(R.id.flt_host_flag);
        mSoundBg = findViewById(R.id.civ_gv_head_bg_ring);
        mSpeakingRing = findViewById(R.id.room_chair_speaking_ring);
        mEmojiView = findViewById(R.id.emojiImage);
        mIntimateFriend = findViewById(R.id.iv_intimate_friend);
        mSVGAIntimateFriend = findViewById(R.id.svga_intimate_friend);
        mChairHeadWear = findViewById(R.id.iv_chair_head_wear);
        mChairHeadPlaceholder = findViewById(R.id.iv_chair_head_placeholder);
        mTvDateSelectDesc = findViewById(R.id.tv_date_select_desc);
        mLoveIconView = findViewById(R.id.room_love_icon);
        mWeekStar = findViewById(R.id.room_week_star);
        mWeekWinner = findViewById(R.id.room_week_winner);
        mAngelView = findViewById(R.id.room_angel);
        mImagUserEffect = findViewById(R.id.iv_user_effect);
        mAssistModeFlag = findViewById(R.id.assist_mode_flag);

        mSVGAShow = findViewById(R.id.svga_show_url);
        mSVGABg = findViewById(R.id.svga_bg_url);

        mChairCharmView = findViewById(R.id.view_chair_charm);

        flRoot = findViewById(R.id.flt_vv);

        // Called only after every lookup, so it runs with the fields already bound.
        setListener();
    }

    @Override
    public boolean hasPlayer() {
        // Occupancy is read from the displayed name: a name of only spaces trims to empty and
        // counts as no player.
        return !TextUtils.isEmpty(mTvName.getText().toString().trim());
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Both SVGA views must exist; if the layout lacks either, nothing restarts.
        if (mSVGABg != null && mSVGAShow != null) {
            // Animations restart each time the window becomes visible; no branch stops them when
            // it is hidden.
            if (visibility == VISIBLE) {
                mSVGAShow.startAnimation();
                mSVGABg.startAnimation();
            }
        }
    }
}
