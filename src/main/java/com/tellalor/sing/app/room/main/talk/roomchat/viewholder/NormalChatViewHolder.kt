/*
 * Renders one ordinary room chat message as a row with an avatar or privilege frame, a message
 * bubble, and a wrapping line of name and badge views. The binder accepts items through
 * dataCouldBind and builds a ViewHolder from the room_chat_item_new layout. onBindViewHolder reads
 * the message's data object and the privilege configuration held by the user service. It matches
 * each effect's confId against that configuration, with a type code, to choose the bubble, avatar
 * frame, name colours, pretty id and small icons. The flow layout is cleared and rebuilt on every
 * bind, so a recycled row keeps none of another message's badges.
 */
package com.tellalor.sing.app.room.main.talk.roomchat.viewholder

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.display2.DensityUtil
import app.init.AppEnv
import app.dialog.common.PrivilegeConstants
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.room.main.talk.roomchat.RoomchatUtils
import com.tellalor.sing.app.room.main.talk.roomchat.widget.PunchCardMedalView
import com.tellalor.sing.app.room.setting.RoomSettingViewModel
import com.tellalor.sing.app.widgets.flowlayout.JMFlowLayout
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JXMessage
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.DensityUtils
import com.tellalor.sing.widget.RoomChatUnionInfoView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.tellalor.sing.widget.privilege.RoomChatPrettyIDView
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import player.effect.PlayerEffectProvider
import pb.nano.JmCommonExt
import pb.nano.JmUserExt

/**
 * Item binder for JMTalkMessage rows. Its fields are shared by every row it binds.
 */
class NormalChatViewHolder : ItemViewBinder<JMTalkMessage, NormalChatViewHolder.ViewHolder>() {
    private var mEffectService: PlayerEffectProvider? = null

    /**
     * Application-scoped settings model. Only its guestList is read, at bind time, to mark senders
     * who are guests.
     */
    private val roomSettingViewModel = ViewModelHelper.getApplicationModel(RoomSettingViewModel::class.java)

    /**
     * Pixel margins are computed once from dp and reused for every flow child. They give 5dp
     * spacing after each child and a 2dp top offset for the badge views.
     */
    private var mMarginEnd = DensityUtil.dp2px(5F)
    private var mMarginTop = DensityUtil.dp2px(2F)

    /**
     * Mystery senders get the fixed mystery drawable instead of their head image URL. The third
     * argument is the default round head resource.
     */
    private fun loadAvatar(holder: ViewHolder, talkMessage: JMTalkMessage) {
        GlideLoader.loadCircleAvatar(holder.avatarIV,
            if (talkMessage.isMystery()) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(talkMessage.icon),
            R.mipmap.skin_ic_default_round_dark_head)
    }

    /**
     * Claims only JXMessage items whose type is 0. Any other type value makes this binder decline
     * the item.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        return anyData is JXMessage && anyData.type == 0
    }

    /**
     * The id compared here is also the sender id that the click handler passes to the profile
     * screen. Row identity is therefore the pair of that id and localId.
     */
    override fun areItemsTheSame(oldItem: JMTalkMessage, newItem: JMTalkMessage): Boolean {
        return oldItem.id == newItem.id && oldItem.localId == newItem.localId
    }

