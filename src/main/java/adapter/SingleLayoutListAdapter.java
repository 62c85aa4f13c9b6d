package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tellalor.sing.util.EmptyUtils;

import java.util.List;

/**
 * A one-layout list adapter for ListView and GridView: each row is inflated from layoutId through
 * a recycled ViewHolder, and subclasses bind it in onUpdate.
 */
public abstract class SingleLayoutListAdapter<T> extends BaseListAdapter<T> implements OnItemUpdateListener<T> {

    public final Context mContext;
    public final int layoutId;

    public SingleLayoutListAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    /**
     * The rows are a copy of data, so later changes to the caller's list show only after
     * replaceAll.
     */
    public SingleLayoutListAdapter(Context context, int layoutId, List<T> data) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.items = EmptyUtils.copyToList(data);
    }

    /** The rows currently shown; changes made to it show after notifyDataSetChanged. */
    public List<T> getData() {
        return items;
    }

    /** Shows a copy of data instead of the current rows; null clears the list. */
    public void replaceAll(List<T> data) {
        setItems(data);
    }

    /** Appends data to the rows shown. */
    public void addAll(List<T> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void set(int position, T item) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.set(position, item);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(mContext, convertView, parent, layoutId, position);
        onUpdate(holder, getItem(position), position);
        return holder.getItemView();
    }
}
