/*
 * Chat view factory whose create inflates nothing and returns null instead of a holder.
 */
package app.gift.chat;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class NullChatViewFactory extends BaseChatViewFactory {
    @NonNull
    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        return null;
    }
}
