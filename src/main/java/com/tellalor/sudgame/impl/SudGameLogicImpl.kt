/*
 * Implements ISudGameLogicInterface by fetching, on every call, the AppGameViewModel that
 * ViewModelHelper.getActivityModel returns for the given Context, then reading or updating it.
 * Because of this, answers always reflect that shared model's current state, and nothing is cached
 * here. Both "when game loaded" setters write one JoinSwitchGameActionBean into the same
 * joinGameWhenGameLoadedLiveData on the UI thread and differ only in its type. The chair view and
 * mode pattern methods need no model and just build new objects from roomPattern.
 */
package com.tellalor.sudgame.impl

import android.content.Context
import app.room.background.RoomViewBasePattern
import com.tellalor.base.kt.runOnUi
import com.tellalor.sing.app.room.main.chair.userchair.IRoomModeChairView
import com.tellalor.sing.app.room.sudgame.ISudGameLogicInterface
import com.tellalor.sudgame.bean.JoinSwitchGameActionBean
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.sudgame.ui.pattern.RoomViewSudGameModePattern
import com.tellalor.sudgame.ui.widget.SudGameChairsView
import com.tellalor.viewmodel.ViewModelHelper
import app.log.Logger
import pb.nano.JmRoomExt

class SudGameLogicImpl : ISudGameLogicInterface {
    companion object {
        const val TAG = "SudGameLogicImpl"
    }

    override fun getCurGameId(context: Context): Long {
        val appGameViewModel = ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)
        return appGameViewModel.playingGameId
    }

    /**
     * Scans the current game info's props in order and returns the first one whose id equals
     * propId. It returns null when the LiveData holds no value, when props is null, or when no id
     * matches.
     */
    override fun getSudGameProp(context: Context, propId: String): JmRoomExt.SudGameProp? {
        val appGameViewModel = ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)
        val sudGameInfo = appGameViewModel.curGameInfoLiveData.getValue()
        sudGameInfo?.props?.forEach {
            if (it.id == propId) {
                return it
            }
        }
        return null
    }

    /**
     * Loading counts as playing, so the result is true if the model reports either loading or
     * playing. A null model gives false. The result is logged at debug level before it is
     * returned.
     */
    override fun isGamePlaying(context: Context): Boolean {
        val appGameViewModel = ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)
        return (appGameViewModel?.isGameLoading() == true || appGameViewModel?.isGamePlaying() == true).also {
            Logger.debug(TAG, "SudGameLogicImpl isGamePlaying = $it")
        }
    }

    override fun openGameSound(context: Context, isOpen: Boolean) {
        val appGameViewModel = ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)
        appGameViewModel.notifyOpenSound(isOpen)
    }

    /**
     * A null view model yields false instead of throwing. The answer is logged before it is
     * returned.
     */
    override fun playerIsIn(context: Context, playerId: Long): Boolean {
        val appGameViewModel = ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)
        return (appGameViewModel?.playerIsIn(playerId) ?: false).also {
            Logger.debug(TAG, "SudGameLogicImpl isPlayerInGame = $it")
        }
    }

    override fun getRoomModeChairView(context: Context, roomPattern: Int): IRoomModeChairView {
        return SudGameChairsView(context, roomPattern)
    }

    override fun getSudGameModePattern(roomPattern: Int): RoomViewBasePattern {
        return RoomViewSudGameModePattern(roomPattern)
    }

    /**
     * Runs on the UI thread through runOnUi. The bean already held in
     * joinGameWhenGameLoadedLiveData is reused and changed in place. If the model, the LiveData or
     * its value is null, a new JoinSwitchGameActionBean(-1) is made instead.
     */
    override fun setJoinGameWhenGameLoaded(context: Context, roomPattern: Int) {
        runOnUi {
            //设置游戏加载完成自动加入游戏
            val appGameViewModel = ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)
            Logger.debug(TAG, "appGameViewModel=$appGameViewModel")
            var switchGameActionBean = appGameViewModel?.joinGameWhenGameLoadedLiveData?.getValue()
            if (appGameViewModel == null || appGameViewModel.joinGameWhenGameLoadedLiveData == null || switchGameActionBean == null) {
                switchGameActionBean = JoinSwitchGameActionBean(-1)
            }
            // Type 1 marks a join. setSwitchGameWhenGameLoaded writes type 2 into the same
            // LiveData, so whichever setter runs last decides the pending action.
            switchGameActionBean.targetRoomPattern = roomPattern
            switchGameActionBean.type = 1
            // If the model or the LiveData is null, the bean built above is simply dropped and
            // nothing is posted.
            appGameViewModel?.joinGameWhenGameLoadedLiveData?.postValue(switchGameActionBean)
        }
    }

    override fun setSwitchGameWhenGameLoaded(context: Context, targetRoomPattern: Int) {
        runOnUi {
            //设置游戏加载完成自动切换游戏
            val appGameViewModel = ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)
            Logger.debug(TAG, "appGameViewModel=$appGameViewModel")
            // Uses the same LiveData and the same fallback to JoinSwitchGameActionBean(-1) as the
            // join setter.
            var switchGameActionBean = appGameViewModel?.joinGameWhenGameLoadedLiveData?.getValue()
            if (appGameViewModel == null || appGameViewModel.joinGameWhenGameLoadedLiveData == null || switchGameActionBean == null) {
                switchGameActionBean = JoinSwitchGameActionBean(-1)
            }
            switchGameActionBean.targetRoomPattern = targetRoomPattern
            // Type 2 marks a switch. The targetRoomPattern set above overwrites any target that an
            // earlier join left in the reused bean.
            switchGameActionBean.type = 2
            appGameViewModel?.joinGameWhenGameLoadedLiveData?.postValue(switchGameActionBean)
        }
    }
}
