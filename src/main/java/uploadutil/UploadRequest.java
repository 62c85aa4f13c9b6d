package uploadutil;

/**
 * One video to upload: the video file and its type, the cover picture and its type (both "" when
 * there is none), and the title.
 */
public class UploadRequest {
    public final String videoType;
    public final String videoPath;
    public final String coverType;
    public final String coverPath;
    public final String title;

    public UploadRequest(String videoType, String videoPath, String coverType, String coverPath, String title) {
        this.videoType = videoType;
        this.videoPath = videoPath;
        this.coverType = coverType;
        this.coverPath = coverPath;
        this.title = title;
    }
}
