/*
 * Supplies banner images by treating each banner item as an activity sub-info and loading its
 * background image with Glide. When the stored path contains no "http", the resource base URL is
 * prefixed.
 */
package com.tellalor.sing.app.room.activitys;

import android.content.Context;
import android.widget.ImageView;

import com.dalsarel.image.glide.GlideLoader;
import com.youth.banner.loader.ImageLoader;

import app.web.config.HostConfig;

import pb.nano.JmIndexExt;

import app.log.Logger;

public class JXEntranceGlideImageLoader extends ImageLoader {
    @Override
    public ImageView createImageView(Context context) {
        return super.createImageView(context);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Items must be JmSubInfo objects; any other item type fails this cast.
        JmIndexExt.JmSubInfo subInfo = (JmIndexExt.JmSubInfo) path;

        String url = subInfo.backgroundImg;
        if (!url.contains("http")) {
            url = HostConfig.getResBaseUrl() + url;
        }
        Logger.info("EntranceGlideImageLoader", url);

        GlideLoader.loadImage(imageView, url);
    }
}
