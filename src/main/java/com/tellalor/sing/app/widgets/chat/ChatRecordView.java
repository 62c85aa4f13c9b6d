/*
 * Wraps a RecyclerView with a JMRecordAdapter and a vertical, non-reversed
 * JMScrollerLinearLayoutManager, and lets callers show or hide the list, append messages and jump
 * to the newest, and register or release per-type view holder factories. Each message type's
 * factory must be registered before such a message is shown, because the adapter builds holders by
 * looking up the factory for the row's view type.
 */
package com.tellalor.sing.app.widgets.chat;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.app.widgets.JMScrollerLinearLayoutManager;

import java.util.List;

public class ChatRecordView<T> {

    public JMRecordAdapter adapter = new JMRecordAdapter();
    public RecyclerView recyclerView;
    public JMScrollerLinearLayoutManager layoutManager;

    public ChatRecordView(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The layout manager is given the application context rather than the context passed in.
        this.layoutManager = new JMScrollerLinearLayoutManager(context.getApplicationContext(), RecyclerView.VERTICAL, false);
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setLayoutManager(this.layoutManager);
    }

    /**
     * 显示列表
     *
     * @param visible true显示，false隐藏
     */
    public void setVisible(boolean visible) {
        if (visible) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the list's space in the layout, unlike GONE.
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * New messages go after the existing ones, then the list jumps without animation to the last
     * row so the newest message is visible.
     */
    public void addMessages(@NonNull List<T> messages, boolean isFront) {
        adapter.addAll(messages);
        // Skips scrolling when the list is still empty, which would otherwise target position -1.
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void onAttach() {

    }

    public void release() {
        adapter.releaseFactories();
    }


    public void registerFactory(@NonNull int type, @NonNull JMBaseViewHolder.ViewHolderFactory factory) {
        this.adapter.registerFactory(type, factory);
    }



}
