// Stand-in for Agora RTC's video canvas (io.agora.rtc:full-sdk): the view, render mode and uid a video
// is drawn into, and the media player source the game stream names. The stand-in draws nothing.
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int renderMode;
    public int uid;
    public int sourceType;
    public int mediaPlayerId;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
