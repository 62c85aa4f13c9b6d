/*
 * Feeds the gift rank list. Row 0 is a header showing the first three entries side by side, and
 * each later row shows one entry from the fourth on. getItemViewType marks position 0 as type 1,
 * customViewHolder inflates the header or a row from that type, and onBindViewHolder maps row
 * position p to entry p + 2. Each row looks up the entry's gift in the gift manager for its icon
 * and name. Tapping a row opens the gift's second-level rank screen through the router, and
 * tapping the avatar posts a TimedEntry event.
 */
package com.tellalor.sing.app.hall.rank.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.avatar.AvatarLoader;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.rank.layout.JKRankGiftLayout;
import com.tellalor.sing.app.hall.rank.layout.JKRankGiftTopOneLayout;
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.serviceapi.hall.bean.JMRankBean;
import com.dravivo.common.R;

import app.display2.DensityUtil;

import app.room.TimedEntry;

import app.gift.GiftManager;

import app.service.ServiceLocator;

import router.Router;

import event.EventBus;

public class JRGiftAdapter extends JMBaseRecyclerAdapter<JMRankBean, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Inflated with no parent, so the root's XML layout attributes are not applied. The
            // view with id flRootView gets match-parent width and a fixed 270 dp height converted
            // to pixels instead.
            View headView = View.inflate(mContext, R.layout.hall_gift_rank_head, null);
            final FrameLayout flAdd = headView.findViewById(R.id.flRootView);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(270.0F));
            flAdd.setLayoutParams(layoutParams);
            return new RankGiftHeaderViewHolder(headView);
        } else {
            View itemView = View.inflate(mContext, R.layout.hall_rank_gift_item, null);
            return new RankGiftItemViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = holder.getItemViewType();
        // The holder's stored view type, not the position, chooses between header and row binding.
        if (itemViewType == 1) {
            RankGiftHeaderViewHolder headHolderViewHolder = (RankGiftHeaderViewHolder) holder;
            // Slots show only as far as data exists. With 0 entries everything is hidden and with
            // 1 only the first shows. With 2 the second slot and the divider line are added, and 3
            // or more show all three.
            headHolderViewHolder.rankOne.setVisibility(mDataList.size() == 0 ? View.GONE : View.VISIBLE);

            headHolderViewHolder.rankLine.setVisibility(mDataList.size() <= 1 ? View.GONE : View.VISIBLE);
            headHolderViewHolder.rankTwo.setVisibility(mDataList.size() < 2 ? View.GONE : View.VISIBLE);
            headHolderViewHolder.rankThree.setVisibility(mDataList.size() >= 3 ? View.VISIBLE : View.GONE);


            // Visibility is read back from the views just set, so a hidden slot is never bound.
            // The null check also skips an entry that getItem returns as null.
            if (headHolderViewHolder.rankOne.getVisibility() == View.VISIBLE) {
                if (getItem(0) != null) {
                    headHolderViewHolder.rankOne.bindRank(getItem(0), 3, 1);
                }
            }
            if (headHolderViewHolder.rankTwo.getVisibility() == View.VISIBLE) {
                if (getItem(1) != null) {
                    headHolderViewHolder.rankTwo.bindRank(getItem(1), 2);
                }
            }
            if (headHolderViewHolder.rankThree.getVisibility() == View.VISIBLE) {
                if (getItem(2) != null) {
                    headHolderViewHolder.rankThree.bindRank(getItem(2), 3);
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
            // This gap text remains only when the gift lookup below finds nothing. Otherwise
            // rankMsg is overwritten with the gift name.
            viewHolder.rankMsg.setText(mContext.getString(R.string.rank_vaule, rank.getGapVal()));
            // The row click reads this text as the giftid extra, so it must be set on every bind
            // of a recycled holder.
            viewHolder.tvId.setText(String.valueOf(rank.getGiftId()));
            // A gift count of 12 shows as "x 12".
            viewHolder.rankGiftNum.setText("x " + rank.getGiftNum());

            // Only 1 and 2 set a sex icon. Any other value clears the image view.
            if (rank.getSex() == 1) {
                viewHolder.rankSex.setImageResource(R.drawable.skin_ic_dark_boy);
            } else if (rank.getSex() == 2) {
                viewHolder.rankSex.setImageResource(R.drawable.skin_ic_dark_girl);
            } else {
                viewHolder.rankSex.setImageDrawable(null);
            }

            AvatarLoader.loadCircleAvatarDefault(mContext, rank.getIcon(), viewHolder.rankImgHead, true);

            viewHolder.rankImgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ids of zero or below post no event.
                    if (rank.getId() > 0) {
                        EventBus.post(new TimedEntry(rank.getId(), false));
                    }

                }
            });

            // The lookup may return null. In that case the gift icon is cleared, the text is not
            // replaced, and tapping the row does nothing.
            JMGiftsBean gift = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftById((int) rank.getGiftId());
            if (gift != null) {
                GlideLoader.loadImage(viewHolder.rankGiftImageView, gift.getGiftIcon());
                // Replaces the gap text set above with the gift name plus a fixed suffix.
                viewHolder.rankMsg.setText(gift.getName() + "之王");
            } else {
                viewHolder.rankGiftImageView.setImageDrawable(null);
            }

            //item的点击监听
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap navigates only when the entry has a positive gift id and the found
                    // gift has a non-negative id. Otherwise it is ignored.
                    if (rank.getGiftId() > 0 && gift != null && gift.getGiftId()>=0) {
                        Postcard postcard = Router.getInstance()
                                .build("/hall/RankGiftSecondLevelActivity")
                                .withString("giftid", viewHolder.tvId.getText().toString());

                        // The gift name is added only when a second lookup by the found gift's own
                        // id also succeeds.
                        if (ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftById(gift.getGiftId()) != null) {
                            postcard.withString("giftname", gift.getName());
                        }
                        postcard.navigation();
                    }
                }
            });

            RoomComponentProvider roomProvider = ServiceLocator.getService(RoomComponentProvider.class);
            roomProvider.getRoomBasicMgr().getRoomStatusCtrl().getPlayerRoomStatus(rank.getId());
        }
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per entry after the third, so 5 entries give 1 + 2 = 3 rows.
        // Three or fewer entries, an empty list included, give just the header.
        return mDataList.size() <= 3 ? 1 : (mDataList.size() - 2);
    }

    @Override
    public int getItemViewType(int position) {
        // customViewHolder and onBindViewHolder both test for type 1. Every other position keeps
        // the base type and is treated as a plain row.
        if (position == 0) {
            return 1;
        }
        return super.getItemViewType(position);
    }


    /**
     * Header slot views. ButterKnife.bind in the constructor fills them through the matching
     * _ViewBinding class, which throws if an id is missing.
     */
    public class RankGiftHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rank_line)
        public LinearLayout rankLine;
        @BindView(R.id.rank_two)
        public JKRankGiftLayout rankTwo;
        @BindView(R.id.rank_three)
        public JKRankGiftLayout rankThree;
        @BindView(R.id.rank_one)
        public JKRankGiftTopOneLayout rankOne;


        public RankGiftHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one ranked row, filled the same way by ButterKnife.bind.
     */
    public class RankGiftItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRankIndex)
        public TextView rankIndex;
        @BindView(R.id.tv_id)
        public TextView tvId;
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

    protected JRGiftAdapter() {
        super(null);
    }
}
