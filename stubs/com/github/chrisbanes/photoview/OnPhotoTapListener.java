// Stand-in for PhotoView's OnPhotoTapListener (com.github.chrisbanes:PhotoView, JitPack only): told
// where on the photo a tap landed, as fractions (0..1) of its width and height.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
