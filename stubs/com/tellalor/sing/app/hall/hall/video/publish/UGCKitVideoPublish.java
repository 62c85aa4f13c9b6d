// Stand-in for UGCKit's video publish view (Tencent UGCKit, not served by Maven Central), written from
// the app's calls. Shown with its video's paths, it publishes the video and its cover through the app's
// upload (app.upload.UploadTask with VideoUploader), signed by the server (ures.UresExtObj VodGetSign).
// It shows the cover and the upload's progress; once the upload completes it posts PublishSuccessEvent
// and reports the publish complete; a failure shows its message. Back cancels the upload and reports a
// cancel.
package com.tellalor.sing.app.hall.hall.video.publish;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.app.hall.hall.video.event.PublishSuccessEvent;

import app.net.request.UresExtRequest;
import app.upload.UploadListener;
import app.upload.UploadOptions;
import app.upload.UploadResult;
import app.upload.UploadTask;
import event.EventBus;
import upload.SignResult;
import upload.VideoInfo;

public class UGCKitVideoPublish extends FrameLayout {

    public interface OnPublishListener {
        void onPublishComplete();

        void onPublishCancel();
    }

    private final ImageView mCover;
    private final ProgressBar mProgress;
    private final TextView mStatus;
    private String mVideoPath;
    private String mCoverPath;
    private boolean mCacheEnable;
    private OnPublishListener mListener;
    private UploadTask mTask;
    private boolean mStarted;

    public UGCKitVideoPublish(Context context) {
        this(context, null);
    }

    public UGCKitVideoPublish(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        column.setPadding(padding, padding, padding, padding);
        mCover = new ImageView(context);
        // the cover shown whole, at a size a user sees whatever the video's
        mCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgress.setMax(100);
        mStatus = new TextView(context);
        column.addView(mCover, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(160 * density)));
        column.addView(mProgress);
        column.addView(mStatus);
        addView(column);
    }

    public void setPublishPath(String videoPath, String coverPath) {
        mVideoPath = videoPath;
        mCoverPath = coverPath;
        if (coverPath != null) {
            mCover.setImageBitmap(BitmapFactory.decodeFile(coverPath));
        }
    }

    public void setCacheEnable(boolean enable) {
        mCacheEnable = enable;
    }

    public void setOnPublishListener(OnPublishListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mStarted && mVideoPath != null) {
            mStarted = true;
            new UresExtRequest.VodGetSignRequest(new VideoInfo()) {
                @Override
                public void onResponse(SignResult response, boolean fromCache) {
                    super.onResponse(response, fromCache);
                    upload(response.signBase64);
                }

                @Override
                public void onError(DataException exception, boolean local) {
                    super.onError(exception, local);
                    mStatus.setText(String.valueOf(exception.getMessage()));
                }
            }.execute();
        }
    }

    private void upload(String signature) {
        mTask = new UploadTask(getContext(), "UGCKitVideoPublish");
        mTask.setListener(new UploadListener() {
            @Override
            public void onProgress(long current, long total) {
                int percent = total > 0 ? (int) (current * 100 / total) : 0;
                mProgress.setProgress(percent);
                mStatus.setText(percent + "%");
            }

            @Override
            public void onResult(UploadResult r) {
                if (r.code != 0) {
                    mStatus.setText(r.message);
                    return;
                }
                EventBus.post(new PublishSuccessEvent(r.videoId, r.videoUrl, r.coverUrl, ""));
                if (mListener != null) {
                    mListener.onPublishComplete();
                }
            }
        });
        UploadOptions options = new UploadOptions();
        options.filePath = mVideoPath;
        options.coverPath = mCoverPath;
        options.sessionId = signature;
        int code = mTask.startUpload(options);
        if (code != 0) {
            mStatus.setText(String.valueOf(code));
        }
    }

    public void onBackPressed() {
        if (mTask != null) {
            mTask.cancel();
        }
        if (mListener != null) {
            mListener.onPublishCancel();
        }
    }

    public void release() {
        if (mTask != null) {
            mTask.cancel();
        }
        mListener = null;
    }
}
