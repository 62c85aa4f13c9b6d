/*
 * Walks any array, primitive arrays included, through java.lang.reflect.Array, so primitive
 * elements come back boxed; currentIndex is the next slot to return.
 */
package internal;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the elements of an array of any component type.
 */
public class ArrayIterator implements Iterator<Object> {

    private final Object array;
    private int currentIndex = 0;

    public ArrayIterator(Object array) {
        // A null argument fails here with NullPointerException; a non-array fails with
        // IllegalArgumentException.
        if (!array.getClass().isArray()) {
            throw new IllegalArgumentException("not an array");
        }
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return currentIndex < Array.getLength(array);
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The index moves past the slot only after reading it, so an array of length 0 ends at
        // once.
        return Array.get(array, currentIndex++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("cannot remove items from an array");
    }
}
