/*
 * Displays one top-three slot of a gift ranking: the user's avatar, charm level, gift image and
 * count, a shortened name and a rank-dependent caption. initView inflates the layout into this
 * vertical LinearLayout and caches its child views; both constructors call it, so the views are in
 * place before bindData uses them. bindData then fills the views from a rank entry, looks the gift
 * up through the GiftManager service, and sets a click on the avatar that posts a TimedEntry with
 * the entry's id.
 */
package com.tellalor.sing.app.hall.rank.gift.secondLevel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.init.AppEnv;

import app.avatar.AvatarLoader;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.serviceapi.hall.bean.JMRankBean;
import com.dravivo.common.R;

import event.EventBus;

import app.gift.GiftManager;

import app.service.ServiceLocator;

import app.room.TimedEntry;

public class JKRankGiftSecondLevelLayout extends LinearLayout {

    public ImageView headImage,championImage,rankNoImage,starImage,giftImage;
    public TextView nameText,giftNumText,decText,spaceText,emptyText;
    public JMGiftsBean giftBean;

    public Context context;
    public JKRankGiftSecondLevelLayout(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public JKRankGiftSecondLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.hall_rank_gift_star, this);
        headImage = findViewById(R.id.head_image);
        championImage = findViewById(R.id.champion_image);
        rankNoImage = findViewById(R.id.rank_no);
        starImage = findViewById(R.id.star_image);
        nameText = findViewById(R.id.name_text);
        giftNumText = findViewById(R.id.rank_gift_num);
        giftImage = findViewById(R.id.rank_gift_imageview);
        decText = findViewById(R.id.dec_text);
        spaceText = findViewById(R.id.tv_space);
        emptyText = findViewById(R.id.tv_empty);

    }
    /**
     * rankBean and its name must be non-null, since the name's length is read; rankNum selects the
     * caption style.
     */
    public void bindData(final JMRankBean rankBean,int rankNum ) {
        //设置头像
        String head = rankBean.getIcon();
        AvatarLoader.loadCircleAvatarLarge(AppEnv.getContext(), head, headImage, true);
        //设置魅力等级
        GlideLoader.loadImage(starImage, JMPathData.getCharmLevel(rankBean.getLevel()));

        // The gift id is narrowed to int. If no gift matches, the gift image is cleared and the
        // count keeps its previous contents.
        giftBean = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftById((int) rankBean.getGiftId());
        if (giftBean !=null) {
            String imgUrl = giftBean.getGiftIcon();
            GlideLoader.loadImage(giftImage, imgUrl);
            GlideLoader.loadImage(starImage, JMPathData.getCharmLevel(rankBean.getLevel()));
            giftNumText.setText (String.valueOf("x " + rankBean.getGiftNum()));
        } else {
            giftImage.setImageDrawable(null);
        }

        headImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.post(new TimedEntry(rankBean.getId(), false));
            }
        });

        //设置用户
        String userName = rankBean.getName();
        // Names longer than eight UTF-16 chars are cut to eight plus "..."; a ten-char name shows
        // its first eight chars and the dots.
        if(userName.length() > 8){
            userName = userName.substring(0,8) + "...";
        }
        nameText.setText(userName);

        // Only ranks 1 to 3 change the caption; any other rankNum leaves decText, the rank images
        // and both extra texts as they were.
        switch (rankNum) {
            case 1:
                // First place gets "<gift name>之王" when the gift and its name are known, otherwise
                // no caption. It is the only case that shows emptyText and spaceText, and cases 2
                // and 3 never hide them again, so a reused layout keeps them visible.
                if (giftBean != null && giftBean.getName() != null) {
                    decText.setVisibility(VISIBLE);
                    decText.setText(giftBean.getName() + "之王");
                } else {
                    decText.setVisibility(GONE);
                }
                emptyText.setVisibility(VISIBLE);
                spaceText.setVisibility(VISIBLE);

                break;
            case 2:
                // Second and third place show the gap value on a transparent background and swap
                // in their own champion and number images.
                decText.setVisibility(VISIBLE);
                decText.setText(AppEnv.getString(R.string.star_vaule)  + " " + rankBean.getGapVal());
                decText.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
                championImage.setImageResource(R.drawable.rank_second);
                rankNoImage.setImageResource(R.drawable.rank_no2);
                break;
            case 3:
                decText.setVisibility(VISIBLE);
                decText.setText(AppEnv.getString(R.string.star_vaule)   + " " + rankBean.getGapVal());
                decText.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
                championImage.setImageResource(R.drawable.rank_third);
                rankNoImage.setImageResource(R.drawable.rank_no3);
                break;
            default:
                break;
        }

    }
}
