// Stand-in for SVGAPlayer's SVGAVideoEntity (JitPack only): a parsed movie. The stand-in keeps the
// movie's size, frame rate and frame count (what SVGAParser reads from the file); it draws nothing.
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

public class SVGAVideoEntity {
    private final SVGARect videoSize;
    private final int FPS;
    private final int frames;

    public SVGAVideoEntity(SVGARect videoSize, int fps, int frames) {
        this.videoSize = videoSize;
        this.FPS = fps;
        this.frames = frames;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    public int getFPS() {
        return FPS;
    }

    public int getFrames() {
        return frames;
    }

    /** The undecoded movie; the stand-in keeps none once the file is read. */
    public Object getMovieItem() {
        return null;
    }
}
