/*
 * Glide target that puts the downloaded bitmap into the dialog's icon, resizes the icon to the
 * screen width while keeping the image's aspect ratio, and then marks the dialog as loaded.
 */
package com.tellalor.sing.app.room.main.talk;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class VoiceIconTarget extends SimpleTarget<Bitmap> {
    private final VoiceGamesDialog dialog;
    private final ImageView icon;

    public VoiceIconTarget(VoiceGamesDialog dialog, ImageView icon) {
        this.dialog = dialog;
        this.icon = icon;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        int imageWidth = resource.getWidth();
        int imageHeight = resource.getHeight();
        icon.setImageBitmap(resource);

        // 按屏幕宽度等比缩放图片
        int screenWidth = JXRoomTalkView.activityOf(dialog.talkView).getWindowManager().getDefaultDisplay().getWidth();
        // LinearLayout params are used, so this assumes the icon sits directly inside a
        // LinearLayout.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.width = screenWidth;
        // Multiplying before dividing keeps integer precision; a 750 by 300 image on a 1080 px
        // screen gets a height of 1080 * 300 / 750 = 432.
        ll.height = screenWidth * imageHeight / imageWidth;

        icon.setLayoutParams(ll);

        // Set last, so loaded turns true only after the bitmap and its size are in place.
        dialog.loaded = true;
    }
}
