/*
 * Shows a bottom sheet listing SelectTimeItem rows, each drawn by TimeViewHolder through a
 * MultipleViewTypeAdapter. The items come from setItems or newInstance, and when the system
 * rebuilds the dialog they are read back from the arguments bundle. While its view exists the
 * dialog is registered with EventBus, and it closes itself when a SelectKickOutTimeEvent arrives
 * or when the blank area or cancel button is tapped.
 */
package com.tellalor.sing.app.room.main.operation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import event.EventBus
import com.tellalor.sing.app.room.main.operation.viewholder.TimeViewHolder
import com.tellalor.sing.app.widgets.dialog.BaseBottomSheetDialog
import com.tellalor.sing.service.room.basicmgr.SelectKickOutTimeEvent
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectKickOutTimeDialog : BaseBottomSheetDialog(), View.OnClickListener {
    private var recyclerView: RecyclerView? = null
    private var blankView: View? = null
    private var cancelBtn: TextView? = null

    /**
     * Set through setItems or newInstance; a dialog the system rebuilt (a turn of the screen, a
     * restored process) takes it from the arguments newInstance wrote. If it is null, the list
     * stays empty.
     */
    private var mItems:ArrayList<SelectTimeItem>? = null

    override fun initViewAndData() {
        recyclerView = rootView?.findViewById(R.id.recyclerView)
        blankView = rootView?.findViewById(R.id.blankView)
        cancelBtn = rootView?.findViewById(R.id.cancelBtn)

        val adapter = MultipleViewTypeAdapter.Builder()
            .ofFragment(this)
            .addItemViewBinder(TimeViewHolder())
            .build()

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        // The field is null only on a rebuilt instance, so the serialized list in the arguments is
        // read instead; if the cast fails it stays null and nothing is submitted.
        if (mItems == null) {
            @Suppress("UNCHECKED_CAST")
            mItems = arguments?.getSerializable(EXTRA_ITEMS) as? ArrayList<SelectTimeItem>
        }
        mItems?.let {
            adapter.submitList(it)
        }

        blankView?.setOnClickListener(this)
        cancelBtn?.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.blankView || id == R.id.cancelBtn) {
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host's
            // state has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registration here is paired with unregistration in onDestroyView, so events are received
        // only while the view exists.
        EventBus.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        EventBus.unregister(this)
        super.onDestroyView()
    }

    /**
     * Runs on the main thread because it dismisses the dialog; the event's content is not read, so
     * any SelectKickOutTimeEvent closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectKickOutTimeEvent(event:SelectKickOutTimeEvent) {
        dismissAllowingStateLoss()
    }

    override fun getLayout() = R.layout.dialog_select_kick_out_time

    override fun getBackgroundDrawableResId(): Int {
        return R.drawable.bg_black_70
    }

    fun setItems(items:ArrayList<SelectTimeItem>) {
        this.mItems = items
    }

    companion object {
        private const val EXTRA_ITEMS = "ITEMS"

        fun newInstance(items:ArrayList<SelectTimeItem>) : SelectKickOutTimeDialog {
            val dialog = SelectKickOutTimeDialog()
            // The list goes into both places: the field serves this instance, and the arguments
            // outlive a rebuild.
            dialog.arguments = Bundle().apply { putSerializable(EXTRA_ITEMS, items) }
            dialog.setItems(items)
            return dialog
        }
    }
}
