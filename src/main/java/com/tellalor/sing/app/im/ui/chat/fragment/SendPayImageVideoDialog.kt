/*
 * Shows a full-screen dialog that previews a picture or video from a local path before it is sent
 * in chat, and lets the user mark it as free or paid. newInstance stores the path and media type
 * in public fields, and initViewAndData reads them when the view is built. The media type picks
 * the price from mFees, and the free and paid rows switch mPayType. The Send button posts one
 * ImPayloads.SendResultInfo through EventBus carrying type, pay type, path and price, then closes
 * the dialog.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.Group

import com.github.chrisbanes.photoview.PhotoView
import com.dalsarel.data.SharedData
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseDialogFragment
import com.tencent.qcloud.timchat.utils.FileUtil
import com.tellalor.base.kt.singleClick
import com.dravivo.common.R

import app.init.AppEnv
import event.EventBus
import app.log.Logger
import app.im.payload.ImPayloads

class SendPayImageVideoDialog : BaseDialogFragment() {

    /**
     * Set by newInstance before the dialog is shown; an empty path skips both preview and price
     * selection.
     */
    var mMediaPath: String = ""
    var mMediaType: Int = -1
    /**
     * Index 0 is the image price and index 1 the video price, read in initViewAndData.
     */
    var mFees = arrayOf(50, 100)

    private var photoView: PhotoView? = null
    private var videoView: VideoView? = null
    private var playBtn: ImageView? = null
    private var payAmountTV: TextView? = null
    private var sendBtnTV: TextView? = null

    private var freeClickView: View? = null
    private var freeCheckBoxIV: ImageView? = null
    private var payCheckBoxIV: ImageView? = null
    private var payClickView: View? = null
    private var payDescTV: TextView? = null

    private var payGroup: Group? = null
    /**
     * Starts at the image price, so an empty path or a type other than 1 or 2 still shows and
     * sends 50.
     */
    private var mPayAmount = mFees[0]
    /**
     * Stays 1 unless the paid row is tapped, and that row is only reachable when payGroup is
     * visible.
     */
    private var mPayType: Int = 1// 1-免费 2-收费


    companion object {
        const val TAG = "SendPayImageVideoDialog"

        @JvmStatic
        fun newInstance(mediaPath: String, type: Int): SendPayImageVideoDialog {
            val dialog = SendPayImageVideoDialog()
            dialog.mMediaPath = mediaPath
            dialog.mMediaType = type
            return dialog
        }
    }

    override fun getLayout(): Int = R.layout.dialog_send_pay_image_video

    override fun initVariable(bundle: Bundle?) {
    }

    override fun initViewAndData() {
        photoView = rootView.findViewById(R.id.photoView)
        videoView = rootView.findViewById(R.id.videoView)
        playBtn = rootView.findViewById(R.id.playBtn)
        payAmountTV = rootView.findViewById(R.id.payAmountTV)
        sendBtnTV = rootView.findViewById(R.id.sendBtnTV)

        freeClickView = rootView.findViewById(R.id.freeClickView)
        freeCheckBoxIV = rootView.findViewById(R.id.freeCheckBoxIV)
        payCheckBoxIV = rootView.findViewById(R.id.payCheckBoxIV)
        payClickView = rootView.findViewById(R.id.payClickView)
        payDescTV = rootView.findViewById(R.id.payDescTV)
        payGroup = rootView.findViewById(R.id.payGroup)

        if (!TextUtils.isEmpty(mMediaPath)) {
            // 1 = image, 2 = video
            if (mMediaType == 1) {
                mPayAmount = mFees[0]
                GlideLoader.loadImage(photoView, mMediaPath)
            } else if (mMediaType == 2) {
                mPayAmount = mFees[1]
                // When the path yields no URI, the VideoView keeps its layout visibility and
                // nothing plays, but the play button handler below is still attached.
                val uri = FileUtil.getUriFromPath(mMediaPath)

                if (null != uri) {
                    videoView?.apply {
                        visibility = View.VISIBLE
                        setVideoURI(uri)
                        // Playback starts by itself once prepared, so the play button is hidden
                        // here instead of waiting for a tap.
                        setOnPreparedListener {
                            Logger.info(TAG, "WOOHOO_IM---onPrepared," + "当前线程:" + Thread.currentThread().name)
                            playBtn?.visibility = View.GONE
                            videoView?.start()
                            videoView?.requestFocus()
                        }
                        setOnErrorListener { _, what, _ ->
                            Logger.info(TAG, "WOOHOO_IM---onError, 视频播放出错了:what=$what")
                            // Returning false leaves the error unhandled, so VideoView goes on to
                            // call the completion listener, which shows the play button again.
                            false
                        }

                        setOnCompletionListener {
                            Logger.info(TAG, "WOOHOO_IM---视频播放完毕")
                            playBtn?.visibility = View.VISIBLE
                        }
                    }
                }


                // Toggles playback: a playing video is paused and the button shown; otherwise
                // start is requested and the button hidden, even if videoView is null.
                playBtn?.singleClick {
                    if (null != videoView && videoView!!.isPlaying) {
                        videoView?.pause()
                        playBtn?.visibility = View.VISIBLE
                    } else {
                        videoView?.start()
                        playBtn?.visibility = View.GONE
                    }
                }
            }
        }

        // Uses mPayAmount as picked above, for example a video shows 100 and an image 50.
        payAmountTV?.text =
            AppEnv.getFormattedString(
                com.dravivo.common.R.string.SettingUnlockGoldsPrice,
                mPayAmount.toString()
            )

        sendBtnTV?.singleClick {
            doSendMessage()
        }

        // The two click handlers are mirror images: each sets mPayType, swaps the two check icons,
        // and shows payDescTV only for the paid choice.
        freeClickView?.singleClick {
            mPayType = 1
            freeCheckBoxIV?.setImageResource(R.mipmap.ic_im_chat_pay_image_video_checked)
            payCheckBoxIV?.setImageResource(R.mipmap.ic_im_chat_pay_image_video_unchecked)
            payDescTV?.visibility = View.GONE
        }

        payClickView?.singleClick {
            mPayType = 2
            freeCheckBoxIV?.setImageResource(R.mipmap.ic_im_chat_pay_image_video_unchecked)
            payCheckBoxIV?.setImageResource(R.mipmap.ic_im_chat_pay_image_video_checked)
            payDescTV?.visibility = View.VISIBLE
        }

        // The free or paid choice is shown only when the stored CALL_FEE_SETTING_ON_OFF flag is
        // true; otherwise every send goes out as free.
        payGroup?.visibility =
            if (SharedData.getInstance().getBoolean("CALL_FEE_SETTING_ON_OFF", false))
                View.VISIBLE
            else
                View.GONE


    }

    /**
     * Resizes the dialog window to fill the screen with a transparent background each time the
     * fragment starts.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (null != dialog) {
            val window = dialog.window
            if (null != window) {
                val lp = window.attributes
                lp.gravity = Gravity.CENTER
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = lp
                window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
            }
        }
    }

    /**
     * Posts the current choice as one event, with the price as a String, then dismisses with state
     * loss allowed so a tap after state is saved does not throw.
     */
    private fun doSendMessage() {
        EventBus.post(
            ImPayloads.SendResultInfo(mMediaType, mPayType, mMediaPath, mPayAmount.toString())
        )
        dismissAllowingStateLoss()
    }


}
