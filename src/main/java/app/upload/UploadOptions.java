/*
 * Input to UploadTask.startUpload; sessionId and filePath are required, and by default the upload
 * waits for VideoUploadManager.prepare.
 */
package app.upload;

public final class UploadOptions {
    public String filePath;
    public String coverPath;
    public String sessionId;
    public String title;
    public boolean autoStart = true;
    public boolean overwrite = false;
    public boolean waitForFinish = true;
    public long delayMillis = 0L;
    public int priority = -1;
}
