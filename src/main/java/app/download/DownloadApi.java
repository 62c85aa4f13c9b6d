/*
 * Declares the contract for running a download by task ID: startDownload takes the request, two
 * strings and a progress callback and returns a long, while addListener, updateProgress and
 * setResultCallback attach a tag listener, push a byte count or register a result callback for the
 * same task ID. Progress callbacks report bytes against a total, a ready file, task state with an
 * error code, and completion.
 */
package app.download;

import androidx.annotation.NonNull;

import game.core.runtime.download.request.DownloadRequest;
import task.DownloadTaskInfo;

public interface DownloadApi {

    interface DownloadTagCallback {
    }

    interface DownloadProgressCallback {

        void onComplete();

        void onBytes(final long bytes, final long total);

        void onFileReady(String s, DownloadTaskInfo downloadTaskInfo);

        void onTaskState(final int errorCode, String message, DownloadTaskInfo taskInfo);

    }

    interface DownloadResultCallback {

        void onError(Throwable error);

        void onResult(boolean success, String first, String second);
    }

    long startDownload(int taskID, DownloadRequest downloadRequest, String s, String filter, @NonNull DownloadProgressCallback callback);

    void addListener(int taskID, String tag, @NonNull DownloadApi.DownloadTagCallback callback);

    void updateProgress(int taskID, long bytes);

    void setResultCallback(final int taskID, final DownloadApi.DownloadResultCallback callback);
}
