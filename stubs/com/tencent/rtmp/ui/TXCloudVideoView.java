// Stand-in for LiteAV's video view (com.tencent.liteav:LiteAVSDK_Professional, whose native engine can't
// load on the JVM): the surface a player is given. Nothing is rendered here: it is a plain container.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
