package app.log;

/**
 * On success the message holds the zip file path; on failure it holds an error text.
 */
public interface ZipCallback {

    /**
     * 压缩结果回调
     * Callback for compression result
     *
     * @param isSuccess 压缩是否成功 Whether compression is successful
     * @param message   压缩结果消息 Compression result message
     */
    void onZipResult(boolean isSuccess, String message);
}
