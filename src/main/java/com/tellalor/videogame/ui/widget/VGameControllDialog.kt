/*
 * A bottom dialog that lets the user pick the cloud game's camera view and hold on-screen movement
 * keys, sending each as a keyboard key event through the cloud game engine's IO device manager.
 * Setup binds the views, enables local keyboard input and wires the buttons. It then asks the
 * server for the stored view type and applies it through one of the three check methods. Each
 * check method restyles the view buttons, holds one of the keys C, X and Z while releasing the
 * other two, records the type in the shared provider and saves it to the server. Tearing down the
 * view releases all three keys, and the end-game button asks for confirmation before switching the
 * room pattern.
 */
package com.tellalor.videogame.ui.widget

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.init.AppEnv
import app.log.Logger
import app.net.request.RoomRequest
import app.service.ServiceLocator
import com.renvovia.base.BottomDialog
import com.dalvenix.core.data.exception.DataException
import com.volcengine.cloudgame.VeGameEngine
import com.volcengine.cloudphone.apiservice.IODeviceManager
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.mainHandler
import com.tellalor.base.kt.singleClick
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.api.IRoomBizProvider
import com.tellalor.sing.app.room.videogame.IVideoGameProvider
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.core.impl.live.bytedance.video.IBytedanceVideoLogic
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.BizHelper
import com.tellalor.videogame.R
import toast.ToastUtil
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import pb.nano.JmRoomExt

/**
 * description：云游戏视角与按键操控 dialog
 */
class VGameControllDialog : BottomDialog() {

    internal val TAG = VGameControllDialog::class.java.simpleName

    /**
     * Read once when the dialog is constructed. If the engine has no IO device manager, every key
     * send below is skipped without notice.
     */
    private val ioManager: IODeviceManager? = VeGameEngine.getInstance().ioDeviceManager

    /**
     * Shared provider whose viewType is written both by the check methods and by the fetched
     * server value.
     */
    internal val videoGameProvider: IVideoGameProvider = GlobalContext.get().get<IVideoGameProvider>()

    /**
     * Assigned only in findView, so calling a check method before initViewAndData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var side_view_btn: TextView
    private lateinit var top_view_btn: TextView
    private lateinit var degree_45_view_btn: TextView
    private lateinit var turn_left: ImageView
    private lateinit var turn_right: ImageView
    private lateinit var zoom_in: ImageView
    private lateinit var zoom_out: ImageView
    private lateinit var up_btn: ImageView
    private lateinit var down_btn: ImageView
    private lateinit var left_btn: ImageView
    private lateinit var right_btn: ImageView
    private lateinit var end_game: TextView
    private lateinit var direction_btn_group: RelativeLayout

    override fun getLayout(): Int {
        return R.layout.vgame_controll_main_layout
    }

    override fun getBackgroundDrawableResId(): Int {
        return R.drawable.vgame_controll_layout_bg
    }

    // View type 0: 45 degree view; releases X (88) and Z (90), presses C (67)
    internal fun check45View() {
        side_view_btn.background = resources.getDrawable(R.drawable.vgame_controll_view_unselect_bg)
        top_view_btn.background = resources.getDrawable(R.drawable.vgame_controll_view_unselect_bg)
        degree_45_view_btn.background = resources.getDrawable(R.drawable.vgame_controll_view_select_bg)
        // The 45° view shows the turn buttons and hides the direction pad; the side and top views
        // do the opposite.
        direction_btn_group.gone()
        turn_left.visable()
        turn_right.visable()
        // The other two view keys are released before C is pressed, which leaves C as the only
        // held view key.
        ioManager?.sendKeyboardKey(88, 1)
        ioManager?.sendKeyboardKey(90, 1)
        ioManager?.sendKeyboardKey(67, 0)
        videoGameProvider.viewType = 0
        // Applying the fetched type also reaches here, so opening the dialog saves the type it has
        // just loaded.
        saveViewType(0)
    }

    // View type 1: side view; releases C (67) and X (88), presses Z (90)
    internal fun checkSideView() {
        side_view_btn.background = resources.getDrawable(R.drawable.vgame_controll_view_select_bg)
        top_view_btn.background = resources.getDrawable(R.drawable.vgame_controll_view_unselect_bg)
        degree_45_view_btn.background = resources.getDrawable(R.drawable.vgame_controll_view_unselect_bg)
        direction_btn_group.visable()
        turn_left.gone()
        turn_right.gone()
        ioManager?.sendKeyboardKey(67, 1)
        ioManager?.sendKeyboardKey(88, 1)
        ioManager?.sendKeyboardKey(90, 0)
        videoGameProvider.viewType = 1
        saveViewType(1)
    }


    // View type 2: top view; releases C (67) and Z (90), presses X (88)
    internal fun checkTopView() {
        side_view_btn.background = resources.getDrawable(R.drawable.vgame_controll_view_unselect_bg)
        top_view_btn.background = resources.getDrawable(R.drawable.vgame_controll_view_select_bg)
        degree_45_view_btn.background = resources.getDrawable(R.drawable.vgame_controll_view_unselect_bg)
        direction_btn_group.visable()
        turn_left.gone()
        turn_right.gone()
        ioManager?.sendKeyboardKey(67, 1)
        ioManager?.sendKeyboardKey(90, 1)
        ioManager?.sendKeyboardKey(88, 0)
        videoGameProvider.viewType = 2
        saveViewType(2)
    }

    /**
     * Every id looked up here must exist in the layout returned by getLayout.
     */
    private fun findView() {
        side_view_btn = rootView.findViewById(R.id.side_view_btn)
        top_view_btn = rootView.findViewById(R.id.top_view_btn)
        degree_45_view_btn = rootView.findViewById(R.id.degree_45_view_btn)
        turn_left = rootView.findViewById(R.id.turn_left)
        turn_right = rootView.findViewById(R.id.turn_right)
        zoom_in = rootView.findViewById(R.id.zoom_in)
        zoom_out = rootView.findViewById(R.id.zoom_out)
        up_btn = rootView.findViewById(R.id.up_btn)
        down_btn = rootView.findViewById(R.id.down_btn)
        left_btn = rootView.findViewById(R.id.left_btn)
        right_btn = rootView.findViewById(R.id.right_btn)
        end_game = rootView.findViewById(R.id.end_game)
        direction_btn_group = rootView.findViewById(R.id.direction_btn_group)
    }


