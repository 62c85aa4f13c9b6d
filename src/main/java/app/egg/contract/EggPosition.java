/*
 * Holds one int position in a public field with a getter.
 */
package app.egg.contract;

public class EggPosition {
    public int position;

    public EggPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
