// Stand-in for LiteAV's video edit constants (com.tencent.liteav:LiteAVSDK_Professional, whose native
// engine can't load on the JVM), written from the app's calls: the info of a video, as TXVideoInfoReader
// reads it (size in pixels, length in ms).
package com.tencent.ugc;

public class TXVideoEditConstants {

    public static final class TXVideoInfo {
        public int width;
        public int height;
        public long duration;
    }
}
