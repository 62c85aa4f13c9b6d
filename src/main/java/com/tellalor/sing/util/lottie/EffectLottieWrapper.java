/*
 * Mutable holder that bundles a nullable EffectionLottieItem, a nullable
 * JMLottieManager.LottieDataInfo and an int time. The constructor sets all three, and each can be
 * replaced through its setter. Nothing is checked or derived: each getter returns exactly what was
 * last stored, and null is accepted for both object fields.
 */
package com.tellalor.sing.util.lottie;

import org.jetbrains.annotations.Nullable;

public final class EffectLottieWrapper {
    @Nullable
    private EffectionLottieItem item;
    @Nullable
    private JMLottieManager.LottieDataInfo lottieDataInfo;
    private int time;

    public EffectLottieWrapper(@Nullable EffectionLottieItem item, @Nullable JMLottieManager.LottieDataInfo lottieDataInfo, int time) {
        this.item = item;
        this.lottieDataInfo = lottieDataInfo;
        this.time = time;
    }

    @Nullable
    public final EffectionLottieItem getItem() {
        return this.item;
    }

    @Nullable
    public final JMLottieManager.LottieDataInfo getLottieDataInfo() {
        return this.lottieDataInfo;
    }

    public final int getTime() {
        return this.time;
    }

    public final void setItem(@Nullable EffectionLottieItem item) {
        this.item = item;
    }

    public final void setLottieDataInfo(@Nullable JMLottieManager.LottieDataInfo lottieDataInfo) {
        this.lottieDataInfo = lottieDataInfo;
    }

    public final void setTime(int time) {
        this.time = time;
    }
}
