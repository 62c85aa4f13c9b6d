/*
 * Contract for building one picture from MultiImageData: drawing it onto a canvas, returning a
 * bitmap, or starting an asynchronous load.
 */
package com.tellalor.sing.app.im.ui.chat.gatherimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.jetbrains.annotations.Nullable;

public interface Synthesizer {
    void drawDrawable(@Nullable Canvas cavas, @Nullable MultiImageData data);

    @Nullable
    Bitmap synthesizeImageList(@Nullable MultiImageData data);

    boolean asyncLoadImageList(@Nullable MultiImageData data);
}
