/*
 * Wraps one int position; the field is public and writable.
 */
package app.player.model;

public class IntPositionHolder {
    public int position;

    public IntPositionHolder(int position_) {
        position = position_;
    }

    public int getPosition() {
        return position;
    }
}
