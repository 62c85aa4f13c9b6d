/*
 * Loads a circular avatar into the ImageView through app.avatar.AvatarLoader. The left side always
 * shows the signed-in user's icon from IJMUserService and ignores the passed URL, while the right
 * side shows the passed URL.
 */
package com.tellalor.sing.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.service.ServiceLocator;

import com.tellalor.sing.service.user.IJMUserService;

public class AvatarLoader {
    public static void loadAvatar(boolean isLeft, @Nullable String left, ImageView holder, Context ctx) {
        if (isLeft) {
            String leftUserIcon = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getIcon();
            app.avatar.AvatarLoader.loadCircleAvatarDefault(ctx, leftUserIcon, holder, true);
        } else {
            app.avatar.AvatarLoader.loadCircleAvatarDefault(ctx, left, holder, true);
        }
    }
}
