/*
 * Shows the settlement dialog after a game. It splits the settle items held by the activity's
 * AppGameViewModel into winners and losers, fills the pre-laid-out player rows and sums each
 * side's score. Every follow button calls one shared listener, which sends a follow request and
 * hides the button on success. A ten-second coroutine countdown updates the close button and
 * dismisses the dialog at zero, and a BLTGameStartedEvent whose value is true also dismisses it.
 * EventBus registration in onViewCreated is paired with unregistering in onDestroyView.
 */
package com.tellalor.sudgame.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.init.AppEnv
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.basic.Ret
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.basicmgr.BLTGameStartedEvent
import com.tellalor.sudgame.R
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.viewmodel.ViewModelHelper
import org.greenrobot.eventbus.Subscribe
import app.display2.DensityUtil
import event.EventBus
import toast.ToastUtil
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger

class BLTGameResultDialog : BaseGameResultDialog() {
    /**
     * Seconds left before auto-close. The countdown in initViewAndData lowers it by one each
     * second.
     */
    private var timeLeft = 10

    private lateinit var winPlayers: LinearLayout
    private lateinit var losePlayers: LinearLayout
    private lateinit var winScore: TextView
    private lateinit var loseScore: TextView
    private lateinit var closeBtn: TextView
    private var appGameViewModel: AppGameViewModel? = null
    /**
     * Set in initViewAndData and cleared in onDestroyView. A tap after clearing does nothing
     * because the call is null-safe.
     */
    private var followListener: ((Long, View) -> Unit)? = null

    override fun getLayout(): Int = R.layout.blt_game_result_layout

    override fun initVariable(savedInstanceState: Bundle?) {}

    private fun fillPlayerView(
        view: View,
        item: JmRoomExt.BroadcastSudGameSettleEvent.BetSettleItem
    ) {
        val header = view.findViewById<ImageView>(R.id.header)
        val name = view.findViewById<TextView>(R.id.name)
        val score = view.findViewById<TextView>(R.id.score)
        val crown = view.findViewById<ImageView>(R.id.winner_icon)
        val follow = view.findViewById<ImageView>(R.id.follow)
        // isWin 2 marks a winner, the same value used to filter winners in initViewAndData. Any
        // other value gets the losing style.
        if (item.isWin == 2) {
            crown.visable()
            header.setBackgroundResource(R.drawable.carrom_game_win_result_avatar_bg)
        } else {
            crown.gone()
            header.setBackgroundResource(R.drawable.carrom_game_fail_result_avatar_bg)
        }
        GlideLoader.loadCircleAvatar(
            header,
            JMPathData.getHeadImgUrl(item.icon),
            com.dravivo.common.R.mipmap.skin_ic_default_round_dark_head
        )
        name.text = item.nickname
        score.text = item.gold.toString()

        // The button is hidden only when the view model reports the player as already followed.
        // With no view model it stays visible.
        if (appGameViewModel != null && appGameViewModel!!.checkFollow(item.playerId)) {
            follow.gone()
        } else {
            follow.visable()
        }

        // Analytics are sent only when current game info exists, but the follow request still goes
        // through the listener either way.
        follow.setOnClickListener {
            appGameViewModel?.curGameInfoLiveData?.value?.let {
                AnalyticsHelper.trackClickAddFriends(it.gameKey)
            }
            followListener?.invoke(item.playerId, follow)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            // Fixed width of 300 dp, with height wrapping the content.
            params.width = DensityUtil.dp2px(300f)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setBackgroundDrawable(resources.getDrawable(com.dravivo.common.R.drawable.transparent_bg))
        }
    }

    override fun initViewAndData() {
        closeBtn = rootView.findViewById(R.id.closeBtn)
        winPlayers = rootView.findViewById(R.id.win_players)
        losePlayers = rootView.findViewById(R.id.lose_players)
        winScore = rootView.findViewById(R.id.win_score)
        loseScore = rootView.findViewById(R.id.lose_score)

        appGameViewModel = ViewModelHelper.getActivityModel(requireActivity(), AppGameViewModel::class.java)

        // The request uses viewModel, not appGameViewModel. On success it logs the follow type,
        // shows a toast and hides the tapped button. Any other result is treated as Ret.Failure
        // and its message is toasted.
        followListener = { uid, view ->
            lifecycleScope.launch {
                when (val ret = viewModel.followAndUnFollow(uid, 1)) {
                    is Ret.Success -> {
                        val type = getFollowType(uid)
                        AnalyticsHelper.trackFollow(type, "其他")
                        ToastUtil.show(AppEnv.getString(R.string.Game_Followed))
                        view.gone()
                    }
                    else -> {
                        ToastUtil.show((ret as Ret.Failure<*>).errorMessage)
                    }
                }
            }

        }

        closeBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Ticks at most ten times. For example, after one second timeLeft is 9 and the label reads
        // Closure 9. On the tenth tick timeLeft hits 0, dismissal is requested and the label is
        // set to 0.
        lifecycleScope.launch {
            repeat(10) {
                delay(1000)
                timeLeft--
                if (timeLeft == 0) {
                    dismissAllowingStateLoss()
                }
                closeBtn.text = getString(R.string.Closure) + " " + timeLeft
            }
        }

        appGameViewModel?.gameResultEvent?.let { gameResultEvent ->
            var myScore = 0L
            var otherScore = 0L
            // Winners have isWin 2 and losers have isWin 1. Items with any other value appear in
            // neither list.
            val winItemList = gameResultEvent.betSettle.filter { it.isWin == 2 }
            val loseItemList = gameResultEvent.betSettle.filter { it.isWin == 1 }
            if (winItemList.isNotEmpty()) {
                // Fills only the smaller of the row count and item count. With 3 winners and 2
                // rows, only the first two are shown and summed, and unused rows keep their layout
                // defaults.
                for (index in 0 until minOf(winPlayers.childCount, winItemList.size)) {
                    val view = winPlayers.getChildAt(index)
                    val item = winItemList[index]
                    // The side total adds item.score, while each row displays item.gold.
                    myScore += item.score
                    fillPlayerView(view, item)
                }

            }
            if (loseItemList.isNotEmpty()) {
                for (index in 0 until minOf(losePlayers.childCount, loseItemList.size)) {
                    val view = losePlayers.getChildAt(index)
                    val item = loseItemList[index]
                    otherScore += item.score
                    fillPlayerView(view, item)
                }

            }
            // Both totals stay at 0 for a side with no items. If gameResultEvent is null, no rows
            // or totals are touched.
            winScore.text = "$myScore"
            loseScore.text = "$otherScore"
        }
    }

    // 接受游戏开始通知，自己如果还在展示结算界面，需要关闭自己，释放事件流以及视图
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBilliardGameStartedEvent(event: BLTGameStartedEvent) {
        // A false value leaves the dialog open.
        if (event.value) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        Logger.info(TAG, "onDestroyView")
        // Pairs with register in onViewCreated, so events stop reaching a dialog whose view is
        // gone.
        EventBus.unregister(this)
        followListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        EventBus.register(this)
    }

    companion object {
        const val TAG = "BLTGameResultDialog"
    }
}
