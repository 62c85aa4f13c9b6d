package uploadutil;

/**
 * Told how one video upload goes: progress in bytes, then failure or the published URLs.
 */
public interface UploadCallback {

    void onFailed(int errorCode, String errorMsg);

    void onProgress(long current, long total);

    void onSuccess(String videoUrl, String coverUrl, String url);
}
