// Stand-in for a class of ByteDance's TE camera SDK (vendor repository only; its names reach the code
// minified), written from its caller app.capture.SurfaceTextureCapture.
// The open camera: how its frames are rotated (D), which way it faces (y), its settings (u) and the
// handler its callbacks run on (E). This machine has no camera, so it stands for none: rotation 0, facing
// 0 (back), no media-recorder sizes, callbacks on the main thread.
package com.ss.android.ttvecamera;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class c_2 {

    /** Picks the preview size out of the sizes the camera offers; null leaves the choice to the caller. */
    public interface e {
        TEFrameSizei getPreviewSize(List<TEFrameSizei> sizes);
    }

    /** The camera's settings: a0, whether preview sizes must also suit the media recorder. */
    public static class Settings {
        public boolean a0;
    }

    private final Settings settings = new Settings();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public int D() {
        return 0;
    }

    public int y() {
        return 0;
    }

    public Settings u() {
        return settings;
    }

    public Handler E() {
        return handler;
    }
}
