/*
 * Holds one integer zIndex, zero until set, with a plain getter and setter.
 */
package com.tellalor.sing.util.lottie.keepJson;

public final class EffectLottieJson {
    private int zIndex;

    public final int getZIndex() {
        return this.zIndex;
    }

    public final void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }
}
