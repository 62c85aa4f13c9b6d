/*
 * Insertion-ordered list with no nulls or equal duplicates, guarded by its own lock. toArray gives
 * null when the list is empty and a plain Object array otherwise.
 */
package com.tellalor.sing.util;

import java.util.ArrayList;
import java.util.List;

public class UniqueList<E> {
	public List<E> items = new ArrayList<E>();

	public void addUnique(E item) {
		synchronized (items) {
			if (item == null) {
				return;
			}

			if (!items.contains(item)) {
				items.add(item);
			}
		}
	}

	public E[] toArray() {
		synchronized (items) {
			return items.size() > 0 ? (E[]) items.toArray() : null;
		}
	}
}
