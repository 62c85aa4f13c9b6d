// Stand-in for LiteAV's player constants (com.tencent.liteav:LiteAVSDK_Professional, whose native engine
// can't load on the JVM): the events TXVodPlayer tells its listener and the keys of their values.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    public static final int PLAY_ERR_FILE_NOT_FOUND = -2303;

    public static final String EVT_PLAY_PROGRESS_MS = "EVT_PLAY_PROGRESS_MS";
    public static final String EVT_PLAY_DURATION_MS = "EVT_PLAY_DURATION_MS";
}
