// Stand-in for UGCKit's video cut view (Tencent UGCKit, not served by Maven Central). There is no
// video edit engine here: the video's size and length are read with LiteAV's TXVideoInfoReader, and a cut
// hands back the source video whole, with a cover made from its first frame (CoverGenerator).
package com.tellalor.sing.app.hall.hall.video.cut;

import android.content.Context;
import android.util.AttributeSet;

import com.tellalor.sing.app.hall.hall.video.editer.AbsVideoEditUI;
import com.tencent.ugc.TXVideoInfoReader;

import media.video.CoverGenerator;
import media.videoedit.VideoEditConfig;
import videocut.CutResult;
import videoedit.VideoEditManager;

public class UGCKitVideoCut extends AbsVideoEditUI {

    private String mVideoPath;
    private CutCallbacks.CutListener mCutListener;
    private VideoEditListener mVideoEditListener;
    private VideoEditConfig mConfig;

    public UGCKitVideoCut(Context context) {
        super(context);
    }

    public UGCKitVideoCut(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVideoPath(String path) {
        mVideoPath = path;
        VideoEditManager.getInstance().setVideoInfo(TXVideoInfoReader.getInstance(getContext()).getVideoFileInfo(path));
    }

    @Override
    public void setOnVideoEditListener(VideoEditListener listener) {
        mVideoEditListener = listener;
    }

    @Override
    public void setConfig(VideoEditConfig config) {
        mConfig = config;
    }

    public void setOnCutListener(CutCallbacks.CutListener listener) {
        mCutListener = listener;
    }

    public void cut() {
        if (mCutListener == null) {
            return;
        }
        CutResult result = new CutResult();
        result.errorCode = mVideoPath == null ? -1 : 0;
        result.videoPath = mVideoPath;
        if (mVideoPath == null) {
            mCutListener.onCutFinished(result);
            return;
        }
        CoverGenerator.getInstance().setVideoPath(mVideoPath);
        CoverGenerator.getInstance().generate(coverPath -> {
            result.coverPath = coverPath;
            // the listener of the moment: none while the cut screen is paused
            if (mCutListener != null) {
                mCutListener.onCutFinished(result);
            }
        });
    }

    /** No cut runs in the background, so back has nothing to cancel. */
    public void onBackPressed() {
    }

    /** No preview player here: pause, resume and destroy have nothing to stop or free. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        mCutListener = null;
    }
}
