/*
 * Shows a non-cancelable dialog where the player picks a Ludo game format, a piece count and
 * whether fun props are on, all held in one SudLudoModelInfo message. newInstance fills that
 * message, and it is saved as bytes across recreation and read back. Two grids list three formats
 * and the counts 2 and 4, with the current values preselected. Changes arrive as EventBus events
 * or as a props toggle, and each real change sends the whole message to the activity's
 * AppGameViewModel through selectGameModel. The dialog closes through its close button or when the
 * view model's game state becomes 1 or 2.
 */
package com.tellalor.sudgame.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.nano.MessageNano
import event.EventBus
import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sudgame.R
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.viewmodel.ViewModelHelper
import app.display2.DensityUtil
import app.init.AppEnv
import org.greenrobot.eventbus.Subscribe
import app.log.Logger
import pb.nano.JmRoomExt

class LudoGameModeDialog : BaseDialogFragment() {
    companion object {
        const val GAME_FORMAT_ITEM_PADDING = 6.5f
        const val CHESS_COUNT_ITEM_PADDING = 10.0f
        const val TAG = "LudoGameModeDialog"

        @JvmStatic
        fun newInstance(
                gameID: String,
                model: Int,
                chessNum: Int,
                hasItem: Boolean
        ): LudoGameModeDialog {
            val dialog = LudoGameModeDialog()
            dialog.setModelInfo(gameID, model, chessNum, hasItem)
            // Back press and outside taps cannot close it, so only the close button or the game
            // state observer dismisses it.
            dialog.isCancelable = false
            return dialog
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_ludo_game_mode
    }

    private lateinit var closeBtn: ImageView
    private lateinit var funPropsContainer: View
    private lateinit var funPropsTV: TextView
    private lateinit var gameFormatRV: RecyclerView
    private lateinit var chessCountRV: RecyclerView

    /**
     * Must be set by setModelInfo or restored from saved state before the views are set up;
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var mLudoGameModelInfo: JmRoomExt.SudLudoModelInfo
    private var appGameViewModel: AppGameViewModel? = null

    private val mLudoGameFormatAdapter by lazy { LudoGameFormatAdapter(R.layout.item_ludo_game_format_list) }
    private val mLudoGameChessCountAdapter by lazy { LudoGameChessCountAdapter(R.layout.item_ludo_game_chess_count_list) }

    /**
     * Any other state value leaves the dialog open.
     */
    private val gameStateChangedObserver = Observer<Int> {
        Logger.debug(TAG, "游戏状态变化")
        when (it) {
            1, 2 -> dismissAllowingStateLoss()
        }
    }

    private fun initRecyclerViews() {
        gameFormatRV.adapter = mLudoGameFormatAdapter
        val context = gameFormatRV.context
        gameFormatRV.layoutManager = GridLayoutManager(context, 3)
        gameFormatRV.addItemDecoration(
            JMGridSpacingItemDecoration(
                DensityUtil.dp2px(GAME_FORMAT_ITEM_PADDING)
                , DensityUtil.dp2px(GAME_FORMAT_ITEM_PADDING)
                , false
            )
        )

        chessCountRV.adapter = mLudoGameChessCountAdapter
        chessCountRV.layoutManager = GridLayoutManager(chessCountRV.context, 2)
        chessCountRV.addItemDecoration(
            JMGridSpacingItemDecoration(
                DensityUtil.dp2px(CHESS_COUNT_ITEM_PADDING)
                , DensityUtil.dp2px(CHESS_COUNT_ITEM_PADDING)
                , false
            )
        )

        val gameFormatTypeList = arrayListOf(
            LudoGameFormatBean(0, AppEnv.getString(R.string.Quick))
            , LudoGameFormatBean(1, AppEnv.getString(R.string.Classic))
            , LudoGameFormatBean(2, AppEnv.getString(R.string.Fight))
        )
        mLudoGameFormatAdapter.setNewInstance(gameFormatTypeList)
        val ludoChessCountList = arrayListOf(2, 4)
        mLudoGameChessCountAdapter.setNewInstance(ludoChessCountList)
        // An unknown value falls back to the first item: model 5 gives -1 from indexOfFirst, so
        // index 0 (Quick) is highlighted. The stored model stays 5 until a GameFormatChangedEvent
        // carries a different value.
        val selectedModelIndex = gameFormatTypeList.indexOfFirst { it.model.toInt() == mLudoGameModelInfo.model }.let { if (it < 0) 0 else it }
        // The same fallback applies here: a chessNum of 3 highlights 2, while
        // mLudoGameModelInfo.chessNum keeps 3.
        val selectedChessCountIndex =
            ludoChessCountList.indexOfFirst { it == mLudoGameModelInfo.chessNum }.let { if (it < 0) 0 else it }
        mLudoGameFormatAdapter.setSelected(selectedModelIndex)
        mLudoGameChessCountAdapter.setSelected(selectedChessCountIndex)
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        // A dialog the system builds again has no model info set: it is read back from its state.
        savedInstanceState?.getByteArray(TAG)?.let { mLudoGameModelInfo = JmRoomExt.SudLudoModelInfo.parseFrom(it) }
        appGameViewModel = ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)
        // Bound to this fragment's lifecycle and also removed explicitly in onDestroyView.
        appGameViewModel?.gameStateChangedLiveData?.observe(this, gameStateChangedObserver)
    }

