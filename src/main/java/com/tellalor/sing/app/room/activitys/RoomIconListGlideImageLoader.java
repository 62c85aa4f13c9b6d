package com.tellalor.sing.app.room.activitys;

import android.content.Context;
import android.widget.ImageView;

import com.dalsarel.image.glide.GlideLoader;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner loader of the room's activity icons: each banner item is the icon's image URL.
 */
public class RoomIconListGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideLoader.loadImage(imageView, path);
    }
}
