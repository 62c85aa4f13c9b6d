/*
 * Shows a centered, fixed-size result dialog for a billiards match, filled from the
 * gameResultEvent of the activity-scoped AppGameViewModel: two avatars, gold amounts when
 * gameModel is 1, and a follow button per player that is hidden when checkFollow returns true.
 * Tapping a follow button calls viewModel.followAndUnFollow in lifecycleScope and hides the button
 * on success. The dialog closes on a close-button tap, at the end of a ten-second countdown shown
 * on that button, or on a GameStartedEvent with value true, received through EventBus between
 * onViewCreated and onDestroyView.
 */
package com.tellalor.sudgame.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.basic.Ret
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.widgets.view.JMCircleImageView
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.basicmgr.GameStartedEvent
import com.tellalor.sing.util.BizHelper
import com.tellalor.sudgame.R
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R.drawable
import com.dravivo.common.R.mipmap
import app.init.AppEnv
import app.display2.DensityUtil
import app.log.Logger
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import toast.ToastUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

class BilliardsResultDialogFragment : BaseGameResultDialog() {

    private var appGameViewModel: AppGameViewModel? = null
    private lateinit var closeBtn: TextView
    /**
     * Seconds left before auto-dismiss; the countdown in initViewAndData lowers it by one per
     * second, and its value is appended to the close button label.
     */
    private var timeLeft: Int = 10

    private lateinit var item_head_lose: JMCircleImageView
    private lateinit var item_head_win: JMCircleImageView
    private lateinit var lose_count: TextView
    private lateinit var win_count: TextView
    lateinit var follow_fail: ImageView
    lateinit var follow_win: ImageView
    override fun initVariable(bundle: Bundle?) {
    }

    override fun initViewAndData() {
        closeBtn = rootView.findViewById(R.id.closeBtn)
        item_head_lose = rootView.findViewById(R.id.item_head_lose)
        item_head_win = rootView.findViewById(R.id.item_head_win)
        lose_count = rootView.findViewById(R.id.lose_count)
        win_count = rootView.findViewById(R.id.win_count)
        follow_fail = rootView.findViewById(R.id.follow_fail)
        follow_win = rootView.findViewById(R.id.follow_win)

        appGameViewModel = ViewModelHelper.getActivityModel(requireActivity(), AppGameViewModel::class.java)
        BizHelper.getMyUid()
        appGameViewModel?.gameResultEvent?.let {
            // The entry with isWin == 1 fills the "lose" slot and the one with isWin == 2 fills
            // the "win" slot; only the first match of each is used, and a missing match leaves
            // that info null.
            val loserInfo = it.betSettle.firstOrNull { it.isWin == 1 }
            val winInfo = it.betSettle.firstOrNull { it.isWin == 2 }

            GlideLoader.loadCircleAvatar(item_head_lose, JMPathData.getHeadImgUrl(loserInfo?.icon), mipmap.skin_ic_default_round_dark_head)
            GlideLoader.loadCircleAvatar(item_head_win, JMPathData.getHeadImgUrl(winInfo?.icon), mipmap.skin_ic_default_round_dark_head)

            if (it.gameModel == 1) {
                visable(lose_count)
                visable(win_count)
                lose_count.text = loserInfo?.gold.toString()
                win_count.text = winInfo?.gold.toString()
            } else {
                gone(lose_count)
                gone(win_count)
            }

            // A missing player's id falls back to 0L for the check; the button stays visible
            // unless checkFollow returns true.
            if (appGameViewModel?.checkFollow(loserInfo?.playerId?:0L) == true) {
                gone(follow_fail)
            } else {
                visable(follow_fail)
            }

            if (appGameViewModel?.checkFollow(winInfo?.playerId?:0L) == true) {
                gone(follow_win)
            } else {
                visable(follow_win)
            }

            // The request runs in the fragment's lifecycleScope with type 1; any result other than
            // Ret.Success is cast to Ret.Failure to show its error message, and the button is
            // hidden only on success.
            follow_fail.setOnClickListener {
                lifecycleScope.launch {
                    val defId = loserInfo?.playerId?:0L
                    val ret = viewModel.followAndUnFollow(defId, 1)
                    if (ret is Ret.Success) {
                        AnalyticsHelper.trackFollow(getFollowType(defId),"其他")
                        ToastUtil.show(AppEnv.getString(R.string.Game_Followed))
                        gone(follow_fail)
                    } else {
                        ToastUtil.show((ret as Ret.Failure<*>).errorMessage)
                    }
                }
            }

            // Unlike the loser's button, this one first reports an add-friend click with the
            // current game key, but only when curGameInfoLiveData holds a value.
            follow_win.setOnClickListener {
                appGameViewModel?.curGameInfoLiveData?.value?.let {
                    AnalyticsHelper.trackClickAddFriends(it.gameKey)
                }
                lifecycleScope.launch {
                    val defId = winInfo?.playerId?:0L
                    val ret = viewModel.followAndUnFollow(defId, 1)
                    if (ret is Ret.Success) {
                        AnalyticsHelper.trackFollow(getFollowType(defId),"其他")
                        ToastUtil.show(AppEnv.getString(R.string.Game_Followed))
                        gone(follow_win)
                    } else {
                        ToastUtil.show((ret as Ret.Failure<*>).errorMessage)
                    }
                }
            }
        }

        closeBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }


        // Each pass waits one second and then lowers timeLeft, so the label shows 9 after the
        // first second and reaches 0 on the tenth pass. On that pass the dialog is dismissed
        // before the label is updated.
        lifecycleScope.launch {
            for (i in 0 until 10) {
                delay(1000)
                timeLeft--
                var left = timeLeft
                if (timeLeft == 0) {
                    dismissAllowingStateLoss()
                }
                closeBtn.text = getString(R.string.Closure) + " " + timeLeft
            }
        }
    }

    /**
     * Delivered on the main thread; a started event with value false leaves the dialog open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBilliardGameStartedEvent(event: GameStartedEvent) {
        //开始游戏了
        if (event.value) {
            dismissAllowingStateLoss()
        }
    }


    override fun getLayout(): Int {
        return R.layout.billiardsgame_result_layout_main
    }

    /**
     * Unregistering here matches the registration in onViewCreated, so game-start events stop
     * reaching the fragment once its view is destroyed.
     */
    override fun onDestroyView() {
        Logger.debug(TAG, "onDestroyView")
        EventBus.unregister(this)
        super.onDestroyView()
    }

    /**
     * The window is sized after super.onStart: centered, 288 by 291 dp converted to pixels by
     * DensityUtil, with a transparent background drawable.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val wlp = attributes
            wlp.gravity = Gravity.CENTER
            val width = DensityUtil.dp(288f)
            val height = DensityUtil.dp(291f)
            wlp.width = width
            wlp.height = height
            setBackgroundDrawable(resources.getDrawable(drawable.transparent_bg))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.register(this)
    }

    companion object {
        const val TAG = "BilliardsResultDialogFragment"
    }

}
