// Stand-in for Agora RTC's video encoder configuration (io.agora.rtc:full-sdk), written from the video
// call's calls: the dimensions (640x480) and the fixed portrait orientation, kept as set.
package io.agora.rtc2.video;

public class VideoEncoderConfiguration {
    public static final VideoDimensions VD_640x480 = new VideoDimensions(640, 480);

    public VideoDimensions dimensions;
    public ORIENTATION_MODE orientationMode;

    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_ADAPTIVE, ORIENTATION_MODE_FIXED_LANDSCAPE, ORIENTATION_MODE_FIXED_PORTRAIT
    }

    public static class VideoDimensions {
        public int width;
        public int height;

        public VideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
