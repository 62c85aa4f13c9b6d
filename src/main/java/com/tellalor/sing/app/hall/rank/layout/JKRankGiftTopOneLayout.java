/*
 * Shows the top-ranked user with a gift: it inflates its own layout, keeps references to child
 * views found by id, and fills them from a JMRankBean in bindRank. bindRank loads the avatar, sets
 * a sex icon, looks up the ranked gift by id to show its icon, star level, description and count,
 * shortens long names, and wires avatar and gift-area clicks to EventBus posts. Both constructors
 * run initView, which must happen before bindRank reads the looked-up fields.
 */
package com.tellalor.sing.app.hall.rank.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class JKRankGiftTopOneLayout extends LinearLayout {
    public ImageView headImage;
    public ImageView championImage;
    public ImageView rankNoImage;
    public ImageView starImage;
    public ImageView sexImage;
    public TextView nameText;

    public RelativeLayout circleLayout;
    public TextView giftNumText;
    public ImageView giftImage;
    public TextView decText;
    public LinearLayout giftLayout;
    /**
     * Gift found for the last bound gift id, or null when the gift manager has none.
     */
    public JMGiftsBean gift;
    public Context context;
    public ImageView circleBgImage;

    public JKRankGiftTopOneLayout(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public JKRankGiftTopOneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public final void initView(Context context) {
        // With a null parent the layout's root comes back unattached, so its layout_ attributes
        // are not applied; addView at the end makes it the single child with default parameters.
        View contentView = LayoutInflater.from(context).inflate(R.layout.hall_rank_top_one_head_item, null);
        headImage = contentView.findViewById(R.id.head_image);
        championImage = contentView.findViewById(R.id.champion_image);
        rankNoImage = contentView.findViewById(R.id.rank_no);
        starImage = contentView.findViewById(R.id.star_image);
        sexImage = contentView.findViewById(R.id.sex_iamge);
        nameText = contentView.findViewById(R.id.name_text);

        giftNumText = contentView.findViewById(R.id.rank_gift_num);
        giftImage = contentView.findViewById(R.id.rank_gift_imageview);
        decText = contentView.findViewById(R.id.dec_text);

        circleLayout = contentView.findViewById(R.id.rel_circle);
        giftLayout = contentView.findViewById(R.id.rank_gift_linearlayout);
        circleBgImage = contentView.findViewById(R.id.circle_bg);
        addView(contentView);
    }


    public void bindRank(final JMRankBean rank, int position, int style) {

        String url = rank.getIcon();
        AvatarLoader.loadCircleAvatarLarge(AppEnv.getContext(), url, headImage, true);
        // Sex 1 and 2 pick the boy and girl icons. Any other value clears sexImage.
        if (rank.getSex() == 1) {
            sexImage.setImageResource(R.drawable.skin_ic_dark_boy);
        } else if (rank.getSex() == 2) {
            sexImage.setImageResource(R.drawable.skin_ic_dark_girl);
        } else {
            sexImage.setImageDrawable(null);
        }

        gift = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftById((int) rank.getGiftId());

        if (gift != null) {
            String giftIcon = gift.getGiftIcon();
            GlideLoader.loadImage(giftImage, giftIcon);
            // Unlike the avatar, the star level is loaded only when the gift is found.
            GlideLoader.loadImage(starImage, JMPathData.getCharmLevel(rank.getLevel()));
            decText.setText(gift.getName() + "之王");
            // A count of 5 gives the text "x 5".
            giftNumText.setText(String.valueOf("x " + rank.getGiftNum()));
        } else {
            giftImage.setImageDrawable(null);
        }
        headImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.post(new TimedEntry(rank.getId(), false, rank.getIcon()));
            }
        });
        // Clicks anywhere on the gift area, not just the icon, post the gift event with the bean
        // bound last; each bind replaces both listeners.
        giftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.post(new RankGiftClickEvent(rank));
            }
        });
        String str;
        // Names longer than 8 characters become their first 8 plus "...", e.g. "LongSingerName"
        // becomes "LongSing...".
        if (rank.getName().length() > 8) {
            str = rank.getName().substring(0, 8) + "...";
        } else {
            str = rank.getName();
        }
        nameText.setText(str);
        // Only style 1 makes the description visible; any other style leaves its visibility as it
        // was.
        if (style == 1) {
            decText.setVisibility(VISIBLE);
        }
    }
}
