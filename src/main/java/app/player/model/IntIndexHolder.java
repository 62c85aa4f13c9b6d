/*
 * Wraps one int index in a public, writable field.
 */
package app.player.model;

public class IntIndexHolder {
    public int index;

    public IntIndexHolder(int index_) {
        index = index_;
    }

    public int getIndex() {
        return index;
    }
}
