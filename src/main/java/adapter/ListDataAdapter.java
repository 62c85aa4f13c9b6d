package adapter;

import java.util.List;

/**
 * Read access to a list of picker choices (the WheelView time lists): how many there are, the one at
 * a position and the position of one. It reads the caller's list itself, so later changes to that
 * list show at once.
 */
public class ListDataAdapter<T> {

    private final List<T> data;

    public ListDataAdapter(List<T> data) {
        this.data = data;
    }

    public int getItemsCount() {
        return data == null ? 0 : data.size();
    }

    /** The choice at index, or null outside the list. */
    public T getItem(int index) {
        if (data == null || index < 0 || index >= data.size()) {
            return null;
        }
        return data.get(index);
    }

    /** The position of item, or -1 when the list does not hold it. */
    public int indexOf(T item) {
        return data == null ? -1 : data.indexOf(item);
    }
}
