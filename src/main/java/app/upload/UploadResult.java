/*
 * Sent to onResult: code 0 plus URLs, or the error code and message.
 */
package app.upload;

public final class UploadResult {
    public int code;
    public String message;
    public String videoUrl;
    public String coverUrl;
    public String videoId;
}
