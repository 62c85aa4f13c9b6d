// Stand-in for UGCKit's video preview layout (Tencent UGCKit, not served by Maven Central). No player
// engine here: it is a plain container.
package com.tellalor.sing.app.hall.hall.video.cut;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoPlayLayout extends FrameLayout {

    public VideoPlayLayout(Context context) {
        super(context);
    }

    public VideoPlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
