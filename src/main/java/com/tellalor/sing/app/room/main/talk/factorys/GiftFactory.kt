/*
 * Builds and binds the chat row that announces a gift sent in a room. The factory inflates the row
 * layout and wraps it in an inner view holder. On each bind the holder does four things in order.
 * It writes a sentence with a clickable receiver name. It picks either a plain circular avatar or
 * a privilege-decorated head. It rebuilds a row of badges after the sender's name. Last, it shows
 * the gift image and count. Privilege configuration comes from the user service and is matched to
 * the message's effects by conf id. Holders are recycled, so bind clears the badge layout and
 * resets visibility every time it runs.
 */
package com.tellalor.sing.app.room.main.talk.factorys

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.common.PrivilegeConstants
import app.display2.DensityUtil
import app.gift.chat.BaseChatViewFactory
import app.init.AppEnv
import app.room.TimedEntry
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder
import com.tellalor.sing.app.widgets.flowlayout.JMFlowLayout
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.DensityUtils
import com.tellalor.sing.util.LocaleHelper
import com.tellalor.sing.widget.RoomChatUnionInfoView
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.tellalor.sing.widget.privilege.RoomChatPrettyIDView
import com.dravivo.common.R
import event.EventBus
import pb.nano.JmCommonExt
import pb.nano.JmUserExt

/**
 * Supplies gift-message rows to the chat list and keeps the context of the last parent it inflated
 * into.
 */
class GiftFactory : BaseChatViewFactory() {

