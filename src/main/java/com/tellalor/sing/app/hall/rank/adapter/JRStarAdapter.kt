/*
 * Feeds a charm ranking list into a RecyclerView. Position 0 is one header that shows the first
 * three entries of the data list, and each later position shows one entry from index 3 on.
 * getItemCount and getItemViewType set up that shape, customViewHolder builds the matching holder,
 * and onBindViewHolder fills it, mapping adapter position p to data index p + 2 and to displayed
 * rank p + 3. Item rows read user-service state through ServiceLocator for privilege name colours,
 * VIP badges and privilege avatars, so what a row shows depends on those configs having been
 * loaded. Holders get their views through ButterKnife binding in their init blocks.
 */
package com.tellalor.sing.app.hall.rank.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.hall.rank.layout.JKRankStarLayout
import com.tellalor.sing.app.hall.rank.layout.JKRankStarTopOneLayout
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.serviceapi.hall.bean.JMRankBean
import com.tellalor.sing.util.AdminHelper
import com.tellalor.sing.util.DataFormatUtil
import com.tellalor.sing.widget.privilege.setColorfulName
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.dravivo.common.R

import app.init.AppEnv
import app.room.TimedEntry
import app.service.ServiceLocator
import app.display2.DensityUtil

import event.EventBus

import kotlin.jvm.JvmField

import pb.nano.JmUserExt

/**
 * 魅力榜Adapter
 */
