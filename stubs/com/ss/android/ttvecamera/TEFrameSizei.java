// Stand-in for a class of ByteDance's TE camera SDK (vendor repository only; its names reach the code
// minified; named here by their use), written from its caller app.capture.SurfaceTextureCapture.
// A frame size: width and height.
package com.ss.android.ttvecamera;

public class TEFrameSizei {
    public int width;
    public int height;

    public TEFrameSizei(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
