/*
 * Shows the hourly ranking rules as a centred dialog listing rule texts that are built from the
 * activity-scoped hour-ranking view model. findView must run before setView, because setView
 * writes to the lateinit list it looks up. setView attaches the adapter first and then observes
 * the room's current-hour rank data. Each emission rebuilds four rule strings and submits them as
 * the list. onStart sizes the window, and the close button dismisses the dialog.
 */
package com.tellalor.sing.app.room.rank.fragment

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.display2.DensityUtil
import app.init.AppEnv
import com.dalvenix.core.ui.baseview.BaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.room.rank.viewholder.RoomHourRankingRulesHolder
import com.tellalor.sing.app.room.rank.viewmodel.HourRankingViewModel
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter

class RoomHourRankRulesDialog : BaseDialogFragment() {

    /**
     * Assigned only in findView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerView: RecyclerView
    private var closeBtn: ImageView? = null

    var mAdapter: MultipleViewTypeAdapter? = null

    private var mViewModel: HourRankingViewModel? = null

    override fun findView() {
        mRecyclerView = findViewById(R.id.mRecyclerView) as RecyclerView
        closeBtn = findViewById(R.id.closeBtn) as ImageView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes.apply {
                gravity = Gravity.CENTER
                // For example, a 1080 px wide screen gives (1080 * 0.8f).toInt() = 864 px.
                width = (DensityUtil.getScreenWidth() * 0.8f).toInt()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Removing this flag stops the content behind the dialog from being dimmed.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // The window background comes from getBackgroundDrawableResId, so the dialog's look is
            // set by its content layout.
            setBackgroundDrawable(resources.getDrawable(getBackgroundDrawableResId()))
        }
    }

    override fun setView() {
        mAdapter = MultipleViewTypeAdapter.Builder()
                .ofFragment(this)
                .addItemViewBinder(RoomHourRankingRulesHolder())
                .build()
        // The adapter is attached before the observer is registered, so the first submitted list
        // already has a RecyclerView to show it.
        mRecyclerView.adapter = mAdapter
        // The view model is scoped to the activity, so this dialog reads the same rank data as the
        // activity's other views. The observer below is tied to the dialog's lifecycle, not the
        // activity's.
        mViewModel = ViewModelHelper.getActivityModel(requireActivity(), HourRankingViewModel::class.java)
        // If no view model is returned, no observer is registered and the list stays empty.
        mViewModel?.let { vm ->
            vm.mRoomCurrentHourRankLiveData?.observe(this,
                    androidx.lifecycle.Observer {
                        // A new list is built on every emission and replaces the whole previous
                        // list, so items never pile up across updates.
                        val datas = ArrayList<String>()
                        // TextUtils.isEmpty is true for both null and "", so either case falls
                        // back to the four fixed rule texts.
                        if (TextUtils.isEmpty(it.rankRuleText)) {
                            datas.add(AppEnv.getString(R.string.RankRulesIntroduceOne))
                            datas.add(AppEnv.getString(R.string.RankRulesIntroduceTwo))
                            datas.add(AppEnv.getString(R.string.RankRulesIntroduceThree))
                            datas.add(AppEnv.getString(R.string.RankRulesIntroduceFour))
                        } else {
                            // String.replace swaps every literal "%s" for the rule text, not just
                            // the first one. The second and fourth items are the same in both
                            // branches.
                            datas.add(AppEnv.getString(R.string.RankRulesIntroduceOne2).replace("%s", it.rankRuleText))
                            datas.add(AppEnv.getString(R.string.RankRulesIntroduceTwo))
                            datas.add(AppEnv.getString(R.string.RankRulesIntroduceThree2).replace("%s", it.rankRuleText))
                            datas.add(AppEnv.getString(R.string.RankRulesIntroduceFour))
                        }
                        mAdapter?.submitList(datas)
                    })

        }
    }

    /**
     * Read in onStart each time the dialog starts.
     */
    private fun getBackgroundDrawableResId() = R.drawable.transparent_bg

    override fun getContentViewId() = R.layout.dialog_room_hour_rank_rules

    override fun initBefore() {

    }

    companion object {
        /**
         * The dialog takes no arguments, so a new instance carries no state until setView reads
         * the view model.
         */
        fun newInstance(): RoomHourRankRulesDialog = RoomHourRankRulesDialog()
    }

    override fun setListener() {
        closeBtn?.singleClick {
            // Unlike dismiss, this does not throw if the host's state has already been saved.
            dismissAllowingStateLoss()
        }
    }

}
