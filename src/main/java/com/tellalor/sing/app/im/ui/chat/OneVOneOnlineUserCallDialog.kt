/*
 * Offers a full-window panel for starting a voice or video 1v1 call with player. The caller sets
 * player and callStyle, then shows the dialog. initViewAndData finds the views, applies optional
 * enable flags from the arguments, and fires the settings query. The query's asynchronous response
 * may add a free-minute label to a button or hide buttons the service reports as disabled. A
 * button tap asks for the matching permission, then doMakeCall hands the call to
 * BizHelper.makeCall and dismisses.
 */
package com.tellalor.sing.app.im.ui.chat

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.renvovia.base.BaseDialogFragment
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.getMainHandler
import com.tellalor.base.kt.gone
import com.tellalor.sing.app.im.ui.chat.OneVOneOnlineUserCallDialog.Companion.CALL_TYPE_INVITE
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.ktutils.getMSupportFragmentManager
import com.dravivo.common.R
import app.net.request.CallSvcRequest
import app.service.ServiceLocator
import app.log.Logger
import toast.ToastUtil
import kotlinx.coroutines.launch
import pb.nano.JmCallsvcExt

class OneVOneOnlineUserCallDialog
    : BaseDialogFragment() {

    // Picks whose id the settings query sends and which response fields apply: 1
    // (CALL_TYPE_INVITE) sends player's id, 2 (CALL_TYPE_MAKE_CALL) sends the logged-in user's id.
    // Any other value leaves targetId unset.
    var callStyle = 0
    // When null, doMakeCall does nothing, and a callStyle 1 query sends target 0.
    var player: BizHelper.UserBean? = null
    private var mBlankView: View? = null
    private var viewDivider: View? = null
    private var video_call: TextView? = null
    private var voice_call: TextView? = null
    private var cancelBtn: TextView? = null
    override fun getLayout(): Int = R.layout.onevone_call_online_dialog

    override fun initVariable(savedInstanceState: Bundle?) {

    }

    override fun initViewAndData() {

        mBlankView = rootView.findViewById<View>(R.id.mBlankView)

        viewDivider = rootView.findViewById<View>(R.id.viewDivider)
        video_call = rootView.findViewById<TextView>(R.id.video_call)
        voice_call = rootView.findViewById<TextView>(R.id.voice_call)
        cancelBtn = rootView.findViewById<TextView>(R.id.cancelBtn)

        // A missing key counts as false, so a bundle that sets only one flag hides the other
        // button. Example: video true and voice false leaves video visible and hides both voice
        // and the divider, since the divider needs both.
        arguments?.let {
            val enabledVideo = it.getBoolean(KEY_VIDEO_CALL_ENABLED, false)
            val enabledVoice = it.getBoolean(KEY_VOICE_CALL_ENABLED, false)
            viewDivider?.visibility = if (enabledVideo && enabledVoice) View.VISIBLE else View.GONE
            video_call?.visibility = if (enabledVideo) View.VISIBLE else View.GONE
            voice_call?.visibility = if (enabledVoice) View.VISIBLE else View.GONE
        }
        // Runs after the argument flags are applied, so the response can only hide buttons further
        // or relabel them.
        queryTargetIfFree()

        setListener(
            voice_call,
            video_call,
            cancelBtn,
            mBlankView
        )
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // v is matched against the view fields. Voice maps to CALL_TYPE_MAKE_CALL (2) and video to
        // CALL_TYPE_INVITE (1), so these constants also serve as audio and video call types.
        when (v) {
            voice_call -> {
                Logger.info(TAG, "onClick-->拨打语音通话")
                requestVideoAudioPermission(CALL_TYPE_MAKE_CALL)
            }
            video_call -> {
                Logger.info(TAG, "onClick-->拨打视频通话")
                requestVideoAudioPermission(CALL_TYPE_INVITE)
            }
            cancelBtn, mBlankView -> {
                dismissAllowingStateLoss()
            }
        }
    }

    // The window fills the screen at the bottom, with no dim and a transparent background, so
    // mBlankView covers the area around the panel and a tap on it dismisses. If there is no
    // window, nothing is changed.
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window ?: return
            val attributes = window.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
        }
    }


    private fun requestVideoAudioPermission(type: Int) {
        // Voice needs audio permission and video needs camera permission. The call proceeds only
        // when the result's what equals 1, and both callbacks return true either way.
        if (type == CALL_TYPE_MAKE_CALL) {
            // audio
            BizHelper.reqAudioPms {
                if (it.what == 1) {
                    doMakeCall(type)
                }
                true
            }
        } else {
            // video
            BizHelper.reqCameraPms {
                if (it.what == 1) {
                    doMakeCall(type)
                }
                true
            }
        }
    }


    private fun doMakeCall(type: Int) {
        player?.let {
            // Runs in the fragment's lifecycleScope. The last argument is 1 only when callStyle is
            // CALL_TYPE_INVITE, else 0. The dialog is dismissed after makeCall returns.
            lifecycleScope.launch {
                Logger.info(TAG, "doMakeCall callType=${if (type == CALL_TYPE_INVITE) "拨打视频通话" else "拨打语音通话"}")
                BizHelper.makeCall(it.id, type, it, if (callStyle == CALL_TYPE_INVITE) 1 else 0)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Fetches the 1v1 call settings and updates the call buttons.
     */
    private fun queryTargetIfFree() {
        Logger.info(TAG, "queryTargetIfFree ${player?.id}")
        val req = JmCallsvcExt.CallSetting1V1Req()
        if (callStyle == 1) {
            req.targetId = player?.id ?: 0L
        } else if (callStyle == 2) {
            // Uses the master profile id of the current session, or 0 when there is no session or
            // profile.
            val user = ServiceLocator
                .getService(IJMUserService::class.java)
                .userSession
                ?.masterProfile
                ?.id ?: 0L
            req.targetId = user
        }
        object : CallSvcRequest.CallSetting1V1Request(req) {
            override fun onError(reason: DataException?, fromCache: Boolean) {
                Logger.errorException("query error===", reason)
            }

            override fun onResponse(data: JmCallsvcExt.CallSetting1V1Res?, fromCache: Boolean) {
                Logger.info(TAG, "onResponse ===${data.toString()}")
                // Posted to the main thread because it changes views. The isAdded check stops
                // getString from running on a fragment that is no longer attached.
                getMainHandler().post {
                    if (!isAdded) return@post
                    // This branch uses the target's free counts. A count above 0 appends the
                    // free-minute label, for example targetFreeCount 2 relabels video. When data
                    // is null, every count reads as 0, so nothing changes.
                    if (callStyle == CALL_TYPE_INVITE) {
                        if ((data?.targetFreeCount ?: 0) > 0) {
                            video_call?.text =
                                "${getString(R.string.VideoCall)} ${getString(R.string.FreeOneMinuteItem)}"
                        }
                        if ((data?.targetVoiceFreeCount ?: 0) > 0) {
                            voice_call?.text =
                                "${getString(R.string.VoiceCall)} ${getString(R.string.FreeOneMinuteItem)}"
                        }

                        // service status
                        if (data?.enableVoice == false) {
                            // Only an explicit false hides a button; null data or a null flag
                            // leaves it shown. The divider goes whenever either button goes.
                            voice_call?.gone()
                            viewDivider?.gone()
                        }
                        if (data?.enableVideo == false) {
                            video_call?.gone()
                            viewDivider?.gone()
                        }

                    } else if (callStyle == CALL_TYPE_MAKE_CALL) {

                        // This branch uses the caller's own free counts and ignores the enable
                        // flags.
                        if ((data?.myFreeCount ?: 0) > 0) {
                            video_call?.text =
                                "${getString(R.string.VideoCall)} ${getString(R.string.FreeOneMinuteItem)}"
                        }
                        if ((data?.myVoiceFreeCount ?: 0) > 0) {
                            voice_call?.text =
                                "${getString(R.string.VoiceCall)} ${getString(R.string.FreeOneMinuteItem)}"
                        }
                    }
                }
            }
        }.execute()
    }

    private fun inviteToCall(targetId: Long, callType: Int) {
        // Sends an invite for targetId with the given call type. On error it logs and toasts the
        // message. On success it dismisses this dialog and opens the waiting dialog on the main
        // thread.
        Logger.info(TAG, "inviteToCall $targetId $callType")
        val req = JmCallsvcExt.InvitePlayerCallReq()
        req.playerId = targetId
        req.callType = callType
        object : CallSvcRequest.InvitePlayerCallRequest(req) {
            override fun onError(reason: DataException?, fromCache: Boolean) {
                Logger.errorWithException(TAG, "call error===",reason)
                ToastUtil.show(reason?.message)
            }

            override fun onResponse(data: JmCallsvcExt.InvitePlayerCallRes?, fromCache: Boolean) {
                Logger.info(TAG, "onResponse=== $data")
                getMainHandler().post {
                    dismissAllowingStateLoss()
                    showWaitCallDialog()
                }
            }
        }.execute()
    }

    private fun showWaitCallDialog() {
        // Uses the top activity's fragment manager, since this dialog has just been dismissed, and
        // passes the same player. If there is no top activity, nothing is shown.
        val dialog = WaitCall1v1Dialog()
        (com.blankj.utilcode.util.ActivityUtils.getTopActivity())?.let {
            dialog.player = player
            dialog.show(it.getMSupportFragmentManager(), "WaitCall1v1Dialog")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "OneVOneOnlineUserCallDialog"
        const val KEY_VIDEO_CALL_ENABLED = "VIDEO_CALL_ENABLED"
        const val KEY_VOICE_CALL_ENABLED = "VOICE_CALL_ENABLED"
        /**
         * Equals callStyle's default of 0, for which neither query branch sets a target.
         */
        const val CALL_TYPE_UNKNOWN = 0
        const val CALL_TYPE_INVITE = 1
        const val CALL_TYPE_MAKE_CALL = 2
    }
}
