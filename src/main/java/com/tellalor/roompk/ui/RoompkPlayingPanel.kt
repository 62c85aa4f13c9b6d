/*
 * Shows a bottom-sheet panel during a room PK battle with three controls: mute or unmute the
 * paired room, end the PK after a confirmation, and invite the other room to play again. The mute
 * button does not touch audio itself. It sends a round-setting request, and the label and the
 * second channel only change when a RoomBattleRoundSetting event reaches
 * onRoomBattleMuteStatusChange. An activity-scoped RoomPkMatchViewModel is shared with the rest of
 * the screen and supplies the battle stage and invite results. The panel closes itself on stage 0
 * or on any invite result.
 */
package com.tellalor.roompk.ui

import android.widget.TextView
import androidx.lifecycle.Observer
import app.log.Logger
import app.net.request.RoomRequest2
import app.service.ServiceLocator
import live.LiveService
import com.renvovia.base.BottomDialog
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.singleClick
import com.tellalor.base.kt.visable
import com.tellalor.roompk.R
import com.tellalor.roompk.viewmodel.RoomPkMatchViewModel
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.provider.roompk.IRoomPKBizProvider
import com.tellalor.viewmodel.ViewModelHelper
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import toast.ToastUtil
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import pb.nano.JmRoomExt

class RoompkPlayingPanel: BottomDialog() {
    val TAG = "RoompkPlayingPanel"
    private lateinit var mute_btn:TextView
    private lateinit var play_again:TextView
    private lateinit var end_pk:TextView
    private var matchViewModel: RoomPkMatchViewModel? = null
    private val liveManager = ServiceLocator.getService(LiveService::class.java).liveManager
    override fun getBackgroundDrawableResId(): Int {
        return R.drawable.transparent_bg
    }

    override fun getLayout(): Int {
        return R.layout.roompk_playing_panel_layout
    }

    /**
     * Sends only the wanted mutePairRoom value. A successful response is just logged, because the
     * label and audio are applied later from the pushed setting notification. On error the message
     * is toasted.
     */
    private fun updateOtherRoomMuteStatus(isMute:Boolean){
        Logger.info(TAG, "updateOtherRoomMuteStatus===")
        val req = JmRoomExt.UpdateRoomBattleRoundSettingReq()
        val roundSetting = JmRoomExt.RoomBattleRoundSetting()
        roundSetting.mutePairRoom = isMute
        req.setting = roundSetting
        object : RoomRequest2.UpdateRoomBattleRoundSettingRequest(req) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                Logger.errorWithException(TAG, "updateOtherRoomMuteStatus error", error)
                ToastUtil.show(error?.message.toString())
            }

            override fun onResponse(
                response: JmRoomExt.UpdateRoomBattleRoundSettingRes?,
                fromCache: Boolean
            ) {
                Logger.info(TAG, "updateOtherRoomMuteStatus response $response")
            }
        }.execute()
    }

    override fun initViewAndData() {
        mute_btn = rootView.findViewById(R.id.mute_btn)
        end_pk = rootView.findViewById(R.id.end_pk)
        play_again = rootView.findViewById(R.id.play_again)
        // Must happen before any mute notification can be handled. It is undone in onDestroyView,
        // so the handler never writes to views of a destroyed view hierarchy.
        EventBus.register(this)
        matchViewModel =
            ViewModelHelper.getActivityModel(context, RoomPkMatchViewModel::class.java)
        // Requests the opposite of the current local state: if the second channel is muted, it
        // asks for false (unmute), otherwise true.
        mute_btn.singleClick {
            if(liveManager.isSecondChannelMuted()){
                updateOtherRoomMuteStatus(false)
            }else{
                updateOtherRoomMuteStatus(true)
            }
        }
        // Sets the first label from local state, since the event handler only relabels when a
        // notification arrives.
        if(liveManager.isSecondChannelMuted()){
            mute_btn.text = getString(R.string.unmute_other_room)
        }else{
            mute_btn.text = getString(R.string.mute_other_room)
        }
        end_pk.singleClick {
            // Only the sure button ends the PK. If matchViewModel is null, the sure button just
            // closes the dialog.
            val dialog = NormalTipDialog(requireContext())
            dialog.setTitle(getString(R.string.exit_pk_title))
            dialog.setContent(getString(R.string.exit_pk_tips))
            dialog.setSureListener {
                matchViewModel?.endRoomPK()
                dialog.dismiss()
            }
            dialog.setCancelListener {
                dialog.dismiss()
            }
            dialog.show()
        }
        play_again.singleClick {
            // The other room id is looked up from Koin at click time, not cached, so it reflects
            // the provider's value when the button is pressed.
            val otherRoomId = GlobalContext.get().get<IRoomPKBizProvider>().otherRoomId
            matchViewModel?.sendPKInvite(otherRoomId, 2)
        }
        // Tied to viewLifecycleOwner, so observation stops with the view. A null value or any
        // stage other than 6 or 0 matches no branch and leaves the panel as it is.
        matchViewModel?.roomBattleInfoLiveData?.observe(viewLifecycleOwner, Observer {
            // stage 6: round over, offer another round; stage 0: no battle
            when(it?.stage){
                6 -> {
                    play_again.visable()
                }
                0 ->{
                    dismissAllowingStateLoss()
                }
            }
        })
        // The posted value is ignored, so any invite result, success or failure, closes the panel.
        matchViewModel?.sendInviteResultLiveData?.observe(viewLifecycleOwner, Observer {
                dismissAllowingStateLoss()
        })
    }

    /**
     * Unregisters before super so no event is delivered while the view is being torn down.
     */
    override fun onDestroyView() {
        EventBus.unregister(this)
        super.onDestroyView()
    }
    /**
     * Delivered on the main thread because it writes mute_btn's text. For example, mutePairRoom =
     * true sets the label to the unmute text and mutes the second channel locally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomBattleMuteStatusChange(notify: JmRoomExt.RoomBattleRoundSetting){
        Logger.info(TAG, "onRoomBattleMuteStatusChange===$notify")
        if(notify.mutePairRoom){
            mute_btn.text = getString(R.string.unmute_other_room)
            liveManager.muteSecondChannel(true)
        }else{
            mute_btn.text = getString(R.string.mute_other_room)
            liveManager.muteSecondChannel(false)
        }
    }
}
