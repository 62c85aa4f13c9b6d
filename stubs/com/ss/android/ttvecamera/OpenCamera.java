// Stand-in for a class of ByteDance's TE camera SDK (vendor repository only; its names reach the code
// minified; named here by their use), written from its caller app.capture.SurfaceTextureCapture.
// The open camera: how its frames are rotated (getRotation), which way it faces (getFacing), its settings
// (getSettings) and the handler its callbacks run on (getHandler). This machine has no camera, so it stands
// for none: rotation 0, facing 0 (back), no media-recorder sizes, callbacks on the main thread.
package com.ss.android.ttvecamera;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class OpenCamera {

    /** Picks the preview size out of the sizes the camera offers; null leaves the choice to the caller. */
    public interface PreviewSizeSelector {
        TEFrameSizei getPreviewSize(List<TEFrameSizei> sizes);
    }

    /** The camera's settings: whether preview sizes must also suit the media recorder. */
    public static class Settings {
        public boolean matchMediaRecorderSizes;
    }

    private final Settings settings = new Settings();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public int getRotation() {
        return 0;
    }

    public int getFacing() {
        return 0;
    }

    public Settings getSettings() {
        return settings;
    }

    public Handler getHandler() {
        return handler;
    }
}
