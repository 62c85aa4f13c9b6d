/*
 * Base adapter that keeps a list of items of type T. setItems replaces the list and triggers a
 * refresh, getCount and getItem read from it, and subclasses supply the row views.
 */
package adapter;

import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.tellalor.sing.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    public List<T> items = new ArrayList<>();

    public void setItems(List<T> data) {
        // Notifying after the swap makes the list view ask again for getCount and getView against
        // the new items.
        items = EmptyUtils.copyToList(data);
        notifyDataSetChanged();
    }

    /**
     * Adapter Methods
     */

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    @Nullable
    public T getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        } else {
            return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


}
