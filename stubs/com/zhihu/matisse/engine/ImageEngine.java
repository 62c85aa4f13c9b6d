// Stand-in for Matisse's ImageEngine (com.zhihu.android:matisse, JCenter only): the image loader the
// app hands the picker (app.glide.MatisseImageEngine). The stand-in picker is the system's, which
// loads its own thumbnails, so nothing is asked of the engine.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
