/*
 * Shows intimate-friend entries in a RecyclerView, each row inflating a layout that holds one
 * detail view, which is filled from the friend record. An edit icon in each row is shown only
 * while the adapter is editable. Clicking the icon passes that row's friend to an optional
 * listener. Changing the editable flag rebinds every row so the icons update.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.app.user.ui.mewo.view.JMBestFriendDetailView;
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.dravivo.common.R;

import pb.nano.JmFriendExt;

public class JMBestFriendAdapter extends JMBaseRecyclerAdapter<JmFriendExt.JmIntimateFriend, JMBestFriendAdapter.BestFriendViewHolder> {

    public boolean editable;
    public EditClickListener clickListener;

    public JMBestFriendAdapter(Context context, boolean editable) {
        super(context);
        this.editable = editable;
    }

    @Override
    public BestFriendViewHolder customViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_best_friend, parent, false);
        return new BestFriendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BestFriendViewHolder viewHolder, int position) {
        JmFriendExt.JmIntimateFriend friend = getItem(position);

        if (friend == null) {
            return;
        }

        // Visibility is set on every bind, so a recycled row never keeps the previous state.
        viewHolder.detailView.findViewById(R.id.iv_edit).setVisibility(editable ? View.VISIBLE : View.GONE);
        viewHolder.bindFriend(friend);

        // The listener is replaced on each bind so it captures this row's friend, and a click does
        // nothing while no listener is set.
        viewHolder.detailView.findViewById(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onEditClick(friend);
                }
            }
        });
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // A full rebind is needed because visibility is only applied in onBindViewHolder.
        notifyDataSetChanged();
    }

    public void setClickListener(EditClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface EditClickListener {

        void onEditClick(JmFriendExt.JmIntimateFriend friend);

    }

    public static class BestFriendViewHolder extends RecyclerView.ViewHolder {

        public JMBestFriendDetailView detailView;

        public BestFriendViewHolder(View itemView) {
            super(itemView);
            detailView = itemView.findViewById(R.id.view_best_friend_item);
            // Set once when the holder is created, not on each bind.
            detailView.setViewType(1);
        }

        public void bindFriend(JmFriendExt.JmIntimateFriend friend) {
            detailView.setView(friend);
        }

    }
}