class JRStarAdapter(context: Context?) :
    JMBaseRecyclerAdapter<JMRankBean, RecyclerView.ViewHolder>(context) {

    override fun customViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            // The header is inflated with no parent, so it has no layout params of its own; the
            // next lines give its flRootView container full width and a fixed 242dp height.
            val headView = View.inflate(mContext, R.layout.hall_charm_rank_head, null)
            val rootView = headView.findViewById<ConstraintLayout>(R.id.flRootView)
            rootView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(242f))
            return RankStarHeaderViewHolder(headView)
        }
        // Row views are inflated against parent without attaching, because RecyclerView attaches
        // them itself.
        return RankStarItemViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.rank_item, parent, false)
        )
    }

    /**
     * The holder is cast by itemViewType, so both casts rely on customViewHolder having built the
     * class that matches the same type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == TYPE_HEADER) {
            val h = holder as RankStarHeaderViewHolder

            // rank 1
            h.rankOne?.resetViews()
            // Each podium slot runs resetViews before any data is set and is filled only while it
            // is visible and its entry exists: data index 0 goes to the top-one layout, and
            // indexes 1 and 2 go to the second and third layouts with their own background and
            // chair images.
            if (h.rankOne!!.visibility == View.VISIBLE) {
                if (getItem(0) != null) {
                    getItem(0)?.let { h.rankOne!!.setTopData(it, 1) }
                }
            }

            // rank 2 - 设置背景图标
            h.rankTwo?.setRankingImageRes(
                R.mipmap.ic_ranking_second_bg,
                R.mipmap.ic_ranking_second_chair
            )
            h.rankTwo?.resetViews()
            if (h.rankTwo!!.visibility == View.VISIBLE) {
                if (getItem(1) != null) {
                    getItem(1)?.let { h.rankTwo!!.setData(it, 1, 2) }
                }
            }

            // rank 3 - 设置背景图标
            h.rankThree?.setRankingImageRes(
                R.mipmap.ic_ranking_third_bg,
                R.mipmap.ic_ranking_third_chair
            )
            h.rankThree?.resetViews()
            if (h.rankThree!!.visibility == View.VISIBLE) {
                if (getItem(2) != null) {
                    getItem(2)?.let { h.rankThree!!.setData(it, 1, 3) }
                }
            }

            // The header flag follows the first-ranked entry's country code. The image load still
            // runs when the code is empty or null, while the view is hidden.
            val nationalFlagCode = getItem(0)?.getcC()
            if (!TextUtils.isEmpty(nationalFlagCode)) {
                h.nationalFlagIV?.visibility = View.VISIBLE
            } else {
                h.nationalFlagIV?.visibility = View.GONE
            }

            GlideLoader.load(
                h.nationalFlagIV,
                JMPathData.getRankingCountryFlag(nationalFlagCode)
            )
        } else {
            val h = holder as RankStarItemViewHolder
            // The header stands in for indexes 0, 1 and 2, so for example position 1 reads index
            // 3. A missing entry returns before anything in the row is bound.
            val realItem = getItem(position + 2) ?: return

            val me = ServiceLocator.getService(IJMUserService::class.java)?.getUserSession()
                ?.getMasterProfile()
            val uid = me?.id
            val isAnon = realItem.isAnon

            // ---- 神秘人 ----
            if (isAnon) {
                h.rankName?.text = AppEnv.getString(R.string.Mystery)
                h.rankName?.setTextColor(AppEnv.getColor(R.color.c_mystery))
            } else if (realItem.vipLevel > 0 && realItem.usersPrivilegeId != null) {
                // 通过接口 privilegeConfId 获取配置
                var colors: Array<String>? = null
                // Walks the entry's privilege ids in order and stops at the first one with a
                // config of type code "20", whose nickname colours are then used. With no match,
                // colors stays null and the plain name branch below runs.
                for (privilegeConfId in realItem.usersPrivilegeId) {
                    val ret =
                        ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
                            ?.getProfileManager()?.privilegeConfRes?.privilegeConf
                            ?.find {
                                privilegeConfId == it.userPrivilegeConfId
                                        && it.privilegeTypeCode == "20"
                            }
                    if (ret != null) {
                        colors = ret.nicknameColors
                        break
                    }
                }
                // Colours may come with or without a leading '#', e.g. "FF0000" becomes "#FF0000".
                // Any other malformed value is shown in the plain name colour.
                if ((colors?.size ?: 0) > 0) {
                    var jmUserInfoToNameColors: IntArray? = null
                    colors?.map {
                        val tag = it.trim()
                        try {
                            if (tag.startsWith("#")) {
                                Color.parseColor(tag)
                            } else {
                                Color.parseColor("#" + tag)
                            }
                        } catch (e: IllegalArgumentException) {
                            AppEnv.getColor(R.color.color_333333)
                        }
                    }?.toIntArray().also {
                        jmUserInfoToNameColors = it
                    }
                    h.rankName?.let {
                        jmUserInfoToNameColors?.let { it1 ->
                            it.setColorfulName(
                                it1,
                                realItem.name, 20
                            )
                        }
                    }
                } else {
                    h.rankName?.text = realItem.name
                    h.rankName?.setTextColor(AppEnv.getColor(R.color.color_333333))
                }

            } else {
                h.rankName!!.text = realItem.name
                h.rankName?.setTextColor(AppEnv.getColor(R.color.color_333333))
            }

            // Rows start at rank 4: position 1 shows 4 and position 7 shows 10.
            val rankIndex = position + 3
            h.rankIndex?.text = rankIndex.toString()


            if (realItem.vipLevel > 0) {
                h.vipIcon?.visable()
                val cfg = ServiceLocator.getService(IJMUserService::class.java)
                    .userBasicMgr
                    ?.getProfileManager()?.vipConfig
                cfg?.let {
                    // Takes the first VIP config whose level equals the entry's. With no match, a
                    // null badge is passed to the URL builder.
                    val level = it.conf.firstOrNull { conf -> conf.level == realItem.vipLevel }
                    GlideLoader.loadImage(
                        h.vipIcon, JMPathData.getOssCdnPrivilegeBadgeUrl(
                            level?.badge
                        )
                    )
                }
            } else {
                h.vipIcon?.gone()
            }


            // ---- 财富等级 ----
            // 匿名/神秘人不显示
            if (isAnon) {
                h.imgWealthLevel?.visibility = View.GONE
            } else {
                h.imgWealthLevel?.visibility = View.VISIBLE
                GlideLoader.loadImage(
                    h.imgWealthLevel,
                    JMPathData.getCharmLevel(realItem.getLevel())
                )
            }

            h.rankGapval!!.text = DataFormatUtil.getValueInK(realItem.value)

            // Only sex codes 1 and 2 set an icon. The visibility step after this hides the view
            // for any other code and for anonymous entries, so an icon from a recycled row's
            // earlier entry is not left showing.
            if (realItem.sex == 1) {
                h.rankSex!!.setImageResource(R.drawable.skin_ic_dark_boy)
            } else if (realItem.sex == 2) {
                h.rankSex!!.setImageResource(R.drawable.skin_ic_dark_girl)
            }

            h.rankSex?.visibility = if (isAnon || (realItem.sex != 1 && realItem.sex != 2)) View.GONE else View.VISIBLE
            // Anonymous entries get the mystery drawable instead of their own avatar URL. The last
            // argument is the placeholder image.
            GlideLoader.loadCircleAvatar(
                h.rankImgHead, if (isAnon) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(realItem.icon),
                R.mipmap.skin_ic_default_round_dark_head
            )

            // 超级管理员点击时发送事件
            h.itemView.setOnClickListener {
                // The listener is replaced on every bind, so it always refers to this row's
                // current entry. It posts a TimedEntry with that entry's id and icon only when the
                // current user is a super admin.
                if (AdminHelper.isSuperAdmin()) {
                    EventBus.post(
                        TimedEntry(
                            realItem.id, false,
                            realItem.icon
                        )
                    )
                }
            }

            // The flag is hidden first so a recycled row drops an earlier flag. A null code leaves
            // it hidden and skips loading, while an empty code hides it but still loads.
            h.nationalFlagIV?.visibility = View.GONE
            val nationalFlag = realItem.getcC()

            if (nationalFlag != null) {
                val code = nationalFlag
                if (!TextUtils.isEmpty(code)) {
                    h.nationalFlagIV?.visibility = View.VISIBLE
                } else {
                    h.nationalFlagIV?.visibility = View.GONE
                }
                GlideLoader.loadImage(
                    h.nationalFlagIV,
                    JMPathData.getCountryFlagIcon(realItem.getcC())
                )
            }

            val privilegeId = realItem.getUsersPrivilegeId();
            // Anonymous entries, and entries with a null or empty privilege id list, always show
            // the plain avatar.
            if (isAnon || privilegeId == null || privilegeId.isEmpty()) {
                h.rankImgHead?.visibility = View.VISIBLE;
                h.privilegeHeadView?.visibility = View.GONE;
            } else {
                // 通过接口 privilegeConfId 获取配置
                var conf: JmUserExt.PrivilegeConf? =
                    ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                        ?.getProfileManager()?.privilegeConfRes?.privilegeConf
                        ?.let {
                            var retConf: JmUserExt.PrivilegeConf? = null
                            // This is the same first-match search as for the name colours, but for
                            // type code "1". The config it finds supplies the avatar picture and
                            // animation.
                            for (privilegeConfId in realItem.usersPrivilegeId) {
                                retConf = it.find {
                                    privilegeConfId == it.userPrivilegeConfId
                                            && it.privilegeTypeCode == "1"
                                }
                                if (retConf != null) {
                                    break
                                }
                            }
                            retConf
                        }
                if (conf != null) {
                    // INVISIBLE rather than GONE keeps the plain avatar's space in the layout
                    // while the privilege head is shown.
                    h.rankImgHead?.visibility = View.INVISIBLE
                    h.privilegeHeadView?.visibility = View.VISIBLE
                    h.privilegeHeadView?.setPrivilegeHead(
                        realItem.icon, conf?.privilegePict,
                        conf?.privilegeAnimation
                    )
                } else {
                    h.rankImgHead?.visibility = View.VISIBLE
                    h.privilegeHeadView?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Up to three entries fit in the header, so only one item is reported, even for an empty list.
     * Beyond that, each entry from index 3 adds a row: for example, 10 entries give 1 header plus
     * 7 rows, which is 8.
     */
    override fun getItemCount(): Int {
        return if (mDataList.size <= 3) {
            1
        } else {
            mDataList.size - 2
        }
    }

    /**
     * Only position 0 is the header; every other position takes the base adapter's type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER
        } else super.getItemViewType(position)
    }

    /**
     * Holds the three podium layouts and the first-ranked entry's flag, bound from the header
     * view. The view must be non-null or the constructor throws.
     */
    inner class RankStarHeaderViewHolder(view: View?) : RecyclerView.ViewHolder(
        view!!
    ) {
        @BindView(R.id.rank_one)
        @JvmField
        var rankOne: JKRankStarTopOneLayout? = null

        @BindView(R.id.rank_two)
        @JvmField
        var rankTwo: JKRankStarLayout? = null

        @BindView(R.id.rank_three)
        @JvmField
        var rankThree: JKRankStarLayout? = null

        @BindView(R.id.nationalFlagIV)
        @JvmField
        var nationalFlagIV: ImageView? = null

        init {
            ButterKnife.bind(this, view!!)
        }
    }

    /**
     * Row holder whose nullable fields are filled by ButterKnife.bind on construction and read by
     * onBindViewHolder.
     */
    inner class RankStarItemViewHolder(view: View?) : RecyclerView.ViewHolder(
        view!!
    ) {
        @BindView(R.id.tvRankIndex)
        @JvmField
        var rankIndex: TextView? = null

        @BindView(R.id.ivRankImgHead)
        @JvmField
        var rankImgHead: ImageView? = null

        @BindView(R.id.ivRankSex)
        @JvmField
        var rankSex: ImageView? = null

        @BindView(R.id.imgWealthLevel) //	财富等级
        @JvmField
        var imgWealthLevel: ImageView? = null

        @BindView(R.id.tvRankName)
        @JvmField
        var rankName: TextView? = null

        @BindView(R.id.rankMsg)
        @JvmField
        var rankMsg: TextView? = null

        @BindView(R.id.rank_gapval)
        @JvmField
        var rankGapval: TextView? = null

        @BindView(R.id.privilegeHeadView)
        @JvmField
        var privilegeHeadView: PrivilegeHeadView? = null

        @BindView(R.id.nationalFlagIV)
        @JvmField
        var nationalFlagIV: ImageView? = null

        @BindView(R.id.vip_icon)
        @JvmField
        var vipIcon: ImageView? = null

        init {
            ButterKnife.bind(this, view!!)
        }
    }

    companion object {
        /**
         * The view type that both customViewHolder and onBindViewHolder compare against to tell
         * the header from rows.
         */
        private const val TYPE_HEADER = 1
    }
}
