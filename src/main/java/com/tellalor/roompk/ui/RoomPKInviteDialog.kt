/*
 * Shows an incoming room battle invitation with the other room's avatar, nickname and battle
 * length, and lets the user accept or reject it through the activity-scoped RoomPkMatchViewModel.
 * `info` must be assigned before the dialog's views are initialised, because `initViewAndData`
 * reads it once to fill the views. A one-second coroutine countdown relabels the reject button and
 * rejects automatically when it reaches zero. Any emission on `inviteStatusLiveData` closes the
 * dialog.
 */
package com.tellalor.roompk.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.display2.DensityUtil
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.roompk.R
import com.tellalor.roompk.viewmodel.RoomPkMatchViewModel
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.LocaleHelper
import com.tellalor.viewmodel.ViewModelHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pb.nano.JmRoomExt

class RoomPKInviteDialog : BaseDialogFragment() {
    /**
     * Invitation being shown; its `inviteId` is the key sent on accept, reject and timeout.
     */
    var info: JmRoomExt.RoomBattleInvitation ?= null

    /**
     * Seconds left before the automatic reject; the countdown lowers it once per second and shows
     * it on the reject button.
     */
    private var timeLeft = 10

    private lateinit var other_room_cover: ImageView
    private lateinit var other_room_name: TextView
    private lateinit var pk_time: TextView
    private lateinit var accept_btn: TextView
    private lateinit var reject_btn: TextView

    private var matchViewModel: RoomPkMatchViewModel ?= null

    private fun findView() {
        other_room_cover = rootView.findViewById(R.id.other_room_cover)
        other_room_name = rootView.findViewById(R.id.other_room_name)
        pk_time = rootView.findViewById(R.id.pk_time)
        accept_btn = rootView.findViewById(R.id.accept_btn)
        reject_btn = rootView.findViewById(R.id.reject_btn)
    }

    override fun getLayout(): Int {
        return R.layout.roompk_invite_pop_dialog_layout
    }

    override fun initVariable(bundle: Bundle?) {
    }

    override fun initViewAndData() {
        // Must run first, because every lateinit view below is assigned here.
        findView()
        matchViewModel = ViewModelHelper.getActivityModel(context, RoomPkMatchViewModel::class.java)

        GlideLoader.loadCircleAvatar(other_room_cover, JMPathData.getOssCdnUrl(info?.icon))
        other_room_name.text = info?.nickname
        // In Arabic the words are placed in the opposite order around the minute count.
        val pkTimeText = if (LocaleHelper.isLocalAr()) {
            "${getString(R.string.minutes)} ${info?.battleMinutes} ${getString(R.string.setting_tips)}"
        } else {
            "${getString(R.string.setting_tips)} ${info?.battleMinutes} ${getString(R.string.minutes)}"
        }
        pk_time.text = pkTimeText

        // Neither button closes the dialog itself; it waits for `inviteStatusLiveData` to emit.
        accept_btn.singleClick {
            matchViewModel?.acceptMatch(info?.inviteId.toString())
        }
        reject_btn.singleClick {
            matchViewModel?.rejectMatch(info?.inviteId.toString())
        }

        // Ten-second countdown; the invitation is rejected automatically when it runs out.
        lifecycleScope.launch {
            // For example, after one second `timeLeft` is 9 and the button reads "Reject(9)". On
            // the tenth tick it reaches 0, so the invitation is rejected and the dialog dismissed
            // without waiting for the view model.
            repeat(10) {
                delay(1000)
                timeLeft--
                if (timeLeft == 0) {
                    matchViewModel?.rejectMatch(info?.inviteId.toString())
                    dismissAllowingStateLoss()
                }
                reject_btn.text = "${getString(R.string.Reject)}(${timeLeft})"
            }
        }

        // Dismisses on any value, true or false, since the value is ignored.
        matchViewModel?.inviteStatusLiveData?.observe(viewLifecycleOwner, Observer<Boolean> {
            dismissAllowingStateLoss()
        })
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside touches cannot close it, so only the buttons, the timeout or
        // the status update end the dialog.
        setCancelable(false)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val layoutParams = window.attributes
                // Fixed 310×300 dp size, converted to pixels for the current density.
                layoutParams.width = DensityUtil.dp2px(310f)
                layoutParams.height = DensityUtil.dp2px(300f)
                window.attributes = layoutParams
                window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
            }
        }
    }
}
