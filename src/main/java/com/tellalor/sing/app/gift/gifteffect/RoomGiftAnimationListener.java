package com.tellalor.sing.app.gift.gifteffect;

/**
 * Told when a gift animation view has finished playing (or failed and gave up), so the next gift
 * or the banner can go on.
 */
public interface RoomGiftAnimationListener {
    void onGiftAnimationEnd();
}
