/*
 * Holds one int value, set at construction and returned by getValue.
 */
package app.model2;

public class ValueHolder {
    public int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
