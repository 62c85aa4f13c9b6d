/*
 * Callback that binds one data item into a ViewHolder at a position.
 */
package adapter;

public interface OnItemUpdateListener<T> {
    void onUpdate(ViewHolder viewHolder, T data, int position);
}
