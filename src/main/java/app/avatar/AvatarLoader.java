/*
 * Loads avatar images into ImageViews through GlideLoader. Each id-based method replaces a null or
 * empty id with defaultAvatarId, turns it into a URL with JMPathData.getHeadImgUrl and passes that
 * URL to GlideLoader for a plain or circular load. The URL-based and resource-based methods skip
 * that id conversion. The id-based methods differ in which GlideLoader call they make, whether
 * they pass 800 to getHeadImgUrl and whether they also pass the round dark head mipmap.
 */
package app.avatar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

public class AvatarLoader {

    /**
     * This field is public, static and mutable, so reassigning it changes the fallback id for
     * every later call in the process.
     */
    public static String defaultAvatarId = "11111111";

    public static void loadAvatarImage(Context context, String avatarId, ImageView view, boolean pointConfirm) {
        // TextUtils.isEmpty is true for both null and zero-length ids, so either one falls back to
        // defaultAvatarId.
        boolean isAvatarIdEmpty = TextUtils.isEmpty(avatarId);
        GlideLoader.loadImage(view, JMPathData.getHeadImgUrl( isAvatarIdEmpty ? defaultAvatarId : avatarId, 800));
    }

    public static void loadCircleAvatarLarge(Context context, String avatarId, ImageView view, boolean pointConfirm) {
        boolean isAvatarIdEmpty = TextUtils.isEmpty(avatarId);
        GlideLoader.loadCircleAvatar(view, JMPathData.getHeadImgUrl(isAvatarIdEmpty ? defaultAvatarId : avatarId, 800),
                R.mipmap.skin_ic_default_round_dark_head);
    }

    public static void loadCircleAvatarFallback(Context context, String avatarId, ImageView view, boolean pointConfirm) {
        boolean isAvatarIdEmpty = TextUtils.isEmpty(avatarId);
        GlideLoader.loadCircleAvatar(view, JMPathData.getHeadImgUrl(isAvatarIdEmpty ? defaultAvatarId : avatarId),
                R.mipmap.skin_ic_default_round_dark_head);
    }

    public static void loadCircleAvatarDefault(Context context, String avatarId, ImageView view, boolean pointConfirm) {
        boolean isAvatarIdEmpty = TextUtils.isEmpty(avatarId);
        GlideLoader.loadCircleAvatar(view, JMPathData.getHeadImgUrl(isAvatarIdEmpty ? defaultAvatarId : avatarId),
                R.mipmap.skin_ic_default_round_dark_head);
    }

    public static void loadCircleAvatarForActivity(Activity activity, String avatarId, ImageView view, boolean pointConfirm) {
        boolean isAvatarIdEmpty = TextUtils.isEmpty(avatarId);
        GlideLoader.loadCircleAvatar(view, JMPathData.getHeadImgUrl(isAvatarIdEmpty ? defaultAvatarId : avatarId));
    }

    /**
     * 直接加载图片链接，链接为空时加载默认头像
     */
    public static void loadCircleImageFromUrl(Context context, String imageUrl, ImageView view, boolean pointConfirm) {
        // The fallback URL comes from the one-argument getHeadImgUrl with defaultAvatarId. A
        // non-empty imageUrl goes to GlideLoader unchanged, with no id-to-URL conversion.
        GlideLoader.loadCircleImage(view, TextUtils.isEmpty(imageUrl) ? JMPathData.getHeadImgUrl(defaultAvatarId) : imageUrl);
    }

    public static void loadImageResource(Context context, int resource, ImageView view) {
        // The resource id is passed straight to GlideLoader with no empty check and no default, so
        // 0 is handed over as it is.
        GlideLoader.loadImage(view, resource);
    }

    /**
     * 以圆形加载资源ID为resource的图片
     */
    public static void loadCircleImageResource(Context context, int resource, ImageView view) {
        GlideLoader.loadCircleImage(view, resource);
    }

}
