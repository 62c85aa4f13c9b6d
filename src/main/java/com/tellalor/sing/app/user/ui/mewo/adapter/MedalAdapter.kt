/*
 * Shows a user's medals as one outer row that holds a horizontal RecyclerView of medal tiles.
 * setMedals refills the shared medals list in place and rebinds. On the first bind the inner
 * MedalItemAdapter is built over that same list, and on later binds it is only notified. Taps on a
 * tile or on the title go to the OnEventListener given to setListener. isAttached is only stored
 * through setAttach and read by callers.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.alibaba.android.vlayout.LayoutHelper
import com.tellalor.sing.service.user.bean.MedalBean
import com.dravivo.common.R

class MedalAdapter(context: Context, helper: LayoutHelper, layoutId: Int, viewTypeItem: Int, playerId: Long) : JMBaseDelegateAdapter<String?>(context, helper, layoutId, viewTypeItem, playerId) {

    /**
     * Read by the inner adapter after the first bind, so it is only cleared and refilled, never
     * replaced.
     */
    val medals: ArrayList<MedalBean> = ArrayList()
    private var listener: OnEventListener? = null
    var isAttached = false
        private set

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Safe only because onCreateViewHolder always returns a VideoListHolder.
        val holder = viewHolder as VideoListHolder
        // An empty list hides the whole row and returns before the inner list or the listeners are
        // set up.
        if(medals.isEmpty()){
            viewHolder.itemView.visibility = View.GONE
            return
        }else{
            viewHolder.itemView.visibility = View.VISIBLE
        }
        // A new horizontal layout manager is attached on each bind, before the adapter check.
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        holder.rcvData!!.layoutManager = layoutManager
        if (holder.rcvData?.adapter == null) {
            // Built with the medals list itself, not a copy, so later refills show through
            // notifyDataSetChanged.
            val medalItemAdapter = MedalItemAdapter(medals)
            holder.rcvData?.adapter = medalItemAdapter
            // The click position indexes medals, which is the list the inner adapter shows.
            medalItemAdapter.setOnItemClickListener { _, _, position -> listener?.onClickMedal(medals[position]) }
        } else {
            holder.rcvData?.adapter?.notifyDataSetChanged()
        }
        holder.tvMedalTitle!!.setOnClickListener {
            listener?.onClickTitle()
        }
    }

    fun setMedals(medalList: MutableList<MedalBean>){
        medals.clear()
        // Refills in place so the inner adapter's list stays the same object.
        medals.addAll(ArrayList(medalList))
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holderView = LayoutInflater.from(viewGroup.context).inflate(mLayoutId, viewGroup, false)
        return VideoListHolder(holderView)
    }

    /**
     * One outer row; the medals themselves are counted by the inner adapter.
     */
    override fun getItemCount(): Int {
        return 1
    }

    inner class VideoListHolder(itemView: View) : JMBaseDelegateAdapter<String?>.BaseViewHolder2(itemView) {
        @BindView(R.id.rcvData)
        var rcvData: RecyclerView? = null

        @BindView(R.id.tvMedalTitle)
        var tvMedalTitle: TextView? = null

    }

    /**
     * Only stores the flag; nothing in this adapter reads it.
     */
    fun setAttach(attach: Boolean) {
        isAttached = attach
    }

    /**
     * Receives the title tap and the medal that was tapped.
     */
    interface OnEventListener{
        fun onClickTitle()
        fun onClickMedal(medal: MedalBean)
    }

    fun setListener(listener: OnEventListener) {
        this.listener = listener
    }

}
