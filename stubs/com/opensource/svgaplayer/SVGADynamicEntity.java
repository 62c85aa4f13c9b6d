// Stand-in for SVGAPlayer's SVGADynamicEntity (JitPack only): images and texts that replace named
// layers of a movie. The stand-in keeps them by key; it draws nothing.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {
    private final Map<String, Bitmap> dynamicImage = new HashMap<>();
    private final Map<String, String> dynamicImageUrl = new HashMap<>();
    private final Map<String, String> dynamicText = new HashMap<>();
    private final Map<String, TextPaint> dynamicTextPaint = new HashMap<>();
    private final Map<String, StaticLayout> dynamicStaticLayoutText = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImage.put(forKey, bitmap);
    }

    public void setDynamicImage(String url, String forKey) {
        dynamicImageUrl.put(forKey, url);
    }

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        dynamicText.put(forKey, text);
        dynamicTextPaint.put(forKey, textPaint);
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        dynamicStaticLayoutText.put(forKey, layoutText);
    }
}