    /**
     * Inflates without attaching, since the RecyclerView attaches the row itself, and stores the
     * parent's context in mContext before building the holder.
     */
    override fun create(parent: ViewGroup): RecyclerView.ViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.room_chat_gift_new, parent, false)
        return GiftFactoryViewHolder(view)
    }

    /**
     * Null until create has run once; every holder of this factory shares it.
     */
    private var mContext: Context? = null

    /**
     * Inner class, so it can reach the factory's mContext; view references are looked up once in
     * init, while the fields below are overwritten by each bind.
     */
    inner class GiftFactoryViewHolder(itemView: View) : JMBaseViewHolder<JMTalkMessage>(itemView) {

        /**
         * Sender id taken from message.id; showUserProfile acts only when it is positive.
         */
        private var playerId = 0L
        private var charmLevel = 0
        private var wealthLevel = 0
        private var avatar = ""
        private var privilegeHeadView: PrivilegeHeadView? = null
        private var avatarIV: ImageView? = null
        private var messageContentTV: TextView? = null
        private var flowLayout: JMFlowLayout? = null
        /**
         * The receiver's clickable span reads toId and receiveIcon when tapped, so a click always
         * uses the values from this holder's latest bind.
         */
        internal var toId: Long = 0
        internal var receiveIcon = ""
        private var giftIconIV: ImageView? = null
        private var giftNumTV: TextView? = null
        /**
         * Converted once per holder; every badge added in bind gets 5dp end and 2dp top margins
         * from these two values.
         */
        private var mMarginEnd = DensityUtil.dp2px(5f)
        private var mMarginTop = DensityUtil.dp2px(2f)

        init {
            privilegeHeadView = itemView.findViewById(R.id.privilege_head_view)
            avatarIV = itemView.findViewById(R.id.user_avatar_iv)
            giftIconIV = itemView.findViewById(R.id.gift_icon_iv)
            messageContentTV = itemView.findViewById(R.id.message_content_tv)
            giftNumTV = itemView.findViewById(R.id.tv_gift_num)
            flowLayout = itemView.findViewById(R.id.flowlayout)
        }

        /**
         * Opens the sender's profile through the base factory's helper; a playerId of zero or
         * below does nothing.
         */
        internal fun showUserProfile() {

            if (playerId > 0) BaseChatViewFactory.showUserProfile(playerId, avatar)
        }


        /**
         * The base bind runs first; a null message then returns before any view of this row is
         * changed.
         */
        override fun bind(message: JMTalkMessage?) {
            super.bind(message)
            if (message == null) {
                return
            }
            val data = message.data

            var name = ""
            playerId = message.id
            if (!TextUtils.isEmpty(message.icon)) {
                avatar = message.icon
            }
            var newUser = false
            // Levels are zeroed so that a recycled holder bound with data == null shows no wealth
            // or charm badge left from an earlier message.
            wealthLevel = 0
            charmLevel = 0
            if (data != null) {
                name = data.name
                wealthLevel = data.wealthLevel
                charmLevel = data.charmLevel
                data.freeFlag
                newUser = data.isNewUser
                toId = data.toId
                receiveIcon = data.receiveIcon
                // The receiver name is found in the formatted sentence with indexOf, which returns
                // its first occurrence; if a name of length 3 starts at index 8, the span covers
                // characters 8 to 10.
                val message1 = AppEnv.getFormattedString(R.string.room_talk_list_send_gift_message1, data.toName)
                val builder = SpannableStringBuilder(message1)
                val indexOf = message1.indexOf(data.toName)
                builder.setSpan(object : ClickableSpan() {

                    // A tap posts a TimedEntry built from toId, true and receiveIcon; nothing is
                    // posted when toId is zero.
                    override fun onClick(widget: View) {
                        // Clicking the receiver's name posts an event for the gift receiver
                        if (toId > 0) {
                            val event = TimedEntry(toId, true,receiveIcon)
                            EventBus.post(event)
                        }
                    }

                    // super runs first, so the removed underline and the custom colour override
                    // the default link styling.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = AppEnv.getColor(R.color.c_42d6c1)
                    }
                }, indexOf, indexOf + data.toName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.messageContentTV?.text = builder
                // Without LinkMovementMethod the TextView does not pass touches to the
                // ClickableSpan, and tapping the name would do nothing.
                this.messageContentTV?.movementMethod = LinkMovementMethod.getInstance()
            }

            // One listener opens the sender's profile; the name, the pretty-ID badge, the avatar
            // and the privilege head all share it.
            val onClickListener = View.OnClickListener { showUserProfile() }

            // The array stays null if the service has no profile manager or no privilege config;
            // that null forces the plain avatar below.
            var privilegeConfArray: Array<JmUserExt.PrivilegeConf>? = null
            val iJMUserService = ServiceLocator.getService(IJMUserService::class.java)
            val profileManager = iJMUserService.userBasicMgr?.profileManager
            if (profileManager != null) {
                privilegeConfArray = profileManager.privilegeConfRes?.privilegeConf
            }

            val mSeatEffects: List<JmCommonExt.JmEffect>?
            val mPrivilegePrettyIdEffect: JmCommonExt.JmEffect?
            if (data != null) {
                // With data present, avatar takes message.icon even when it is empty, overriding
                // the non-empty check done earlier.
                avatar = message.icon
                charmLevel = data.charmLevel
                // A decorated head needs both the config list and the message's effects; lacking
                // either, the row gets a plain circular avatar with the default round placeholder
                // and no seat or pretty-ID badges.
                if (privilegeConfArray == null || data.effects == null) {
                    privilegeHeadView?.visibility = View.GONE
                    avatarIV?.visibility = View.VISIBLE
                    GlideLoader.loadCircleAvatar(avatarIV, JMPathData.getHeadImgUrl(message.icon), R.mipmap.skin_ic_default_round_dark_head)

                    mSeatEffects = null
                    mPrivilegePrettyIdEffect = null
                } else {
                    // A privilege of type "1" replaces the plain avatar with a decorated head
                    var privilegeConf: JmUserExt.PrivilegeConf? = null
                    // Searches effects in order and stops at the first one whose confId matches a
                    // config of type code "1"; with effects [A, B], where A matches a type "2"
                    // config and B a type "1" config, B's config is used.
                    for (effect in data.effects) {
                        for (conf in privilegeConfArray) {
                            if (effect.confId == conf.userPrivilegeConfId) {
                                if (conf.privilegeTypeCode == "1") {
                                    privilegeConf = conf
                                    break
                                }
                            }
                        }
                        if (privilegeConf != null) {
                            break
                        }
                    }
                    if (privilegeConf != null) {
                        privilegeHeadView?.visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps the avatar's space in the layout while
                        // the privilege head is drawn.
                        avatarIV?.visibility = View.INVISIBLE
                        privilegeHeadView?.setPrivilegeHead(message.icon, privilegeConf.privilegePict, privilegeConf.privilegeAnimation)
                    } else {
                        privilegeHeadView?.visibility = View.GONE
                        avatarIV?.visibility = View.VISIBLE
                        GlideLoader.loadCircleAvatar(avatarIV, JMPathData.getHeadImgUrl(message.icon), R.mipmap.skin_ic_default_round_dark_head)
                    }
                    // Seat effects are those with type code "3"; the pretty-ID effect is the first
                    // one whose type code is in PRIVILEGE_PRETTY_IDS_CODE.
                    mSeatEffects = data.effects.filter { it.typeCode == "3" }
                    mPrivilegePrettyIdEffect = data.effects.firstOrNull {
                        PrivilegeConstants.PRIVILEGE_PRETTY_IDS_CODE.contains(it.typeCode)
                    }
                }

            } else {
                // Without data the row gets the plain avatar and no effect badges, just as when
                // the config is missing.
                privilegeHeadView?.visibility = View.GONE
                avatarIV?.visibility = View.VISIBLE
                GlideLoader.loadCircleAvatar(avatarIV, JMPathData.getHeadImgUrl(message.icon), R.mipmap.skin_ic_default_round_dark_head)
                mSeatEffects = null
                mPrivilegePrettyIdEffect = null
            }


            // Badges are rebuilt from scratch in a fixed order: name, new-user label, guild
            // nameplate, pretty ID, wealth level, charm level, then one icon per seat effect.
            flowLayout?.run {
                if (childCount > 0) {
                    removeAllViews()
                }
                // The name text is 13sp; it stays an empty string when data is null, and it gets
                // both the profile click and the long-click handler.
                val message2 = TextView(context)
                val marginLayoutParams2 = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                marginLayoutParams2.marginEnd = mMarginEnd
                message2.layoutParams = marginLayoutParams2
                message2.textSize = 13f
                message2.setTextColor(AppEnv.getColor(R.color.white50))
                message2.text = name
                message2.setOnClickListener(onClickListener)
                BizHelper.longClickAtUser(message2, message.id, name)
                addView(message2)
                // The new-user label is a fixed 32x15dp image.
                if (newUser) {
                    val view = ImageView(context)
                    val marginLayoutParams = ViewGroup.MarginLayoutParams(
                        DensityUtils.dp2px(32f),
                        DensityUtils.dp2px(15f)
                    )
                    marginLayoutParams.marginEnd = mMarginEnd
                    marginLayoutParams.topMargin = mMarginTop
                    view.layoutParams = marginLayoutParams
                    view.setImageResource(R.mipmap.ic_new_label)
                    addView(view)
                }

                // The nameplate URL is passed through getOssCdnAlphaUrl only when it is non-empty;
                // otherwise an empty icon string is handed to the view.
                val mGuildNamePlateJmEffect: JmCommonExt.GuildNameplate? = data?.guildNameplate
                if (null != mGuildNamePlateJmEffect) {
                    val roomChatUnionInfoView = RoomChatUnionInfoView(context)
                    val marginLayoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    marginLayoutParams.marginEnd = mMarginEnd
                    marginLayoutParams.topMargin = mMarginTop
                    roomChatUnionInfoView.layoutParams = marginLayoutParams
                    roomChatUnionInfoView.setIconAndText(
                        if (!TextUtils.isEmpty(mGuildNamePlateJmEffect.url)) JMPathData.getOssCdnAlphaUrl(
                            mGuildNamePlateJmEffect.url
                        ) else "",
                        mGuildNamePlateJmEffect.name,
                        mGuildNamePlateJmEffect.bgColor
                    )
                    addView(roomChatUnionInfoView)
                }

                // A pretty-ID badge needs a positive id2, a pretty-ID effect and a config with the
                // same conf id; the config is fetched again from the service here, and id2 is
                // shown as its text.
                if (message.id2 > 0 && mPrivilegePrettyIdEffect != null) {
                    val prettyId = message.id2.toString()
                    val prettyIdEffectConf = ServiceLocator.getService(IJMUserService::class.java)
                        .userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf
                        ?.firstOrNull {
                            it.userPrivilegeConfId == mPrivilegePrettyIdEffect.confId
                        }
                    if (prettyIdEffectConf != null) {
                        val iconView = RoomChatPrettyIDView(context)
                        iconView.setPrettyIdBg(JMPathData.getOssCdnPrivilegeUrl(prettyIdEffectConf.privilegePict), prettyId)
                        // The badge is added first so the flow layout supplies its layout params;
                        // these are then cast to MarginLayoutParams, given margins and set back so
                        // the change takes effect.
                        addView(iconView)
                        (iconView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            marginEnd = mMarginEnd
                            topMargin = mMarginTop
                            iconView.layoutParams = this
                        }
                        BizHelper.longClickAtUser(iconView, message.id, name)
                        iconView.setOnClickListener(onClickListener)
                    }
                }

                // Wealth and charm badges appear only for levels above zero, each 38x15dp, with
                // the image URL built from the level by JMPathData.
                if (wealthLevel > 0) {
                    val imageView = ImageView(context)
                    val marginLayoutParams1 = ViewGroup.MarginLayoutParams(
                        DensityUtils.dp2px(38f),
                        DensityUtils.dp2px(15f)
                    )
                    marginLayoutParams1.marginEnd = mMarginEnd
                    marginLayoutParams1.topMargin = mMarginTop
                    imageView.layoutParams = marginLayoutParams1
                    GlideLoader.loadImage(imageView, JMPathData.getWealthLevel(wealthLevel))
                    addView(imageView)
                }
                if (charmLevel > 0) {
                    val imageView1 = ImageView(context)
                    val marginLayoutParams2 = ViewGroup.MarginLayoutParams(
                        DensityUtils.dp2px(38f),
                        DensityUtils.dp2px(15f)
                    )
                    marginLayoutParams2.marginEnd = mMarginEnd
                    marginLayoutParams2.topMargin = mMarginTop
                    imageView1.layoutParams = marginLayoutParams2
                    GlideLoader.loadImage(imageView1, JMPathData.getCharmLevel(charmLevel))
                    addView(imageView1)
                }

                // Each seat effect is matched to a config by conf id; effects without a match add
                // no view, and matched ones become 15x15dp icons.
                if (mSeatEffects != null && mSeatEffects.isNotEmpty()) {
                    for (seatEffect in mSeatEffects) {
                        val conf = ServiceLocator.getService(IJMUserService::class.java)
                            .userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf
                            ?.firstOrNull {
                                it.userPrivilegeConfId == seatEffect.confId
                            }
                        if (conf != null) {
                            val headwearIV = ImageView(context)
                            headwearIV.layoutParams = LinearLayout.LayoutParams(
                                DensityUtil.dp2px(15f), DensityUtil.dp2px(15f)
                            ).apply {
                                marginEnd = mMarginEnd
                                topMargin = mMarginTop
                            }
                            GlideLoader.loadImage(headwearIV, JMPathData.getOssCdnPrivilegeUrl(conf.privilegePict))
                            addView(headwearIV)
                        }
                    }
                }

            }

            // Both the avatar and the privilege head get the click and long-click handlers, since
            // either one may be visible after the branch above.
            avatarIV?.setOnClickListener(onClickListener)
            privilegeHeadView?.setOnClickListener(onClickListener)


            BizHelper.longClickAtUser(avatarIV, message.id, name)
            BizHelper.longClickAtUser(privilegeHeadView, message.id, name)

            // Without data the gift image and count are left as the previous bind set them; with
            // data, a count of 5 shows as "5x" in an Arabic locale and "x5" otherwise.
            if (data != null) {

                GlideLoader.loadImage(giftIconIV, data.giftImg)

                if (LocaleHelper.isLocalAr()) {
                    giftNumTV?.text = data.giftNum.toString() + "x"
                } else {
                    giftNumTV?.text = "x" + data.giftNum
                }
            }
        }
    }

}
