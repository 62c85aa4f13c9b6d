/*
 * Holds a context, an ordered and growable list of menu items, and an index that callers set.
 * getItems returns the live list, so changes made through it change the group, and duplicates are
 * kept.
 */
package ui.menu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup {
    /********************DATA**********************************/
    public Context context;
    public List<MenuItem2> items;
    public int index;

    /********************CONSTRACTOR***************************/
    public ItemGroup(Context ctx) {
        context = ctx;
        items = new ArrayList<>();
    }

    /*********************API**********************************/
    public void addItem(MenuItem2 item) {
        items.add(item);
    }

    public Context getContext() {
        return context;
    }

    public List<MenuItem2> getItems() {
        return items;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
