/*
 * Holds one int count in a public, mutable field.
 */
package app.egg.contract;

public class EggCount {
    public int value;

    public EggCount(int value) {
        this.value = value;
    }
}
