/*
 * Uploads a video file, with an optional cover, through a VideoUploader and reports progress and
 * the result to an UploadListener on the main thread. startUpload validates the options and uses
 * the uploading flag to refuse overlapping runs. It then uploads at once or waits for
 * VideoUploadManager.prepare to finish. uploadNow checks the files, creates or reuses the uploader
 * and builds the UploadRequest with extensions from resolveExtension. The uploader callbacks post
 * to mainHandler, then drop the uploader and clear uploading, so the next upload builds a fresh
 * uploader.
 */
package app.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.tellalor.sing.app.hall.hall.video.upload.impl.VideoUploadManager;
import com.tellalor.sing.app.hall.hall.video.upload.impl.VideoUploader;

import java.io.File;

import uploadutil.FileHelper;
import uploadutil.UploadCallback;
import uploadutil.UploadRequest;

public class UploadTask {
    /**
     * Created by uploadNow and set back to null by the success and failure callbacks; cancel does
     * not clear it, so a later uploadNow reuses it.
     */
    public VideoUploader uploader = null;
    public String sourceTag;
    public Context context;
    public Handler mainHandler;
    public UploadListener listener;
    /**
     * Set by startUpload and cleared by either upload callback, by cancel, or by a nonzero
     * uploadNow code; while true, startUpload returns 1009.
     */
    public boolean uploading;

    public UploadTask(Context context_, String sourceTag_) {
        sourceTag = sourceTag_;
        // Without a context no Handler is made, so callbacks never reach the listener.
        if (context_ != null) {
            context = context_;
            mainHandler = new Handler(context.getMainLooper());
        }
    }

    public void setListener(UploadListener listener_) {
        listener = listener_;
    }

    public void cancel() {
        if (uploader != null) {
            uploader.cancel();
        }
        uploading = false;
    }

    public final String resolveExtension(String source) {
        if (source == null || source.length() == 0) {
            return "";
        }
        String ext = extractExtension(source);
        if (TextUtils.isEmpty(ext) && source.startsWith("content://")) {
            ext = getMimeExtension(Uri.parse(source));
        }
        if (TextUtils.isEmpty(ext)) {
            ext = extractExtension(FileHelper.getFilePath(context, source));
        }
        return ext;
    }

    /**
     * Takes the text after the last dot: "clip.mp4" gives "mp4", "a.b.tar" gives "tar". No dot
     * after the last slash gives "".
     */
    public final String extractExtension(String path) {
        if (path == null || path.length() == 0) {
            return "";
        }
        int dotIndex = path.lastIndexOf(".");
        if (dotIndex == -1 || dotIndex < path.lastIndexOf("/")) {
            return "";
        }
        return path.substring(dotIndex + 1);
    }

    /**
     * video/mp4 gives mp4. The result is null when the resolver knows no type, and empty for a
     * null uri.
     */
    public final String getMimeExtension(Uri uri) {
        String mimeType = "";
        if (uri != null) {
            mimeType = context.getContentResolver().getType(uri);
            if (!TextUtils.isEmpty(mimeType)) {
                int slashIndex = mimeType.lastIndexOf("/");
                if (slashIndex != -1) {
                    mimeType = mimeType.substring(slashIndex + 1);
                }
            }
        }
        return mimeType;
    }

    /**
     * Returns 0 once started, 1009 while another upload runs, 1010 for null options and 1012 for
     * an empty sessionId; file errors come from uploadNow.
     */
    public int startUpload(final UploadOptions options) {
        // an upload is already running
        if (uploading) {
            return 1009;
        }
        if (options == null) {
            return 1010;
        }
        if (TextUtils.isEmpty(options.sessionId)) {
            return 1012;
        }
        // Set before prepare, so a second call during the wait is refused with 1009.
        uploading = true;
        if (options.waitForFinish) {
            VideoUploadManager.getInstance().prepare(context, options.sessionId,
                                     new VideoUploadManager.OnFinishCallback() {
                                         @Override
                                         public void onFinish() {
                                             int code = uploadNow(options);
                                             // The caller has already received 0; a nonzero code
                                             // here only clears uploading so a new start is
                                             // allowed.
                                             uploading = code == 0;
                                         }
                                     });
            return 0;
        }
        // With no callback, the upload starts as soon as prepare returns and its code goes back to
        // the caller.
        VideoUploadManager.getInstance().prepare(context, options.sessionId, null);
        int code = uploadNow(options);
        uploading = code == 0;
        return code;
    }

    /**
     * Returns 1013 for an empty filePath, 1014 when FileHelper finds no file and 1016 when a given
     * cover path is missing on disk; otherwise it returns the code from uploader.upload.
     */
    public final int uploadNow(UploadOptions options) {
        if (TextUtils.isEmpty(options.filePath)) {
            return 1013;
        }
        if (!FileHelper.isFileExist(context, options.filePath)) {
            return 1014;
        }
        // An empty cover is allowed and stays empty, so its extension also resolves to empty.
        String coverPath = "";
        if (!TextUtils.isEmpty(options.coverPath)) {
            coverPath = options.coverPath;
            if (!new File(coverPath).exists()) {
                return 1016;
            }
        }
        if (uploader == null) {
            uploader = new VideoUploader(context, sourceTag, options.sessionId,
                                         options.autoStart, options.overwrite,
                                         10, options.delayMillis, options.priority);
        } else {
            // A kept uploader only gets the new session id; its other settings stay as first
            // built.
            uploader.setSessionId(options.sessionId);
        }
        UploadRequest request = new UploadRequest(
                resolveExtension(options.filePath), options.filePath,
                resolveExtension(coverPath), coverPath, options.title);
        return uploader.upload(request, new UploadCallback() {
            @Override
            public void onFailed(final int errorCode, final String errorMsg) {
                // The listener is read when the Runnable runs, so the listener set at delivery
                // time is the one used.
                if (mainHandler != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                UploadResult result = new UploadResult();
                                result.code = errorCode;
                                result.message = errorMsg;
                                listener.onResult(result);
                            }
                        }
                    });
                }
                // Cleared at once, before the posted result reaches the listener, since
                // Handler.post only queues it.
                uploader = null;
                uploading = false;
            }

            @Override
            public void onProgress(final long current, final long total) {
                if (mainHandler != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onProgress(current, total);
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess(final String videoUrl, final String coverUrl,
                                  final String url) {
                if (mainHandler != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                UploadResult result = new UploadResult();
                                result.code = 0;
                                result.message = "publish success";
                                result.videoUrl = videoUrl;
                                result.coverUrl = coverUrl;
                                result.videoId = url;
                                listener.onResult(result);
                            }
                        }
                    });
                }
                uploader = null;
                uploading = false;
            }
        });
    }
}
