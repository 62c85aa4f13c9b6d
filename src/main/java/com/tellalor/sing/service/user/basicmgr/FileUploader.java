/*
 * Uploads a list of files strictly in sequence. start begins at index 0, and each upload's success
 * callback stores the remote URL on that file and then starts the next, so only one upload runs at
 * a time. When the index passes the end, the whole list goes to onSuccess. A failure, whether
 * thrown by upload or reported to its callback, stops the chain at that file.
 */
package com.tellalor.sing.service.user.basicmgr;

import com.tellalor.sing.lib.oss.exception.OssException;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger;
import oss.OssUploadCallback;
import oss.OssUploadParams;
import oss.OssUploader;

/**
 * Uploads several files one after the other through OssUploader. The callback hears once: the
 * files with their remote URLs when all went up, or the first failure.
 */
public class FileUploader {

    public final List<UploadFile> files;
    public final UploadCallback callback;

    public FileUploader(List<UploadFile> files, UploadCallback callback) {
        // Copied so that later changes to the caller's list cannot shift indexes during the chain;
        // the UploadFile objects themselves are shared, not copied.
        this.files = new ArrayList<>(files);
        this.callback = callback;
    }

    public void start() {
        uploadNext(0);
    }

    private void uploadNext(final int index) {
        // This also covers an empty list, where start reports success at once without uploading
        // anything.
        if (index >= files.size()) {
            callback.onSuccess(files);
            return;
        }
        final UploadFile file = files.get(index);
        try {
            OssUploader.getInstance().upload(file.getUploadType(), file.getLocalPath(), file.getParams(), new OssUploadCallback() {
                @Override
                public void onSuccess(String remoteUrl, String remotePath, String localPath) {
                    file.remoteUrl = remoteUrl;
                    // Calling on from inside the callback is what keeps the uploads sequential;
                    // each call captures its own index, so success at index 0 starts index 1.
                    uploadNext(index + 1);
                }

                @Override
                public void onFailure(String remoteUrl, String localPath, OssException exception) {
                    Logger.info("FileUploader", "upload failed: " + localPath);
                    // Returns without calling uploadNext, so the later files are never attempted;
                    // the message falls back to the local path when no exception is supplied.
                    callback.onFail(exception != null ? exception.getMessage() : localPath);
                }
            });
        } catch (OssException e) {
            // A synchronous throw from upload ends the chain the same way an asynchronous failure
            // does.
            callback.onFail(e.getMessage());
        }
    }

    public static class UploadFile {
        private final int uploadType;
        private final String localPath;
        private final OssUploadParams params;
        /**
         * Null until this file's upload succeeds; only the enclosing uploader writes it.
         */
        private String remoteUrl;

        public UploadFile(int uploadType, String localPath, OssUploadParams params) {
            this.uploadType = uploadType;
            this.localPath = localPath;
            this.params = params;
        }

        public int getUploadType() {
            return uploadType;
        }

        public String getLocalPath() {
            return localPath;
        }

        public OssUploadParams getParams() {
            return params;
        }

        public String getRemoteUrl() {
            return remoteUrl;
        }
    }

    public interface UploadCallback {
        void onSuccess(List<UploadFile> uploadFiles);

        void onFail(String error);
    }
}
