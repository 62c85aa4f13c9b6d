// Stand-in for SVGAPlayer's SVGADrawable (JitPack only): the drawable of one movie at its current
// frame. Blank while cleared; the drawing itself is the (empty) SVGACanvasDrawer's.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.opensource.svgaplayer.drawer.SVGACanvasDrawer;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;
    private final SVGACanvasDrawer drawer;
    private boolean cleared = true;
    private int currentFrame = 0;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.MATRIX;

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
        this.drawer = new SVGACanvasDrawer(videoItem, dynamicItem);
    }

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public SVGADynamicEntity getDynamicItem() {
        return dynamicItem;
    }

    public SVGACanvasDrawer getDrawer() {
        return drawer;
    }

    public boolean getCleared() {
        return cleared;
    }

    public void setCleared(boolean cleared) {
        if (this.cleared != cleared) {
            this.cleared = cleared;
            invalidateSelf();
        }
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public void setCurrentFrame(int currentFrame) {
        if (this.currentFrame != currentFrame) {
            this.currentFrame = currentFrame;
            invalidateSelf();
        }
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public void draw(Canvas canvas) {
        if (cleared) {
            return;
        }
        // This stub's SVGACanvasDrawer.drawFrame has an empty body, so nothing is painted even
        // when the drawable is not cleared, unlike SVGAPlayer, whose drawer paints the sprites of
        // the current frame.
        drawer.drawFrame(canvas, currentFrame, scaleType);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
