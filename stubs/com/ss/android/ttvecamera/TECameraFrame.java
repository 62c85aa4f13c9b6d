// Stand-in for a class of ByteDance's TE camera SDK (vendor repository only; its names reach the code
// minified; named here by their use), written from its caller app.capture.SurfaceTextureCapture.
// One camera frame: its size and time, the GL texture it is in (setTextureFrame) and its flags (setFlag).
package com.ss.android.ttvecamera;

public class TECameraFrame {
    public final int width;
    public final int height;
    public final long timestamp;
    public int textureId;
    public int rotation;
    public float[] transformMatrix;
    public int format;
    public int facing;
    public int flag;

    public TECameraFrame(int width, int height, long timestamp) {
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
    }

    public void setTextureFrame(int textureId, int rotation, float[] transformMatrix, int format, int facing) {
        this.textureId = textureId;
        this.rotation = rotation;
        this.transformMatrix = transformMatrix;
        this.format = format;
        this.facing = facing;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
