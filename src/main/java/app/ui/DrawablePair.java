/*
 * Holds a content drawable and a mask drawable to build a RippleDrawable from.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public class DrawablePair {
    public Drawable contentDrawable;
    public Drawable maskDrawable;

    /**
     * Each argument must be null or a Drawable; anything else throws ClassCastException here.
     */
    public DrawablePair(Object contentDrawable, Object maskDrawable) {
        this.contentDrawable = contentDrawable == null ? null : (Drawable) contentDrawable;
        this.maskDrawable = maskDrawable == null ? null : (Drawable) maskDrawable;
    }

    /**
     * This needs API 21. RippleDrawable accepts a null content or a null mask, so either field may
     * be unset.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RippleDrawable createRipple(@NonNull  ColorStateList ripple) {
        return new RippleDrawable(ripple, contentDrawable, maskDrawable);
    }

}
