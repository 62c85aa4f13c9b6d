package oss;

import com.tellalor.sing.lib.oss.exception.OssException;

/**
 * Told how one OSS upload goes: it starts, then succeeds with the remote url or fails.
 */
public interface OssUploadCallback {

    default void onStart(String bucket, String path, String fileName) {
    }

    void onSuccess(String remoteUrl, String remotePath, String localPath);

    void onFailure(String remoteUrl, String localPath, OssException exception);
}
