/*
 * Draws RankBoard items as ranking cards. rankType picks a charm or wealth theme and the tab that
 * opens on click. The first entry of rankList supplies the avatar and country flags, and the whole
 * list goes to HomeRecommendRankViewGroup. The diff callbacks identify a card by rankType and
 * judge its content only by that first entry. Tapping the background opens the ranking screen.
 * Tapping the card opens a web page for rankType 8 and otherwise posts a RankTypeEvent.
 */
package com.tellalor.sing.app.hall.hall.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.display2.DensityUtil
import app.proto.RankBoard
import app.service.ServiceLocator
import app.web.config.WebUrlProvider
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.hall.hall.viewpool.widget.HomeRecommendRankViewGroup
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import router.Router
import event.EventBus
import events.RankTypeEvent

class RankItemViewHolder : ItemViewBinder<RankBoard, RankItemViewHolder.ViewHolder>() {

    /**
     * Entries after the first are not compared. An empty list on either side always counts as
     * changed, so such cards are always rebound.
     */
    override fun areContentsTheSame(oldItem: RankBoard, newItem: RankBoard): Boolean {
        if (oldItem.rankType != newItem.rankType) {
            return false
        }

        val newList = newItem.rankList.toList()
        val oldList = oldItem.rankList.toList()

        if (newList.isEmpty() || oldList.isEmpty()) {
            return false
        }

        val oldData = oldList[0]
        val newData = newList[0]

        return oldData.id == newData.id && oldData.cC == newData.cC && oldData.icon == newData.icon
    }

    override fun areItemsTheSame(oldItem: RankBoard, newItem: RankBoard): Boolean {
        // Only one card per rankType is expected, so the type alone identifies the item.
        return oldItem.rankType == newItem.rankType
    }

