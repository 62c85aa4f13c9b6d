/*
 * Contract for a grid cell view: it hands out its Android View, loads one item, and takes
 * auto-play, scale, position and maximum-size settings. TYPE_IMAGE (0) and TYPE_VIDEO (1) are
 * repeated on a nested Companion singleton.
 */
package com.tellalor.sing.app.hall.module.community.view.nineGrid;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface IJMGridView {

    @NotNull
    static final Companion companion = Companion.$$INSTANCE;

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    @NotNull
    View provideView();

    void loadData(@NotNull Object item);

    void isCanAutoPlay(boolean isCanAutoPlay);

    void isSupportScale(boolean isSupportScale);

    void setPosition(int position);

    void setMaxSide(int maxWidth,int maxHeight);

    static final class Companion {

        /**
         * Constant reference to the image type.
         */
        public static final int TYPE_IMAGE = 0;
        /**
         * Constant reference to the video type.
         */
        public static final int TYPE_VIDEO = 1;

        public static final Companion $$INSTANCE = new Companion();

        private Companion() {}
    }
}
