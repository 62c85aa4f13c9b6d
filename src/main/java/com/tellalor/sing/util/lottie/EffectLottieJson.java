/*
 * Mutable holder for a single integer zIndex, zero until set.
 */
package com.tellalor.sing.util.lottie;

public final class EffectLottieJson {

  private int zIndex;

  public final int getZIndex() {
    return zIndex;
  }

  public final void setZIndex(int zIndex) {
    this.zIndex = zIndex;
  }

}
