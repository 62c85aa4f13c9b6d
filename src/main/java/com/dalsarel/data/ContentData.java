/*
 * Declares a ContentProvider that matches two URI shapes under one authority: the "person"
 * collection and "person/#" for a numeric id. getType answers both shapes. insert accepts only the
 * collection URI and returns null without storing anything. delete, query and update throw
 * IllegalArgumentException for every URI. onCreate returns false.
 */
package com.dalsarel.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

public class ContentData extends ContentProvider {
    private static final int CODE_NOPARAM = 1;
    private static final int CODE_PARAM = 2;
    /**
     * URIs that fit no registered pattern match as NO_MATCH and reach the default branches, which
     * throw.
     */
    private static final UriMatcher MATCHER = new UriMatcher(
            UriMatcher.NO_MATCH);

    static {
        // authority, path; # matches a numeric id
        MATCHER.addURI("cn.xyCompany.providers.personProvider",
                "person", CODE_NOPARAM);
        // "#" matches only a numeric segment. For example, person/5 gives CODE_PARAM, while
        // person/abc gives NO_MATCH.
        MATCHER.addURI("cn.xyCompany.providers.personProvider",
                "person/#", CODE_PARAM);
    }

    private SqlDatabase dbHelper;

    @Override
    public boolean onCreate() {
        // Returning false reports to the platform that the provider did not load successfully.
        return false;
    }

    @Override
    @Nullable
    public Uri insert(Uri uri, ContentValues values) {
        // Only the collection URI gets past this switch; person/5 falls to default and throws.
        switch (MATCHER.match(uri)) {
            case CODE_NOPARAM:
                break;
            default:
                throw new IllegalArgumentException("this is unkown uri:" + uri);
        }
        return null;
    }

    @Override
    @Nullable
    public String getType(Uri uri) {
        // The MIME type uses the dir form for the collection and the item form for a single row.
        String type_noParams = "vnd.android.cursor.dir/person";
        String type_param = "vnd.android.cursor.item/person";
        switch (MATCHER.match(uri)) {
            case CODE_NOPARAM:
                return type_noParams;
            case CODE_PARAM:
                return type_param;
            default:
                throw new IllegalArgumentException("this is unkown uri:" + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The match result is discarded, so every URI reaches the throw.
        MATCHER.match(uri);
        throw new IllegalArgumentException("this is unkown uri:" + uri);
    }


    @Override
    @Nullable
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MATCHER.match(uri);
        throw new IllegalArgumentException("this is unkown uri:" + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        MATCHER.match(uri);
        throw new IllegalArgumentException("this is unkown uri:" + uri);
    }

}
