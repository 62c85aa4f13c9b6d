package app.capture;

import android.graphics.SurfaceTexture;

/**
 * How a capture gets the camera's frames.
 */
public class CaptureConfig {

    /** The SurfaceTexture the frames go to, and the GL texture it is bound to. */
    public static class Params {
        public SurfaceTexture surfaceTexture;
        public int textureName;
    }
}
