/*
 * Renders one room-chat row saying that a user came in by following another user, or by being
 * invited by them. onBindViewHolder formats a localized sentence that holds both names, then marks
 * each name with a clickable, coloured span that opens that user's entry unless the user is
 * mystery or anonymous. It also shows a VIP badge from the profile manager's VIP config and a
 * wealth badge for non-anonymous senders. onCreateViewHolder only inflates the layout; all click
 * handling lives in the spans.
 */
package com.tellalor.sing.app.room.main.talk.roomchat.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import event.EventBus
import app.init.AppEnv
import app.util.LocaleUtils
import app.service.ServiceLocator
import app.room.TimedEntry

import com.dalsarel.image.glide.GlideLoader
import com.renvovia.app.BaseApplication
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JXMessage
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

class FollowEnterViewHolder : ItemViewBinder<JMTalkMessage, FollowEnterViewHolder.ViewHolder>() {
    /**
     * Claims only JXMessage instances whose type is 20.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        val jxMessage = anyData as? JXMessage
        return jxMessage != null && jxMessage.getType() == 20
    }

    override fun areItemsTheSame(oldItem: JMTalkMessage, newItem: JMTalkMessage): Boolean {
        return oldItem.getId() == newItem.getId() && oldItem.getLocalId() == newItem.getLocalId()
    }

    override fun onBindViewHolder(holder: ViewHolder, item: JMTalkMessage, position: Int) {
        // The entering user's id comes from the message itself, while the followed user's id comes
        // from the talk bean.
        val userId: Long = item.getId()

        val talkBean: JMTalkBean? = item.getData()

        if (talkBean == null) {
            return
        }
        val tempName = talkBean.getName()
        val followId = talkBean.getFollowId()
        val followName = talkBean.getFollowName()
        val followInRoom: String =
            if (talkBean.getFollowType() == 4) {
                AppEnv.getFormattedString(R.string.Invite_EnterRoom, followName, tempName)
            } else {
                AppEnv.getFormattedString(R.string.Follow_EnterRoom, tempName, followName)
            }
        // Direction is set in both branches because holders are recycled, and an RTL value from an
        // earlier bind would otherwise stay.
        if (LocaleUtils.getLanguage() == "ar") {
            holder.mFollowEnter.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            holder.mFollowEnter.textDirection = View.TEXT_DIRECTION_LTR
        }
        val followInRoomNicknameBuilder = SpannableStringBuilder(followInRoom)
        val nicknameStartIndex = followInRoomNicknameBuilder.indexOf(tempName)
        val nicknameEndIndex = nicknameStartIndex + tempName.length
        val followInIdStartIndex: Int
        // When the two names are equal, the second search starts after the first name so the two
        // spans land on different occurrences. For "Ann followed Ann", the nickname spans 0 to 3,
        // and the search from 3 finds the followed name at 13.
        followInIdStartIndex = if (tempName == followName) {
            followInRoomNicknameBuilder.indexOf(followName, nicknameEndIndex)
        } else {
            followInRoomNicknameBuilder.indexOf(followName)
        }
        val followNameEndIndex = followInIdStartIndex + followName.length
        // Each span is added only when its name was found; the followed name's mystery flag comes
        // from isFollowIsAnon rather than from isMystery.
        if (nicknameStartIndex >= 0) {
            setClickSpannable(followInRoomNicknameBuilder, userId, nicknameStartIndex, nicknameEndIndex, isMystery(item))
        }

        if (followInIdStartIndex >= 0) {
            setClickSpannable(followInRoomNicknameBuilder, followId, followInIdStartIndex, followNameEndIndex, item.getData().isFollowIsAnon())
        }

        // A ClickableSpan only receives taps when its TextView has a LinkMovementMethod.
        holder.mFollowEnter.movementMethod = LinkMovementMethod()

        holder.mFollowEnter.text = followInRoomNicknameBuilder

        // The badge stays hidden unless the user service's basic manager, its profile manager and
        // the VIP config are all non-null.
        if (talkBean.vipLevel > 0) {
            holder.vipIconIV.visibility = View.GONE
            ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.vipConfig?.let {
                holder.vipIconIV.visibility = View.VISIBLE
                GlideLoader.loadImage(holder.vipIconIV,
                    JMPathData.getOssCdnPrivilegeBadgeUrl(it.conf.find { it.level == talkBean.vipLevel }?.badge)
                )
            }
        } else {
            holder.vipIconIV.visibility = View.GONE
        }

        // Anonymous senders get no wealth badge, even when their level is positive.
        if(!talkBean.isAnon() && talkBean.getWealthLevel() > 0){
            holder.mWealthLeveIV.visibility = View.VISIBLE
            GlideLoader.loadImage(
                holder.mWealthLeveIV,
                JMPathData.getWealthLevel(talkBean.getWealthLevel())
            )
        } else {
            holder.mWealthLeveIV.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, ITEM_ID))
    }

    /**
     * Draws the span without an underline, in the mystery colour or the main text colour. A tap
     * posts TimedEntry for the id only when the span is not mystery and the id is positive.
     */
    private fun setClickSpannable(builder: SpannableStringBuilder, id: Long, start: Int, end: Int, isMystery: Boolean) {
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (!isMystery) {
                    if (id <= 0) return
                    EventBus.post(TimedEntry(id, true))
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                if (isMystery) ds.color = BaseApplication.getApplication().resources.getColor(R.color.c_mystery)
                else ds.color = BaseApplication.getApplication().resources.getColor(R.color.main_text_color)
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Child views are looked up once per holder, when it is created.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<JMTalkMessage>(itemView) {
        val context: Context = itemView.context
        val followEnterViewContainer: View = itemView.findViewById(R.id.follow_enter_container)
        val mFollowEnter: TextView = itemView.findViewById(R.id.tv_follow_enter)
        val mWealthLeveIV : ImageView = itemView.findViewById(R.id.iv_wealth_level)
        val mCharmLeveIV : ImageView = itemView.findViewById(R.id.iv_charm_level)
        val vipIconIV : ImageView = itemView.findViewById(R.id.vip_icon)
    }

    companion object {
        val ITEM_ID = R.layout.follow_enter_factory
    }
}
