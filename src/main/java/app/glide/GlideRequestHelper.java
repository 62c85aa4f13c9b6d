/*
 * Static helpers that return a Glide RequestManager for a Context, a View or a Fragment, each by
 * calling the matching Glide.with overload, so requests made from it follow that object's
 * lifecycle.
 */
package app.glide;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Desc :glide图片加载配置
 */

public final class GlideRequestHelper {

    /**
     * 传入context -- Glide
     *
     * @param context 传入上下文
     */
    @NonNull
    public static RequestManager fromContext(@NonNull Context context) {
        return Glide.with(context);
    }


    @NonNull
    public static RequestManager fromView(@NonNull View view) {
        return Glide.with(view);
    }

    @NonNull
    public static RequestManager fromFragment(@NonNull Fragment fragment) {
        return Glide.with(fragment);
    }

}
