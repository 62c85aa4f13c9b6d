// Stand-in for UGCKit's video publish view (Tencent UGCKit, not served by Maven Central). There is no
// upload service here: it keeps the paths it is given and reports a cancel on back; it never reports
// a publish as complete.
package com.tellalor.sing.app.hall.hall.video.publish;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UGCKitVideoPublish extends FrameLayout {

    public interface OnPublishListener {
        void onPublishComplete();

        void onPublishCancel();
    }

    private String mVideoPath;
    private String mCoverPath;
    private boolean mCacheEnable;
    private OnPublishListener mListener;

    public UGCKitVideoPublish(Context context) {
        super(context);
    }

    public UGCKitVideoPublish(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPublishPath(String videoPath, String coverPath) {
        mVideoPath = videoPath;
        mCoverPath = coverPath;
    }

    public void setCacheEnable(boolean enable) {
        mCacheEnable = enable;
    }

    public void setOnPublishListener(OnPublishListener listener) {
        mListener = listener;
    }

    public void onBackPressed() {
        if (mListener != null) {
            mListener.onPublishCancel();
        }
    }

    public void release() {
        mListener = null;
    }
}
