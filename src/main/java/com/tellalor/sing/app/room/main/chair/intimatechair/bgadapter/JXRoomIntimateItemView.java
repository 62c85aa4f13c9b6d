/*
 * Seat view for the intimate-chair layout: it inflates its own layout into itself and binds the
 * view fields it inherits from JXRoomCommonEffectView, so the parent's seat and effect logic run
 * against this layout. Every constructor funnels into the three-argument one, which inflates and
 * then calls findView. hasPlayer treats the seat as occupied whenever the name label holds visible
 * text.
 */
package com.tellalor.sing.app.room.main.chair.intimatechair.bgadapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGAImageView;
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomCommonEffectView;
import com.tellalor.sing.app.room.plugin.emoji.JKEmojiView;
import com.tellalor.sing.app.widgets.view.JMRippleBackground;
import com.dravivo.common.R;

public class JXRoomIntimateItemView extends JXRoomCommonEffectView {
    public FrameLayout intimateFl;



    public JXRoomIntimateItemView(Context context) {
        this(context, null);
    }

    public JXRoomIntimateItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JXRoomIntimateItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated children directly to this view so findView can look them up.
        // findView must come after this call, or every lookup returns null.
        LayoutInflater.from(context)
                .inflate(R.layout.room_intimate_item, this, true);
        findView();
    }

    public void findView() {
        mTvName = (TextView) findViewById(R.id.intimate_item_tv_gv_head_name);
        tvIndex = (TextView) findViewById(R.id.tvIndex);
        mHeadImag = (ImageView) findViewById(R.id.civ_gv_head_img);
        mSoundBg = (JMRippleBackground) findViewById(R.id.civ_gv_head_bg_ring);
        mSpeakingRing = (ImageView) findViewById(R.id.room_chair_speaking_ring);
        mEmojiView = (JKEmojiView) findViewById(R.id.emojiImage);

        intimateFl = (FrameLayout) findViewById(R.id.intimate_fl);
        mIntimateFriend = (ImageView) findViewById(R.id.iv_intimate_friend);
        mSVGAIntimateFriend = (SVGAImageView) findViewById(R.id.svga_intimate_friend);

        mLoveIconView = findViewById(R.id.room_love_icon);
        mWeekStar = findViewById(R.id.room_week_star);
        mWeekWinner = findViewById(R.id.room_week_winner);
        mAngelView = findViewById(R.id.room_angel);

        mImagUserEffect = (ImageView) findViewById(R.id.iv_user_effect);
        mSVGAShow = (SVGAImageView) findViewById(R.id.svga_show_url);
        mSVGABg = (SVGAImageView) findViewById(R.id.svga_bg_url);
        // Called last, so listeners are attached only after every field above has been assigned.
        setListener();
    }

    @Override
    public boolean hasPlayer() {
        // Trimming makes a name made only of spaces count as an empty seat, so "  " gives false
        // and "x" gives true.
        return !TextUtils.isEmpty(mTvName.getText().toString().trim());
    }

}
