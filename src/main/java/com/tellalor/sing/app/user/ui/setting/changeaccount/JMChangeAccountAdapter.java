package com.tellalor.sing.app.user.ui.setting.changeaccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.AvatarLoader;

import com.dravivo.common.R;

import java.util.List;

import pb.nano.JmUserExt;

/**
 * A RecyclerView adapter that shows one row per bound-phone player: the name, "ID " followed by
 * id, and a circular avatar. A marker text is visible only on the row whose effective id (id2 when
 * positive, else id) equals selectedId. The players list is held by reference, so the owner
 * changes it and calls notifyDataSetChanged. Each row's width is stretched to the screen width,
 * and a tap on a row passes that row's player to the listener.
 */
public class JMChangeAccountAdapter extends RecyclerView.Adapter<JMChangeAccountAdapter.ViewHolder> {
    public Context context;
    public OnItemClickListener listener;
    public long selectedId;
    public List<JmUserExt.JmBindPhonePlayer> players;

    public JMChangeAccountAdapter(Context context, List<JmUserExt.JmBindPhonePlayer> players) {
        this.context = context;
        this.players = players;
        // Called before any RecyclerView can be attached, so there are no observers to notify yet.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final JmUserExt.JmBindPhonePlayer player = players.get(position);
        holder.nameText.setText(player.name);
        long playerId;
        // The effective id used for the selection check. A player with id 12 and id2 0 gives 12;
        // with id2 500 it gives 500.
        if (player.id2 > 0) {
            playerId = player.id2;
        } else {
            playerId = player.id;
        }
        // The label always shows id, even when the match used id2. For example, "ID 12" is shown
        // for a row selected by 500.
        holder.idText.setText("ID " + player.id);
        AvatarLoader.loadCircleAvatarDefault(this.context, player.icon, holder.avatarView, false);
        if (selectedId == playerId) {
            holder.accountText.setVisibility(View.VISIBLE);
        } else {
            holder.accountText.setVisibility(View.GONE);
        }
        // The cast requires rootview's parent in change_account_item to be a FrameLayout;
        // otherwise it throws ClassCastException.
        FrameLayout.LayoutParams viewParams = (FrameLayout.LayoutParams) holder.rootView.getLayoutParams();
        // Width is set in pixels to the full display width, for example 1080 on a display 1080 px
        // wide.
        viewParams.width = this.context.getResources().getDisplayMetrics().widthPixels;
        holder.rootView.setLayoutParams(viewParams);
        // A new listener is set on each bind and captures this position's player, so recycled
        // holders report the row they now show.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored until setListener supplies a listener.
                if (listener != null) {
                    listener.onItemClick(view, player);
                }
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // With a null parent, the item root's XML layout_ attributes are not applied, and
        // RecyclerView gives it default layout params.
        view = LayoutInflater.from(this.context).inflate(R.layout.change_account_item, null);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        List<JmUserExt.JmBindPhonePlayer> list = this.players;
        // A null list yields zero rows.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView accountText;
        public TextView nameText;
        public ImageView avatarView;
        public RelativeLayout rootView;
        public TextView idText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.accountText = itemView.findViewById(R.id.account_text);
            this.nameText = itemView.findViewById(R.id.name);
            this.idText = itemView.findViewById(R.id.id);
            this.avatarView = itemView.findViewById(R.id.avatar);
            this.rootView = itemView.findViewById(R.id.rootview);
        }
    }

    /**
     * Only stores the id. Callers must call notifyDataSetChanged for the marker to move.
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, JmUserExt.JmBindPhonePlayer playerNode);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
