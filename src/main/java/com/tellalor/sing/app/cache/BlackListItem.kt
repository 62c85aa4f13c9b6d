package com.tellalor.sing.app.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One blocked user, saved for the local user myUserId.
 */
@Entity(tableName = "t_black_list")
data class BlackListItem(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Long = 0,
    @ColumnInfo(name = "name")
    var name: String? = "",
    @ColumnInfo(name = "avatar")
    var avatar: String? = "",
    @ColumnInfo(name = "my_user_id")
    var myUserId: Long = 0
)
