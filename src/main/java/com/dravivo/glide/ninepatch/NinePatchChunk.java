package com.dravivo.glide.ninepatch;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import app.ninepatch.NinePatchBitmap;

/**
 * The stretch and padding data of a nine-patch image, in the serialized form NinePatchDrawable
 * takes. Images loaded from the network are raw .9.png files: their stretchable parts are marked
 * by black pixels in a 1 px border (top and left: stretch; bottom and right: content padding), which
 * fromRawBitmap reads and strips.
 */
public class NinePatchChunk {

    /** "No single colour" for a region, so every region is drawn from the bitmap. */
    private static final int NO_COLOR = 0x00000001;

    /** One stretchable range [start, stop) along an axis, in px of the stripped bitmap. */
    public static class Div {
        public final int start;
        public final int stop;

        public Div(int start, int stop) {
            this.start = start;
            this.stop = stop;
        }
    }

    public final List<Div> xDivs;
    public final List<Div> yDivs;
    /** The content padding; empty when the border marks none. */
    public final Rect padding;
    private final int[] colors;

    public NinePatchChunk(List<Div> xDivs, List<Div> yDivs, Rect padding) {
        this.xDivs = xDivs;
        this.yDivs = yDivs;
        this.padding = padding;
        int xRegions = regionCount(xDivs);
        int yRegions = regionCount(yDivs);
        colors = new int[xRegions * yRegions];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = NO_COLOR;
        }
    }

    /** Regions along an axis: the divs and the fixed parts between and around them. */
    private static int regionCount(List<Div> divs) {
        return divs.size() * 2 + 1;
    }

    /** The chunk in the layout of Android's Res_png_9patch, in native byte order. */
    public byte[] toBytes() {
        int capacity = 4 + 7 * 4 + xDivs.size() * 2 * 4 + yDivs.size() * 2 * 4 + colors.length * 4;
        ByteBuffer buffer = ByteBuffer.allocate(capacity).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) (xDivs.size() * 2));
        buffer.put((byte) (yDivs.size() * 2));
        buffer.put((byte) colors.length);
        // Offsets of the arrays; they are recomputed when the chunk is read.
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(padding.left);
        buffer.putInt(padding.right);
        buffer.putInt(padding.top);
        buffer.putInt(padding.bottom);
        buffer.putInt(0);
        for (Div div : xDivs) {
            buffer.putInt(div.start);
            buffer.putInt(div.stop);
        }
        for (Div div : yDivs) {
            buffer.putInt(div.start);
            buffer.putInt(div.stop);
        }
        for (int color : colors) {
            buffer.putInt(color);
        }
        return buffer.array();
    }

    /**
     * True when bitmap looks like a raw .9.png: at least 3 x 3 px, its corners transparent, and its
     * border pixels only transparent or opaque black, with some black on the top and left edges.
     */
    public static boolean isRawNinePatchBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() < 3 || bitmap.getHeight() < 3) {
            return false;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (!isTransparent(bitmap.getPixel(0, 0)) || !isTransparent(bitmap.getPixel(w - 1, 0))
                || !isTransparent(bitmap.getPixel(0, h - 1)) || !isTransparent(bitmap.getPixel(w - 1, h - 1))) {
            return false;
        }
        boolean topMark = false;
        boolean leftMark = false;
        for (int x = 1; x < w - 1; x++) {
            int top = bitmap.getPixel(x, 0);
            int bottom = bitmap.getPixel(x, h - 1);
            if (!isBorderPixel(top) || !isBorderPixel(bottom)) {
                return false;
            }
            topMark |= isBlack(top);
        }
        for (int y = 1; y < h - 1; y++) {
            int left = bitmap.getPixel(0, y);
            int right = bitmap.getPixel(w - 1, y);
            if (!isBorderPixel(left) || !isBorderPixel(right)) {
                return false;
            }
            leftMark |= isBlack(left);
        }
        return topMark && leftMark;
    }

    /**
     * Reads the border of a raw .9.png and returns the image without it, with its chunk; a bitmap
     * that is not a raw nine-patch comes back as it is, with a null chunk.
     */
    public static NinePatchBitmap fromRawBitmap(Bitmap raw) {
        if (!isRawNinePatchBitmap(raw)) {
            return new NinePatchBitmap(raw, null);
        }
        int w = raw.getWidth();
        int h = raw.getHeight();
        int[] top = new int[w - 2];
        int[] bottom = new int[w - 2];
        int[] left = new int[h - 2];
        int[] right = new int[h - 2];
        raw.getPixels(top, 0, w - 2, 1, 0, w - 2, 1);
        raw.getPixels(bottom, 0, w - 2, 1, h - 1, w - 2, 1);
        raw.getPixels(left, 0, 1, 0, 1, 1, h - 2);
        raw.getPixels(right, 0, 1, w - 1, 1, 1, h - 2);

        List<Div> xDivs = blackRanges(top);
        List<Div> yDivs = blackRanges(left);
        Rect padding = new Rect();
        List<Div> xPad = blackRanges(bottom);
        if (!xPad.isEmpty()) {
            padding.left = xPad.get(0).start;
            padding.right = (w - 2) - xPad.get(xPad.size() - 1).stop;
        }
        List<Div> yPad = blackRanges(right);
        if (!yPad.isEmpty()) {
            padding.top = yPad.get(0).start;
            padding.bottom = (h - 2) - yPad.get(yPad.size() - 1).stop;
        }
        Bitmap content = Bitmap.createBitmap(raw, 1, 1, w - 2, h - 2);
        return new NinePatchBitmap(content, new NinePatchChunk(xDivs, yDivs, padding));
    }

    /** The runs of black pixels in line, as [start, stop) ranges. */
    private static List<Div> blackRanges(int[] line) {
        List<Div> divs = new ArrayList<>();
        int start = -1;
        for (int i = 0; i < line.length; i++) {
            boolean black = isBlack(line[i]);
            if (black && start < 0) {
                start = i;
            } else if (!black && start >= 0) {
                divs.add(new Div(start, i));
                start = -1;
            }
        }
        if (start >= 0) {
            divs.add(new Div(start, line.length));
        }
        return divs;
    }

    private static boolean isTransparent(int color) {
        return Color.alpha(color) == 0;
    }

    private static boolean isBlack(int color) {
        return color == Color.BLACK;
    }

    private static boolean isBorderPixel(int color) {
        return isTransparent(color) || isBlack(color);
    }
}
