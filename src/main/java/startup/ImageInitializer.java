package startup;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Sets up the image loader for the application before a screen loads images.
 */
public final class ImageInitializer {

    private ImageInitializer() {
    }

    public static void init(Context context) {
        Glide.get(context);
    }
}
