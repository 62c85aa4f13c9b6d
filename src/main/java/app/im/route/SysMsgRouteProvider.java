/*
 * Sends every URL to the system message controller path and leaves the postcard's parameters
 * untouched.
 */
package app.im.route;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import router.RouterAction;

public class SysMsgRouteProvider extends RouterAction{

    @Override
    public void onTransformParams(Postcard info, Uri uri) {

    }

    @Override
    public String parseAction(String url) {
        return "/im/ui/SysMsgController";
    }
}
