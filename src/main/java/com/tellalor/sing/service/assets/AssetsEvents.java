/*
 * Events that JMAssetsService dispatches: the latest gold count, the latest gift ticket count, and
 * an empty signal to refresh assets.
 */
package com.tellalor.sing.service.assets;

public class AssetsEvents {

    /**
     * Only GoldEvent subclasses the outer AssetsEvents class; the other two nested events do not.
     */
    public static class GoldEvent extends AssetsEvents {
        public int gold;

        public GoldEvent(int gold) {
            this.gold = gold;
        }

        public int getGold() {
            return gold;
        }

    }

    public static class GiftTicketEvent {
        public int giftTicket;

        public GiftTicketEvent(int giftTicket) {
            this.giftTicket = giftTicket;
        }

        public int getGiftTicket() {
            return giftTicket;
        }

    }

    public static class AssetsRefreshEvent {

    }


}
