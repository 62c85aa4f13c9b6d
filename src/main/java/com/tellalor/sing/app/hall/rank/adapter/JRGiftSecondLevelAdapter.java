/*
 * Feeds the second-level gift rank list with the same layout rule as the gift rank list. Position
 * 0 is a header showing the first three entries, and each later position p shows entry p + 2. The
 * header slots are bound with 1, 2 and 3 alongside their entries. Rows show the name, rank, level
 * icon, gap text, gift count, sex icon, avatar and gift icon. Tapping a row posts a TimedEntry
 * event for the entry's id.
 */
package com.tellalor.sing.app.hall.rank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.avatar.AvatarLoader;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.rank.gift.secondLevel.JKRankGiftSecondLevelLayout;
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.serviceapi.hall.bean.JMRankBean;
import com.dravivo.common.R;

import app.room.TimedEntry;

import app.gift.GiftManager;

import app.service.ServiceLocator;

import event.EventBus;

public class JRGiftSecondLevelAdapter extends JMBaseRecyclerAdapter<JMRankBean, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Inflated against the list, so the header and the rows keep their layouts' full width.
            View headView = LayoutInflater.from(mContext).inflate(R.layout.hall_gift_rankhead_secondlevel, parent, false);
            return new RankGiftHeaderViewHolder(headView);
        } else {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.hall_rank_gift_secondlevel_item, parent, false);
            return new RankGiftItemViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = holder.getItemViewType();
        // The holder's stored view type, not the position, chooses between header and row binding.
        if (itemViewType == 1) {
            RankGiftHeaderViewHolder headerViewHolder = (RankGiftHeaderViewHolder) holder;
            // With 0 entries every slot is hidden and with 1 only the first shows. With 2 the
            // second slot and the divider are added, and 3 or more show all three.
            headerViewHolder.rankOne.setVisibility(mDataList.size() == 0 ? View.GONE : View.VISIBLE);

            headerViewHolder.rankLine.setVisibility(mDataList.size() <= 1 ? View.GONE : View.VISIBLE);
            headerViewHolder.rankTwo.setVisibility(mDataList.size() < 2 ? View.GONE : View.VISIBLE);
            headerViewHolder.rankThree.setVisibility(mDataList.size() >= 3 ? View.VISIBLE : View.GONE);

            // Only visible slots are bound. A null entry skips bindData, so its slot keeps
            // whatever it showed before.
            if (headerViewHolder.rankOne.getVisibility() == View.VISIBLE) {
                if (getItem(0) != null) {
                    headerViewHolder.rankOne.bindData(getItem(0),1);
                }
            }
            if (headerViewHolder.rankTwo.getVisibility() == View.VISIBLE) {
                if (getItem(1) != null) {
                    headerViewHolder.rankTwo.bindData(getItem(1), 2);
                }
            }
            if (headerViewHolder.rankThree.getVisibility() == View.VISIBLE) {
                if (getItem(2) != null) {
                    headerViewHolder.rankThree.bindData(getItem(2), 3);
                }
            }


        } else {
            final RankGiftItemViewHolder viewHolder = (RankGiftItemViewHolder) holder;
            final JMRankBean rank = getItem(position + 2); // the header row holds the first three entries
            if (rank == null) {
                return;
            }

            viewHolder.rankName.setText(rank.getName());
            viewHolder.rankIndex.setText(String.valueOf(position + 3)); // ranks are shown starting at 1
            GlideLoader.loadImage(viewHolder.imgWealthLevel, JMPathData.getCharmLevel(rank.getLevel()));
            // Unlike the gift rank list, this gap text is never replaced by the gift name.
            viewHolder.rankMsg.setText(mContext.getString(R.string.rank_vaule, rank.getGapVal()));
            // A count of 5 shows as "x 5".
            viewHolder.rankGiftNum.setText("x "+rank.getGiftNum());

            // Only 1 and 2 set a sex icon. Any other value clears the image view.
            if (rank.getSex() == 1) {
                viewHolder.rankSex.setImageResource(R.drawable.skin_ic_dark_boy);
            } else if (rank.getSex() == 2) {
                viewHolder.rankSex.setImageResource(R.drawable.skin_ic_dark_girl);
            } else {
                viewHolder.rankSex.setImageDrawable(null);
            }

            AvatarLoader.loadCircleAvatarDefault(mContext, rank.getIcon(), viewHolder.rankImgHead, true);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the avatar tap in the gift rank list, no id check is made here, and
                    // the whole row is the tap target.
                    EventBus.post(new TimedEntry(rank.getId(), false));
                }
            });

            // A null gift clears the gift icon.
            JMGiftsBean gift = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftById((int) rank.getGiftId());
            if(gift!=null) {
                 GlideLoader.loadImage(viewHolder.rankGiftImageView, gift.getGiftIcon());
            } else {
                viewHolder.rankGiftImageView.setImageDrawable(null);
            }

        }
    }


    @Override
    public int getItemCount() {
        // With 4 entries there is 1 header plus 1 row, which shows entry index 3 with rank text 4.
        // Three or fewer entries, none included, give just the header.
        return mDataList.size() <= 3 ? 1 : (mDataList.size() - 2);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 selects the header holder in customViewHolder and the header branch in
        // onBindViewHolder.
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }


    /**
     * Unlike the gift rank list's distinct first slot, all three slots here share one layout
     * class. ButterKnife.bind fills them through the matching _ViewBinding class.
     */
    public class RankGiftHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_line)
        public LinearLayout rankLine;
        @BindView(R.id.rank_two)
        public JKRankGiftSecondLevelLayout rankTwo;
        @BindView(R.id.rank_three)
        public JKRankGiftSecondLevelLayout rankThree;
        @BindView(R.id.rank_one)
        public JKRankGiftSecondLevelLayout rankOne;

        public RankGiftHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row views. Unlike the gift rank list's rows, there is no gift id text view.
     */
    public class RankGiftItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRankIndex)
        public TextView rankIndex;

        @BindView(R.id.ivRankImgHead)
        public ImageView rankImgHead;

        @BindView(R.id.ivRankSex)
        public ImageView rankSex;
        @BindView(R.id.imgWealthLevel)
        public ImageView imgWealthLevel;
        @BindView(R.id.tvRankName)
        public TextView rankName;
        @BindView(R.id.rankMsg)
        public TextView rankMsg;
        @BindView(R.id.rank_gift_num)
        public TextView rankGiftNum;
        @BindView(R.id.rank_gift_imageview)
        public ImageView rankGiftImageView;

        public RankGiftItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public JRGiftSecondLevelAdapter(Context context) {
        super(context);

    }
}
