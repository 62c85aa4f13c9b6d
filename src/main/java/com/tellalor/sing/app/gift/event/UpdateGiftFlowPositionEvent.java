package com.tellalor.sing.app.gift.event;

/**
 * The gift panel's height changed: the px from the screen bottom above which the gift flow must show.
 */
public class UpdateGiftFlowPositionEvent {
    private final int bottomOffset;

    public UpdateGiftFlowPositionEvent(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    public int getBottomOffset() {
        return bottomOffset;
    }
}
