/*
 * Records which dispatchers subscribe to which items, with one subscription per dispatcher holding
 * a set of items. It also keeps a two-way map between items and their extra values. register is
 * posted to the ServiceCenter handler, so its effects appear only after that handler runs. remove
 * and the getters act at once on the calling thread.
 */
package com.dalvenix.core.connect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.service.ServiceCenter;

public class DispatchRegistry<Dispatcher, T, Extra> {
    public class Subscription {
        public final Dispatcher dispatcher;
        public Set<T> items = new HashSet<>();

        public Subscription(Dispatcher dispatcher, T item) {
            this.dispatcher = dispatcher;
            items.add(item);
        }
    }

    public List<Subscription> subscriptions = Collections.synchronizedList(new ArrayList<>());
    public Map<T, Extra> extrasByItem = new HashMap();
    public Map<Extra, T> itemsByExtra = new HashMap();

    public Set<T> getItems(Dispatcher dispatcher) {
        for (Subscription sub : subscriptions) {
            // Compared by identity here, while register matches by equals. The returned set is the
            // live one, and an unknown dispatcher gets a fresh empty set that is not stored.
            if (sub.dispatcher == dispatcher)
                return sub.items;
        }
        return new HashSet<>();
    }

    public Extra getExtra(T item) {
        return extrasByItem.get(item);
    }

    public Set<Dispatcher> getDispatchers(T item) {
        // Keeps subscription order and drops duplicate dispatchers.
        Set<Dispatcher> res = new LinkedHashSet<>();
        for (Subscription sub : subscriptions) {
            if (sub.items.contains(item))
                res.add(sub.dispatcher);
        }
        return res;
    }

    public void register(final Dispatcher dispatcher, final T item, final Extra extra) {
        ServiceCenter.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                // A first registration stores the extra even if it is null. A non-null extra
                // always overwrites and is indexed in reverse, e.g. register(d, a, null) then
                // register(d, a, x) leaves a→x and x→a.
                if (!extrasByItem.keySet().contains(item)) {
                    extrasByItem.put(item, extra);
                }
                if (extra != null) {
                    extrasByItem.put(item, extra);
                    itemsByExtra.put(extra, item);
                }

                // Walks a copy rather than the shared list itself.
                List<Subscription> copy = new ArrayList<>(subscriptions);
                for (Subscription sub : copy) {
                    if (sub.dispatcher.equals(dispatcher)) {
                        if (!sub.items.contains(item))
                            sub.items.add(item);
                        return;
                    }
                }
                Subscription sub = new Subscription(dispatcher, item);
                subscriptions.add(sub);
            }
        });
    }

    public void remove(Dispatcher dispatcher, T item) {
        // Items that were never registered are ignored.
        if (!extrasByItem.keySet().contains(item))
            return;
        // needRemove turns false if another dispatcher still holds the item; only when none does
        // are both extra mappings dropped. Emptied subscriptions are removed.
        boolean needRemove = true;
        Iterator<Subscription> itr = subscriptions.iterator();
        while (itr.hasNext()) {
            Subscription sub = itr.next();
            if (sub.dispatcher == dispatcher && sub.items.contains(item)) {
                sub.items.remove(item);
                if (sub.items.isEmpty()) {
                    itr.remove();
                }
            } else if (sub.items.contains(item))
                needRemove = false;
        }
        if (needRemove) {
            Extra extra = extrasByItem.remove(item);
            if (extra != null)
                itemsByExtra.remove(extra);
        }
    }

    /**
     * Does nothing, and nothing in this class calls it.
     */
    public void onItemRemoved(T item) {
    }
}
