/*
 * Shows a wealth ranking list in a RecyclerView. Adapter position 0 is a header that holds the
 * first three entries of mDataList, and every later position is a row for one entry from index 3
 * on. customViewHolder inflates the header or row layout according to getItemViewType, and each
 * holder fills its nullable view fields through ButterKnife in its init block. onBindViewHolder
 * sets visibility in both branches of most of its checks, because holders are recycled between
 * positions. Row binding reads user, privilege and VIP configuration through ServiceLocator at
 * bind time, so what a row shows depends on that configuration being loaded.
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
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import app.checkin.CardTheme
import app.init.AppEnv
import app.display2.DensityUtil
import app.room.TimedEntry
import app.service.ServiceLocator
import event.EventBus
import pb.nano.JmUserExt.PrivilegeConf

/**
 * Positions map to data like this: position 0 covers mDataList indexes 0, 1 and 2, and row
 * position p shows index p + 2 with rank label p + 3.
 */
class JRRichAdapter(context: Context?) : JMBaseRecyclerAdapter<JMRankBean, RecyclerView.ViewHolder>(context) {
    /**
     * Header holder with the three top-place widgets and one flag image.
     */
    inner class RankRichHeaderViewHolder constructor(view: View?) : RecyclerView.ViewHolder(view!!) {
        // 第一名勋章 榜单前三
        @BindView(R.id.rank_one)
        @JvmField
        var rankOne: JKRankStarTopOneLayout? = null

        // 第二名勋章
        @BindView(R.id.rank_two)
        @JvmField
        var rankTwo: JKRankStarLayout? = null

        // 第三名勋章
        @BindView(R.id.rank_three)
        @JvmField
        var rankThree: JKRankStarLayout? = null

        /**
         * The header has only one flag, and onBindViewHolder drives it from entry 0 alone.
         */
        @BindView(R.id.nationalFlagIV)
        @JvmField
        var nationalFlagIV: ImageView? = null

        init {
            ButterKnife.bind(this, view!!)
        }
    }

    /**
     * Both rankImgHead and privilegeHeadView show the avatar, and onBindViewHolder keeps exactly
     * one of them visible.
     */
    inner class RankRichItemViewHolder constructor(view: View?) : RecyclerView.ViewHolder(view!!) {
        @BindView(R.id.tvRankIndex)
        @JvmField
        var rankIndex: TextView? = null

        @BindView(R.id.ivRankImgHead)
        @JvmField
        var rankImgHead: ImageView? = null

        @BindView(R.id.ivRankSex)
        @JvmField
        var rankSex: ImageView? = null

        @BindView(R.id.imgWealthLevel)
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

        /**
         * Views are looked up only here; onBindViewHolder just updates the views already found.
         */
        init {
            ButterKnife.bind(this, view!!)
        }
    }

