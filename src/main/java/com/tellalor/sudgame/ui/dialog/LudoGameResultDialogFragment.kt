/*
 * Shows the Ludo post-game ranking dialog from the last game result held by the activity-scoped
 * AppGameViewModel. initViewAndData binds the views and closes at once when no result exists.
 * Otherwise it subscribes to game state changes, builds one row per player and starts a ten-second
 * auto-close countdown. Each row looks up the player's avatar and name through the view model's
 * player registry, shows rank art for ranks 1 to 4, and has a follow button that calls
 * followAndUnFollow. The state observer added here is removed in onDestroyView.
 */
package com.tellalor.sudgame.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.display2.DensityUtil
import app.init.AppEnv
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.basic.Ret
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.tryCatch
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sudgame.R
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.sudgame.gamelogic.state.SudMGPMGState
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R as CommonR
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toast.ToastUtil

class LudoGameResultDialogFragment : BaseGameResultDialog() {

    private lateinit var close: TextView
    private var appGameViewModel: AppGameViewModel? = null
    /**
     * Rows are appended here in the order of the results list, not sorted by rank.
     */
    lateinit var result_list: LinearLayoutCompat

    override fun getLayout(): Int {
        return R.layout.ludogame_result_layout_main
    }

    override fun initVariable(bundle: Bundle?) {
    }

    override fun initViewAndData() {
        close = rootView.findViewById(R.id.close)
        result_list = rootView.findViewById(R.id.result_list)

        appGameViewModel = ViewModelHelper.getActivityModel(requireActivity(), AppGameViewModel::class.java)
        // Returning here comes before the observer is registered, so the removeObserver call in
        // onDestroyView has nothing to remove in this case.
        if (appGameViewModel?.lastGameResult == null) {
            dismissAllowingStateLoss()
            return
        }


        // Uses the fragment itself as lifecycle owner rather than the view's, so the observer is
        // removed explicitly in onDestroyView.
        appGameViewModel?.gameStateChangedLiveData?.observe(this, gameStateChangedObserver)

        // When results is null no rows are generated and the list stays empty.
        appGameViewModel?.lastGameResult?.results?.toList()?.let {
            generateResultList(it)
        }

        close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Count down once per second and close the dialog when the time is up
        lifecycleScope.launch {
            // The repeat count matches the initial timeLeft of 10. On the tenth tick timeLeft
            // reaches 0 and dismissal is requested. The label is still set to "… 0" afterwards.
            // Before the first tick, the label shows whatever text the layout gives it.
            repeat(10) {
                delay(1000)
                timeLeft -= 1
                if (timeLeft == 0) {
                    dismissAllowingStateLoss()
                }
                close.text = getString(R.string.Closure) + " $timeLeft"
            }
        }
    }

    private val gameStateChangedObserver = Observer<Int> { integer ->
        if (appGameViewModel == null) {
            return@Observer
        }
        // Only a change to 1 while mLastGameState (as read when the observer runs) is 0 dismisses
        // the dialog. A value of 2 passes this check but never reaches the dismiss call.
        if (integer == 1 ||
            integer == 2
        ) {
            if (appGameViewModel!!.mLastGameState == 0 &&
                integer == 1
            ) {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Shared by the countdown loop and the close label. It is initialised at construction, before
     * initViewAndData runs.
     */
    private var timeLeft = 10
    override fun onDestroyView() {
        appGameViewModel?.gameStateChangedLiveData?.removeObserver(gameStateChangedObserver)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. It fixes the window at 300dp wide, centred, with wrapped height and
        // a transparent background behind the layout.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            window?.let { mWindow ->
                val params = mWindow.attributes
                params.gravity = Gravity.CENTER
                params.width = DensityUtil.dip2px(300f)
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mWindow.setBackgroundDrawable(resources.getDrawable(CommonR.drawable.transparent_bg))
            }
        }
    }


    private fun generateResultList(it: List<SudMGPMGState.MGCommonGameSettle.PlayerResult>) {
        lifecycleScope.launch {
            for (playerResult in it) {
                // Results with an empty uid produce no row.
                if (playerResult.uid.isEmpty()) {
                    continue
                }
                val itemView = layoutInflater.inflate(R.layout.game_result_player_item_layout, result_list, false)

                val bgImage = itemView.findViewById<ImageView>(R.id.result_item_bg)
                val rankImage = itemView.findViewById<ImageView>(R.id.result_ranking)
                val headImage = itemView.findViewById<ImageView>(R.id.item_head)
                val nameText = itemView.findViewById<TextView>(R.id.name)
                val scoreText = itemView.findViewById<TextView>(R.id.score)
                val followImage = itemView.findViewById<ImageView>(R.id.follow)

                // uid stays 0 unless the string parses as a Long, and the registry lookup then
                // uses 0.
                var uid = 0L
                tryCatch {
                    uid = playerResult.uid.toLong()
                }

                val player = appGameViewModel?.sudFSMMGDecorator?.getPlayerRegistry()?.getPlayerListener(uid)
                GlideLoader.loadCircleAvatar(
                    headImage, JMPathData.getHeadImgUrl(player?.avatarUrl.toString()), CommonR.mipmap.skin_ic_default_round_dark_head
                )

                // Left null when the registry has no such player.
                nameText.text = player?.userName

                // Ranks outside 1 to 4 keep the layout's default images.
                when (playerResult.rank) {
                    1 -> {
                        bgImage.setImageResource(R.mipmap.game_result_no1_bg)
                        rankImage.setImageResource(R.mipmap.game_result_no1_icon)
                    }

                    2 -> {
                        bgImage.setImageResource(R.mipmap.game_result_no2_bg)
                        rankImage.setImageResource(R.mipmap.game_result_no2_icon)
                    }

                    3 -> {
                        bgImage.setImageResource(R.mipmap.game_result_no3_bg)
                        rankImage.setImageResource(R.mipmap.game_result_no3_icon)
                    }

                    4 -> {
                        bgImage.setImageResource(R.mipmap.game_result_no4_bg)
                        rankImage.setImageResource(R.mipmap.game_result_no4_icon)
                    }
                }

                scoreText.text = "${playerResult.score}"

                // The button is shown whenever checkFollow is not exactly true, which includes a
                // null view model.
                if (appGameViewModel?.checkFollow(uid) == true) {
                    followImage.gone()
                } else {
                    followImage.visable()
                }

                followImage.setOnClickListener {
                    // Analytics is recorded before the request and independently of its outcome,
                    // and only when current game info is present.
                    appGameViewModel?.curGameInfoLiveData?.value?.let {
                        val gameKey = it.gameKey
                        AnalyticsHelper.trackClickAddFriends(gameKey)
                    }

                    lifecycleScope.launch {
                        // Any non-success result is cast to Ret.Failure and its errorMessage is
                        // shown. On success the button is hidden so the same row cannot trigger
                        // another follow.
                        when(val ret =  viewModel.followAndUnFollow(uid, 1)) {
                            is Ret.Success -> {
                                val type = getFollowType(uid)
                                AnalyticsHelper.trackFollow(type, "其他")


                                ToastUtil.show(AppEnv.getString(R.string.Game_Followed))
                                followImage.gone()
                            }
                            else -> {
                                ToastUtil.show((ret as Ret.Failure<*>).errorMessage)
                            }
                        }
                    }
                }

                result_list.addView(itemView)
            }
        }
    }
}
