/*
 * Builds one chat row for a type-29 message: the sender's avatar or privilege head frame, a flow
 * of name and badges, and the emoji result area. onBindViewHolder reads everything from
 * message.data and the privilege config held by the user service, then rebuilds the flow layout's
 * children from scratch on each bind. It ends by calling parseEmojiGifV2, which picks a display
 * path from micFaceTypeCode. For codes "2" and "3", a one-shot animation runs first and its end
 * callback switches to the result through onEmojiFinishV2 or onRandomNumberGifFinished. Whether
 * that animation has already run is stored on the bean's isMicFaceAnimPlayed flag, so a later bind
 * of the same bean skips straight to the result.
 */
package com.tellalor.sing.app.room.main.talk.roomchat.viewholder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.display2.DensityUtil
import app.init.AppEnv
import app.log.Logger
import app.dialog.common.PrivilegeConstants
import app.service.ServiceLocator
import com.dalsarel.image.glide.GiftAnimationCallback
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.room.main.talk.roomchat.RoomchatUtils
import com.tellalor.sing.app.room.main.talk.roomchat.widget.PunchCardMedalView
import com.tellalor.sing.app.room.plugin.emoji.EmojiManager
import com.tellalor.sing.app.room.plugin.emoji.MicRandomNumbersView
import com.tellalor.sing.app.widgets.flowlayout.JMFlowLayout
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JXMessage
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.CharSequenceUtils
import com.tellalor.sing.util.DensityUtils
import com.tellalor.sing.widget.RoomChatUnionInfoView
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.tellalor.sing.widget.privilege.RoomChatPrettyIDView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import java.io.File
import kotlinx.coroutines.launch
import pb.nano.JmCommonExt
import pb.nano.JmRoomExt
import pb.nano.JmUserExt

class MicFaceViewHolder : ItemViewBinder<JMTalkMessage, MicFaceViewHolder.ViewHolder>() {

    /**
     * Pixel margins are converted once, when the binder is created. mMarginEnd goes on every view
     * added to the flow layout; mMarginTop goes on each badge but not on the name or the punch
     * medals.
     */
    private var mMarginEnd = DensityUtil.dp2px(5f)

    private var mMarginTop = DensityUtil.dp2px(2f)

    /**
     * These fields are overwritten from data on every bind before they are read. The binder serves
     * every row, so the values only hold for the bind in progress.
     */
    private var charmLevel = 0
    private var wealthLevel = 0


    /**
     * Every view is looked up by id and is nullable, and all uses go through safe calls, so a
     * layout without one of them simply skips that part.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<JMTalkMessage>(itemView) {

        /**
         * The animation end callbacks cast this context to LifecycleOwner; if it is not one, the
         * switch to the result never happens.
         */
        val context = itemView.context

