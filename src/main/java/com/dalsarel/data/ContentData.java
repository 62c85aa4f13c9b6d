package com.dalsarel.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Matches two URI shapes under one authority: "person" for the collection and "person/#" for a
 * single numeric id.
 */
public class ContentData extends ContentProvider {
    private static final int CODE_NOPARAM = 1;
    private static final int CODE_PARAM = 2;
    /**
     * URIs that were never registered match as NO_MATCH and fall to the default branches, which
     * throw.
     */
    private static final UriMatcher MATCHER = new UriMatcher(
            UriMatcher.NO_MATCH);

    static {
        // authority, path; # matches a numeric id
        MATCHER.addURI("cn.xyCompany.providers.personProvider",
                "person", CODE_NOPARAM);
        MATCHER.addURI("cn.xyCompany.providers.personProvider",
                "person/#", CODE_PARAM);
    }

    private SqlDatabase dbHelper;

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    @Nullable
    public Uri insert(Uri p1, ContentValues p2) {
        // Only the collection URI is accepted here. An id URI such as "person/5" throws.
        switch (MATCHER.match(p1)) {
            case CODE_NOPARAM:
                break;
            default:
                throw new IllegalArgumentException("this is unkown uri:" + p1);
        }
        return null;
    }

    @Override
    @Nullable
    public String getType(Uri p1) {
        // Follows the ContentResolver convention: "dir" types describe a collection and "item"
        // types describe a single row.
        String type_noParams = "vnd.android.cursor.dir/person";
        String type_param = "vnd.android.cursor.item/person";
        switch (MATCHER.match(p1)) {
            case CODE_NOPARAM:
                return type_noParams;
            case CODE_PARAM:
                return type_param;
            default:
                throw new IllegalArgumentException("this is unkown uri:" + p1);
        }
    }

    @Override
    public int delete(Uri p1, String p2, String[] p3) {
        MATCHER.match(p1);
        throw new IllegalArgumentException("this is unkown uri:" + p1);
    }


    @Override
    @Nullable
    public Cursor query(Uri p1, String[] p2, String p3, String[] p4, String p5) {
        MATCHER.match(p1);
        throw new IllegalArgumentException("this is unkown uri:" + p1);
    }

    @Override
    public int update(Uri p1, ContentValues p2, String p3, String[] p4) {
        MATCHER.match(p1);
        throw new IllegalArgumentException("this is unkown uri:" + p1);
    }

}
