package app.glide;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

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
    public static GlideRequests fromContext(@NonNull Context context) {
        // The cast succeeds only when Glide returns a GlideRequests instance; otherwise it throws
        // ClassCastException. The view and fragment variants behave the same way.
        return (GlideRequests) Glide.with(context);
    }


    @NonNull
    public static GlideRequests fromView(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

    @NonNull
    public static GlideRequests fromFragment(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

}