    override fun initViewAndData() {
        // Must run first, because the listeners below use the lateinit fields.
        findView()
        VeGameEngine.getInstance().localInputManager?.setKeyBoardEnable(true)
        side_view_btn.singleClick {
            checkSideView()
        }
        top_view_btn.singleClick {
            checkTopView()
        }
        degree_45_view_btn.singleClick {
            check45View()
        }

        // Key codes: D = 68, A = 65, E = 69, Q = 81, W = 87, S = 83
        setActionListener(turn_left, 68)
        // Two pairs of buttons share a key: A (65) is used by turn_right and left_btn, and D (68)
        // by turn_left and right_btn. The turn buttons show only in the 45° view and the direction
        // pad only in the other two, so each key has one visible button at a time.
        setActionListener(turn_right, 65)
        setActionListener(zoom_in, 69)
        setActionListener(zoom_out, 81)
        setActionListener(up_btn, 87)
        setActionListener(down_btn, 83)
        setActionListener(left_btn, 65)
        setActionListener(right_btn, 68)

        // When the dialog is detached, context is null and the click does nothing.
        end_game.singleClick {
            context?.let {
                showCloseCallDlg(it)
            }
        }

        // Until the response arrives, no view button is styled as selected by this code.
        getCurrentViewType()
    }


    override fun onDestroyView() {
        // Releasing all three view keys (state 1) ensures none stays held in the cloud game after
        // the dialog's view is gone.
        ioManager?.sendKeyboardKey(88, 1)
        ioManager?.sendKeyboardKey(90, 1)
        ioManager?.sendKeyboardKey(67, 1)
        super.onDestroyView()
    }

    // Key state 0 is sent on touch down (press), 1 on touch up (release)
    private fun setActionListener(view: View, keyCode: Int) {
        // Returning true consumes the whole gesture. A view that declines ACTION_DOWN receives no
        // later events, so the release on UP would never be sent.
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    ioManager?.sendKeyboardKey(keyCode, 0)
                    // The cast holds because all eight callers pass ImageView fields.
                    showBtnClickStatus(view as ImageView, true)
                }

