/*
 * Shows the end-of-game result of a carrom match in a centered 300dp dialog that lists each
 * settled player, with winners first. During setup it reads the settle event from the
 * activity-scoped AppGameViewModel, orders it, and passes it to a RecyclerView adapter with a
 * single binder. Each row shows the avatar, the outcome, an optional gold score and a follow
 * button. Tapping follow launches a coroutine that sends a follow request and hides the button
 * when it succeeds. The dialog closes from the close button, after a ten-second countdown, or when
 * a true BoolHolder event arrives while it is registered on the EventBus between onViewCreated and
 * onDestroyView.
 */
package com.tellalor.sudgame.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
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
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.dravivo.multiadapter.extension.LinearLayoutManagerWrapper
import app.display2.DensityUtil
import app.init.AppEnv
import app.log.Logger
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import toast.ToastUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmFriendExt
import pb.nano.JmRoomExt

class CarromGameResultDialog:BaseGameResultDialog() {
    private lateinit var result_list:RecyclerView;
    private lateinit var closeBtn:TextView;
    private var appGameViewModel: AppGameViewModel?=null;
    private var followListener: ((Long, View) -> Unit)? = null
    /**
     * Seconds left before the dialog closes itself; the countdown in initViewAndData lowers it
     * once per second and shows it on the close button.
     */
    private var timeLeft = 10
    override fun getLayout() = R.layout.carrom_game_result_layout;
    override fun initVariable(arguments: Bundle?) {

    }

    /**
     * The size is set in onStart because the dialog window exists by then. The width is fixed at
     * 300dp, the height wraps its content, and the background is made transparent so the layout's
     * own shape shows.
     */
    override fun onStart() {
        super.onStart()
        val win = dialog?.window
        win?.also {
            val lp = win.attributes
            lp.gravity = Gravity.CENTER
            lp.width = DensityUtil.dp2px(300f)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            win.setBackgroundDrawable(resources.getDrawable(com.dravivo.common.R.drawable.transparent_bg))

        }
    }
    override fun initViewAndData() {
        result_list= rootView.findViewById(R.id.result_list);
        closeBtn= rootView.findViewById(R.id.closeBtn);
        appGameViewModel =
            ViewModelHelper.getActivityModel(requireActivity(), AppGameViewModel::class.java)
        // Takes a player id and the tapped view and calls followAndUnFollow with mode 1. On
        // success it logs analytics with that uid's follow type, shows a toast and hides the
        // tapped view. Any other result is read as a failure and its error message is shown as a
        // toast.
        followListener = { uid, v ->
            lifecycleScope.launch {
                val resp = viewModel.followAndUnFollow(uid, 1)
                if (resp is Ret.Success) {
                    val pokeEntry = getFollowType(uid)
                    AnalyticsHelper.trackFollow(pokeEntry, "其他")
                    ToastUtil.show(AppEnv.getString(com.tellalor.sudgame.R.string.Game_Followed))
                    v.gone()
                } else {
                    ToastUtil.show((resp as Ret.Failure<JmFriendExt.JmFriendOperRes>).errorMessage)
                }
            }
        }
        result_list.layoutManager =
            LinearLayoutManagerWrapper(
                requireActivity(),
                RecyclerView.VERTICAL,
                false
            )
        // The single binder's dataCouldBind returns true, so every submitted item is bound by
        // GameResultItem, which reads the mode and follow state from the activity view model.
        val typeAdapter =
            MultipleViewTypeAdapter.Builder().ofFragment(this@CarromGameResultDialog).addItemViewBinder(
                GameResultItem(followListener!!).apply { this.gameViewModel = this@CarromGameResultDialog.appGameViewModel }
            ).build();
        result_list.adapter = typeAdapter;

        // Nothing is submitted if the view model or its result event is null, so the list stays
        // empty.
        appGameViewModel?.gameResultEvent?.let { result ->
            val betSettle = result.betSettle
            //获胜的人排在列表前
            val betList= ArrayList<JmRoomExt.BroadcastSudGameSettleEvent.BetSettleItem>();
            // filter keeps the original order, so [A lose, B win, C win] becomes [B, C, A]. Items
            // whose isWin is neither 1 nor 2 are left out.
            val answers = betSettle.filter {
                it.isWin == 2
            }
            val losers = result.betSettle.filter {
                it.isWin == 1
            }
            betList.addAll(answers)
            betList.addAll(losers)
            typeAdapter.submitList(betList);
        }
        closeBtn.setOnClickListener {
            dismissAllowingStateLoss();
        }
        // Counts down on the close button and dismisses when it reaches zero
        lifecycleScope.launch {
            repeat(10){
                delay(1000)
                timeLeft--
                if(timeLeft==0){
                    dismissAllowingStateLoss()
                }
                closeBtn.text = getString(com.tellalor.sudgame.R.string.Closure) + " $timeLeft"
            }

        }
    }
    /**
     * Runs on the main thread. Only a true value closes the dialog; false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBilliardGameStartedEvent(event: BoolHolder) {
        if (event.value) {
            dismissAllowingStateLoss()
        }
    }
    /**
     * Unregisters from the EventBus to match the registration in onViewCreated, so events stop
     * reaching a destroyed view.
     */
    override fun onDestroyView() {
        Logger.info(TAG, "onDestroyView")
        EventBus.unregister(this)
        followListener = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.register(this)
    }

