/*
 * Declares a source that accepts one edit listener, whose interface has no methods.
 */
package media.videoedit;

public interface VideoEditSource {

    /**
     * 视频编辑回调接口
     */
    public interface VideoEditListener {

    }

    void setOnVideoEditListener(VideoEditListener listener);
}
