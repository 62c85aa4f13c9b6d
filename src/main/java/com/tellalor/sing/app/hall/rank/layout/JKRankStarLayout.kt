/*
 * Renders one entry of a charm or wealth ranking header as a ConstraintLayout. Both constructors
 * inflate the item layout into this view and bind its children before any setter runs. setData
 * then fills the avatar or privilege frame, gender, VIP badge, level or order icon, name colours,
 * country flag and value text from a JMRankBean. While doing so it looks up privilege and VIP
 * configuration through the user service from ServiceLocator. resetViews blanks the fields between
 * uses, and setRankingImageRes supplies the background and chair drawables.
 */
package com.tellalor.sing.app.hall.rank.layout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.common.JMLevelData
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.serviceapi.hall.bean.JMRankBean
import com.tellalor.sing.util.AdminHelper
import com.tellalor.sing.util.DataFormatUtil
import com.tellalor.sing.util.StringUtils
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import app.checkin.CardTheme
import app.room.TimedEntry
import app.service.ServiceLocator
import app.init.AppEnv
import event.EventBus
import pb.nano.JmUserExt

/**
 * 魅力榜 财富榜
 */
class JKRankStarLayout : ConstraintLayout {

    /**
     * ButterKnife assigns these annotated fields in initView, so they stay null until binding has
     * run.
     */
    @JvmField
    @BindView(R.id.mRankingBgIV)
    var mRankingBgIV: ImageView? = null

    @JvmField
    @BindView(R.id.mRankingChairIV)
    var mRankingChairIV: ImageView? = null

    @JvmField
    @BindView(R.id.mHeadImage)
    var mHeadImage: ImageView? = null

    @JvmField
    @BindView(R.id.mPrivilegeHeadView)
    var mPrivilegeHeadView: PrivilegeHeadView? = null

    @JvmField
    @BindView(R.id.mIvOrderLevel)
    var mIvOrderLevel: ImageView? = null

    @JvmField
    @BindView(R.id.mNameText)
    var mNameText: TextView? = null

    @JvmField
    @BindView(R.id.mDecText)
    var mDecText: TextView? = null

    @JvmField
    @BindView(R.id.mStarImage)
    var mStarImage: ImageView? = null

    @JvmField
    @BindView(R.id.imv_national_flag)
    var imvNationalFlag: ImageView? = null

