package com.tellalor.sing.app.im.ui.chat.gatherimage;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a group avatar is drawn from: up to nine member images (anything Glide loads: a URL, a file
 * path, a resource id), the bitmaps loaded for them by position, and the look of the result.
 */
public class MultiImageData {

    /** A group avatar shows at most nine members, in a 3 x 3 grid. */
    public static final int MAX_SIZE = 9;

    private List<Object> imageUrls = new ArrayList<>();
    private final Map<Integer, Bitmap> bitmapMap = new HashMap<>();
    /** Drawn in a cell whose image failed to load; 0 leaves the cell empty. */
    public int defaultImageResId;
    /** The background behind the cells. */
    public int bgColor = Color.parseColor("#cfd3d8");
    /** The side of the square result, in px. */
    public int targetImageSize = 100;
    /** The space between and around the cells, in px. */
    public int gap = 6;

    public List<Object> getImageUrls() {
        return imageUrls;
    }

    /** Keeps the first MAX_SIZE entries of imageUrls and forgets the bitmaps of the previous list. */
    public void setImageUrls(List<Object> imageUrls) {
        this.imageUrls = new ArrayList<>();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls.subList(0, Math.min(MAX_SIZE, imageUrls.size())));
        }
        bitmapMap.clear();
    }

    public int size() {
        return imageUrls.size();
    }

    public synchronized void putBitmap(Bitmap bitmap, int position) {
        if (bitmap != null) {
            bitmapMap.put(position, bitmap);
        }
    }

    /** The bitmap loaded for position, or null. */
    public synchronized Bitmap getBitmap(int position) {
        return bitmapMap.get(position);
    }
}
