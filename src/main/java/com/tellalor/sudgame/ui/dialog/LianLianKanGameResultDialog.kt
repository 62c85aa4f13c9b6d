/*
 * Shows a fixed-width centered dialog listing each player's settle entry from the activity-scoped
 * AppGameViewModel's game result event, with a follow button per row. initViewAndData wires
 * everything: it builds the follow callback, hands it and the view model to the GameResultItem
 * binder, submits the bet settle list, and starts a ten-second countdown that closes the dialog.
 * Each ViewHolder looks up the same view model again to read the game duration. The dialog listens
 * on EventBus only between onViewCreated and onDestroyView, and closes when a true BoolHolderEvent
 * arrives.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.init.AppEnv
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.basic.Ret
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.basicmgr.BoolHolderEvent
import com.tellalor.sing.util.TimeFormatUtils
import com.tellalor.sudgame.R
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.dravivo.multiadapter.extension.LinearLayoutManagerWrapper
import app.display2.DensityUtil
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmFriendExt
import pb.nano.JmRoomExt.BroadcastSudGameSettleEvent.BetSettleItem
import toast.ToastUtil

class LianLianKanGameResultDialog : BaseGameResultDialog() {

  companion object {
    const val TAG = "LianLianKanGameResultDialog"

    @JvmStatic
    fun newInstance(): LianLianKanGameResultDialog {
      return LianLianKanGameResultDialog()
    }
  }

  private lateinit var result_list: RecyclerView
  private lateinit var closeBtn: TextView
  /**
   * Seconds left before auto-close; the countdown lowers it once per second and shows it on the
   * close button.
   */
  private var timeLeft = 10
  /**
   * Set in initViewAndData before the adapter is built, since the binder unwraps it with !!;
   * cleared in onDestroyView.
   */
  private var followListener: ((Long, View) -> Unit)? = null

  private var appGameViewModel: AppGameViewModel? = null

  override fun initVariable(bundle: Bundle?) {
  }

  override fun getLayout(): Int {
    return R.layout.dialog_lianliankan_game_result
  }

  override fun initViewAndData() {
    result_list = rootView.findViewById(R.id.result_list)
    closeBtn = rootView.findViewById(R.id.closeBtn)

    appGameViewModel = ViewModelHelper.getActivityModel(
        requireActivity(),
        AppGameViewModel::class.java
    )

    // Runs the follow request in a coroutine; on success it tracks the follow, shows a toast and
    // hides the view that was clicked, so a followed player's button disappears.
    followListener = { uid, _view ->
      lifecycleScope.launch {
        val data = viewModel.followAndUnFollow(uid, 1)
        if (data !is Ret.Success) {
          // Any result that is not Success is cast to Failure and its error message shown.
          ToastUtil.show((data as Ret.Failure<JmFriendExt.JmFriendOperRes>).errorMessage)
        } else {
          AnalyticsHelper.trackFollow(
              getFollowType(uid),
              "其他"
          )
          ToastUtil.show(AppEnv.getString(R.string.Game_Followed))
          _view.gone()
        }
      }
    }

    result_list.layoutManager = LinearLayoutManagerWrapper(requireActivity(), LinearLayoutManager.VERTICAL, false)
    val adapter = MultipleViewTypeAdapter.Builder()
        .ofFragment(this)
        .addItemViewBinder(
            GameResultItem(
                listener = followListener!!
            ).also {
              it.gameViewModel = appGameViewModel
            })
        .build()
    result_list.adapter = adapter

    // If the view model, the result event or its betSettle is null, nothing is submitted and the
    // list stays empty.
    appGameViewModel?.getGameResultEvent()?.betSettle?.toList()?.let {
      adapter.submitList(it)
    }
    closeBtn.setOnClickListener {
      dismissAllowingStateLoss()
    }
    // Count down once per second for ten seconds, then close the dialog
    lifecycleScope.launch {
      // Trace: after 1 s timeLeft is 9 and the label ends in 9; on the tenth tick it reaches 0,
      // dismiss is called, and the label is still set to end in 0 in that same pass.
      repeat(10) {
        delay(1000)
        timeLeft--
        if (timeLeft == 0) {
          dismissAllowingStateLoss()
        }
        closeBtn.text = getString(R.string.Closure) + " $timeLeft"
      }
    }
  }

  /**
   * Delivered on the main thread, so the dismiss call runs where fragment transactions are
   * allowed.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onBilliardGameStartedEvent(event: BoolHolderEvent) {
    if (event.value) {
      dismissAllowingStateLoss()
    }
  }

  override fun onDestroyView() {
    Logger.info(TAG, "onDestroyView")
    EventBus.unregister(this)
    followListener = null
    super.onDestroyView()
  }

  override fun onStart() {
    super.onStart()
    // Centers the window at 298 dp wide with wrap-content height, over a transparent background
    // drawable.
    dialog?.window?.let { window ->
      val layout = window.attributes
      layout.gravity = Gravity.CENTER
      layout.width = DensityUtil.dpToPx(298f)
      layout.height = WindowManager.LayoutParams.WRAP_CONTENT
      window.setBackgroundDrawable(resources.getDrawable(com.dravivo.common.R.drawable.transparent_bg))
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    EventBus.register(this)
  }

  /**
   * Binds one BetSettleItem row; the listener receives the row's playerId and the clicked follow
   * view.
   */
  class GameResultItem(val listener: (Long, View) -> Unit) :
      ItemViewBinder<BetSettleItem, ViewHolder>() {
    private val ITEM_ID = R.layout.item_llk_game_result_list

    var gameViewModel: AppGameViewModel? = null

    override fun areItemsTheSame(
        oldItem: BetSettleItem,
        newItem: BetSettleItem
    ): Boolean {
      // Rows count as the same item when their playerId matches.
      return oldItem.playerId == newItem.playerId
    }

    /**
     * Accepts every data object, so this binder handles all rows in the adapter.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
      return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
      return ViewHolder(inflate(parent, ITEM_ID))
    }

    override fun onBindViewHolder(holder: ViewHolder, data: BetSettleItem, position: Int) {
      // Only rankings 1 to 6 set a badge; any other value sets no image.
      when (data.ranking) {
        1 -> holder.rankIV.setImageResource(R.mipmap.ic_llk_game_ranked_01)
        2 -> holder.rankIV.setImageResource(R.mipmap.ic_llk_game_ranked_02)
        3 -> holder.rankIV.setImageResource(R.mipmap.ic_llk_game_ranked_03)
        4 -> holder.rankIV.setImageResource(R.mipmap.ic_llk_game_ranked_04)
        5 -> holder.rankIV.setImageResource(R.mipmap.ic_llk_game_ranked_05)
        6 -> holder.rankIV.setImageResource(R.mipmap.ic_llk_game_ranked_06)
      }
      GlideLoader.loadCircleAvatar(
          holder.headerIV,
          JMPathData.getHeadImgUrl(data.icon),
          com.dravivo.common.R.mipmap.skin_ic_default_round_dark_head
      )
      holder.nameTV.text = data.nickname
      // Falls back to 0 when there is no result event, which hides the time. Example: with a
      // duration of 95, row 0 shows the formatted time and every other row hides it; the text is
      // set either way.
      val duration = holder.appGameViewModel.getGameResultEvent()?.gameDuration ?: 0
      holder.timeTV.visibility = if (position!=0||duration <= 0) {
        View.GONE
      } else {
        View.VISIBLE
      }
      holder.timeTV.text = TimeFormatUtils.formatDurationHms(duration.toLong())

      holder.scoreTV.text = data.score.toString()

      // A null view model makes the check false, so the button is shown.
      if (gameViewModel?.checkFollow(data.playerId) == true) {
        holder.follow.gone()
      } else {
        holder.follow.visable()
      }

      // Tracks the add-friend click with the current game's key when game info is present, then
      // hands the playerId and button to the listener.
      holder.follow.setOnClickListener {
        gameViewModel?.getCurGameInfoLiveData()?.value?.let { gameInfo ->
          AnalyticsHelper.trackClickAddFriends(gameInfo.gameKey)
        }
        listener.invoke(data.playerId, it)
      }
    }
  }

  /**
   * Finds the row's child views once, and gets the activity-scoped AppGameViewModel from the item
   * view's context.
   */
  class ViewHolder(itemView: View) : ItemViewHolder<BetSettleItem>(itemView) {
    val context: Context = itemView.context
    val appGameViewModel: AppGameViewModel =
        ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)

    val headerIV: ImageView = itemView.findViewById(R.id.header)
    val rankIV: ImageView = itemView.findViewById(R.id.iv_rank)
    val nameTV: TextView = itemView.findViewById(R.id.tv_name)
    val scoreTV: TextView = itemView.findViewById(R.id.score)
    val timeTV: TextView = itemView.findViewById(R.id.tv_time)
    val follow: ImageView = itemView.findViewById(R.id.follow)

  }

}
