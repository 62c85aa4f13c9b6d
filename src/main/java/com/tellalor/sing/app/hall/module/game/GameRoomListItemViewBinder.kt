/*
 * Binds game-room list entries (GameRoomListBean with type 0) into rows of a multi-type adapter.
 * Each row shows a mode label, a status line, the room title, a rounded background image and three
 * avatar slots. The three private helpers turn gameMode into the label text, background drawable
 * and text colour, and fall back to the mode 0 look for unknown values. areContentsTheSame decides
 * from a fixed set of room fields whether two items count as equal. A click records analytics for
 * the game and posts an OpenRoomAndJoinGameEvent carrying roomId and roomPattern to the EventBus.
 */
package com.tellalor.sing.app.hall.module.game

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.init.AppEnv
import app.display2.DensityUtil
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.module.game.bean.GameRoomListBean
import com.tellalor.sing.app.hall.module.game.event.OpenRoomAndJoinGameEvent
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import app.log.Logger
import event.EventBus

/**
 * 游戏房大厅-房间列表分页adapter
 */
class GameRoomListItemViewBinder : ItemViewBinder<GameRoomListBean, GameRoomListItemViewBinder.ViewHolder>() {

    /**
     * TAG labels the debug log written on every bind, and LAYOUT_RES_ID is the row layout inflated
     * for each new holder.
     */
    companion object {
        const val TAG = "GameRoomListItemViewBinder"
        val LAYOUT_RES_ID = R.layout.item_game_room_list
    }

    val layoutResId: Int
        get() {
            return LAYOUT_RES_ID
        }

    /**
     * Only beans whose type is 0 are claimed here; a GameRoomListBean with any other type value,
     * or any other class, is rejected.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        return anyData is GameRoomListBean && anyData.type == 0
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out GameRoomListBean> {
        return ViewHolder(inflate(parent, layoutResId))
    }

    /**
     * Players are compared only by count, so replacing one player with another while the count
     * stays the same still reports the contents as the same.
     */
    override fun areContentsTheSame(
        oldItem: GameRoomListBean,
        newItem: GameRoomListBean
    ): Boolean {
        return (oldItem.gameRoom.gameMode == newItem.gameRoom.gameMode &&
                oldItem.gameRoom.gameStatus == newItem.gameRoom.gameStatus &&
                oldItem.gameRoom.game == newItem.gameRoom.game &&
                oldItem.gameRoom.roomId == newItem.gameRoom.roomId &&
                oldItem.gameRoom.roomId == newItem.gameRoom.roomId &&
                oldItem.gameRoom.title == newItem.gameRoom.title &&
                oldItem.gameRoom.background == newItem.gameRoom.background &&
                oldItem.gameRoom.maxPlayerCount == newItem.gameRoom.maxPlayerCount &&
                oldItem.gameRoom.players.size == newItem.gameRoom.players.size)
    }

