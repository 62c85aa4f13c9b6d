/*
 * Wraps another BitmapCache together with a comparator for string keys; the constructor only
 * stores both references.
 */
package app.bitmapcache;

import java.util.Comparator;

import bitmapcache.BitmapCache;

public class SortedCache implements BitmapCache {

    public final BitmapCache delegate;
    public final Comparator<String> comparator;

    public SortedCache(BitmapCache delegate, Comparator<String> comparator) {
        this.delegate = delegate;
        this.comparator = comparator;
    }
}
