/*
 * Shows a bottom-anchored menu of moderator actions against the user passed in the "uid" argument.
 * initViewAndData wires the list and its click handler, then reads that user's forbid-speak state
 * on a background dispatcher and builds the menu on the main thread through updateOperationItems.
 * A ChairSpeakChangeEvent from the EventBus (registered in initVariable, unregistered in
 * onDestroy) rebuilds it again. Clicks are dispatched by comparing each item's label with string
 * resources, so the labels double as action keys. targetUid, forbitSpeak and dataList are shared
 * between setup, rebuilds and the click handler.
 */
package com.tellalor.sing.room

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.service.ServiceLocator
import com.renvovia.base.BaseDialogFragment
import com.renvovia.basic.Ret
import com.tellalor.base.kt.getString as resString
import com.tellalor.sing.app.widgets.dialog.CertificationDialog
import com.tellalor.sing.login.R
import com.tellalor.sing.room.adapter.ManagerOperationAdapter
import com.tellalor.sing.room.model.OperationItem
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.ChairSpeakChangeEvent
import com.tellalor.sing.service.room.basicmgr.TimeHolder
import com.tellalor.sing.viewmodel.RoomViewModel
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt
import toast.ToastUtil

class ManagerOperationDialogFragment : BaseDialogFragment() {

    internal val viewModel: RoomViewModel by viewModels()

    private lateinit var recyclerView: RecyclerView

    private val mAdapter: ManagerOperationAdapter by lazy { ManagerOperationAdapter() }

    /**
     * Filled from the "uid" argument in initViewAndData; 0 means the argument was absent.
     */
    var targetUid: Long = 0

    /**
     * Stays false until the background state fetch finishes, and false is also kept when that
     * fetch fails; it decides between the ban_talk and unban_talk entries.
     */
    var forbitSpeak: Boolean = false

    /**
     * This same list object is handed to the adapter, and updateOperationItems refills it in place
     * rather than replacing it.
     */
    var dataList: MutableList<OperationItem> = mutableListOf()

    override fun getLayout(): Int = R.layout.fragment_manager_operation