        val privilegeHeadView: PrivilegeHeadView? = itemView.findViewById(R.id.privilege_head_view)
        val avatarIV: ImageView? = itemView.findViewById(R.id.user_avatar_iv)
        val mEmojiImageView: ImageView? = itemView.findViewById(R.id.emojiImageView)//结果展示
        val mSvgaImageView: ImageView? = itemView.findViewById(R.id.svgaImageView)//动画展示，或随机数字GIF展示
        val flowLayout: JMFlowLayout? = itemView.findViewById(R.id.flowlayout)
        val micRandomNumbersView: MicRandomNumbersView? = itemView.findViewById(R.id.micRandomNumbersView)//随机数字视图

    }

    companion object {
        /**
         * Layout inflated for every holder in onCreateViewHolder.
         */
        val ITEM_ID = R.layout.room_chat_mic_face
        const val TAG = "MicFaceViewHolder"
    }


    /**
     * The safe cast makes any non-JXMessage object, and any JXMessage whose type is not 29, fall
     * to false.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        val msg = anyData as? JXMessage
        return msg != null && msg.type == 29
    }


    /**
     * Both ids must match, so two messages that share id but differ in localId count as different
     * items.
     */
    override fun areItemsTheSame(oldItem: JMTalkMessage, newItem: JMTalkMessage): Boolean {
        return oldItem.id == newItem.id && oldItem.localId == newItem.localId
    }

    /**
     * When data is null the method returns before touching the holder, so a recycled holder keeps
     * the previous row's views.
     */
    override fun onBindViewHolder(holder: ViewHolder, message: JMTalkMessage, position: Int) {
        val data = message.data ?: return
        // For a mystery sender the name is a localized placeholder, and the privilege head, the
        // effect lists and every badge after the new-user label are skipped.
        val name = if (isMystery(message)) {
            AppEnv.getString(R.string.Mystery)
        } else {
            data.name
        }
        wealthLevel = data.wealthLevel
        charmLevel = data.charmLevel
        val freeFlag = data.freeFlag
        val isNewUser = data.isNewUser
        // One listener is shared by the avatar, the head frame, the name and the pretty ID view;
        // for a mystery sender it does nothing.
        val onAvatarClick = View.OnClickListener {
            if (!isMystery(message)) {
                RoomchatUtils.INSTANCE.showUserProfile(message.id, message.icon)
            }
        }
        // If any link in this chain is null, no head frame, typeCode "3" icon or nickname colour
        // comes from config.
        val privilegeConfResList =
            ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf
        var privilege: JmUserExt.PrivilegeConf? = null
        charmLevel = data.charmLevel
        // Takes the first effect, in data.effects order, whose confId matches a config with
        // privilegeTypeCode "1". Example: if effects A and B both match, A's picture and animation
        // are used.
        if (!isMystery(message) && privilegeConfResList != null && data.effects != null) {
            for (effect in data.effects) {
                privilege =
                    privilegeConfResList.firstOrNull { effect.confId == it.userPrivilegeConfId && it.privilegeTypeCode == "1" }
                if (privilege != null) {
                    break
                }
            }
            if (privilege != null) {
                holder.privilegeHeadView?.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the plain avatar's layout space while the head
                // frame is shown.
                holder.avatarIV?.visibility = View.INVISIBLE
                holder.privilegeHeadView?.setPrivilegeHead(
                    message.getIcon(), privilege.privilegePict, privilege.privilegeAnimation
                )
            } else {
                holder.privilegeHeadView?.visibility = View.GONE
                holder.avatarIV?.visibility = View.VISIBLE
                loadAvatar(holder, message)
            }
        } else {
            // Without effects or config, the head frame is hidden and the round avatar is loaded.
            holder.privilegeHeadView?.visibility = View.GONE
            holder.avatarIV?.visibility = View.VISIBLE
            loadAvatar(holder, message)
        }
        var carEffectList: ArrayList<JmCommonExt.JmEffect>? = null
        var prettyIdEffectList: JmCommonExt.JmEffect? = null
        // Only effects with typeCode "3" are kept for the icon row built at the end of the flow.
        if (!isMystery(message) && privilegeConfResList != null && data.effects != null) {
            carEffectList = ArrayList()
            for (effect in data.effects) {
                if (effect.typeCode == "3") {
                    carEffectList.add(effect)
                }
            }
            //筛选prettyId.部分prettyId集合中有多个，返回第一个
            prettyIdEffectList =
                data.effects.firstOrNull { it.typeCode in PrivilegeConstants.PRIVILEGE_PRETTY_IDS_CODE }
        }
        // A recycled holder still carries the previous row's children, so they are cleared first.
        // The order of addView calls below is the visible order: name, new label, guild icon,
        // nameplate, VIP, pretty ID, wealth, charm, medals, then the typeCode "3" icons.
        holder.flowLayout?.apply {
            if (this.childCount > 0) {
                removeAllViews()
            }
            val context: Context = context
            val tvName = TextView(context)
            val tvNameParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tvNameParams.marginEnd = mMarginEnd
            tvName.layoutParams = tvNameParams
            tvName.textSize = 13f

            // The colour config is the first match with privilegeTypeCode "20". Unlike the head
            // frame, this search does not check isMystery, so a mystery name can still be
            // coloured.
            var nickNameColor: JmUserExt.PrivilegeConf? = null
            val list = data.effects
            if (list != null) {
                for (effect in list) {
                    nickNameColor =
                        privilegeConfResList?.firstOrNull { effect.confId == it.userPrivilegeConfId && it.privilegeTypeCode == "20" }
                    if (nickNameColor != null) {
                        break
                    }
                }
            }
            if (nickNameColor != null) {
                val colorChars = nickNameColor.nicknameColors
                if (colorChars != null) {
                    // Each entry is trimmed and given a leading # if it lacks one: " FF0000"
                    // becomes "#FF0000", and "#00FF00" stays as it is. An entry that
                    // Color.parseColor cannot read throws IllegalArgumentException out of the
                    // bind.
                    val colors = colorChars.map { colorChar ->
                        val color = if (colorChar.trim().startsWith("#")) {
                            val colorT = colorChar.trim()
                            Color.parseColor(colorT)
                        } else {
                            val colorT = "#${colorChar.trim()}"
                            Color.parseColor(colorT)
                        }
                        color
                    }.toIntArray()
                    tvName.setColorfulName(colors, name)
                } else {
                    tvName.setTextColor(AppEnv.getColor(R.color.white50))
                    tvName.text = name
                }
            } else {
                tvName.setTextColor(AppEnv.getColor(R.color.white50))
                tvName.text = name
            }

            tvName.setOnClickListener(onAvatarClick)
            // Long-pressing the name passes the sender id and the displayed name, which may be the
            // placeholder, to BizHelper.
            BizHelper.longClickAtUser(
                tvName, message.id, name
            )
            addView(tvName)
            // The new-user label is fixed at 32x15 dp and is shown even for mystery senders.
            if (isNewUser) {
                val ivNew = ImageView(context)
                val w = DensityUtils.dp2px(32f)
                val h = DensityUtils.dp2px(15f)
                val ivNewParams = ViewGroup.MarginLayoutParams(w, h)
                ivNewParams.marginEnd = mMarginEnd
                ivNewParams.topMargin = mMarginTop
                ivNew.layoutParams = ivNewParams
                ivNew.setImageResource(R.mipmap.ic_new_label)
                addView(ivNew)
            }
            if (!isMystery(message)) {
                // The guild icon keeps wrap_content width and an 18 dp height; it is added before
                // the Glide load starts, so it holds its place in the order.
                if (!data.subGuildIcon.isNullOrEmpty()) {
                    val ivUnionBadge = ImageView(context)
                    val h = DensityUtils.dp2px(18f)
                    val ivUnionBadgeParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, h
                    )
                    ivUnionBadgeParams.marginEnd = mMarginEnd
                    ivUnionBadgeParams.topMargin = mMarginTop
                    ivUnionBadge.layoutParams = ivUnionBadgeParams
                    addView(ivUnionBadge)
                    GlideLoader.loadImage(
                        ivUnionBadge, JMPathData.getOssCdnPrivilegeBadgeUrl(data.subGuildIcon)
                    )
                }
                // The nameplate view is added only when the message carries a guildNameplate.
                var micFaceMsg = data.getMicFaceMessage()
                micFaceMsg?.let {
                    var mGuildNameplate = micFaceMsg.guildNameplate
                    mGuildNameplate?.let {
                        val svgaView = RoomChatUnionInfoView(context)
                        val ivUnionBadgeParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        ivUnionBadgeParams.marginEnd = mMarginEnd
                        ivUnionBadgeParams.topMargin = mMarginTop
                        svgaView?.layoutParams = ivUnionBadgeParams
                        svgaView?.setSvgaIcon(it)

                        addView(svgaView)
                    }
                }
                // VIP config is matched on the exact level. If no entry matches, the 15 dp view is
                // still added and the URL is built from a null badge.
                if (data.vipLevel > 0) {
                    val vipConfig = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.vipConfig

                    vipConfig?.apply {
                        val ivUnionBadge = ImageView(context)
                        val width = DensityUtils.dp2px(15f)
                        val height = DensityUtils.dp2px(15f)
                        val ivUnionBadgeParams = ViewGroup.MarginLayoutParams(width, height)
                        ivUnionBadgeParams.marginEnd = mMarginEnd
                        ivUnionBadgeParams.topMargin = mMarginTop
                        ivUnionBadge.layoutParams = ivUnionBadgeParams
                        addView(ivUnionBadge)
                        val vipBaseConfig = conf.find { it.level == data.vipLevel }
                        GlideLoader.loadImage(
                            ivUnionBadge, JMPathData.getOssCdnPrivilegeBadgeUrl(vipBaseConfig?.badge)
                        )
                    }

                }
                // The pretty ID view is added before its params are read, so its layoutParams come
                // from the flow layout's defaults. The cast requires them to be
                // MarginLayoutParams.
                prettyIdEffectList?.apply {
                    val privilegeConf =
                        ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf
                    privilegeConf?.find { it.userPrivilegeConfId == confId }?.let {
                        val prettyIdView = RoomChatPrettyIDView(context)
                        prettyIdView.setPrettyIdBg(
                            JMPathData.getOssCdnPrivilegeUrl(it.privilegePict),
                            effData
                        )
                        addView(prettyIdView)
                        val paramsPrettyId =
                            prettyIdView.layoutParams as ViewGroup.MarginLayoutParams
                        paramsPrettyId.marginEnd = mMarginEnd
                        paramsPrettyId.topMargin = mMarginTop
                        prettyIdView.layoutParams = paramsPrettyId
                        BizHelper.longClickAtUser(
                            prettyIdView, message.id, name
                        )
                        prettyIdView.setOnClickListener(onAvatarClick)
                    }
                }
                // wealthLevel and charmLevel come from the fields set at the top of this bind;
                // level 0 or below adds no badge.
                if (wealthLevel > 0) {
                    val wealthBadge = ImageView(context)
                    val width = DensityUtils.dp2px(44f)
                    val height = DensityUtils.dp2px(16f)
                    val wealthBadgeParams = ViewGroup.MarginLayoutParams(width, height)
                    wealthBadgeParams.marginEnd = mMarginEnd
                    wealthBadgeParams.topMargin = mMarginTop
                    wealthBadge.layoutParams = wealthBadgeParams
                    GlideLoader.loadImage(wealthBadge, JMPathData.getWealthLevel(wealthLevel))
                    addView(wealthBadge)
                }
                if (charmLevel > 0) {
                    val charmBadge = ImageView(context)
                    val width = DensityUtils.dp2px(44f)
                    val height = DensityUtils.dp2px(16f)
                    val charmBadgeParams = ViewGroup.MarginLayoutParams(width, height)
                    charmBadgeParams.marginEnd = mMarginEnd
                    charmBadgeParams.topMargin = mMarginTop
                    charmBadge.layoutParams = charmBadgeParams
                    GlideLoader.loadImage(charmBadge, JMPathData.getCharmLevel(charmLevel))
                    addView(charmBadge)
                }

                // 打卡功能
                message.medals?.forEach {
                    // Each medal is sized from its own width and height in dp; for example, 20x12
                    // becomes dp2px(20f) by dp2px(12f). Medals get no top margin.
                    val context: Context = context
                    val punchImageView = PunchCardMedalView(context)
                    val calculated = it
                    punchImageView.setMedal(calculated)
                    val width = DensityUtils.dp2px(calculated.width.toFloat())
                    val height = DensityUtils.dp2px(calculated.height.toFloat())
                    val punchImageParams = ViewGroup.MarginLayoutParams(width, height)
                    punchImageParams.marginEnd = mMarginEnd
                    punchImageView.layoutParams = punchImageParams
                    addView(punchImageView)
                }
                // Config is looked up again for each typeCode "3" effect, and an effect with no
                // matching config adds nothing. LinearLayout.LayoutParams is a MarginLayoutParams,
                // so it fits the same margin rules.
                if (!carEffectList.isNullOrEmpty()) {
                    for (effect in carEffectList) {
                        val privilegeConf =
                            ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf
                        privilegeConf?.find { it.userPrivilegeConfId == effect.confId }
                            ?.let {
                                val context2: Context =
                                    holder.flowLayout!!.context
                                val carImageView =
                                    ImageView(context2)
                                val mPrivilegeCarWidth =
                                    DensityUtil.dp2px(15f)
                                val mPrivilegeCarHeight =
                                    DensityUtil.dp2px(15f)
                                val params =
                                    LinearLayout.LayoutParams(
                                        mPrivilegeCarWidth,
                                        mPrivilegeCarHeight
                                    )
                                params.marginEnd = mMarginEnd
                                params.topMargin = mMarginTop
                                carImageView.layoutParams = params
                                GlideLoader.loadImage(
                                    carImageView, JMPathData.getOssCdnPrivilegeUrl(it.privilegePict)
                                )
                                holder.flowLayout!!.addView(carImageView)
                            }
                    }
                }
            }

        }
        // Both avatar views get listeners whichever one is visible, so the click and long-press
        // behaviour follows the visible one.
        holder.avatarIV?.setOnClickListener(onAvatarClick)
        holder.privilegeHeadView?.setOnClickListener(onAvatarClick)
        BizHelper.longClickAtUser(holder.avatarIV, message.id, name)
        BizHelper.longClickAtUser(holder.privilegeHeadView, message.id, name)

        //解析麦位表情
        val emojiImgPath = data.micFacePath
        val mMicFaceMessage = data.micFaceMessage
        // The emoji area is touched only when both the message and the path exist; otherwise its
        // views keep whatever state the previous bind left.
        if (mMicFaceMessage != null && !TextUtils.isEmpty(emojiImgPath)) {
            parseEmojiGifV2(holder, mMicFaceMessage, emojiImgPath, data)//麦位表情GIF消息V2
        }
    }

    /**
     * Mystery senders get a local placeholder image instead of their icon URL; the dark round head
     * is used until the load finishes or if it fails.
     */
    private fun loadAvatar(holder: ViewHolder, message: JMTalkMessage) {
        GlideLoader.loadCircleAvatar(
            holder.avatarIV, if (isMystery(message)) {
                R.mipmap.ic_mystery
            } else {
                JMPathData.getHeadImgUrl(message.icon)
            }, R.mipmap.skin_ic_default_round_dark_head
        )
    }


    /**
     * Inflates ITEM_ID into the parent and wraps the result; all view lookups happen in the
     * ViewHolder constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = inflate(parent, ITEM_ID)
        return ViewHolder(itemView)
    }


    /**
     * 麦位表情随机数字GIF动画播放结束-显示随机数字结果
     */
    private fun onRandomNumberGifFinished(holder: ViewHolder, mMicFaceMessage: JmRoomExt.MicFaceMessage?, result: String?) {
        // Hides the animation view with INVISIBLE rather than GONE and shows the number view. The
        // !! on both arguments throws NullPointerException if either is null.
        Logger.info(TAG, "WOOHOO_EMOJI---_onRandomNumberGifFinished, position=${holder.layoutPosition}")

        holder.mSvgaImageView?.visibility = View.INVISIBLE
        holder.micRandomNumbersView?.visibility = View.VISIBLE
        holder.micRandomNumbersView?.setupMicFaceNumbers(mMicFaceMessage!!,  result!!)
    }


    /**
     * 麦位表情解析V2
     */
    private fun parseEmojiGifV2(holder: ViewHolder, mMicFaceMessage: JmRoomExt.MicFaceMessage, mMicFacePath: String, data: JMTalkBean) {
        // A directory path is resolved to a file through EmojiManager.getPathV2. Only the
        // animation loads use mFacePath, while getFrameUrl and the number view receive the
        // original path.
        var mFacePath = mMicFacePath
        val file = File(mMicFacePath)
        if (file.exists() && file.isDirectory) {
            mFacePath = EmojiManager.getInstance().getPathV2(mMicFacePath)
        }
        Logger.debug(TAG, "_parseEmojiGifV2---position=${holder.layoutPosition}===================")
        // Both result views are hidden first, so a recycled holder starts from the animation view
        // alone.
        holder.mEmojiImageView?.visibility = View.GONE
        holder.micRandomNumbersView?.visibility = View.GONE

        //静态表情
        if (mMicFaceMessage.micFaceTypeCode == "0") {
            // Code "0" loads a single image with no callback, so there is no result step
            // afterwards.
            holder.mSvgaImageView?.visibility = View.VISIBLE
            Logger.info(TAG, "WOOHOO_EMOJI---麦位表情类型:静态表情")
            GlideLoader.loadImage(holder.mSvgaImageView, mFacePath)

        } else if (mMicFaceMessage.micFaceTypeCode == "1") {
            //动态表情---Gif
            holder.mSvgaImageView?.visibility = View.VISIBLE
            // Code "1" passes -1 and no callback to loadGiftV3, so this path also has no result
            // step.
            Logger.info(TAG, "WOOHOO_EMOJI---麦位表情类型:动态表情")
            holder.mSvgaImageView?.let { mSvgaImageView ->
                GlideLoader.loadGiftV3(mSvgaImageView, mFacePath, -1, null)
            }

        } else if (mMicFaceMessage.micFaceTypeCode == "2") {
            //随机表情--- 先播放以Gif为背景的动画，播完再显示随机图片结果
            Logger.info(TAG, "WOOHOO_EMOJI---麦位表情类型:随机表情")
            // The result frame URL is built from the original path and resIndex before the
            // animation starts, and the callback captures it.
            val mRandomResultPath = EmojiManager.getInstance().getFrameUrl(mMicFacePath, mMicFaceMessage.resIndex)

            // The flag is set right after the animation is started, not when it ends. A rebind of
            // the same bean, even mid-animation, therefore goes straight to the result.
            if (!data.isMicFaceAnimPlayed) {
                holder.mSvgaImageView?.visibility = View.VISIBLE
                holder.mSvgaImageView?.let { mSvgaImageView ->
                    GlideLoader.loadGiftV3(mSvgaImageView, mFacePath, 1, null, object : GiftAnimationCallback {
                        override fun onAnimationEnd() {
                            // The switch to the result runs in lifecycleScope only when the
                            // context is a LifecycleOwner, so it runs on the main dispatcher and
                            // is cancelled once that lifecycle is destroyed.
                            val lifecycleOwner = holder.context as? LifecycleOwner

                            lifecycleOwner?.apply {
                                Logger.info(TAG, "麦位表情类型:随机表情--->onAnimationEnd, position=${holder.layoutPosition}, ======")
                                lifecycleScope.launch {
                                    onEmojiFinishV2(holder, mRandomResultPath)
                                }
                            }
                        }
                    })
                }
                // The flag lives on the bean, not the holder, so it survives view recycling for as
                // long as the bean itself is kept.
                data.isMicFaceAnimPlayed = true
            } else {
                onEmojiFinishV2(holder, mRandomResultPath)
            }

        } else if (mMicFaceMessage.micFaceTypeCode == "3") {
            //随机数字---先播放Gif动画(isMicFaceAnimPlayed),再显示随机数字结果
            if (!data.isMicFaceAnimPlayed) {
                // Code "3" follows the same play-once pattern as code "2", but the callback ends
                // in onRandomNumberGifFinished with the original path as its result argument.
                Logger.debug(TAG, "WOOHOO_EMOJI---麦位表情类型:随机数字---position=${holder.layoutPosition}, Gif动画未播放,先播放Gif动画。")
                holder.mSvgaImageView?.visibility = View.VISIBLE

                holder.mSvgaImageView?.let { mSvgaImageView ->
                    GlideLoader.loadGiftV3(mSvgaImageView, mFacePath, 1, null, object : GiftAnimationCallback {
                        override fun onAnimationEnd() {
                            val lifecycleOwner = holder.context as? LifecycleOwner

                            lifecycleOwner?.apply {
                                Logger.info(TAG, "麦位表情类型:随机数字---onAnimationEnd, position=${holder.layoutPosition}======")

                                lifecycleScope.launch {
                                    onRandomNumberGifFinished(holder, mMicFaceMessage, mMicFacePath)
                                }
                            }
                        }
                    })
                }
                // Set before the animation finishes, so every later bind of this bean takes the
                // else branch.
                data.isMicFaceAnimPlayed = true
            } else {
                Logger.debug(TAG, "WOOHOO_EMOJI---麦位表情类型:随机数字---position=${holder.layoutPosition}, Gif动画已播放,直接显示结果")
                onRandomNumberGifFinished(holder, mMicFaceMessage, mMicFacePath)
            }
        }
    }


    /**
     * 麦位表情GIF消息V2-解析完毕
     */
    private fun onEmojiFinishV2(holder: ViewHolder, mResultImagePath: String) {
        // An empty result path leaves everything as it is, including the animation view. Otherwise
        // Glide's load on the animation view is cleared before it is hidden, and the result image
        // is shown in the emoji view.
        Logger.info(TAG, "随机麦位表情结束onEmojiFinishV2(), mResultImagePath=$mResultImagePath")

        if (!CharSequenceUtils.isEmpty(mResultImagePath)) {
            Logger.info(TAG, "onEmojiFinishV2=====")
            //清除并隐藏动画视图，显示emojiImageView
            holder?.mSvgaImageView?.let(GlideLoader::clean)
            holder?.mSvgaImageView?.visibility = View.GONE
            holder.mEmojiImageView?.visibility = View.VISIBLE
            GlideLoader.loadV3(holder.mEmojiImageView, mResultImagePath)
        }
    }
}
