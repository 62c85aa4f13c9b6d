/*
 * Shows a list of visitor records, with an optional trailing footer view added as one extra
 * position after the data rows. setData replaces the whole list and loadMoreData appends to it.
 * addFooterView sets or removes the footer, and isFooter uses the footer count to decide which
 * positions are the footer. Binding a row fills in time, avatar, sex icon, name, description and
 * visit count. It also sets two click handlers: the avatar posts a TimedEntry event, and the chat
 * area opens a chat page chosen by the current top activity.
 */
package com.tellalor.sing.app.im.ui.visit

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import app.avatar.AvatarLoader
import app.room.TimedEntry
import com.blankj.utilcode.util.ActivityUtils
import com.dalsarel.utils.formatFriendlyMsgTime
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.dravivo.common.R
import router.Router
import event.EventBus
import pb.nano.JmBillExt.JmVisitPlayerInfoV2

class JGVisitRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null value means there is no footer, so getFootersCount is 0 and every position is a data
     * row. A non-null value adds one position after the rows.
     */
    private var footerView: View? = null
    private val visitList = mutableListOf<JmVisitPlayerInfoV2>()

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_FOOTER = 1
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<JmVisitPlayerInfoV2>) {
        visitList.clear()
        visitList.addAll(data)
        notifyDataSetChanged()
    }


    fun addFooterView(footerView: View?) {
        this.footerView = footerView
        // This runs after the field is set, so itemCount already includes or excludes the footer.
        // For example, with 10 rows and a new footer, itemCount is 11 and position 10 is
        // refreshed.
        notifyItemChanged(itemCount - 1)
    }


    fun loadMoreData(data: List<JmVisitPlayerInfoV2>) {
        val oldPosition = visitList.size
        visitList.addAll(data)
        // Only the appended range is reported. With 20 rows and 10 new ones, this calls
        // notifyItemRangeInserted(20, 10).
        notifyItemRangeInserted(oldPosition, visitList.size - oldPosition)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOTER) {
            // The footer may have been cleared since getItemViewType ran, so an empty View takes
            // its place rather than passing null to the holder.
            return VisitRecordFooterViewHolder(footerView ?: View(parent.context))
        }

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.im_item_visit_record, parent, false
        )

        return VisitRecordViewHolder(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isFooter(position)) {
            return
        }

        // A holder of any other type is skipped without binding.
        val viewHolder = holder as? VisitRecordViewHolder ?: return

        val data = visitList[position]

        val context = viewHolder.visitTimeTv.context
        // 时间
        val visitTime = formatFriendlyMsgTime(data.lastVisitTime)
        viewHolder.visitTimeTv.text = visitTime

        // 头像
        AvatarLoader.loadCircleAvatarDefault(context, data.icon, viewHolder.visitHeadIv, true)

        // The lambda captures this row's data, so a rebound holder posts the id of its current
        // record.
        viewHolder.visitHeadIv.setOnClickListener {
            EventBus.post(TimedEntry(data.id, false))
        }

        // 性别
        when (data.sex) {
            1 -> viewHolder.visitSexIv.setImageResource(R.drawable.skin_ic_order_boy)
            2 -> viewHolder.visitSexIv.setImageResource(R.drawable.skin_ic_order_girl)
        }

        // 名字
        viewHolder.visitNameTv.text = data.name

        // 访问内容
        viewHolder.visitContentTv.text = data.visitDesc

        // 访问次数
        val visitCount = context.getString(R.string.im_visit_time, data.visitCount)

        viewHolder.visitCountTv.text = visitCount

        viewHolder.visitChatLayout.setOnClickListener {
            openChatPage(data)
        }
    }

    /**
     * The chat target depends on the top activity's class simple name. Inside "RoomActivity", the
     * "/im/ui/ChatDialog" route is cast to a DialogFragment and shown on that activity's fragment
     * manager with the tag "ImDialogFragment". Anywhere else, "/im/ui/ChatActivity" is navigated
     * from that activity. Both routes carry the same "FriendBean" built from the visitor's id,
     * icon and name.
     */
    private fun openChatPage(visitPlayerInfo: JmVisitPlayerInfoV2) {
        val friendBean = JMFriendBean.createSimpleBean(visitPlayerInfo.id, visitPlayerInfo.icon, visitPlayerInfo.name)

        // With no activity from ActivityUtils.getTopActivity(), nothing opens.
        val activity = ActivityUtils.getTopActivity() ?: return
        if (activity.javaClass.simpleName == "RoomActivity") {
            ((Router.getInstance().build("/im/ui/ChatDialog").withSerializable("FriendBean", friendBean).navigation()) as DialogFragment).show(
                (activity as FragmentActivity).supportFragmentManager, "ImDialogFragment"
            )
        } else
            Router.getInstance().build("/im/ui/ChatActivity").withSerializable("FriendBean", friendBean).navigation(activity)
    }


    inner class VisitRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.im_visit_time_tv)
        lateinit var visitTimeTv: TextView

        @BindView(R.id.im_visit_head_iv)
        lateinit var visitHeadIv: ImageView

        @BindView(R.id.im_visit_head_sex)
        lateinit var visitSexIv: ImageView

        @BindView(R.id.im_visit_name_tv)
        lateinit var visitNameTv: TextView

        @BindView(R.id.im_visit_content_tv)
        lateinit var visitContentTv: TextView

        @BindView(R.id.im_visit_count_tv)
        lateinit var visitCountTv: TextView

        @BindView(R.id.im_visit_chat_layout)
        lateinit var visitChatLayout: TextView

        /**
         * Binding in init fills the lateinit fields before onBindViewHolder reads them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class VisitRecordFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    private fun getFootersCount() = if (footerView == null) 0 else 1

    /**
     * This counts positions from the end. With 11 items and a footer, position 10 gives 11 - 10 =
     * 1 ≤ 1, which is a footer, while position 9 gives 2, which is not. With no footer the count
     * is 0, and itemCount - position is at least 1, so no position matches.
     */
    private fun isFooter(position: Int) = itemCount - position <= getFootersCount()


    override fun getItemCount() = visitList.size + getFootersCount()


    override fun getItemViewType(position: Int): Int {
        if (isFooter(position)) {
            return TYPE_FOOTER
        }
        return TYPE_ITEM
    }

}
