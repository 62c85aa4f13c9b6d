/*
 * Holds the message list and turns it into RecyclerView rows. Each message's getType is its view
 * type, the factory registered for that type builds the holder, and binding hands the holder its
 * position, the shared itemListener and the message. The mutators addAll, addItem, insertAll,
 * refresh and clear each change the list and send the matching notify call. Of the listener
 * callbacks, only onItemUpdate acts, by refreshing the row of the given message.
 */
package com.tellalor.sing.app.widgets.chat;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.service.im.bean.JXMessage;

import java.util.ArrayList;
import java.util.List;

import listener.OnRecordItemListener;
import app.log.Logger;

public class JMRecordAdapter<VH extends JMBaseViewHolder, M extends JXMessage> extends
        RecyclerView.Adapter<VH> {

    /**
     * Public and also returned by getData, so outside changes to it need a matching notify call.
     */
    public List<M> items = new ArrayList<>();
    /**
     * Maps view type to factory; registering the same type again replaces the earlier factory.
     */
    public SparseArray<JMBaseViewHolder.ViewHolderFactory> factories = new SparseArray<>();


    public OnRecordItemListener itemListener = new OnRecordItemListener() {


        @Override
        public void onItemUpdate(@NonNull final JXMessage message, final int position) {
            // Finds the row by equals in the current list instead of trusting the holder's
            // position; a message no longer in the list gives -1 and nothing is refreshed.
            int index = items.indexOf(message);
            if (index >= 0) {
                notifyItemChanged(index);
            }
        }

        @Override
        public void onItemDelete(@NonNull JXMessage message, int position) {
        }

        @Override
        public void onItemChildClick(@NonNull JXMessage message, int position) {

        }

        @Override
        public void onItemClick(@NonNull JXMessage message) {

        }
    };


    public JMRecordAdapter() {
        // Stable ids let RecyclerView match rows across changes, so getItemId must return the same
        // value for the same message.
        setHasStableIds(true);
    }

    /**
     * index must lie between 0 and the current size, or ArrayList throws; every row is then
     * rebound.
     */
    public void insertAll(@NonNull int index, @NonNull List<M> items) {
        this.items.addAll(index, items);
        notifyDataSetChanged();
    }

    public void addAll(@NonNull List<M> items) {
        // The old size is the first new position: with 3 items, adding 2 notifies an insert at
        // positions 3 and 4.
        int index = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(index, items.size());
    }

    /**
     * 单独的添加一条消息
     */
    public void addItem(@NonNull M message) {
        items.add(message);
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public void onBindViewHolder(JMBaseViewHolder holder, int position) {
        // Position and listener are set before bind so a subclass's bind can already use them.
        JXMessage message = items.get(position);
        holder.setPosition(position);
        holder.onListener(itemListener);
        holder.bind(message);
        Logger.debugMessage("礼物 RecordAdapter--onBindViewHolder---调用");

    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int type) {
        Logger.infoMessage("--->" + type);
        // A type with no registered factory gets null here, so every type shown must be registered
        // first.
        JMBaseViewHolder.ViewHolderFactory factory = factories.get(type);
        return (VH) factory.create(parent);
    }

    @Override
    public void onViewRecycled(VH holder) {
        super.onViewRecycled(holder);
        Logger.debugMessage("礼物 RecordAdapter--onViewRecycled---回收调用");
    }

    /**
     * 刷新一把
     *
     * @param max   最大值
     * @param items 追加的
     */
    public void refresh(int max, List items) {
        // Drops the oldest rows from the front so the appended batch fits within max. For example,
        // with 8 rows, 4 new items and max 10, count is 2, so two rows are removed at position 0,
        // then the 4 items are inserted at position 6, leaving 10 rows. If the excess is larger
        // than max, the whole list is cleared and all old rows are reported as removed.
        int itemCount = getItemCount();
        if (itemCount + items.size() > max) {
            int count = (itemCount + items.size()) - max;
            if (count > max) {
                this.items.clear();
            } else {
                for (int i = 0; i < count; i++) {
                    if (!this.items.isEmpty()) {
                        this.items.remove(0);
                    }
                }
                // The loop stops when the list runs empty, so this reports only the rows actually
                // removed: with 2 rows, 12 new items and max 10, count is 4 but only 2 rows are
                // removed.
                itemCount = Math.min(count, itemCount);
            }
            notifyItemRangeRemoved(0, itemCount);
        }
        int index = getItemCount();
        this.items.addAll(items);
        notifyItemRangeInserted(index, items.size());
    }

    @Override
    public long getItemId(int position) {
        // A null entry has id 0, and a message without a local id falls back to its object hash.
        // Otherwise the id combines the local id's hash times 31 with the message id and type.
        JXMessage item = items.get(position);
        if (item == null) {
            return 0;
        }
        if (item.getLocalId() == null) {
            return item.hashCode();
        }
        return item.getLocalId().hashCode() * 31 + item.getId() + item.getType();
    }


    @Override
    public int getItemViewType(int position) {
        JXMessage recorder = items.get(position);
        if (recorder != null) {
            return recorder.getType();
        }
        // A null entry maps to type -1, which is then used for the factory lookup.
        return -1;
    }

    public List<M> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Calls destory on every registered factory but leaves them in the map.
     */
    public void releaseFactories() {
        int s = factories.size();
        for (int i = 0; i < s; i++) {
            int key = factories.keyAt(i);
            factories.get(key).destory();
        }
    }

    public void registerFactory(@NonNull int type, @NonNull JMBaseViewHolder.ViewHolderFactory factory) {
        factories.put(type, factory);
    }

}
