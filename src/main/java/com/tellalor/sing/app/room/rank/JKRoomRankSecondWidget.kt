/*
 * A ranking row view that inflates the layout named by the overridable layoutId, looks up its
 * child views once in init, and fills them from a single rank entry in setData. With an entry
 * present it shows an avatar or privilege frame, gender, VIP badge, a level icon chosen by
 * contributeType, a nickname coloured from privilege config, the formatted value, a room VIP tag
 * and a country flag. Anonymous entries hide the identifying parts. A null bean or null rank
 * switches to a placeholder state instead. Most views get their visibility set on every call, so a
 * second setData does not keep the earlier entry's state.
 */
package com.tellalor.sing.app.room.rank

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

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
import app.avatar.AvatarLoader
import event.EventBus
import app.init.AppEnv
import app.service.ServiceLocator

import pb.nano.JmRoomExt
import pb.nano.JmUserExt

/**
 * Subclasses change only the inflated layout through layoutId. The override must be a plain
 * getter, because init reads it while the superclass is still being built, before any subclass
 * field exists.
 */
open class JKRoomRankSecondWidget @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr) {

    /**
     * This view and mHeadImage are shown one at a time: when one is VISIBLE, the other is set
     * INVISIBLE.
     */
    var mPrivilegeHeadView: PrivilegeHeadView? = null
    var mHeadImage: ImageView? = null
    private var mNationalFlagIV: ImageView? = null

    private var vipIcon: ImageView? = null
    private var mRankingChairIV: ImageView? = null
    private var iv_sex: ImageView? = null
    private var ivRankType: ImageView? = null
    private var name_text: TextView? = null
    private var tvRankValue: TextView? = null   // 排名贡献值
    private var ivRoomVip: ImageView? = null   // vip房间标签
    private var tvIDText: TextView? = null    // 长ID

    /**
     * Set from the entry on each non-empty setData. The placeholder branch leaves both values as
     * they were.
     */
    private var mPlayerId: Long = 0L
    private var mPlayerName: String = ""

    /**
     * findViewById returns null when an id is missing from the inflated layout, which is why every
     * cached view is nullable and used through ?.
     */
    init {
        inflate(context, layoutId, this)
        mNationalFlagIV = findViewById(R.id.imvNationalFlag)
        mPrivilegeHeadView = findViewById(R.id.privilegeHeadView)
        this.mHeadImage = findViewById(R.id.head_image)
        // vip上展示的贵族勋章
        vipIcon = findViewById(R.id.vip_icon)
        mRankingChairIV = findViewById(R.id.iv_ranking_chair)
        iv_sex = findViewById(R.id.iv_sex)
        ivRankType = findViewById(R.id.ivRankType)
        name_text = findViewById(R.id.name_text)
        tvRankValue = findViewById(R.id.tvRankValue)
        ivRoomVip = findViewById(R.id.ivRoomVip)
        tvIDText = findViewById(R.id.tvIDText)
    }

    open val layoutId: Int
        get() = R.layout.widget_item_room_rank_second

