package com.tellalor.sing.app.gift.gifteffect;

/**
 * Shared state of the room's big gift effect: whether a big gift animation is showing now, and
 * whether the current one is shown under clear-screen. One instance for all players of the room.
 */
public class BigGiftStateManager {

    private static final BigGiftStateManager INSTANCE = new BigGiftStateManager();

    private volatile boolean showingBigGiftAnim = false;
    private volatile boolean currentShowClearScreen = false;

    private BigGiftStateManager() {
    }

    public static BigGiftStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowingBigGiftAnim() {
        return showingBigGiftAnim;
    }

    public void setShowingBigGiftAnim(boolean showing) {
        this.showingBigGiftAnim = showing;
    }

    public boolean isCurrentShowClearScreen() {
        return currentShowClearScreen;
    }

    public void setCurrentShowClearScreen(boolean clearScreen) {
        this.currentShowClearScreen = clearScreen;
    }

    /**
     * Back to the state of a room without any effect, when the room's gift effects are torn down.
     */
    public void reset() {
        showingBigGiftAnim = false;
        currentShowClearScreen = false;
    }
}
