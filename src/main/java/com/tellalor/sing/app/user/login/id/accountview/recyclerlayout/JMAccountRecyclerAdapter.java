/*
 * Shows each saved account with its name, "ID" plus its id, and a round avatar. Deletion is
 * two-step and works only on the row at currentPosition. A long press there sets deleteMode and
 * shows that row's account_text label, and a tap on the same row removes it. The adapter keeps the
 * list it was given, not a copy. replaceAll and deletes change that same list, and currentPosition
 * is set only from outside.
 */
package com.tellalor.sing.app.user.login.id.accountview.recyclerlayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.AvatarLoader;
import com.dravivo.common.R;
import com.tellalor.sing.service.user.bean.JMAccountBean;

import java.util.List;

/**
 * The accounts of the carousel. A long press puts the list into delete mode; a tap in delete mode
 * removes that account and tells the delete listener, a tap otherwise tells the item listener.
 */
public class JMAccountRecyclerAdapter extends RecyclerView.Adapter<JMAccountRecyclerAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface AccountDeleteListener {
        void onAccountDelete(JMAccountBean bean, int position);
    }

    public interface AccountStateListener {
        void onAccountSelected(JMAccountBean account);

        void onAccountDeleted(JMAccountBean account);
    }

    /**
     * This is the caller's own list, so it must be mutable for replaceAll and deletes.
     * getItemCount treats null as empty, but binding and replaceAll need a real list.
     */
    public List<JMAccountBean> accounts;
    public ItemClickListener itemClickListener;
    public AccountDeleteListener accountDeleteListener;
    /**
     * Only the row at this position can enter delete mode or show the label. Removing an item does
     * not move this index.
     */
    public int currentPosition;
    /**
     * Stays true from a long press on the current row until a delete, replaceAll or
     * exitDeleteMode.
     */
    public boolean deleteMode;

    public JMAccountRecyclerAdapter(List<JMAccountBean> accounts) {
        this.accounts = accounts;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnAccountDeleteListener(AccountDeleteListener listener) {
        this.accountDeleteListener = listener;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public JMAccountBean getItem(int position) {
        return accounts.get(position);
    }

    public void replaceAll(List<JMAccountBean> list) {
        // Passing the adapter's own list here leaves it empty, because it is cleared before its
        // contents are copied back.
        accounts.clear();
        accounts.addAll(list);
        // A new list always leaves delete mode, so the label cannot remain on a row that now holds
        // a different account.
        deleteMode = false;
        notifyDataSetChanged();
    }

    public void exitDeleteMode() {
        // Rows are redrawn only when delete mode was on, so calling this when it is already off
        // does nothing.
        if (deleteMode) {
            deleteMode = false;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.change_account_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        JMAccountBean bean = accounts.get(position);
        holder.nameText.setText(bean.getName());
        holder.idText.setText("ID " + bean.getId());
        AvatarLoader.loadCircleAvatarDefault(holder.itemView.getContext(), bean.getIcon(), holder.avatarView, false);
        // The label is visible only on the current row and only in delete mode. Every other row,
        // and every row outside delete mode, hides it.
        holder.accountText.setVisibility(deleteMode && position == currentPosition ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind time, because
                // rows shift after a removal without being rebound. NO_POSITION means the row is
                // no longer backed by an item.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (deleteMode && pos == currentPosition) {
                    // The bean is removed, delete mode is cleared, and the list is notified, in
                    // that order. The listener then gets the removed bean and its old index.
                    // Deleting index 2 of 4 passes that bean and 2 while the list now holds 3.
                    JMAccountBean removed = accounts.remove(pos);
                    deleteMode = false;
                    notifyItemRemoved(pos);
                    if (accountDeleteListener != null) {
                        accountDeleteListener.onAccountDelete(removed, pos);
                    }
                } else if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press on any other row returns false, so it is not consumed, and only the
                // current row can start delete mode.
                if (holder.getAdapterPosition() != currentPosition) {
                    return false;
                }
                deleteMode = true;
                // Only the current row is redrawn, which is enough to reveal its label.
                notifyItemChanged(currentPosition);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return accounts == null ? 0 : accounts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView accountText;
        public TextView nameText;
        public TextView idText;
        public ImageView avatarView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            accountText = itemView.findViewById(R.id.account_text);
            nameText = itemView.findViewById(R.id.name);
            idText = itemView.findViewById(R.id.id);
            avatarView = itemView.findViewById(R.id.avatar);
        }
    }
}
