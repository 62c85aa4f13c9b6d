/*
 * Shows a ranked list of game settlement entries in a centered 320dp dialog. The dialog closes
 * after a ten-second countdown, when the close button is tapped, or when a started-game event with
 * a true value arrives. initViewAndData reads the activity-scoped AppGameViewModel, builds an
 * adapter with a single GameResultItem binder and submits the view model's betSettle entries. Each
 * row's follow button calls a listener owned by the dialog, which runs followAndUnFollow in the
 * lifecycle scope and hides that button on success. The dialog registers with the event bus in
 * onViewCreated and unregisters in onDestroyView.
 */
package com.tellalor.sudgame.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.display2.DensityUtil
import app.init.AppEnv
import app.log.Logger
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.basic.Ret
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.basicmgr.BilliardGameStartedEvent
import com.tellalor.sudgame.R
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.dravivo.multiadapter.extension.LinearLayoutManagerWrapper
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import toast.ToastUtil
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt

class RichGameResultDialog : BaseGameResultDialog() {
    private lateinit var result_list: RecyclerView
    private lateinit var closeBtn: TextView
    private var appGameViewModel: AppGameViewModel? = null
    /**
     * Seconds shown on the close button. It starts at 10 and the countdown loop lowers it once per
     * second, matching the repeat(10) count.
     */
    private var timeLeft = 10
    /**
     * Kept as a field so onDestroyView can drop it. It must be assigned before the adapter is
     * built, because GameResultItem receives it with !!.
     */
    private var followListener: ((Long, View) -> Unit)? = null

    companion object {
        const val TAG = "RichGameResultDialog"
    }

    override fun initVariable(argument: Bundle?) {
    }