    /**
     * Rows are recycled, so every property that one branch below changes (padding, background,
     * image, visibility) is set again in the other branch before the row is shown.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: GameRoomListBean, position: Int) {
        Logger.debug(TAG, "onBindViewHolder")
        val gameRoom = item.gameRoom
        holder.gameRoomModeTV.text = this.getGameModeStr(gameRoom.gameMode)
        holder.gameRoomModeTV.setBackgroundResource(this.getGameModeBgResId(gameRoom.gameMode))
        holder.gameRoomModeTV.setTextColor(this.getGameModeTextColor(gameRoom.gameMode))
        // With status 0 the TeamingUp string gets "count/max" inserted, for example 2 players of 3
        // gives "2/3". Status 1 shows the in-game text, and any other status leaves whatever text
        // this view held before.
        if (gameRoom.gameStatus == 0) {
            holder.gameRoomStatusTV.text = AppEnv.getFormattedString(
                R.string.TeamingUp,
                "${gameRoom.players?.size ?: 0}/${gameRoom.maxPlayerCount}" // 多语言
            )
        } else if (gameRoom.gameStatus == 1) {
            holder.gameRoomStatusTV.text = AppEnv.getString(R.string.In_the_game) // 多语言
        }
        holder.gameRoomNameTV.text = gameRoom.title
        // The background path is turned into a full URL by JMPathData.getOssCdnUrl and drawn with
        // 9dp rounded corners.
        GlideLoader.loadRoundImage(
            holder.gameRoomIconIV,
            JMPathData.getOssCdnUrl(gameRoom.background),
            DensityUtil.dp2px(9f)
        )
        // A missing players list counts as zero, which takes the empty-room branch.
        val playerCount = gameRoom.players?.size ?: 0
        // In an empty room all three slots show placeholders with no padding and a transparent
        // background. The third slot gets the join placeholder instead of the plain one.
        if (playerCount == 0) {
            // 当前无人组队
            holder.gamePlayerAvatarIV1.setPaddingRelative(0, 0, 0, 0)
            holder.gamePlayerAvatarIV2.setPaddingRelative(0, 0, 0, 0)
            holder.gamePlayerAvatarIV3.setPaddingRelative(0, 0, 0, 0)
            holder.gamePlayerAvatarIV1.visibility = View.VISIBLE
            holder.gamePlayerAvatarIV2.visibility = View.VISIBLE
            holder.gamePlayerAvatarIV3.visibility = View.VISIBLE
            holder.gamePlayerAvatarIV1.setBackgroundResource(R.drawable.transparent_bg)
            holder.gamePlayerAvatarIV2.setBackgroundResource(R.drawable.transparent_bg)
            holder.gamePlayerAvatarIV3.setBackgroundResource(R.drawable.transparent_bg)
            holder.gamePlayerAvatarIV1.setImageResource(R.mipmap.ic_home_room_game_no_player)
            holder.gamePlayerAvatarIV2.setImageResource(R.mipmap.ic_home_room_game_no_player)
            holder.gamePlayerAvatarIV3.setImageResource(R.mipmap.ic_home_room_game_no_player_join)
        } else {
            // When there are players, every slot first gets 1dp padding and the avatar background,
            // and slots 2 and 3 get placeholders. The when below then overwrites the slots that
            // hold real players.
            val padding = DensityUtil.dp2px(1f)
            holder.gamePlayerAvatarIV1.setPaddingRelative(padding, padding, padding, padding)
            holder.gamePlayerAvatarIV2.setPaddingRelative(padding, padding, padding, padding)
            holder.gamePlayerAvatarIV3.setPaddingRelative(padding, padding, padding, padding)

            holder.gamePlayerAvatarIV1.setBackgroundResource(R.drawable.shape_home_game_room_player_avatar_bg)
            holder.gamePlayerAvatarIV2.setBackgroundResource(R.drawable.shape_home_game_room_player_avatar_bg)
            holder.gamePlayerAvatarIV3.setBackgroundResource(R.drawable.shape_home_game_room_player_avatar_bg)
            holder.gamePlayerAvatarIV2.setImageResource(R.mipmap.ic_home_room_game_no_player)
            holder.gamePlayerAvatarIV3.setImageResource(R.mipmap.ic_home_room_game_no_player_join)

            // With one player only slot 1 loads an avatar and slots 2 and 3 drop their padding, so
            // their placeholders fill the slot. With two players only slot 3 does. Any count of
            // three or more takes else, which shows only the first three players.
            when (playerCount) {
                1 -> {
                    // 一个人
                    GlideLoader.loadCircleAvatar(holder.gamePlayerAvatarIV1, JMPathData.getOssCdnUrl(gameRoom.players[0].icon))
                    holder.gamePlayerAvatarIV2.setPaddingRelative(0, 0, 0, 0)
                    holder.gamePlayerAvatarIV3.setPaddingRelative(0, 0, 0, 0)
                }

                2 -> {
                    // 两个人
                    GlideLoader.loadCircleAvatar(holder.gamePlayerAvatarIV1, JMPathData.getOssCdnUrl(gameRoom.players[0].icon))
                    GlideLoader.loadCircleAvatar(holder.gamePlayerAvatarIV2, JMPathData.getOssCdnUrl(gameRoom.players[1].icon))
                    holder.gamePlayerAvatarIV3.setPaddingRelative(0, 0, 0, 0)
                }

                else -> {
                    // 三人组队：
                    GlideLoader.loadCircleAvatar(holder.gamePlayerAvatarIV1, JMPathData.getOssCdnUrl(gameRoom.players[0].icon))
                    GlideLoader.loadCircleAvatar(holder.gamePlayerAvatarIV2, JMPathData.getOssCdnUrl(gameRoom.players[1].icon))
                    GlideLoader.loadCircleAvatar(holder.gamePlayerAvatarIV3, JMPathData.getOssCdnUrl(gameRoom.players[2].icon))

                }
            }
        }
        // 点击效果
        holder.itemContainer.singleClick(1500) {
            // The handler uses the gameRoom captured during this bind, so the event matches the
            // room the row showed when it was bound.
            val gameName = gameRoom.game
            AnalyticsHelper.trackClickGameRoomList(gameName)
            val openRoomAndJoinGameEvent = OpenRoomAndJoinGameEvent(
                gameRoom.roomId,
                gameRoom.roomPattern
            )
            // Analytics is tracked with the game name before the event is posted, and the event
            // carries only roomId and roomPattern.
            EventBus.post(openRoomAndJoinGameEvent)
        }
    }

    /**
     * Modes 0, 1 and 2 map to normal, competitive and quick labels, and any other value uses the
     * mode 0 label. All three helpers use the same mode keys, so a new mode has to be added to
     * each of them.
     */
    private fun getGameModeStr(gameMode: Int): String {
        return when (gameMode) {
            // 玩法模式 0: 普通 1:竞技 2:激情
            0 -> {
                AppEnv.getString(R.string.NormalMode)
            }

            1 -> {
                AppEnv.getString(R.string.CompetitiveMode)
            }

            2 -> {
                AppEnv.getString(R.string.QuickMode)
            }

            else -> {
                AppEnv.getString(R.string.NormalMode)
            }
        }
    }

