/*
 * Binds one room group chat entry to a list row, choosing its text, avatar, icon visibility and
 * click behaviour from roomGroupChatListItem.status. Status 3 shows the group's name, a People
 * count and a circular avatar, and opens a chat on tap. Status 1 shows the lock icon and the
 * needGrade requirement. Status 2 shows placeholder text and a button that opens the group
 * creation screen. The optional groupInfo, when present, replaces placeholder text for statuses 3
 * and 1, and the ViewHolder caches the six child views so each bind only writes to them.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.im.bean.EnterGroupChatEvent
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import event.EventBus
import app.log.Logger
import app.init.AppEnv
import router.Router

class GroupChatListViewHolder :
    ItemViewBinder<GroupChatListItemBean, GroupChatListViewHolder.ViewHolder>() {

    companion object {
        const val TAG = "GroupChatListViewHolder"

        val ITEM_LAYOUT_ID = R.layout.item_group_chat_list
    }

    /**
     * Accepts every item, so once this binder is registered in an adapter it claims all data
     * whatever its type.
     */
    override fun dataCouldBind(anyData: Any): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out GroupChatListItemBean> {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }

    override fun areItemsTheSame(
        oldItem: GroupChatListItemBean,
        newItem: GroupChatListItemBean,
    ): Boolean {
        // Delegates to the base comparison; no field of the bean is compared in this override.
        return super.areItemsTheSame(oldItem, newItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, data: GroupChatListItemBean, i: Int) {
        Logger.debug(TAG, "onBindViewHolder")

        // Texts are cleared and the avatar is reset before groupInfo is checked, so a recycled row
        // shows no leftover name or message when groupInfo is null.
        if (data.roomGroupChatListItem.status == 3) {
            holder?.groupChatNameTV?.text = ""
            holder?.groupChatLastMessageTV?.text = ""
            holder?.groupChatAvatarIV?.setImageResource(R.mipmap.ic_group_chat_default_avatar)

            if (data.groupInfo != null) {
                holder?.groupChatNameTV?.text = data.groupInfo?.groupName ?: ""
                // The count comes from lastMessageSeq and falls back to "0" when groupInfo or that
                // field is null.
                holder?.groupChatLastMessageTV?.text = AppEnv.getFormattedString(
                    R.string.People,
                    data.groupInfo?.lastMessageSeq?.toString() ?: 0L.toString()
                )
                // The avatar URL is built from the group's introduction field, and
                // skin_ic_default_round_dark_head is passed to loadCircleAvatar as the default
                // image.
                val groupAvatarUrl =
                    JMPathData.getHeadImgUrlPng(data.groupInfo?.introduction, 0);
                //默认头像
                val defaultAvatarRes = R.mipmap.skin_ic_default_round_dark_head;
                GlideLoader.loadCircleAvatar(
                    holder?.groupChatAvatarIV, groupAvatarUrl, defaultAvatarRes
                )
            }

        } else if (data.roomGroupChatListItem.status == 1) {
            // Placeholder texts are set first and are only replaced when groupInfo is present.
            holder?.groupChatAvatarIV?.setImageResource(R.mipmap.ic_group_chat_default_avatar)
            holder?.groupChatNameTV?.text = AppEnv.getString(R.string.Unlocked)
            holder?.groupChatLastMessageTV?.text = AppEnv.getFormattedString(
                R.string.RoomLevelUpgradeCanUnlocked,
                data.roomGroupChatListItem.needGrade.toString()
            )

            if (data.groupInfo != null) {
                holder?.groupChatNameTV?.text = data.groupInfo?.groupName ?: ""

                // Joins two formatted strings with " · ". For example, lastMessageSeq 12 and
                // needGrade 5 give People formatted with "12", then " · ", then
                // RoomLevelUpgradeCanUnlocked formatted with "5".
                val lastMessageSB = StringBuilder()
                lastMessageSB.append(
                    AppEnv.getFormattedString(
                        R.string.People,
                        data.groupInfo?.lastMessageSeq?.toString() ?: 0L.toString()
                    )
                ).append(" · ")
                    .append(
                        AppEnv.getFormattedString(
                            R.string.RoomLevelUpgradeCanUnlocked,
                            data.roomGroupChatListItem.needGrade.toString()
                        )
                    )

                holder?.groupChatLastMessageTV?.text = lastMessageSB.toString()

                val groupAvatarUrl =
                    JMPathData.getHeadImgUrlPng(data.groupInfo?.introduction, 0);
                //默认头像
                val defaultAvatarRes = R.mipmap.skin_ic_default_round_dark_head;
                GlideLoader.loadCircleAvatar(
                    holder?.groupChatAvatarIV, groupAvatarUrl, defaultAvatarRes
                )
            }

        } else if (data.roomGroupChatListItem.status == 2) {
            // No groupInfo is read for this status, so the row always shows the ToBeCreated and
            // Unlocked strings.
            holder?.groupChatAvatarIV?.setImageResource(R.mipmap.ic_group_chat_default_avatar)
            holder?.groupChatNameTV?.text = AppEnv.getString(R.string.ToBeCreated)
            holder?.groupChatLastMessageTV?.text = AppEnv.getString(R.string.Unlocked)
        }

        // INVISIBLE rather than GONE keeps the space for the button and the lock icon, so the row
        // layout does not shift between statuses. A status other than 1, 2 or 3 hides both views
        // but leaves the text and avatar as the previous bind set them.
        holder?.createGroupChatBtn?.visibility = if (data.roomGroupChatListItem.status == 2) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        holder?.groupChatLockIV?.visibility = if (data.roomGroupChatListItem.status == 1) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        //群聊创建按钮
        holder?.createGroupChatBtn?.setOnClickListener {
            // Listeners are replaced on every bind and capture this call's data, and the status is
            // checked again at click time.
            if (data.roomGroupChatListItem.status == 2) {
                Router.getInstance().build("/im/ui/CreateGroupChatActivity")
                    .withString("CREATE_GROUP_ID", data.roomGroupChatListItem.groupId.toString())
                    .navigation(it.context)
            }
        }

        //已开放的群聊
        holder?.itemContainer?.setOnClickListener {
            if (data.roomGroupChatListItem.status == 3) {
                // Opens the chat with conversation type 2 and the groupId passed as a string, then
                // posts an EnterGroupChatEvent to its subscribers.
                Router.getInstance().build("/im/ui/ChatActivity")
                    .withInt("CONVERSATION_TYPE", 2)
                    .withString("CONVERSATION_ID", data.roomGroupChatListItem.groupId.toString())
                    .navigation(it.context)
                EventBus.post(EnterGroupChatEvent())
            }
        }
    }

    /**
     * Looks up each child view once, when the holder is created. Every id must exist in
     * item_group_chat_list, or creation fails when a null is assigned to a non-null property.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<GroupChatListItemBean>(itemView) {
        val itemContainer: View = itemView.findViewById(R.id.itemContainer)
        val groupChatAvatarIV: ImageView = itemView.findViewById(R.id.groupChatAvatarIV)
        val groupChatLockIV: ImageView = itemView.findViewById(R.id.groupChatLockIV)
        val groupChatNameTV: TextView = itemView.findViewById(R.id.groupChatNameTV)
        val groupChatLastMessageTV: TextView = itemView.findViewById(R.id.groupChatLastMessageTV)
        val createGroupChatBtn: TextView = itemView.findViewById(R.id.createGroupChatBtn)
    }

}
