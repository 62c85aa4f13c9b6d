/*
 * Binds the conversation item of type 1 as the single follow entry, with a fixed icon and title.
 * The row shows the latest follower nickname, the unread count and the last update time from
 * ConversationViewModel's social-unread live data. Each bind first resets the row to a no-news
 * state with no badge. It then swaps the observer kept on the holder, so a recycled row updates
 * only from its latest binding. A click opens the follower history as a fragment posted on
 * EventBus when shown in a dialog, or through an ARouter route otherwise.
 */
package com.tellalor.sing.app.im.ui.message.viewholder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.init.AppEnv
import app.im.payload.ImPayloads
import com.tencent.qcloud.timchat.utils.TimeUtil
import com.tellalor.sing.app.im.ui.chat.fragment.FollowMeHisFragment
import com.tellalor.sing.app.im.ui.message.ConversationListItemBean
import com.tellalor.sing.app.im.ui.message.ConversationViewModel
import com.tellalor.sing.widget.privilege.CHSVGAImageView
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.dravivo.multiadapter.PayloadKey
import event.EventBus
import pb.nano.JmFriendExt
import app.log.Logger
import java.text.SimpleDateFormat

class FriendRequestViewHolder(
    var fragment: Fragment,
    private val isShowInDialog: Boolean
) : ItemViewBinder<ConversationListItemBean, FriendRequestViewHolder.ViewHolder>() {
    companion object {
        val ITEM_LAYOUT_RES_ID = R.layout.item_conversation
        const val TAG = "FriendRequestViewHolder"
    }

    /**
     * Taken from the hosting fragment when the binder is built, so every row bound by this binder
     * watches the same live data.
     */
    private var mViewModel =
        ViewModelHelper.getFragmentModel(fragment, ConversationViewModel::class.java)

    /**
     * lastUpTime strings from the live data are parsed with this pattern.
     */
    private val mDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out ConversationListItemBean> {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_RES_ID))
    }

    /**
     * A count of 0 or less hides the badge. Up to 99 the number is shown, so 5 shows "5", while
     * 150 shows the time_more string instead.
     */
    private fun setUnRead(holder: ViewHolder, mUnRead: Long, position: Int) {
        if (mUnRead <= 0) {
            holder.unreadTV.visibility = View.GONE
            return
        }
        holder.unreadTV.visibility = View.VISIBLE
        var unreadStr = mUnRead.toString()
        if (mUnRead > 99) {
            unreadStr = AppEnv.getString(R.string.time_more)
        }
        holder.unreadTV.text = unreadStr
    }

    override fun dataCouldBind(anyData: Any): Boolean {
        // Only items with type 1 are bound here.
        return anyData is ConversationListItemBean && anyData.type == 1
    }

    override fun areItemsTheSame(
        oldItem: ConversationListItemBean,
        newItem: ConversationListItemBean
    ): Boolean {
        // Only type is compared, so any two type-1 items count as the same item.
        return oldItem.type == newItem.type
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        data: ConversationListItemBean,
        position: Int
    ) {
        // These defaults show until the live data delivers a value, and they clear whatever a
        // recycled row showed before.
        holder.itemView.tag = null
        var mUnRead = 0L
        var lastMessage: String? = AppEnv.getString(R.string.NewFriend_NoNews)
        holder.lastMessage.setText(lastMessage)
        setUnRead(holder, mUnRead, position)

        val followerUnReadObserver = Observer<JmFriendExt.SocialUnReadRes> { followerUnRead ->
            followerUnRead?.let {
                Logger.debug(
                    TAG,
                    "socialUnReadResObserver follower nickName=${it.nickName}, count=${it.count}"
                )
                mUnRead = it.count
                lastMessage = AppEnv.getString(R.string.NewFriend_NoNews)
                // A count of 1 uses the single-follower text with the nickname. Counts of 2 or
                // more add the count, so a count of 3 for "Ann" formats the More string with "Ann"
                // and "3". A count of 0 or less keeps the no-news text.
                when (mUnRead) {
                    1L -> lastMessage = AppEnv.getFormattedString(
                        R.string.NewFriend_FollowedYou_One,
                        it.nickName
                    )
                    in 2L..Long.MAX_VALUE -> lastMessage = AppEnv.getFormattedString(
                        R.string.NewFriend_FollowedYou_More,
                        it.nickName,
                        mUnRead.toString()
                    )
                }
                if (!TextUtils.isEmpty(it.lastUpTime)) {
                    val date = mDateFormat.parse(it.lastUpTime)
                    date?.let {
                        // The parsed time is in milliseconds and is divided by 1000, since
                        // TimeUtil is given seconds.
                        holder.time.text = TimeUtil.getTimeStrV2(date.time / 1000)
                    }
                }
                holder.lastMessage.setText(lastMessage)
                setUnRead(holder, mUnRead, position)
            }
        }

        // The holder's old observer is removed before the new one is added, so rebinding does not
        // stack observers on one row. The observer is tied to the fragment's view lifecycle, so it
        // ends when that view is destroyed.
        holder.followerUnReadObserver?.let { mViewModel?.socialUnReadResLiveData?.removeObserver(it) }
        holder.followerUnReadObserver = followerUnReadObserver
        mViewModel?.socialUnReadResLiveData?.observe(fragment.viewLifecycleOwner, followerUnReadObserver)

        holder.avatar.setImageResource(R.mipmap.ic_im_msg_type_follow)
        holder.tvName.text = AppEnv.getString(R.string.im_msg_type_follow)
        holder.itemView.setOnClickListener {
            if (isShowInDialog) {
                val followMeHisFragment = FollowMeHisFragment.newInstance(true)
                EventBus.post(ImPayloads.FragmentHolder(followMeHisFragment))
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/im/ui/FollowMeHisActivity").navigation()
            }
        }
    }

    override fun onBindViewPayloadHolder(
        holder: ViewHolder,
        data: ConversationListItemBean,
        position: Int,
        payload: PayloadKey
    ): Boolean {
        // No payload-specific handling; the super implementation decides.
        return super.onBindViewPayloadHolder(holder, data, position, payload)
    }

    class ViewHolder(itemView: View) : ItemViewHolder<ConversationListItemBean>(itemView) {
        var itemView1 = itemView
        var tvName: TextView = itemView.findViewById(R.id.name)
        var avatar: ImageView = itemView.findViewById(R.id.avatar)
        var lastMessage: TextView = itemView.findViewById(R.id.last_message)
        var time: TextView = itemView.findViewById(R.id.message_time)
        var unlockedUnreadView: View = itemView.findViewById(R.id.unlock_user_unread)
        var unreadTV: TextView = itemView.findViewById(R.id.unread_num)
        var roomStatusBgContainer: LinearLayout = itemView.findViewById(R.id.roomStatusBgContainer)
        var onlineStatusView: View = itemView.findViewById(R.id.onlineStatusView)
        var roomStatusBgIV: View = itemView.findViewById(R.id.roomStatusBgIV)
        var roomStatusSVGA: CHSVGAImageView = itemView.findViewById(R.id.roomStatusSVGA)
        /**
         * Holds the observer from the last bind so the next bind can remove it.
         */
        var followerUnReadObserver: Observer<JmFriendExt.SocialUnReadRes>? = null
    }
}
