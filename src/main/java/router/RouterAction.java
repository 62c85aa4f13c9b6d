/*
 * Base class that turns a route request's URI into an ARouter navigation. invoke saves the raw
 * URI. parseUri builds a Postcard from the path that the subclass's parseAction returns and copies
 * the query parameters onto it. onTransformParams then lets the subclass adjust the Postcard,
 * which is navigated unless shouldDirectJump returns false.
 */
package router;

import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dalvenix.core.ui.baseview.SupportActivity;

import java.util.Set;

import route.RouteRequest;
import route.RouteUtils;

public abstract class RouterAction {
    public static final String TAG = "RouterAction";

    /**
     * Uri的原始数据
     */
    private Uri mRawUri;

    /**
     * 调用之前对uri 再次处理一下
     */
    public abstract String parseAction(String rawUri);


    /**
     * 是否直接跳转
     */
    public boolean shouldDirectJump() {
        // Navigating is the default. When this returns false, invoke still builds and transforms
        // the Postcard but navigates nowhere.
        return true;
    }


    /**
     * 直接跳转输入参数
     */
    public abstract void onTransformParams(com.alibaba.android.arouter.facade.Postcard postcard, Uri uri);

    /**
     * 将uri解析成路由的参数
     */
    private com.alibaba.android.arouter.facade.Postcard parseUri(final Uri uri) {
        // parseAction receives the action taken out by RouteUtils, and its result is the path
        // handed to com.alibaba.android.arouter.launcher.ARouter.getInstance().build.
        String action = RouteUtils.getAction(uri);
        com.alibaba.android.arouter.facade.Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(parseAction(action));
        Set<String> parameterNames = uri.getQueryParameterNames();
        for (String parameterName : parameterNames) {
            // Names are lowercased and values passed as strings, so ?UserId=5 becomes userid="5".
            // Names that differ only by case collapse onto one key, and the last value written
            // wins.
            String lowerParameterName = parameterName.toLowerCase();
            String value = uri.getQueryParameter(parameterName);
            postcard.withString(lowerParameterName, value);
        }
        return postcard;
    }


    public void invoke(RouteRequest routeRequest) {
        // Stored first so that getRawUri returns this request's URI during onTransformParams.
        mRawUri = routeRequest.getUri();
        com.alibaba.android.arouter.facade.Postcard navigation = parseUri(mRawUri);
        // Runs after the query copy, so values set here override copied parameters with the same
        // key.
        onTransformParams(navigation, mRawUri);
        if (shouldDirectJump()) {
            // 直接跳转
            Object object = navigation.navigation(routeRequest.getContext(), routeRequest.getCallback());
            // 特殊处理DialogFragment的跳转
            if(object != null && object instanceof DialogFragment && routeRequest.getContext() instanceof SupportActivity){
                // Reached only for a DialogFragment result with a SupportActivity context. The
                // dialog is shown with navigation.getPath() as its tag.
                SupportActivity activity = (SupportActivity)routeRequest.getContext();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                ((DialogFragment) object).show(fragmentManager, navigation.getPath());
            }
        }
    }

    /**
     * Null until invoke has run; afterwards, the URI of the latest request.
     */
    public Uri getRawUri() {
        return mRawUri;
    }
}
