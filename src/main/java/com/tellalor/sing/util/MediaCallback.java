/*
 * Receives a media pick: either one typed Uri, or an array of file paths.
 */
package com.tellalor.sing.util;

import android.net.Uri;

public interface MediaCallback {
    void onUriSelected(String type, Uri path);

    void onFilesSelected(String[] path);
}
