/*
 * Hosts a game view supplied by AppGameViewModel and turns the view model's LiveData updates into
 * UI actions. gotoSudGamePage creates the fragment, stores the room pattern on it and swaps it
 * into a container. When the view is created, onViewCreated finds the game container, gets the
 * view model from the host activity, requests game info and config, and then registers the
 * observers. The observers attach or clear the game view, show or empty a tools panel, open the
 * right result dialog and call login for each mode-info update. Pause, resume and view destruction
 * are passed on to the view model.
 */
package com.tellalor.sudgame.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.renvovia.base.BaseFragment
import com.tellalor.base.kt.visable
import com.tellalor.sudgame.R
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.sudgame.ui.dialog.BLTGameResultDialog
import com.tellalor.sudgame.ui.dialog.BilliardsResultDialogFragment
import com.tellalor.sudgame.ui.dialog.CarromGameResultDialog
import com.tellalor.sudgame.ui.dialog.EliminateGameResultDialog
import com.tellalor.sudgame.ui.dialog.LianLianKanGameResultDialog
import com.tellalor.sudgame.ui.dialog.LudoGameResultDialogFragment
import com.tellalor.sudgame.ui.dialog.RichGameResultDialog
import com.tellalor.sudgame.ui.widget.RichGameToolsPanelView
import com.tellalor.viewmodel.ViewModelHelper
import app.log.Logger
import kotlinx.coroutines.delay
import pb.nano.JmRoomExt

class SudGameFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated before initObserver registers the observers that read it; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var game_container: FrameLayout
    /**
     * Set only by gotoSudGamePage before the transaction commits. The default 0 matches none of
     * the when branches below, so with 0 the tools panel and the pattern-based result dialogs do
     * nothing.
     */
    private var mRoomPattern: Int = 0
    override fun getLayout(): Int {
       return R.layout.sudgame_root_layout;
    }

    override fun initVariable(bundle: Bundle?) {}

    /**
     * Null until onViewCreated; every use goes through ?., so calls made before then are skipped
     * silently.
     */
    private var appGameViewModel: AppGameViewModel? = null

    override fun initViewAndData() {}

    /**
     * Every observer is bound to viewLifecycleOwner, so each one stops at onDestroyView, and a new
     * set is registered each time onViewCreated runs.
     */
    private fun initObserver() {
        //第一步：监听SDK 演示 View
        appGameViewModel?.gameViewLiveData?.observe(viewLifecycleOwner, Observer {
            when (it) {
                // A null emission clears the container, so the screen shows no game view until a
                // non-null view arrives.
                null -> game_container.removeAllViews()
                else -> {
                    // 确保view没有父控件
                    (it.parent as? ViewGroup)?.removeView(it)
                    // Measured sizes can still be 0 here if the container has not been laid out
                    // yet.
                    Logger.info(TAG, "canvas width==${game_container.measuredWidth} height=${game_container.measuredHeight}")
                    game_container.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        })
        //第二步：监听游戏状态 : mGameStateChangedLiveData
        // GAME_RUNNING = 2; // 游戏已开始
        appGameViewModel?.gameStateChangedLiveData?.observe(viewLifecycleOwner, Observer { state ->
            when (mRoomPattern) {
                // rich man, lianliankan
                29, 28 -> {
                    // The panel is looked up in the activity's layout, not this fragment's view.
                    // For patterns 29 and 28 it is made visible on every state change, even when
                    // the change only empties it.
                    val mRichGameToolsPanelLayout = requireActivity().findViewById<FrameLayout>(R.id.rich_game_tools_panel)
                    mRichGameToolsPanelLayout.visable()
                    when (state) {
                        // On state 2 the panel is rebuilt with one fresh RichGameToolsPanelView,
                        // and clearing it first keeps it to one child. Any other state leaves it
                        // empty but still visible.
                        2 -> {
                            if (mRichGameToolsPanelLayout.childCount > 0) {
                                mRichGameToolsPanelLayout.removeAllViews()
                            }
                            mRichGameToolsPanelLayout.addView(RichGameToolsPanelView(requireContext()))
                        }
                        else -> {
                            mRichGameToolsPanelLayout.removeAllViews()
                        }
                    }
                }
            }

        })

        // keep the newest player change context
        appGameViewModel?.notifyPlayerStatusChangeLiveData?.observe(viewLifecycleOwner, { nowTmp ->
            if (nowTmp > nowPlayerChangeContext) {
                // Only a larger value replaces the stored one; for example, updates of 5 and then
                // 3 leave 5.
                nowPlayerChangeContext = nowTmp

            }
        })

        appGameViewModel?.showGameResultLiveData?.observe(viewLifecycleOwner, { mineType ->
            Logger.debug(TAG, "game Result observer:${mineType}")

            // 111 opens the ludo dialog whatever the room pattern is, 222 picks a dialog by
            // mRoomPattern, and any other value opens nothing.
            when (mineType) {
                // ludo
                111 -> {
                    val fragmentManager = requireActivity().supportFragmentManager
                    // Inside apply, this is the FragmentManager, so show gets the activity's
                    // manager, not childFragmentManager.
                    fragmentManager?.apply {
                        val resultFragment = LudoGameResultDialogFragment()
                        resultFragment.show(this, "GameResultDialogFragment")
                    }


                }
                // other games, chosen by room pattern
                222 -> {

                    when (mRoomPattern) {
                        // lianliankan
                        28 -> {
                            val fragmentManager = requireActivity().supportFragmentManager

                            fragmentManager?.apply {
                                LianLianKanGameResultDialog.newInstance()
                                    .show(this, "LianLianKanGameResultDialog")
                            }
                        }
                        // elimination
                        27 -> {
                            val fragmentManager = requireActivity().supportFragmentManager

                            fragmentManager?.apply {
                                EliminateGameResultDialog()
                                    .show(this, "EliminateGameResultDialog")
                            }

                        }
                        // rich man
                        29 -> {
                            val fragmentManager = requireActivity().supportFragmentManager

                            fragmentManager?.apply {
                                RichGameResultDialog()
                                    .show(this, "RichGameResultDialog")
                            }
                        }
                        // blt
                        30 -> {
                            val fragmentManager = requireActivity().supportFragmentManager
                            fragmentManager?.apply {
                                // The BLT result appears 4000 ms after the event and the carrom
                                // result after 2000 ms, or when the page is resumed if it is away
                                // then; a page whose view is destroyed first shows neither. The
                                // other results open at once.
                                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                                    delay(4000)
                                    // Inside the coroutine, a bare this would be the
                                    // CoroutineScope, so this@apply is needed to reach the
                                    // FragmentManager captured above.
                                    BLTGameResultDialog()
                                            .show(this@apply, "CarromGameResultDialog")
                                }
                            }
                        }
                        // carrom
                        31 -> {
                            val fragmentManager = requireActivity().supportFragmentManager
                            fragmentManager?.apply {
                                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                                    delay(2000)
                                    CarromGameResultDialog()
                                            .show(this@apply, "CarromGameResultDialog")
                                }
                            }
                        }
                        // billiards
                        26 -> {
                            val fragmentManager = requireActivity().supportFragmentManager
                            fragmentManager?.apply {
                                BilliardsResultDialogFragment()
                                    .show(this, "BilliardsResultDialogFragment")
                            }
                        }
                    }
                }


            }


        })

        //ludo单人模式初始化
        appGameViewModel?.ludoGameModeInfoLiveData?.observe(viewLifecycleOwner, { info: JmRoomExt.SudLudoModelInfo? ->

            requireActivity().let {
                // A null info or a null mgId falls back to 0; for example, info == null gives
                // login(activity, 0L). The mode-info observers below use the same fallback.
                appGameViewModel?.login(it, info?.mgId?.toLong() ?: 0)
            }

        })

        //台球
        appGameViewModel?.billiardsModeInfoLiveData?.observe(viewLifecycleOwner, { info: JmRoomExt.SudBilliardsModelInfo? ->

            requireActivity().let {
                appGameViewModel?.login(it, info?.mgId?.toLong() ?: 0)
            }

        })

        //lianliankan
        appGameViewModel?.llkGameModeInfoLiveData?.observe(viewLifecycleOwner, { info: JmRoomExt.SudFoodConnectModelInfo? ->
            requireActivity().let {
                appGameViewModel?.login(it, info?.mgId?.toLong() ?: 0)
            }

        })
        //RLY

        appGameViewModel?.richGameModeInfoLiveData?.observe(viewLifecycleOwner, { info: JmRoomExt.SudMonopolyModelInfo? ->
            requireActivity().let {
                appGameViewModel?.login(it, info?.mgId?.toLong() ?: 0)
            }

        })

        //CARROM
        appGameViewModel?.carromModelInfoLiveData?.observe(viewLifecycleOwner, { info: JmRoomExt.SudCarromModelInfo? ->
            requireActivity().let {
                appGameViewModel?.login(it, info?.mgId?.toLong() ?: 0)
            }

        })
        //Blt
        appGameViewModel?.bltModelInfoLiveData?.observe(viewLifecycleOwner, { info: JmRoomExt.SudBltModelInfo? ->
            requireActivity().let {
                appGameViewModel?.login(it, info?.mgId?.toLong() ?: 0)
            }

        })

    }

    /**
     * The removal is committed with commitAllowingStateLoss, so it still runs after the activity
     * has saved its state, but it may be missing if that saved state is restored later.
     */
    fun dissmissFragment(supportFragmentManager: FragmentManager) {
        Logger.info(TAG,"dissmissFragment")
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction?.remove(this)?.commitAllowingStateLoss()
    }

    // ========================================================================================
    //控制游戏状态
    // ========================================================================================
    override fun onDestroyView() {
        // The view model is notified on view destruction, not on fragment destruction. A fragment
        // that gets a new view later runs onViewCreated again, which requests info and config
        // again and registers the observers again.
        appGameViewModel?.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        // The view model is notified before the superclass call on both pause and resume.
        appGameViewModel?.onPause()
        super.onPause()
    }

    override fun onResume() {
        appGameViewModel?.onResume()
        super.onResume()
    }

    // ========================================================================================
    private var nowPlayerChangeContext = 0L

    companion object {
        val TAG = "SudGameFragment"
        /**
         * replace removes any fragment currently in containerId and adds the new one under TAG.
         * mRoomPattern is set on the instance before commit, so the pattern is in place before
         * onViewCreated can run.
         */
        fun gotoSudGamePage(
                fragmentManager: FragmentManager,
                containerId: Int,
                roomType: Int
        ): SudGameFragment {
            val newFragment = SudGameFragment().apply {
                this.mRoomPattern = roomType
            }
            fragmentManager.beginTransaction()
                    .replace(containerId, newFragment, TAG)
                    .commitAllowingStateLoss()
            return newFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // rootView comes from BaseFragment; game_container must be set here before initObserver,
        // whose game-view observer uses it.
        game_container = rootView.findViewById<FrameLayout>(R.id.game_container)
        appGameViewModel = ViewModelHelper.getActivityModel(requireActivity(), AppGameViewModel::class.java)
        // These requests run before the observers exist. LiveData hands its latest value to an
        // observer when it starts observing, so results that arrive in between are still
        // delivered.
        appGameViewModel?.getGameInfoReq()
        appGameViewModel?.getGameConfig()

        initObserver()

    }
}