    override fun customViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        if (viewType == TYPE_HEADER) {
            // Inflated without a parent, so no layout params from a parent are generated. A
            // full-width, 242dp-high size is set on flRootView explicitly.
            view = View.inflate(mContext, R.layout.hall_wealth_rank_head, null)
            view.findViewById<ConstraintLayout>(R.id.flRootView).layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dpToPx(242f)
            )
            return RankRichHeaderViewHolder(view)
        } else {
            // Rows inflate against parent with attachToRoot false, so their XML layout params
            // apply while RecyclerView adds the view itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.rank_item, parent, false)
            return RankRichItemViewHolder(view)
        }
    }

    /**
     * One header plus one row per entry beyond the top three. For example, 10 entries give 1 + 7 =
     * 8. With 3 or fewer entries, including an empty list, only the header is shown.
     */
    override fun getItemCount(): Int {
        return if (mDataList.size <= 3) 1 else mDataList.size - 2
    }

    /**
     * Branches on the holder's view type. The header reads entries 0 to 2, and a row at position i
     * reads entry i + 2.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val itemViewType = holder.itemViewType
        if (itemViewType == TYPE_HEADER) {
            val rankRichHeaderViewHolder = holder as RankRichHeaderViewHolder

            // 第一名勋章 榜单前三
            if (rankRichHeaderViewHolder.rankOne != null) {
                // Clears the widget before new data, so a recycled header does not keep an earlier
                // first-place entry.
                rankRichHeaderViewHolder.rankOne!!.resetViews()
            }
            // Data is set only when the widget is visible and entry 0 exists; otherwise the widget
            // stays in its reset state.
            if (rankRichHeaderViewHolder.rankOne!!.visibility == View.VISIBLE && getItem(0) != null) {
                val rankBean = getItem(0)
                if (rankBean != null) rankRichHeaderViewHolder.rankOne!!.setTopData(rankBean, 2)
            }

            //第二名勋章
            if (rankRichHeaderViewHolder.rankTwo != null) {
                // Second and third place share JKRankStarLayout, so their background and chair
                // images are set on every bind to tell them apart.
                rankRichHeaderViewHolder.rankTwo!!.setRankingImageRes(
                    R.mipmap.ic_ranking_second_bg,
                    R.mipmap.ic_ranking_second_chair
                )
            }
            if (rankRichHeaderViewHolder.rankTwo != null) {
                rankRichHeaderViewHolder.rankTwo!!.resetViews()
            }
            if (rankRichHeaderViewHolder.rankTwo!!.visibility == View.VISIBLE && getItem(1) != null) {
                val rankBean = getItem(1)
                if (rankBean != null) rankRichHeaderViewHolder.rankTwo!!.setData(rankBean, 2, 2)
            }

            //第三名勋章
            if (rankRichHeaderViewHolder.rankThree != null) {
                rankRichHeaderViewHolder.rankThree!!.setRankingImageRes(
                    R.mipmap.ic_ranking_third_bg,
                    R.mipmap.ic_ranking_third_chair
                )
            }
            if (rankRichHeaderViewHolder.rankThree != null) {
                rankRichHeaderViewHolder.rankThree!!.resetViews()
            }
            if (rankRichHeaderViewHolder.rankThree!!.visibility == View.VISIBLE && getItem(2) != null) {
                val rankBean = getItem(2)
                if (rankBean != null) rankRichHeaderViewHolder.rankThree!!.setData(rankBean, 2, 3)
            }
            // The header flag follows the first-place entry only.
            val jRImag =
                getItem(0)
            val countryCode: String? =
                jRImag?.getcC()
            // A null or empty code hides the flag, but the load below still runs with whatever
            // getRankingCountryFlag returns for that code.
            if (!TextUtils.isEmpty(countryCode)) {
                if (rankRichHeaderViewHolder.nationalFlagIV != null) {
                    rankRichHeaderViewHolder.nationalFlagIV!!.visibility = View.VISIBLE
                }
            } else if (rankRichHeaderViewHolder.nationalFlagIV != null) {
                rankRichHeaderViewHolder.nationalFlagIV!!.visibility = View.GONE
            }
            GlideLoader.load(
                rankRichHeaderViewHolder.nationalFlagIV,
                JMPathData.getRankingCountryFlag(countryCode)
            )
        } else {
            // Row i shows entry i + 2 with label i + 3. For example, position 1 shows entry 3 as
            // rank 4, because the header holds entries 0 to 2.
            val itemPosition = i + 2
            val rankRichItemViewHolder = holder as RankRichItemViewHolder
            // When getItem gives null, the row returns early and keeps whatever it showed before.
            val bean = getItem(itemPosition) ?: return
            rankRichItemViewHolder.rankIndex!!.text = (i + 3).toString()
            val meService2 = ServiceLocator.getService(IJMUserService::class.java)
            val currentUser = meService2?.userSession?.masterProfile
            val currentUserID = currentUser?.id
            var privilegeId: Long = 0
            // Anonymous entries replace the name with the Mystery text and hide the sex, wealth
            // level and privilege frame. They also load the mystery avatar.
            val isAnon : Boolean = bean.isAnon
            if (isAnon) {
                rankRichItemViewHolder.rankName?.setText(AppEnv.getString(R.string.Mystery))
                rankRichItemViewHolder.rankName?.setTextColor(AppEnv.getColor(R.color.c_mystery))
            } else {
                // Coloured names need a VIP level above zero and a non-null privilege id list.
                // Every other non-anonymous entry gets the plain color_333333 name.
                if (bean.vipLevel > 0 && bean.usersPrivilegeId != null) {
                    var colorPrivilegeConf: PrivilegeConf? = null
                    // Takes the user's privilege ids in order and, for each one, scans the
                    // configured privileges for a match on that id with type code "20". The first
                    // hit ends both loops, so earlier ids win.
                    for (id in bean.usersPrivilegeId) {
                        privilegeId = id
                        val userBasicMgr = ServiceLocator.getService(
                            IJMUserService::class.java!!
                        ).getUserBasicMgr()
                        if (userBasicMgr != null) {
                            val privilegesConfsRes =
                                userBasicMgr.getProfileManager()
                                    ?.privilegeConfRes
                            if (privilegesConfsRes != null) {
                                val privilegeConf = privilegesConfsRes.privilegeConf
                                if (privilegeConf != null) {
                                    for (i in privilegeConf.indices) {
                                        if (privilegeId == privilegeConf[i].userPrivilegeConfId && privilegeConf[i].privilegeTypeCode == "20"
                                        ) {
                                            colorPrivilegeConf = privilegeConf[i]
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        if (colorPrivilegeConf != null) {
                            break
                        }
                    }
                    // Colours come only from that matched configuration. No match, or an empty
                    // colour array, falls back to the plain name.
                    val nicknameColors: Array<String>? = colorPrivilegeConf?.nicknameColors
                    if ( (nicknameColors?.size ?: 0 ) > 0) {
                        val colorList: MutableList<Int> = ArrayList<Int>()
                        for (color in nicknameColors!!) {
                            // Entries may be written with or without a leading '#': " ff6600" is
                            // trimmed and prefixed to "#ff6600". Color.parseColor throws
                            // IllegalArgumentException on any string it cannot parse.
                            colorList.add(
                                if (color.trim().startsWith("#")) Color.parseColor(color.trim()) else Color.parseColor(
                                    "#" + color.trim()
                                )
                            )
                        }
                        val colors = colorList.toIntArray()
                        if (colors != null) {
                            rankRichItemViewHolder.rankName?.let {
                                it.setColorfulName(colors, bean.name,20)
                            }
                        }
                    } else {
                        rankRichItemViewHolder.rankName?.setText(bean.name)
                        rankRichItemViewHolder.rankName?.setTextColor(AppEnv.getColor(R.color.color_333333))
                    }
                } else {
                    rankRichItemViewHolder.rankName!!.text = bean.name
                    rankRichItemViewHolder.rankName?.setTextColor(AppEnv.getColor(R.color.color_333333))
                }
            }
            // The badge comes from the first CardTheme in the VIP config whose level equals
            // bean.vipLevel. With no match, getOssCdnPrivilegeBadgeUrl receives null.
            if (bean.vipLevel > 0) {
                rankRichItemViewHolder.vipIcon?.let {
                    it.visable()
                }
                val iUserService = ServiceLocator.getService(IJMUserService::class.java)
                val userBasicMgr1 = iUserService.userBasicMgr
                if (userBasicMgr1 != null) {
                    val profileRes = userBasicMgr1.profileManager
                    if (profileRes != null) {
                        val vipConfRes = profileRes.vipConfig
                        if (vipConfRes != null) {
                            var cardTheme: CardTheme? = null
                            for (theme in vipConfRes.conf) {
                                if (theme.level === bean.vipLevel) {
                                    cardTheme = theme
                                    break
                                }
                            }
                            GlideLoader.loadImage(
                                rankRichItemViewHolder.vipIcon, JMPathData.getOssCdnPrivilegeBadgeUrl(
                                    cardTheme?.badge
                                )
                            )
                        }
                    }
                }
            } else {
                rankRichItemViewHolder.vipIcon?.let {
                    it.gone()
                }
            }
            //财富等级
            if (isAnon) {
                rankRichItemViewHolder.imgWealthLevel?.visibility = View.GONE
            } else {
                rankRichItemViewHolder.imgWealthLevel?.visibility = View.VISIBLE
                GlideLoader.loadImage(
                    rankRichItemViewHolder.imgWealthLevel,
                    JMPathData.getWealthLevel(bean.level)
                )
            }
            rankRichItemViewHolder.rankGapval!!.text = DataFormatUtil.getValueInK(bean.value)
            //性别
            if (bean.sex === 1) {
                rankRichItemViewHolder.rankSex!!.setImageResource(R.drawable.skin_ic_dark_boy)
            } else if (bean.sex === 2) {
                rankRichItemViewHolder.rankSex!!.setImageResource(R.drawable.skin_ic_dark_girl)
            }

            //匿名的性别也隐藏
            if (isAnon || (bean.sex != 1 && bean.sex != 2)) {
                rankRichItemViewHolder.rankSex?.visibility = View.GONE
            } else {
                rankRichItemViewHolder.rankSex?.visibility = View.VISIBLE
            }
            //头像
            GlideLoader.loadCircleAvatar(
                rankRichItemViewHolder.rankImgHead, if (isAnon) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(
                    bean.icon
                ),
                R.mipmap.skin_ic_default_round_dark_head
            )
            // A new listener is set on every bind, so it captures this row's bean. The super-admin
            // check runs at click time, and clicks from other users do nothing.
            rankRichItemViewHolder.itemView.setOnClickListener {
                if (AdminHelper.isSuperAdmin()) {
                    EventBus.post(TimedEntry(bean.id,false,bean.icon))
                }
            }
            //国旗
            rankRichItemViewHolder.nationalFlagIV?.visibility = View.GONE
            val countryCode = bean.getcC()

            if (countryCode != null) {
                if (!TextUtils.isEmpty(countryCode)) {
                    rankRichItemViewHolder.nationalFlagIV?.visibility = View.VISIBLE
                } else {
                    rankRichItemViewHolder.nationalFlagIV?.visibility = View.GONE
                }
                GlideLoader.loadImage(
                    rankRichItemViewHolder.nationalFlagIV,
                    JMPathData.getCountryFlagIcon(bean.getcC()!!)
                )
            }

            //头像框
            if (!isAnon && bean.usersPrivilegeId != null && bean.usersPrivilegeId.size > 0) {
                var privilegeConf: PrivilegeConf? = null
                val userBasicMgr = ServiceLocator.getService(
                    IJMUserService::class.java!!
                ).getUserBasicMgr()
                val privilegeConfRes =
                    userBasicMgr?.getProfileManager()?.privilegeConfRes
                val privileges =
                    privilegeConfRes?.privilegeConf
                if (privileges != null) {
                    for (id in bean.usersPrivilegeId) {

                        privilegeConf = privileges.firstOrNull {
                            it.userPrivilegeConfId == id &&
                                    it.privilegeTypeCode == "1"
                        }
                        if (privilegeConf != null) {
                            break
                        }
                    }
                    // With a frame, the plain avatar becomes INVISIBLE rather than GONE, so it
                    // keeps its layout space while PrivilegeHeadView is shown.
                    if (privilegeConf != null) {
                        if (rankRichItemViewHolder.rankImgHead != null) {
                            rankRichItemViewHolder.rankImgHead!!.visibility =
                                View.INVISIBLE
                        }
                        if (rankRichItemViewHolder.privilegeHeadView != null) {
                            rankRichItemViewHolder.privilegeHeadView!!.visibility =
                                View.VISIBLE
                        }
                        if (rankRichItemViewHolder.privilegeHeadView != null) {
                            rankRichItemViewHolder.privilegeHeadView!!.setPrivilegeHead(
                                bean.icon, privilegeConf.privilegePict,
                                privilegeConf.privilegeAnimation
                            )
                        }
                    } else {
                        // When no frame matches, the plain avatar is shown and the frame view
                        // hidden, so a recycled row never keeps an earlier entry's frame.
                        if (rankRichItemViewHolder.rankImgHead != null) {
                            rankRichItemViewHolder.rankImgHead!!.visibility =
                                View.VISIBLE
                        }
                        if (rankRichItemViewHolder.privilegeHeadView != null) {
                            rankRichItemViewHolder.privilegeHeadView!!.visibility =
                                View.GONE
                        }
                    }
                } else {
                    // Missing privilege configuration is treated the same as having no frame.
                    if (rankRichItemViewHolder.rankImgHead != null) {
                        rankRichItemViewHolder.rankImgHead!!.visibility = View.VISIBLE
                    }
                    if (rankRichItemViewHolder.privilegeHeadView != null) {
                        rankRichItemViewHolder.privilegeHeadView!!.visibility = View.GONE
                    }
                }
            } else {
                // Anonymous entries and entries without privilege ids always show the plain
                // avatar.
                if (rankRichItemViewHolder.rankImgHead != null) {
                    rankRichItemViewHolder.rankImgHead!!.visibility = View.VISIBLE
                }
                if (rankRichItemViewHolder.privilegeHeadView != null) {
                    rankRichItemViewHolder.privilegeHeadView!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only the header has its own type. Any other value from getItemViewType makes
     * customViewHolder build a row holder.
     */
    companion object {
        private const val TYPE_HEADER = 1 // 头部type
    }

    /**
     * Position 0 is always the header, even when mDataList is empty, because getItemCount never
     * returns less than 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER // 头部
        } else super.getItemViewType(position)
    }
}
