/*
 * Uploads a list of files one at a time through OssUploader and reports the batch as a whole. A
 * task counts as pending while its remote URL is empty. uploadNext picks the first pending task,
 * and each upload success records the remote key on the matching tasks and calls uploadNext again.
 * When no task is pending, the whole list goes to onSuccess. The first failure, whether thrown or
 * reported, calls onFail with that file's path and ends the chain. Callers start a batch by
 * calling uploadNext.
 */
package com.tellalor.sing.service.user.basicmgr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.Logger;

import com.tellalor.sing.lib.oss.exception.OssException;
import com.tellalor.sing.util.TextUtil;

import java.util.List;

import event.EventBus;

import oss.OssUploadCallback;
import oss.OssUploadParams;
import oss.OssUploader;

public class OssBatchUploader implements OssUploadCallback {
    public static final String TAG = "d";
    public List<UploadTask> files;
    public UploadCallback callback;

    public OssBatchUploader(List<UploadTask> files, UploadCallback callback) {
        this.files = files;
        this.callback = callback;
    }

    /**
     * Passes the task's index, local path and upload params to OssUploader, with this object as
     * the callback that drives the next step.
     */
    public final void uploadFile(@NonNull UploadTask task) {
        try {
            // If upload throws, the error is posted and onFail is reported, so the
            // batch stops there.
            OssUploader.getInstance().upload(UploadTask.getIndex(task), UploadTask.getLocalPath(task), UploadTask.getUploader(task), this);
        } catch (OssException e) {
            e.printStackTrace();
            EventBus.postError(e, "OssUtils upload throw exception");
            callback.onFail(UploadTask.getLocalPath(task));
        }
    }

    @Nullable
    public UploadTask findPendingTask() {
        if (files != null) {
            for (UploadTask file : files) {
                if (TextUtil.isEmpty(UploadTask.getRemoteUrl(file))) {
                    return file;
                }
            }
        }
        return null;
    }

    public void uploadNext() {
        UploadTask pendingTask = findPendingTask();
        if (pendingTask == null) {
            callback.onSuccess(files);
        } else {
            uploadFile(pendingTask);
        }
    }

    @Override
    public void onStart(String remoteKey, String filePath, String aliUrl) {

    }

    @Override
    public void onFailure(String remoteKey, String filePath, OssException exp) {
        Logger.errorFormatted(TAG, "upload failed remoteUrl:%s,localPath:%s,%s", remoteKey, filePath, exp.toString());
        callback.onFail(filePath);
    }

    @Override
    public void onSuccess(String remoteKey, String aliUrl, String filePath) {
        // Every task with the same local path gets the key, so a path listed twice is uploaded
        // only once. An empty remoteKey leaves the task pending, so uploadNext uploads it again.
        for (UploadTask file : files) {
            if (TextUtil.isSameString(UploadTask.getLocalPath(file), filePath)) {
                UploadTask.setRemoteUrl(file, remoteKey);
            }
        }
        uploadNext();
    }

    public interface UploadCallback {
        void onSuccess(List<UploadTask> files);

        void onFail(String file);
    }

    public static class UploadTask {
        public int index;
        public String localPath;
        public String remoteUrl;
        public OssUploadParams uploader;

        public UploadTask(int index, String localPath, OssUploadParams uploader) {
            // Starts empty so that every new task counts as pending.
            remoteUrl = "";
            this.index = index;
            this.localPath = localPath;
            this.uploader = uploader;
        }

        public static int getIndex(UploadTask task) {
            return task.index;
        }

        public static String getLocalPath(UploadTask task) {
            return task.localPath;
        }

        public static OssUploadParams getUploader(UploadTask task) {
            return task.uploader;
        }

        public static String getRemoteUrl(UploadTask task) {
            return task.remoteUrl;
        }

        public static String setRemoteUrl(UploadTask task, String remoteUrl) {
            task.remoteUrl = remoteUrl;
            return remoteUrl;
        }

        public String getUploadedUrl() {
            return remoteUrl;
        }
    }
}
