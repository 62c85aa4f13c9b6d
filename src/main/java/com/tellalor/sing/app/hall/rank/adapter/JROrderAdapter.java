/*
 * Feeds a ranking list to a RecyclerView in which adapter position 0 is a header showing the top
 * three entries side by side, and each later position is one row for the fourth entry onward.
 * getItemCount and getItemViewType define this shape, customViewHolder builds the matching holder,
 * and onBindViewHolder maps a row position back to a data index. Holders take their views through
 * ButterKnife at construction, and a click on a row posts a TimedEntry with that entry's id on the
 * EventBus.
 */
package com.tellalor.sing.app.hall.rank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.AvatarLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.common.JMLevelData;
import com.tellalor.sing.app.hall.rank.layout.JKRankStarLayout;
import com.tellalor.sing.app.hall.rank.layout.JKRankStarTopOneLayout;
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.serviceapi.hall.bean.JMRankBean;
import com.tellalor.sing.util.StringUtils;
import com.dravivo.common.R;

import app.display2.DensityUtil;

import event.EventBus;

import app.room.TimedEntry;

/**
 * 排行榜Adapter
 */

public class JROrderAdapter extends JMBaseRecyclerAdapter<JMRankBean, RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        // Type 1 only arises at position 0. The header is inflated with no parent, so the
        // flRootView FrameLayout is given match-parent width and a 270dp height explicitly.
        if (viewType == 1) {
            View view = View.inflate(mContext, R.layout.hall_rank_order_head, null);
            FrameLayout frameLayout = view.findViewById(R.id.flRootView);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(270f)));
            return new RankOrderHeaderViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.rank_item, parent, false);
        return new RankOrderItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holde, int position) {
        if(holde.getItemViewType() == 1) {
            RankOrderHeaderViewHolder holder = (RankOrderHeaderViewHolder) holde;
            // Slots follow the list size: 0 entries hide every slot, 1 shows only the first, 2 add
            // the second slot and the line, and 3 or more show all three.
            holder.rankOne.setVisibility(mDataList.size() == 0 ? View.GONE : View.VISIBLE);
            holder.rankLine.setVisibility(mDataList.size() <= 1 ? View.GONE : View.VISIBLE);
            holder.rankTwo.setVisibility(mDataList.size() < 2 ? View.GONE : View.VISIBLE);
            holder.rankThree.setVisibility(mDataList.size() >= 3 ? View.VISIBLE : View.GONE);
            if(holder.rankOne.getVisibility() == View.VISIBLE && getItem(0) != null) {
                holder.rankOne.setTopData(getItem(0),4);
            }
            if(holder.rankTwo.getVisibility() == View.VISIBLE && getItem(1) != null) {
                holder.rankTwo.setData(getItem(1),4,2);
            }
            if(holder.rankThree.getVisibility() == View.VISIBLE && getItem(2) != null) {
                holder.rankThree.setData(getItem(2),4,3);
            }
        }else {
            RankOrderItemViewHolder holder = (RankOrderItemViewHolder) holde;
            // Row positions start at 1, so position p reads data index p + 2 and displays rank p +
            // 3; position 1 shows index 3 as rank 4.
            JMRankBean rankBean = getItem(position + 2);
            if (rankBean == null) {
                return;
            }
            holder.rankName.setText(rankBean.getName());
            holder.rankIndex.setText(String.valueOf(position+3));
            String orderIcon = JMLevelData.getOrderIcon(rankBean.getLevel());
            // An empty icon clears the image, so a recycled row keeps no earlier level badge.
            if (StringUtils.isNotEmpty(orderIcon)) {
                GlideLoader.loadImage(holder.imgWealthLevel, JMPathData.getOssCdnUrl(orderIcon));
            } else {
                holder.imgWealthLevel.setImageDrawable(null);
            }
            holder.rankMsg.setText(mContext.getString(R.string.rank_order_vaule, rankBean.getGapVal()));
            // Sex 1 and 2 pick the boy and girl icons; any other value clears the icon.
            if (rankBean.getSex() == 1) {
                holder.rankSex.setImageResource(R.drawable.skin_ic_dark_boy);

            } else if (rankBean.getSex() == 2) {
                holder.rankSex.setImageResource(R.drawable.skin_ic_dark_girl);
            } else {
                holder.rankSex.setImageDrawable(null);
            }
            AvatarLoader.loadCircleAvatarDefault(mContext, rankBean.getIcon(), holder.rankImgHead, true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.post(new TimedEntry(rankBean.getId(), false));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Up to three entries fit in the header alone, giving a count of 1 even for an empty list;
        // with 10 entries the count is 8, the header plus rows for indices 3 to 9.
        return mDataList.size() <= 3 ? 1 : mDataList.size() - 2 ;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return 1;
        }
        // Other positions take the base adapter's type, which customViewHolder treats as a row
        // whenever it is not 1.
        return super.getItemViewType(position);
    }

    protected JROrderAdapter() {
        // Passes null to the base adapter's constructor; being protected, this constructor is
        // reachable only from the package or subclasses.
        super(null);
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields in the constructor.
     */
    public class RankOrderItemViewHolder extends RecyclerView.ViewHolder {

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

        public RankOrderItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class RankOrderHeaderViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.rank_one)
        public JKRankStarTopOneLayout rankOne;
        @BindView(R.id.rank_two)
        public JKRankStarLayout rankTwo;
        @BindView(R.id.rank_three)
        public JKRankStarLayout rankThree;
        @BindView(R.id.rank_line)
        public LinearLayout rankLine;

        public RankOrderHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
