package com.tellalor.sing.app.cache;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface GooglePurchaseHistoryDao {
    /**
     * A row with an existing purchase_token overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List<GooglePurchaseHistoryInfo> infos, @NotNull Continuation<? super Unit> continuation);

    @Delete
    @Nullable
    Object delete(@NotNull GooglePurchaseHistoryInfo[] infos, @NotNull Continuation<? super Unit> continuation);

    /**
     * Here user_id is an INTEGER column, so the id is a long, unlike the String used by the
     * payment-record DAO. Both the token-list condition and the user condition must hold for a row
     * to be deleted.
     */
    @Query("DELETE FROM t_google_purchase_history_info WHERE purchase_token IN (:tokens) AND user_id = :userId")
    @Nullable
    Object deleteByPurchaseToken(@NotNull String[] tokens, long userId, @NotNull Continuation<? super Unit> continuation);

    /**
     * Matches the stored row by its primary key, purchase_token. A token with no stored row
     * changes nothing.
     */
    @Update
    @Nullable
    Object update(@NotNull GooglePurchaseHistoryInfo info, @NotNull Continuation<? super Unit> continuation);

    /**
     * Results are ordered oldest purchase first and are not filtered by user.
     */
    @Query("SELECT * FROM t_google_purchase_history_info ORDER BY purchase_time")
    @Nullable
    Object getGooglePurchaseHistoryList(@NotNull Continuation<? super List<GooglePurchaseHistoryInfo>> continuation);
}
