// Stand-in for Matisse's MimeType (com.zhihu.android:matisse, JCenter only), written from its callers:
// the media types that can be picked, with their MIME strings.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    THREEGPP2("video/3gpp2"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    TS("video/mp2ts"),
    AVI("video/avi");

    final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
