/*
 * A compound view that shows the top-one entry of a rank list, filled from a JMRankBean: avatar or
 * privilege frame, gender, VIP badge, a level icon chosen by rank type, the name with optional
 * gradient colors, and a country flag. Both constructors inflate and bind the child views at once,
 * so every setter can be called right after construction. resetViews puts the row into a blank
 * placeholder state, and setTopData fills it. Privilege and VIP configuration is fetched from the
 * user service on every setTopData call, not cached. setTopData ends by hiding the chair image
 * that resetViews shows, so the two calls switch the row between its empty and filled looks.
 */
package com.tellalor.sing.app.hall.rank.layout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.checkin.CardTheme
import event.EventBus
import app.init.AppEnv
import app.room.TimedEntry
import app.service.ServiceLocator
import butterknife.BindView
import butterknife.ButterKnife
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.common.JMLevelData
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.userbasicapi.IJMProfileManager
import com.tellalor.sing.serviceapi.hall.bean.JMRankBean
import com.tellalor.sing.util.AdminHelper
import com.tellalor.sing.util.DataFormatUtil
import com.tellalor.sing.util.StringUtils
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import pb.nano.JmUserExt.PrivilegeConf

class JKRankStarTopOneLayout : LinearLayout {
    /**
     * Assigned in each constructor before initView runs, because initView inflates with it.
     */
    private var mContext: Context
    /**
     * Overwritten from the bean on every setTopData call.
     */
    private var mPlayerId: Long = 0
    private var mPlayerName: String = ""

    @BindView(R.id.head_image)
    @JvmField
    var mHeadImage: ImageView? = null

    /**
     * Not bound by ButterKnife; initView finds it with findViewById after inflation, like
     * vip_icon.
     */
    var iv_sex: ImageView? = null

