/*
 * A mutable value object carrying a single VIP level number, read and replaced through its getter
 * and setter.
 */
package com.tellalor.sing.app.gift.ui.send;

public final class VipLevelNotAvailableEvent {
  private int vipLevel;

  public VipLevelNotAvailableEvent(int vipLevel) {
    this.vipLevel = vipLevel;
  }

  public final int getVipLevel() {
    return this.vipLevel;
  }

  public final void setVipLevel(int vipLevel) {
    this.vipLevel = vipLevel;
  }
}
