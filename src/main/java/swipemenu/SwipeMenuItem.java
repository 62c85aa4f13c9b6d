/*
 * Plain holder for one menu item's size, weight, background, optional icon, title and text
 * styling, with public fields read back through getters. Nothing is checked, so zero sizes and
 * null drawables, title or colours pass through exactly as set.
 */
package swipemenu;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public class SwipeMenuItem {

    public int width, height;
    public int weight;

    public Drawable background;

    @Nullable
    public Drawable icon;

    public String title;
    public int textSize;
    public ColorStateList textColor;
    public Typeface typeface;
    public int padding;

    @Nullable
    public Drawable getIcon() {
        return icon;
    }

    public int getWeight() {
        return weight;
    }

    public Drawable getBackground() {
        return background;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public int getTextSize() {
        return textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public ColorStateList getTextColor() {
        return textColor;
    }

    public int getPadding() {
        return padding;
    }

    public int getHeight() {
        return height;
    }
}
