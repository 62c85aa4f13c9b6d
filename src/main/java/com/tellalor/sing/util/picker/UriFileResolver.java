/*
 * Turns an Android Uri into a local file-system path. getPathFromUri chooses by scheme: a file URI
 * gives its own path, and a content URI goes to getPathFromContentUri. That method handles
 * document-provider URIs from external storage, downloads and media, either by building a path or
 * by querying MediaStore; any other content URI is resolved by querying its _data column.
 * queryDataColumn falls back to copyUriToFile when that column is null, which streams the content
 * through writeStreamToFile into a timestamp-named .jpg in the external cache dir. Any other
 * scheme, and caught failures, yield null.
 */
package com.tellalor.sing.util.picker;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UriFileResolver {
    /**
     * Returns null when input is null; otherwise copies the whole stream in 8 KB chunks into a
     * fresh temp file. It closes only the output stream, so the caller must close input.
     */
    public static File writeStreamToFile(Context context, InputStream input) throws IOException {
        File file = null;
        if (input != null) {
            byte[] buffer = new byte[8192];
            file = createTempImageFile(context);
            FileOutputStream output = new FileOutputStream(file);
            try {
                int read;
                while((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }

                output.flush();
            } finally {
                // Errors while closing are printed rather than thrown, so a copy that already
                // completed still returns its file.
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return file;
    }

    /**
     * Queries only the _data column and reads the first row. A missing column or any query error
     * is swallowed and leaves the result null, and the cursor is closed on every path.
     */
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = new String[]{"_data"};
        String result = null;
        Cursor cursor = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(projection[0]);
                result = cursor.getString(index);

                // No file path column value: copy the content into a local file instead
                if (result == null) {
                    result = copyUriToFile(context, uri);
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * The scheme match ignores case; any scheme other than content or file returns null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getPathFromContentUri(context, uri);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }

        return path;
    }

    /**
     * Needs an authority, or returns null without opening anything. Errors while opening or
     * copying are printed and leave path null, and the input stream is closed here after the copy.
     */
    public static String copyUriToFile(Context context, Uri uri) {
        String path = null;
        String authority = uri.getAuthority();
        if (authority != null) {
            InputStream is = null;
            try {
                is = context.getContentResolver().openInputStream(uri);
                File file = writeStreamToFile(context, is);
                path = file.getPath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        return path;
    }

    @SuppressLint({"NewApi"})
    public static String getPathFromContentUri(Context context, Uri uri) {
        String data = null;
        // Non-document URIs are resolved through the _data column for content, or by their own
        // path for file.
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                data = queryDataColumn(context, uri, null, null);
            } else if ("file".equals(uri.getScheme())) {
                data = uri.getPath();
            }
        } else {
            String docId;
            String type;
            String[] split;
            if (isExternalStorageDocument(uri)) {
                docId = DocumentsContract.getDocumentId(uri);
                // Ids are split at ":", so an id like "primary:DCIM/a.jpg" maps to the external
                // storage root plus "/DCIM/a.jpg"; any volume other than primary gives null.
                split = docId.split(":");
                type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    data = Environment.getExternalStorageDirectory() + "/" + split[1];
                }

                return data;
            }

            if (isDownloadsDocument(uri)) {
                docId = DocumentsContract.getDocumentId(uri);
                // The whole document id is parsed as a number and appended as the row id, so "42"
                // queries .../public_downloads/42.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                data = queryDataColumn(context, contentUri, null, null);
                return data;
            }

            if (isMediaDocument(uri)) {
                docId = DocumentsContract.getDocumentId(uri);
                // An id such as "image:17" selects the external images table filtered by _id=17;
                // video and audio map the same way, and any other type leaves contentUri null.
                split = docId.split(":");
                type = split[0];
                String selection = "_id=?";
                String[] selectionArgs = new String[]{split[1]};
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                data = queryDataColumn(context, contentUri, selection, selectionArgs);
                return data;
            }
        }

        return data;
    }

    /**
     * Only names the file, as the current time in millis plus .jpg in the app's external cache
     * dir; writeStreamToFile creates it when it opens an output stream.
     */
    public static File createTempImageFile(Context context) {
        File tempImageDir = context.getExternalCacheDir();
        String tempImageFileName = System.currentTimeMillis() + ".jpg";
        return new File(tempImageDir, tempImageFileName);
    }

    /**
     * These three checks compare the authority exactly, so case matters.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
