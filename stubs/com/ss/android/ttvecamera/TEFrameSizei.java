// Stand-in for a class of ByteDance's TE camera SDK (vendor repository only; its names reach the code
// minified), written from its caller app.capture.SurfaceTextureCapture.
// A frame size: width a, height b.
package com.ss.android.ttvecamera;

public class TEFrameSizei {
    public int a;
    public int b;

    public TEFrameSizei(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
