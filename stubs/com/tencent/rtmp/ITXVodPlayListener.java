// Stand-in for LiteAV's on-demand player listener (com.tencent.liteav:LiteAVSDK_Professional, whose
// native engine can't load on the JVM): the player's events (TXLiveConstants), told on the main thread.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);
}
