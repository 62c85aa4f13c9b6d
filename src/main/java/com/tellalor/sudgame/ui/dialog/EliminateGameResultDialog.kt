/*
 * Shows the settlement list for an elimination game in a fixed-size centered dialog that closes
 * itself after ten seconds. On setup it reads the settle event from an AppGameViewModel looked up
 * against the hosting activity, and hands each BetSettleItem to GameResultItem for display. A
 * follow tap in a row calls back into the dialog's listener, which runs the follow request in
 * lifecycleScope and hides the tapped button on success. EventBus registration in onViewCreated is
 * paired with unregistration in onDestroyView, and a true BoolHolder event closes the dialog
 * early.
 */
package com.tellalor.sudgame.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.basic.Ret
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.basicmgr.BoolHolder
import com.tellalor.sudgame.R
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R as CommonR
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.dravivo.multiadapter.extension.LinearLayoutManagerWrapper
import org.greenrobot.eventbus.Subscribe
import app.display2.DensityUtil
import event.EventBus
import toast.ToastUtil
import app.init.AppEnv
import app.log.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt.BroadcastSudGameSettleEvent.BetSettleItem

class EliminateGameResultDialog : BaseGameResultDialog() {

    /**
     * Seconds left before auto-close, decremented once per tick by the countdown in
     * initViewAndData.
     */
    private var timeLeft = 10
    private lateinit var result_list: RecyclerView
    private lateinit var closeBtn: TextView
    private var appGameViewModel: AppGameViewModel? = null
    /**
     * Kept as a nullable field so onDestroyView can drop it; the binder receives the lambda itself
     * when the adapter is built.
     */
    private var followListener: ((uid: Long, triggeredView: View) -> Unit)? = null

    companion object {
        const val TAG = "EliminateGameResultDialog"
    }

    override fun getLayout(): Int {
        return R.layout.eliminate_game_result_layout
    }

    override fun initVariable(bundle: Bundle?) {

    }

    override fun initViewAndData() {
        result_list = rootView.findViewById(R.id.result_list)
        closeBtn = rootView.findViewById(R.id.closeBtn)
        appGameViewModel = ViewModelHelper.getActivityModel(
            requireActivity(),
            AppGameViewModel::class.java
        )
        followListener = { uid: Long, triggeredView: View ->
            lifecycleScope.launch {
                // Runs inside lifecycleScope, so the request is cancelled if the dialog's
                // lifecycle ends first.
                val ret = viewModel.followAndUnFollow(uid, 1)
                when (ret) {
                    is Ret.Success -> {
                        AnalyticsHelper.trackFollow(getFollowType(uid), "其他")
                        ToastUtil.show(AppEnv.getString(R.string.Game_Followed))
                        // Hiding the button that was tapped keeps the same row from sending a
                        // second follow.
                        triggeredView.gone()
                    }
                    else -> {
                        ToastUtil.show((ret as Ret.Failure<*>).errorMessage)
                    }
                }
            }
        }
        val activity = requireActivity()
        result_list.layoutManager = LinearLayoutManagerWrapper(activity, LinearLayoutManager.VERTICAL, false)
        result_list.adapter = MultipleViewTypeAdapter.Builder()
            .ofFragment(this)
            .addItemViewBinder(
                GameResultItem(followListener!!).apply {
                    this.gameViewModel = appGameViewModel
                }
            )
            .build().apply {
                // With no settle event stored, the list is never submitted and the dialog shows an
                // empty list.
                appGameViewModel?.gameResultEvent?.let {
                    submitList(it.betSettle.toList())
                }
            }
        closeBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Counts down once per second on the close button and dismisses when it reaches zero
        lifecycleScope.launch {
            repeat(10) {
                delay(1000)
                // Trace: after the first second timeLeft is 9 and the button reads "Closure 9"; on
                // the tenth tick it hits 0, dismiss is requested, and the label is still set to 0.
                timeLeft--
                if (timeLeft == 0) {
                    dismissAllowingStateLoss()
                }
                closeBtn.text = getString(R.string.Closure) + " " + timeLeft
            }
        }
    }

