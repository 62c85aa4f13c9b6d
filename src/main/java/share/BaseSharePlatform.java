package share;

import android.app.Activity;

import sharecallback.ShareListener;
import sharemodel.ShareContent;

/**
 * Base of a share platform: it is made from its class name, given the activity, then asked to
 * share.
 */
public class BaseSharePlatform {

    protected Activity activity;

    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns whether there was something to share from an activity.
     */
    public boolean share(ShareContent content, ShareListener listener) {
        return activity != null && content != null;
    }
}
