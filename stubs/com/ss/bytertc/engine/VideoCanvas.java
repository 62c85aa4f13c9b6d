// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): the view a video stream is rendered into.
package com.ss.bytertc.engine;

import android.view.View;

public class VideoCanvas {
    public View renderView;
    public int renderMode;
    public int background_color;

    public VideoCanvas(View renderView, int renderMode) {
        this(renderView, renderMode, 0);
    }

    public VideoCanvas(View renderView, int renderMode, int backgroundColor) {
        this.renderView = renderView;
        this.renderMode = renderMode;
        this.background_color = backgroundColor;
    }
}
