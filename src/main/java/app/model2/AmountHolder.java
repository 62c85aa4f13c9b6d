/*
 * Holds one long amount, which is zero when built with the no-argument constructor.
 */
package app.model2;

public class AmountHolder {
    public long amount;

    public AmountHolder() {
        amount = 0;
    }

    public AmountHolder(long amount) {
        this.amount = amount;
    }

    public long getAmount() {
        return amount;
    }
}