                // CANCEL is handled like UP so a gesture taken over by a parent still releases the
                // key. MOVE is ignored, so sliding off the button keeps the key held until the
                // finger lifts.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    ioManager?.sendKeyboardKey(keyCode, 1)
                    showBtnClickStatus(view as ImageView, false)
                }
            }
            true
        }
    }



    private fun getCurrentViewType() {
        Logger.info(TAG, "start===getCurrentViewType ")
        val req = JmRoomExt.BulletGameOptReq()
        // Sends opt 7 with this device's id; the reply's other field carries the stored view type
        // as JSON.
        req.opt = 7
        req.deviceId = GlobalContext.get().get<IBytedanceVideoLogic>().getDeviceId()
        object : RoomRequest.BulletGameOptRequest(req) {
            override fun onError(e: DataException?, frommCache: Boolean) {
                // On failure the error is only logged and toasted, and the view stays as it was.
                Logger.errorWithException(TAG, "getCurrentViewType error=", e)
                ToastUtil.show(e?.message)
            }

            override fun onResponse(response: JmRoomExt.BulletGameOptRes?, frommCache: Boolean) {
                Logger.info(TAG, "getCurrentViewType response=$response")
                // Posted to the main thread because it touches views. The isAdded check skips the
                // update if the dialog has already been removed.
                mainHandler.post {
                    if (!isAdded) return@post
                    // A null or empty other is parsed as "{}", and a missing pointViewType falls
                    // back to 1. For example, other = "" selects the side view.
                    val otherJson = JSONObject(response?.other?.takeIf { it.isNotEmpty() } ?: "{}")
                    videoGameProvider.viewType = otherJson.optInt("pointViewType", 1)
                    // A value outside 0..2, such as 5, is kept in the provider but runs no check
                    // method, so the UI stays as it is and nothing is saved.
                    when (videoGameProvider.viewType) {
                        1 -> checkSideView()
                        2 -> checkTopView()
                        0 -> check45View()
                        else -> {}
                    }
                }

            }

        }.execute()
    }

    private fun saveViewType(type: Int) {
        Logger.info(TAG, "start===saveViewType $type")
        val req = JmRoomExt.BulletGameOptReq()
        // Sends opt 6 with other set to, for example, {"pointViewType":2}, which is the same key
        // getCurrentViewType reads back.
        req.opt = 6
        req.deviceId = GlobalContext.get().get<IBytedanceVideoLogic>().getDeviceId()

        val otherJson = JSONObject()
        otherJson.put("pointViewType",type )
        req.other = otherJson.toString()
        Logger.info(TAG, "saveViewType value ${req.other}")
        object : RoomRequest.BulletGameOptRequest(req) {
            override fun onError(e: DataException?, frommCache: Boolean) {
                Logger.errorWithException(TAG, "saveViewType error=", e)
                ToastUtil.show(e?.message)
            }

            override fun onResponse(response: JmRoomExt.BulletGameOptRes?, frommCache: Boolean) {
                // Success is only logged; a failed save is not retried.
                Logger.info(TAG, "saveViewType response=$response")
            }

        }.execute()
    }

    private fun showBtnClickStatus(view: ImageView, isClick: Boolean) {
        // Swaps between the pressed and normal icons by view id; an id not listed here leaves the
        // image unchanged.
        when (view.id) {
            R.id.turn_left -> {
                if (isClick) {
                    view.setImageResource(R.drawable.turn_left_icon_clicked)
                } else {
                    view.setImageResource(R.drawable.turn_left_icon)
                }
            }

            R.id.turn_right -> {
                if (isClick) {
                    view.setImageResource(R.drawable.turn_right_icon_clicked)
                } else {
                    view.setImageResource(R.drawable.turn_right_icon)
                }
            }

            R.id.zoom_in -> {
                if (isClick) {
                    view.setImageResource(R.drawable.zoom_in_clicked)
                } else {
                    view.setImageResource(R.drawable.zoom_in)
                }
            }

            R.id.zoom_out -> {
                if (isClick) {
                    view.setImageResource(R.drawable.zoom_out_clicked)
                } else {
                    view.setImageResource(R.drawable.zoom_out)
                }
            }

            R.id.up_btn -> {
                if (isClick) {
                    view.setImageResource(R.drawable.up_arrow_icon_clicked)
                } else {
                    view.setImageResource(R.drawable.up_arrow_icon)
                }
            }

            R.id.down_btn -> {
                if (isClick) {
                    view.setImageResource(R.drawable.down_arrow_icon_clicked)
                } else {
                    view.setImageResource(R.drawable.down_arrow_icon)
                }
            }

            R.id.left_btn -> {
                if (isClick) {
                    view.setImageResource(R.drawable.left_arrow_icon_clicked)
                } else {
                    view.setImageResource(R.drawable.left_arrow_icon)
                }
            }

            R.id.right_btn -> {
                if (isClick) {
                    view.setImageResource(R.drawable.right_arrow_icon_clicked)
                } else {
                    view.setImageResource(R.drawable.right_arrow_icon)
                }
            }
        }
    }

    /**
     * Shows a confirmation tip dialog. Only its confirm button starts ending the game.
     */
    private fun showCloseCallDlg(context: Context) {
        val dlgClose = NormalTipDialog(context)
        dlgClose.setTitle(AppEnv.getString(com.dravivo.common.R.string.PopUp_TitleTips))
        dlgClose.setContent(AppEnv.getString(R.string.SureEndGame))
        dlgClose.setSureListener {
            BizHelper.switchRoomPattern() {
                // Only what == 1 is treated as success. Any other result leaves the room data and
                // this dialog as they are.
                if (it.what == 1) {
                    val roomBizProvider = GlobalContext.get().get<IRoomBizProvider>()
                    roomBizProvider.clearRoomPatternData()
                    val provider =
                        ServiceLocator.getService(RoomComponentProvider::class.java)
                    val roomSession = provider.getRoomSession()
                    // If no room session exists, the ready flag is left unchanged.
                    roomSession?.setReady(false)
                    ToastUtil.show(getString(com.dravivo.common.R.string.CloseSuccess))
                    // Dismissing with state loss allowed avoids an exception if the host's state
                    // was already saved.
                    mainHandler.post {
                        dismissAllowingStateLoss()
                    }


                }
                true
            }

            // The tip dialog closes immediately, without waiting for switchRoomPattern's callback.
            dlgClose.dismiss()
        }
        dlgClose.setCancelListener {
            dlgClose.dismiss()
        }
        dlgClose.show()

    }
}
