// Stand-in for a class of ByteDance's TE camera SDK (vendor repository only; its names reach the code
// minified), written from its caller app.capture.SurfaceTextureCapture.
// Frame size helpers: the sizes two lists share (t), the size of a list nearest a target (b).
package com.ss.android.ttvecamera;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {

    private h_2() {
    }

    public static List<TEFrameSizei> t(List<TEFrameSizei> first, List<TEFrameSizei> second) {
        List<TEFrameSizei> both = new ArrayList<>();
        for (TEFrameSizei size : first) {
            for (TEFrameSizei other : second) {
                if (size.a == other.a && size.b == other.b) {
                    both.add(size);
                    break;
                }
            }
        }
        return both;
    }

    /** The size whose area is nearest the target's; null for an empty list. */
    public static TEFrameSizei b(List<TEFrameSizei> sizes, TEFrameSizei target) {
        TEFrameSizei best = null;
        long targetArea = (long) target.a * target.b;
        for (TEFrameSizei size : sizes) {
            if (best == null || Math.abs((long) size.a * size.b - targetArea) < Math.abs((long) best.a * best.b - targetArea)) {
                best = size;
            }
        }
        return best;
    }
}
