/*
 * Binds GuildInviteItemBean rows for an invite list and offers two kinds of refresh: a full rebind
 * or a checkbox-only update driven by a payload. Rows of type 0 get their name and avatar from the
 * IM session's friend maps, and fall back to a bean built from the id alone. Other rows show the
 * item's own name and "ID <id>", with the current search keyword coloured. setKeyword and the
 * ItemListHolder event both call notifyDataSetChanged, so every visible row is bound again with
 * the latest keyword or friend data.
 */
package com.tellalor.sing.app.guild

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.im.ImContext
import app.im.payload.ImPayloads
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.app.data.GuildInviteItemBean
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.util.StringUtils
import com.dravivo.common.R

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class GuildInviteAdapter(layoutResId: Int) :
    BaseQuickAdapter<GuildInviteItemBean, GuildInviteAdapter.InviteFriendHolder>(layoutResId) {
    /**
     * An empty keyword means no highlighting. Changes go through setKeyword so that rows are
     * rebound.
     */
    private var mKeyword=""
    private var mOnItemClickListener :OnItemClickListener?=null

    companion object{
        const val TAG="GuildInviteAdapter"

        const val PAYLOADS_KEYWORD = "KEYWORD"
        /**
         * Payloads are matched by toString(). A notify carrying this value only swaps the checkbox
         * image and skips the full bind.
         */
        const val PAYLOADS_SELECTED_STATE = "SELECTED_STATE"
        /**
         * Turns the icon path into a URL with JMPathData.getHeadImgUrl and loads it as a circular
         * avatar, passing the default round head drawable as the fallback resource.
         */
        fun setUserIcon(
            userIcon: String?,
            imageView: ImageView?
        ) {
            GlideLoader.loadCircleAvatar(
                imageView, JMPathData.getHeadImgUrl(userIcon),
                R.mipmap.skin_ic_default_round_dark_head
            )
        }
    }
    private fun highlightKeyword(keyword: String, text: String, target: TextView) {
        val spannable = SpannableString(text)
        if (!TextUtils.isEmpty(keyword)) {
            // The match is case-insensitive and only the first hit is coloured. The index is
            // taken directly from the original text.
            val index = text.indexOf(keyword, ignoreCase = true)
            if (index >= 0) {
                // Example: keyword "05" on "ID 1057" finds index 4, so the span colours characters
                // 4 to 6, which are "05".
                spannable.setSpan(
                    ForegroundColorSpan(AppEnv.getColor(R.color.c_37ded6)),
                    index,
                    index + keyword.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        // The text is set even when there is no keyword or no match. This clears any span left on
        // a recycled row.
        target.text = spannable
    }

    /**
     * 加载 assets 中的 SVGA 动画
     */
    private fun loadAnimation(iv_mai: SVGAImageView) {
        val mSVGAParser = SVGAParser.shareParser()
        mSVGAParser.decodeFromAssets(
            "audio_live_white.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    iv_mai.setVideoItem(videoItem)
                    // Jumps to frame 0 and, because the second argument is true, starts playing
                    // from there.
                    iv_mai.stepToFrame(0, true)
                }

                override fun onError() {
                    Logger.error(TAG, "onError: ")
                }
            }, null
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Drops the listener when the adapter leaves its RecyclerView, so the adapter no longer
        // holds a reference to it.
        mOnItemClickListener = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Looks up the row's views once by id. The casts fail if the layout lacks one of these ids or
     * uses a different view type.
     */
    class InviteFriendHolder(itemView: View) : BaseViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById<View>(R.id.name) as TextView
        var itemView1: View
        var userIdTV: TextView
        var avatar: ImageView
        var checkBox: ImageView

        init {
            itemView1 = itemView
            userIdTV = itemView1.findViewById<View>(R.id.userIdTV) as TextView
            avatar = itemView1.findViewById<View>(R.id.avatar) as ImageView
            checkBox = itemView1.findViewById<View>(R.id.checkBox) as ImageView
        }
    }


    private fun setItemBeanView(bean: JMFriendBean?, holder: InviteFriendHolder) {
        if (bean == null) {
            // With no bean, the row's ID, name and avatar keep whatever they showed before.
            return
        }
        holder.userIdTV.text = bean.id.toString()
        setTitleName(bean, holder.tvName)
        setUserIcon(bean.iconPath, holder.avatar)
    }

    private fun setTitleName(bean: JMFriendBean, holder_title: TextView) {
        // Name precedence: a cached JMFriendItem with a non-empty alias shows the alias, otherwise
        // its name. Any other cached entry shows its name. If nothing is cached for the id, the
        // bean's own name is used.
        val cbuser = ServiceLocator.getService(ImContext::class.java).getImSession().getFriendBeanCache()[bean.id]
        if (cbuser is JMFriendItem) {
            val friend = cbuser
            holder_title.text = if (StringUtils.isNotEmpty(friend.alias)
            ) friend.alias else friend.name
        } else if (cbuser != null) {
            holder_title.text = cbuser.name
        } else {
            holder_title.text = bean.name
        }
    }

    /**
     * Runs on the main thread whenever an ItemListHolder event is delivered. It rebinds every row
     * so that type 0 rows pick up friend data that has just loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(holder: ImPayloads.ItemListHolder) {
        Logger.info(TAG, "WOOHOO_INVITE_FRIEND---获取会话列表个人信息成功")
        notifyDataSetChanged()
    }

    fun setKeyword(keyword: String) {
        mKeyword = keyword
        notifyDataSetChanged()
    }

    public override fun convert(holder: InviteFriendHolder, item: GuildInviteItemBean, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is checked. Any other payload value leaves the row as it is
            // and does not fall back to a full bind.
            val payload = payloads[0]
            if (PAYLOADS_SELECTED_STATE  == payload.toString()) {
                holder.checkBox.setImageResource(
                    if (item.selected) R.mipmap.ic_checkbox_selected else R.mipmap.ic_checkbox_unselected
                )
            }
        } else {
            //默认全部更新
            convert(holder, item)
        }
    }

    public override fun convert(holder: InviteFriendHolder, item: GuildInviteItemBean) {
        val id = item.id
        val mitemView = holder.itemView
        // Looks up the same child views of holder.itemView again, so writes through mholder change
        // the row being bound.
        val mholder = InviteFriendHolder(mitemView)

        mholder.checkBox.setImageResource(
            if (item.selected) R.mipmap.ic_checkbox_selected else R.mipmap.ic_checkbox_unselected
        )
        // Stores the row's current layout position on the checkbox under R.id.tag_position.
        mholder.checkBox.setTag(R.id.tag_position, holder.layoutPosition)

        // Lookup order for type 0: the friend item map, then the friend bean cache, then a
        // SimpleBean. For example, id 42 found in neither becomes SimpleBean(42, "", "42"). If the
        // cache itself is null, userBean stays null and setItemBeanView returns early. Keyword
        // highlighting is not applied on this path.
        if (item.type == 0) {
            var userBean: Any? = null

            val mFriendBeanList =
                ServiceLocator.getService(ImContext::class.java).getImSession().getFriendItemMap()
            if (mFriendBeanList != null) {
                userBean = mFriendBeanList[id]
            }
            val friendBeanCache =
                ServiceLocator.getService(ImContext::class.java).getImSession().getFriendBeanCache()
            if (userBean != null) {
                Logger.debugFormatted(
                    TAG,
                    "name->%s icon->%s",
                    (userBean as JMFriendBean).name,
                    userBean.iconPath
                )
            } else {
                if (friendBeanCache != null) {
                    userBean = friendBeanCache[id]
                    if (userBean != null) {
                        Logger.debugFormatted(
                            TAG,
                            "name->%s icon->%s",
                            userBean.name,
                            userBean.iconPath
                        )
                    } else {
                        Logger.debug(TAG, "id--->$id")
                        userBean = JMFriendBean.SimpleBean(id, "", "$id")
                    }
                }
            }
            setItemBeanView(userBean as JMFriendBean?, mholder)

        } else {
            // Both the name and the "ID "-prefixed id are highlighted, so searching by digits also
            // matches the id text.
            highlightKeyword(mKeyword, item.name, holder.tvName)
            highlightKeyword(mKeyword, "ID " + item.id, holder.userIdTV)
            setUserIcon(item.icon, holder.avatar)
        }
    }

    fun setIFOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        // Replaces any earlier listener. Passing null clears it.
        this.mOnItemClickListener=mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
