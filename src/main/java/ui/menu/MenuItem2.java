/*
 * Plain holder for one menu entry's context, icons, title, size and position. The fields are
 * public, and icon, height, top and left have no setter, so they can only be reached through the
 * fields.
 */
package ui.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class MenuItem2 {

    /*********************Data*************************************/
    public Context context;
    public Drawable icon;
    /**
     * Size and position fields stay 0 until something assigns them.
     */
    public int width;
    public int height;
    public String title;
    public int top;
    public int left;
    public Drawable selectedIcon;

    /********************Constructor*******************************/
    public MenuItem2(Context ctx) {
        // Only the context is set here, so every other field starts as null or 0.
        context = ctx;
    }

    /******************Getter&&Setter******************************/
    public Drawable getSelectedIcon() {
        return selectedIcon;
    }

    public int getHeight() {
        return height;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public void setSelectedIcon(Drawable selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
