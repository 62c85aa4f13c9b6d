/*
 * Shows the top entry of a room rank list: an avatar or privilege head frame, a name styled by VIP
 * level and nickname-colour privileges, gender, a level badge, a VIP badge, the rank value, a room
 * VIP icon and a country flag. Each constructor sets mContext and calls initView, which inflates
 * the layout once and caches its child views. setTopData then fills those views from a
 * JXRoomRankWithVipBean and a type number, and falls back to setTopWithOutData when the bean has
 * no rank. Both methods set visibility on most views again, so one widget can be refilled for
 * another player or reset to the empty state.
 */
package com.tellalor.sing.app.room.rank

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.avatar.AvatarLoader
import butterknife.ButterKnife
import com.blankj.utilcode.util.StringUtils
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.data.beans.JXRoomRankWithVipBean
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.ScenePlayerVip
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.DataFormatUtil
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import app.init.AppEnv
import event.EventBus
import pb.nano.JmCommonExt
import pb.nano.JmRoomExt
import pb.nano.JmUserExt
import app.service.ServiceLocator

class JKRoomRankFirstWidget : LinearLayout {
    private var mRankingChairIV: ImageView? = null
    var mHeadImage: ImageView? = null
    var mPrivilegeHeadView: PrivilegeHeadView? = null
    var mNameTV: TextView? = null
    var mIDText: TextView? = null
    private var mGenderIV: ImageView? = null
    private var mIv_type: ImageView? = null
    private var vip_icon: ImageView? = null
    private var mPlayerId: Long = 0
    private var mPlayerName = ""
    private var mRankValueTV: TextView? = null
    private var mRoomVipIV: ImageView? = null
    private var imvNationalFlag: ImageView? = null
    /**
     * Must be assigned before initView runs, since initView reads it and a lateinit read before
     * assignment throws.
     */
    private lateinit var mContext : Context

    constructor(context: Context) : super(context) {
         mContext = context
         initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        mContext = context
        initView()
    }

    private fun initView(){
        // The layout is inflated without a parent and then attached with addView, so it becomes
        // this LinearLayout's only child.
        val view = inflate(mContext, R.layout.room_charm_rank_top_one_head_item, null)
        mGenderIV = view.findViewById(R.id.iv_sex)
        mIv_type = view.findViewById(R.id.ivRankType)
        mHeadImage = view.findViewById(R.id.head_image)
        mPrivilegeHeadView = view.findViewById(R.id.privilegeHeadView)
        mNameTV = view.findViewById(R.id.name_text)
        mIDText = view.findViewById(R.id.tvIDText)
        mRankValueTV = view.findViewById(R.id.tvRankValue)
        mRoomVipIV = view.findViewById(R.id.ivRoomVip)
        imvNationalFlag = view.findViewById(R.id.imvNationalFlag)
        mRankingChairIV = view.findViewById(R.id.iv_ranking_chair)
        vip_icon = view.findViewById(R.id.vip_icon)
        addView(view)
        ButterKnife.bind(this, view)
    }


