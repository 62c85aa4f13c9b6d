/*
 * Binds friend items into list rows: a full bind sets the first-row spacer, online and in-room
 * indicators, circular avatar, display name and room-status SVGA animation. A partial bind
 * carrying PAYLOAD_UPDATE_IN_ROOM_ONLINE_STATE refreshes only the three status views. Names longer
 * than six characters are shortened, and when the user service's privilege config holds a matching
 * type "20" privilege the name is drawn with that privilege's colours.
 */
package com.tellalor.sing.app.im.ui.message

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.StringUtils
import com.tellalor.sing.widget.privilege.CHSVGAImageView
import com.tellalor.sing.widget.privilege.setColorfulName
import com.dravivo.common.R
import app.log.Logger
import app.service.ServiceLocator

class MessageFriendListAdapter @JvmOverloads constructor(
    layoutResId: Int,
    data: List<JMFriendItem>? = null
) : BaseQuickAdapter<JMFriendItem, BaseViewHolder>(layoutResId, data as MutableList<JMFriendItem>?) {

    private fun loadAnimation(view: SVGAImageView) {
        // The asset is decoded again on every full bind. On completion the entity is attached and
        // stepToFrame(0, true) starts playback from the first frame.
        SVGAParser.shareParser().decodeFromAssets("audio_live_white.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                view.videoItem = videoItem
                view.stepToFrame(0, true)
            }

            // Failures are only logged, so the view keeps whatever animation it already had.
            override fun onError() {
                Logger.error("MessageFriendListAdapter", "onError: ")
            }
        }, null)
    }

    private fun setupUserName(view: TextView, item: JMFriendItem) {
        var usersPrivilegeIds = item.usersPrivilegeIds
        // A non-empty alias takes precedence over the real name.
        var name = if (StringUtils.isNotEmpty(item.alias)) {
            item.alias
        } else {
            item.name
        }
        // For example, "Alexandria" (10 chars) becomes "Alexan...". Length counts UTF-16 chars,
        // not visible glyphs.
        if (name.length > 6) {
            name = name.substring(0, 6) + "..."
        }
        // A null or empty result falls through to plain text with the view's own colour.
        val tags = getTags(usersPrivilegeIds)
        if (!tags.isNullOrEmpty()) {
            var colors = IntArray(tags.size) {
                // Colour strings are accepted with or without a leading "#" and surrounding
                // whitespace. A malformed string falls back to the view's current text colour.
                val tag = tags[it].trim()
                try {
                    if (tag.startsWith("#"))
                        Color.parseColor(tag)
                    else
                        Color.parseColor("#" + tag)
                } catch (e: IllegalArgumentException) {
                    view.currentTextColor
                }
            }
            // The colors array has one entry per tag, in tag order.
            view.setColorfulName(colors, name)
        } else {
            view.text = name
        }
    }

    /**
     * Returns the gradient colour strings of the last of the given privileges whose type code is "20",
     * or null if there is none.
     */
    private fun getTags(usersPrivilegeIds: LongArray?): Array<String>? {
        if (usersPrivilegeIds == null || usersPrivilegeIds.isEmpty()) {
            return null
        }
        // If any link in this chain is null, the name is shown without colours.
        val privilegeConf = ServiceLocator.get(IJMUserService::class.java).userBasicMgr
            ?.getProfileManager()?.privilegeConfRes?.privilegeConf ?: return null
        var tags: Array<String>? = null
        // The break leaves only the inner loop, so a later matching id overwrites earlier tags.
        // For example, ids [5, 9] that both match yield the tags for 9.
        for (id in usersPrivilegeIds) {
            for (conf in privilegeConf) {
                if (conf.userPrivilegeConfId == id && conf.privilegeTypeCode == "20") {
                    tags = ServiceLocator.get(IJMUserService::class.java).userBasicMgr
                        ?.getTags(conf.userPrivilegeConfId)
                    break
                }
            }
        }
        return tags
    }

    public override fun convert(holder: BaseViewHolder, friendItem: JMFriendItem, payloads: List<Any>) {
        super.convert(holder, friendItem, payloads)
        // An empty payload list means a full rebind, so work is handed to the two-argument
        // convert.
        if (payloads.isEmpty()) {
            convert(holder, friendItem)
            return
        }
        // Only the first payload is checked. Any other value leaves the row unchanged.
        val payload = payloads[0].toString()
        if (PAYLOAD_UPDATE_IN_ROOM_ONLINE_STATE == payload) {
            // The online dot is hidden while the friend is in a room. INVISIBLE keeps its layout
            // space, so the row does not shift.
            holder.getView<View>(R.id.onlineStatusView).visibility = if (friendItem.isOnline && !friendItem.inRoom) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            holder.getView<View>(R.id.roomStatusBgIV).visibility = if (friendItem.inRoom) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            holder.getView<View>(R.id.roomStatusBgContainer).visibility = if (friendItem.inRoom) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    public override fun convert(holder: BaseViewHolder, friendItem: JMFriendItem) {
        // The spacer shows only for the item at position 0. GONE removes its space on every other
        // row.
        holder.getView<View>(R.id.paddingStartView).visibility = if (getItemPosition(friendItem) == 0) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.onlineStatusView).visibility = if (friendItem.isOnline && !friendItem.inRoom) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        holder.getView<View>(R.id.roomStatusBgIV).visibility = if (friendItem.inRoom) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        holder.getView<View>(R.id.roomStatusBgContainer).visibility = if (friendItem.inRoom) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        // The default round head is used as the placeholder image.
        GlideLoader.loadCircleAvatar(
            holder.getView<ImageView>(R.id.friendAvatarIV),
            JMPathData.getHeadImgUrl(friendItem.avatarPath),
            R.mipmap.skin_ic_default_round_dark_head
        )
        val userNameTv = holder.getView<TextView>(R.id.nameTV)
        setupUserName(userNameTv, friendItem)
        // The animation loads whatever inRoom is. Whether it shows depends on the container
        // visibility set above.
        loadAnimation(holder.getView<CHSVGAImageView>(R.id.roomStatusSVGA))
    }

    companion object {
        /**
         * Compared against the toString() of the first payload in the partial-bind convert.
         */
        const val PAYLOAD_UPDATE_IN_ROOM_ONLINE_STATE = "UPDATE_IN_ROOM_ONLINE_STATE"
    }
}