    override fun onBindViewHolder(holder: ViewHolder, message: JMTalkMessage, position: Int) {
        val subscriber = message.data
        val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
        // Null when the user service has no basic manager, profile manager or config response.
        // Later branches treat null as "no privileges".
        val privilegeConf = userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf

        // 装扮-聊天气泡
        BizHelper.setTalkMsg(holder.messageContentTV, message)
        // Type "22" is the chat bubble effect. Short text of five characters or fewer is centred,
        // so "hello" is centred and "hello!" starts at the left. The default background is
        // removed, and a nine-patch image is loaded into the surrounding block.
        subscriber.effects.find { it.typeCode == "22" }?.let {
            // run is called on the nullable find result, so this may be null. The bubble URL is
            // then built from a null bubbleAndroid, and the padding change applies even when no
            // config matches.
            privilegeConf?.find { privilegeConf -> privilegeConf.userPrivilegeConfId == it.confId }.run {
                holder.messageContentTV.run {
                    gravity = if (text.length <= 5) Gravity.CENTER else Gravity.START
                    background = null
                    val pd16 = DensityUtil.dp2px(6F)
                    val pd11 = DensityUtil.dp2px(5F)
                    val pd7 = DensityUtil.dp2px(2F)
                    val pd22 = DensityUtil.dp2px(3.5F)
                    // The local names do not match their values. The padding applied is 6dp left,
                    // 2dp top, 5dp right and 3.5dp bottom.
                    setPadding(pd16, pd7, pd11, pd22)
                }
                GlideLoader.setDotNineBg(
                    holder.textBubbleBg, JMPathData.getOssCdnPrivilegeUrl(this?.bubbleAndroid)
                )
            }
        } ?: run {
            // Reached when the sender has no type "22" effect. Gravity, background and the
            // nine-patch are all reset here because a recycled holder may still show another
            // message's bubble.
            holder.messageContentTV.gravity = Gravity.START
            holder.messageContentTV.setBackgroundResource(R.drawable.shape_room_chat_message_bg)
            GlideLoader.dismissDotNineBg(holder.textBubbleBg)
            val pd16 = DensityUtil.dp2px(11F)
            val pd11 = DensityUtil.dp2px(4.5F)
            // The default bubble uses 11dp on both sides, 4.5dp on top and 4dp on the bottom.
            holder.messageContentTV.setPadding(pd16, pd11, pd16, DensityUtil.dp2px(4F))
        }
        // 用户名称
        val name: String = if (message.isMystery()) AppEnv.getString(R.string.Mystery) else subscriber.name
        // These sender fields are read once up front for the badge section below.
        val isFirstCharge = subscriber.isFirstCharge
        val wealthLevel = subscriber.wealthLevel
        val charmLevel = subscriber.charmLevel
        val freeFlag = subscriber.freeFlag
        val isNewUser = subscriber.isNewUser
        // 点击头像进主页
        val onClickListener = View.OnClickListener {
            // A single listener is shared by the avatar, frame and pretty id views. It does
            // nothing for mystery senders, so their profile is never opened.
            if (!message.isMystery()) {
                RoomchatUtils.INSTANCE.showUserProfile(message.id, message.icon)
            }
        }
        // These are filled only in the privilege branch below. When they stay null, the trailing
        // icons and the pretty id are skipped.
        var flowLayoutEffects: ArrayList<JmCommonExt.JmEffect>? = null
        var prettyEffect: JmCommonExt.JmEffect? = null
        // The plain avatar is used for mystery senders, when no privilege config is loaded, or
        // when the sender has no effects.
        if (message.isMystery() || privilegeConf == null || subscriber.effects == null) {
            holder.privilegeHeadView?.visibility = View.GONE
            holder.avatarIV?.visibility = View.VISIBLE
            loadAvatar(holder, message)
        } else {
            subscriber.effects?.let { array ->
                var finalConf: JmUserExt.PrivilegeConf? = null

                // Takes the first effect, in array order, whose config has privilege type "1". If
                // several frames match, the earliest effect wins.
                for(effect in array) {
                    finalConf = privilegeConf.find {
                        it.userPrivilegeConfId == effect.confId && it.privilegeTypeCode == "1"
                    }
                    if (finalConf != null) break
                }
                when (finalConf) {
                    null -> {
                        holder.privilegeHeadView?.visibility = View.GONE
                        holder.avatarIV?.visibility = View.VISIBLE
                        loadAvatar(holder, message)
                    }
                    else -> {
                        // The avatar is made INVISIBLE rather than GONE, so it keeps its space
                        // while the frame is drawn.
                        holder.privilegeHeadView?.visibility = View.VISIBLE
                        holder.avatarIV?.visibility = View.INVISIBLE
                        holder.privilegeHeadView?.setPrivilegeHead(
                            message.icon, finalConf.privilegePict, finalConf.privilegeAnimation)
                    }
                }

                // Type "3" effects are collected here and become the small icons at the end of the
                // flow.
                flowLayoutEffects = ArrayList<JmCommonExt.JmEffect>()
                for (effect in array) {
                    if (effect.typeCode == "3") {
                        flowLayoutEffects.add(effect)
                    }
                }

                // The pretty id effect is the first effect whose type code is in
                // PRIVILEGE_PRETTY_IDS_CODE.
                prettyEffect = array.firstOrNull { PrivilegeConstants.PRIVILEGE_PRETTY_IDS_CODE.contains(it.typeCode) }
            }
        }
        // flow布局
        holder.flowLayout.run {
            // Removing all children first keeps badges from earlier binds from piling up on a
            // recycled row.
            if (childCount > 0) {
                removeAllViews()
            }
            // 添加名称
            val nameLayout = TextView(context).apply {
                // The name is always the first child of the flow, at 13sp.
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginEnd = mMarginEnd
                }
                textSize = 13F
                var nameConf: JmUserExt.PrivilegeConf? = null
                subscriber.effects?.let { effects ->
                    for (effect in effects) {
                        // Type "20" is the nickname colour config. As with the frame, the first
                        // matching effect in array order wins.
                        nameConf = privilegeConf?.find {
                            it.userPrivilegeConfId == effect.confId && it.privilegeTypeCode == "20"
                        }
                        if (nameConf != null) break
                    }
                }
                // Colours are accepted with or without a leading "#", so " ff0000 " becomes
                // "#ff0000". A value that Color.parseColor can't parse throws
                // IllegalArgumentException.
                if (nameConf?.nicknameColors != null) {
                    nameConf?.nicknameColors?.map {
                        if (it.trim().startsWith("#")) {
                            Color.parseColor(it.trim())
                        } else {
                            Color.parseColor("#${it.trim()}")
                        }
                    }?.toIntArray()?.let { colors -> setColorfulName(colors, name) }
                } else {
                    // Without a nickname colour config, the plain name uses the white50 colour
                    // resource.
                    setTextColor(AppEnv.getColor(R.color.white50))
                    text = name
                }
                setOnClickListener(onClickListener)
                // The name view gets the same click listener and a long-click handler bound to the
                // sender id and shown name.
                BizHelper.longClickAtUser(this, message.id, name)
            }
            addView(nameLayout)

            // The guest icon is added when the sender's id is in guestList, and never for mystery
            // senders.
            if (!message.isMystery()) roomSettingViewModel.guestList.find { it.playerId == message.id }?.let {
                ImageView(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(DensityUtils.dp2px(15F),
                        DensityUtils.dp2px(15F)).apply {
                        marginEnd = mMarginEnd
                        topMargin = mMarginTop
                    }
                    setImageResource(R.mipmap.room_guest_name_icon)
                    addView(this)
                }
            }

            // The new user label is 32x15dp. It sits outside the mystery check, so it also shows
            // for mystery senders.
            if (isNewUser) {
                // 添加新用户
                ImageView(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(DensityUtils.dp2px(32F),
                        DensityUtils.dp2px(15F)).apply {
                        marginEnd = mMarginEnd
                        topMargin = mMarginTop
                    }
                    setImageResource(R.mipmap.ic_new_label)
                    addView(this)
                }
            }
            // Every badge below is skipped for mystery senders.
            if (!message.isMystery()) {
                // 添加工会标签
                if (subscriber.subGuildIcon?.isNotEmpty() == true) {
                    val tagIv = ImageView(context).apply {
                        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            DensityUtils.dp2px(18F)).apply {
                            marginEnd = mMarginEnd
                            topMargin = mMarginTop
                        }
                    }
                    addView(tagIv)
                    GlideLoader.loadImage(tagIv,
                        JMPathData.getOssCdnPrivilegeBadgeUrl(subscriber.subGuildIcon))
                }

                // 添加工会
                subscriber.guildNameplate?.let {
                    val unionView = RoomChatUnionInfoView(context).apply {
                        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            marginEnd = mMarginEnd
                            topMargin = mMarginTop
                        }
                        // The guild nameplate is passed as is to the union view's SVGA icon.
                        setSvgaIcon(it)
                    }
                    addView(unionView)
                }

