// Stand-in for Matisse (com.zhihu.android:matisse, JCenter only), written from its callers: the picker
// is the system's document picker (ACTION_GET_CONTENT for the chosen MIME types, several at once when
// more than one may be picked), started for a result; obtainResult/obtainPathResult read its answer.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        // mediaTypeExclusive is ignored in this stub, unlike Matisse, which uses it to decide
        // whether images and videos may be picked together.
        return new SelectionCreator(this, mimeTypes);
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    Context context() {
        return activity;
    }

    /**
     * A null intent gives an empty list in this stub, unlike Matisse, which reads the picked URIs
     * from a result extra of its own gallery.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** The files behind obtainResult's URIs (a content URI's _data column; a file URI's path). */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            if ("file".equals(uri.getScheme())) {
                paths.add(uri.getPath());
            } else {
                String path = null;
                Context context = android.app.ActivityThread.currentApplication();
                if (context != null) {
                    try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                        if (c != null && c.moveToFirst()) {
                            path = c.getString(0);
                        }
                    } catch (RuntimeException ignored) {
                    }
                }
                // A URI whose file can't be found comes back as the URI string rather than a path,
                // unlike Matisse, which returns the paths its own gallery picked.
                paths.add(path != null ? path : uri.toString());
            }
        }
        return paths;
    }

    public static final class SelectionCreator {
        private final Matisse matisse;
        private final Set<MimeType> mimeTypes;
        private int maxSelectable = 1;
        private boolean countable;
        private boolean showPreview = true;
        private int themeId;
        private ImageEngine imageEngine;

        SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
            this.matisse = matisse;
            this.mimeTypes = mimeTypes;
        }

        public SelectionCreator countable(boolean countable) {
            this.countable = countable;
            return this;
        }

        public SelectionCreator maxSelectable(int maxSelectable) {
            this.maxSelectable = maxSelectable;
            return this;
        }

        public SelectionCreator showPreview(boolean showPreview) {
            this.showPreview = showPreview;
            return this;
        }

        public SelectionCreator theme(int themeId) {
            this.themeId = themeId;
            return this;
        }

        public SelectionCreator imageEngine(ImageEngine imageEngine) {
            this.imageEngine = imageEngine;
            return this;
        }

        /**
         * countable, showPreview, theme and imageEngine go unused, and maxSelectable only decides
         * between one and several picks; Matisse's gallery shows numbered checks, previews, the
         * theme and the engine's thumbnails, and stops at maxSelectable.
         */
        public void forResult(int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType t : mimeTypes) {
                types[i++] = t.mimeTypeName;
            }
            intent.setType(types.length == 1 ? types[0] : "*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            matisse.startForResult(intent, requestCode);
        }
    }
}
