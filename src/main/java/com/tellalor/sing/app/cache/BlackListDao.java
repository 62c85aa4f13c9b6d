/*
 * Reads and writes block-list entries in t_black_list. Each method is the compiled form of a
 * Kotlin suspend function: it takes a Continuation and returns Object.
 */
package com.tellalor.sing.app.cache;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface BlackListDao {
    /**
     * REPLACE means an entry whose id already exists overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List<BlackListItem> items, @NotNull Continuation<? super Unit> continuation);

    @Delete
    @Nullable
    Object delete(@NotNull BlackListItem[] items, @NotNull Continuation<? super Unit> continuation);

    /**
     * Removes a row only when both the entry id and the owning user id match. For example, id 9
     * owned by user 1 survives deleteById(9, 2).
     */
    @Query("DELETE FROM t_black_list WHERE id = :id and my_user_id = :userId")
    @Nullable
    Object deleteById(long id, long userId, @NotNull Continuation<? super Unit> continuation);

    /**
     * The caller supplies the whole SQL, so the filtering and ordering of the result depend
     * entirely on that query.
     */
    @RawQuery
    @Nullable
    Object getBlackListItems(@NotNull SupportSQLiteQuery query, @NotNull Continuation<? super List<BlackListItem>> continuation);

    /**
     * Returns rows for every my_user_id, not just one user, ordered by ascending id.
     */
    @Query("SELECT * FROM t_black_list ORDER BY id")
    @Nullable
    Object getBlackListItems(@NotNull Continuation<? super List<BlackListItem>> continuation);
}
