/*
 * Binds group-chat invite candidates into a RecyclerView, with a check icon per row showing
 * whether the item is selected. Rows of type 0 take their display data from the IM session: first
 * the friend map, then the friend cache, then a bare bean built from the id. Other rows show the
 * item's own name, id and icon, with the current search keyword highlighted. setKeyword and an
 * ItemListHolder event both rebind every row, while a "SELECTED_STATE" payload redraws only the
 * check icon.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.init.AppEnv
import app.im.ImContext
import app.im.payload.ImPayloads.ItemListHolder
import app.log.Logger
import app.service.ServiceLocator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.app.data.GroupChatInviteItemBean
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.util.StringUtils
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupChatInviteAdapter(i: Int) : BaseQuickAdapter<GroupChatInviteItemBean, GroupChatInviteAdapter.InviteFriendHolder>(i) {
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mKeyword = ""

    /**
     * str is the keyword and target the displayed text. For keyword "ab" and target "ID 12ab",
     * indexOf gives 5, so characters 5 to 7 are colored.
     */
    private fun highlightKeyword(str: String, target: String, textView: TextView) {
        val spannableString = SpannableString(target)
        if (!TextUtils.isEmpty(str)) {
            // The match ignores case and is taken in the original text. Only the first occurrence
            // is highlighted.
            val indexStr = target.indexOf(str, ignoreCase = true)
            // indexOf returns -1 when nothing matches, and the text is then shown without a span.
            if (indexStr >= 0) {
                // 搜索词高亮显示
                spannableString.setSpan(ForegroundColorSpan(AppEnv.getColor(R.color.c_37ded6)), indexStr, indexStr + str.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        textView.text = spannableString
    }

    /**
     * The parse is asynchronous. On success the view starts playing from frame 0; on error it only
     * logs, and the view keeps whatever it showed before.
     */
    private fun loadAnimation(svgaImageView: SVGAImageView) {
        SVGAParser.shareParser().decodeFromAssets("audio_live_white.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
                svgaImageView.setVideoItem(svgaVideoEntity)
                svgaImageView.stepToFrame(0, true)
            }

            override fun onError() {
                Logger.error(TAG, "onError: ")
            }
        }, null)
    }

    /**
     * Dropping the listener here means a detached adapter no longer holds the listener object.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        mOnItemClickListener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * The EventBus delivers this on the main thread. A full rebind lets type-0 rows pick up friend
     * data that has become available in the session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ItemListHolder) {
        Logger.info(TAG, "WOOHOO_INVITE_FRIEND---获取会话列表个人信息成功")
        notifyDataSetChanged()
    }

    class InviteFriendHolder(itemView: View) : BaseViewHolder(itemView) {
        var itemView1: View = itemView
        var tvName: TextView = itemView1.findViewById(R.id.name)
        var userIdTV: TextView = itemView1.findViewById(R.id.userIdTV)
        var avatar: ImageView = itemView1.findViewById(R.id.avatar)
        var checkBox: ImageView = itemView1.findViewById(R.id.checkBox)
    }

    /**
     * The highlight can change in any visible row, so every row is rebound.
     */
    fun setKeyword(keyword: String) {
        mKeyword = keyword
        notifyDataSetChanged()
    }

    /**
     * Only the first payload is checked, by comparing its toString with the constant. Any other
     * payload leaves the row untouched, and an empty list falls through to a full bind.
     */
    public override fun convert(holder: InviteFriendHolder, item: GroupChatInviteItemBean, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            if (PAYLOADS_SELECTED_STATE == payloads[0].toString()) {
                holder.checkBox.setImageResource(if (item.selected) R.mipmap.ic_checkbox_selected else R.mipmap.ic_checkbox_unselected)
            }
        } else {
            convert(holder, item)
        }
    }

    public override fun convert(viewHolder: InviteFriendHolder, item: GroupChatInviteItemBean) {
        // item.id must be numeric text, because toLong throws on anything else.
        val parseLong = item.id.toLong()
        // The new holder wraps the same itemView, so its fields point at the very views the bound
        // holder already found.
        val holder = InviteFriendHolder(viewHolder.itemView)
        holder.checkBox.setImageResource(if (item.selected) R.mipmap.ic_checkbox_selected else R.mipmap.ic_checkbox_unselected)
        // The row position is stored on the check icon so that code handling that view can find
        // its row.
        holder.checkBox.setTag(R.id.tag_position, viewHolder.layoutPosition)
        if (item.type == 0) {
            var bean: Any? = ServiceLocator.getService(ImContext::class.java).imSession.friendMap?.get(parseLong)
            val mapCache = ServiceLocator.getService(ImContext::class.java).imSession.friendCache
            if (bean != null) {
                Logger.debugFormatted(TAG, "name->%s icon->%s", (bean as JMFriendBean).name, bean.iconPath)
            } else {
                // If friendCache is null, bean stays null and setItemBeanView does nothing, so the
                // row keeps text and avatar from its previous binding.
                if (mapCache != null) {
                    bean = mapCache[parseLong]
                    if (bean != null) {
                        Logger.debugFormatted(TAG, "name->%s icon->%s", bean.name, bean.iconPath)
                    } else {
                        Logger.debug(TAG, "id--->$parseLong")
                        val sb = StringBuilder()
                        sb.append("")
                        sb.append(parseLong)
                        // For id 42 the fallback is SimpleBean(42, "", "42").
                        bean = JMFriendBean.SimpleBean(parseLong, "", sb.toString())
                    }
                }
            }
            setItemBeanView(bean as JMFriendBean?, holder)
        } else {
            // Example: keyword "12" on id 3125 gives "ID 3125", and characters 4 to 6 are
            // highlighted.
            highlightKeyword(mKeyword, item.name, viewHolder.tvName)
            highlightKeyword(mKeyword, "ID " + item.id, viewHolder.userIdTV)
            setUserIcon(item.icon, viewHolder.avatar)
        }
    }

    private fun setItemBeanView(bean: JMFriendBean?, holder: InviteFriendHolder) {
        if (bean != null) {
            // Type-0 rows show the raw id with no "ID " prefix and no highlight.
            holder.userIdTV.text = bean.id.toString()
            setTitleName(bean, holder.tvName)
            setUserIcon(bean.iconPath, holder.avatar)
        }
    }

    /**
     * The cache is read again here, so a cached JMFriendItem with a non-empty alias shows the
     * alias. Any other cached entry shows its name, and a cache miss uses the bean that was passed
     * in.
     */
    private fun setTitleName(bean: JMFriendBean, titleName: TextView) {
        var mbean = ServiceLocator.getService(ImContext::class.java).imSession.friendCache[bean.id]
        if (mbean is JMFriendItem) {
            val itemData = mbean
            titleName.text = if (StringUtils.isNotEmpty(itemData.alias)) itemData.alias else itemData.name
        } else if (mbean != null) {
            titleName.text = mbean.name
        } else {
            mbean = bean
            titleName.text = mbean.name
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, pos: Int)
    }

    fun setIFOnItemClickListener(l: OnItemClickListener?) {
        mOnItemClickListener = l
    }

    companion object {
        const val TAG = "GuildInviteAdapter"
        const val PAYLOADS_SELECTED_STATE = "SELECTED_STATE"
        const val PAYLOADS_KEYWORD = "KEYWORD"
        /**
         * The icon path is turned into a URL and loaded as a circular avatar, with the default
         * round head as the placeholder.
         */
        fun setUserIcon(iconPath: String?, avatar: ImageView?) {
            GlideLoader.loadCircleAvatar(avatar, JMPathData.getHeadImgUrl(iconPath), R.mipmap.skin_ic_default_round_dark_head)
        }
    }
}
