/*
 * Exposes the blacklist table through a content provider. onCreate builds the database and
 * blacklist DAO through BlackListModule, and it must run before query because query reads the
 * lateinit database field. Only the exact blacklist URI is served. query turns the caller's
 * selection and arguments into a raw SELECT on t_black_list. insert, delete and update match the
 * URI but write nothing and return null or 0.
 */
package com.tellalor.sing.app.cache.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri

import androidx.sqlite.db.SimpleSQLiteQuery

import com.renvovia.app.BaseApplication
import com.tellalor.sing.app.cache.AppDatabase
import com.tellalor.sing.app.cache.BlackListDao
import com.tellalor.sing.app.cache.di.BlackListModule

class AppContentProvider: ContentProvider(){
    companion object{
        const val PATH_BLACKLIST = "blacklist"

        const val AUTHORITY = "com.dravivo.living.provider"

        val APP_CONTENTPROVIDER_URI = Uri.parse("content://$AUTHORITY/$PATH_BLACKLIST")

        const val CODE_BLACKLIST = 100

        const val T_BLACKLIST = "t_black_list"

        private var mUriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(AUTHORITY, PATH_BLACKLIST, CODE_BLACKLIST)
        }
    }

    private lateinit var mBlackListDao: BlackListDao

    private lateinit var mAppDatabase: AppDatabase

    override fun onCreate(): Boolean {
        val blackListModule = BlackListModule()
        mAppDatabase = blackListModule.provideAppDatabase(BaseApplication.getApplication())
        mBlackListDao = blackListModule.provideBlackListDao(mAppDatabase)

        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // Any unmatched URI falls to the else branch and gets a null cursor.
        val code = mUriMatcher.match(uri)
        return when(code){
            CODE_BLACKLIST -> {
                // The cursor holds every column of the t_black_list rows matching the selection.
                val where = if (selection.isNullOrEmpty()) "" else " WHERE $selection"
                // Example: selection "x = ?" with args ["5"] runs SELECT * FROM t_black_list WHERE
                // x = ? and binds 5. A null or empty selection selects all rows.
                val query = SimpleSQLiteQuery("SELECT * FROM $T_BLACKLIST$where", selectionArgs)
                mAppDatabase.query(query)
            }
            else -> null
        }
    }

    /**
     * No MIME type is reported for any URI.
     */
    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val code = mUriMatcher.match(uri)
        return when(code){
            // Matched blacklist URIs store no row, so both branches return null.
            CODE_BLACKLIST -> {

                null
            }
            else -> null
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val code = mUriMatcher.match(uri)
        return when(code){
            // Reports zero deleted rows whatever the selection.
            CODE_BLACKLIST -> {

                0
            }
            else -> 0
        }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        val code = mUriMatcher.match(uri)
        return when(code){
            // Every URI reports zero updated rows.
            CODE_BLACKLIST -> {
                0
            }
            else -> 0
        }
    }


}
