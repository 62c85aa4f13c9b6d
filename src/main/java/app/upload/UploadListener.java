/*
 * UploadTask posts progress and results to these through its main-thread Handler.
 */
package app.upload;

public interface UploadListener {
    void onProgress(long current, long total);

    void onResult(UploadResult r);
}