    /**
     * Anonymous entries hide the gender, the level badge and the room VIP icon, and show the
     * mystery avatar and name instead. A type of 1 shows a wealth-level badge, 2 a charm-level
     * badge and 4 hides the badge. Any other value leaves the badge as the previous call set it.
     */
    fun setTopData(bean : JXRoomRankWithVipBean, type : Int){
        val rankBean : JmCommonExt.JmRank? = bean.rank
        if (rankBean == null){
            setTopWithOutData()
            return
        }
        mPlayerId = rankBean.id
        mPlayerName = rankBean.name
        val headImg = rankBean.icon
        val userService  = ServiceLocator.getService(IJMUserService::class.java)
        val myId = userService?.userSession?.masterProfile?.id
        val isAnon = rankBean.isAnon
        GlideLoader.loadCircleAvatar(mHeadImage, if (isAnon) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(headImg), R.mipmap.skin_ic_default_round_dark_head)
        // The avatar is hidden first, and the branches below decide whether it or the privilege
        // head frame is shown.
        mHeadImage?.visibility = View.INVISIBLE

        val privilegeIds = rankBean.usersPrivilegeId
        if (privilegeIds != null && privilegeIds.size > 0 && !isAnon) {
            var privilegeList = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.profileManager?.privilegeConfRes?.privilegeConf
            if (privilegeList != null) {
                // first id in the user's order that has a head frame config
                var privilegeConf: JmUserExt.PrivilegeConf? = null
                for (id in privilegeIds) {
                    // Privilege type code "1" marks a head frame config here, and code "20" below
                    // marks nickname colours.
                    privilegeConf = privilegeList.find { id == it.userPrivilegeConfId && it.privilegeTypeCode == "1" }
                    if (privilegeConf != null) {
                        break
                    }
                }
                if (privilegeConf != null) {
                    mHeadImage?.visibility = View.INVISIBLE
                    mPrivilegeHeadView?.visibility = View.VISIBLE
                    // The frame view is given the raw icon, not the URL from JMPathData that the
                    // plain avatar uses.
                    mPrivilegeHeadView?.setPrivilegeHead(rankBean.icon, privilegeConf.privilegePict,  privilegeConf.privilegeAnimation)
                } else {
                    mHeadImage?.visibility = View.VISIBLE
                    mPrivilegeHeadView?.visibility = View.INVISIBLE
                }
            } else {
                mHeadImage?.visibility = View.VISIBLE
                mPrivilegeHeadView?.visibility = View.INVISIBLE
            }
        } else {
            mHeadImage?.visibility = View.VISIBLE
            mPrivilegeHeadView?.visibility = View.INVISIBLE
        }

        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        mGenderIV?.visibility = if (isAnon) View.INVISIBLE else View.VISIBLE
        // Only sex 1 gets the male icon; every other value, including 0, gets the female icon.
        mGenderIV?.setImageResource(if (rankBean.sex == 1) R.mipmap.gender_man else R.mipmap.gender_girl)

        if (rankBean.vipLevel > 0){
            vip_icon?.visable()
            var config = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.profileManager?.vipConfig
            config?.let { it ->
                var card = it.conf.find { it.level == rankBean.vipLevel }
                GlideLoader.loadImage(vip_icon, JMPathData.getOssCdnPrivilegeUrl(card?.badge))
            }
        } else {
            vip_icon?.gone()
        }
        when (type) {
            1 -> {
                if (rankBean.level != 0 && !isAnon){
                    mIv_type!!.visibility = View.VISIBLE
                    GlideLoader.loadImage(mIv_type, JMPathData.getWealthLevel(rankBean.level))
                } else {
                    mIv_type!!.visibility = View.GONE
                }
            }
            2 -> {
                if (rankBean.level != 0 && !isAnon){
                    mIv_type!!.visibility = View.VISIBLE
                    GlideLoader.loadImage(mIv_type, JMPathData.getCharmLevel(rankBean.level))
                } else {
                    mIv_type!!.visibility = View.GONE
                }
            }
            4 -> mIv_type?.visibility = View.GONE
        }
        //头像
        mHeadImage?.setOnClickListener {
        }
        //昵称
        val name = if (rankBean.name.length > 8) rankBean.name.substring(0, 8) + "..." else rankBean.name
        // The name is cut at 8 characters, so "ABCDEFGHIJ" becomes "ABCDEFGH...". Only non-VIP
        // players get this short form; VIP players get the full name.
        if (!isAnon) {
            if (rankBean.vipLevel > 0) {
                var colors: Array<String>? = null
                // For each of the user's privilege ids in order, this looks up a colour config;
                // the first id that matches supplies the colours.
                for (id in rankBean.usersPrivilegeId) {
                    val privilegeConf = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.profileManager?.privilegeConfRes?.privilegeConf
                        ?.find { id == it.userPrivilegeConfId && it.privilegeTypeCode == "20" }
                    if (privilegeConf != null) {
                        colors = privilegeConf.nicknameColors

                        break
                    }
                }
                if ((colors?.size ?: 0) > 0) {
                    colors?.map {
                        // A missing hash is added, so " FF0000 " becomes "#FF0000". A string that
                        // Color.parseColor cannot read throws here.
                        Color.parseColor(if (it.trim().startsWith("#")) it.trim() else ("#" + it.trim()))
                    }?.toIntArray()?.let {
                        mNameTV?.setColorfulName(it, rankBean.name, 7)
                    }
                } else {
                    // A VIP with no colour privilege gets the full name in white.
                    mNameTV?.text = rankBean.name
                    mNameTV?.setTextColor(AppEnv.getColor(R.color.white))
                }
            } else {
                mNameTV?.text = name
                mNameTV?.setTextColor(AppEnv.getColor(R.color.white))
            }
        } else {
            mNameTV?.text = AppEnv.getString(R.string.Mystery)
            mNameTV?.setTextColor(AppEnv.getColor(R.color.c_mystery))
        }

        mRankValueTV!!.visibility = View.VISIBLE
        mRankValueTV!!.text = DataFormatUtil.getValueInK(rankBean.value)
        // The room VIP icon needs four things: a non-anonymous player, VIP info with a level above
        // zero, and room base flag 18 set.
        if (!isAnon && bean.userVipInfo != null && bean.userVipInfo.level > 0 && ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomBaseInfo().getFlag(18)) mRoomVipIV!!.visibility = View.VISIBLE else mRoomVipIV!!.visibility = View.GONE
        // The listener is set even while the icon is hidden. Each call replaces the one from the
        // previous call.
        mRoomVipIV!!.setOnClickListener() {
            val player = JmRoomExt.JmScenePlayer()
            player.id = rankBean.id
            player.icon = rankBean.icon
            player.name = rankBean.name
            // Other code receives the player and VIP info through the event bus.
            EventBus.post(ScenePlayerVip(player, bean.userVipInfo))
        }

        // The flag is shown only after a non-null bitmap arrives. It is hidden first, so a
        // widget filled again does not keep an earlier player's flag.
        imvNationalFlag?.visibility = View.GONE
        if (!StringUtils.isEmpty(rankBean.cC)) {
            GlideLoader.loadImage(imvNationalFlag, JMPathData.getCountryFlagIcon((rankBean.cC)), 0) {
                if (it != null) {
                    imvNationalFlag?.setImageBitmap(it)
                    imvNationalFlag?.visibility = View.VISIBLE
                }
            }
        }

        // The chair placeholder only shows in the empty state.
        mRankingChairIV?.visibility = View.INVISIBLE
    }


    //当无数据时，展示默认空框
    fun setTopWithOutData(){
        // The empty state shows the default head without a privilege frame and the "no data" text.
        // It hides every player detail and shows the chair instead.
        AvatarLoader.loadCircleImageResource(context, R.mipmap.skin_ic_default_round_dark_head, mHeadImage)
        // This drops the click listener that setTopData set on the avatar.
        mHeadImage?.setOnClickListener(null)
        mNameTV?.text = context.getString(R.string.room_rank_no_data)
        mNameTV?.setTextColor(AppEnv.getColor(R.color.white))
        mGenderIV?.visibility = View.GONE
        mIv_type?.visibility = View.GONE
        mRankValueTV?.visibility = View.GONE
        mRoomVipIV?.visibility = View.GONE
        vip_icon?.gone()
        mIDText?.visibility = View.GONE
        imvNationalFlag?.visibility = GONE
        mPrivilegeHeadView?.visibility = View.INVISIBLE
        // This hides the default head that was just loaded; only the chair stays visible.
        mHeadImage?.visibility = View.INVISIBLE

        mRankingChairIV?.visibility = View.VISIBLE
        // Empty strings clear any frame image left from an earlier player.
        mPrivilegeHeadView?.setPrivilegeHead("", "", "")
    }
}