    var vip_icon:SVGAImageView? = null



    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mContext = context
        initView()
    }

    @BindView(R.id.name_text)
    @JvmField
    var mNameText: TextView? = null

    @BindView(R.id.dec_text)
    @JvmField
    var mDecText: TextView? = null

    @BindView(R.id.iv_ranking_chair)
    @JvmField
    var mRankingChairIV: ImageView? = null

    @BindView(R.id.iv_order_level_image)
    @JvmField
    var mIvOrderLevel: ImageView? = null

    @BindView(R.id.rank_gift_linearlayout)
    @JvmField
    var mRankGiftLinearlayout: LinearLayout? = null

    @BindView(R.id.imvNationalFlag)
    @JvmField
    var imvNationalFlag: ImageView? = null


    @BindView(R.id.star_image)
    @JvmField
    var mStarImage: ImageView? = null

    @BindView(R.id.privilegeHeadView)
    @JvmField
    var mPrivilegeHeadView: PrivilegeHeadView? = null

    private fun initView() {
        // Inflated with a null root, so the XML root's layout_* attributes are ignored and addView
        // gives it default LinearLayout params.
        val view = inflate(mContext, R.layout.hall_rank_top_one_star_head_item, null);
        addView(view)
        // Binding runs against the inflated child, after it is attached, so every @BindView field
        // is set once a constructor returns.
        ButterKnife.bind(this, view)
        iv_sex = findViewById(R.id.iv_sex)
        vip_icon = findViewById(R.id.vip_icon)
    }

    /**
     * Head and name views become INVISIBLE so they keep their space, while the flag and star
     * become GONE; the chair is shown only in this empty state.
     */
    fun resetViews() {
        mHeadImage?.setVisibility(View.INVISIBLE) // 隐藏头像
        mPrivilegeHeadView?.setVisibility(View.INVISIBLE)
        mNameText?.setText("")
        mDecText?.setText("")
        iv_sex?.setVisibility(View.INVISIBLE)

        imvNationalFlag?.setVisibility(View.GONE)
        mStarImage?.setVisibility(View.GONE)
        mRankingChairIV?.setVisibility(View.VISIBLE)
    }

    fun setTopData(rank: JMRankBean, rankType: Int) {

        val userServiceImpl = ServiceLocator.getService(IJMUserService::class.java)

        val mineUserInfo = userServiceImpl?.userSession?.masterProfile
        val minePlayerId = mineUserInfo?.id

        val isSystemAnon = rank.isAnon
        mPlayerId = rank.id
        mPlayerName = rank.name
        val headImg = rank.icon


        // Anonymous entries load the local mystery drawable instead of a URL; the default round
        // head drawable is passed as the fallback image.
        GlideLoader.loadCircleAvatar(
            mHeadImage,
            if (isSystemAnon) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(
                headImg
            ),
            R.mipmap.skin_ic_default_round_dark_head
        )
        iv_sex?.setVisibility(if (isSystemAnon) View.GONE else View.VISIBLE)
        // A sex of 1 picks the male icon and any other value, including 0, picks the female one;
        // the icon is set even when the view is hidden for anonymous entries.
        iv_sex?.setImageResource(if (rank.sex == 1) R.mipmap.gender_man else R.mipmap.gender_girl)

        // 设置头像
        if (!isSystemAnon && rank.usersPrivilegeId != null && rank.usersPrivilegeId.size > 0) {
            val profileManager = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager
            val privilegeConf: Array<PrivilegeConf>? = profileManager?.privilegeConfRes?.privilegeConf
            if (privilegeConf != null) {
                var privilegeResult: PrivilegeConf? = null
                // The user's id order decides the result: for each id the whole config is scanned
                // for a matching entry with type code "1", and the first hit ends both loops. With
                // ids [5, 9], where only 9 has a type "1" entry, 5 finds nothing and 9 is chosen.
                for (privilegeId in rank.usersPrivilegeId) {
                    for (privilegeConfItem in privilegeConf) {
                        if (privilegeId == privilegeConfItem.userPrivilegeConfId && privilegeConfItem.privilegeTypeCode == "1") {
                            privilegeResult = privilegeConfItem
                            break
                        }
                    }
                    if (privilegeResult != null) {
                        break
                    }
                }
                // The frame view replaces the plain avatar and draws rank.icon itself together
                // with the frame picture and animation.
                if (privilegeResult != null) {
                    mHeadImage?.setVisibility(View.INVISIBLE) // 隐藏头像
                    mPrivilegeHeadView?.setVisibility(View.VISIBLE)
                    // 设置头像框
                    mPrivilegeHeadView?.setPrivilegeHead(
                        rank.icon,
                        privilegeResult.privilegePict,
                        privilegeResult.privilegeAnimation
                    )
                } else {
                    mHeadImage?.setVisibility(View.VISIBLE)
                    mPrivilegeHeadView?.setVisibility(View.INVISIBLE)
                }
            } else {
                mHeadImage?.setVisibility(View.VISIBLE)
                mPrivilegeHeadView?.setVisibility(View.INVISIBLE)
            }
        } else {
            mHeadImage?.setVisibility(View.VISIBLE)
            mPrivilegeHeadView?.setVisibility(View.INVISIBLE)
        }

        // The badge is taken from the config entry whose level equals vipLevel. If no entry
        // matches, a null badge is passed to the URL builder. If vipConfig is null, the icon stays
        // visible with nothing loaded.
        if (rank.vipLevel>0){
            vip_icon?.visable()
            var mprofileManager: IJMProfileManager? = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager
            mprofileManager?.vipConfig?.let {
                val cardTheme: CardTheme? = it.conf.firstOrNull { conf -> conf.level == rank.vipLevel }
                GlideLoader.loadImage(vip_icon,JMPathData.getOssCdnPrivilegeUrl(cardTheme?.badge))
            }
        }else{
            vip_icon?.gone()
        }

        // 设置等级文本文字
        when (rankType) {
            // Types 1 and 2 show a charm or wealth level image and the value formatted by
            // getValueInK. Type 4 shows the order icon and leaves the value text as it was. Any
            // other type matches no branch, so the previous level views and text stay.
            1 -> {
                mIvOrderLevel!!.setVisibility(View.GONE)
                mStarImage!!.setVisibility(View.VISIBLE)
                GlideLoader.loadImage(mStarImage, JMPathData.getCharmLevel(rank.level))
                mDecText!!.setText(DataFormatUtil.getValueInK(rank.value))
            }
            2 -> {
                mIvOrderLevel!!.setVisibility(View.GONE)
                mStarImage!!.setVisibility(View.VISIBLE)
                GlideLoader.loadImage(mStarImage, JMPathData.getWealthLevel(rank.level))
                mDecText!!.setText(DataFormatUtil.getValueInK(rank.value))

            }
            4 -> {
                mStarImage!!.setVisibility(View.GONE)
                mIvOrderLevel!!.setVisibility(View.VISIBLE)
                val icon = JMLevelData.getOrderIcon(rank.level)
                if (StringUtils.isNotEmpty(icon)) {
                    GlideLoader.loadImage(mIvOrderLevel, JMPathData.getOssCdnUrl(icon))
                } else {
                    // Clearing the drawable keeps an order icon from an earlier setTopData call
                    // from staying on screen when this level has none.
                    mIvOrderLevel?.setImageDrawable(null)
                }
            }
        }
        // This runs after the rankType branch, so it sets the final star image visibility for
        // every rank type, based on anonymity, and keeps it hidden for rank type 4.
        mStarImage?.setVisibility(if (isSystemAnon || rankType == 4) View.GONE else View.VISIBLE)

        // Listeners are replaced on each call and capture this rank. Both the avatar and the frame
        // post the same TimedEntry, since either one may be the visible view, but only for super
        // admins.
        mHeadImage!!.setOnClickListener {
                if (AdminHelper.isSuperAdmin()) {
                    EventBus.post(TimedEntry(rank.id, false, rank.icon))
                }
        }
        mPrivilegeHeadView!!.setOnClickListener {
                if (AdminHelper.isSuperAdmin()) {
                    EventBus.post(TimedEntry(rank.id, false, rank.icon))
                }

        }

        when {
            isSystemAnon -> {
                // Anonymous entries always get the fixed mystery string and color, whatever name
                // the bean carries.
                mNameText?.setText(AppEnv.getString(R.string.Mystery))
                mNameText?.setTextColor(AppEnv.getColor(R.color.c_mystery))
            } else ->{
                    val mShowUserName =
                        if (rank.getName().length > 8) rank.getName().substring(0, 8) else rank.getName()
                    // Gradient names apply only to VIP users. The search mirrors the frame lookup
                    // but looks for type code "20", and the first id with a match supplies
                    // nicknameColors.
                    if (rank.vipLevel > 0) {
                        val showPrivilegeId = rank.usersPrivilegeId
                        var chatTextColorStrArr: Array<String>? = null
                        var privilegeConfNickName: PrivilegeConf? = null
                        if (showPrivilegeId != null) for (privilegeId in showPrivilegeId) {
                            val profileManager = ServiceLocator.getService(
                                IJMUserService::class.java
                            ).userBasicMgr?.profileManager
                            val privilegeConf: Array<PrivilegeConf>? = profileManager?.privilegeConfRes?.privilegeConf
                            if (privilegeConf != null) {
                                for (privilegeConfItem in privilegeConf) {
                                    if (privilegeId == privilegeConfItem.userPrivilegeConfId && privilegeConfItem.privilegeTypeCode == "20") {
                                        privilegeConfNickName = privilegeConfItem
                                        break
                                    }
                                }
                            }
                            if (privilegeConfNickName != null) {
                                chatTextColorStrArr = privilegeConfNickName.nicknameColors
                                break
                            }
                        }
                        // A null or empty color list falls back to plain white text.
                        if (chatTextColorStrArr?.size ?: 0 > 0) {
                            val colors = chatTextColorStrArr?.map { s ->
                                Color.parseColor(if (s.trim().startsWith("#")) s.trim() else "#${s.trim()}")
                            }?.toIntArray()
                            colors?.let {
                                mNameText?.let {
                                    it.setColorfulName(
                                        colors,
                                        mShowUserName,
                                        7
                                    )
                                }
                            }
                        } else {
                            mNameText?.setText(mShowUserName)
                            mNameText?.setTextColor(AppEnv.getColor(R.color.white))
                        }
                    } else {
                        mNameText?.setText(mShowUserName)
                        mNameText?.setTextColor(AppEnv.getColor(R.color.white))
                    }
                }
            }

        // 国旗

        imvNationalFlag?.setVisibility(View.GONE)
        if (rank.getcC() != null) {
            imvNationalFlag?.setVisibility(View.VISIBLE)
            GlideLoader.loadImage(imvNationalFlag, JMPathData.getCountryFlagIcon(rank.getcC()))
        }

        // Hiding the chair here undoes resetViews, marking the row as filled.
        mRankingChairIV?.setVisibility(View.INVISIBLE)
    }


}
