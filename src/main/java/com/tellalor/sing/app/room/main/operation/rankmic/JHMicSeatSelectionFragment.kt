/*
 * Bottom dialog that lets the user pick a free mic seat for a given user id and then asks
 * JHMicSeatSelectionPresenter to seat that user there. updateShow rebuilds the seats list from the
 * room's chair manager, clears the selection and shows the dialog. The adapter reads and writes
 * that same list instance, so the dialog and adapter must keep sharing it. Tapping a free cell
 * marks it selected and reports its one-based number into selectedSeat, and OK passes selectedSeat
 * and userId to sitChair.
 */
package com.tellalor.sing.app.room.main.operation.rankmic

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.service.ServiceLocator
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMChairBean
import com.dravivo.common.R

class JHMicSeatSelectionFragment : MVPBaseDialogFragment<Any, JHMicSeatSelectionPresenter>() {
    var seats: MutableList<SeatType> = arrayListOf()
    private var gvMicseat: GridView? = null
    private var tvCancel: TextView? = null
    private var tvOk: TextView? = null
    /**
     * Built at construction, while context is still null, so updateShow can notify it before any
     * view exists; setView replaces it with one built on the attached context and over the same
     * seats list.
     */
    var adapter = MicSeatSelectionAdapter(context, seats) {
        selectedSeat = it
    }
    var userId: Long = -1
    /**
     * -1 means no choice; otherwise it holds the one-based cell number that is also the label
     * shown in the grid.
     */
    var selectedSeat: Int = -1
    override  fun initBefore() {
    }

    private fun setDimEnabled(window: Window?, enable:Boolean) {
        if (enable) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override  fun findView() {
        gvMicseat = findViewById(R.id.gvMicseat) as GridView
        tvCancel = findViewById(R.id.tvCancel) as TextView
        tvOk = findViewById(R.id.tvOk) as TextView
    }

    override fun onStart() {
        super.onStart()
        setStyle(R.style.visitingAnim, R.style.Visiting_Bottom_Theme)
        val dialog = dialog
        val window = dialog?.window
        // Full width, anchored to the bottom, transparent background and no dimming behind the
        // dialog.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setDimEnabled(window, false)
    }

    override fun setListener() {
        tvCancel?.setOnClickListener {
            dismiss()
        }
        tvOk?.setOnClickListener {
            // With nothing picked, OK does nothing and the dialog stays open.
            if (selectedSeat == -1) return@setOnClickListener
            mPresenter.sitChair(selectedSeat, userId)
            dismiss()
        }
    }
    override fun setView() {
        adapter = MicSeatSelectionAdapter(context, seats) {
            selectedSeat = it
        }
        gvMicseat?.adapter = adapter
    }

    fun updateShow(activity: FragmentActivity, userId: Long) {
        this.userId = userId
        seats.clear()
        selectedSeat = -1
        ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.chairManager.getChairs()
            .forEach {
                // Chairs with id 0 get no cell, and the rest become cells in the manager's order:
                // free when no player sits, otherwise disabled. For example, chairs with ids 0, 1
                // and 2, where 2 has a player, give [unSelected, disable].
                if (it.chair.id != 0) {
                    if (it.chair.player == null) {
                        seats.add(SeatType.unSelected)
                    } else {
                        seats.add(SeatType.disable)
                    }
                }
            }
        // A finishing activity gets neither a refresh nor a show.
        if (activity.isFinishing) return
        adapter.notifyDataSetChanged()
        try {
            // When updateShow is called again while the dialog is already added, only the data is
            // refreshed, so the fragment is never added twice.
            if (!isAdded) {
                show(activity.supportFragmentManager, "")
            }
        } catch (e: Exception) {
            // Failures while showing are ignored
        }
    }

    override  fun createPresenter(): JHMicSeatSelectionPresenter {
        return JHMicSeatSelectionPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.mic_seat_selection
    }

    enum class SeatType {
        unSelected, selected, disable
    }

    class MicSeatSelectionAdapter(
        val mContext: Context?,
        val seats: MutableList<SeatType>,
        val callback: ((index: Int) -> Unit)?
    ) : BaseAdapter() {
        override fun getItem(index: Int): SeatType {
            return seats[index]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getCount(): Int {
            return seats.size
        }

        @SuppressLint("ViewHolder")
        override fun getView(index: Int, convertView: View?, parent: ViewGroup?): View {
            // A new row is inflated on every call and convertView is ignored, so no listener or
            // selected state can carry over from a recycled row.
            val v = View.inflate(mContext, R.layout.item_micseatselection, null)
            val ivSeatBg = v.findViewById<ImageView>(R.id.ivSeatBg)
            val tvSeat = v.findViewById<TextView>(R.id.tvSeat)
            // Only unSelected cells get a click listener, so tapping a selected or disabled cell
            // does nothing.
            when (seats[index]) {
                SeatType.disable -> {
                    tvSeat.setTextColor(Color.parseColor("#CBD4DF"))
                    ivSeatBg.isSelected = false
                }
                SeatType.selected -> {
                    tvSeat.setTextColor(Color.parseColor("#FFFFFF"))
                    ivSeatBg.isSelected = true
                }
                SeatType.unSelected -> {
                    tvSeat.setTextColor(Color.parseColor("#FF373451"))
                    ivSeatBg.isSelected = false
                    ivSeatBg.setOnClickListener {
                        // Every cell that is not disabled is reset, and only the tapped one
                        // becomes selected, so at most one cell is selected. For example,
                        // [unSelected, disable, selected] with cell 0 tapped becomes [selected,
                        // disable, unSelected].
                        seats.forEachIndexed { i, seatType ->
                            if (seatType == SeatType.disable) {
                                return@forEachIndexed
                            }
                            if (index == i) {
                                seats[i] = SeatType.selected
                            } else {
                                seats[i] = SeatType.unSelected
                            }
                        }
                        notifyDataSetChanged()
                        // The callback reports the number one-based: tapping the first cell sets
                        // selectedSeat to 1.
                        callback?.invoke(index + 1)
                    }
                }
            }
            tvSeat.text = (index + 1).toString()
            return v
        }
    }
}
