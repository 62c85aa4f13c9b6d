package events;

/**
 * Asks the room theme page to offer a quick recharge of this amount of gold.
 */
public class ShowQuickRechargeViewEvent {
    private final long amount;

    public ShowQuickRechargeViewEvent(long amount) {
        this.amount = amount;
    }

    public long getAmount() {
        return amount;
    }
}
