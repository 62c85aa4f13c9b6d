/*
 * Adapts an iterator of plain values into SelfDescribing items: each next pulls one value and
 * wraps it, and describing the wrapper appends that value.
 */
package internal;

import java.util.Iterator;

import matcher.Description;
import matcher.SelfDescribing;

/**
 * Iterates over values, each describing itself as a value.
 */
public class SelfDescribingValueIterator<T> implements Iterator<SelfDescribing> {

    private final Iterator<T> values;

    public SelfDescribingValueIterator(Iterator<T> values) {
        this.values = values;
    }

    @Override
    public boolean hasNext() {
        return values.hasNext();
    }

    @Override
    public SelfDescribing next() {
        // The value is fetched and captured now, so later describeTo calls show it after the
        // source moves on.
        final T value = values.next();
        return new SelfDescribing() {
            @Override
            public void describeTo(Description description) {
                description.appendValue(value);
            }
        };
    }

    @Override
    public void remove() {
        // Removal goes to the source iterator.
        values.remove();
    }
}
