/*
 * Plain mutable record for a file's naming, type and size data.
 */
package app.upload;

public class UploadInfo {
    public String name;
    public String path;
    public String mimeType;
    public String extra;
    public long fileSize;
}
