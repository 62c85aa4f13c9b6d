// Stand-in for a class of ByteDance's TE camera SDK (vendor repository only; its names reach the code
// minified; named here by their use), written from its caller app.capture.SurfaceTextureCapture.
// Frame size helpers: the sizes two lists share (sharedSizes), the size of a list nearest a target
// (nearestSize).
package com.ss.android.ttvecamera;

import java.util.ArrayList;
import java.util.List;

public final class FrameSizes {

    private FrameSizes() {
    }

    public static List<TEFrameSizei> sharedSizes(List<TEFrameSizei> first, List<TEFrameSizei> second) {
        List<TEFrameSizei> both = new ArrayList<>();
        for (TEFrameSizei size : first) {
            for (TEFrameSizei other : second) {
                if (size.width == other.width && size.height == other.height) {
                    both.add(size);
                    break;
                }
            }
        }
        return both;
    }

    /** The size whose area is nearest the target's; null for an empty list. */
    public static TEFrameSizei nearestSize(List<TEFrameSizei> sizes, TEFrameSizei target) {
        TEFrameSizei best = null;
        long targetArea = (long) target.width * target.height;
        for (TEFrameSizei size : sizes) {
            if (best == null || Math.abs((long) size.width * size.height - targetArea) < Math.abs((long) best.width * best.height - targetArea)) {
                best = size;
            }
        }
        return best;
    }
}
