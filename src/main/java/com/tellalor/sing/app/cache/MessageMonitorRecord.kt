package com.tellalor.sing.app.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 *@Description 消息返回数量监测的消息
 */
@Entity(tableName = "t_message_monitor_record")
class MessageMonitorRecord(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "user_id")
    var userId: Long = 0,
    @ColumnInfo(name = "receiver_id")
    var receiverId: Long = 0,
    @ColumnInfo(name = "room_id")
    var roomId: Long = 0,
    @ColumnInfo(name = "type")
    var type: Int = 0,
    @ColumnInfo(name = "send_time")
    var sendTime: Long = 0,
    @ColumnInfo(name = "message")
    var message: String = "",
) : Comparable<MessageMonitorRecord> {

    /**
     * Only receiverId is compared, so two records for the same receiver compare as 0 even when
     * their messages differ; as a plain class, equals stays reference-based.
     */
    override fun compareTo(other: MessageMonitorRecord): Int {
        return receiverId.compareTo(other.receiverId)
    }

    /**
     * Values for the type column; a record left at the default type of 0 matches neither.
     */
    companion object {
        /**
         * 私聊
         */
        const val TYPE_PRIVATE_CHAT = 1
        /**
         * 房间聊天
         */
        const val TYPE_ROOM_CHAT = 2
    }
}