                // 添加vip
                if (subscriber.vipLevel > 0) {
                    // The VIP view is added before the level lookup. When no config entry has the
                    // sender's vipLevel, the badge path is built from null.
                    ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.let {
                        it.profileManager?.vipConfig?.let { vipConfig ->
                            val vipIv = ImageView(context).apply {
                                layoutParams = ViewGroup.MarginLayoutParams(DensityUtils.dp2px(18F),
                                    DensityUtils.dp2px(18F)).apply {
                                    marginEnd = mMarginEnd
                                    topMargin = mMarginTop
                                }
                                addView(this)
                            }
                            val xx = vipConfig.conf.find {
                                it.level == subscriber.vipLevel
                            }?.badge
                            GlideLoader.loadImage(vipIv, JMPathData.getOssCdnPrivilegeBadgeUrl(xx))
                        }
                    }
                }

                // 添加靓号效果
                if (message.id2 > 0 && prettyEffect != null) {
                    // The pretty id badge is shown only for a positive id2 and a found pretty
                    // effect. Its config is matched by confId alone, with no type code check.
                    ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.let {
                        it.profileManager?.privilegeConfRes?.privilegeConf?.let {
                            it.find {
                                it.userPrivilegeConfId == prettyEffect!!.confId
                            }?.let {
                                val iv = RoomChatPrettyIDView(context).apply {
                                    setPrettyIdBg(JMPathData.getOssCdnPrivilegeUrl(it.privilegePict),
                                        message.id2.toString())
                                }
                                addView(iv)
                                // The view is created without layout params, so they are read back
                                // after addView. The cast requires the flow layout to supply
                                // MarginLayoutParams.
                                val pIV =
                                    iv.layoutParams as ViewGroup.MarginLayoutParams
                                pIV.marginEnd = mMarginEnd
                                pIV.topMargin = mMarginTop
                                iv.layoutParams = pIV
                                BizHelper.longClickAtUser(iv, message.id, name)
                                iv.setOnClickListener(onClickListener)
                            }
                        }
                    }

                }

