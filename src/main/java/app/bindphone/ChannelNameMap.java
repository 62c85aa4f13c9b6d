/*
 * Maps integer channel ids to display names. The constructor fills ids 1 and 2 and keeps the
 * context, which nothing here reads.
 */
package app.bindphone;

import android.content.Context;

import java.util.HashMap;

public class ChannelNameMap {
    public HashMap<Integer, String> channelNames;
    public Context context;

    public ChannelNameMap(Context context_) {
        channelNames = new HashMap<>();
        initChannelNames();
        context = context_;
    }

    public final void initChannelNames() {
        channelNames.put(1, "\u5fae\u4fe1");
        channelNames.put(2, "QQ");
    }
}
