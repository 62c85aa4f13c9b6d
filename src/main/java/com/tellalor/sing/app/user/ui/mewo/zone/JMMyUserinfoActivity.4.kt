package com.tellalor.sing.app.user.ui.mewo.zone

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.account.IUserProfile
import app.log.Logger
import service.ServiceLocator
import app.util.DateUtils
import app.display2.DensityUtil
import butterknife.BindView
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.app.user.ui.personal.voice.VoiceInfoView
import com.tellalor.sing.app.widgets.flowlayout.JMFlowLayout
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.AdminHelper
import com.tellalor.sing.widget.UnionInfoView
import com.tellalor.sing.widget.privilege.PrettyIDView
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R

/**
 *  个人中心，我的空间
 */
class JMMyUserinfoActivity : JMCommonBaseActivity<IJMMyZoneView, JMMyZonePresenter>(), IJMMyZoneView {

    private lateinit var privilegeHeadView:PrivilegeHeadView
    private lateinit var prettyIdView:PrettyIDView
    private var mUserBean: IUserProfile? = null

    @BindView
    lateinit var mPlayerNameTv: TextView

    private lateinit var zoneFlowLayout2:JMFlowLayout
    private lateinit var zoneMedalContainer:LinearLayout

    @BindView
    lateinit var mVoiceInfoView: VoiceInfoView

    private lateinit var vip_icon: SVGAImageView

    @BindView
    lateinit var nationalFlagIV: ImageView

    @BindView
    lateinit var mUnionInfoView: UnionInfoView

    private lateinit var followSvgaImageView:SVGAImageView
    private lateinit var followBtnContainer:LinearLayout

    private lateinit var subGuildIcon:ImageView


