/*
 * Shows one ranked user with a gift: it inflates a fixed layout into itself, binds the child views
 * through ButterKnife, then fills them from a JMRankBean on each bindRank call. bindRank loads the
 * avatar and charm-level star, looks up the ranked gift by the bean's gift id, shortens long
 * names, and attaches click listeners that post events on EventBus. initView must have bound the
 * fields before bindRank uses them.
 */
package com.tellalor.sing.app.hall.rank.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.serviceapi.hall.bean.JMRankBean;
import com.dravivo.common.R;

import app.avatar.AvatarLoader;
import app.init.AppEnv;
import app.gift.GiftManager;
import app.room.TimedEntry;
import app.service.ServiceLocator;

import event.EventBus;

import rank.RankGiftClickEvent;

public class JKRankGiftLayout extends LinearLayout {
    @BindView(R.id.head_image)
    public ImageView mHeadImage;
    @BindView(R.id.champion_image)
    public ImageView mChampionImage;
    @BindView(R.id.rank_no)
    public ImageView mRankNo;
    @BindView(R.id.star_image)
    public ImageView mStarImage;
    @BindView(R.id.name_text)
    public TextView mNameText;
    @BindView(R.id.rank_gift_num)
    public TextView mRankGiftNum;
    @BindView(R.id.dec_text)
    public TextView mDecText;
    @BindView(R.id.rank_gift_imageview)
    public ImageView mRankGiftImageView;

    /**
     * Gift found for the last bound bean's gift id, or null when the gift manager has none;
     * replaced on every bindRank.
     */
    public JMGiftsBean giftBean;
    public JKRankGiftLayout(Context context) {
        super(context);
        initView(context);
    }

    public JKRankGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {

        this.setOrientation(LinearLayout.VERTICAL);
        View contentView = LinearLayout.inflate(context, R.layout.hall_rank_gift_star, this);

        ButterKnife.bind(this, contentView);
    }

    public void bindRank(final JMRankBean rank, int position) {

        String url = rank.getIcon();
        AvatarLoader.loadCircleAvatarLarge(AppEnv.getContext(), url, mHeadImage, true);
        GlideLoader.loadImage(mStarImage, JMPathData.getCharmLevel(rank.getLevel()));
        // The result of this lookup decides which branch below runs.
        giftBean = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftById((int) rank.getGiftId());

        // With no gift for the id, the gift icon is cleared; the description and count keep
        // their previous text.
        if (giftBean != null){
            String giftIcon = giftBean.getGiftIcon();
            GlideLoader.loadImage(mRankGiftImageView, giftIcon);
            GlideLoader.loadImage(mStarImage, JMPathData.getCharmLevel(rank.getLevel()));
            // The description is the gift name followed by the fixed suffix 之王, and the count
            // reads "x 12" for a gift count of 12.
            mDecText.setText(giftBean.getName()+"之王");
            mRankGiftNum.setText("x " + rank.getGiftNum());
        } else {
            mRankGiftImageView.setImageDrawable(null);
        }

        // Each bind sets new listeners that replace the previous ones, so a reused view posts
        // events for the bean it was bound to last.
        mHeadImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.post(new TimedEntry(rank.getId(), false, rank.getIcon()));
            }
        });

        mRankGiftImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.post(new RankGiftClickEvent(rank));
            }
        });
        String str;
        // Names over 8 characters keep their first 8 and gain "...", e.g. "ABCDEFGHIJ" becomes
        // "ABCDEFGH..."; a name of exactly 8 is shown whole.
        if (rank.getName().length() > 8) {
            str = rank.getName().substring(0, 8) + "...";
        } else {
            str = rank.getName();
        }
        mNameText.setText(str);
        // Positions 2 and 3 set the medal and rank-number images, position 1 only shows the
        // description, and any other position leaves these views as they were.
        switch (position) {
            case 1:
                mDecText.setVisibility(VISIBLE);

                break;
            case 2:
                mDecText.setVisibility(VISIBLE);
                mChampionImage.setImageResource(R.drawable.rank_second);
                mRankNo.setImageResource(R.drawable.rank_no2);

                break;
            case 3:
                mDecText.setVisibility(VISIBLE);
                mChampionImage.setImageResource(R.drawable.rank_third);
                mRankNo.setImageResource(R.drawable.rank_no3);

                break;
        }
    }
}
