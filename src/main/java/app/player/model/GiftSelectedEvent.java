package app.player.model;

import com.tellalor.sing.service.gift.data.JMGiftsBean;

/**
 * Posted by a gift page when a gift becomes the selected one there, either by a tap or as the
 * page's default pick.
 */
public class GiftSelectedEvent {

    /** The classify (gift page) id the gift was picked on. */
    private final int classify;
    private final JMGiftsBean gift;
    /** True when the user tapped the gift, false for a default pick made by the page. */
    private final boolean fromClick;

    public GiftSelectedEvent(int classify, JMGiftsBean gift, boolean fromClick) {
        this.classify = classify;
        this.gift = gift;
        this.fromClick = fromClick;
    }

    public int getClassify() {
        return classify;
    }

    /** The same as getClassify: the gift page the pick belongs to. */
    public int getPosition() {
        return classify;
    }

    public JMGiftsBean getGift() {
        return gift;
    }

    public boolean isFromClick() {
        return fromClick;
    }

    /** The same as isFromClick. */
    public boolean isUserAction() {
        return fromClick;
    }
}
