/*
 * Binds gift messages in the room chat list. Each bind builds a spannable line that names the
 * recipient, shows the gift count and holds a placeholder token, which is later swapped for the
 * gift image. It then rebuilds the sender's avatar and a flow layout of name and badge views.
 * wealthLevel and charmLevel are fields of the binder, not of the holder, so each bind overwrites
 * them before reading them. The gift image arrives through a Glide callback, so the text is set
 * twice: once right away with the token as plain text, and again, posted to the view, if the row
 * still shows the same message.
 */
package com.tellalor.sing.app.room.main.talk.roomchat.viewholder

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.room.main.talk.roomchat.RoomchatUtils
import com.tellalor.sing.app.room.main.talk.roomchat.widget.PunchCardMedalView
import com.tellalor.sing.app.widgets.flowlayout.JMFlowLayout
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JXMessage
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.DensityUtils
import com.tellalor.sing.widget.RoomChatUnionInfoView
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.tellalor.sing.widget.privilege.RoomChatPrettyIDView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import app.init.AppEnv
import app.display2.DensityUtil
import event.EventBus
import pb.nano.JmCommonExt
import pb.nano.JmUserExt
import app.dialog.common.PrivilegeConstants
import app.room.TimedEntry
import app.service.ServiceLocator
import app.text.span.CenteredDrawableSpan
import app.util.BitmapUtil
import app.util.LocaleUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 礼物消息
 */
class GiftMsgViewHolder : ItemViewBinder<JMTalkMessage, GiftMsgViewHolder.ViewHolder>() {
    /**
     * Both levels are reset to 0 at the start of every bind and then read when the level badges
     * are built. Because the field belongs to the binder, a message with no data would otherwise
     * reuse the levels of the previously bound row.
     */
    private var wealthLevel: Int = 0
    private var charmLevel: Int = 0
    private var toId: Long = 0
    private var receiveIcon: String = ""