    /**
     * Does nothing while mUserBean is null. All views are filled from the same profile snapshot.
     */
    private fun setUserData() {
        Logger.debug("MyZoneActivity", "setUserData")
        if (mUserBean != null) {
            val userInfo = mUserBean

            // 绑定运营标签
            AdminHelper.bindView(this.tvAdmin, userInfo!!.id)

            // For another user the type "20" privilege comes from that profile's own list. For the
            // signed-in user it comes from the session instead. Either way the name falls back to
            // plain text when there is no privilege or it has no tags.
            if (!isSelf()){
                val pp = userInfo.userPrivilege.firstOrNull { item -> item.privilegeTypeCode == "20" }
                if (pp != null){
                    val configIdTag =   ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.getTags(pp!!.userPrivilegeConfId)
                    if ((configIdTag?.size ?: 0) > 0){
                        if (configIdTag != null) {
                            setColorfulName(mPlayerNameTv,configIdTag.map {item->
                                if (item.startsWith("#")){
                                    Color.parseColor(item.trim())
                                }else{
                                    Color.parseColor("#"+item.trim())
                                }
                            }.toIntArray(),userInfo.name,16)
                        }
                    }else{
                        mPlayerNameTv.text = userInfo.name
                    }
                }else{
                    mPlayerNameTv.text = userInfo.name
                }
            }else{
                val pp =  ServiceLocator.getService(IJMUserService::class.java).userSession?.getPrivilege("20")
               
                if (pp != null ){
                    val configIdTag =   ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.getTags(pp.userPrivilegeConfId)
                    // This parses as (size ?: 0) > 0, because the elvis operator binds tighter
                    // than the comparison, so it is the same test as in the branch above.
                    if (configIdTag?.size ?: 0 > 0){
                        if (configIdTag != null) {
                            setColorfulName(mPlayerNameTv,configIdTag.map {item->
                                if (item.startsWith("#")){
                                    Color.parseColor(item.trim())
                                }else{
                                    Color.parseColor("#"+item.trim())
                                }

                            }.toIntArray(),userInfo.name,16)
                        }
                    }else{
                        mPlayerNameTv.text = userInfo.name
                    }
                }else{
                    mPlayerNameTv.text = userInfo.name
                }
            }
            mPlayerSexLayout.setSex(userInfo.sex == 2)
            mPlayerSexLayout.setAge(DateUtils.getAge(userInfo.birthday))

            // A null voiceUrl is passed as an empty string.
            mVoiceInfoView.setVoiceInfo(userInfo.voiceTime,if (userInfo.voiceUrl == null) "" else userInfo.voiceUrl)


            GlideLoader.loadCircleAvatar(
                mPlayerIconIv,
                JMPathData.getHeadImgUrl(userInfo.icon, 200), // 加载Url
            )


            mPlayerIconIv
                .setOnClickListener { onPlayerIconClicked(this@JMMyUserinfoActivity, userInfo, it) }
            // An id2 of 0 means none is set, so the shown id falls back to id.
            if (userInfo.id2 != 0L) {
                mPlayerIdTv.setText(getString(R.string.personal_id, userInfo.id2.toString()))
            } else {
                mPlayerIdTv.setText(getString(R.string.personal_id, userInfo.id.toString()))
            }

            privilegeHeadView.setOnClickListener {
                onPrivilegeHeadClicked(this@JMMyUserinfoActivity, userInfo, it)
            }

            mPlayerIconIv
                .setOnClickListener { onPlayerIconTapped(this@JMMyUserinfoActivity, userInfo, it) }

            // All privilege-driven views (pretty id, avatar frame, medals, entry animation) are
            // handled only when the list is non-empty. Otherwise the plain avatar is shown and the
            // frame is hidden.
            if (userInfo.userPrivilege.isNotEmpty()){

                val user = userInfo.userPrivilege.firstOrNull { item->item.privilegeTypeCode == "0" }
                if (user != null){
                    val privilege =  ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf?.firstOrNull { item->item.userPrivilegeConfId == user.userPrivilegeConfId }

                    if (privilege != null){
                        prettyIdView.setVisibility(View.VISIBLE)
                        // The plain id text is hidden only when a matching config exists. A type
                        // "0" privilege without a config leaves the id text as set above.
                        prettyIdView.setPrettyIdBg(JMPathData.getOssCdnPrivilegeUrl(privilege.privilegePict),user.privilegeData)
                        mPlayerIdTv.visibility = View.GONE
                    }
                }


                //头像框
                val userPrivilegeIcon = userInfo.userPrivilege.firstOrNull{item->item.privilegeTypeCode == "1"}
                if (userPrivilegeIcon != null){
                    val  userPrivilegeIconConf =   ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf?.firstOrNull { item->item.userPrivilegeConfId == userPrivilegeIcon.userPrivilegeConfId }
                    if (userPrivilegeIconConf != null){

                        // INVISIBLE rather than GONE keeps the avatar's layout space, which the
                        // frame view is shown in place of. If the frame privilege exists but has
                        // no config, neither view's visibility is changed here.
                        mPlayerIconIv.setVisibility(View.INVISIBLE)
                        privilegeHeadView.visibility = View.VISIBLE
                        privilegeHeadView.setPrivilegeHead(userInfo.icon,userPrivilegeIconConf?.privilegePict,userPrivilegeIconConf?.privilegeAnimation)
                    }
                }else{
                    mPlayerIconIv.setVisibility(View.VISIBLE)
                    privilegeHeadView.visibility = View.INVISIBLE
                }




                //勋章
                val userMedal = userInfo.userPrivilege.filter { item->item.privilegeTypeCode == "3" }

                if (!userMedal.isNullOrEmpty()){

                    // Matching children are collected first and removed afterwards, because
                    // removing inside the index loop would shift later children down and skip
                    // some. Only views tagged "MEDAL" are removed, so other children of the flow
                    // layout stay and a repeated call does not duplicate medals.
                    val views = mutableListOf<View>()
                    repeat(zoneFlowLayout2.childCount){
                        if (zoneFlowLayout2.getChildAt(it)?.getTag(R.id.tag_privilege_medal) != null && zoneFlowLayout2.getChildAt(it).getTag(R.id.tag_privilege_medal) == "MEDAL"){
                            views.add(zoneFlowLayout2.getChildAt(it))
                        }
                    }

                    views.forEach { item->
                       zoneFlowLayout2.removeView(item)
                    }





                    userMedal.forEach { item->
                        val userMedalIconConf =   ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf?.firstOrNull { pconf->pconf.userPrivilegeConfId == item.userPrivilegeConfId }
                        if (userMedalIconConf != null){
                            val imgView = ImageView(zoneFlowLayout2.context)
                            imgView.setTag(R.id.tag_privilege_medal,"MEDAL")
                            // Each medal is an 18dp square with a 3dp top margin and a 5dp end
                            // margin. Medals whose config id is not found are skipped.
                            val margin = ViewGroup.MarginLayoutParams(DensityUtil.dpToPx(18f),DensityUtil.dpToPx(18f))

                            margin.topMargin = DensityUtil.dpToPx(3f)
                            margin.marginEnd = DensityUtil.dpToPx(5f)
                            imgView.layoutParams = margin


                            GlideLoader.loadImage(imgView,JMPathData.getOssCdnPrivilegeUrl(userMedalIconConf.privilegePict))
                            zoneFlowLayout2.addView(imgView)
                        }
                    }
                }else{
                    zoneMedalContainer.visibility = View.GONE
                }




                //进场特效
                val userPrivilegeAnimation = userInfo.userPrivilege.firstOrNull{item->item.privilegeTypeCode == "2"}
                // The entry animation starts on every call that finds a type "2" privilege with a
                // config. A null icon is passed as an empty string.
                if (userPrivilegeAnimation != null){
                    val  userPrivilegeAnimationConf =   ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf?.firstOrNull { item->item.userPrivilegeConfId == userPrivilegeAnimation.userPrivilegeConfId }
                    if (userPrivilegeAnimationConf != null){
                        Logger.info("MyZoneActivity","动画特效:"+userPrivilegeAnimationConf.privilegeAnimation)
                        showEntryAnimation(
                            userPrivilegeAnimationConf.privilegeAnimation,
                            userPrivilegeAnimationConf.userPrivilegeConfId,
                            userPrivilegeAnimationConf.privilegeConfData,
                            userInfo.name, JMPathData.getHeadImgUrl(
                                if (userInfo.icon == null) "" else userInfo.icon,
                                120
                            )

                        )
                    }
                }
            }else{
                mPlayerIconIv.setVisibility(View.VISIBLE)
                privilegeHeadView.visibility = View.INVISIBLE
            }





            mPlayerFollowTv.setText(userInfo.followNum.toString())
            mPlayerFansTv.setText(userInfo.fansNum.toString())

            // 处理 VIP 信息
            if (userInfo.vipLevel > 0) {

                vip_icon.visable()
                ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.vipConfig?.let {
                    GlideLoader.loadImage(
                        vip_icon,
                        JMPathData.getOssCdnPrivilegeUrl(it.conf.firstOrNull { conf -> conf.level == userInfo.vipLevel }?.badge)
                    )
                }
            } else {
                vip_icon.gone()
            }

            // 处理魅力等级
            if (userInfo.charmLevel > 0) {
                mPlayerCharmIv.visable()
                GlideLoader.loadImage(
                    mPlayerCharmIv,  JMPathData.getCharmLevel(userInfo.charmLevel)
                )
            } else {
                mPlayerCharmIv.gone()
            }

            // 处理财富等级
            if (userInfo.wealthLevel > 0) {
                mPlayerWealthIv.visable()
                GlideLoader.loadImage(
                    mPlayerWealthIv, JMPathData.getWealthLevel(userInfo.wealthLevel)
                )
            } else {
                mPlayerWealthIv.gone()
            }

            // For another user the voice view is hidden when there is no url or the duration is
            // not positive. For the signed-in user it is always shown.
            mVoiceInfoView.visibility =
                if ((TextUtils.isEmpty(userInfo.voiceUrl) || userInfo.voiceTime <= 0) && !isSelf())
                    View.GONE
                else
                    View.VISIBLE

// 处理国家旗
            if (!TextUtils.isEmpty(userInfo.choseCc)) {
                nationalFlagIV.setVisibility(View.VISIBLE)
                GlideLoader.loadRoundImage(
                    nationalFlagIV,  JMPathData.getCountryFlagIcon(userInfo.choseCc),  DensityUtil.dpToPx(3f)
                )
            } else {
                nationalFlagIV.setVisibility(View.GONE)
            }

// 处理跟随动画
            if (userInfo.roomId > 0) {
                val isOwnRoom = ServiceLocator.getService(IJMUserService::class
                    .java)
                    .userSession?.masterProfile?.let {
                        userInfo.id == it.id} ?: false

                if (!isOwnRoom) {
                    followBtnContainer.setVisibility(View.VISIBLE)
                    loadAnimation(followSvgaImageView, "audio_live_green.svga")
                }
            }


            val showSubGuildIcon =  userInfo.subGuildIcon !=  null && userInfo.subGuildIcon.isNotEmpty()
            if (showSubGuildIcon) {
                subGuildIcon.visable()
                GlideLoader.loadImage(
                    subGuildIcon,

                    JMPathData.getOssCdnPrivilegeUrl(userInfo.subGuildIcon)
                )
            }

// 处理公会信息
            if (userInfo.guildNameplate != null) {
                mUnionInfoView.visibility= View.VISIBLE
                mUnionInfoView.setSvgaIconAndText(
                    userInfo.guildNameplate.url,
                    userInfo.guildNameplate.name,
                    userInfo.guildNameplate.borderColor,
                    userInfo.guildNameplate.bgColor,
                    userInfo.guildNameplate.bgColorStart,
                    userInfo.guildNameplate.bgColorEnd,
                    userInfo.guildNameplate.svgaUrl,
                    userInfo.guildNameplate.svgaWidth,
                    userInfo.guildNameplate.svgaHeight
                )
            } else {
                mUnionInfoView.visibility= View.GONE
            }


        }
    }

}