    /**
     * Background drawable for the mode label, with the same fallback to mode 0 for unknown values.
     */
    private fun getGameModeBgResId(gameMode: Int): Int {
        return when (gameMode) {
            // 玩法模式 0: 普通 1:竞技 2:激情
            0 -> {
                R.drawable.shape_game_normal_mode
            }

            1 -> {
                R.drawable.shape_game_competitive_mode
            }

            2 -> {
                R.drawable.shape_game_fast_mode
            }

            else -> {
                R.drawable.shape_game_normal_mode
            }
        }
    }

    /**
     * Text colour for the mode label, resolved through AppEnv.getColor. An unknown mode gets the
     * mode 0 colour.
     */
    private fun getGameModeTextColor(gameMode: Int): Int {
        return when (gameMode) {
            // 玩法模式 0: 普通 1:竞技 2:激情
            0 -> {
                AppEnv.getColor(R.color.c_4ca9ff)
            }

            1 -> {
                AppEnv.getColor(R.color.c_ffb84c)
            }

            2 -> {
                AppEnv.getColor(R.color.c_2cc082)
            }

            else -> {
                AppEnv.getColor(R.color.c_4ca9ff)
            }
        }
    }

    /**
     * Each view is looked up once when the holder is created and reused on every later bind.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<GameRoomListBean>(itemView) {
        val itemContainer: View = itemView.findViewById(R.id.itemContainer)
        val gameRoomModeTV: TextView = itemView.findViewById(R.id.tv_game_mode)
        val gameRoomStatusTV: TextView = itemView.findViewById(R.id.tv_game_room_status)
        val gameRoomNameTV: TextView = itemView.findViewById(R.id.tv_game_room_name)
        val gameRoomIconIV: ImageView = itemView.findViewById(R.id.iv_game_icon)
        val gamePlayerAvatarIV1: ImageView = itemView.findViewById(R.id.iv_game_player_avatar1)
        val gamePlayerAvatarIV2: ImageView = itemView.findViewById(R.id.iv_game_player_avatar2)
        val gamePlayerAvatarIV3: ImageView = itemView.findViewById(R.id.iv_game_player_avatar3)

    }
}