    /**
     * Binds one BetSettleItem to each row. When the follow icon is tapped, listener receives the
     * player's id and the follow view.
     */
    class GameResultItem(val listener:(Long,View)->Unit): ItemViewBinder<JmRoomExt.BroadcastSudGameSettleEvent.BetSettleItem, ViewHolder>() {
        private val ITEM_ID = R.layout.carrom_game_result_item_layout;
        var gameViewModel: AppGameViewModel?=null;
        override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
            val t= inflate(parent,ITEM_ID);
            return ViewHolder(t);
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            data: JmRoomExt.BroadcastSudGameSettleEvent.BetSettleItem,
            position: Int
        ) {
            // isWin 2 gets the winner styling and every other value gets the loser styling. Each
            // branch resets every field the other branch changes, so recycled rows show no stale
            // state.
            if (data.isWin == 2) {
                holder.winnerIcon.visable()
                holder.header.setBackgroundResource(R.drawable.carrom_game_win_result_avatar_bg)
                holder.result.text = AppEnv.getString(R.string.Victory)
                holder.result.setTextColor(Color.parseColor("#FFFCFF62"))
            } else {
                holder.winnerIcon.gone()
                holder.header.setBackgroundResource(R.drawable.carrom_game_fail_result_avatar_bg)
                holder.result.text = AppEnv.getString(R.string.Fail)
                holder.result.setTextColor(AppEnv.getColor(R.color.white))
            }
            GlideLoader.loadCircleAvatar(
                holder.header,
                JMPathData.getHeadImgUrl(data.icon),
                com.dravivo.common.R.mipmap.skin_ic_default_round_dark_head
            )
            holder.name.text = data.nickname
            // The gold score appears only when the current carrom mode is 1. A missing view model
            // or mode value hides it.
            if(gameViewModel?.carromModelInfoLiveData?.value?.model==1){
                holder.score.visable()
                holder.score.text = data.gold.toString()
            }else{
                holder.score.gone()
            }
            // The button is hidden for players who are already followed. A null view model makes
            // the comparison false, so the button is shown.
            if(gameViewModel?.checkFollow(data.playerId)==true){
                holder.follow.gone()
            }else{
                holder.follow.visable()
            }
            // The click is logged to analytics only when current game info is present, but the
            // listener runs either way.
            holder.follow.setOnClickListener {
                gameViewModel?.curGameInfoLiveData?.value?.run {
                    AnalyticsHelper.trackClickAddFriends(gameKey)
                }
                listener(data.playerId,it)
            }

        }

        /**
         * Rows are matched by playerId, so the diff treats an updated entry for the same player as
         * the same item.
         */
        override fun areItemsTheSame(
            oldItem: JmRoomExt.BroadcastSudGameSettleEvent.BetSettleItem,
            newItem: JmRoomExt.BroadcastSudGameSettleEvent.BetSettleItem
        ): Boolean {
            return oldItem.playerId == newItem.playerId
        }

        override fun dataCouldBind(anyData: Any): Boolean {
            return true
        }

    }
    /**
     * Finds the row views once per holder, so each bind only sets their contents.
     */
    class ViewHolder(itemView: View):
        ItemViewHolder<JmRoomExt.BroadcastSudGameSettleEvent.BetSettleItem>(itemView) {
        val context: Context = itemView.context
        val header: ImageView = itemView.findViewById(R.id.header);

        val name: TextView = itemView.findViewById(R.id.name);

        val result: TextView = itemView.findViewById(R.id.game_result);

        val score: TextView = itemView.findViewById(R.id.score);

        val winnerIcon: ImageView = itemView.findViewById(R.id.winner_icon);

        val follow: ImageView = itemView.findViewById(R.id.follow);
    }
    companion object {
        const val TAG = "CarromGameResultDialog"
    }
}