    /**
     * Only delivered while registered, between onViewCreated and onDestroyView; a false value is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBilliardGameStartedEvent(event: BoolHolder) {
        if (event.value) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        Logger.info(TAG, "onDestroyView")
        // Balances the register call in onViewCreated so each created view is registered exactly
        // once.
        EventBus.unregister(this)
        followListener = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are applied in onStart because the dialog window exists by then.
        val dialog = dialog
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params?.gravity = Gravity.CENTER
            // Size is fixed at 325 by 344 dp, converted to pixels by DensityUtil.
            params?.width = DensityUtil.dp(325f)
            params?.height = DensityUtil.dp(344f)
            window.setBackgroundDrawable(resources.getDrawable(CommonR.drawable.transparent_bg))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.register(this)
    }

    /**
     * Binds one settlement row and forwards follow taps, with the player id and the tapped view,
     * to the listener supplied by the dialog.
     */
    class GameResultItem(val listener: ((uid: Long, triggeredView: View) -> Unit)) :
        ItemViewBinder<BetSettleItem, ViewHolder>() {
        override fun areItemsTheSame(
            oldItem: BetSettleItem, newItem: BetSettleItem
        ) = oldItem.playerId == newItem.playerId

        /**
         * Set by the dialog after construction; while null, every row shows its follow button and
         * taps send no click tracking.
         */
        var gameViewModel: AppGameViewModel? = null

        private val ITEM_ID: Int = R.layout.eliminate_game_result_item_layout

        /**
         * Accepts any data, so this binder handles every row in the adapter.
         */
        override fun dataCouldBind(anyData: Any): Boolean {
            return true
        }

        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            return ViewHolder(inflate(parent, ITEM_ID))
        }

        override fun onBindViewHolder(holder: ViewHolder, data: BetSettleItem, position: Int) {
            // Ranks 1 to 3 get their own background and hide the rank text; any other value, for
            // example 4, uses the shared background and shows "4".
            when (data.ranking) {
                1 -> {
                    holder.itemView.setBackgroundResource(R.mipmap.eliminate_game_item_bg_rank1)
                    holder.rank.gone()
                }

                2 -> {
                    holder.itemView.setBackgroundResource(R.mipmap.eliminate_game_item_bg_rank2)
                    holder.rank.gone()
                }

                3 -> {
                    holder.itemView.setBackgroundResource(R.mipmap.eliminate_game_item_bg_rank3)
                    holder.rank.gone()
                }

                else -> {
                    holder.itemView.setBackgroundResource(R.mipmap.eliminate_game_item_bg_rank_more)
                    holder.rank.visable()
                    holder.rank.text = data.ranking.toString()
                }
            }
            GlideLoader.loadCircleAvatar(holder.header, JMPathData.getHeadImgUrl(data.icon), CommonR.mipmap.skin_ic_default_round_dark_head)
            holder.name.text = data.nickname
            // Score gets a plus prefix, so 120 shows as "+120".
            holder.score.text = "+${data.score}"
            // Visibility is reset on every bind because recycled holders keep the previous row's
            // state.
            if (gameViewModel?.checkFollow(data.playerId) == true) {
                holder.follow.gone()
            } else {
                holder.follow.visable()
            }
            // The listener is reattached each bind so it captures this row's playerId.
            holder.follow.setOnClickListener {
                gameViewModel?.curGameInfoLiveData?.value?.let {
                    AnalyticsHelper.trackClickAddFriends(it.gameKey)
                }
                listener.invoke(data.playerId, it)
            }
        }
    }

    /**
     * Looks up the row's child views once when the holder is created, so binding only sets their
     * contents.
     */
    class ViewHolder(view: View) : ItemViewHolder<BetSettleItem>(view) {
        val context: Context = view.context
        val header: ImageView = view.findViewById(R.id.header)
        val rank: TextView = view.findViewById(R.id.rank)
        val name: TextView = view.findViewById(R.id.name)
        val score: TextView = view.findViewById(R.id.score)
        val follow: ImageView = view.findViewById(R.id.follow)
    }
}