    override fun initViewAndData() {
        closeBtn = rootView.findViewById(R.id.closeBtn)
        funPropsContainer = rootView.findViewById(R.id.funPropsContainer)
        funPropsTV = rootView.findViewById(R.id.funPropsTV)
        gameFormatRV = rootView.findViewById(R.id.gameFormatRV)
        chessCountRV = rootView.findViewById(R.id.chessCountRV)
        closeBtn.singleClick {
            dismissAllowingStateLoss()
        }
        funPropsContainer.singleClick {
            // Flips the stored flag first so that the redraw and the view model both see the new
            // value.
            mLudoGameModelInfo.hasItem = mLudoGameModelInfo.hasItem.not()
            setFunPropsState()
            appGameViewModel?.selectGameModel(mLudoGameModelInfo)
        }
        setFunPropsState()
        initRecyclerViews()
    }

    private fun setFunPropsState() {
        funPropsContainer.setBackgroundResource(if (mLudoGameModelInfo.hasItem) R.drawable.shape_funny_props_selected else R.drawable.shape_funny_props_unselected)
        if (mLudoGameModelInfo.hasItem) {
            funPropsContainer.setBackgroundResource(R.drawable.shape_funny_props_selected)
            funPropsTV.setTextColor(Color.parseColor("#ff5bc078"))
        } else {
            funPropsContainer.setBackgroundResource(R.drawable.shape_funny_props_unselected)
            funPropsTV.setTextColor(AppEnv.getColor(R.color.color_8a8a8a))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under TAG as the protobuf byte form, the same key initVariable reads it back
        // from.
        outState.putByteArray(TAG, MessageNano.toByteArray(mLudoGameModelInfo))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration is paired with unregister in onDestroyView, so events are handled only
        // while the view exists.
        EventBus.register(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.attributes.apply {
                // Width is 76.8% of the screen width, truncated: a 1080 px screen gives 829.44, so
                // 829 px.
                width = (DensityUtil.getScreenWidth() * 0.768f).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            it.setBackgroundDrawable(resources.getDrawable(backgroundDrawableResId))
        }
    }

    private val backgroundDrawableResId: Int
        get() = R.drawable.transparent_bg

    fun setModelInfo(gameID: String, model: Int, chessNum: Int, hasItem: Boolean) {
        mLudoGameModelInfo = JmRoomExt.SudLudoModelInfo().apply {
            // A gameID that is not a valid number, such as "abc", is stored as 0.
            this.mgId = gameID.toLongOrNull() ?: 0L
            this.model = model
            this.chessNum = chessNum
            this.hasItem = hasItem
        }
    }

    @Subscribe
    fun onChessCountChangedEvent(event: ChessCountChangedEvent) {
        // A repeated count that matches the stored one is ignored, so selectGameModel runs only on
        // a real change.
        if (mLudoGameModelInfo.chessNum != event.chessCount) {
            mLudoGameModelInfo.chessNum = event.chessCount
            appGameViewModel?.selectGameModel(mLudoGameModelInfo)
        }
    }

    @Subscribe
    fun onGameFormatChangedEvent(event: GameFormatChangedEvent) {
        // As with the piece count, only a different model updates the message and notifies the
        // view model.
        if (mLudoGameModelInfo.model != event.model) {
            mLudoGameModelInfo.model = event.model
            appGameViewModel?.selectGameModel(mLudoGameModelInfo)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        appGameViewModel?.gameStateChangedLiveData?.removeObserver(gameStateChangedObserver)
        EventBus.unregister(this)
    }

    /**
     * Carries a new format value, 0 by default, which matches the first entry of the format list.
     */
    class GameFormatChangedEvent(var model: Int = 0)
    /**
     * Carries a new piece count, 2 by default, which matches the first entry of the count list.
     */
    class ChessCountChangedEvent(var chessCount: Int = 2)
}
