/*
 * Binds one row of the auction ranking list for each AuctionRankingItem, using the row's layout
 * position as its rank. Ranks 0 to 2 take their background, gold-value background, arrow and rank
 * icon from parallel drawable arrays. An item whose ppRankItem is null is drawn as an empty
 * "nobody" slot. Filled slots show the nickname, the formatted score and either a plain circle
 * avatar or a privilege head, depending on the user's privilege config. Tapping the ranking view
 * posts an event carrying the bidder's player id.
 */
package com.tellalor.sing.app.room.main.chair.userchair

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.room.TimedEntry
import app.service.ServiceLocator
import app.init.AppEnv
import app.avatar.AvatarLoader
import event.EventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellalor.sing.app.room.data.beans.AuctionRankingItem
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.DataFormatUtil
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.dravivo.common.R

class AuctionRankingAdapter(layoutResId: Int) : BaseQuickAdapter<AuctionRankingItem, BaseViewHolder>(layoutResId) {

    companion object {
        private val ONE_K = 1000f
        private val ONE_M = 1000f * 1000f
    }

    /**
     * The four arrays below run in parallel, indexed by layout position 0 to 2. Every lookup is
     * guarded by a size check on the array it reads.
     */
    private val mRankingIcons = arrayOf(
            R.drawable.ic_auction_ranking1,
            R.drawable.ic_auction_ranking2,
            R.drawable.ic_auction_ranking3
    )

    private val mRankingItemBg = arrayOf(
            R.drawable.img_auction_ranking_1_bg,
            R.drawable.img_auction_ranking_2_bg,
            R.drawable.img_auction_ranking_3_bg
    )

    private val mGoldValueBg = arrayOf(
            R.drawable.shape_auction_ranking_1_gold_bg,
            R.drawable.shape_auction_ranking_2_gold_bg,
            R.drawable.shape_auction_ranking_3_gold_bg
    )

    private val mRankingArrows = arrayOf(
            R.drawable.ic_auction_arrow_ranking1,
            R.drawable.ic_auction_arrow_ranking2,
            R.drawable.ic_auction_arrow_ranking3
    )

    override fun convert(holder: BaseViewHolder, item: AuctionRankingItem) {
        // The layout position doubles as the rank, so the first row gets the ranking1 drawables.
        val position = holder.layoutPosition
        val rankItem = item.ppRankItem

        val headItemBgFL = holder.getView<FrameLayout>(R.id.headItemBgFL)
        val headView = holder.getView<PrivilegeHeadView>(R.id.headView)
        val avatarIV = holder.getView<ImageView>(R.id.bidderAvatarIV)
        val rankIconIV = holder.getView<ImageView>(R.id.rankIconIV)
        val usernameTV = holder.getView<TextView>(R.id.userNameTV)
        val goldValueInfoContainer = holder.getView<LinearLayout>(R.id.goldValueInfoContainer)
        val goldValueTV = holder.getView<TextView>(R.id.goldValueTV)
        val rankingView = holder.getView<RoomAuctionModeGoldRankingView>(R.id.rankingView)
        val rankingArrowIV = holder.getView<ImageView>(R.id.rankingArrowIV)

        // A null ppRankItem marks an empty slot. It shows the empty-position image in the plain
        // avatar view, hides the gold value, arrow and rank icon, and shows the "Auction_Nobody"
        // text.
        if (rankItem == null) {
            headItemBgFL.setBackgroundResource(R.drawable.shape_r9_white_alpha_4)
            avatarIV.visibility = View.VISIBLE
            avatarIV.setImageResource(R.drawable.ic_auction_empty_position)
            headView.visibility = View.INVISIBLE
            goldValueInfoContainer.visibility = View.INVISIBLE
            rankingArrowIV.visibility = View.INVISIBLE
            rankIconIV.visibility = View.GONE
            usernameTV.text = AppEnv.getString(R.string.Auction_Nobody)
        } else {
            // Only positions 0 to 2 get rank-specific backgrounds and arrows. Rows from position 3
            // onward keep whatever drawables the layout or a recycled holder already had.
            if (position < mRankingItemBg.size) {
                headItemBgFL.setBackgroundResource(mRankingItemBg[position])
                goldValueInfoContainer.setBackgroundResource(mGoldValueBg[position])
                rankingArrowIV.setImageResource(mRankingArrows[position])
            }
            avatarIV.visibility = View.INVISIBLE
            headView.visibility = View.VISIBLE
            goldValueInfoContainer.visibility = View.VISIBLE
            rankingArrowIV.visibility = View.VISIBLE
            rankIconIV.visibility = View.VISIBLE
            usernameTV.text = rankItem.nickName
            goldValueTV.text = DataFormatUtil.getValueFormatted(rankItem.score)
            // Only the first effect with typeCode "1" counts. The plain avatar is loaded first as
            // a fallback. It is swapped for the privilege head only if the user service's
            // privilege config list has an entry whose userPrivilegeConfId equals that effect's
            // confId. If any link in that chain is null, the plain avatar stays.
            val priEffect = rankItem.effect?.firstOrNull { item ->
                item.typeCode == "1"
            }
            if (priEffect != null) {
                avatarIV.visibility = View.VISIBLE
                headView.visibility = View.INVISIBLE
                AvatarLoader.loadCircleAvatarDefault(context, rankItem.icon, avatarIV, true)
                ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf?.firstOrNull {
                    it.userPrivilegeConfId == priEffect.confId
                }?.let {
                    avatarIV.visibility = View.INVISIBLE
                    headView.visibility = View.VISIBLE
                    headView.setPrivilegeHead(
                            rankItem.icon,
                            it.privilegePict,
                            it.privilegeAnimation,
                            R.drawable.ic_auction_empty_position
                    )
                }
            } else {
                avatarIV.visibility = View.VISIBLE
                headView.visibility = View.INVISIBLE
                AvatarLoader.loadCircleAvatarDefault(context, rankItem.icon, avatarIV, true)
            }
        }
        // This runs for empty slots too, but the icon is GONE there, so setting it has no visible
        // effect until the slot is filled.
        if (position < mRankingIcons.size) {
            rankIconIV.setImageResource(mRankingIcons[position])
        }
        // The listener is replaced on every bind, so it always captures this row's current
        // rankItem. Empty slots and player ids of 0 or less post nothing.
        rankingView.setOnClickListener { v ->
            if (v.id == R.id.rankingView && rankItem != null) {
                val userId: Long = rankItem.playerId
                if (userId > 0) {
                    EventBus.post(TimedEntry(userId, true))
                }
            }
        }
    }
}