    override fun onBindViewHolder(holder: ViewHolder, rank: RankBoard, position: Int) {
        //判断财富榜、魅力榜
        val selectedTab = when (rank.rankType) {
            // Types 2, 1, 11, 9 and 3 get the charm theme and tab 1; every other type gets the
            // wealth theme and tab 0. For example, rankType 5 gives wealth and tab 0.
            2,
            1,
            11,
            9,
            3 -> {
                holder.mRankNameTv.setText(R.string.charm_total)
                holder.mRankingBgIV.setBackgroundResource(R.mipmap.img_charm_ranking_bg)
                holder.mUserAvatarFrameIV.setImageResource(R.mipmap.img_charm_ranking_frame)
                holder.mRankingOverlayIV.setImageResource(R.mipmap.img_charm_ranking_overlay)
                1
            }

            else -> {
                holder.mRankNameTv.setText(R.string.wealth_total)
                holder.mRankingBgIV.setBackgroundResource(R.mipmap.img_wealth_ranking_bg)
                holder.mUserAvatarFrameIV.setImageResource(R.mipmap.img_wealth_ranking_frame)
                holder.mRankingOverlayIV.setImageResource(R.mipmap.img_wealth_ranking_overlay)
                0
            }
        }
        // The listener is replaced on each bind, so a recycled holder opens the tab of the board
        // it currently shows.
        holder.mRankingBgIV.setOnClickListener(View.OnClickListener {
            Router.getInstance().build("/hall/RankActivity").withInt("RANK_ACTIVITY_SELECTED_TAB", selectedTab).navigation()
        })

        val rankItems = rank.rankList.toList()
        // The view group draws the list itself; the rest of this method only styles the card and
        // the first entry.
        holder.rankViewGroup.setRankItemList(rankItems)

        // align the rank name to the card root
        val mRankNameTvLayoutParams = holder.mRankNameTv.layoutParams as ConstraintLayout.LayoutParams
        // These constraint changes edit the existing params object and only take effect when it is
        // assigned back after the branches.
        mRankNameTvLayoutParams.startToStart = holder.mHallCardRankRoot.id
        mRankNameTvLayoutParams.bottomToBottom = holder.mHallCardRankRoot.id

        // With no entries, the flags are hidden and the overlay is shown. The name is constrained
        // to both the top and bottom of the root and loses its margin. The avatar falls back to
        // the default resource because the URL is empty.
        if (rankItems.isEmpty()) {
            holder.mRankingFlagIV.visibility = View.GONE
            holder.mFlagIconIV.visibility = View.GONE
            holder.mRankingOverlayIV.visibility = View.VISIBLE

            mRankNameTvLayoutParams.topToTop = holder.mHallCardRankRoot.id
            mRankNameTvLayoutParams.bottomMargin = 0

            GlideLoader.loadCircleImage(
                holder.mUserAvatarIV,
                "",
                null,
                R.mipmap.ic_wealth_charm_ranking_default
            )
        } else {
            holder.mRankingFlagIV.visibility = View.VISIBLE
            holder.mFlagIconIV.visibility = View.VISIBLE
            holder.mRankingOverlayIV.visibility = View.GONE

            // With entries, the top constraint is released, so the name sits at the root's bottom,
            // 11 dp above it.
            mRankNameTvLayoutParams.topToTop =
                ConstraintLayout.LayoutParams.UNSET
            mRankNameTvLayoutParams.bottomMargin = DensityUtil.dpToPx(11F)

            val holder_Icon = holder.mFlagIconIV
            // Both flag images are derived from the first entry's country code, through two
            // different JMPathData helpers.
            GlideLoader.loadImage(
                holder_Icon,
                JMPathData.getCountryFlagIcon(rankItems[0].cC),
                0,
                0,
                0,
                DensityUtil.dpToPx(9.5F)
            )

            val holder_New_Ranking_Icon = holder.mRankingFlagIV
            GlideLoader.loadImage(
                holder_New_Ranking_Icon,
                JMPathData.getHomeRankingCountryFlag(rankItems[0].cC)
            )

            val userId = ServiceLocator.getService(IJMUserService::class.java)
                ?.userSession
                ?.masterProfile?.id

            val head_pic = rankItems[0].icon
            // isAnon is compared with true, so a null value is treated as not anonymous. Anonymous
            // entries show the mystery image instead of their head picture.
            val holder_Icon_url = if (true == rankItems[0].isAnon) {
                 R.mipmap.ic_mystery
            } else {
                 JMPathData.getHeadImgUrl(head_pic)
            }

            GlideLoader.loadCircleImage(
                holder.mUserAvatarIV,
                holder_Icon_url,
                null,
                R.drawable.ic_placeholder
            )
        }
        // Reassigning the params makes the view apply the edited constraints and margin.
        holder.mRankNameTv.layoutParams = mRankNameTvLayoutParams
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val viewHolder = ViewHolder(inflate(parent, ITEM_ID))
        // The listener is attached once per holder and looks up the item by layout position at
        // click time, so recycled holders act on their current data.
        viewHolder.itemView.setOnClickListener {
            val item = adapter.getItemData(viewHolder.getLayoutPosition())
            // rankType 8 opens a web view with the week-star URL and type 11; any other board
            // posts its rankType for other listeners to handle.
            if ((item as? RankBoard)?.rankType == 8) {
                Router.getInstance().build("/common/webview/XWebViewActivity").withString("title", "周星榜")
                    .withString("url", WebUrlProvider.getWeekStarUrl()).withInt("type", 11).navigation()
            } else {
                EventBus.post(
                    (item as? RankBoard)?.let { RankTypeEvent(it.rankType) }
                )
            }
        }
        return viewHolder
    }

    override fun dataCouldBind(anyData: Any): Boolean {
        // Any RankBoard is claimed regardless of its rankType.
        return anyData is RankBoard
    }

    class ViewHolder(item: View) : ItemViewHolder<RankBoard>(item) {
        val mHallCardRankRoot: ConstraintLayout
        val mRankNameTv: TextView
        val rankViewGroup: HomeRecommendRankViewGroup
        val mRankingBgIV: ImageView

        val mRankingFlagIV: ImageView
        val mRankingOverlayIV: ImageView
        val mUserAvatarIV: ImageView
        val mUserAvatarFrameIV: ImageView
        val mFlagIconIV: ImageView

        /**
         * Views are looked up once here, so binding never searches the hierarchy again.
         */
        init {
            mHallCardRankRoot = item.findViewById(R.id.hall_card_rank_root)
            mRankNameTv = item.findViewById(R.id.hall_card_rank_name)
            rankViewGroup = item.findViewById(R.id.hall_card_rank_viewGroup)
            mRankingBgIV = item.findViewById(R.id.iv_ranking_bg)
            mRankingFlagIV = item.findViewById(R.id.iv_ranking_flag)
            mRankingOverlayIV = item.findViewById(R.id.iv_ranking_overlay)
            mUserAvatarIV = item.findViewById(R.id.iv_user_avatar)
            mUserAvatarFrameIV = item.findViewById(R.id.iv_user_avatar_frame)
            mFlagIconIV = item.findViewById(R.id.iv_flag_icon)
        }
    }


    companion object {
        /**
         * Layout inflated by onCreateViewHolder; it must contain every id looked up in ViewHolder.
         */
        val ITEM_ID: Int = R.layout.hall_card_rank_item
    }
}
