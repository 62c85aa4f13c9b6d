/*
 * Stores payment records in t_google_pay_record_info, keyed by order_id. All methods are
 * suspend-style and resume with Unit or a list.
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
public interface GooglePayRechargeDao {
    /**
     * A record whose order_id already exists replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List<GooglePayRecordInfo> infos, @NotNull Continuation<? super Unit> continuation);

    @Delete
    @Nullable
    Object delete(@NotNull GooglePayRecordInfo[] infos, @NotNull Continuation<? super Unit> continuation);

    /**
     * Deletes only rows whose token is in the array and whose user_id matches. In this table
     * user_id is TEXT, so the id is passed as a String.
     */
    @Query("DELETE FROM t_google_pay_record_info WHERE purchase_token IN (:tokens) AND user_id = :userId")
    @Nullable
    Object deleteByPurchaseToken(@NotNull String[] tokens, @NotNull String userId,
                                 @NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM t_google_pay_record_info ORDER BY order_id")
    @Nullable
    Object getGooglePayRechargeList(@NotNull Continuation<? super List<GooglePayRecordInfo>> continuation);
}
