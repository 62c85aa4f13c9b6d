// Stand-in for SVGAPlayer's SVGARect (JitPack only): the size of a movie's view box.
package com.opensource.svgaplayer.utils;

public class SVGARect {
    private final double width;
    private final double height;

    public SVGARect(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