    /**
     * These are converted to pixels once, when the binder is created. mMarginEnd spaces every flow
     * layout child, while mMarginTop is set on the badge views but not on the name text or the
     * medals.
     */
    private var mMarginEnd = DensityUtil.dp2px(5f)
    private var mMarginTop = DensityUtil.dp2px(2f)

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, ITEM_ID))
    }

    /**
     * Fills a row in two stages: the message text when message.data is present, then the avatar
     * and the flow layout, which are rebuilt on every call. name stays empty when data is null, so
     * the name view then shows no text.
     */
    override fun onBindViewHolder(holder: ViewHolder, message: JMTalkMessage, position: Int) {
        var name = ""
        var next = false
        // The tag records which message this TextView currently shows. The posted update after the
        // gift image loads compares against it by identity, so a recycled view does not receive
        // another message's text.
        holder.messageContentTV.tag = message
        wealthLevel = 0
        charmLevel = 0
        if (message.data != null) {
            val data = message.data
            name = if (isMystery(message)) AppEnv.getString(R.string.Mystery) else data.name
            wealthLevel = data.wealthLevel
            charmLevel = data.charmLevel
            data.freeFlag
            next = data.isNewUser
            toId = data.toId
            receiveIcon = data.receiveIcon

            if (LocaleUtils.getLanguage() == "ar") {
                holder.messageContentTV.textDirection = View.TEXT_DIRECTION_RTL
            } else {
                holder.messageContentTV.textDirection = View.TEXT_DIRECTION_LTR
            }
            // The x goes after the number for Arabic and before it elsewhere. For example, giftNum
            // 3 gives "3x" in Arabic and "x3" otherwise.
            var msgValue = if (LocaleUtils.getLanguage() == "ar") {
                data.giftNum.toString() + "x"
            } else {
                "x" + data.giftNum.toString()
            }

            // The format string receives the recipient name, the GIFT_ICON token and the count
            // text. The spans below find each of these by searching msg, so all three must appear
            // in the formatted result.
            val msg = AppEnv.getFormattedString(
                R.string.room_talk_list_send_gift_message1,
                data.toName,
                GIFT_ICON,
                msgValue
            )
            val spb = SpannableStringBuilder(msg)

            val username = data.toName
            // Only the first occurrence of the recipient name becomes clickable. For a 4-letter
            // name found at index 0, the span covers indexes 0 to 4, end exclusive.
            val ustart = msg.indexOf(username)
            val us = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The click posts a TimedEntry only for a positive toId. It reads the toId and
                    // receiveIcon of the message this row was bound with.
                    if (data.toId > 0) {
                        EventBus.post(TimedEntry(data.toId, true, data.receiveIcon))
                    }
                }

                // Removes the default link underline and recolours the name, while keeping the
                // rest of the link styling from super.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = AppEnv.getColor(R.color.c_42d6c1)
                }
            }
            spb.setSpan(
                us,
                ustart,
                ustart + data.toName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The count text is styled bold in a fixed colour at 17dp. textSize is already in
            // pixels, which is the unit the TextAppearanceSpan size argument takes.
            val numStart = msg.indexOf(msgValue)
            val textSize = DensityUtil.dp2px(17f)
            val textColor = Color.parseColor("#ffffdd4d")
            val textColorStateList = ColorStateList.valueOf(textColor)
            val span = TextAppearanceSpan(null, Typeface.BOLD, textSize, textColorStateList, null)
            spb.setSpan(span, numStart, numStart + msgValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // GIFT_ICON contains no regex special characters, so the pattern matches the token
            // literally. m.find() positions m on the first occurrence, and m.start() and m.end()
            // are read later inside the image callback.
            val p: Pattern = Pattern.compile(GIFT_ICON)
            val m: Matcher = p.matcher(msg)
            // Without a giftImg, the token stays in the text as plain letters.
            if (data.giftImg != null && m.find()) {
                GlideLoader.loadBitmap(data.giftImg) { bitmap ->
                    var bitmapNew = bitmap
                    // If the load returns no bitmap, a bundled drawable is used instead, so the
                    // span is still added.
                    if (bitmap == null) {
                        bitmapNew = BitmapFactory.decodeResource(
                            AppEnv.getResources(),
                            R.drawable.mysterious
                        )
                    }
                    // dpWidth serves as the target height in pixels. At 3x density it is 105px, so
                    // a 200x100 bitmap becomes 210x105, with the width scaled by integer division.
                    val dpWidth = DensityUtils.dp2px(35f)
                    // scale to the fixed height while keeping the aspect ratio
                    val bitmapResize = BitmapUtil.resize(
                        bitmapNew!!,
                        (bitmapNew.width * dpWidth / bitmapNew.height),
                        dpWidth
                    )
                    // The image span is added to the same builder that was already set as text.
                    // The text is therefore assigned again afterwards so the TextView picks up the
                    // new span.
                    spb.setSpan(
                        CenteredDrawableSpan(
                            holder.messageContentTV.context,
                            bitmapResize
                        ), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The update is posted to the view rather than applied in the callback. It is
                    // skipped when the tag is no longer this message, since the row may have been
                    // rebound while the image loaded.
                    holder.messageContentTV.post {
                        if (holder.messageContentTV.tag === message) {
                            holder.messageContentTV.text = spb
                            holder.messageContentTV.movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                }
            }
            // The text is set right away, so until the image arrives the row shows GIFT_ICON as
            // literal text. LinkMovementMethod is what lets the ClickableSpan on the recipient
            // name receive taps.
            holder.messageContentTV.text = spb
            holder.messageContentTV.movementMethod = LinkMovementMethod.getInstance()
        }

        // This listener is shared by the name, pretty ID, avatar and head frame views. For
        // isMystery messages it does nothing, so no profile opens from this row.
        val clickListener = View.OnClickListener {
            if (!isMystery(message)) {
                //跳转个人资料卡
                RoomchatUtils.INSTANCE.showUserProfile(message.id, message.icon)
            }
        }

        // If any link in this chain is missing, privilegeConf is null. That leads to a plain
        // avatar, no gift privilege icons and no pretty ID.
        val userBasicMgr =
            ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
        val profileManager = userBasicMgr?.profileManager
        val privilegeConfRes = profileManager?.privilegeConfRes
        val privilegeConf = privilegeConfRes?.privilegeConf

        val data = message.data
        var giftMiniPrivileges: ArrayList<JmCommonExt.JmEffect>? = null
        var prettyPrivilegeEffect: JmCommonExt.JmEffect? = null
        if (data != null) {
            charmLevel = data.charmLevel

            // The plain-avatar path is taken for isMystery messages, a missing privilege config,
            // or a message without effects. In all of these cases giftMiniPrivileges and
            // prettyPrivilegeEffect stay null.
            if (isMystery(message) || privilegeConf == null || data.effects == null) {
                holder.privilegeHeadView.visibility = View.GONE
                holder.avatarIV.visibility = View.VISIBLE
                loadAvatar(holder, message)
            } else {
                // privilege with the head frame
                var userPrivilegeConf: JmUserExt.PrivilegeConf? = null
                // Effects are tried in order. The first whose confId matches a conf with
                // privilegeTypeCode "1" supplies the head frame, and any later matches are
                // ignored.
                for (effect in data.effects) {
                    userPrivilegeConf = privilegeConf.firstOrNull {
                        it.userPrivilegeConfId == effect.confId &&
                                it.privilegeTypeCode == "1"
                    }
                    if (userPrivilegeConf != null) break
                }
                if (userPrivilegeConf != null) {
                    holder.privilegeHeadView.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the plain avatar's space in the layout
                    // while the frame view is shown.
                    holder.avatarIV.visibility = View.INVISIBLE
                    holder.privilegeHeadView.setPrivilegeHead(
                        message.icon,
                        userPrivilegeConf.privilegePict,
                        userPrivilegeConf.privilegeAnimation
                    )
                } else {
                    holder.privilegeHeadView.visibility = View.GONE
                    holder.avatarIV.visibility = View.VISIBLE
                    loadAvatar(holder, message)
                }
                // Effects with typeCode "3" become small icons at the end of the flow layout. The
                // first effect whose typeCode is in PRIVILEGE_PRETTY_IDS_CODE drives the pretty ID
                // view.
                val effects = data.effects
                val listGift: List<JmCommonExt.JmEffect> = effects.filter {
                    it.typeCode == "3"
                }
                giftMiniPrivileges = ArrayList(listGift)

                prettyPrivilegeEffect = effects.firstOrNull {
                    PrivilegeConstants.PRIVILEGE_PRETTY_IDS_CODE.contains(it.typeCode)
                }
            }
        } else {
            holder.privilegeHeadView.visibility = View.GONE
            holder.avatarIV.visibility = View.VISIBLE
            loadAvatar(holder, message)
        }

        val flowLayout = holder.flowLayout
        // The holder is reused across messages, so the layout is emptied and rebuilt on every
        // bind. Children are added in this order: name, new label, nameplate, VIP, pretty ID,
        // wealth, charm, medals, then gift icons.
        if (flowLayout.childCount > 0) {
            flowLayout.removeAllViews()
        }
        val ctx = flowLayout.context
        val textView = TextView(ctx)
        val layoutParamsView =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        layoutParamsView.setMarginEnd(mMarginEnd)
        textView.layoutParams = layoutParamsView
        textView.textSize = 13.0f

        // privilege that colours the nickname
        var prettyConf: JmUserExt.PrivilegeConf? = null
        // This lookup runs for isMystery messages as well. The first effect whose conf has
        // privilegeTypeCode "20" decides the name colours.
        data?.effects?.let {
            for (effect in it) {
                prettyConf = privilegeConf?.firstOrNull {
                    it.userPrivilegeConfId == effect.confId && it.privilegeTypeCode == "20"
                }
                if (prettyConf != null) {
                    break
                }
            }
        }
        if (prettyConf?.nicknameColors != null) {
            prettyConf?.nicknameColors?.let {
                var nicknameColor = ArrayList<String>()
                // Each entry is trimmed and given a leading # if it lacks one, so " ff8800 "
                // becomes "#ff8800". Every entry must then be a string Color.parseColor accepts,
                // otherwise it throws IllegalArgumentException.
                it.forEachIndexed { index, value ->
                    var colorDefault =
                        if (value.trim().startsWith("#")) value.trim() else "#${value.trim()}"
                    nicknameColor.add(index, colorDefault)
                }
                val colorful = nicknameColor.map {
                    Color.parseColor(it)
                }

                textView.setColorfulName(colorful.toIntArray(), name)
            }
        } else {
            // Without a type "20" conf that carries nicknameColors, the name is plain text in a
            // single colour.
            textView.setTextColor(AppEnv.getColor(R.color.white50))
            textView.text = name
        }
        textView.setOnClickListener(clickListener)
        BizHelper.longClickAtUser(textView, message.id, name)
        flowLayout.addView(textView)
        // next comes from data.isNewUser, so the 32x15dp new-user label follows the name only when
        // data is present.
        if (next) {
            val newLabel = ImageView(ctx)
            val labelMarginE =
                ViewGroup.MarginLayoutParams(
                    DensityUtils.dp2px(32f),
                    (DensityUtils.dp2px(15f))
                )
            labelMarginE.setMarginEnd(mMarginEnd)
            labelMarginE.topMargin = mMarginTop
            newLabel.layoutParams = labelMarginE
            newLabel.setImageResource(R.mipmap.ic_new_label)
            flowLayout.addView(newLabel)
        }

        // Everything in this block is skipped for isMystery messages. Such rows show only the name
        // and, if set, the new label.
        if (!isMystery(message)) {
            val nameplate: JmCommonExt.GuildNameplate? = data?.guildNameplate
            if (nameplate != null) {
                val roomChatUnionInfoView = RoomChatUnionInfoView(ctx)
                val linearlayoutpar =
                    ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                linearlayoutpar.setMarginEnd(mMarginEnd)
                linearlayoutpar.topMargin = mMarginTop
                roomChatUnionInfoView.layoutParams = linearlayoutpar
                roomChatUnionInfoView.setSvgaIcon(nameplate)
                flowLayout.addView(roomChatUnionInfoView)
            }

            // vip 级别
            if (data != null && data.vipLevel > 0) {
                val userBasicMgr =
                    ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                val profileManager = userBasicMgr?.profileManager
                val vipConfig = profileManager?.vipConfig
                vipConfig?.let { vipconfig ->
                    val vipImage = ImageView(ctx)
                    val linearlayoutpar =
                        ViewGroup.MarginLayoutParams(
                            DensityUtils.dp2px(18f),
                            DensityUtils.dp2px(18f)
                        )
                    linearlayoutpar.setMarginEnd(mMarginEnd)
                    linearlayoutpar.topMargin = mMarginTop
                    vipImage.layoutParams = linearlayoutpar
                    flowLayout.addView(vipImage)

                    val levelVip = vipconfig.conf.firstOrNull {
                        it.level == data.vipLevel
                    }
                    val badge = levelVip?.badge
                    val ossCdnPrivilegeUrl = JMPathData.getOssCdnPrivilegeBadgeUrl(badge)
                    GlideLoader.loadImage(vipImage, ossCdnPrivilegeUrl)
                }
            }

            // The pretty ID view needs both a positive id2 and a pretty-ID effect. Its conf is
            // matched by confId alone, and id2 is shown as the ID text.
            if (message.id2 > 0) {
                prettyPrivilegeEffect?.let {
                    val prettyPrivilegeConf =
                        ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                            ?.profileManager?.privilegeConfRes?.privilegeConf
                            ?.firstOrNull { find -> find.userPrivilegeConfId == it.confId }
                    prettyPrivilegeConf?.let {
                        val mRoomChatPrettyIDView = RoomChatPrettyIDView(ctx)
                        mRoomChatPrettyIDView.setPrettyIdBg(
                            JMPathData.getOssCdnPrivilegeUrl(it.privilegePict),
                            message.id2.toString()
                        )
                        flowLayout.addView(mRoomChatPrettyIDView)
                        // Margins are set after addView, so by this point the view's layout params
                        // must already be MarginLayoutParams for the cast to succeed.
                        val params = (mRoomChatPrettyIDView.layoutParams as ViewGroup.MarginLayoutParams)
                        params.setMarginEnd(mMarginEnd)
                        params.topMargin = mMarginTop
                        mRoomChatPrettyIDView.layoutParams = params
                        BizHelper.longClickAtUser(mRoomChatPrettyIDView, message.id, name)
                        mRoomChatPrettyIDView.setOnClickListener(clickListener)
                    }
                }
            }

            // Both level badges are 44x16dp images built from level-based paths, and each appears
            // only for a level above 0. Both levels were read from data earlier in this bind.
            if (wealthLevel > 0) {
                val wealthImage = ImageView(ctx)
                val linearlayoutpar =
                    ViewGroup.MarginLayoutParams(
                        DensityUtils.dp2px(44f),
                        DensityUtils.dp2px(16f)
                    )
                linearlayoutpar.setMarginEnd(mMarginEnd)
                linearlayoutpar.topMargin = mMarginTop
                wealthImage.layoutParams = linearlayoutpar

                val wealthLevel2 = JMPathData.getWealthLevel(wealthLevel)
                GlideLoader.loadImage(wealthImage, wealthLevel2)

                flowLayout.addView(wealthImage)
            }

            if (charmLevel > 0) {
                val charmImage = ImageView(ctx)
                val linearlayoutpar =
                    ViewGroup.MarginLayoutParams(
                        DensityUtils.dp2px(44f),
                        DensityUtils.dp2px(16f)
                    )
                linearlayoutpar.setMarginEnd(mMarginEnd)
                linearlayoutpar.topMargin = mMarginTop
                charmImage.layoutParams = linearlayoutpar

                val charmLevel2 = JMPathData.getCharmLevel(charmLevel)
                GlideLoader.loadImage(charmImage, charmLevel2)
                flowLayout.addView(charmImage)
            }

            //显示打卡勋章
            if (message.medals != null) {
                // Each medal sets its own size in dp, and medals get only an end margin.
                for (medal in message.medals) {
                    val punchCardMedalView = PunchCardMedalView(ctx)
                    punchCardMedalView.setMedal(medal)
                    val w = DensityUtils.dp2px(medal.width.toFloat())
                    val h = DensityUtils.dp2px(medal.height.toFloat())
                    val params = ViewGroup.MarginLayoutParams(w, h)
                    params.setMarginEnd(mMarginEnd)
                    punchCardMedalView.layoutParams = params
                    flowLayout.addView(punchCardMedalView)
                }
            }

            if (giftMiniPrivileges != null && giftMiniPrivileges.isNotEmpty()) {
                // Each typeCode "3" effect is looked up by confId. Effects with no matching conf
                // add nothing, so there can be fewer icons than entries in giftMiniPrivileges.
                for (privilege in giftMiniPrivileges) {
                    val userPrivilegeConf = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                        ?.profileManager?.privilegeConfRes?.privilegeConf
                        ?.firstOrNull {
                            it.userPrivilegeConfId == privilege.confId
                        }
                    userPrivilegeConf?.run {
                        val giftMiniImage = ImageView(ctx)
                        // LinearLayout.LayoutParams is a subclass of MarginLayoutParams, so these
                        // margins apply just as they do for the other badges.
                        val linearlayoutpar2 =
                            LinearLayout.LayoutParams(
                                DensityUtil.dp2px(15f),
                                DensityUtil.dp2px(15f)
                            )
                        linearlayoutpar2.setMarginEnd(mMarginEnd)
                        linearlayoutpar2.topMargin = mMarginTop
                        giftMiniImage.layoutParams = linearlayoutpar2
                        GlideLoader.loadImage(
                            giftMiniImage,
                            JMPathData.getOssCdnPrivilegeUrl(privilegePict)
                        )

                        flowLayout.addView(giftMiniImage)
                    }
                }
            }
        }

        // Listeners are set on both avatar views whichever is visible, so tapping the one that is
        // shown goes through clickListener.
        holder.avatarIV.setOnClickListener(clickListener)
        holder.privilegeHeadView.setOnClickListener(clickListener)
        BizHelper.longClickAtUser(holder.avatarIV, message.id, name)
        BizHelper.longClickAtUser(holder.privilegeHeadView, message.id, name)
    }

    /**
     * isMystery messages load a bundled icon instead of a URL. The third argument is a default
     * round head resource.
     */
    private fun loadAvatar(holder: ViewHolder, message: JMTalkMessage) {
        GlideLoader.loadCircleAvatar(
            holder.avatarIV,
            if (isMystery(message)) R.mipmap.ic_mystery else JMPathData.getHeadImgUrl(message.icon),
            R.mipmap.skin_ic_default_round_dark_head
        )
    }

    /**
     * Two messages count as the same row only when both id and localId match.
     */
    override fun areItemsTheSame(oldItem: JMTalkMessage, newItem: JMTalkMessage): Boolean {
        return oldItem.id == newItem.id && oldItem.localId == newItem.localId
    }

    /**
     * Accepts any JXMessage whose type is 2.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        return anyData is JXMessage && anyData.type == 2
    }

    /**
     * Looks up the row's views once, when the holder is created, and onBindViewHolder reuses them
     * on every bind.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<JMTalkMessage>(itemView) {
        val context = itemView.context
        val privilegeHeadView: PrivilegeHeadView =
            itemView.findViewById(R.id.privilege_head_view)
        val avatarIV: ImageView = itemView.findViewById(R.id.user_avatar_iv)
        val giftIconIV: ImageView = itemView.findViewById(R.id.gift_icon_iv)
        val messageContentTV: TextView = itemView.findViewById(R.id.message_content_tv)
        val giftNumTV: TextView = itemView.findViewById(R.id.tv_gift_num)
        val flowLayout: JMFlowLayout = itemView.findViewById(R.id.flowlayout)
    }

    companion object {
        /**
         * This token is placed into the formatted message and later replaced by the gift image
         * span. Since it is compiled as a regex, it must stay free of regex special characters.
         */
        private const val GIFT_ICON = "GIFTICON"
        /**
         * This layout is inflated for every holder, so it must contain every id that ViewHolder
         * looks up.
         */
        val ITEM_ID = R.layout.room_chat_gift_new
    }
}
