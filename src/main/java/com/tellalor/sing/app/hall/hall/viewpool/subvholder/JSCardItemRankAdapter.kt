/*
 * Shows rank boards as hall cards and sends taps on them to other screens. The adapter registers
 * one click handler: rank type 8 opens a web page, and every other type is posted as a
 * RankTypeEvent. The view holder binds each board in a fixed order. It puts the rank type in the
 * charm group or the wealth group, which sets the texts, images and RankActivity tab. It then
 * fills the rank row from the board's rankList and shows the country flags and avatar of the first
 * entry. initView must run before bindData, because bindData reads views that only initView
 * assigns.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.proto.RankBoard
import app.proto.GiftRankItem

import app.router.RouterHelper

import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.hall.hall.viewpool.widget.HomeRecommendRankViewGroup
import com.tellalor.sing.app.hall.hall.yule.commonbase.JYCommonBaseCardAdapter
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R

import app.display2.DensityUtil

import java.util.Arrays

import events.RankTypeEvent

import app.web.config.WebUrlProvider

import event.EventBus

/**
 * The card layout hall_card_rank_item is handed to the base adapter, which inflates it and
 * supplies itemView and mContext.
 */
class JSCardItemRankAdapter(context: Context?) :
    JYCommonBaseCardAdapter<JSCardItemRankAdapter.ItemViewHolder, RankBoard>(
        context,
        R.layout.hall_card_rank_item
    ) {

    init {
        // Registered once per adapter, so this handler covers every card. Rank type 8 goes by
        // ARouter path to the web view activity with title, url and type extras, using mContext.
        // Any other type is posted on the EventBus with only its number.
        setOnItemClickListener(JMBaseCardItemAdapter.OnItemClickListener<RankBoard> { item ->
            when (item.rankType) {
                8 -> {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/common/webview/XWebViewActivity")
                        .withString("title", "周星榜")
                        .withString("url", WebUrlProvider.getWeekStarUrl())
                        .withInt("type", 11)
                        .navigation(mContext)
                }
                else -> {
                    EventBus.post(RankTypeEvent(item.rankType))
                }
            }
        })
    }

    /**
     * Each call wraps the base adapter's current itemView in a new holder.
     */
    override fun getViewHolder(): JMBaseCardItemViewHolder<*> {
        return ItemViewHolder(itemView)
    }

    /**
     * This is an inner class, so it can use members of the outer adapter.
     */
    inner class ItemViewHolder(itemView: View?) :
        JMBaseCardItemViewHolder<RankBoard>(itemView) {
        /**
         * These lateinit fields are set only in initView. Reading them in bindData before that
         * throws UninitializedPropertyAccessException.
         */
        lateinit var mHallCardRankRoot: ConstraintLayout
        lateinit var mRankNameTv: TextView
        /**
         * These fields are nullable because they come from findViewById. bindData dereferences
         * several of them with !!, so the layout must contain these ids.
         */
        var rankViewGroup: HomeRecommendRankViewGroup? = null
        var mRankingBgIV: ImageView? = null
        var mRankingFlagIV: ImageView? = null
        var mRankingOverlayIV: ImageView? = null
        var mUserAvatarIV: ImageView? = null
        var mUserAvatarFrameIV: ImageView? = null
        var mFlagIconIV: ImageView? = null

        override fun initView(itemView: View) {
            mHallCardRankRoot = itemView.findViewById(R.id.hall_card_rank_root)
            mRankNameTv = itemView.findViewById(R.id.hall_card_rank_name)
            rankViewGroup = itemView.findViewById(R.id.hall_card_rank_viewGroup)
            mRankingBgIV = itemView.findViewById(R.id.iv_ranking_bg)
            mRankingFlagIV = itemView.findViewById(R.id.iv_ranking_flag)
            mRankingOverlayIV = itemView.findViewById(R.id.iv_ranking_overlay)
            mUserAvatarIV = itemView.findViewById(R.id.iv_user_avatar)
            mUserAvatarFrameIV = itemView.findViewById(R.id.iv_user_avatar_frame)
            mFlagIconIV = itemView.findViewById(R.id.iv_flag_icon)
        }

        /**
         * Returns without changing the views when the list is null or the entry at position is
         * null, so the views keep their earlier content.
         */
        override fun bindData(data: MutableList<RankBoard>?, position: Int) {
            if (data == null) return
            val item: RankBoard = data[position] ?: return

            // Rank types 1, 2, 3, 9 and 11 use the charm look, and every other value, 8 included,
            // uses the wealth look. For example, rankType 9 gives selectedTab 1 and the
            // charm_total text, and rankType 4 gives selectedTab 0 and wealth_total.
            val isCharmRanking = item.rankType == 2 || item.rankType == 1
                    || item.rankType == 11
                    || item.rankType == 9
                    || item.rankType == 3

            val selectedTab : Int
            if (isCharmRanking) {
                selectedTab = 1
                mRankNameTv.setText(R.string.charm_total)
                mRankingBgIV!!.setBackgroundResource(R.mipmap.img_charm_ranking_bg)
                mUserAvatarFrameIV!!.setImageResource(R.mipmap.img_charm_ranking_frame)
                mRankingOverlayIV!!.setImageResource(R.mipmap.img_charm_ranking_overlay)
            } else {
                selectedTab = 0
                mRankNameTv.setText(R.string.wealth_total)
                mRankingBgIV!!.setBackgroundResource(R.mipmap.img_wealth_ranking_bg)
                mUserAvatarFrameIV!!.setImageResource(R.mipmap.img_wealth_ranking_frame)
                mRankingOverlayIV!!.setImageResource(R.mipmap.img_wealth_ranking_overlay)
            }

            // The listener is replaced on every bind, so the selectedTab it captures always
            // belongs to the board now bound. Without this, a recycled view would open the tab of
            // an earlier board.
            mRankingBgIV!!.setOnClickListener {
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/hall/RankActivity")
                    .withInt("RANK_ACTIVITY_SELECTED_TAB", selectedTab)
                    .navigation()
            }

            val list = item.rankList

            // The spread operator copies the rankList array, and Arrays.asList wraps that copy in
            // a fixed-size list for the rank view group.
            val rankItems: List<GiftRankItem> = Arrays.asList(*list)

            rankViewGroup!!.setRankItemList(rankItems)

            // The start and bottom of the name text are always pinned to the root. Only the top
            // constraint and bottom margin change between the two branches below.
            val layoutParams = mRankNameTv.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.startToStart = mHallCardRankRoot.id
            layoutParams.bottomToBottom = mHallCardRankRoot.id
            // When the list is empty, the flags are hidden and the overlay is shown. Pinning the
            // top as well centres the name vertically with no margin. The avatar call passes the
            // default ranking image resource.
            if (rankItems.isNullOrEmpty()) {
                mRankingFlagIV?.visibility = View.GONE
                mFlagIconIV?.visibility = View.GONE
                mRankingOverlayIV?.visibility = View.VISIBLE
                layoutParams.topToTop = mHallCardRankRoot.id
                layoutParams.bottomMargin = 0
                GlideLoader.loadCircleImage(
                    mUserAvatarIV!!,
                    "",
                    null,
                    R.mipmap.ic_wealth_charm_ranking_default
                )
            }else {
                // When the list is not empty, only rankItems[0] feeds the flags and avatar.
                // Unsetting the top constraint leaves the name tied to the bottom, 11dp above it.
                mRankingFlagIV?.visibility = View.VISIBLE
                mFlagIconIV?.visibility = View.VISIBLE
                mRankingOverlayIV?.visibility = View.GONE
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                layoutParams.bottomMargin = DensityUtil.dp2px(11f)
                val flagIcon = JMPathData.getCountryFlagIcon(rankItems[0].cC)
                // The small flag icon is drawn with corners rounded by 9.5dp, converted to pixels.
                GlideLoader.loadImage(mFlagIconIV, flagIcon, radius = DensityUtil.dp2px(9.5f))
                GlideLoader.loadImage(
                    mRankingFlagIV,
                    JMPathData.getHomeRankingCountryFlag(rankItems[0].cC)
                )
                GlideLoader.loadCircleImage(
                    mUserAvatarIV!!,
                    JMPathData.getHeadImgUrl(rankItems[0].icon),
                    null,
                    R.drawable.ic_placeholder
                )
            }
            // Assigning the changed params back is what makes the view take the new constraints
            // and margin.
            mRankNameTv.layoutParams = layoutParams
        }
    }

    /**
     * 路由跳转
     */
    private fun router(router: String) {
        if (!TextUtils.isEmpty(router)) {
            try {
                var st = 0
                var end = router.length - 1
                var needTrim = false
                while (st <= end) {
                    val c: Char = if (needTrim) {
                        router[end]
                    } else {
                        router[st]
                    }
                    val hasBlank = c <= ' '
                    if (needTrim) {
                        if (hasBlank) {
                            end--
                            continue
                        } else {
                            break
                        }
                    }
                    if (hasBlank) {
                        st++
                    } else {
                        needTrim = true
                        continue
                    }
                }
                val uri = Uri.parse(
                    router.subSequence(st, end + 1)
                        .toString()
                )
                RouterHelper.openUriWithoutTitle(uri, mContext, object : com.alibaba.android.arouter.facade.callback.NavCallback() {
                    override fun onArrival(postcard: com.alibaba.android.arouter.facade.Postcard) {}
                })
            } catch (e: Exception) {
                EventBus.log(e.message)
            }
        }
    }

}
