/*
 * Contract for a banner that loads media from a URL, starts and stops playback, and may be allowed
 * to autoplay.
 */
package com.tellalor.sing.app.user.ui.mewo.view.banner;

import org.jetbrains.annotations.NotNull;

public interface IJMBannerView {
    void loadMedia(@NotNull String url);

    void startPlay();

    void stopPlay();

    void setIsCanAutoPlay(boolean isCanAutoPlay);
}
