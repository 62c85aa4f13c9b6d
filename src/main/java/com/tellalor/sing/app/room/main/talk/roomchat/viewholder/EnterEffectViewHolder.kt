/*
 * Renders one room-chat row announcing that a user entered, as either a plain name line or a ride
 * sentence built from the user's car privilege. onCreateViewHolder inflates the layout and wires
 * the name and invite taps to EventBus posts. onBindViewHolder fills a recycled holder on each
 * bind: it clears old text through resetView, shows one of the two text views, then sets the
 * new-user marker, wealth badge, VIP badge and name truncation. Mystery users show a localized
 * placeholder name in a separate colour and get no wealth badge. State written during a bind lives
 * on the binder itself, not on the holder.
 */
package com.tellalor.sing.app.room.main.talk.roomchat.viewholder

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.model.InviteClickEvent

import event.EventBus
import app.init.AppEnv
import app.util.LocaleUtils
import app.service.ServiceLocator
import app.room.TimedEntry

import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JXMessage
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

import pb.nano.JmCommonExt

class EnterEffectViewHolder : ItemViewBinder<JMTalkMessage, EnterEffectViewHolder.ViewHolder>() {
    /**
     * Overwritten with the flags2 of every item bound, so it holds the value of whichever row was
     * bound last, not of any particular visible row.
     */
    var mFlag2: Long = 0
    /**
     * Cleared at the start of each bind and set to true when getEffectConfig returns null for the
     * bound content.
     */
    private var mGiftKing = false
    private var mReallyGiftKing = false

    /**
     * Claims only JXMessage instances whose type is 10; any other data, including non-JXMessage
     * objects, is left to another binder.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        val jxMessage = anyData as? JXMessage
        return jxMessage != null && jxMessage.getType() == 10
    }

    /**
     * Two rows are the same item only when both the id and the local id match; equal ids with
     * different local ids count as different items.
     */
    override fun areItemsTheSame(oldItem: JMTalkMessage, newItem: JMTalkMessage): Boolean {
        return oldItem.getId() == newItem.getId() && oldItem.getLocalId() == newItem.getLocalId()
    }

    /**
     * Does nothing when the message carries no talk content, so the recycled holder keeps the
     * views from its previous item.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: JMTalkMessage, position: Int) {
        val talkContent = item.getData()
        if (talkContent != null) {
            resetView(holder)
            mGiftKing = false
            // Computed once here so that the name text and its colour agree; the wealth check
            // further down calls isMystery again.
            val isMystery = isMystery(item)
            val name = if (isMystery) AppEnv.getString(R.string.Mystery) else talkContent.getName()

            // The ride sentence replaces the name and room-id views, and it needs both a car
            // privilege and the shouldShowRide flag; otherwise the plain name line is used.
            if (talkContent.getCarPrivilege() != null && talkContent.shouldShowRide) {
                // 座驾入场
                if (LocaleUtils.getLanguage() == "ar") {
                    holder.mEnterRoomWithRideTV.setTextDirection(View.TEXT_DIRECTION_RTL)
                }

                holder.mEnterRoomWithRideTV.visibility = View.VISIBLE
                holder.mTvName.visibility = View.GONE
                holder.mTvPlayRoomId.visibility = View.GONE

                val ridName = talkContent.getCarPrivilege().privilegeNm
                val entranceInfo =
                    AppEnv.getFormattedString(R.string.UserPrivilege_EntrancIntroduce, name, ridName)


                // If either name is empty, the ride line keeps the plain sentence.
                holder.mEnterRoomWithRideTV.text = entranceInfo
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(ridName)) {
                    val nameColor =
                        AppEnv.getColor(if (isMystery) R.color.c_mystery else R.color.main_text_color)
                    val ridNameColor = AppEnv.getColor(R.color.main_text_color)
                    var goldSpan: ForegroundColorSpan
                    var spannbale: SpannableString = SpannableString(entranceInfo)
                    // indexOf finds the first occurrence of each name. For example, in the
                    // sentence "Sam arrived on Comet" the name spans 0 to 3 and the ride name
                    // spans 15 to 20, and each span gets its own colour.
                    val nameInt = entranceInfo.indexOf(name)
                    val ridInt = entranceInfo.indexOf(ridName!!)
                    // Colours are applied only when the ride name is found in the formatted
                    // sentence; otherwise the uncoloured SpannableString is still set.
                    if (ridInt >= 0) {
                        goldSpan = ForegroundColorSpan(nameColor)
                        val goldRide = ForegroundColorSpan(ridNameColor)
                        spannbale.setSpan(goldSpan, nameInt, nameInt + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannbale.setSpan(goldRide, ridInt, ridInt + ridName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    holder.mEnterRoomWithRideTV.text = spannbale
                }
            } else {
                // Plain entry: the name and room-id views are shown and the ride view is hidden,
                // and the name is coloured by the mystery flag.
                holder.mTvName.text = name
                holder.mTvName.visibility = View.VISIBLE
                holder.mTvPlayRoomId.visibility = View.VISIBLE
                holder.mEnterRoomWithRideTV.visibility = View.GONE
                holder.mTvName.setTextColor(
                    AppEnv.getColor(
                        if (isMystery) R.color.c_mystery
                        else R.color.main_text_color
                    )
                )
            }
            mFlag2 = item.getFlags2()
            holder.mNew.visibility = View.GONE
            // The new-user marker follows isNewUser on every bind, so a recycled holder does not
            // keep the marker from an earlier row.
            if (talkContent.isNewUser()) {
                holder.mNew.visibility = View.VISIBLE
            } else {
                holder.mNew.visibility = View.GONE
            }
            val wealthLevel = talkContent.getWealthLevel()
            // The wealth badge needs a positive level and a non-mystery sender;
            // JMPathData.getWealthLevel derives its image URL from the level.
            if (!isMystery(item) && wealthLevel > 0) {
                holder.mImgWealthSpecial.visibility = View.VISIBLE
                GlideLoader.loadImage(
                    holder.mImgWealthSpecial,
                    JMPathData.getWealthLevel(talkContent.getWealthLevel())
                )
            } else {
                holder.mImgWealthSpecial.visibility = View.GONE
            }
            // The icon is made visible only after the config lookup. If the user manager, profile
            // manager or VIP config is null, nothing is loaded into it. A level with no matching
            // conf entry passes a null badge to the URL builder.
            if (talkContent.vipLevel > 0) {
                holder.vipIconIV.visibility = View.GONE
                val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
                if (userBasicMgr != null) {
                    val profileManager = userBasicMgr.profileManager
                    if (profileManager != null) {
                        val config = profileManager.vipConfig
                        if (config != null) {
                            holder.vipIconIV.visibility = View.VISIBLE
                            val badge =
                                config.conf.find { it.level == talkContent.vipLevel }?.badge
                            GlideLoader.loadImage(
                                holder.vipIconIV,
                                JMPathData.getOssCdnPrivilegeBadgeUrl(badge)
                            )
                        }
                    }
                }
            } else {
                holder.vipIconIV.visibility = View.GONE
            }

            if (getEffectConfig(talkContent) == null) {
                mGiftKing = true
            }
            // Truncation is reset on every bind to a single line ending in an ellipsis, limited to
            // 3 ems when mReallyGiftKing is true and to 6 ems otherwise.
            if (mReallyGiftKing) {
                holder.mTvName.maxLines = 1
                holder.mTvName.setMaxEms(3)
                holder.mTvName.ellipsize = TextUtils.TruncateAt.END
            } else {
                holder.mTvName.maxLines = 1
                holder.mTvName.setMaxEms(6)
                holder.mTvName.ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    /**
     * Clears both text views and hides both wealth icons so that values from the holder's previous
     * item do not show; the new-user and VIP icons are set later in onBindViewHolder.
     */
    private fun resetView(holder: ViewHolder) {
        holder.mTvName.text = ""
        holder.mEnterRoomWithRideTV.text = ""
        holder.mImgNormalWealth.visibility = View.GONE
        holder.mImgWealthSpecial.visibility = View.GONE
    }