    /**
     * Unlike the annotated fields, these two are looked up with findViewById in initView.
     */
    var iv_sex: ImageView? = null
    var vip_icon: SVGAImageView? = null
    /**
     * setData copies the rank's id and name here on every call.
     */
    private var mPlayerId: Long = 0
    private var mPlayerName: String = ""

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initView(context)
    }

    /**
     * The inflate call attaches the layout to this view, so the returned view is this layout
     * itself. Binding and the lookups below therefore search the inflated children.
     */
    private fun initView(context: Context) {
        val view = View.inflate(
            context,
            R.layout.hall_wealth_charm_rank_head_item,
            this
        )
        ButterKnife.bind(
            this,
            view
        )
        iv_sex = view.findViewById(R.id.iv_sex)
        vip_icon = view.findViewById(R.id.vip_icon)
    }

    /**
     * The avatar, privilege frame and gender icon become INVISIBLE and keep their space, while the
     * flag and star become GONE. The VIP icon, order icon and chair are left untouched.
     */
    fun resetViews() {
        mHeadImage?.visibility = INVISIBLE
        mPrivilegeHeadView?.visibility = INVISIBLE
        mNameText?.text = ""
        mDecText?.text = ""
        iv_sex?.visibility = INVISIBLE
        imvNationalFlag?.visibility = GONE
        mStarImage?.visibility = GONE
    }

    /**
     * @param type  1：魅力 2：财富 4：orderIcon 等级图标
     * @param index 索引
     */
    @SuppressLint("SetTextI18n")
    fun setData(
        rank: JMRankBean, type: Int, index: Int
    ) {
        val iJMUserService = ServiceLocator
            .getService(IJMUserService::class.java)
        // Falls back to 0 when there is no service, session or master profile.
        val masterId = iJMUserService?.userSession?.masterProfile?.id ?: 0
        val anon = rank.isAnon

        mPlayerId = rank.id
        mPlayerName = rank.name

        // An anonymous rank shows the mystery drawable in place of the avatar URL.
        val headImgUrl = rank.icon
        //设置头像
        GlideLoader.loadCircleAvatar(
            mHeadImage,
            if (anon) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(
                headImgUrl
            ),
            R.mipmap.skin_ic_default_round_dark_head
        )

        //设置性别
        iv_sex?.visibility = if (anon) GONE else VISIBLE
        // A sex value of 1 selects the man icon and every other value selects the girl icon. The
        // image is set even when anonymity hides the view.
        iv_sex?.setImageResource(if (rank.sex == 1) R.mipmap.gender_man else R.mipmap.gender_girl)

        //加载privilege_icon动画 入场特权
        if (!anon && rank.usersPrivilegeId != null && rank.usersPrivilegeId.size > 0) {
            //有入场特权
            val service = ServiceLocator.getService(IJMUserService::class.java)
            val privilegeConf = service.userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf
            if (privilegeConf != null) {
                var curPrivilegeConf: JmUserExt.PrivilegeConf? = null
                // Ids are checked in list order, and the first id with a type "1" config wins.
                // Example: ids [5, 9] where config 9 is type "1" and config 5 is type "20"; 5
                // finds nothing, so config 9 is chosen. The inner break stops the config scan and
                // the outer break stops the id scan.
                for (i in rank.usersPrivilegeId) {
                    for (privilegeConf1 in privilegeConf) {
                        if (i == privilegeConf1.userPrivilegeConfId
                            && privilegeConf1.privilegeTypeCode == "1"
                        ) {
                            curPrivilegeConf = privilegeConf1
                            break
                        }
                    }
                    if (curPrivilegeConf != null) {
                        break
                    }
                }
                if (curPrivilegeConf != null) {
                    //存在入场特权 加载用户的privilegeHeadUrl
                    mHeadImage?.visibility = INVISIBLE
                    mPrivilegeHeadView?.visibility = VISIBLE
                    //input: privilegePict：头像框图片
                    //privilegeAnimation：加载到入场特权的svgaUrl
                    mPrivilegeHeadView?.setPrivilegeHead(
                        rank.icon, curPrivilegeConf.privilegePict, curPrivilegeConf.privilegeAnimation
                    )
                } else {
                    //当前没有特权 展示普通头像框
                    mHeadImage?.visibility = VISIBLE
                    mPrivilegeHeadView?.visibility = INVISIBLE
                }
            } else {
                //当前没有特权 展示普通头像框
                mHeadImage?.visibility = VISIBLE
                mPrivilegeHeadView?.visibility = INVISIBLE
            }
        } else {
            //当前没有特权 展示普通头像框
            mHeadImage?.visibility = VISIBLE
            mPrivilegeHeadView?.visibility = INVISIBLE
        }

        //加载VIP小图标
        //是否开启VIP
        if (rank.vipLevel > 0) {
            // The badge comes from the first theme whose level equals vipLevel. If none matches,
            // curVipTheme stays null and null is passed for the badge. If vipConfig is null, the
            // icon is made visible but no image is loaded.
            vip_icon?.let { it.visable() }
            val service = ServiceLocator.getService(IJMUserService::class.java)
            service.userBasicMgr?.profileManager?.vipConfig?.let {
                var curVipTheme: CardTheme? = null
                for (i in it.conf) {
                    if (i.level == rank.vipLevel) {
                        curVipTheme = i
                        break
                    }
                }
                GlideLoader.loadImage(vip_icon, JMPathData.getOssCdnPrivilegeUrl(curVipTheme?.badge))
            }
        } else {
            vip_icon?.let { it.gone() }
        }

        // Type 1 loads the charm level icon and type 2 the wealth level icon. Type 4 shows the
        // order icon instead of the star. Any other type leaves both icons and the value text as
        // the previous call left them. The !! assumes binding succeeded.
        when (type) {
            1 -> {
                mIvOrderLevel!!.visibility = GONE
                mStarImage!!.visibility = VISIBLE
                GlideLoader.loadImage(mStarImage, JMPathData.getCharmLevel(rank.level))
                mDecText!!.text = DataFormatUtil.getValueInK(rank.value)
            }
            2 -> {
                mIvOrderLevel!!.visibility = GONE
                mStarImage!!.visibility = VISIBLE
                GlideLoader.loadImage(mStarImage, JMPathData.getWealthLevel(rank.level))
                mDecText!!.text = DataFormatUtil.getValueInK(rank.value)
            }
            4 -> {
                mIvOrderLevel!!.visibility = VISIBLE
                mStarImage!!.visibility = GONE
                val orderIcon = JMLevelData.getOrderIcon(rank.level)
                // With no order icon the previous image is cleared from mIvOrderLevel.
                if (StringUtils.isNotEmpty(orderIcon)) {
                    GlideLoader.loadImage(mIvOrderLevel, JMPathData.getOssCdnUrl(orderIcon))
                } else {
                    mIvOrderLevel?.setImageDrawable(null)
                }
                mDecText!!.text = DataFormatUtil.getValueInK(rank.value)
            }
        }
        // Runs after the type switch, so anonymity decides the final star visibility for every
        // type; type 4 keeps it hidden.
        mStarImage?.visibility = if (anon || type == 4) GONE else VISIBLE

        // A fresh listener is set on every call, so a click uses the latest rank. It posts
        // TimedEntry only if the viewer is a super admin at click time.
        mHeadImage?.setOnClickListener {
            if (AdminHelper.isSuperAdmin()) {
                EventBus.post(
                    TimedEntry(rank.id, false, rank.icon)
                )
            }
        }

        // The framed avatar gets the same admin-only click as the plain one, since only one of
        // them is visible.
        mPrivilegeHeadView?.setOnClickListener {
            if (AdminHelper.isSuperAdmin()) {
                EventBus.post(
                    TimedEntry(rank.id, false, rank.icon)
                )
            }
        }

        if (anon) {
            mNameText?.text = AppEnv.getString(R.string.Mystery)
            mNameText?.setTextColor(AppEnv.getColor(R.color.c_mystery))
        } else {
            // Names longer than 8 characters are cut to their first 8. An 11-character name keeps
            // characters 0 to 7.
            val nickName = if (rank.name.length > 8) {
                rank.name.substring(0, 8)
            } else {
                rank.name
            }

            // A coloured name needs vipLevel > 0 and privilege ids. It uses the nicknameColors of
            // the first id, in list order, with a type "20" config. If nothing matches, or the
            // matched list is empty, the name is plain white.
            if (rank.vipLevel > 0 && rank.usersPrivilegeId != null) {
                var privilegeConf: JmUserExt.PrivilegeConf? = null
                var nicknameColors: Array<String>? = null
                for (i in rank.usersPrivilegeId) {
                    val service = ServiceLocator.getService(IJMUserService::class.java)
                    val privilegeConf1 = service.userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf
                    if (privilegeConf1 != null) {
                        for (conf in privilegeConf1) {

                            if (i == conf.userPrivilegeConfId
                                && conf.privilegeTypeCode == "20"
                            ) {
                                privilegeConf = conf
                                break
                            }
                        }
                    }
                    if (privilegeConf != null) {
                        nicknameColors = privilegeConf.nicknameColors
                        break
                    }
                }
                // Colours may come with or without a leading "#". An entry it cannot parse is
                // shown white.
                if ((nicknameColors?.size ?: 0) > 0) {
                    // Example: "ff0000" becomes "#ff0000" before parsing, and " #00ff00 " is
                    // trimmed first. The third argument 7 is passed through as given.
                    val colors =
                        nicknameColors?.map {
                            val tag = it.trim()
                            try {
                                if (tag.startsWith("#")) {
                                    Color.parseColor(tag)
                                } else {
                                    Color.parseColor("#" + tag)
                                }
                            } catch (e: IllegalArgumentException) {
                                AppEnv.getColor(R.color.white)
                            }
                        }?.toIntArray()
                    // On this path the name text and colour are set only through setColorfulName.
                    if (colors != null) {
                        mNameText?.setColorfulName(colors, nickName, 7)
                    }
                } else {
                    mNameText?.text = nickName
                    mNameText?.setTextColor(AppEnv.getColor(R.color.white))
                }
            } else {
                mNameText?.text = nickName
                mNameText?.setTextColor(AppEnv.getColor(R.color.white))
            }

        }

        // The flag is hidden first, so a rank without a country code never shows the previous
        // rank's flag.
        imvNationalFlag?.visibility = GONE
        if (rank.getcC() != null) {
            imvNationalFlag?.visibility = VISIBLE
            GlideLoader.loadImage(imvNationalFlag, JMPathData.getCountryFlagIcon(rank.getcC()))
        }
        // This runs after the type branch, so for index 1 the value text becomes "TOP1 " plus
        // gapVal and replaces the formatted value.
        if (index == 1) {
            mDecText!!.text = "TOP1 " + rank.gapVal
        }
        // Every setData call ends with the chair image INVISIBLE, whatever setRankingImageRes
        // loaded into it.
        mRankingChairIV?.visibility = INVISIBLE
    }

    /**
     * A resource id of 0 or less skips the call and keeps the current image. The chair's
     * visibility is not changed here.
     */
    fun setRankingImageRes(bgRes: Int, chairRes: Int) {
        if (bgRes > 0) {
            mRankingBgIV?.setImageResource(bgRes)
        }
        if (chairRes > 0) {
            mRankingChairIV?.setImageResource(chairRes)
        }
    }
}
