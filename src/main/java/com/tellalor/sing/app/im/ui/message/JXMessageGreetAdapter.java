/*
 * Shows a list of JmNovice players in a RecyclerView. Each row gets the player's name, a sex icon
 * and an avatar, and a tap on the avatar passes that player's id to an optional listener. The
 * constructor copies the given list into the adapter's own list, and both getItemCount and binding
 * read that copy. Later additions or removals in the caller's list therefore do not reach the
 * adapter.
 */
package com.tellalor.sing.app.im.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.util.AvatarLoader;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

import pb.nano.JmFriendExt.JmNovice;

public class JXMessageGreetAdapter extends RecyclerView.Adapter<JXMessageGreetAdapter.MessageGreetHolder> {

  public Context context;
  public List<JmNovice> novices = new ArrayList<>();

  public PlayerClickListener playerClickListener;

  /**
   * Passing a null novices list makes addAll throw, so callers pass an empty list instead.
   */
  public JXMessageGreetAdapter(Context context, List<JmNovice> novices) {
    this.context = context;
    this.novices.clear();
    this.novices.addAll(novices);
  }


  @Override
  public void onBindViewHolder(@NonNull MessageGreetHolder holder, int position) {
    final JmNovice novice = novices.get(position);

    holder.nameView.setText(novice.playerName);

    // Any sex value other than 1, including 0 or unset, gets the girl icon.
    if (novice.sex == 1) {
      holder.sexView.setImageResource(R.drawable.skin_ic_dark_boy);
    } else {
      holder.sexView.setImageResource(R.drawable.skin_ic_dark_girl);
    }
    AvatarLoader.loadAvatar(false, novice.icon, holder.avatarView, context);
    // The listener is read at click time, not at bind time, so setPlayerClickListener still takes
    // effect after rows are bound. While the listener is null, taps do nothing.
    holder.avatarView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (playerClickListener != null) {
          playerClickListener.onPlayerClick(novice.playerId);
        }
      }
    });
  }

  @NonNull
  @Override
  public MessageGreetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView attaches item views itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.greet_item_layout, parent,
        false);
    return new MessageGreetHolder(view);
  }


  @Override
  public int getItemCount() {
    return novices.size();
  }


  public void setPlayerClickListener(PlayerClickListener playerClickListener) {
    this.playerClickListener = playerClickListener;
  }

  /**
   * Looks up the three row views once by id so that binding does not search the row again.
   */
  public static class MessageGreetHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public ImageView avatarView;
    public ImageView sexView;

    public MessageGreetHolder(View itemView) {
      super(itemView);

      nameView = itemView.findViewById(R.id.name);
      avatarView = itemView.findViewById(R.id.avatar);
      sexView = itemView.findViewById(R.id.sex);
    }
  }

  public interface PlayerClickListener{
    void onPlayerClick(int playerId);
  }
}