    /**
     * Click handlers are attached once per holder and look up the item at tap time through
     * bindingAdapterPosition, so they follow whichever row the holder is bound to.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(inflate(parent, ITEM_ID))

        holder.mTvName.setOnClickListener {
            val data = adapter.getItemData(holder.bindingAdapterPosition)
            val message = data as? JMTalkMessage ?: return@setOnClickListener
            // Opens a user entry only for non-mystery senders with a positive id, so taps on
            // mystery names are ignored.
            if (!isMystery(message) && message.getId() > 0) {
                EventBus.post(TimedEntry(message.getId(), true))
            }
        }

        holder.mInvite.setOnClickListener {
            // The invite event carries no payload, so it does not identify which row was tapped.
            EventBus.post(InviteClickEvent())
        }

        return holder
    }

    private fun judgeNewPlayer(holder: ViewHolder, gabfestTalkContent: JMTalkBean) {
        if (gabfestTalkContent.isNewUser()) holder.mNew.visibility = View.VISIBLE

        val wealthLevel = gabfestTalkContent.getWealthLevel()
        if (wealthLevel > 0) {
            holder.mImgWealthSpecial.visibility = View.VISIBLE
            GlideLoader.loadImage(
                holder.mImgWealthSpecial,
                JMPathData.getWealthLevel(gabfestTalkContent.getWealthLevel())
            )
        } else {
            holder.mImgWealthSpecial.visibility = View.GONE
        }
    }

    /**
     * Every child view is looked up once, when the holder is created, so each bind only sets
     * contents and visibility.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<JMTalkMessage>(itemView) {
        val context: Context = itemView.context

        val mTvName: TextView = itemView.findViewById(R.id.play_name)
        val mInvite: TextView = itemView.findViewById(R.id.img_invite)
        val mTvPlayRoomId: TextView = itemView.findViewById(R.id.play_inroomid)
        val mEnterRoomWithRideTV: TextView = itemView.findViewById(R.id.enter_room_with_ride)
        val mImgNormalWealth: ImageView = itemView.findViewById(R.id.iv_wealth_icon_normal)
        val mImgWealthSpecial: ImageView = itemView.findViewById(R.id.iv_wealth_icon_special)
        val mNew: ImageView = itemView.findViewById(R.id.iv_new_icon)
        val vipIconIV : ImageView = itemView.findViewById(R.id.vip_icon)
    }


    private fun getEffectConfig(msg: JMTalkBean?): JmCommonExt.JmEffectConfig? {
        return getEffectConfig(msg, 2)
    }

    private fun getEffectConfig(msg: JMTalkBean?, key: Int): JmCommonExt.JmEffectConfig? {
        if (msg != null && msg.getEffects() != null && msg.getEffects().size > 0) {
            for (effect in msg.getEffects()) {
            }
        }
        return null
    }

    companion object {
        val ITEM_ID = R.layout.room_enter_special_effect_item
    }
}
