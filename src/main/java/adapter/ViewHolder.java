/*
 * Row view holder for list adapters. obtain either reuses the holder stored as the tag of a
 * recycled row or inflates a new one. Views looked up by id are cached per holder, and the setters
 * return the holder so calls can be chained. The holder sets itself as the row's view tag, which
 * is what obtain reads back.
 */
package adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;

public class ViewHolder {
    public final Context context;
    public final SparseArray<View> views;;
    public int position;
    public int layoutId;
    public View itemView;
    public Object tag;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        this.layoutId = layoutId;
        this.views = new SparseArray<View>();
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        itemView.setTag(this);
    }

    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        } else {
            // A recycled row built for a different layout id is not reused, so lists that mix
            // layouts still get the right row.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder.layoutId != layoutId) {
                return new ViewHolder(context, parent, layoutId, position);
            } else {
                holder.position = position;
                return holder;
            }
        }
    }

    /**
     * 通过viewId获取控件
     *
     * @param viewId
     */
    public <T extends View> T findCachedView(@IdRes int viewId) {
        View view = views.get(viewId);
        // Only a cache miss calls findViewById. The cast to T is unchecked, so the caller must ask
        // for the view's real type.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = findCachedView(viewId);
        view.setText(value);
        return this;
    }

    public ViewHolder setTextColor(@IdRes int viewId, @ColorInt int color) {
        TextView view = findCachedView(viewId);
        view.setTextColor(color);
        return this;
    }

    public View getItemView() {
        return itemView;
    }

    public <T extends View> T findView(@IdRes int viewId){
        return findCachedView(viewId);
    }

    /**
     * This is kept in a field because the row view's own tag already holds this holder.
     */
    public void setTag(Object selectedView) {
        this.tag = selectedView;
    }
}