    /**
     * Delivered on the main thread, so dismissing here is allowed. It is only received between the
     * register call in onViewCreated and the unregister call in onDestroyView. A false value
     * leaves the dialog open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onBilliardGameStartedEvent(event: BilliardGameStartedEvent) {
        if (event.value) {
            dismissAllowingStateLoss()
        }
    }

    override fun initViewAndData() {
        result_list = getRootView().findViewById(R.id.result_list)
        closeBtn = getRootView().findViewById(R.id.closeBtn)
        appGameViewModel = ViewModelHelper.getActivityModel(requireActivity(), AppGameViewModel::class.java)
        followListener = { uid, view ->
            lifecycleScope.launch {
                val ret = viewModel.followAndUnFollow(uid, 1)
                when (ret) {
                    is Ret.Success -> {
                        AnalyticsHelper.trackFollow(getFollowType(uid), "其他")
                        ToastUtil.show(AppEnv.getString(R.string.Game_Followed))
                        // Hides only the tapped button. When the row is bound again, checkFollow
                        // decides its visibility anew.
                        view.gone()
                    }
                    else -> {
                        ToastUtil.show((ret as Ret.Failure<*>).errorMessage)
                    }
                }
            }
        }
        result_list.layoutManager = LinearLayoutManagerWrapper(requireActivity(), RecyclerView.VERTICAL, false)
        val adapter = MultipleViewTypeAdapter.Builder()
                .ofFragment(this)
                .addItemViewBinder(GameResultItem(followListener!!).apply { gameViewModel = appGameViewModel })
                .build()
        result_list.adapter = adapter
        // If the view model or gameResultEvent is null, nothing is submitted and the list stays
        // empty.
        appGameViewModel?.gameResultEvent?.apply {
            adapter.submitList(betSettle.toList())
        }
        closeBtn.setOnClickListener { dismissAllowingStateLoss() }
        // Count down ten seconds, then close the dialog
        lifecycleScope.launch {
            // Trace: after 1 s, timeLeft is 9 and the label reads "Closure 9". After 10 s it
            // reaches 0, dismiss is requested and the label is still set to 0. Until the first
            // tick, the label keeps its layout text. The loop runs in lifecycleScope, so it stops
            // when that lifecycle is destroyed.
            repeat(10) { _ ->
                delay(1000)
                timeLeft--
                if (timeLeft == 0) dismissAllowingStateLoss()
                closeBtn.text = getString(com.tellalor.sudgame.R.string.Closure) + " " + timeLeft
            }
        }
    }

    /**
     * Unregisters before super so no bus event reaches a fragment whose view is gone. Clearing the
     * listener drops the dialog's own reference to it.
     */
    override fun onDestroyView() {
        Logger.info(TAG, "onDestroyView")
        EventBus.unregister(this)
        followListener = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window is null when no dialog exists. The width is converted from 320dp to pixels,
        // and the transparent drawable lets the layout's own background show.
        dialog?.window?.let { window ->
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            lp.width = DensityUtil.dpToPx(320f)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setBackgroundDrawable(resources.getDrawable(com.dravivo.common.R.drawable.transparent_bg))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.register(this)
    }

    override fun getLayout(): Int = R.layout.rich_game_result_layout

    class GameResultItem(val listener: (uid: Long, view: View) -> Unit) :
        ItemViewBinder<JmRoomExt.BroadcastSudGameSettleEvent.BetSettleItem, ViewHolder>() {
        private val ITEM_ID = R.layout.rich_game_result_item_layout

        var gameViewModel: AppGameViewModel? = null
        /**
         * Rows are matched by playerId, so two entries with the same player count as the same item
         * when the list is diffed.
         */
        override fun areItemsTheSame(oldItem: JmRoomExt.BroadcastSudGameSettleEvent.BetSettleItem, newItem: JmRoomExt.BroadcastSudGameSettleEvent.BetSettleItem): Boolean = oldItem.playerId == newItem.playerId

        override fun onBindViewHolder(holder: ViewHolder, data: JmRoomExt.BroadcastSudGameSettleEvent.BetSettleItem, position: Int) {
            // Holders are recycled, so the rank text and winner icon are reset first. Otherwise a
            // row reused from rank 1 would keep the winner icon.
            holder.rank.text = ""
            holder.winnerIcon.gone()
            // Ranks 1 to 3 show an image background with no text. Any other rank, for example 4,
            // clears the background and shows "4".
            when (data.ranking) {
                1 -> {
                    holder.winnerIcon.visable()
                    holder.rank.setBackgroundResource(R.mipmap.rich_game_rank1_icon)
                }
                2 -> {
                    holder.rank.setBackgroundResource(R.mipmap.rich_game_rank2_icon)
                }
                3 -> {
                    holder.rank.setBackgroundResource(R.mipmap.rich_game_rank3_icon)
                }
                else -> {
                    holder.rank.background = null
                    holder.rank.text = data.ranking.toString()
                }
            }
            val role = data.ext["role"]
            GlideLoader.load(holder.pieceIcon, JMPathData.getOssCdnUrl(role))
            GlideLoader.loadCircleAvatar(holder.header, JMPathData.getHeadImgUrl(data.icon), com.dravivo.common.R.mipmap.skin_ic_default_round_dark_head)
            holder.name.text = data.nickname
            // The score is divided by 1000 and shown with two decimals, for example 12345 becomes
            // "+12.35M". String.format uses the default locale for the decimal separator.
            holder.score.text = "+${String.format("%.2f", (data.score / 1000f))}M"
            // Both branches are needed because a recycled row may carry the other state.
            if (gameViewModel?.checkFollow(data.playerId) == true) holder.follow.gone()
            else holder.follow.visable()
            // The click handler is replaced on each bind, so it always refers to this row's data.
            // Analytics are recorded only when current game info exists; the listener then
            // receives the player id and the tapped view.
            holder.follow.setOnClickListener {
                gameViewModel?.curGameInfoLiveData?.value?.let { gameInfo ->
                    AnalyticsHelper.trackClickAddFriends(gameInfo.gameKey)
                }
                listener(data.playerId, it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            return ViewHolder(inflate(parent, ITEM_ID))
        }

        /**
         * Returns true for any item, so this binder handles every entry in the adapter.
         */
        override fun dataCouldBind(anyData: Any): Boolean = true

    }

    /**
     * Looks up each child view once when the holder is created, so binding does not search the
     * view tree again.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<JmRoomExt.BroadcastSudGameSettleEvent.BetSettleItem>(itemView) {
        val context: Context = itemView.context
        val header = itemView.findViewById<ImageView>(R.id.header)
        val rank = itemView.findViewById<TextView>(R.id.rank)
        val name = itemView.findViewById<TextView>(R.id.name)
        val score = itemView.findViewById<TextView>(R.id.score)
        val pieceIcon = itemView.findViewById<ImageView>(R.id.piece_icon)
        val winnerIcon = itemView.findViewById<ImageView>(R.id.winner_icon)
        val follow = itemView.findViewById<ImageView>(R.id.follow)

    }
}
