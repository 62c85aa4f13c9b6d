/*
 * Callback through which the gray gift wall screen receives loaded gifts.
 */
package app.gift.wall;

import java.util.List;

import pb.nano.JmGiftExt;

public interface GrayGiftView {
    void onGrayGiftsLoaded(List<JmGiftExt.JmGrayGift> grayGifts);
}