    override fun initVariable(bundle: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.GeneralDialog)
        EventBus.register(this)
    }

    // Rebuilds the menu depending on whether the target user is on a mic
    internal fun updateOperationItems() {
        // Clearing first keeps repeated rebuilds, after the fetch and after every chair event,
        // from stacking duplicate entries.
        dataList.clear()
        // An on-mic user gets five entries, take off, mic-ban toggle, talk-ban toggle, kick and
        // cancel; cancel is the only item built with type 2.
        if (viewModel.isOnMic(targetUid)) {
            dataList.add(OperationItem(1, resString(R.string.take_off_mic)))

            // If the user is not found in a chair, targetUser is null and the ban_mic entry is
            // offered.
            var targetUser = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getChairManager().findPlayerInChair(targetUid)
            if (targetUser != null && targetUser.chairBanSpeak) {
                dataList.add(OperationItem(1, resString(R.string.un_ban_mic)))
            } else {
                dataList.add(OperationItem(1, resString(R.string.ban_mic)))
            }

            if (forbitSpeak) {
                dataList.add(OperationItem(1, resString(R.string.unban_talk)))
            } else {
                dataList.add(OperationItem(1, resString(R.string.ban_talk)))
            }

            dataList.add(OperationItem(1, resString(R.string.kick_out_room)))
            dataList.add(OperationItem(2, resString(R.string.cancel)))
        } else {
            dataList.add(OperationItem(1, resString(R.string.take_on_mic)))
            // For a user who is not on a mic, the menu has no mic-ban entry and offers ban_talk or
            // unban_talk according to forbitSpeak.
            if (forbitSpeak) {
                dataList.add(OperationItem(1, resString(R.string.unban_talk)))
            } else {
                dataList.add(OperationItem(1, resString(R.string.ban_talk)))
            }
            dataList.add(OperationItem(1, resString(R.string.kick_out_room)))
            dataList.add(OperationItem(2, resString(R.string.cancel)))
        }

        // The adapter is re-pointed at the refilled list and told to redraw everything, since no
        // finer change notification is sent.
        mAdapter.setNewInstance(dataList)
        mAdapter.notifyDataSetChanged()
    }

    override fun initViewAndData() {
        recyclerView = rootView.findViewById(R.id.recyclerView)
        // A missing argument falls back to 0, which requests a dismiss and shows the
        // invalid_operation toast.
        targetUid = arguments?.getLong("uid", 0L) ?: 0L
        if (targetUid == 0L) {
            this@ManagerOperationDialogFragment.dismissAllowingStateLoss()
            shortToast(getString(R.string.invalid_operation))
        }
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // The list is still empty here and only gets entries once the forbid-speak fetch below
        // returns.
        mAdapter.setNewInstance(dataList)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (position < adapter.data.size) {
                val item = adapter.getItem(position) as OperationItem
                // Matching works because both the labels and these branches come from resString in
                // the same locale; a label with no branch does nothing but dismiss.
                when (item.name) {
                    resString(R.string.take_on_mic) -> {
                        // Whatever seat index findEmptySeat returns goes straight into sitChair
                        // for the target user.
                        val chairID = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getChairManager().findEmptySeat()
                        viewModel.sitChair(chairID, targetUid)
                    }
                    resString(R.string.un_ban_mic) -> {
                        viewModel.banMic(targetUid, false)
                    }
                    resString(R.string.ban_mic) -> {
                        viewModel.banMic(targetUid, true)
                    }
                    resString(R.string.ban_talk) -> {
                        requireActivity().lifecycleScope.launch {
                            // Both talk actions make the same call with 180 and differ only in the
                            // final flag; a result that is neither Success nor Failure shows no
                            // toast.
                            val ret = viewModel.forbidSpeak(targetUid, 180, true)
                            if (ret is Ret.Success) {
                                ToastUtil.show(R.string.forbit_speak_success)
                            } else if (ret is Ret.Failure) {
                                ToastUtil.show(ret.errorMessage)
                            }
                        }
                    }
                    resString(R.string.unban_talk) -> {
                        requireActivity().lifecycleScope.launch {
                            val ret = viewModel.forbidSpeak(targetUid, 180, false)
                            if (ret is Ret.Success) {
                                ToastUtil.show(R.string.unforbit_speak_success)
                            } else if (ret is Ret.Failure) {
                                ToastUtil.show(ret.errorMessage)
                            }
                        }
                    }
                    resString(R.string.kick_out_room) -> {
                        // The confirmation is built on the top activity, because this dialog is
                        // dismissed right after the tap.
                        var normalTip = CertificationDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                        normalTip.setTitle(resString(R.string.tips))
                        normalTip.setContent(getString(R.string.kick_out_people))
                        normalTip.setSureListener {
                            // Confirming only posts a TimeHolder carrying the uid; the removal
                            // itself is left to whatever EventBus subscriber handles that event.
                            EventBus.post(TimeHolder(targetUid))
                        }
                        normalTip.setCancelListener {
                            normalTip.dismiss()
                        }
                        normalTip.show()
                    }
                    resString(R.string.take_off_mic) -> {
                        // The chair index is looked up from the player and then passed to
                        // leaveChair with the same uid.
                        val chairID = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getChairManager().findChairIndexByPlayer(targetUid)
                        viewModel.leaveChair(chairID, targetUid)
                    }
                    resString(R.string.cancel) -> {

                    }
                }
            }
            // Any tap closes the dialog, Cancel included. Results of the forbid-speak calls still
            // arrive later through the activity's lifecycleScope, which outlives the dialog.
            this@ManagerOperationDialogFragment.dismissAllowingStateLoss()
        }

        // A failed fetch gives null from getOrNull, which counts as not forbidden.
        lifecycleScope.launch(Dispatchers.Default) {
            var getForbidSpeakRes = viewModel.getForbidSpeakState(targetUid)
            var jmGetForbidSpeakStateRes = getForbidSpeakRes.getOrNull()
            forbitSpeak = (jmGetForbidSpeakStateRes != null && jmGetForbidSpeakStateRes.ifForbidSpeak)
            // Switching back to Main is needed because updateOperationItems modifies the adapter.
            withContext(Dispatchers.Main) {
                updateOperationItems()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initVariable so the destroyed fragment stops receiving
        // events.
        EventBus.unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied in onStart, when the dialog and its window exist, making it
        // full-width, bottom-aligned and slide-animated.
        dialog?.let { dialog ->
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.window?.let {
                val attr = it.attributes
                attr.gravity = Gravity.BOTTOM
                attr.width = ViewGroup.LayoutParams.MATCH_PARENT

                it.attributes = attr
                it.setWindowAnimations(R.style.slide_popup_ani)
            }
        }
    }

    /**
     * MAIN delivery lets the rebuild touch the adapter directly and picks up a changed
     * chairBanSpeak for the target user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chairSpeakChange(speakChange: ChairSpeakChangeEvent) {
        updateOperationItems()
    }
}