                // Wealth and charm badges are 44x16dp images and are shown only for levels above
                // zero.
                if (wealthLevel > 0) {
                    // 添加财富
                    ImageView(context).apply {
                        layoutParams = ViewGroup.MarginLayoutParams(DensityUtils.dp2px(44F),
                            DensityUtils.dp2px(16F)).apply {
                            marginEnd = mMarginEnd
                            topMargin = mMarginTop
                        }
                        GlideLoader.loadImage(this, JMPathData.getWealthLevel(wealthLevel))
                        addView(this)
                    }
                }
                if (charmLevel > 0) {
                    // 添加魅力
                    ImageView(context).apply {
                        layoutParams = ViewGroup.MarginLayoutParams(DensityUtils.dp2px(44F),
                            DensityUtils.dp2px(16F)).apply {
                            marginEnd = mMarginEnd
                            topMargin = mMarginTop
                        }
                        GlideLoader.loadImage(this, JMPathData.getCharmLevel(charmLevel))
                        addView(this)
                    }
                }
                // 添加勋章
                message.medals?.forEach {
                    // Each medal is sized from its own width and height, in dp. Unlike the other
                    // badges, it has no top margin.
                    PunchCardMedalView(context).apply {
                        setMedal(it)
                        layoutParams = ViewGroup.MarginLayoutParams(DensityUtils.dp2px(it.width.toFloat()),
                            DensityUtils.dp2px(it.height.toFloat())).apply {
                            marginEnd = mMarginEnd
                        }
                        addView(this)
                    }
                }
                // 添加常规flow
                if (!flowLayoutEffects.isNullOrEmpty()) {
                    // Each collected type "3" effect becomes a 15dp icon from its config's
                    // picture. Effects with no matching config are skipped.
                    for (effect in flowLayoutEffects as ArrayList<JmCommonExt.JmEffect>) {
                        ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.let { manger ->
                            manger.profileManager?.let { profileManger ->
                                profileManger.privilegeConfRes?.let {
                                    it.privilegeConf?.find { it.userPrivilegeConfId == effect.confId }?.let { conf ->
                                        val iv = ImageView(context).apply {
                                            // These icons use LinearLayout params, while the other
                                            // flow children use MarginLayoutParams.
                                            layoutParams = LinearLayout.LayoutParams(DensityUtil.dp2px(15F),
                                                    DensityUtil.dp2px(15F)).apply {
                                                marginEnd = mMarginEnd
                                                topMargin = mMarginTop
                                            }
                                        }
                                        GlideLoader.loadImage(iv,
                                                JMPathData.getOssCdnPrivilegeUrl(conf.privilegePict))
                                        addView(iv)
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }

        // The avatar and the frame both get handlers because either one may be the visible view
        // for this bind.
        BizHelper.longClickAtUser(holder.avatarIV, message.id, name)
        BizHelper.longClickAtUser(holder.privilegeHeadView, message.id, name)

        holder.avatarIV?.setOnClickListener(onClickListener)
        holder.privilegeHeadView?.setOnClickListener(onClickListener)
    }

    /**
     * The effect provider is fetched again each time a holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(inflate(parent, ITEM_ID))
        mEffectService = ServiceLocator.getService(PlayerEffectProvider::class.java)
        return holder
    }

    /**
     * Child views are looked up once when the holder is made, then reused on every bind.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<JMTalkMessage>(itemView) {
        val context = itemView.context
        val privilegeHeadView: PrivilegeHeadView =
            itemView.findViewById<PrivilegeHeadView>(R.id.privilege_head_view)
        val avatarIV: ImageView = itemView.findViewById(R.id.user_avatar_iv)
        val messageContentTV: TextView = itemView.findViewById(R.id.message_content_tv)
        val flowLayout: JMFlowLayout = itemView.findViewById(R.id.flowlayout)
        /**
         * This container receives the nine-patch bubble image, not the text view.
         */
        val textBubbleBg: FrameLayout = itemView.findViewById(R.id.msgContentBlock)
    }

    companion object {
        /**
         * The layout that onCreateViewHolder inflates for each row.
         */
        val ITEM_ID = R.layout.room_chat_item_new
    }
}