    /**
     * A null bean or a bean with null rank takes the placeholder branch after the ?: run.
     * Otherwise every part below is bound from the rank entry, plus bean.userVipInfo for the room
     * tag.
     */
    @SuppressLint("SetTextI18n")
    fun setData(bean: JXRoomRankWithVipBean?, contributeType: Int) {
        // 绑定数据
        bean?.rank?.let {
            mPlayerId = it.id
            mPlayerName = it.name
            ServiceLocator.getService(IJMUserService::class.java)?.userSession?.masterProfile?.id
            // When isAnon is true, the row shows the mystery avatar and name and hides gender. It
            // also shows no level icon, no room tag, no flag and no privilege frame.
            val isAnon = it.isAnon
            GlideLoader.loadCircleAvatar(
                mHeadImage,
                (if (isAnon) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(it.icon)),
                R.mipmap.skin_ic_default_round_dark_head
            )
            // INVISIBLE rather than GONE, so the gender slot still takes up its space in the
            // layout.
            iv_sex?.visibility = if (isAnon) View.INVISIBLE else View.VISIBLE
            // Only sex == 1 picks the man icon; any other value shows the girl icon.
            iv_sex?.setImageResource(if (it.sex == 1) R.mipmap.gender_man else R.mipmap.gender_girl)

            // The badge comes from the vip config entry whose level equals the user's vipLevel. If
            // none matches, a null badge is passed to the URL builder.
            if (it.vipLevel > 0) {
                vipIcon?.apply {
                    visable()
                }
                ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.vipConfig?.let { config ->
                    val currVipCard = config.conf.firstOrNull { item -> item.level == it.vipLevel }
                    GlideLoader.loadImage(
                        vipIcon,
                        JMPathData.getOssCdnPrivilegeUrl(
                            currVipCard?.badge
                        )
                    )
                }
            } else {
                vipIcon?.gone()
            }

            // Reset first, so a contributeType other than 1, 2 or 4 leaves the icon hidden.
            ivRankType?.visibility = View.GONE
            when (contributeType) {
                // 财富等级
                1 -> if (it.level != 0 && !isAnon) {
                    ivRankType?.visibility = View.VISIBLE
                    GlideLoader.loadImage(ivRankType, JMPathData.getWealthLevel(it.level))
                } else {
                    ivRankType?.visibility = View.GONE
                }

                // 魅力等级
                2 -> if (it.level != 0 && !isAnon) {
                    ivRankType?.visibility = View.VISIBLE
                    GlideLoader.loadImage(ivRankType, JMPathData.getCharmLevel(it.level))
                } else {
                    ivRankType?.visibility = View.GONE
                }

                4 -> {
                    ivRankType?.visibility = View.GONE
                }
            }

            mHeadImage?.setOnClickListener {

            }

            if (!isAnon) {
                // 正常用户处理
                if (it.vipLevel > 0) {
                    var vipConf: JmUserExt.PrivilegeConf? = null
                    // Walks the user's privilege ids in order and keeps the first config whose id
                    // matches and whose type code is "20". The break stops at the first hit.
                    for (privilegeId in it.usersPrivilegeId) {
                        vipConf = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf?.firstOrNull { privilegeConf ->
                            privilegeId == privilegeConf.userPrivilegeConfId && privilegeConf.privilegeTypeCode == "20"
                        }
                        if (vipConf != null) {
                            break
                        }
                    }
                    // Each colour is trimmed and gets a "#" if it lacks one, so "FF8800" and
                    // "#FF8800" both parse. A string parseColor cannot read makes it throw
                    // IllegalArgumentException.
                    if ((vipConf?.nicknameColors?.size ?: 0) > 0) {
                        val rgbIntColors = vipConf?.nicknameColors?.map { color ->
                            if (color.trim().startsWith("#")) {
                                Color.parseColor(color.trim())
                            } else {
                                Color.parseColor("#${color.trim()}")
                            }
                        }?.toIntArray()

                        if (rgbIntColors != null) {
                            this.name_text?.setColorfulName(rgbIntColors, it.name, 7)
                        }
                    } else {
                        // A VIP user without a matching colour config falls back to plain white,
                        // the same as a non-VIP user.
                        name_text?.text = it.name
                        name_text?.setTextColor(AppEnv.getColor(R.color.white))
                    }
                } else {
                    name_text?.text = it.name
                    name_text?.setTextColor(AppEnv.getColor(R.color.white))
                }
            } else {
                // Anonymous entries never show the real name, whatever their privileges.
                name_text?.text = AppEnv.getString(R.string.Mystery)
                name_text?.setTextColor(AppEnv.getColor(R.color.c_mystery))
            }

            // 贡献值
            tvRankValue?.visibility= View.VISIBLE
            tvRankValue?.text = DataFormatUtil.getValueInK(it.value)

            // vip上房间的标签
            ivRoomVip?.visibility = View.GONE
            // The tag needs all three conditions: the user is not anonymous, userVipInfo.level is
            // above 0 (a null userVipInfo counts as 0), and flag 18 of the current room info is
            // set.
            if (!isAnon && (bean.userVipInfo?.level ?: 0) > 0 && ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomInfo()
                    .getFlag(18)
            ) {
                ivRoomVip?.visibility = View.VISIBLE
            } else {
                ivRoomVip?.visibility = View.GONE
            }

            // The listener captures this entry. A click builds a fresh JmScenePlayer with only id,
            // icon and name, then posts it with userVipInfo as a ScenePlayerVip event.
            ivRoomVip?.setOnClickListener { _ ->
                JmRoomExt.JmScenePlayer().apply {
                    id = it.id
                    icon = it.icon
                    name = it.name
                }.let { player ->
                    EventBus.post(ScenePlayerVip(player, bean.userVipInfo))
                }
            }

            // 国籍
            mNationalFlagIV?.visibility = View.GONE
            // A flag is loaded only when StringUtils.isEmpty(it.cC) is false.
            if (!StringUtils.isEmpty(it.cC)) {
                // The flag stays GONE until the load callback delivers a non-null bitmap. A failed
                // or empty load therefore leaves no flag slot.
                GlideLoader.loadImage(
                    mNationalFlagIV, JMPathData.getCountryFlagIcon(it.cC),
                    0,
                ) { resultBitmap ->
                    if (resultBitmap != null) {
                        mNationalFlagIV?.setImageBitmap(resultBitmap)
                        mNationalFlagIV?.visibility = View.VISIBLE
                    }
                }
            } else {
                mNationalFlagIV?.visibility = View.GONE
            }
            // 有头像特权时展示特权头像框
            mHeadImage?.visibility = View.INVISIBLE
            // Avatar frame lookup: the first privilege id whose config has type code "1" wins.
            // With a match, PrivilegeHeadView shows the icon with that config's picture and
            // animation. With no ids, no config list, no match or an anonymous user, the plain
            // avatar shows instead.
            val usersPrivilegeId = it.usersPrivilegeId
            if (usersPrivilegeId != null && usersPrivilegeId.isNotEmpty() && !isAnon) {
                val allConf = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf
                if (allConf != null) {
                    var avatarPrivilegeConf: JmUserExt.PrivilegeConf? = null
                    for (id in usersPrivilegeId) {
                        avatarPrivilegeConf = allConf.firstOrNull { privilegeConf ->
                            id == privilegeConf.userPrivilegeConfId && privilegeConf.privilegeTypeCode == "1"
                        }
                        if (avatarPrivilegeConf != null) {
                            break
                        }
                    }
                    if (avatarPrivilegeConf != null) {
                        mHeadImage?.visibility = View.INVISIBLE
                        mPrivilegeHeadView?.visibility = View.VISIBLE
                        mPrivilegeHeadView?.setPrivilegeHead(
                            it.icon,
                            avatarPrivilegeConf.privilegePict,
                            avatarPrivilegeConf.privilegeAnimation
                        )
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
            // Filled rows hide the chair image; only the placeholder branch shows it.
            mRankingChairIV?.visibility = View.INVISIBLE
        } ?: run {
            // 无数据空头像位置
            AvatarLoader.loadCircleImageResource(
                context,
                R.mipmap.skin_ic_default_round_dark_head,
                this.mHeadImage
            )
            // Empty strings clear any frame left over from a previous entry.
            mPrivilegeHeadView?.setPrivilegeHead("", "", "")
            // Removes whatever click listener a previous entry set on the avatar.
            mHeadImage?.setOnClickListener(null)

            name_text?.text = context.getString(R.string.room_rank_no_data)
            name_text?.setTextColor(AppEnv.getColor(R.color.white))
            iv_sex?.visibility = View.GONE
            vipIcon?.gone()
            ivRankType?.visibility = View.GONE
            tvRankValue?.visibility = View.GONE
            ivRoomVip?.visibility = View.GONE
            // Only this branch touches tvIDText; the filled branch never makes it visible again.
            tvIDText?.visibility = View.GONE
            mNationalFlagIV?.visibility = View.GONE
            // The default avatar loaded above ends up hidden, along with the privilege frame, so
            // only the chair image and the no-data text remain.
            mHeadImage?.visibility = View.INVISIBLE
            mPrivilegeHeadView?.visibility = View.INVISIBLE
            mRankingChairIV?.visibility = View.VISIBLE
        }
    }

}
