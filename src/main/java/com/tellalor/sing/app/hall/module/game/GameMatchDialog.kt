/*
 * Shows a full-screen, non-cancelable matchmaking dialog backed by GameMatchViewModel. newInstance
 * stores the MatchReply, and initViewAndData hands it to the view model, starts the match
 * heartbeat and fills the avatar loop. Two LiveData observers drive closing. Any non-null
 * heartbeat result asks the view model to exit the match as not user-initiated, and every exit
 * result dismisses the dialog, toasting first only for exits the user started with the cancel
 * button. onDestroyView removes both observers and stops the flipping.
 */
package com.tellalor.sing.app.hall.module.game

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.display2.DensityUtil
import app.init.AppEnv
import app.log.Logger
import app.match.proto.MatchReply
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.hall.module.game.bean.ExitGameMatchResultBean
import com.tellalor.sing.app.hall.module.game.viewmodel.GameMatchViewModel
import com.tellalor.sing.app.newbie.BaseNewbieDialog
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import toast.ToastUtil

class GameMatchDialog : BaseNewbieDialog() {

    private var mGameMatchViewModel: GameMatchViewModel? = null

    private var mCurrPlayerAvatarIV: ImageView? = null
    private var mCancelBtn: TextView? = null
    private var mPlayerAvatarsLoopView: PlayerAvatarsFlippingView? = null
    private var mGameMatchRes: MatchReply? = null

    private var mMatchSource = 0

    /**
     * Null values are skipped; any other result ends in dismissal via onExitGameMatchResult.
     */
    private var mExitGameMatchObserver =
        androidx.lifecycle.Observer<ExitGameMatchResultBean> { bean ->
            if (bean != null) {
                this.onExitGameMatchResult(bean)
            }
        }

    /**
     * Every non-null code, whatever its value, starts a non-user exit; the dialog then closes when
     * the exit result arrives.
     */
    private var mHearBeatResultObserver = Observer<Int> { integer ->
        if (integer != null) {
            this.mGameMatchViewModel?.exitGameMatch(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog window exists; the takeIf check is what keeps the later
        // window!! from failing.
        dialog?.takeIf { it.window != null }?.let {
            val window = it.window
            val params = window!!.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_game_match
    }

    override fun initVariable(bundle: Bundle?) {
        arguments?.getInt(EXTRA_MATCH_SOURCE, 0)
    }

    override fun initViewAndData() {
        mGameMatchViewModel =
            ViewModelHelper.getFragmentModel(this@GameMatchDialog, GameMatchViewModel::class.java)

        // Bound to viewLifecycleOwner, so updates stop with the view; onDestroyView also removes
        // them explicitly.
        mGameMatchViewModel?.exitGameMatchResultLiveData?.observe(
            viewLifecycleOwner,
            mExitGameMatchObserver
        )

        mGameMatchViewModel?.heartBeatResultLiveData?.observe(
            viewLifecycleOwner,
            mHearBeatResultObserver
        )

        mCurrPlayerAvatarIV = rootView.findViewById(R.id.mCurrPlayerAvatarIV)
        mCancelBtn = rootView.findViewById(R.id.mCancelBtn)
        mPlayerAvatarsLoopView = rootView.findViewById(R.id.mPlayerAvatarsLoopView)

        val userSession =
            ServiceLocator.getService(IJMUserService::class.java).getUserSession()
        val curPlayerIcon = userSession?.masterProfile?.icon ?: ""
        val curPlayerUrl = JMPathData.getOssCdnUrl(curPlayerIcon)
        GlideLoader.loadCircleAvatar(mCurrPlayerAvatarIV, curPlayerUrl)

        // Passing true marks the exit as the user's, which is what enables the toast in
        // onExitGameMatchResult.
        mCancelBtn?.singleClick {
            mGameMatchViewModel?.exitGameMatch(true)
        }

        // Runs only if setGameMatchRes was called before the view was built; otherwise no
        // heartbeat starts and no avatars flip.
        if (mGameMatchRes != null) {
            val gameMatchRes = mGameMatchRes!!
            mGameMatchViewModel?.enterGameMatchResultLiveData?.value = gameMatchRes
            mGameMatchViewModel?.startGameMatchHeartbeat()
            val iconSize = DensityUtil.dip2px(57.5f)
            gameMatchRes.icons?.takeIf { it.isNotEmpty() }?.let { icons ->
                icons.map {
                    val imageView = ImageView(context)
                    imageView.layoutParams = ViewGroup.LayoutParams(iconSize, iconSize)
                    GlideLoader.loadCircleAvatar(imageView, JMPathData.getOssCdnUrl(it))
                }
                // A null or empty icon list leaves the loop view untouched and not flipping.
                mPlayerAvatarsLoopView?.updateLoopAvatars(icons)
                mPlayerAvatarsLoopView?.startFlipping()
            }
        }
    }

    override fun onDestroyView() {
        mPlayerAvatarsLoopView?.stopFlipping()
        mGameMatchViewModel?.exitGameMatchResultLiveData?.removeObserver(mExitGameMatchObserver)
        mGameMatchViewModel?.heartBeatResultLiveData?.removeObserver(mHearBeatResultObserver)
        super.onDestroyView()
    }

    private fun onExitGameMatchResult(resultBean: ExitGameMatchResultBean) {
        // Only user-started exits show a toast: the localized exit string on success, the result's
        // message on failure; heartbeat-driven exits close silently.
        if (resultBean.exitedByUser) {
            if (resultBean.success) {
                ToastUtil.show(AppEnv.getString(R.string.ExitMatching))
            } else {
                ToastUtil.show(resultBean.message)
            }
        }
        // dismissAllowingStateLoss avoids the exception dismiss would throw if the result arrives
        // after the state is saved.
        dismissAllowingStateLoss()
    }

    private fun onHearBeatResult(code: Int) {
        // Only this code is logged and closes the dialog; other codes leave it open.
        if (code == 34123) {
            Logger.error(TAG, "onHearBeatResult, code=$code")
            dismissAllowingStateLoss()
        }
    }

    fun setGameMatchRes(gameMatchRes: MatchReply) {
        mGameMatchRes = gameMatchRes
    }

    companion object {
        const val TAG: String = "GameMatchDialog"

        private const val EXTRA_MATCH_SOURCE: String = "MATCH_SOURCE"

        @JvmStatic
        fun newInstance(gameMatchRes: MatchReply): GameMatchDialog {
            val dialog = GameMatchDialog()
            dialog.setGameMatchRes(gameMatchRes)
            dialog.isCancelable = false
            return dialog
        }
    }
}
