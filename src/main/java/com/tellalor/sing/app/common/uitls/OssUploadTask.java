/*
 * Uploads a list of files to OSS one at a time and reports once for the whole batch. uploadNext
 * picks the first item whose remote URL is still empty and hands it to OssUploader with this task
 * as listener. Each success records the URL on matching items and calls uploadNext again, until no
 * pending item is left and UploadCallback.onSuccess gets the full list. A failure, whether thrown
 * or reported, calls UploadCallback.onFail, and nothing here starts another upload after it. Start
 * a batch by calling uploadNext.
 */
package com.tellalor.sing.app.common.uitls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.Logger;

import com.tellalor.sing.lib.oss.exception.OssException;
import com.tellalor.sing.util.StringUtils;

import java.util.List;

import app.report.ErrorReporter;

import oss.OssUploadCallback;
import oss.OssUploadParams;
import oss.OssUploader;

/**
 * @Description: oss 上传
 */
public class OssUploadTask implements OssUploadCallback {
    public static final String TAG = "d";
    /**
     * Shared with the listener methods. The remoteUrl on these items is the only record of
     * progress, so items that arrive already holding a URL are skipped.
     */
    public List<UploadItem> uploadItems;
    public UploadCallback callback;

    public OssUploadTask(List<UploadItem> uploadItems, UploadCallback callback) {
        this.uploadItems = uploadItems;
        this.callback = callback;
    }


    public final void upload(@NonNull UploadItem item) {
        try {
            // An exception thrown here is reported and ends the chain through callback.onFail.
            OssUploader.getInstance().upload(UploadItem.getId(item), UploadItem.getLocalPathOf(item), UploadItem.getUploadParams(item), this);
        } catch (OssException e) {
            e.printStackTrace();
            ErrorReporter.reportError(e, "OssUtils upload throw exception");
            callback.onFail(UploadItem.getLocalPathOf(item));
        }
    }


    @Nullable
    public UploadItem findNextPending() {
        if (uploadItems != null && uploadItems.size() > 0) {
            for (UploadItem mediaItem : uploadItems) {
                if (StringUtils.isEmpty(UploadItem.getRemoteUrlOf(mediaItem))) {
                    return mediaItem;
                }
            }
        }
        return null;
    }

    public void uploadNext() {
        UploadItem pending = findNextPending();
        if (pending == null) {
            // With an empty or fully uploaded list this reports success at once, without any
            // upload.
            callback.onSuccess(uploadItems);
        } else {
            upload(pending);
        }
    }


    @Override
    public void onStart(String bucket, String path, String fileName) {

    }

    @Override
    public void onFailure(String tag, String errorCode, OssException e) {
        Logger.errorFormatted(TAG, "upload failed remoteUrl:%s,localPath:%s,%s", tag, errorCode, e.toString());
        callback.onFail(errorCode);
    }

    @Override
    public void onSuccess(String url, String tag, String localPath) {
        // Matching is by local path, so items sharing a path all get this URL and that file is
        // uploaded only once.
        for (UploadItem item : uploadItems) {
            if (StringUtils.isSameString(UploadItem.getLocalPathOf(item), localPath)) {
                UploadItem.setRemoteUrlOf(item, url);
            }
        }
        uploadNext();
    }


    public interface UploadCallback {
        void onSuccess(List<UploadItem> itemList);

        void onFail(String localPath);
    }

    public static class UploadItem {

        public int id;
        public OssUploadParams uploadParams;
        public String localPath;
        /**
         * An empty string marks the item as pending; findNextPending tests this rather than the
         * completed flag.
         */
        public String remoteUrl = "";
        public String objectKey;
        public int totalBytes;
        public int uploadedBytes;
        public boolean completed;
        public Object tag;

        public UploadItem(int id, String localPath, OssUploadParams uploadParams) {
            this.id = id;
            this.localPath = localPath;
            this.uploadParams = uploadParams;
        }



        public static int getId(UploadItem item) {
            return item.id;
        }

        public static OssUploadParams getUploadParams(UploadItem item) {
            return item.uploadParams;
        }

        public static String getLocalPathOf(UploadItem item) {
            return item.localPath;
        }

        public static String getRemoteUrlOf(UploadItem item) {
            return item.remoteUrl;
        }

        /**
         * Returns the value it stored, so it can be used inside an expression.
         */
        public static String setRemoteUrlOf(UploadItem item, String val) {
            item.remoteUrl = val;
            return val;
        }


        public String getObjectKey() {
            return objectKey;
        }

        public int getTotalBytes() {
            return totalBytes;
        }

        public int getUploadedBytes() {
            return uploadedBytes;
        }

        public String getLocalPath() {
            return localPath;
        }

        public String getRemoteUrl() {
            return remoteUrl;
        }

        public boolean isCompleted() {
            return completed;
        }

        public void setObjectKey(String objectKey) {
            this.objectKey = objectKey;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public void setTotalBytes(int totalBytes) {
            this.totalBytes = totalBytes;
        }

        public void setUploadedBytes(int uploadedBytes) {
            this.uploadedBytes = uploadedBytes;
        }

        /**
         * Returns this item so the tag can be set while building it.
         */
        public UploadItem withTag(Object tag) {
            this.tag = tag;
            return this;
        }

    }

}
