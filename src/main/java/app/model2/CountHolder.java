/*
 * Holds one int count, set at construction and returned by getCount.
 */
package app.model2;

public class CountHolder {
    public int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
