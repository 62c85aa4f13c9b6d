/*
 * Shows a full-screen, undimmed prop store dialog made of a list of game props and a detail panel
 * for the chosen prop. The activity-scoped game view model supplies the props and the game state,
 * and the fragment-scoped store view model builds the adapter and publishes the selected position
 * and prop detail. Game number 29 uses its own set of detail views, the MN ones, while every other
 * game uses the default set. Tapping the blank area first hides a visible detail panel and
 * dismisses the dialog only when no panel is showing. Any game state other than 2 dismisses the
 * dialog.
 */
package com.tellalor.sudgame.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sudgame.R
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.sudgame.viewmodel.SudGamePropStoreViewModel
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.dravivo.multiadapter.PayloadKey
import pb.nano.JmRoomExt

/**
 * 道具商店弹窗
 */
class SudGamePropStoreDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "SudGamePropStoreDialog"

        @JvmStatic
        fun newInstance(): SudGamePropStoreDialog {
            return SudGamePropStoreDialog()
        }
    }

    /**
     * Activity-scoped, so it is shared with the hosting game screen. While it is null, the
     * game-info and game-state observers are never registered, and detail updates and blank taps
     * return early.
     */
    private var mAppGameViewModel: AppGameViewModel? = null

    /**
     * Fragment-scoped, and created lazily on its first access in initViewAndData.
     */
    private val mPropStoreViewModel: SudGamePropStoreViewModel by lazy {
        ViewModelHelper.getFragmentModel(
            this,
            SudGamePropStoreViewModel::class.java
        )
    }

    private var mAdapter: MultipleViewTypeAdapter? = null

    private lateinit var mRecyclerView: RecyclerView

    private lateinit var mPropDetailMNContainer: View
    private lateinit var mPropDetailContainer: View

    private lateinit var mPropNameMNTV: TextView
    private lateinit var mPropDescMNTV: TextView
    private lateinit var mPropDetailMNIV: ImageView

    private lateinit var mPropNameTV: TextView
    private lateinit var mPropDescTV: TextView
    private lateinit var mPropDetailIV: ImageView

    private lateinit var viewBlank: View

    override fun getLayout(): Int {
        return R.layout.dialog_sud_game_prop_store
    }

    private fun findView() {
        mRecyclerView = rootView.findViewById(R.id.mRecyclerView)

        mPropDetailMNContainer = rootView.findViewById(R.id.mPropDetailMNContainer)
        mPropDetailContainer = rootView.findViewById(R.id.mPropDetailContainer)

        mPropNameMNTV = rootView.findViewById(R.id.mPropNameMNTV)
        mPropDescMNTV = rootView.findViewById(R.id.mPropDescMNTV)
        mPropDetailMNIV = rootView.findViewById(R.id.mPropDetailMNIV)

        mPropNameTV = rootView.findViewById(R.id.mPropNameTV)
        mPropDescTV = rootView.findViewById(R.id.mPropDescTV)
        mPropDetailIV = rootView.findViewById(R.id.mPropDetailIV)

        viewBlank = rootView.findViewById(R.id.viewBlank)
    }

    override fun initVariable(bundle: Bundle?) {
        mAppGameViewModel = ViewModelHelper.getActivityModel(
            context,
            AppGameViewModel::class.java
        )
    }

    override fun initViewAndData() {
        findView()

        // The adapter must exist before the observers below are registered. The list and selection
        // observers use mAdapter, and while it is null they drop their data or return early.
        mAdapter = mPropStoreViewModel.generateAdapter(this)
        mRecyclerView.adapter = mAdapter

        mAppGameViewModel?.curGameInfoLiveData?.observe(viewLifecycleOwner, mCurGameInfoObserver)
        mAppGameViewModel?.gameStateChangedLiveData?.observe(viewLifecycleOwner, Observer {
            when (it) {
                // State 2 keeps the dialog open. Dismissal allows state loss, so it also works
                // after the host has saved its state.
                2 -> {
                    // keep prop store dialog be attached
                }
                else -> {
                    dismissAllowingStateLoss()
                }
            }
        })
        mPropStoreViewModel.currSelectedItemPosLiveData?.observe(
            viewLifecycleOwner,
            mCurSelectedItemPosObserver
        )

        mPropStoreViewModel.propDetailLiveData?.observe(
            viewLifecycleOwner,
            mPropDetailInfoObserver
        )

        // Closing takes two steps. For example, in game 29 with the MN panel visible, the first
        // tap hides the panel (INVISIBLE keeps its layout space) and the second tap dismisses the
        // dialog.
        viewBlank.singleClick {
            val model = mAppGameViewModel ?: return@singleClick
            // game 29 uses the MN detail views
            when (model.gameNumber) {
                29 -> {
                    if (mPropDetailMNContainer.visibility == View.VISIBLE) {
                        mPropDetailMNContainer.visibility = View.INVISIBLE
                    } else {
                        dismissAllowingStateLoss()
                    }
                }
                else -> {
                    if (mPropDetailContainer.visibility == View.VISIBLE) {
                        mPropDetailContainer.visibility = View.INVISIBLE
                    } else {
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    private val mCurGameInfoObserver = Observer<JmRoomExt.SudGameInfoRes> {
        Logger.debug(TAG, "curGameInfoObserver")

        // A null props array is turned into an empty list by updatePropList.
        updatePropList(it.props)
    }

    private val mCurSelectedItemPosObserver = Observer<Int> { pos ->
        Logger.debug(TAG, "curSelectedItemObserver, pos=$pos")

        val adapter = mAdapter ?: return@Observer

        // Every row gets the UPDATE_SELECTED payload, not just the old and new rows. No previous
        // selection is kept here, so each row must refresh its own selected state.
        for (i in 0 until adapter.itemCount) {
            adapter.updatePositionChanged(i, PayloadKey.create("UPDATE_SELECTED"))
        }

        // Out-of-range positions, such as -1 or a stale index after the list shrank, are ignored.
        // With 3 items, pos 3 fails the range check, so nothing is shown and the list does not
        // scroll.
        if (adapter.itemCount > 0 && pos in 0 until adapter.itemCount) {
            val data = adapter.getItemData(pos)
            (data as? JmRoomExt.SudGameProp)?.let {
                updatePropDetailInfo(it)
            }
            mRecyclerView.scrollToPosition(pos)
        }
    }

    /**
     * Unlike the selection observer, this one also makes the matching detail container visible
     * before filling it.
     */
    private val mPropDetailInfoObserver = Observer<JmRoomExt.SudGameProp> {
        Logger.debug(TAG, "propDetailInfoObserver")

        mAppGameViewModel?.let { model ->
            if (model.gameNumber == 29) {
                mPropDetailMNContainer.visibility = View.VISIBLE
            } else {
                mPropDetailContainer.visibility = View.VISIBLE
            }
        }

        updatePropDetailInfo(it)
    }

    /**
     * Fills in content only and leaves visibility to the callers. The image comes from descBg,
     * resolved through JMPathData.getOssCdnUrl.
     */
    private fun updatePropDetailInfo(prop: JmRoomExt.SudGameProp) {
        val model = mAppGameViewModel ?: return
        when (model.gameNumber) {
            29 -> {
                mPropNameMNTV.text = prop.name
                mPropDescMNTV.text = prop.desc
                GlideLoader.loadImage(
                    mPropDetailMNIV,
                    JMPathData.getOssCdnUrl(prop.descBg)
                )
            }
            else -> {
                mPropNameTV.text = prop.name
                mPropDescTV.text = prop.desc
                GlideLoader.loadImage(
                    mPropDetailIV,
                    JMPathData.getOssCdnUrl(prop.descBg)
                )
            }
        }
    }

    private fun updatePropList(sudGameProps: Array<JmRoomExt.SudGameProp>?) {
        Logger.debug(TAG, "updatePropList, sudGameProps.size=" + (sudGameProps?.size ?: 0))

        // Copies the props into a fresh mutable list of Any. A null array submits an empty list,
        // which clears the store.
        val list = mutableListOf<Any>()
        sudGameProps?.let {
            for (prop in it) {
                list.add(prop)
            }
        }
        mAdapter?.submitList(list)
    }

    /**
     * Detaches the three stored observers from their LiveData before the view is destroyed.
     */
    override fun onDestroyView() {
        mAppGameViewModel?.curGameInfoLiveData?.removeObserver(mCurGameInfoObserver)
        mPropStoreViewModel.currSelectedItemPosLiveData?.removeObserver(mCurSelectedItemPosObserver)
        mPropStoreViewModel.propDetailLiveData?.removeObserver(mPropDetailInfoObserver)

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                // The dialog is full screen, with no dim and a transparent background, so the game
                // stays visible around the dialog content. This is done in onStart because the
                // dialog window exists by then.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.setBackgroundDrawable(resources.getDrawable(getBackgroundDrawableResId()))
            }
        }
    }

    private fun getBackgroundDrawableResId(): Int {
        return R.drawable.transparent_bg;
    }
}
