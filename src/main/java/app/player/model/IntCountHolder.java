/*
 * Wraps one int count in a public, writable field.
 */
package app.player.model;

public class IntCountHolder {
    public int count;

    public IntCountHolder(int c_) {
        count = c_;
    }

    public int getCount() {
        return count;
    }
}
