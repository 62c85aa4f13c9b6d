/*
 * Base chair cell for room seats. Each constructor chains to the three-argument one, which
 * inflates the layout from getLayoutResId into this view and calls findView to bind child views to
 * fields and then setListener. Subclasses change the look by overriding getLayoutResId and extend
 * findView, calling super first as the CallSuper annotation asks. It also reports occupancy from
 * the name text, toggles an assist-mode flag and restarts SVGA animations when the window turns
 * visible.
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

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.tellalor.sing.app.room.main.chair.JXChairCharmView;
import com.dravivo.common.R;

public class JXRoomChairItemView extends JXRoomCommonEffectView {

    public FrameLayout flRoot;

    public ImageView mCivBg;
    public ImageView mChairHeadWear; // 麦位头饰
    public ImageView mChairHeadPlaceholder; // 麦位占位图

    public TextView mTvDateSelectDesc;
    public View mHostFlag;
    public View mAssistModeFlag;
    public ImageView mRoomOwnerFlagIV;
    public ImageView mRoomGuestIcon;

    /**
     * findViewById returns null when the inflated layout has no such id, so subclass layouts may
     * leave this null and callers must check it.
     */
    @Nullable
    public JXChairCharmView mChairCharmView;

    @Nullable
    public ImageView mScoreCounterWinnerCrownIV;

    /**
     * Not looked up here; JXRoomStarModeHostChairItemView binds it in its own findView.
     */
    public View mGoldMicContainer;

    public SVGAImageView mGoldMicSvgaImageView;

    public JXRoomChairItemView(Context context) {
        this(context, null);
    }

    public JXRoomChairItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JXRoomChairItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutResId and findView can be overridden and run inside this constructor, before
        // any subclass constructor body, so overrides must not depend on state set there.
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        findView();
    }

    @LayoutRes
    public int getLayoutResId() {
        return R.layout.gv_palyer_item;
    }

    @CallSuper
    public void findView() {
        mChairHeadContainer = findViewById(R.id.chairHeadContainer);
        mTvName = findViewById(R.id.tv_gv_head_name);
        tvIndex = findViewById(R.id.tvIndex);
        mHeadImag = findViewById(R.id.civ_gv_head_img);
        mPrivilegeHeadView = findViewById(R.id.privilegeHeadView);
        mCivBg = findViewById(R.id.civ_gv_head_img_bg);
        mHostFlag = findViewById(R.id.flt_host_flag);
        mRoomOwnerFlagIV = findViewById(R.id.roomOwnerFlagIV);
        mRoomGuestIcon = findViewById(R.id.roomGuestIcon);
        mMicStatusView = findViewById(R.id.micStatusView);
        vipMicBlock = findViewById(R.id.vip_mic);
        vipMicRipple = findViewById(R.id.mic_ripple);
        vipMicIcon = findViewById(R.id.mic_icon);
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
        mScoreCounterWinnerCrownIV = findViewById(R.id.iv_score_counter_winner_crown);
        flRoot = findViewById(R.id.flt_vv);

        // Called after every lookup, so it runs with the fields already bound.
        setListener();
    }

    @Override
    public boolean hasPlayer() {
        // A name of only whitespace trims to empty, so the seat reports no player.
        return !TextUtils.isEmpty(mTvName.getText().toString().trim());
    }

    public void updateAssitModeFlag(boolean isAssitMode) {
        // GONE rather than INVISIBLE, so a hidden flag takes no layout space; the layout must
        // contain assist_mode_flag or this call throws.
        mAssistModeFlag.setVisibility(isAssitMode ? VISIBLE : GONE);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Both animations restart only if both views were found, and only when visibility becomes
        // VISIBLE; nothing here stops them.
        if (mSVGABg != null && mSVGAShow != null) {
            if (visibility == VISIBLE) {
                mSVGAShow.startAnimation();
                mSVGABg.startAnimation();
            }
        }
    }

}
