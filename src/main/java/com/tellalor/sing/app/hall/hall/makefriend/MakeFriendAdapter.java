/*
 * Keeps the one list of make-friend broadcasts that the friend dialog and the make-friend page
 * each show through their own instance. addFirst puts every new batch ahead of the rows already
 * shown and redraws the whole list. onBindViewHolder fills a two-text row for each broadcast and
 * sets a tap that opens the profile route with the broadcaster's player id.
 */
package com.tellalor.sing.app.hall.hall.makefriend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravivo.common.R;
import com.tellalor.sing.serviceapi.hall.bean.JMBroadcastmakeFriendBean;

import java.util.ArrayList;
import java.util.List;

import router.Router;

/**
 * The make-friend broadcasts, the newest first: who broadcast and what (the text, or the number of
 * the gift sent). A tap opens the broadcaster's profile.
 */
public class MakeFriendAdapter extends RecyclerView.Adapter<MakeFriendAdapter.Holder> {

    private final List<JMBroadcastmakeFriendBean> items = new ArrayList<>();

    /** Puts the broadcasts of a BroadcastListEvent before those shown. */
    public void addFirst(List<JMBroadcastmakeFriendBean> broadcasts) {
        // Inserting at index 0 keeps the batch's own order but puts the batch ahead of older ones:
        // with C, D shown, the batch A, B gives A, B, C, D.
        items.addAll(0, broadcasts);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hall_list_item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JMBroadcastmakeFriendBean broadcast = items.get(position);
        holder.title.setText(broadcast.getName());
        // A broadcast with a gift shows only the gift count, so a gift with giftNum 3 reads "x3".
        // The broadcast text is used only when getGift() is null.
        holder.text.setText(broadcast.getGift() != null
                ? "x" + broadcast.getGift().giftNum : broadcast.getBroadcast_content());
        holder.itemView.setOnClickListener(v -> Router.getInstance().build("/user/zone/MyUserinfoActivity")
                .withLong("playerid", broadcast.getPlayer_id()).navigation());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.hall_item_title);
            text = view.findViewById(R.id.hall_item_text);
        }
    }
}
