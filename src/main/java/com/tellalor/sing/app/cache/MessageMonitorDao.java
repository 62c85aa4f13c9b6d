/*
 * Records messages a user sent and counts repeats of the same text and type since a given time, in
 * three ways: distinct receivers, distinct rooms, or rows within one room. deleteByTime trims old
 * rows of one type. deleteAllByUserId clears one user's rows.
 */
package com.tellalor.sing.app.cache;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface MessageMonitorDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List<MessageMonitorRecord> records, @NotNull Continuation<? super Unit> continuation);

    /**
     * Counts distinct receivers of this exact text and type after timeAgo. For example, if the
     * same text went to receivers 5, 5 and 7, the result is 2.
     */
    @Query("SELECT COUNT(DISTINCT receiver_id) FROM t_message_monitor_record " +
            "WHERE send_time > :timeAgo AND type= :messageType AND message= :messageContent AND user_id= :userId")
    @Nullable
    Object getPrivateChatMessageCount(long timeAgo, long userId, @NotNull String messageContent, int messageType, @NotNull Continuation<? super Integer> continuation);

    /**
     * Counts every matching row in one room, so repeats count separately. Three identical sends
     * into room 3 give 3.
     */
    @Query("SELECT COUNT(*) FROM t_message_monitor_record " +
            "WHERE send_time > :timeAgo AND type= :messageType AND message= :messageContent AND room_id= :roomId AND user_id= :userId")
    @Nullable
    Object getSameRoomChatMessageCountWithinOneMin(long timeAgo, long roomId, long userId, @NotNull String messageContent, int messageType,
                                                  @NotNull Continuation<? super Integer> continuation);

    /**
     * Counts distinct rooms rather than rows. The same text sent twice in room 3 and once in room
     * 4 gives 2.
     */
    @Query("SELECT COUNT(DISTINCT room_id) FROM t_message_monitor_record " +
            "WHERE send_time > :timeAgo AND type= :messageType AND message= :messageContent AND user_id= :userId")
    @Nullable
    Object getRoomChatMessageCount(long timeAgo, long userId, @NotNull String messageContent, int messageType, @NotNull Continuation<? super Integer> continuation);

    /**
     * Deletes rows strictly older than timeAgo. A row whose send_time equals timeAgo is neither
     * deleted here nor counted by the strict "send_time >" queries above.
     */
    @Query("DELETE FROM t_message_monitor_record WHERE send_time < :timeAgo AND type= :messageType")
    @Nullable
    Object deleteByTime(long timeAgo, int messageType, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM t_message_monitor_record WHERE user_id= :userId")
    @Nullable
    Object deleteAllByUserId(long userId, @NotNull Continuation<? super Unit> continuation);

    @Delete
    @Nullable
    Object delete(@NotNull MessageMonitorRecord[] records, @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM t_message_monitor_record ORDER BY receiver_id")
    @Nullable
    Object getMessageMonitorRecordList(@NotNull Continuation<? super List<MessageMonitorRecord>> continuation);
}
