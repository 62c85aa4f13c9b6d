// Stand-in for UGCKit's edit session holder (Tencent UGCKit, not served by Maven Central): keeps the
// info of the video being edited until the session is reset.
package videoedit;

import com.tencent.ugc.TXVideoEditConstants;

public class VideoEditManager {

    private static final VideoEditManager sInstance = new VideoEditManager();

    private TXVideoEditConstants.TXVideoInfo mVideoInfo;

    public static VideoEditManager getInstance() {
        return sInstance;
    }

    public TXVideoEditConstants.TXVideoInfo getVideoInfo() {
        return mVideoInfo;
    }

    public void setVideoInfo(TXVideoEditConstants.TXVideoInfo videoInfo) {
        mVideoInfo = videoInfo;
    }

    /** No edit engine is held here, so there is nothing to free. */
    public void release() {
    }

    public void reset() {
        mVideoInfo = null;
    }
}
