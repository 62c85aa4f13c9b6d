// Stand-in for SVGAPlayer's canvas drawer (JitPack only; reached as SVGADrawable.getDrawer()). The
// stand-in renders no frames: an SVGA view shows nothing here.
package com.opensource.svgaplayer.drawer;

import android.graphics.Canvas;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class SVGACanvasDrawer {
    public final SVGAVideoEntity videoItem;
    public final SVGADynamicEntity dynamicItem;
    public int mTargetViewWidth;
    public int mTargetViewHeight;

    public SVGACanvasDrawer(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    public void drawFrame(Canvas canvas, int frameIndex, ImageView.ScaleType scaleType) {
    }
}
